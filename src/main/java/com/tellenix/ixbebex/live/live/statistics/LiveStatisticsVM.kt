/*
 * Reports a viewer's activity in a live room to the server and times the in-room prompts. It sends
 * enter and exit reports, uploads watch progress once a minute, and posts sign-in and teacher
 * ratings while recording them locally in LiveSignStore. Rx requests are collected in one
 * SubscriptionList that onCleared cancels, while the prompt timers run as coroutines in
 * viewModelScope. Each countdown method returns a new LiveData that emits once when its timer
 * fires. Debug mode shortens both prompt waits to one minute.
 */
package com.tellenix.ixbebex.live.live.statistics

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norrato.global.AppProductManager
import com.norrato.global.UserInfoManager
import com.norrato.util.EnvUtil
import com.tellenix.contract.util.ToastUtil
import com.tellenix.ixbebex.live.live.LiveRoomConfig
import com.tellenix.ixbebex.live.live.LiveSignStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.internal.util.SubscriptionList
import rx.schedulers.Schedulers
import timber.log.Timber
import java.util.HashMap
import java.util.concurrent.TimeUnit

class LiveStatisticsVM(application: Application) : AndroidViewModel(application) {

    /**
     * Holds every request and ticker started by the public methods so onCleared can stop them
     * together; once unsubscribed, the list also unsubscribes anything added to it later.
     */
    private val subscriptions = SubscriptionList()

    companion object {
        private const val TAG = "直播间统计"
    }

    override fun onCleared() {
        super.onCleared()
        // Coroutine timers need no handling here, because viewModelScope cancels them on its own
        // when the ViewModel is cleared.
        subscriptions.unsubscribe()
    }

    /**
     * 报告离开直播间
     */
    fun exitLiveRoom() {
        // retry(3) resubscribes after each failure, so the error is logged only after four failed
        // attempts in a row.
        subscriptions.add(
            LiveSignApi.submitExit(getApplication(), getUserName(), productType())
                .retry(3)
                .subscribe(
                    { onNext: SubmitExit -> logLeaveReport(onNext) },
                    { t: Throwable -> logLeaveReportError(t) })
        )
    }

    /**
     * 显示直播签到
     */
    fun loadSignTime(liveId: String): LiveData<Int> {
        // A fresh LiveData is made for each call, and it emits only if the server config gives a
        // positive time; otherwise observers never receive a value.
        val showSignLiveData = MutableLiveData<Int>()
        // The request runs on the io scheduler and the result is delivered on the main thread,
        // because onSignConfigLoaded later sets LiveData values.
        subscriptions.add(
            LiveSignApi.getInstance(getApplication())
                .getSignConfig(getUserName(), liveId, productType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { config ->
                        onSignConfigLoaded(liveId, showSignLiveData, config!!)
                    },
                    { t -> logSignConfigError(t) })
        )
        return showSignLiveData
    }

    /**
     * 倒计时结束后显示老师评价框
     */
    fun startTeacherEvaluateCountDown(config: LiveRoomConfig): LiveData<Unit> {

        val showEvaluateLiveData = MutableLiveData<Unit>()

        viewModelScope.launch {
            var delayTime =
                if (EnvUtil.isDebugMode(getApplication())) {
                    // In debug mode the prompt appears one minute after the call, whatever the
                    // room's start time.
                    TimeUnit.MINUTES.toMillis(1)
                } else {
                    // startTime is in seconds, so it is scaled to ms and the evaluation is due 30
                    // minutes after it. For example, startTime 1,000,000 gives 1,000,000,000 +
                    // 1,800,000 = 1,001,800,000 ms, minus the current time.
                    config.liveDetail.startTime * 1000 + TimeUnit.MINUTES.toMillis(30) - System.currentTimeMillis()
                }
            // If the 30-minute mark has already passed, delayTime is zero or negative and nothing
            // is emitted, so a room opened late never shows the evaluation prompt.
            if (delayTime > 0) {
                Timber.tag(TAG).i(TimeUnit.MILLISECONDS.toMinutes(delayTime).toString() + "分钟后，显示老师评论框")
                delay(delayTime)
                showEvaluateLiveData.value = Unit
            }
        }
        return showEvaluateLiveData
    }

    fun uploadTeacherEvaluate(star: Int, liveId: String) {
        subscriptions.add(
            TeacherEvaluateApi.upload(getApplication(), star, getUserName(), liveId)
                .retry(3)
                .subscribe(
                    { result: String -> logEvaluateSuccess(result) },
                    { t: Throwable -> logEvaluateError(t) })
        )
        // The evaluated flag is written right away, without waiting for the upload, so isEvaluated
        // returns true even if every attempt fails.
        LiveSignStore.markEvaluated(getApplication(), getUserName(), liveId)

        // The toast waits 500 ms and runs in viewModelScope, so it is dropped if the ViewModel is
        // cleared first.
        viewModelScope.launch {
            delay(500)
            ToastUtil.show(getApplication(), "评价已提交")
        }

    }

    /**
     * 直播间打开时间 1分钟记录一次
     *
     * @param liveId 直播间id
     */
    fun startWatchReport(liveId: String) {
        // The enter report is sent once per call, and the minute ticker below then keeps reporting
        // progress.
        subscriptions.add(
            LiveWatchRepository.getInstance(getApplication())
                .enter(getUserName(), liveId, productType())
                .retry(3)
                .subscribe(
                    { onNext: UploadLiveWatch -> logEnterReport(onNext) },
                    { t: Throwable -> logEnterReportError(t) })
        )
        // interval first fires one minute after subscribing and then every minute, so after five
        // minutes five uploads have started; it runs until onCleared, and calling this method
        // twice doubles the uploads.
        subscriptions.add(
            Observable.interval(1, TimeUnit.MINUTES)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { aLong: Long -> onWatchTick(liveId, aLong) }
        )
    }

    /**
     * Reads the same signed flag that liveSign writes.
     */
    fun isWatchRecorded(liveId: String): Boolean {
        return LiveSignStore.isSigned(getApplication(), getUserName(), liveId)
    }

    fun isEvaluated(liveId: String): Boolean {
        return LiveSignStore.isEvaluated(getApplication(), getUserName(), liveId)
    }

    /**
     * 直播签到
     */
    fun liveSign(liveId: String) {
        subscriptions.add(
            LiveSignApi.getInstance(getApplication())
                .sign(getUserName(), liveId, productType())
                .retry(3)
                .subscribe(
                    { map: HashMap<*, *> ->
                        logSignSuccess(
                            map
                        )
                    },
                    { t: Throwable -> logSignError(t) })
        )

        // As with evaluations, the signed flag is stored before the request's outcome is known.
        LiveSignStore.markSigned(getApplication(), getUserName(), liveId)
        viewModelScope.launch {
            delay(500)
            ToastUtil.show(getApplication(), "签到成功")
        }
    }

    /**
     * Each ticker emission starts exactly one progress upload.
     */
    private fun onWatchTick(liveId: String, time: Long) {
        uploadWatch(liveId)
    }

    /**
     * This subscription is not added to subscriptions, so onCleared stops further ticks but not an
     * upload already in flight.
     */
    private fun uploadWatch(liveId: String) {
        LiveWatchRepository.getInstance(getApplication())
            .upload(getUserName(), liveId, productType())
            .retry(3)
            .subscribe({ watch -> logUploadProgress(watch) }, { t -> logUploadProgressError(t) })
    }

    private fun logUploadProgress(watch: UploadLiveWatch) {
        Timber.tag(TAG).i("上传直播间进度,$watch")
    }

    private fun logUploadProgressError(t: Throwable) {
        Timber.tag(TAG).e(t, "上传直播间进度")
    }

    private fun logEvaluateSuccess(result: String) {
        Timber.tag(TAG).i("上传老师评价,$result")
    }

    private fun logEvaluateError(t: Throwable) {
        Timber.tag(TAG).e(t, "上传老师评价")
    }


    /**
     * Falls back to an empty user name when no account is set.
     */
    private fun getUserName() = UserInfoManager.getInstance(getApplication()).account.orEmpty()

    private fun productType() = AppProductManager.getInstance(getApplication()).product.productType

    private fun logEnterReport(watch: UploadLiveWatch) {
        Timber.tag(TAG).i("报告进入直播间,$watch")
    }

    private fun logEnterReportError(t: Throwable) {
        Timber.tag(TAG).e(t, "报告进入直播间")
    }

    private fun logLeaveReport(exit: SubmitExit) {
        Timber.tag(TAG).i("报告离开直播间,$exit")
    }

    private fun logLeaveReportError(t: Throwable) {
        Timber.tag(TAG).e(t, "报告离开直播间")
    }

    private fun logSignConfigError(t: Throwable) {
        Timber.tag(TAG).e(t, "获取直播签到时长配置")
    }

    private fun onSignConfigLoaded(
        liveId: String,
        showSignLiveData: MutableLiveData<Int>,
        config: LiveSignConfig
    ) {
        Timber.tag(TAG).i("获取直播签到时长配置,$config")
        // A time of zero or less starts no countdown, and the LiveData stays empty.
        if (config.time.toInt() > 0) {
            performSignCountDown(liveId, config, showSignLiveData)
        }
    }

    /**
     * Waits the configured number of minutes, for example 15 minutes or 900,000 ms, then emits the
     * minute count it waited; in debug mode that count is 1, not the configured value.
     */
    private fun performSignCountDown(
        liveId: String,
        config: LiveSignConfig,
        showSignLiveData: MutableLiveData<Int>
    ) {
        var minutes: Int
        if (EnvUtil.isDebugMode(getApplication())) {
            minutes = 1;
        } else {
            minutes = config.time;
        }
        Timber.tag(TAG).i("将在${minutes}分钟后显示签到框")

        viewModelScope.launch {
            delay(TimeUnit.MINUTES.toMillis(minutes.toLong()))
            showSignLiveData.value = minutes;
        }
    }


    private fun logSignSuccess(map: HashMap<*, *>) {
        Timber.tag(TAG).i("直播签到,$map")
    }

    private fun logSignError(throwable: Throwable) {
        Timber.tag(TAG).e(throwable, "直播签到")
    }
}
