package com.fendelix.lite.data.model.other

/** A banner of /advertising. */
class BannerModel {
    var image: String? = null
    var link: String? = null
}
