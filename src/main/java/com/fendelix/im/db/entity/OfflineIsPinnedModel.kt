package com.fendelix.im.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A pin change made while offline, to be sent to IM once connected. */
@Entity(tableName = "tb_offline_isPinned")
data class OfflineIsPinnedModel(
    @PrimaryKey var conversationID: String = "",
    var isPinned: Boolean = false,
)
