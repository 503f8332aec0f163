/*
 * Room access to official_msg_record: a deferred insert, and a msg_id lookup whose Maybe completes
 * empty when nothing matches.
 */
package app.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

@Dao
interface OfficialMsgDao {
    @Insert
    fun insertOfficialMsg(officialMsg: OfficialMsgRecord): Completable

    @Query("SELECT * FROM `official_msg_record` WHERE msg_id=:msgId")
    fun queryOfficialMsgByMsgId(msgId: String): Maybe<OfficialMsgRecord>
}
