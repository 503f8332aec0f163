/*
 * Room row recording one blocked user, keyed by user id, with a reported flag.
 */
package app.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "block_user")
data class BlockUser(
    @ColumnInfo(name = "user_id") @PrimaryKey val userId: String,
    @ColumnInfo(name = "reported") val reported: Boolean
)
