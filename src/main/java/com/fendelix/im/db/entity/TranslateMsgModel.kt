package com.fendelix.im.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The translation of one message. */
@Entity(tableName = "tb_translate_msg")
data class TranslateMsgModel(
    @PrimaryKey var msgID: String = "",
    var targetText: String? = null,
)
