/*
 * Room access to the order table: insert replacing any row with the same order_id, update by
 * primary key returning the changed-row count, and reads by status and type or by order_id.
 */
package app.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Completable
import androidx.room.Update
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

@Dao
interface OrderDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrder(order: OrderRecord): Completable

    @Update
    fun updateOrder(order: OrderRecord): Single<Int>

    /**
     * Backticks are needed because order is an SQL keyword.
     */
    @Query("SELECT * FROM `order` WHERE status =:status AND type =:type")
    fun queryOrdersByStatusAndType(
        status: Int,
        type: String
    ): Maybe<List<OrderRecord>>

    @Query("SELECT * FROM `order` WHERE order_id=:orderId")
    fun queryOrderById(orderId: String): Single<OrderRecord>
}
