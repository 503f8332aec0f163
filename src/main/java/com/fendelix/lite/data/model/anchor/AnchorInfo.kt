/*
 * Extends User with an anchor's profile fields; it is open so that AnchorDetail can add media
 * lists.
 */
package com.fendelix.lite.data.model.anchor

import com.fendelix.lite.data.model.user.User

open class AnchorInfo : User() {
    var cover: String? = null
    var onCamVideo: String? = null
    var isFollowed: Boolean = false
    var price: Int = 0
    var tags: ArrayList<String>? = null
    var languages: ArrayList<String>? = null
}
