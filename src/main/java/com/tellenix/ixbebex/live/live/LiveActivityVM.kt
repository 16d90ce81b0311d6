/*
 * Loads a live room's details from the backend API, logs into the DWLive SDK with them, and
 * publishes the results through LiveData for the screen to observe. loadLive runs the steps in
 * order: fetch the detail, log in to get template and viewer info, build a LiveRoomConfig, then
 * switch navigation and page state and start a repeating time check. The config LiveData is
 * shared: onlineCount reads it, and subscribe replaces it with a refreshed copy. onCleared tears
 * down the SDK singleton, and viewModelScope cancellation stops the time-check loop.
 */
package com.tellenix.ixbebex.live.live

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bokecc.sdk.mobile.live.DWLive
import com.bokecc.sdk.mobile.live.DWLiveLoginListener
import com.bokecc.sdk.mobile.live.Exception.DWLiveException
import com.bokecc.sdk.mobile.live.pojo.LoginInfo
import com.bokecc.sdk.mobile.live.pojo.PublishInfo
import com.bokecc.sdk.mobile.live.pojo.RoomInfo
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo
import com.bokecc.sdk.mobile.live.pojo.Viewer
import com.norrato.global.AppProductManager
import com.norrato.global.UserInfoManager
import com.tellenix.contract.util.ToastUtil
import com.tellenix.view.pagestate.PageState
import com.tellenix.ixbebex.live.LiveApi
import com.tellenix.ixbebex.live.LiveApiProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 直播页 ViewModel
 */
class LiveActivityVM(application: Application) : AndroidViewModel(application) {

    val pageStateLiveData = MutableLiveData<PageState>()
    val liveConfigLiveData = MutableLiveData<LiveRoomConfig>()
    val pageNavigationLiveData = MutableLiveData<LivePageNavigation>(LivePageNavigation.Login)
    val timeRangeLiveData = MutableLiveData<LiveTimeRange>()

    /**
     * The API client is created on first access only, so the debug branch of fetchLiveDetail never
     * builds it.
     */
    private val serviceLazy = lazy { LiveApiProvider.createLiveApi() }
    private val liveService: LiveApi
        get() = serviceLazy.value

    /**
     * 直播时间状态
     */
    enum class LiveTimeRange {
        Before,
        InRange,
        After
    }

    /**
     * Holds the single running time-check loop so a new config can cancel the previous one instead
     * of running two loops.
     */
    private var timeCheckJob: Job? = null

    /**
     * 获取直播详情
     */
    private suspend fun fetchLiveDetail(liveId: String): LiveDetailDTO.LiveDetail {
        // debug 模式下返回虚拟详情
        if (liveId == "debug") {
            return LiveDetailDTO.LiveDetail(
                "",
                startTime = 1772741856L,
                endTime = 1772741856L,
                title = "",
                teacher = null,
                teacherImg = null,
                subscribeCount = 0,
                _subscribeState = 0,
                basicUserCount = 99
            )
        }
        // The product type is sent with the id so the backend returns the detail for the current
        // product.
        val productType = AppProductManager.getInstance(getApplication()).product.productType
        val liveBaseDTO = liveService.getLiveDetail(liveId, productType)
        // A response without data or detail becomes an IllegalArgumentException, which loadLive
        // reports through its generic branch as a network error with an empty message.
        return liveBaseDTO.data?.detail ?: throw IllegalArgumentException("")
    }

    /**
     * 使用 LiveDetail 登录直播间，获取模板信息和 viewer 信息
     */
    private suspend fun loginLiveRoom(liveDetail: LiveDetailDTO.LiveDetail): Pair<TemplateInfo, Viewer> {
        // Bridges the SDK's callback login into a suspend call. The coroutine resumes only when
        // onLogin delivers both template and viewer, or when onException delivers a non-null
        // exception. The isActive checks stop a resume after cancellation or after an earlier
        // callback has already resumed it.
        return suspendCancellableCoroutine { continuation ->
            val liveId = liveDetail.userId
            val loginInfo = LoginInfo()
            loginInfo.userId = liveId
            loginInfo.roomId = liveDetail.roomId
            loginInfo.viewerName = UserInfoManager.userInfo.maskedName
            // 使用固定 token
            loginInfo.viewerToken = "123456"
            DWLive.getInstance().startLogin(loginInfo, object : DWLiveLoginListener {
                override fun onLogin(
                    templateInfo: TemplateInfo?,
                    viewer: Viewer?,
                    roomInfo: RoomInfo?,
                    publishInfo: PublishInfo?
                ) {
                    // If either value is null, this callback returns without resuming the
                    // coroutine.
                    templateInfo ?: return
                    viewer ?: return
                    if (continuation.isActive) {
                        continuation.resume(templateInfo to viewer)
                    }
                }

                override fun onException(e: DWLiveException?) {
                    e ?: return
                    Timber.tag(TAG).e(e, "")
                    if (continuation.isActive) {
                        continuation.resumeWithException(e)
                    }
                }
            })
        }
    }

    /**
     * 启动定时检查直播时间是否到点，每30秒检查一次
     */
    private fun startLiveTimeCheck(config: LiveRoomConfig) {
        timeCheckJob?.cancel()
        timeCheckJob = viewModelScope.launch {
            while (true) {
                val now = System.currentTimeMillis()
                // Times are compared in milliseconds, and start and end are stored in seconds. For
                // example, startTime 100 becomes 100000, so at now 99999 the result is Before.
                // Past endTime × 1000 it is After, and otherwise InRange, bounds included.
                timeRangeLiveData.setValue(
                    when {
                        now < config.liveDetail.startTime * 1000L -> LiveTimeRange.Before
                        System.currentTimeMillis() > config.liveDetail.endTime * 1000L -> LiveTimeRange.After
                        else -> LiveTimeRange.InRange
                    }
                )
                // The loop has no exit condition of its own. It stops only when the job is
                // cancelled by a later call or by viewModelScope clearing.
                delay(30 * 1000L)
            }
        }
    }

    /**
     * Reads 0 until a config has been published.
     */
    val onlineCount: Int
        get() = liveConfigLiveData.value?.liveDetail?.onlineCount ?: 0

    override fun onCleared() {
        super.onCleared()
        DWLive.getInstance().onDestroy()
    }

    /**
     * 初始化直播数据
     */
    fun loadLive(liveId: String): LiveData<Boolean> {
        // Each call returns its own LiveData, so a caller sees only the outcome of its own load.
        val loadResult = MutableLiveData<Boolean>()
        viewModelScope.launch {
            pageStateLiveData.setValue(PageState.LoadingState(""))
            try {
                // 1. 获取直播配置
                val liveDetail = fetchLiveDetail(liveId)
                // 2. 使用配置登录直播流
                val (templateInfo, viewer) = loginLiveRoom(liveDetail)
                // 3. 发布最终配置
                val newConfig = LiveRoomConfig(
                    liveId = liveId,
                    detail = liveDetail,
                    enableDoc = templateInfo.hasDoc(),
                    userId = viewer.id,
                    title = liveDetail.title,
                )
                // The config and the success flag are published before the short delay, so
                // observers have the config before navigation switches to Portrait.
                liveConfigLiveData.setValue(newConfig)
                loadResult.setValue(true)
                delay(200L)
                pageNavigationLiveData.setValue(LivePageNavigation.Portrait)
                pageStateLiveData.setValue(PageState.SuccessState)
                startLiveTimeCheck(newConfig)
            } catch (e: DWLiveException) {
                Timber.tag(TAG).e(e, "")
                loadResult.setValue(false)
                pageStateLiveData.setValue(PageState.NetworkErrorState(e.message ?: ""))
            } catch (e: Exception) {
                // 捕获其他可能的异常
                Timber.tag(TAG).e(e, "")
                loadResult.setValue(false)
                pageStateLiveData.setValue(PageState.NetworkErrorState(""))
            }
        }
        return loadResult
    }

    /**
     * 预约直播
     */
    fun subscribe(config: LiveRoomConfig) {
        viewModelScope.launch {
            ToastUtil.show(getApplication(), "")
            try {
                val result = liveService.doSubscribeLive(
                    UserInfoManager.userInfo.username,
                    config.liveRoomId
                )
                result.isSuccess
                // After the subscribe request, the detail is fetched again, and the stored config
                // is replaced with a copy holding the server's latest values.
                val liveDetail = fetchLiveDetail(config.liveRoomId)
                liveConfigLiveData.setValue(config.copy(detail = liveDetail))
                ToastUtil.show(getApplication(), "")
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "")
                ToastUtil.show(getApplication(), "")
            }
        }
    }

    companion object {
        private const val TAG = ""
    }
}
