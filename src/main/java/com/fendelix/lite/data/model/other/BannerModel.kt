/*
 * Describes one banner: its id, a thumbnail image, an svga animation and a uri.
 */
package com.fendelix.lite.data.model.other

/** A banner of /advertising. */
class BannerModel {
    var id: String? = null
    var thumbnail: String? = null
    var svga: String? = null
    var uri: String? = null
}
