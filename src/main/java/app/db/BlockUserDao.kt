/*
 * Room queries on block_user; the two list reads run synchronously on the caller's thread, while
 * insert and delete return Completables that do their work when subscribed.
 */
package app.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import io.reactivex.rxjava3.core.Completable

@Dao
interface BlockUserDao {
    /**
     * With no conflict strategy, inserting a user id that is already stored fails the Completable
     * with a constraint error.
     */
    @Insert
    fun insertBlockUser(blockUser: BlockUser): Completable

    @Query("SELECT * FROM `block_user`")
    fun queryAllBlockUsers(): List<BlockUser>

    @Query("SELECT * FROM `block_user`")
    fun getAll(): List<BlockUser>

    @Query("SELECT * FROM `block_user` WHERE user_id = :userId")
    suspend fun queryBlockUserById(userId: String): List<BlockUser>

    @Query("DELETE FROM `block_user` WHERE user_id = :userId")
    fun delete(userId: String): Completable
}
