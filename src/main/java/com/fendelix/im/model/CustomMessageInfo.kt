package com.fendelix.im.model

/** A row the chat list adds itself (anchor header 162, native ad 161), carrying any object for its holder. */
class CustomMessageInfo(msgType: Int, msgID: String, val customObject: Any? = null) : MessageInfo(msgID, msgType)
