/*
 * Keeps a count of remaining plays and a LiveData of matched anchors for a matching screen.
 * Construction fetches the balance to set the counter, reduceLimitTime spends one play against the
 * server, and requestMatchAnchors loads anchors into anchorsListLiveData. A guard flag allows only
 * one anchor load at a time. Anchor requests are held in a CompositeDisposable, so
 * cancelMatchAnchors and onCleared can stop them.
 */
package com.fendelix.lite.module.faceu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.ApiResponseHandler
import app.util.subscribe3
import com.fendelix.lite.data.api.ApiProvider
import com.fendelix.lite.data.model.ListItemData
import com.fendelix.lite.data.model.faceu.Balance
import com.fendelix.lite.data.model.match.MatchAnchorItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class FaceViewModel : ViewModel() {

    /**
     * Gets the anchor list, or an empty list when the request fails or returns no items.
     */
    var anchorsListLiveData = MutableLiveData<List<MatchAnchorItem>>()

    private val matchAnchorsDisposable = CompositeDisposable()
    var isFetchingAnchorList = false
    /**
     * Holds 20 until the balance response requested from init replaces it.
     */
    var mPlayLimitTimes = 20
    fun cancelMatchAnchors() {
        // clear(), unlike dispose() in onCleared, leaves the container usable so later requests
        // can still be added. Resetting the flag lets the next requestMatchAnchors run.
        matchAnchorsDisposable.clear()
        isFetchingAnchorList = false
    }

    init {
        requestLimitApi()
    }

    override fun onCleared() {
        super.onCleared()
        matchAnchorsDisposable.dispose()
    }

    fun reduceLimitTime(uid: String) {
        // Decremented locally first. The server value replaces it only when positive: 20 becomes
        // 19, then 5 if the response reports 5, but stays 19 if it reports 0.
        mPlayLimitTimes--
        val fapi = ApiProvider.instance.fAccountApi
        val consumeBalance = fapi.consumeBalance(uid)
        consumeBalance.subscribe3 {
            if (!ApiResponseHandler.handleError(it)) {
                val data = it.data as Balance?
                if (data?.freeOncamBalance ?: 0 > 0) {
                    mPlayLimitTimes = (it.data as Balance?)?.freeOncamBalance
                        ?: 0
                }
            }
        }
    }

    fun requestMatchAnchors() {
        if (isFetchingAnchorList) {
            return
        }
        // Set before subscribing so repeated calls return early until the result handler resets
        // it.
        isFetchingAnchorList = true
        val matchAnchors =
            ApiProvider.instance.fAnchorApi.getMatchAnchors(1, 6)
        // The response reaches the handler three seconds after it arrives.
        val dispose =
            matchAnchors.delay(3, TimeUnit.SECONDS).subscribe3 { response ->
                if (!ApiResponseHandler.handleError(response)) {
                    val data = response.data as ListItemData<MatchAnchorItem>?
                    anchorsListLiveData.value =
                        if (data?.items != null) {
                            (response.data as ListItemData<MatchAnchorItem>).items
                        } else emptyList()
                } else {
                    anchorsListLiveData.value = emptyList()
                }
                // Reset after success and error alike, so the next request is allowed.
                isFetchingAnchorList = false
            }
        matchAnchorsDisposable.add(dispose)
    }

    fun requestLimitApi() {
        val fapi = ApiProvider.instance.fAccountApi
        val balance = fapi.balance
        balance.subscribe3 {
            // An error or a balance that is not positive sets the counter to 0. Otherwise the
            // counter takes the reported free balance.
            mPlayLimitTimes = if (ApiResponseHandler.handleError(it)) 0
            else if ((it.data as Balance?)?.freeOncamBalance
                    ?: 0 > 0
            ) (it.data as Balance?)?.freeOncamBalance
                ?: 0
            else 0
        }
    }
}
