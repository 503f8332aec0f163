package com.fendelix.tracker.core

/**
 * A page: its params are followed by those of the page it was opened from.
 */
interface IPageTrackNode : ITrackModel {
    /**
     * Maps a referrer's keys to the keys they take on this page (e.g. cur_page -> from_page).
     */
    fun referrerKeyMap(): Map<String, String>?

    fun referrerTrackNode(): ITrackNode?
}
