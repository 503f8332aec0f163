/*
 * Chat message value that defaults to a received, non-system message.
 */
package chat.model

data class ChatMsg(
    val content: String,
    val title: String?,
    val isSender: Boolean = false,
    val userId: String? = null,
    val system: Boolean = false
)
