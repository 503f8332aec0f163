/*
 * Room row for one official message, holding its msg_id and a success flag; an id left at 0 is
 * generated on insert.
 */
package app.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "official_msg_record")
class OfficialMsgRecord {
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    @ColumnInfo(name = "msg_id")
    var msgId: String? = null

    @ColumnInfo(name = "success")
    var success = false
}
