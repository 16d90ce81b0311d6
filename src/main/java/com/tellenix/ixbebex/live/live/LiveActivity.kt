/*
 * Hosts a live room: onCreate inflates the layout, observes navigation and config LiveData,
 * registers room callbacks with the DWLive singleton, then loads the room and starts playback once
 * loading succeeds. Room events from mediaCallback are written into the shared LiveRoomVM, where
 * the portrait, landscape and login fragments read them. When the room reports it is live,
 * startPublish starts recording statistics, and the publishing flag makes the report, sign-in and
 * evaluation setup run once. onStop pauses a playing stream and the next onStart restarts it
 * through startPlayback.
 */
package com.tellenix.ixbebex.live.live

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog

import com.bokecc.sdk.mobile.live.DWLive
import com.bokecc.sdk.mobile.live.Exception.DWLiveException
import com.bokecc.sdk.mobile.live.player.LiveRtmpPlayerCallBack
import com.bokecc.sdk.mobile.live.pojo.ChatMessage
import com.bokecc.sdk.mobile.live.pojo.LiveLineInfo
import com.bokecc.sdk.mobile.live.pojo.LiveQualityInfo
import com.bokecc.sdk.mobile.live.stream.live.rtc.HDMediaView
import com.bokecc.sdk.mobile.live.widget.DocView
import com.bokecc.stream.ali.CCBasePlayer
import com.tellenix.contract.util.AppExecutors
import com.tellenix.ui.activity.BaseActivity
import com.tellenix.ixbebex.live.LiveSdkHelper
import com.tellenix.ixbebex.live.databinding.LiveActivityBinding
import com.tellenix.ixbebex.live.live.landscape.LiveLandscapeFragment
import com.tellenix.ixbebex.live.live.lottery.LotteryController
import com.tellenix.ixbebex.live.live.portrait.LivePortraitFragment
import com.tellenix.ixbebex.live.live.practice.PracticeController
import com.tellenix.ixbebex.live.live.statistics.LiveStatistics
import com.tellenix.ixbebex.live.live.statistics.LiveStatisticsVM
import com.tellenix.ixbebex.live.live.statistics.StatisticsCountDialog
import com.tellenix.ixbebex.live.live.statistics.TeacherEvaluationPopup

import appcontext.AppContextHolder

import timber.log.Timber

import java.util.concurrent.atomic.AtomicBoolean

/**
 * 直播间页面
 */
class LiveActivity : BaseActivity() {

    /**
     * True only between an onStop that paused a playing stream and the onStart that follows it.
     */
    private var resumeOnStart = false

    /**
     * A single DocView is registered with DWLive in setupDwLive and handed to whichever portrait
     * or landscape fragment is shown.
     */
    private val docView: DocView by lazy { DocView(this) }

    private val sharedViewModel: LiveRoomVM by viewModels()

    private val liveActivityVm: LiveActivityVM by viewModels()

    private val dwLive: DWLive by lazy { DWLive.getInstance() }

    private val statisticsViewModel: LiveStatisticsVM by viewModels()

    private val statistics by lazy { LiveStatistics() }

    /**
     * Passed to the portrait and landscape fragments; attachStreamView later calls replaceWith on
     * it with the SDK stream view.
     */
    private val container by lazy {
        FrameLayout(this)
    }

    /**
     * Falls back to an empty string when the intent has no LIVE_ID extra.
     */
    private val liveId: String by lazy {
        intent.getStringExtra(LIVE_ID) ?: ""
    }

    private val binding by lazy {
        LiveActivityBinding.inflate(layoutInflater)
    }

    /**
     * Set by the first startPublish and never reset, so the setup there runs once per activity
     * even if the room reports live again; onPause reads it to decide whether to stop recording.
     */
    private val publishing = AtomicBoolean(false)

    private val lottery by lazy {
        LotteryController(this)
    }


    private val practice by lazy {
        PracticeController(this, binding.practiceSmall)
    }

    private val mediaCallback = object : LiveRoomView {


        /**
         * 当前用户下线的回调
         */
        override fun kickOut() {
            AlertDialog.Builder(this@LiveActivity)
                .setCancelable(false)
                .setMessage("您已下线")
                .setPositiveButton("确定") { _, _ -> finish() }
                .show()
        }

        override fun setAnnouncement(string: String?) {
            sharedViewModel.announcement.let {
                it.value = Announcement(string, false)
            }
        }

        // Adds the SDK's count to liveActivityVm.onlineCount; for example, 40 reported with
        // onlineCount 10 shows 50.
        override fun updateUserCount(numberStudent: Int) {
            sharedViewModel.userCount.let {
                it.value = numberStudent + liveActivityVm.onlineCount
            }
        }

        /**
         * 当前画质支持的画质列表，以及当前直播间设置的画质参数回调
         */
        override fun selectQuality(list: List<LiveQualityInfo>, index: Int) {
            // The list is cleared before refilling so repeated callbacks don't duplicate entries;
            // the index is only stored as pending for the UI to apply.
            sharedViewModel.qualityList.let {
                it.clear()
                it.addAll(list)
            }
            sharedViewModel.pendingQuality = index
        }

        override fun setChatEnabled(enabled: Boolean) {
            sharedViewModel.chatEnabled.value = enabled
        }

        /**
         * 当前直播间视频流回调
         */
        override fun attachStreamView(view: HDMediaView) {
            // Full height, content width and centered, so the video fills the container
            // vertically.
            view.layoutParams =
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER
                )
            container.replaceWith(view)
        }

        /**
         * 当前直播间历史弹幕回调
         */
        override fun appendHistoryMessages(historyChats: List<ChatMessage>) {
            // History replaces whatever the store held rather than adding to it.
            sharedViewModel.chatStore.also {
                it.reset()
                it.addMessages(historyChats)
            }
        }

        /**
         * 直播状态变化；开始直播时显示加载并开始统计
         */
        override fun setStreaming(living: Boolean) {
            sharedViewModel.living.value = living
            // Only the switch to live shows loading and calls startPublish; a false value just
            // updates living.
            if (living) {
                sharedViewModel.loading.value = true
                startPublish()
            }
        }

        /**
         * 收到新的聊天消息
         */
        override fun appendChatMessage(chatMessage: ChatMessage) {
            // Each new message goes to both the chat list and the barrage.
            sharedViewModel.chatStore.addMessages(listOf(chatMessage))
            sharedViewModel.barrageStore.post(chatMessage)
        }

        /**
         * 当前直播间线路信息回调
         */
        override fun updateLines(
            listLineInfo: List<LiveLineInfo>,
            currentLine: Int
        ) {
            sharedViewModel.lineList.clear()
            sharedViewModel.lineList.addAll(listLineInfo)
            sharedViewModel.pendingLine = currentLine
        }
    }


    /**
     * 直播回调
     */
    private val publishCallback = object : LiveRtmpPlayerCallBack {

        // 播放过程中，缓冲回调
        override fun onBufferSpeed(float: Float) {

        }

        // 播放过程中，播放出错回调
        override fun onError(ccPlayerError: CCBasePlayer.CCPlayerError?, dwLiveException: DWLiveException?) {
            Timber.tag("直播间播放器").d(",onError,$ccPlayerError,$dwLiveException")
            // The state update is posted to the main thread, since the player callback gives no
            // thread guarantee.
            AppExecutors.mainThread().execute {
                Timber.tag(TITLE).i("播放器异常:$ccPlayerError,$dwLiveException")
                sharedViewModel.playError.value = true
            }
        }

        // 播放过程中，播放状态回调
        override fun onPlayStateChange(ccPlayerStatus: CCBasePlayer.CCPlayerStatus?) {
            Timber.tag("直播间播放器").d("onPlayStateChange,$ccPlayerStatus")
            // A null status is logged and ignored.
            ccPlayerStatus ?: return
            AppExecutors.mainThread().execute {
                // PLAYING clears both the error and loading flags, buffering start and end toggle
                // loading, and other statuses change nothing.
                when (ccPlayerStatus) {
                    CCBasePlayer.CCPlayerStatus.PLAYING -> {
                        sharedViewModel.playError.value = false
                        sharedViewModel.loading.value = false
                    }
                    CCBasePlayer.CCPlayerStatus.BUFFERRING -> sharedViewModel.loading.value = true
                    CCBasePlayer.CCPlayerStatus.BUFFERRED -> sharedViewModel.loading.value = false
                    else -> {}
                }
            }
        }

        // 播放过程中，播放视频尺寸变化回调
        override fun onVideoSizeChanged(width: Int, height: Int) {
            Timber.tag("直播间播放器").d("onVideoSizeChanged,$width,$height")
        }
    }

    companion object {
        private const val TITLE = "直播间"
        private const val LIVE_ID = "live_id"

        /**
         * Runs once, when the class is first loaded, so the SDK is initialized with the
         * application context before start() or any instance uses DWLive.
         */
        init {
            LiveSdkHelper.initSdk(AppContextHolder.getContext() as android.app.Application)
        }

        @JvmStatic
        fun start(context: Context, liveId: String) {
            Intent(context, LiveActivity::class.java)
                .putExtra(LIVE_ID, liveId)
                .let { context.startActivity(it) }
        }
    }

    /**
     * 配置文档显示并注册直播回调
     */
    private fun setupDwLive() {
        // Sets a black document background and normal mode, then registers one listener that
        // forwards room events to mediaCallback, the lottery and the practice controllers.
        DWLive.getInstance().apply {
            changeDocBackgroundColor("#000000")
            changeDocModeType(DWLive.DocModeType.NORMAL_MODE)
        }.setDWLivePlayParams(LiveRoomEventListener(mediaCallback, lottery, practice), this, docView)
    }

    private fun observeStatisticsCount() {
        // Skips the sign-in flow when a watch is already recorded for this live id; otherwise each
        // sign time emitted opens a count dialog whose action calls liveSign.
        if (statisticsViewModel.isWatchRecorded(liveId)) {
            return
        }
        statisticsViewModel.loadSignTime(liveId).observe(this) {
            StatisticsCountDialog(this) {
                statisticsViewModel.liveSign(liveId)
            }.show(it.toString())
        }
    }

    private fun observeTeacherEvaluator() {
        // Needs the room config to be loaded already; returns without scheduling when it is null
        // or this live id was already evaluated.
        val config = liveActivityVm.liveConfigLiveData.value ?: return
        if (statisticsViewModel.isEvaluated(liveId)) {
            return
        }
        // When the countdown emits, the evaluator button appears; tapping it hides the button and
        // opens the evaluation popup.
        statisticsViewModel.startTeacherEvaluateCountDown(config).observe(this) {
            binding.teacherEvaluator.visibility = View.VISIBLE
            binding.teacherEvaluator.setOnClickListener {
                binding.teacherEvaluator.visibility = View.GONE
                showDetailPopup(config)
            }
        }
    }

    private fun initView(binding: LiveActivityBinding) {
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        liveActivityVm.pageNavigationLiveData.observe(this) { navigation ->
            navigation ?: return@observe
            val target = when (navigation) {
                LivePageNavigation.Login -> LiveLoginFragment { loadLiveInfo() }
                LivePageNavigation.Portrait -> LivePortraitFragment(liveId, container, docView)
                LivePageNavigation.Landscape -> LiveLandscapeFragment(liveId, container, docView)
            }

            supportFragmentManager.beginTransaction()
                .replace(binding.fragmentContainer.id, target)
                .commit()
        }
        liveActivityVm.liveConfigLiveData.observe(this) { config ->
            sharedViewModel.title.value = config.roomTitle
            // Rooms with documents enabled use DocMain, all others VideoOnly.
            sharedViewModel.videoDocType.value =
                if (config.isDocEnabled) VideoDocType.DocMain else VideoDocType.VideoOnly
        }
    }

    private fun loadLiveInfo() {
        statistics.setLessonId(liveId)
        // Playback starts only on a true result; false leaves the room idle.
        liveActivityVm.loadLive(liveId).observe(this) { ok ->
            if (ok) {
                startPlayback()
            }
        }
    }

    private fun startPublish() {
        // Recording restarts on every live transition, before the guard, while the report setup
        // below runs only once.
        statistics.startRecord()
        if (!publishing.compareAndSet(false, true)) {
            return
        }
        statisticsViewModel.startWatchReport(liveId)
        observeStatisticsCount()
        observeTeacherEvaluator()
    }

    private fun showDetailPopup(config: LiveRoomConfig) {
        val popup = TeacherEvaluationPopup(this)
        config.liveDetail.apply {
            popup.setTeacher(teacher, teacherAvatar)
        }
        popup.setOnEvaluateListener {
            statisticsViewModel.uploadTeacherEvaluate(it, liveId)
        }
        popup.showAt(binding.root)
    }

    private fun startPlayback() {
        // The listener is set before start so the first player status changes reach
        // publishCallback.
        dwLive.setPublishStreamListener(publishCallback)
        dwLive.start(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers and the SDK listener are in place before loadLiveInfo, so results of loading
        // have somewhere to go.
        setContentView(binding.root)
        initView(binding)
        setupDwLive()
        loadLiveInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        lottery.release()
        practice.release()
    }

    override fun onPause() {
        super.onPause()
        // Only once streaming has begun does pausing stop recording and report leaving the room;
        // publishing itself stays true.
        if (publishing.get()) {
            statistics.stopRecord()
            statisticsViewModel.exitLiveRoom()
        }
    }

    override fun onStart() {
        super.onStart()
        if (resumeOnStart) {
            resumeOnStart = false
            startPlayback()
        }
    }

    override fun onStop() {
        super.onStop()
        // A stream that is not playing is left alone and resumeOnStart stays false.
        if (dwLive.getPlayStatus() == DWLive.PlayStatus.PLAYING) {
            dwLive.pause()
            // This flag is cleared by the next onStart, which calls startPlayback once for this
            // stop.
            resumeOnStart = true
        }
    }
}
