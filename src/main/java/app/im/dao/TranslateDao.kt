/*
 * Room data access with one call that empties tb_translate_msg.
 */
package app.im.dao

import androidx.room.Dao
import androidx.room.Query

@Dao
interface TranslateDao {

    /**
     * 清空翻译消息表
     */
    @Query("DELETE FROM tb_translate_msg")
    suspend fun deleteAllTranslateMessages()
}
