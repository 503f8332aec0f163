/*
 * Holds the integer state returned for a like, which stays 0 until set.
 */
package com.fendelix.lite.data.model.faceu

/** The reply to a like (/user/{uid}/like): state 1 when the anchor likes back. */
class UserClickLikeResponse {
    var state: Int = 0
}
