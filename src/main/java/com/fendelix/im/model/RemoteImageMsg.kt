/*
 * Content of "remote_image" custom messages, which toMsgInfo stores with type 132.
 */
package com.fendelix.im.model

data class RemoteImageMsg(
    val imageUrl: String,
    val width: Int = 0,
    val height: Int = 0,
): CustomMsgContent
