/*
 * Room data access for the offline read-mark and pin tables. Each table has a bulk read, a
 * replacing insert, a full clear and a narrower delete by one key column.
 */
package app.im.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fendelix.im.db.entity.OfflineAsReadModel
import com.fendelix.im.db.entity.OfflineIsPinnedModel

@Dao
interface OfflineDao {

    /** 获取全部离线已读 */
    @Query("SELECT * FROM tb_offline_asread")
    suspend fun getAllAsRead(): List<OfflineAsReadModel>

    /** 插入或替换离线已读 */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAsRead(entity: OfflineAsReadModel)

    /** 清空全部已读记录 */
    @Query("DELETE FROM tb_offline_asread")
    suspend fun deleteAllAsRead()

    @Query("SELECT * FROM tb_offline_isPinned")
    suspend fun getAllPinned(): List<OfflineIsPinnedModel>

    /** 插入或替换 Pinned */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPinned(entity: OfflineIsPinnedModel)

    /** 清空 Pinned 记录 */
    @Query("DELETE FROM tb_offline_isPinned")
    suspend fun deleteAllPinned()

    /**
     * This removes pin rows for one conversationID only. Records for other conversations stay in
     * the table.
     */
    @Query("DELETE FROM tb_offline_isPinned WHERE conversationID = :conversationID")
    suspend fun deletePinnedByConversation(conversationID: String)

    /**
     * Read marks are deleted by userId, not by conversation as pins are.
     */
    @Query("DELETE FROM tb_offline_asread WHERE userId = :uid")
    suspend fun deleteAsReadByUser(uid: String)
}
