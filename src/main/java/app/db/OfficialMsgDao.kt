package app.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface OfficialMsgDao {
    @Insert
    fun insertOfficialMsg(officialMsg: OfficialMsgRecord): p4.ufcb7

    /**
     * With a repeated msg_id, only one matching row is returned.
     */
    @Query("SELECT * FROM `official_msg_record` WHERE msg_id=:msgId")
    fun queryOfficialMsgByMsgId(msgId: String): p4.ufcda<OfficialMsgRecord>
}
