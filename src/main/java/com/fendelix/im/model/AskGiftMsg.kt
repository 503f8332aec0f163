package com.fendelix.im.model

/** An anchor asks for a gift (businessID "request_gift"), named as in the gift list. */
data class AskGiftMsg(val giftName: String?, val iconUrl: String?) : CustomMsgContent
