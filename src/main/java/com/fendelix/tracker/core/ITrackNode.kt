/*
 * Extends ITrackModel with an upward link, forming a chain that ends where the parent is null.
 */
package com.fendelix.tracker.core

/**
 * A node whose params are followed by those of its parent node.
 */
interface ITrackNode : ITrackModel {
    fun parentTrackNode(): ITrackNode?
}
