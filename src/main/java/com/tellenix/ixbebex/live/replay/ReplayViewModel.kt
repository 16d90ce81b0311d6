/*
 * Loads a live session's detail, turns its replays into a numbered list and tracks which replay is
 * current, exposing each through LiveData. Selecting a replay first saves the playback position of
 * the previously current one under a key built from the account and that replay's id, so the order
 * of saving and switching matters. loadReplay logs into the replay room through a callback-based
 * login that is wrapped as a suspend call, then posts the result to loginResult. uploadRecord runs
 * a separate loop that reports watching once a minute for as long as the scope lives.
 */
package com.tellenix.ixbebex.live.replay

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bokecc.sdk.mobile.live.Exception.DWLiveException
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayLoginListener
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo
import com.norrato.global.UserInfoManager
import com.norrato.global.AppProductManager
import com.tellenix.view.pagestate.PageState
import com.tellenix.view.pagestate.loadDataToUpdateState
import com.tellenix.ixbebex.live.LiveApiProvider
import com.tellenix.ixbebex.live.live.LiveDetailDTO
import com.tellenix.ixbebex.live.replay.entity.ReplayInfo
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.TimeUnit

class ReplayViewModel(app: Application) : AndroidViewModel(app) {

    companion object {

        private const val TAG = "回放"
    }

    private val _replayList = MutableLiveData<List<ReplayInfo>>()

    val replayList: MutableLiveData<List<ReplayInfo>>
        get() = _replayList

    private val _loginResult = MutableLiveData<ReplayRoomLoginInfo>()

    val loginResult: MutableLiveData<ReplayRoomLoginInfo>
        get() = _loginResult

    private val _currentReplay = MutableLiveData<ReplayInfo>()

    val currentReplay: MutableLiveData<ReplayInfo>
        get() = _currentReplay

    /**
     * Built on first access; only getLiveDetail uses it, while uploadRecord creates its own API
     * object on each pass.
     */
    private val liveService by lazy {
        LiveApiProvider.createLiveApi()
    }

    private val _pageState = MutableLiveData<PageState>()

    val pageState: MutableLiveData<PageState>
        get() = _pageState

    /**
     * loadReplay adds index 1 here before the room login starts and removes it once the login
     * result has been posted.
     */
    val playerState: SelectionStore = SelectionStore()

    @Throws(IOException::class)
    private suspend fun getLiveDetail(liveId: String): LiveDetailDTO {
        val response = liveService.getLiveDetail(liveId)
        // A response with null data is turned into an IllegalArgumentException, not the
        // IOException declared above.
        return response.data ?: throw IllegalArgumentException("获取直播间信息失败".toString())
    }

    private fun buildRecordKey(): String {
        // Reads currentReplay at call time, so the key follows the selection. For example, account
        // "u1" and replayId "r9" give "record:u1,r9"; with no current replay the id part is the
        // text "null".
        return "record:${UserInfoManager.getInstance(getApplication()).account},${currentReplay.value?.replayId}"
    }

    private fun populateReplays(liveDetail: LiveDetailDTO) {
        val replayList = liveDetail.replays

        if (replayList.isNotEmpty()) {
            // Titles count from one, so index 0 becomes "第1节", while the stored index stays
            // zero-based.
            val replays =
                replayList.mapIndexed { index, replayDTO ->
                    ReplayInfo(
                        index,
                        "第${index + 1}节",
                        replayDTO.roomId,
                        replayDTO.recordId,
                        liveDetail.liveInfo.sdkUserId
                    )
                }

            _replayList.value = replays

            // Auto-selects the first replay; an empty list leaves replayList and currentReplay
            // untouched.
            selectReplay(replays.first())
        }
    }

    /**
     * Suspends until ReplayLoginCallback resumes it. A failed login resumes with a result whose
     * success flag is false instead of throwing.
     */
    private suspend fun requestReplayLogin(replayInfo: ReplayInfo): ReplayRoomLoginInfo =
        suspendCancellableCoroutine { cont ->
            val replayLoginInfo = ReplayLoginInfo()
            replayLoginInfo.userId = replayInfo.sdkUserId
            replayLoginInfo.roomId = replayInfo.roomId
            replayLoginInfo.recordId = replayInfo.replayId
            replayLoginInfo.viewerName = UserInfoManager.getInstance().userInfo.username
            replayLoginInfo.viewerToken = "123456"
            DWLiveReplay.getInstance().startLogin(replayLoginInfo, ReplayLoginCallback(cont))
        }

    /**
     * 如果不同才可以进行选择
     */
    fun selectReplay(replayInfo: ReplayInfo): Boolean {
        val prevReplayInfo = currentReplay.value
        // A null previous selection yields true for any replay whose id is not null.
        val canSelect = replayInfo.replayId != prevReplayInfo?.replayId

        if (canSelect) {
            // @todo 虽然记录了上一个视频的播放进度，如果从处于加载中的视频筛选出另一个视频，是否应该取消加载，不保存播放记录
            savePlaybackRecord(false)

            _currentReplay.value = replayInfo
        }

        return canSelect
    }


    fun getNextReplay(): ReplayInfo? {
        val replays = replayList.value ?: return null

        if (replays.isEmpty()) {
            return null
        }

        val current = currentReplay.value ?: return replays.first()

        // If the current replay is no longer in the list, this is -1, so the first replay is
        // returned. For the last replay, getOrNull returns null.
        val currentIndex = replays.indexOfFirst { current.replayId == it.replayId }

        return replays.getOrNull(currentIndex + 1)
    }

    /**
     * 获取当前回放的播放记录。
     */
    fun getPlaybackRecord(): Long {
        val position = PlaybackRecordStore.getInstance().get(buildRecordKey())
        Timber.tag(TAG).i("获取的${buildRecordKey()}的播放记录---->$position")
        return position
    }


    fun loadData(liveId: String) {
        viewModelScope.loadDataToUpdateState(
            logTag = TAG,
            name = "加载回放详情",
            pageState = _pageState,
            emptyMsg = "暂未生成回放"
        ) {
            // The block returns true when the detail has no replays. populateReplays runs in
            // either case but does nothing for an empty list.
            getLiveDetail(liveId).run {
                replays.also {
                    populateReplays(this)
                }.isEmpty()
            }
        }
    }

    fun loadReplay(replayInfo: ReplayInfo) {
        viewModelScope.launch {
            // Index 1 is held only for the login. If the login suspends forever, it is never
            // removed.
            playerState.addIndex(1)
            val loginResult = requestReplayLogin(replayInfo)
            _loginResult.value = loginResult
            playerState.removeIndex(1)
        }
    }

    fun savePlaybackRecord(isFinished: Boolean) {
        // Both values are read from the shared replay player, which is not tied to a particular
        // ReplayInfo.
        val totalDuration = DWLiveReplay.getInstance().duration
        val currentPosition = DWLiveReplay.getInstance().currentPosition

        if (isFinished) {
            Timber.tag(TAG).i("保存的${buildRecordKey()}的播放记录---->0")

            // A finished replay stores 0 for its key, so getPlaybackRecord will return 0 for it.
            PlaybackRecordStore.getInstance().put(buildRecordKey(), 0L)
        } else {

            // 播放器未初始化时拿不到有效进度，所以要判断
            if (totalDuration > 5L && currentPosition > 5) {
                PlaybackRecordStore.getInstance().put(buildRecordKey(), currentPosition)

                Timber.tag(TAG).i("保存的${buildRecordKey()}的播放记录---->$currentPosition")
            } else {
                Timber.tag(TAG).i("播放器未初始化，无法获取有效进度")
            }
        }
    }


    fun uploadRecord(liveId: String) {
        viewModelScope.launch {
            // 每分钟上传一次观看记录
            while (true) {
                delay(TimeUnit.MINUTES.toMillis(1))
                try {
                    val liveApi = LiveApiProvider.createLiveApi()
                    val productType = AppProductManager.getCurrentProduct().productType

                    val response = liveApi.enterPlaybackLog(liveId, productType)
                    if (response.isSuccess()) {
                        Timber.tag(TAG).i("上传回放观看记录成功")
                    } else {
                        Timber.tag(TAG).w("上传回放观看记录失败")
                    }
                } catch (e: Exception) {
                    Timber.tag(TAG).e(e, "上传回放观看记录失败")
                }
            }
        }
    }


    private class ReplayLoginCallback(private val cont: CancellableContinuation<ReplayRoomLoginInfo>) :
        DWLiveReplayLoginListener() {
        override fun onException(exception: DWLiveException) {
            Timber.tag(TAG).e(exception, "登录失败")
            // Resuming a continuation that is already completed or cancelled would throw, so a
            // callback arriving after cancellation, or a second callback, is ignored.
            if (cont.isActive)
                cont.resume(ReplayRoomLoginInfo(false, null, exception))
        }

        override fun onLogin(templateInfo: TemplateInfo) {
            Timber.tag(TAG).i("登录成功,$templateInfo")
            if (cont.isActive)
                cont.resume(ReplayRoomLoginInfo(true, templateInfo, null))
        }
    }
}
