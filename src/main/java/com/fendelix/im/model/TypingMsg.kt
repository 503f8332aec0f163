/*
 * Custom message content holding a single command string, which defaults to "textInput".
 */
package com.fendelix.im.model

data class TypingMsg(val command: String = "textInput") : CustomMsgContent
