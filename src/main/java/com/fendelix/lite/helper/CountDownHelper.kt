package com.fendelix.lite.helper

import android.app.Activity
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import app.media.ShowDispatcher
import app.support.DownloadHelper
import app.util.CommonUtils
import com.blankj.utilcode.util.DeviceUtils
import util.ResourceUtils
import com.fendelix.lite.data.api.ApiProvider
import com.fendelix.lite.data.model.billing.RewardModel
import com.fendelix.lite.module.home.AlioFirstRechargeActivity
import com.fendelix.lite.views.CountDownView
import com.fendelix.tracker.core.TrackParams
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class CountDownHelper {

    private val handler = Handler(Looper.getMainLooper())

    private var requestDisposable: Disposable? = null
    private var countDownDisposable: Disposable? = null
    private val listeners = ArrayList<CountDownListener>()
    private var position: Point? = null
    var reward: RewardModel? = null

    companion object {

        private var instance: CountDownHelper? = null

        fun getInstance(): CountDownHelper {
            if (instance == null) {
                synchronized(CountDownHelper::class.java){
                    if(instance == null){
                        instance = CountDownHelper()
                    }
                }
            }
            return instance!!
        }
    }

    fun addListener(listener: CountDownListener?) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun isCounting(): Boolean {
        return countDownDisposable != null && countDownDisposable?.isDisposed == false
    }

    private fun playVideo(it: RewardModel.MediaInfo?) {
        val url = it?.videoUrl
        if (url == null || url.isEmpty()) {
            return
        }
        DownloadHelper.downloadWithCallback(url)
    }

    private fun defaultPosition(): Point {
        val x = if (DeviceUtils.isTablet()) 0 else ResourceUtils.getScreenWidth() - ResourceUtils.dpToPx(100F)
        return Point(x, ResourceUtils.getScreenHeight() - ResourceUtils.dpToPx(241F))
    }

    fun updatePosition(from: CountDownListener, x: Int, y: Int) {
        position?.x = x
        position?.y = y
        for (i in listeners) {
            if (i != from) {
                i.onMove(x, y)
            }
        }
    }

    private fun startCountDown(rewardResponse: RewardModel) {
        countDownDisposable = CommonUtils.subscribeWithAction(
                Observable.intervalRange(0, rewardResponse.countDown, 0, 1, TimeUnit.SECONDS),
                {
                    val time = (rewardResponse.countDown - it - 1).toInt()
                    for (i in listeners) {
                        i.onTime(time)
                    }
                },
                {
                    // errors are ignored
                },
                {
                    stopCountDown()
                }
        )
        for (i in listeners) {
            i.onStartTime(CountDownView.getStartTime())
        }
    }

    fun removeListener(listener: CountDownListener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener)
        }
    }

    fun requestReward(byFollow: Int) {
        position = defaultPosition()
        stopCountDown()
        requestDisposable = ApiProvider.fetchReward(byFollow) {
            if (it != null && it.countDown > 0) {
                this.reward = it
                handler.postDelayed({
                    startCountDown(it)
                }, 3000)
                playVideo(it.mediaInfo)
            }
        }
    }

    fun stopCountDown() {
        handler.removeCallbacksAndMessages(null)
        if (requestDisposable != null && requestDisposable?.isDisposed == false) {
            requestDisposable?.dispose()
        }
        if (countDownDisposable != null && countDownDisposable?.isDisposed == false) {
            countDownDisposable?.dispose()
        }
        for (i in listeners) {
            i.onStopTime(true)
        }
    }

    fun getPosition(): Point {
        if (position == null) {
            position = defaultPosition()
        }
        return position!!
    }

    fun openFirstRecharge(activity: Activity, params: TrackParams? = null) {
        if (this.isCounting()) {
            ShowDispatcher.obtainInstance().setState(257)
            AlioFirstRechargeActivity.launch(activity, true, params)
        }
    }

    interface CountDownListener {
        fun onStartTime(time: Int) {}
        fun onTime(time: Int) {}
        fun onMove(x: Int, y: Int) {}
        fun onStopTime(force: Boolean) {}
    }
}
