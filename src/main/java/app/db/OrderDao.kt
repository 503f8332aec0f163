package app.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface OrderDao {
    /**
     * REPLACE: inserting an existing order_id overwrites that row rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrder(order: OrderRecord): p4.ufcb7

    @Update
    fun updateOrder(order: OrderRecord): p4.ufcaa<Int>

    @Query("SELECT * FROM `order` WHERE status =:status AND type =:type")
    fun queryOrdersByStatusAndType(
        status: Int,
        type: String
    ): p4.ufcda<List<OrderRecord>>

    /**
     * order_id is the primary key, so at most one row matches.
     */
    @Query("SELECT * FROM `order` WHERE order_id=:orderId")
    fun queryOrderById(orderId: String): p4.ufcaa<OrderRecord>
}
