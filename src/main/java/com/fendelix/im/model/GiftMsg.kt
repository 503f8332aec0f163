package com.fendelix.im.model

/** A gift sent (businessID "gift"): the prop, its receiver, the send time in seconds and the sender. */
data class GiftMsg(
    val giftId: String?,
    val toUserId: String?,
    val timestamp: String?,
    val title: String?,
    val imageUrl: String?,
    val user: User?
) : CustomMsgContent
