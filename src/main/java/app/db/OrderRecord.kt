/*
 * Mutable Room entity for one purchase order in the order table, keyed by order_id. Its fields
 * default to null, zero or false, so Room can build it through the no-argument constructor and
 * setters. The builders in OrderRecordKt fill it from a Play SKU or a web Bundle, and DBHelper
 * stores, updates and queries it.
 */
package app.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "order")
class OrderRecord {
    /**
     * The empty companion object gives extension functions a target written as
     * OrderRecord.Companion.
     */
    companion object

    @ColumnInfo(name = "order_id")
    @PrimaryKey
    var orderId = ""

    @ColumnInfo(name = "channel_name")
    var channelName: String? = null

    @ColumnInfo(name = "product_id")
    var productId: String? = null

    @ColumnInfo(name = "product_type")
    var productType: String? = null   // SkuType.key

    @ColumnInfo(name = "price")
    var price: String? = null

    @ColumnInfo(name = "currency")
    var currency: String? = null

    @ColumnInfo(name = "region")
    var region: String? = null

    @ColumnInfo(name = "uid")
    var uid: String? = null

    @ColumnInfo(name = "create_timestamp")
    var createTimestamp: Long = 0

    @ColumnInfo(name = "last_modify_timestamp")
    var lastModifyTimestamp: Long = 0

    @ColumnInfo(name = "type")
    var type: String? = null     // google, web

    /**
     * 0 marks the order as unpaid for DBHelper.queryAllUnPayOrders; other values are not read
     * here.
     */
    @ColumnInfo(name = "status")
    var status: Int = 0

    @ColumnInfo(name = "tracked")
    var tracked: Boolean = false

    @ColumnInfo(name = "check_count")
    var checkCount: Int = 0   // 逻辑检查订单次数

    /**
     * Lists every persisted field for the log lines DBHelper writes when creating or reading an
     * order.
     */
    override fun toString(): String {
        return "OrderRecord(orderId='$orderId', channelName=$channelName, productId=$productId, productType=$productType, price=$price, currency=$currency, region=$region, uid=$uid, createTimeStamp=$createTimestamp, lastModifyTimeStamp=$lastModifyTimestamp, type=$type, status=$status, tracked=$tracked, checkCount=$checkCount)"
    }

}
