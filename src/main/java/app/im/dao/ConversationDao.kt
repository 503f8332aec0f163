/*
 * Room data access for the tb_conversation table. Inserts overwrite rows on key conflict, and
 * reads return ordered lists, a paging source or a live unread total. Several updates and deletes
 * match one id against both the id and userID columns, so either key selects the row.
 */
package app.im.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fendelix.im.db.entity.ConversationModel
import kotlinx.coroutines.flow.Flow

@Dao
interface ConversationDao {

    /**
     * With REPLACE, a row that has the same primary key is removed and the new one is written, so
     * every column is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertConversation(conversation: ConversationModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertConversations(conversations: List<ConversationModel>)

    // 获取排序好的前50个会话
    @Query("SELECT * FROM tb_conversation WHERE nickname <> '' AND avatar <> '' ORDER BY isPinned DESC, timestamp DESC LIMIT 50")
    suspend fun getTopConversations(): List<ConversationModel>

    /**
     * 支持后台优先级排序
     *
     * 排序逻辑：
     * 1. 系统会话 (userID == topId) 永远在最上面 (DESC 使得 1 > 0)
     * 2. 官方Bot (userID == officialId) 其次
     * 3. 普通会话：按 isPinned 和 timestamp 排序
     */
    @Query("SELECT * FROM tb_conversation ORDER BY userID = :topId DESC, userID = :officialId DESC, isPinned DESC, timestamp DESC")
    fun getPagedConversations(topId: String, officialId: String): PagingSource<Int, ConversationModel>

    @Query("SELECT * FROM tb_conversation")
    suspend fun getAllConversations(): List<ConversationModel>

    /**
     * This matches on userID only, not on id as the other lookups here do.
     */
    @Query("SELECT unreadCount FROM tb_conversation WHERE userID = :uid")
    suspend fun getUnreadCount(uid: String): Int

    /**
     * It returns a list because the value may match one row's id and a different row's userID.
     */
    @Query("SELECT * FROM tb_conversation WHERE id = :id OR userID = :id")
    suspend fun getConversation(id: String): List<ConversationModel>

    @Query("UPDATE tb_conversation SET isPinned = :isPinned WHERE id =:id OR userID = :id")
    suspend fun updatePinned(isPinned: Boolean, id: String)

    @Query("UPDATE tb_conversation SET state = :userState WHERE id =:id OR userID =:id")
    suspend fun updateState(id: String, userState: Int)

    @Query("UPDATE tb_conversation SET unreadCount = 0 WHERE id = :id OR userID = :id")
    suspend fun clearUnread(id: String)

    @Query("DELETE FROM tb_conversation WHERE id = :id OR userID = :id")
    suspend fun deleteConversation(id: String)

    @Query("DELETE FROM tb_conversation")
    suspend fun deleteAllConversations()

    /**
     * The two keys are checked separately, so a row matching conversationId on id and another
     * matching userID on userID both get the draft.
     */
    @Query("UPDATE tb_conversation SET draftText = :draftText WHERE id = :conversationId OR userID = :userID")
    suspend fun updateDraft(conversationId: String, userID: String, draftText: String)

    @Query("SELECT * FROM tb_conversation WHERE unreadCount <> 0")
    suspend fun getUnreadConversations(): List<ConversationModel>

    /**
     * SUM over an empty table gives NULL, hence the nullable Int. Room re-emits whenever
     * tb_conversation changes.
     */
    @Query("SELECT SUM(unreadCount) FROM tb_conversation")
    fun observeTotalUnread(): Flow<Int?>
}
