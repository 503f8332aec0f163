package com.fendelix.im.model

/** A sticker (businessID "dynamic_emoji"): the Lottie file under assets/sticker/. */
data class DynamicEmojiMsg(val fileName: String?) : CustomMsgContent
