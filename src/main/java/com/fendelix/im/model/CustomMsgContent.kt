package com.fendelix.im.model

/** The payload of a custom message (MessageCustom.content), one class per businessID. */
interface CustomMsgContent
