/*
 * Content of "official_message" custom messages, which toMsgInfo stores with type 163.
 */
package com.fendelix.im.model

data class OfficialMsg(
    var image: String? = null,
    var imageAspectRatio: String? = null,
    var text: String? = null,
    var expired: Long = 0,
    var uri: String? = null,
    var button: String? = null
): CustomMsgContent
