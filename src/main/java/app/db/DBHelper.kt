/*
 * Wraps the Room DAOs for orders, official messages and blocked users in fire-and-forget calls.
 * Each public method takes a DAO from UserDatabase.getInstance(), runs the query on the RxJava io
 * scheduler and returns to the Android main thread before a private success or error handler runs.
 * Those handlers log the outcome and, for reads and createBlockUser, hand the caller a result,
 * with null or false standing for failure.
 */
package app.db

import com.fendelix.lite.data.local.db.UserDatabase
import app.chat2.Logger
import listener.ResultListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The private constructor leaves getInstance() as the only way to obtain the shared helper.
 */
class DBHelper private constructor() {
    companion object {
        private var instance: DBHelper? = null
        /**
         * The outer null check skips locking once the helper exists; the inner check stops a
         * thread that waited on the lock from building a second one.
         */
        fun getInstance(): DBHelper {
            if (instance == null) {
                // Locks on the UserDatabase class object, so it shares a monitor with any code
                // synchronizing on that class.
                synchronized(UserDatabase::class.java) {
                    if (instance == null) {
                        instance = DBHelper()
                    }
                }
            }
            return instance!!
        }
    }

    private fun onCreateBlockUserSuccess(listener: ResultListener<Boolean>?, blockUser: BlockUser) {
        listener?.onResult(true)
        Logger.info(TAG, "createBlockUser success:${blockUser.userId}")
    }

    private fun onCreateBlockUserError(listener: ResultListener<Boolean>?, e: Throwable) {
        listener?.onResult(false)
        Logger.error(TAG, "createBlockUser error:${e.message}")
    }

    private fun onGetOfficialMessageSuccess(
        listener: ResultListener<OfficialMsgRecord>,
        msg: OfficialMsgRecord
    ) {
        listener.onResult(msg)
        Logger.info(TAG, "getOfficialMessage success:${msg} ")
    }

    private fun onGetOfficialMessageError(
        listener: ResultListener<OfficialMsgRecord>,
        e: Throwable
    ) {
        // A failure reaches the listener as null, the same value getOfficialMessage sends when no
        // row matches, so callers cannot tell the two apart.
        listener.onResult(null)
        Logger.error(TAG, "getOfficialMessage error:${e.message} ")
    }

    private fun onCreateOfficialMsgSuccess() {
        Logger.info(TAG, "createOfficialMsg success")
    }

    private fun onCreateOfficialMsgError(e: Throwable) {
        Logger.info(TAG, "createOfficialMsg error")
    }

    private fun onGetOrderSuccess(callback: (OrderRecord?) -> Unit, order: OrderRecord) {
        callback.invoke(order)
        Logger.info(TAG, "getOrder success:$order")
    }

    /**
     * Room's Single fails when no row matches, so an unknown orderId also lands here and the
     * callback receives null.
     */
    private fun onGetOrderError(callback: (OrderRecord?) -> Unit, e: Throwable) {
        callback.invoke(null)
        Logger.error(TAG, "getOrder error:${e.message}")
    }

    private fun onQueryAllUnPayOrdersError(callback: (List<OrderRecord?>?) -> Unit, e: Throwable) {
        callback.invoke(null)
        Logger.error(TAG, "queryAllUnPayOrders error:${e.message} ")
    }

    private fun onQueryAllUnPayOrdersSuccess(
        callback: (List<OrderRecord?>?) -> Unit,
        list: List<OrderRecord>
    ) {
        callback.invoke(list)
        Logger.info(TAG, "queryAllUnPayOrders success:${list.size}")
    }

    private fun onDeleteBlockUserSuccess() {
        Logger.info(TAG, "deleteBlockUser success")
    }

    private fun onDeleteBlockUserError(e: Throwable) {
        Logger.error(TAG, "deleteBlockUser error")
    }

    /**
     * integer is the number of rows Room updated by orderId; 0 means no stored order had that id.
     */
    private fun onUpdateOrderSuccess(integer: Int?) {
        Logger.info(TAG, "updateOrder success:$integer")
    }

    private fun onUpdateOrderError(e: Throwable) {
        Logger.error(TAG, "updateOrder error:${e.message}")
    }

    private fun onCreateOrderSuccess(order: OrderRecord) {
        Logger.info(TAG, "createOrder success:$order")
    }

    private fun onCreateOrderError(e: Throwable) {
        Logger.error(TAG, "createOrder error:${e.message} ")
    }

    private val TAG = "DBHelper"

    // Orders with status 0 are the unpaid ones
    fun queryAllUnPayOrders(recordType: String, callback: (List<OrderRecord?>?) -> Unit) {
        // Status 0 with recordType selects unpaid orders of that type. The error lambda follows
        // the closing parenthesis as a trailing lambda, making it subscribe's second argument.
        // With this two-callback subscribe, a Maybe that completes without emitting calls neither
        // handler, so callback is not invoked then.
        UserDatabase.getInstance()
            .createOrderDao().queryOrdersByStatusAndType(
                0,
                recordType
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                { list -> onQueryAllUnPayOrdersSuccess(callback, list) },
            )
            { e -> onQueryAllUnPayOrdersError(callback, e) }
    }

    fun createOfficialMsg(officialMsg: OfficialMsgRecord) {
        UserDatabase.getInstance()
            .createOfficialMsgDao().insertOfficialMsg(officialMsg).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                { onCreateOfficialMsgSuccess() },
                { e -> onCreateOfficialMsgError(e) }
            )
    }

    fun getOfficialMessage(
        msgId: String,
        listener: ResultListener<OfficialMsgRecord>
    ) {
        // Room's Maybe completes empty when no row has this msgId; the third lambda turns that
        // completion into a null result.
        UserDatabase.getInstance()
            .createOfficialMsgDao().queryOfficialMsgByMsgId(msgId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                { msg -> onGetOfficialMessageSuccess(listener, msg) },
                { e -> onGetOfficialMessageError(listener, e) },
                { listener.onResult(null) })
    }

    fun createBlockUser(blockUser: BlockUser, listener: ResultListener<Boolean>?) {
        // Both outcomes reach the listener on the main thread; a duplicate userId fails the
        // aborting insert and yields false.
        UserDatabase.getInstance()
            .createBlockUserDao().insertBlockUser(blockUser).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                { onCreateBlockUserSuccess(listener, blockUser) },
                { e -> onCreateBlockUserError(listener, e) }
            )
    }

    fun getOrder(orderId: String, callback: (OrderRecord?) -> Unit) {
        UserDatabase.getInstance()
            .createOrderDao().queryOrderById(orderId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                { order -> onGetOrderSuccess(callback, order) },
            ) { e -> onGetOrderError(callback, e) }
    }

    fun createOrder(order: OrderRecord) {
        // OrderDao inserts with REPLACE, so an existing orderId is overwritten rather than
        // failing.
        UserDatabase.getInstance()
            .createOrderDao().insertOrder(order).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                { onCreateOrderSuccess(order) },
                { e -> onCreateOrderError(e) }
            )
    }

    fun updateOrder(order: OrderRecord) {
        UserDatabase.getInstance()
            .createOrderDao().updateOrder(order).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                { integer -> onUpdateOrderSuccess(integer) },
                { e -> onUpdateOrderError(e) }
            )

    }

    fun deleteBlockUser(userId: String) {
        // Deleting a userId with no stored row still completes and logs success.
        UserDatabase.getInstance()
            .createBlockUserDao().delete(userId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                { onDeleteBlockUserSuccess() },
                { e -> onDeleteBlockUserError(e) }
            )
    }
}
