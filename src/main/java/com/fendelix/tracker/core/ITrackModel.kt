/*
 * Single-method contract each tracked model implements to write its params.
 */
package com.fendelix.tracker.core

/**
 * Anything that adds its own params to an event's TrackParams.
 */
interface ITrackModel {
    fun fillTrackParams(trackParams: TrackParams)
}
