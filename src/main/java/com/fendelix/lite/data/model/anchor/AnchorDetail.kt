/*
 * Extends AnchorInfo with photo and video lists, both null until filled in.
 */
package com.fendelix.lite.data.model.anchor

class AnchorDetail : AnchorInfo() {
    var photos: ArrayList<MediaInfo>? = null
    var videos: ArrayList<MediaInfo>? = null
}
