package com.fendelix.im.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A conversation marked read while offline, to be sent to IM once connected. */
@Entity(tableName = "tb_offline_asread")
data class OfflineAsReadModel(
    @PrimaryKey var userId: String = "",
)
