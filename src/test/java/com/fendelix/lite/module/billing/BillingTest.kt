/*
 * Drives the billing module against a BackendServer. It covers store product lists, Google Pay and
 * VIP purchases that stop at the confirm dialog, and web orders created through ApiProvider and
 * queried for status. It also checks that a web-order result reaches only the store view model
 * that shares its source, that restoring purchases leaves the order unpaid, and that the
 * first-recharge countdown screen shows its product. Purchase paths must leave the account balance
 * unchanged, which is read through AppApi before and after. A shared FragmentActivity prepared for
 * ResourceUtils hosts every view model and fragment. Each test signs in its own guest so that
 * orders and balances never mix.
 */
package com.fendelix.lite.module.billing

import com.fendelix.lite.idleUntil
import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.account.AccountState
import app.bootstrap.AppBootstrap
import app.db.DBHelper
import app.db.OrderRecord
import app.db.createOrderFromBundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.api.AppApi
import app.billing.BillingCallback
import billing.PurchaseResult
import com.fendelix.lite.R
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.data.api.ApiProvider
import com.fendelix.lite.data.model.config.MainInfoModel
import com.fendelix.lite.helper.CountDownHelper
import com.fendelix.lite.module.home.AlioFirstRechargeActivity
import com.fendelix.lite.module.billing.model.SkuItem
import com.fendelix.lite.module.billing.payment.PaymentFlow
import com.fendelix.lite.module.billing.payment.channel.BaseChannel
import com.fendelix.lite.module.billing.payment.repository.SkuRepository
import com.fendelix.lite.module.billing.ui.coin.CoinStoreViewModel
import com.fendelix.lite.module.billing.ui.vip.VipSubscriptionFragment
import com.fendelix.stub.backend.BackendServer
import network.ApiClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import android.widget.TextView
import java.time.Duration

/** Coins and VIP from the backend stand-in: the store's products, a Google Pay purchase, a VIP subscription, a web order and a restore, all unpaid, the web order's result told to the flow that made it; the first-purchase offer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingTest {
    /**
     * Fields initialise once per test instance, so every test gets its own server, API proxy and
     * activity.
     */
    private val backend = BackendServer.start()
    private val api = ApiClient.instance.create(AppApi::class.java)
    /**
     * ResourceUtils is prepared with the activity as soon as it is built, before any test body
     * runs.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().also { util.ResourceUtils.prepare(it) }

    @After
    fun stop() = backend.stop()

    /**
     * Each test passes its own udid, so the backend creates a distinct guest with its own balance
     * and orders.
     */
    private fun signIn(udid: String) =
        UserCenter.saveLoginUser(api.authenticate(null, null, null, null, null, null, udid, "secret", "guest").blockingFirst().data)

    /**
     * Reads the balance straight from the backend rather than from UserCenter, so the
     * before-and-after comparisons see what the server holds.
     */
    private fun balance() = api.getAccountBalanceObservable().blockingFirst().data!!.gemsBalance

    @Test
    fun coinStoreListsTheBackendProducts() {
        // Stopped first because CountDownHelper is a shared singleton that another test may have
        // left counting.
        CountDownHelper.getInstance().stopCountDown()
        val store = ViewModelStore()
        val vm = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[CoinStoreViewModel::class.java]
        vm.init(activity, activity.supportFragmentManager, "BottomCoinStoreFragment")
        // itemsLiveData stays null until the product request's reply is handled on the main
        // looper.
        idleUntil { vm.itemsLiveData.value != null }
        // The discount -1 pack leads the store list.
        assertEquals(listOf("coins_500", "coins_100"), vm.itemsLiveData.value!!.map { it.productId })
        // Clearing the store runs the view model's onCleared, so it does not linger into later
        // tests.
        store.clear()
    }

    @Test
    fun googlePayPurchaseEndsUnpaid() {
        signIn("udid-bill-gp")
        // Third-party payment off (other tests may have loaded the backend's main info): Google Pay opens directly.
        UserCenter.instance.setMainInfo(MainInfoModel())
        // Read before launching, so the later equality shows nothing was credited.
        val before = balance()
        val results = mutableListOf<Boolean>()
        // Collects every reported success flag. An empty list and a list of false both mean no
        // purchase went through.
        val flow = PaymentFlow(PaymentFlow.Builder(activity, activity.supportFragmentManager, object : BillingCallback {
            override fun onResult(success: Boolean, isInvoked: Boolean, type: String, sku: SkuItem?) {
                results += success
            }

            override fun onUpdate(map: Map<Int, List<SkuItem>>) {}
        }))
        // Waits until coins_100 is in the SKU map, since getValue below throws on a missing key.
        idleUntil { SkuRepository().skuMap.containsKey("coins_100") }
        flow.launch(SkuRepository().skuMap.getValue("coins_100"))
        // The flow stops at a dialog holding a confirm view. Nothing clicks it, so the purchase
        // never completes.
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<android.view.View>(R.id.confirm) != null }
        assertFalse(results.any { it })
        assertEquals(before, balance())
        // Releases the flow so it does not outlive the test.
        flow.destroy()
    }

    @Test
    fun webOrderIsUnpaid() {
        signIn("udid-bill-web")
        var orderId: String? = null
        var paid: Boolean? = null
        // Only the success callback records anything. A failed create leaves orderId null, so the
        // wait below times out and fails the test.
        ApiProvider.createOrder(mapOf("pid" to "1", "channelid" to "2", "countryCode" to "PH"), { orderId = it.orderId }, {})
        idleUntil { orderId != null }
        ApiProvider.queryOrderStatus(orderId) { paid = it }
        idleUntil { paid != null }
        // queryOrderStatus reports false for an order nobody paid.
        assertEquals(false, paid)
        // The same order's first record, fetched directly through the order API, carries raw
        // status 0.
        assertEquals(0, ApiProvider.iOrderApi.queryOrderStatus(orderId).blockingFirst().data!![0].status)
    }

    @Test
    fun unpaidWebOrderReachesTheStoreFlowAlone() {
        signIn("udid-bill-told")
        val store = ViewModelStore()
        val provider = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())
        // Two different view model classes from one provider; they differ here by their init
        // sources, BottomCoinStore and ChatFragment.
        val coins = provider[CoinStoreViewModel::class.java].apply { init(activity, activity.supportFragmentManager, "BottomCoinStore") }
        val chat = provider[DirectPurchaseViewModel::class.java].apply { init(activity, activity.supportFragmentManager, "ChatFragment") }
        var orderId: String? = null
        ApiProvider.createOrder(mapOf("pid" to "2", "channelid" to "1", "countryCode" to "US"), { orderId = it.orderId }, {})
        idleUntil { orderId != null }
        // As the card channel's confirm dialog checks the order the coin store made.
        BaseChannel.verifyOrder(orderId!!, android.os.Bundle().apply { putString("order_id", orderId); putString("source", "BottomCoinStore") }, null)
        // Only the view model whose source matches the bundle's "source" receives the result.
        idleUntil { coins.resultLiveData.value != null }
        // An unsuccessful result tagged WEBVIEW, the channel the order went through.
        assertEquals(PurchaseResult(false, "WEBVIEW"), coins.resultLiveData.value)
        // The chat view model was registered with another source, so it gets nothing.
        assertEquals(null, chat.resultLiveData.value)
        store.clear()
    }

    @Test
    fun closedSecondStoreGivesItsSourceBackToTheFirst() {
        AppBootstrap.updateContext(activity.application)
        signIn("udid-bill-two")
        val first = ViewModelStore()
        val second = ViewModelStore()
        val coins = ViewModelProvider(first, ViewModelProvider.NewInstanceFactory())[CoinStoreViewModel::class.java].apply { init(activity, activity.supportFragmentManager, "BottomCoinStore") }
        // A second store with the same source is opened and cleared at once, as if its screen had
        // closed.
        ViewModelProvider(second, ViewModelProvider.NewInstanceFactory())[CoinStoreViewModel::class.java].init(activity, activity.supportFragmentManager, "BottomCoinStore")
        second.clear()
        // An order id the backend never issued, so the check fails. The result must still reach
        // the first store once the second one has gone.
        BaseChannel.verifyOrder("no-such-order", android.os.Bundle().apply { putString("order_id", "no-such-order"); putString("source", "BottomCoinStore") }, null)
        idleUntil { coins.resultLiveData.value != null }
        assertEquals(PurchaseResult(false, "WEBVIEW"), coins.resultLiveData.value)
        first.clear()
    }

    @Test
    fun vipSubscriptionEndsUnpaidAndUserStaysNonVip() {
        signIn("udid-bill-vip")
        // Empty main info, as in the Google Pay test, so the purchase goes straight to Google Pay.
        UserCenter.instance.setMainInfo(MainInfoModel())
        val before = balance()
        // The fragment is opened with "language" as its entry source.
        val fragment = VipSubscriptionFragment.newInstance(VipSubscriptionFragment.createArguments("language"))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val rows = fragment.requireView().findViewById<RecyclerView>(R.id.rv_items)!!
        // The backend offers a single VIP product, so exactly one row must appear.
        idleUntil { rows.childCount == 1 }
        // Selecting the row and then continuing leads to the same confirm dialog as the coin
        // purchase.
        rows.getChildAt(0).performClick()
        fragment.requireView().findViewById<android.view.View>(R.id.tv_continue)!!.performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<android.view.View>(R.id.confirm) != null }
        // The dialog was never confirmed, so the user stays non-VIP and the balance is unchanged.
        assertFalse(AccountState.isVip())
        assertEquals(before, balance())
        // Removed so the fragment does not stay on the shared activity.
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
    }

    @Test
    fun restoreLeavesWebOrderUnpaid() {
        // The application context is set before the local database and restore calls are used.
        AppBootstrap.updateContext(activity.application)
        signIn("udid-bill-restore")
        val before = balance()
        var orderId: String? = null
        ApiProvider.createOrder(mapOf("pid" to "1", "channelid" to "2", "countryCode" to "PH"), { orderId = it.orderId }, {})
        idleUntil { orderId != null }
        // Records the backend order locally, as a web purchase does; the web-order check below
        // works from this local record.
        DBHelper.getInstance().createOrder(android.os.Bundle().apply { putString("order_id", orderId) }.createOrderFromBundle())
        var record: OrderRecord? = null
        // getOrder reports through a callback, so it is asked again on each poll until the record
        // is present.
        idleUntil { DBHelper.getInstance().getOrder(orderId!!) { record = it }; record != null }
        BillingRestore.restoreSubscriptions()
        BillingRestore.restoreInAppPurchases()
        BillingRestore.checkWebPayedOrders()
        // checkCount of 1 shows the record was checked exactly once. Status stays 0 because the
        // backend still reports the order unpaid.
        idleUntil { DBHelper.getInstance().getOrder(orderId!!) { record = it }; record!!.checkCount == 1 }
        assertEquals(0, record!!.status)
        assertEquals(before, balance())
    }

    @Test
    fun firstPurchaseOfferShowsItsProductWhileCounting() {
        signIn("udid-bill-first")
        val helper = CountDownHelper.getInstance()
        // As the home screen asks; the countdown starts 3 s after the offer arrives.
        helper.requestReward(2)
        // Each poll moves the looper clock on one second, so the 3 s delay passes within a few
        // polls.
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); helper.isCounting() }
        // openFirstRecharge only starts an activity; the intent it started is taken from the
        // shadow and built into a real screen.
        helper.openFirstRecharge(activity)
        val screen = Robolectric.buildActivity(AlioFirstRechargeActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        val text = { id: Int -> screen.get().findViewById<TextView>(id)!!.text.toString() }
        // Waits for 300 coins and a timer just under 24 hours; the seconds are left free to vary.
        idleUntil { text(R.id.tv_count) == "300" && text(R.id.tv_time).startsWith("23:59:") }
        assertEquals("Save 50%", text(R.id.tv_save))
        // Stops the singleton countdown so it does not run into later tests.
        helper.stopCountDown()
        screen.pause().stop().destroy()
    }
}
