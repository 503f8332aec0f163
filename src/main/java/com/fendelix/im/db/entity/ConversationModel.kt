package com.fendelix.im.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A chat conversation as the conversation list shows it (id is the IM conversation id). */
@Entity(tableName = "tb_conversation")
data class ConversationModel(
    @PrimaryKey var id: String = "",
    var userID: String = "",
    var nickname: String = "",
    var avatar: String = "",
    var lastMsgContent: String = "",
    var timestamp: Long = 0,
    var unreadCount: Int = 0,
    var isPinned: Boolean = false,
    var state: Int = 0,
    var draftText: String = "",
)
