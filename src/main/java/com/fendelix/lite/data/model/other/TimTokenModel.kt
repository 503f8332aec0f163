/*
 * Holds one nullable string, timSig, which stays null until set.
 */
package com.fendelix.lite.data.model.other

/** The Tencent IM user signature of /tencent/tlssig. */
class TimTokenModel {
    var timSig: String? = null
}
