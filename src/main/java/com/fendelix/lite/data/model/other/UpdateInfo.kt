package com.fendelix.lite.data.model.other

/** The latest app version of /latest. */
class UpdateInfo {
    var versionCode: Int = 0
    var versionName: String? = null
    var url: String? = null
    var force: Boolean = false
}
