/*
 * Describes the newest version: its integer versionCode, the update URL, the changelog, and force
 * and internal flags.
 */
package com.fendelix.lite.data.model.other

/** The latest app version of /latest. */
class UpdateInfo {
    var versionCode: Int = 0
    var updateUrl: String? = null
    var changelog: String? = null
    var isForce: Boolean = false
    var isInternal: Boolean = false
}
