/*
 * Wraps the app's remote services behind one shared object, turning each Rx request into either a
 * callback or a suspend result. Each service proxy is built on first use by RetrofitClient.create
 * and then reused. Callback helpers pass the request to createDisposable with a success handler
 * and an error handler, and return the Disposable so the caller can stop it. A response only
 * counts as success when handleError(it) returns false, and usually only when data is also
 * present. Suspend helpers wrap the same pattern in suspendCancellableCoroutine, and cancelling
 * the coroutine disposes the request. Account-changing calls then ask UserCenter to refresh the
 * account.
 */
package com.fendelix.lite.data.api

import service.IAccountApi
import service.IAnchorApi
import app.api.CouponApi as ILuckyApi
import service.IMessageApi
import service.IOrderApi
import app.api.VideoCallApi as IVideoCallApi
import app.api.ApiResponseHandler.handleError
import network.ApiClient as RetrofitClient
import rx.createDisposable
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.data.model.account.UserAccount
import com.fendelix.lite.data.model.anchor.AnchorInfo
import com.fendelix.lite.data.model.anchor.MediaInfo
import com.fendelix.lite.data.model.billing.ChannelCountryItem
import com.fendelix.lite.data.model.billing.CreateOrderModel
import com.fendelix.lite.data.model.billing.RewardModel
import com.fendelix.lite.data.model.billing.iab.IabSku
import com.fendelix.lite.data.model.billing.pre.PayChannelItem
import com.fendelix.lite.data.model.call.CreateVideoCallModel
import com.fendelix.lite.data.model.call.EndVideoCallModel
import com.fendelix.lite.data.model.call.FakeScript
import com.fendelix.lite.data.model.call.FakeVideoCall
import com.fendelix.lite.data.model.call.RtmTokenModel
import com.fendelix.lite.data.model.call.SyncVideoCallModel
import com.fendelix.lite.data.model.chat.UnitPrice
import com.fendelix.lite.data.model.config.ChatConfig
import com.fendelix.lite.data.model.config.MainInfoModel
import com.fendelix.lite.data.model.faceu.UserClickLikeResponse
import com.fendelix.lite.data.model.lucky.Voucher
import com.fendelix.lite.data.model.user.LoginUser
import listener.ResultListener
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume

/**
 * Helpers report failure as null or false, except the video-call ones, which throw
 * CallApiException with the response code (99 for a transport error).
 */
object ApiProvider {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first access still creates only one
     * proxy per service.
     */
    val iAnchorApi: IAnchorApi by lazy { RetrofitClient.create(IAnchorApi::class.java) }
    val iLuckyApi: ILuckyApi by lazy { RetrofitClient.create(ILuckyApi::class.java) }
    val iOrderApi: IOrderApi by lazy { RetrofitClient.create(IOrderApi::class.java) }
    val iAccountApi: IAccountApi by lazy { RetrofitClient.create(IAccountApi::class.java) }
    val iMessageApi: IMessageApi by lazy { RetrofitClient.create(IMessageApi::class.java) }
    val iVideoCallApi: IVideoCallApi by lazy { RetrofitClient.create(IVideoCallApi::class.java) }
    /**
     * Returns the same lazily created proxy as iAccountApi rather than a second instance.
     */
    val fAccountApi: IAccountApi get() = iAccountApi
    val fAnchorApi: IAnchorApi get() = iAnchorApi
    /**
     * Returns this object, so Java code can write ApiProvider.getInstance() as well as
     * ApiProvider.INSTANCE.
     */
    val instance: ApiProvider get() = this

    /**
     * These four forward to the helpers further down with no extra logic; ensureUserStatus and
     * startMatch leave the optional callback null, so their result is dropped.
     */
    fun ensureUserStatus(id: String?) = fetchMessageStatus(id)
    fun startMatch(id: String?) = startAnchorSession(id)
    fun fetchVoucherList(callback: (List<Voucher>?) -> Unit) = fetchVouchers(callback)
    fun fetchUserAccount(orderId: String?, listener: (UserAccount?) -> Unit) = queryOrderThenFetchAccount(orderId, listener)

    /**
     * Suspends until the media request ends; an error response or a transport failure both yield
     * null, so callers cannot tell them apart.
     */
    suspend fun fetchMedias(id: String?, source: String?): List<MediaInfo>? = suspendCancellableCoroutine { continuation ->
        val disposable = createDisposable(iAnchorApi.getUserMedia(id, source, 1, 10), {
            // A successful response with no data or no items also yields null, because of the safe
            // calls.
            continuation.resume(if (!handleError(it)) it.data?.items else null)
        }, { continuation.resume(null) })
        // If the coroutine is cancelled first, disposing the subscription drops the request, so
        // neither handler resumes a dead continuation.
        continuation.invokeOnCancellation { disposable.dispose() }
    }

    /**
     * The callback runs exactly once, with the config or with null for an error response, missing
     * data or a failed request.
     */
    fun fetchChatConfig(callback: (ChatConfig?) -> Unit) = createDisposable(iAccountApi.getChatConfig(), {
        if (!handleError(it) && it.data != null) {
            callback.invoke(it.data)
        } else {
            callback.invoke(null)
        }
    }, { callback.invoke(null) })

    /**
     * Same suspend pattern as fetchMedias, returning the anchor record from getAnchorInfo or null
     * on any failure.
     */
    suspend fun fetCallUserInfo(id: String?): AnchorInfo? = suspendCancellableCoroutine { continuation ->
        val disposable = createDisposable(iAnchorApi.getAnchorInfo(id), {
            continuation.resume(if (!handleError(it)) it.data else null)
        }, { continuation.resume(null) })
        continuation.invokeOnCancellation { disposable.dispose() }
    }

    @JvmStatic
    fun checkAccountStatus(data: String?, callback: (Boolean) -> Unit) = createDisposable(iAccountApi.uploadDeviceToken(data), {
        if (!handleError(it)) {
            callback.invoke(true)
        } else {
            callback.invoke(false)
        }
    }, { callback.invoke(false) })

    /**
     * An empty item list is treated like a failure and reported as null, so callers never receive
     * an empty list.
     */
    fun fetchUnitPrices(callback: (List<UnitPrice>?) -> Unit) = createDisposable(iAnchorApi.getUnitPrices(), {
        if (!handleError(it) && !it.data?.items.isNullOrEmpty()) {
            // it.data is smart-cast to non-null here, because the isNullOrEmpty check above
            // returned false.
            callback.invoke(it.data.items)
        } else {
            callback.invoke(null)
        }
    }, { callback.invoke(null) })

    /**
     * Fetches the account balance record; fetchUserAccount and verifyIabPurchase reach the same
     * endpoint after their first step succeeds.
     */
    fun fetchUserProfile(callback: (UserAccount?) -> Unit) = createDisposable(iAccountApi.getAccountBalanceObservable(), {
        if (!handleError(it) && it.data != null) {
            callback.invoke(it.data)
        } else {
            callback.invoke(null)
        }
    }, { callback.invoke(null) })

    fun fetchMainInfo(listener: (MainInfoModel?) -> Unit) = createDisposable(iAccountApi.getMainInfo(), {
        if (!handleError(it) && it.data != null) {
            listener.invoke(it.data)
        } else {
            listener.invoke(null)
        }
    }, { listener.invoke(null) })

    /**
     * page is passed straight to getReward; no paging state is kept here between calls.
     */
    fun fetchReward(page: Int, callback: (RewardModel?) -> Unit) = createDisposable(iAccountApi.getReward(page), {
        if (!handleError(it) && it.data != null) {
            callback.invoke(it.data)
        } else {
            callback.invoke(null)
        }
    }, { callback.invoke(null) })

    /**
     * source defaults to null, so Kotlin callers may omit it; as in fetchUnitPrices, an empty
     * product list comes back as null.
     */
    fun fetchIabSkus(source: String? = null, callback: (List<IabSku>?) -> Unit) = createDisposable(iOrderApi.getProducts(source), {
        if (!handleError(it) && !it.data.isNullOrEmpty()) {
            callback.invoke(it.data)
        } else {
            callback.invoke(null)
        }
    }, { callback.invoke(null) })

    /**
     * Suspends until the pay-channel list arrives; any failure resumes with null.
     */
    suspend fun fetchPayChannelsData(payMethod: String?, productNo: String?, sessionId: String?): List<PayChannelItem>? = suspendCancellableCoroutine { continuation ->
        val disposable = createDisposable(iOrderApi.getPayChannels(payMethod, productNo, sessionId), {
            continuation.resume(if (!handleError(it)) it.data?.items else null)
        }, { continuation.resume(null) })
        continuation.invokeOnCancellation { disposable.dispose() }
    }

    /**
     * Sends the follow request for id; the callback is optional, and when it is null the outcome
     * is ignored.
     */
    fun startAnchorSession(
        id: String?,
        callback: ((Boolean) -> Unit)? = null
    ) = createDisposable(iAnchorApi.followUser(id), {
        if (!handleError(it)) {
            callback?.invoke(true)
        } else {
            callback?.invoke(false)
        }
    }, { callback?.invoke(false) })

    @JvmStatic
    fun setCallPrivacy(open: Boolean, callback: (Boolean) -> Unit) = createDisposable(iAccountApi.setDoNotDisturb(if (open) "ON" else "OFF"), {
        if (!handleError(it)) {
            callback.invoke(true)
        } else {
            callback.invoke(false)
        }
    }, { callback.invoke(false) })

    /**
     * The request passes giftId before uid, which is not the order of this method's own
     * parameters.
     */
    @JvmStatic
    fun sendGift(userAccountId: String?, uid: String, giftId: String, listener: (Boolean) -> Unit) = createDisposable(iMessageApi.consumeGift(userAccountId, giftId, uid), {
        if (!handleError(it)) {
            // Refresh the account once the gift has been consumed
            UserCenter.instance.refreshUserAccount()
            listener.invoke(true)
        } else {
            listener.invoke(false)
        }
    }, { listener.invoke(false) })

    /**
     * Sends a report of uid with the given action code and input text; true means the report
     * request succeeded.
     */
    @JvmStatic
    fun checkAnchorInput(
        uid: String,
        action: Int,
        input: String,
        callback: (Boolean) -> Unit
    ) = createDisposable(iAnchorApi.reportUser(uid, action, input), {
        if (!handleError(it)) {
            callback.invoke(true)
        } else {
            callback.invoke(false)
        }
    }, { callback.invoke(false) })

    /**
     * Runs doTask for taskId and reports the outcome through the Java-style ResultListener rather
     * than a lambda.
     */
    @JvmStatic
    fun checkTaskStatus(
        taskId: String,
        listener: ResultListener<Boolean>
    ) = createDisposable(iAccountApi.doTask(taskId), {
        if (!handleError(it)) {
            listener.onResponse(true)
        } else {
            listener.onResponse(false)
        }
    }, { listener.onResponse(false) })

    /**
     * The success and error handlers are the accept methods of per-call callback objects built
     * around the same continuation, so those objects decide how to resume.
     */
    suspend fun cancelVideoCall(id: String?): Boolean = suspendCancellableCoroutine { continuation ->
        val disposable = createDisposable(iVideoCallApi.cancelVideoCall(id), CancelVideoCallCallback<Any>(continuation)::accept, CancelVideoCallErrorCallback<Any>(continuation)::accept)
        continuation.invokeOnCancellation { disposable.dispose() }
    }

    /**
     * A non-null data with null items passes the check, so the callback can still receive null.
     */
    fun fetchVouchers(callback: (List<Voucher>?) -> Unit) = createDisposable(iLuckyApi.getCoupons(), {
        if (!handleError(it) && it.data != null) {
            callback.invoke(it.data.items)
        } else {
            callback.invoke(null)
        }
    }, { callback.invoke(null) })

    /**
     * Same continuation-handler pattern as cancelVideoCall, for refusing an incoming call.
     */
    suspend fun refuseVideoCall(id: String?): Boolean = suspendCancellableCoroutine { continuation ->
        val disposable = createDisposable(iVideoCallApi.refuseVideoCall(id), RefuseVideoCallCallback<Any>(continuation)::accept, RefuseVideoCallErrorCallback<Any>(continuation)::accept)
        continuation.invokeOnCancellation { disposable.dispose() }
    }

    /**
     * Resolves to the synced call model built by SyncVideoCallCallback, with the continuation
     * shared between both handlers.
     */
    suspend fun syncVideoCall(id: String?): SyncVideoCallModel? = suspendCancellableCoroutine { continuation ->
        val disposable = createDisposable(iVideoCallApi.syncVideoCall(id), SyncVideoCallCallback<Any>(continuation)::accept, SyncVideoCallErrorCallback<Any>(continuation)::accept)
        continuation.invokeOnCancellation { disposable.dispose() }
    }

    /**
     * Blacklists the user; true only reports that the request succeeded.
     */
    fun checkFollowing(
        uid: String,
        callback: (Boolean) -> Unit
    ) = createDisposable(iAnchorApi.blacklistUser(uid), {
        if (!handleError(it)) {
            callback.invoke(true)
        } else {
            callback.invoke(false)
        }
    }, { callback.invoke(false) })

    /**
     * Sends a reply for the message id; on success it refreshes the account before calling back,
     * so the callback sees the request as done.
     */
    @JvmStatic
    fun fetchMessageStatus(
        id: String?,
        callback: ((Boolean) -> Unit)? = null
    ) = createDisposable(iMessageApi.replyToMessage(id), {
        if (!handleError(it)) {
            UserCenter.instance.refreshUserAccount()
            callback?.invoke(true)
        } else {
            callback?.invoke(false)
        }
    }, { callback?.invoke(false) })

    /**
     * Hangs up a robot call through the same handler-object pattern; these callback classes take
     * no type argument.
     */
    suspend fun hangupMockRing(id: String?): Boolean = suspendCancellableCoroutine { continuation ->
        val disposable = createDisposable(iVideoCallApi.hangUpRobotCall(id), HangupMockRingCallback(continuation)::accept, HangupMockRingErrorCallback(continuation)::accept)
        continuation.invokeOnCancellation { disposable.dispose() }
    }

    /**
     * On success the callback gets data.items, which may itself be null.
     */
    fun fetchFakeScripts(id: String?, callback: (List<FakeScript>?) -> Unit) = createDisposable(iAccountApi.getFakeScripts(id), {
        if (!handleError(it) && it.data != null) {
            callback.invoke(it.data.items)
        } else {
            callback.invoke(null)
        }
    }, { callback.invoke(null) })

    /**
     * Accepts a robot call; the result comes from AnswerMockRingCallback resuming the
     * continuation.
     */
    suspend fun answerMockRing(id: String?): Boolean = suspendCancellableCoroutine { continuation ->
        val disposable = createDisposable(iVideoCallApi.acceptRobotCall(id), AnswerMockRingCallback(continuation)::accept, AnswerMockRingErrorCallback(continuation)::accept)
        continuation.invokeOnCancellation { disposable.dispose() }
    }

    /**
     * Joins the named channel on the server; joinChannel and leaveChannel share the handler-object
     * pattern.
     */
    suspend fun joinChannel(channelName: String?): Boolean = suspendCancellableCoroutine { continuation ->
        val disposable = createDisposable(iVideoCallApi.joinVideoCall(channelName), JoinChannelCallback<Any>(continuation)::accept, JoinChannelErrorCallback(continuation)::accept)
        continuation.invokeOnCancellation { disposable.dispose() }
    }

    suspend fun leaveChannel(channelName: String?): Boolean = suspendCancellableCoroutine { continuation ->
        val disposable = createDisposable(iVideoCallApi.leaveVideoCall(channelName), LeaveChannelCallback<Any>(continuation)::accept, LeaveChannelErrorCallback(continuation)::accept)
        continuation.invokeOnCancellation { disposable.dispose() }
    }

    /**
     * duration is sent with the end request unchanged; the returned model comes from
     * EndVideoCallCallback.
     */
    suspend fun endVideoCall(id: String?, duration: Int): EndVideoCallModel? = suspendCancellableCoroutine { continuation ->
        val disposable = createDisposable(iVideoCallApi.endVideoCall(id, duration), EndVideoCallCallback(continuation)::accept, EndVideoCallErrorCallback<Any>(continuation)::accept)
        continuation.invokeOnCancellation { disposable.dispose() }
    }

    /**
     * Logs in with user id, password and captcha number; a rejected login and a network failure
     * both return null.
     */
    suspend fun loginWithPwd(userId: String?, pwd: String?, captchaNo: String?): LoginUser? = suspendCancellableCoroutine { continuation ->
        val disposable = createDisposable(iAccountApi.login(userId, pwd, captchaNo), {
            continuation.resume(if (!handleError(it)) it.data else null)
        }, { continuation.resume(null) })
        continuation.invokeOnCancellation { disposable.dispose() }
    }

    /**
     * The order counts as paid only when the first entry of data has status 1; missing data or any
     * other status gives false.
     */
    fun queryOrderStatus(
        orderId: String?,
        callback: (Boolean) -> Unit
    ) = createDisposable(iOrderApi.queryOrderStatus(orderId), {
        // A status of 1 means the order has been paid
        if (!handleError(it) && it.data?.get(0)?.status == 1) {
            callback.invoke(true)
        } else {
            callback.invoke(false)
        }
    }, { callback.invoke(false) })

    /**
     * Chains two requests: the balance is fetched only when the order status check passes.
     */
    fun queryOrderThenFetchAccount(
        orderId: String?,
        listener: (UserAccount?) -> Unit
    ) = createDisposable(iOrderApi.queryOrderStatus(orderId).flatMap {
        // Only fetch the account once the order is reported as paid
        if (it.data?.get(0)?.status == 1) {
            iAccountApi.getAccountBalanceObservable()
        } else {
            // This error goes to the error handler below, which only calls listener with null, so
            // the message text never reaches the caller.
            Observable.error(java.lang.Exception("query order error"))
        }
    }, {
        // At this point it is the balance response, not the order response, because flatMap
        // replaced the stream.
        if (!handleError(it) && it.data != null) {
            listener.invoke(it.data)
        } else {
            listener.invoke(null)
        }
    }, {
        listener.invoke(null)
    })

    /**
     * Sends the purchase details for server verification; on success it fetches the balance so the
     * callback gets the updated account.
     */
    fun verifyIabPurchase(
        skuType: String,
        skuName: String,
        purchaseToken: String,
        originalJson: String,
        callback: (UserAccount?) -> Unit
    ) = createDisposable(iOrderApi.verifyGooglePlayReceipt(skuType, skuName, purchaseToken, originalJson).flatMap {
        // isError on the verification response decides whether to move on to the balance request
        // or fail the whole chain.
        if (!it.isError) {
            iAccountApi.getAccountBalanceObservable()
        } else {
            Observable.error(java.lang.Exception("iabVerify error"))
        }
    }, {
        if (!handleError(it) && it.data != null) {
            callback.invoke(it.data)
        } else {
            callback.invoke(null)
        }
    }, { callback.invoke(null) })

    /**
     * Takes a channel name and resolves to a SyncVideoCallModel, the same type syncVideoCall
     * returns.
     */
    suspend fun startVideoCall(channelName: String?): SyncVideoCallModel? = suspendCancellableCoroutine { continuation ->
        val disposable = createDisposable(iVideoCallApi.startVideoCall(channelName), StartVideoCallCallback<Any>(continuation)::accept, StartVideoCallErrorCallback<Any>(continuation)::accept)
        continuation.invokeOnCancellation { disposable.dispose() }
    }

    /**
     * Suspends until the country list for payment channels arrives; failures give null.
     */
    suspend fun fetchPayCountryList(): List<ChannelCountryItem>? = suspendCancellableCoroutine { continuation ->
        val disposable = createDisposable(iOrderApi.getCountries(), {
            continuation.resume(if (!handleError(it)) it.data?.items else null)
        }, { continuation.resume(null) })
        continuation.invokeOnCancellation { disposable.dispose() }
    }

    /**
     * Same endpoint as fetCallUserInfo, but delivered through a ResultListener for Java callers
     * instead of suspending.
     */
    @JvmStatic
    fun fetchAnchorInfo(
        userAccountId: String?,
        listener: ResultListener<AnchorInfo>
    ) = createDisposable(iAnchorApi.getAnchorInfo(userAccountId), {
        if (!handleError(it) && it.data != null) {
            listener.onResponse(it.data)
        } else {
            listener.onResponse(null)
        }
    }, { listener.onResponse(null) })

    /**
     * chargePolicy is passed to createVideoCall unchanged; CreateVideoCallCallback builds the
     * result.
     */
    suspend fun createVideoCall(userAccountId: String?, chargePolicy: Int): CreateVideoCallModel? = suspendCancellableCoroutine { continuation ->
        val disposable = createDisposable(iVideoCallApi.createVideoCall(userAccountId, chargePolicy), CreateVideoCallCallback(continuation)::accept, CreateVideoCallErrorCallback<Any>(continuation)::accept)
        continuation.invokeOnCancellation { disposable.dispose() }
    }

    /**
     * Unlike fetchFakeScripts, the whole data list is passed on, not an items field.
     */
    fun fetchFakeVideoCalls(listener: (List<FakeVideoCall>?) -> Unit) = createDisposable(iAccountApi.getRobotMedias(), {
        if (!handleError(it) && it.data != null) {
            listener.invoke(it.data)
        } else {
            listener.invoke(null)
        }
    }, { listener.invoke(null) })

    /**
     * delay holds back the successful emission, so with delaySeconds = 3 the listener runs about
     * three seconds after the response arrives; with the default delay operator, errors are not
     * held back.
     */
    fun fetchAnchorInfoDelayed(delaySeconds: Long, listener: (AnchorInfo?) -> Unit) = createDisposable(iAnchorApi.getAutoCallAnchor().delay(delaySeconds, TimeUnit.SECONDS), {
        if (!handleError(it) && it.data != null) {
            listener.invoke(it.data)
        } else {
            listener.invoke(null)
        }
    }, { listener.invoke(null) })

    /**
     * Fetches the RTM token model, or null when the response is an error or the request fails.
     */
    suspend fun getRtmToken(): RtmTokenModel? = suspendCancellableCoroutine { continuation ->
        val disposable = createDisposable(iVideoCallApi.getRtmToken(), {
            continuation.resume(if (!handleError(it)) it.data else null)
        }, { continuation.resume(null) })
        continuation.invokeOnCancellation { disposable.dispose() }
    }

    /**
     * Unlike the other helpers, failure goes to a separate callback with a message, so the caller
     * can show why the order was not created.
     */
    fun createOrder(
        params: Map<String, String>,
        success: (CreateOrderModel) -> Unit,
        failed: (String?) -> Unit
    ) = createDisposable(iOrderApi.prepareOrder(params), {
        if (!handleError(it) && it.data != null) {
            success.invoke(it.data)
        } else {
            // it.msg is the server's message on an error response; it may be null when the
            // response was fine but had no data.
            failed.invoke(it.msg)
        }
    }, { failed.invoke(it.message) })

    /**
     * Sends a like for the account id; the callback gets the server's like response, or null on
     * any failure.
     */
    fun likeAnchor(
        userAccountId: String?,
        callback: (UserClickLikeResponse?) -> Unit
    ) = createDisposable(iAnchorApi.likeUser(userAccountId), {
        if (!handleError(it) && it.data != null) {
            callback.invoke(it.data)
        } else {
            callback.invoke(null)
        }
    }, { callback.invoke(null) })
}
