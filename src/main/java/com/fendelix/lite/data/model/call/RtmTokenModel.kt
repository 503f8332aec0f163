/*
 * Pairs the token with the uid it goes with; both stay null until set.
 */
package com.fendelix.lite.data.model.call

/** The Agora RTM login token of /agora/rtm/token. */
class RtmTokenModel {
    var token: String? = null
    var uid: String? = null
}
