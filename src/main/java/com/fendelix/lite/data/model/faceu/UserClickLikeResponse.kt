package com.fendelix.lite.data.model.faceu

/** The reply to a like (/user/{uid}/like): matched when the anchor likes back. */
class UserClickLikeResponse {
    var matched: Boolean = false
}
