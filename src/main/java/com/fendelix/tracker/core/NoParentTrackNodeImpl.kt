/*
 * A root track node that reports no parent and contributes only the params it was constructed
 * with.
 */
package com.fendelix.tracker.core

internal class NoParentTrackNodeImpl(
    private val parentParams: TrackParams?
) :
    ITrackNode {

    override fun parentTrackNode(): ITrackNode? {
        return null
    }

    override fun fillTrackParams(trackParams: TrackParams) {
        trackParams.merge(parentParams)
    }
}
