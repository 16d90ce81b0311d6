/*
 * Plays a recorded live session: it reads a live id from the launching intent, asks the view model
 * to load room data, and builds the player once a successful login result arrives. View model
 * LiveData drives the flow: a successful login creates the controller, video container and video
 * view and starts playback, and a new current replay releases the players and loads that replay.
 * Orientation changes, fullscreen requests and the back key move the video container and video
 * view between the controller, the bottom container and the room overlay, and show or hide system
 * bars. Lifecycle callbacks save the playback record, pause or resume the replay SDK and feed a
 * statistics tracker.
 */
package com.tellenix.ixbebex.live.replay

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.viewpager2.widget.ViewPager2
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay
import com.norrato.global.AppProductManager
import com.norrato.util.StatusBarUtils
import com.tellenix.statistic.PageViewTimer
import com.tellenix.statistic.StatisticHelper
import com.tellenix.ui.activity.BaseActivity
import com.tellenix.video.logo.LiveLogoView
import com.tellenix.view.pagestate.isSuccess
import com.tellenix.view.setupDefaultStyle
import com.tellenix.ixbebex.live.LiveSdkHelper
import com.tellenix.ixbebex.live.databinding.LiveReplyActivityBinding
import com.tellenix.ixbebex.live.replay.chat.ChatFragment
import com.tellenix.ixbebex.live.replay.room.BaseReplayRoomLayout
import com.tellenix.ixbebex.live.replay.room.ReplayRoomLayout
import timber.log.Timber
import video.ReplayVideoView
import appcontext.AppContextHolder
import app.replay.ReplayPagerAdapter

/**
 * 直播回放
 */
class ReplayActivity : BaseActivity() {

    /**
     * The same view model instance is passed to roomView and playerView, so all three share its
     * LiveData.
     */
    private val viewModel: ReplayViewModel by viewModels()

    // 直播数据收集
    private val liveStateTracker: ReplayStatistics by lazy {
        ReplayStatistics()
    }

    // 直播id
    private val liveId: String by lazy {
        // A missing extra becomes an empty id, which is still passed to loadData, uploadRecord,
        // the logo view and the pager adapter.
        intent.getStringExtra(LIVE_ID_EXTRA) ?: ""
    }

    private val binding: LiveReplyActivityBinding by lazy {
        LiveReplyActivityBinding.inflate(layoutInflater)
    }
    // 房间视图
    private val roomView: ReplayRoomLayout by lazy {
        // Creating the room view also creates playerView, because playerView is passed in. The
        // first access is the addView call in initViews.
        ReplayRoomLayout(this, playerView, viewModel)
    }

    // 播放器管理类
    private val playerView: ReplayCoreHandler by lazy {
        // Owns the video container and is shared with the pager adapter and every ReplayVideoView
        // created here.
        ReplayCoreHandler(this, viewModel)
    }

    /**
     * Assigned only in initPlayer. onSwitchClick and attachPlayerToRoot read it, so they need a
     * successful login first, or the lateinit access throws.
     */
    private lateinit var mRoot: View

    private var chatFragment: ChatFragment? = null

    /**
     * Created on each successful login and cleared in releasePlayers. Most callers use a safe
     * call, but attachVideoToPlayer asserts it is non-null.
     */
    private var playerController: ReplayPlayerController? = null

    private var videoView: ReplayVideoView? = null

    /**
     * True when the login's template info reports no document. It picks where the video view and
     * container are attached.
     */
    private var isVideoOnly = false

    /**
     * Each read returns whatever container playerView currently holds.
     */
    private val videoContainer: FrameLayout get() = playerView.videoContainer

    companion object {
        private const val TAG = "回放"

        private const val LIVE_ID_EXTRA = "live_id"

        // 直播 SDK 的初始化
        init {
            // The companion init block runs once, when the class is first loaded, before any
            // instance is created. This means the SDK is set up before the first onCreate.
            LiveSdkHelper.initSdk(AppContextHolder.get() as android.app.Application)
        }

        @JvmStatic
        fun start(context: Context, liveId: String) {
            context.startActivity(Intent(context, ReplayActivity::class.java).putExtra(LIVE_ID_EXTRA, liveId))
        }
    }

    /**
     * The record is saved as unfinished on every pause. Statistics and the SDK pause run only once
     * a login result exists, whether it succeeded or failed.
     */
    override fun onPause() {
        super.onPause()
        // 保存播放记录
        viewModel.savePlaybackRecord(isFinished = false)
        if (viewModel.loginResult.value != null) {
            // 直播统计
            liveStateTracker.stopRecord()
            DWLiveReplay.getInstance().pause()
        }
    }

    override fun onResume() {
        super.onResume()
        liveStateTracker.startRecord()
        // Playback resumes only after a login result has been posted and while the SDK reports it
        // is not playing.
        if (viewModel.loginResult.value != null && !DWLiveReplay.getInstance().isPlaying) {
            playerView.play()
        }
    }

    override fun onDestroy() {
        // Players are released before the core handler, and both before super.onDestroy.
        releasePlayers()
        playerView.release()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, so setupWindow has to run
        // first. Observers are registered before loadRoomInfo so that the results of the load
        // reach them.
        setupWindow()
        // 防止锁屏
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(binding.root)
        initViews()
        initData()
        observeViewModel()
        startPageViewTracking()
        loadRoomInfo()
        // 添加返回键拦截
        onBackPressedDispatcher.addCallback {
            // In landscape, back returns to portrait instead of leaving the screen.
            if (!isPortrait()) {
                resetToPortrait()
            } else {
                finish()
            }
        }
    }

    /*** 初始化页面数据*/
    private fun initData() {
        viewModel.uploadRecord(liveId)
        liveStateTracker.setLessonId(liveId)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape hides the system bars and lets the top area fill the screen. Any other
        // orientation restores the bars and the 16:9 height.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setFullscreenMode(true)
            updateTopHeight(false)
        } else {
            setFullscreenMode(false)
            updateTopHeight(true)
        }
        playerController?.onOrientationChanged(newConfig.orientation)
    }
    private fun loadRoomInfo() {
        viewModel.loadData(liveId)
    }
    private fun selectReplay() {
        // Does nothing while no replay is selected.
        viewModel.currentReplay.value?.let {
            viewModel.loadReplay(it)
        }
    }

    private fun observeViewModel() {
        viewModel.pageState.observe(this) { state ->
            with(binding.pageState) {
                showState(state) {
                    // The retry action of the state view reloads the room info.
                    loadRoomInfo()
                }
            }
            // The back button is visible only while the page state is not a success.
            binding.topBackButton.visibility = if (state.isSuccess()) View.GONE else View.VISIBLE
        }

        // 登录结果
        viewModel.loginResult.observe(this) { result ->
            if (!result.isSuccess) {
                // On failure, the dialog's retry calls selectReplay, not loadRoomInfo.
                showErrorDialog(result.dwLiveException?.localizedMessage ?: "登录失败")
            } else {
                // 登录信息
                val templateInfo = result.templateInfo!!
                // The non-null assertion assumes every successful result carries template info;
                // otherwise this line throws.
                val hasDocument = templateInfo.hasDoc()
                Timber.tag(TAG).d("回放的房间类型--->${if (hasDocument) "带有文档的回放" else "只有视频的回放"}")
                isVideoOnly = !hasDocument
                // initPlayer must run before setupPlayer, because setupPlayer attaches views into
                // the controller that initPlayer creates.
                initPlayer(hasDocument)
                setupPlayer(hasDocument)
                playerView.prepare()
                playerView.play()
            }
        }
        viewModel.currentReplay.observe(this) {record ->
            binding.tvChoose.text = record.title
            // 1. 释放播放器
            this.releasePlayers()
            // 2. 加载数据
            this.selectReplay()
        }

        viewModel.playerState.observeHasSelection(this) {
            binding.loading.visibility = if (it) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
    @SuppressLint("MissingInflatedId", "SourceLockedOrientationActivity")
    private fun initViews() {
        binding.topBackButton.setOnClickListener {
            finish()
        }

        binding.liveLogoView.showLiveLogo(liveId)

        // ViewPager
        setupViewPager()
        // The room overlay sits in the top area, whose size updateTopHeight controls.
        binding.rlReplayTop.addView(roomView)

       binding.tvChoose.setOnClickListener {
            showChooseDialog()
        }
        // Sets the starting height for the current orientation, because onConfigurationChanged
        // runs only when the configuration changes.
        updateTopHeight(isPortrait())
    }

    private fun setupViewPager() {
        // 设置viewPager
        binding.viewPager.adapter = ReplayPagerAdapter(
            this,
            liveId,
            playerView,
        )
        // There is one tab, so the tab layout shows a single chat page.
        val tabNames = listOf("聊天")
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.tabLayout.setupDefaultStyle(binding.viewPager,tabNames )
    }
    private fun setupPlayer(hasDocument: Boolean) {
        // The container is placed first and the video view second, because the view's placement
        // depends on isVideoOnly and on the document flag.
        attachVideoContainer()

        createPlayerView(hasDocument)
    }
    private fun setupWindow() {
        StatusBarUtils.setStatusBarColor(this, Color.BLACK)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportActionBar?.hide()
    }
    @SuppressLint("SourceLockedOrientationActivity")
    private fun initPlayer( hasDocument: Boolean) {
        // The content root is the host that the controller attaches to.
        mRoot = this.window.decorView.findViewById(android.R.id.content)

        playerController = ReplayPlayerController(this)
        bindRoomStatusListener()
        // Both arguments come from the document flag, so they always carry the same value here.
        roomView.setDisplayMode(isVideoOnly, !hasDocument)

        // Reaching the end of the replay saves the record as finished.
        roomView.setCompelteListener {
            viewModel.savePlaybackRecord(true)
        }

        playerController?.setOnSwitchRequested {
            roomView.setSwitchText(true)
        }
    }
    fun isPortrait(): Boolean {
        // Reads the application configuration, and any orientation other than landscape, including
        // undefined, counts as portrait.
        return applicationContext.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
    }

    private fun releasePlayers() {
        // Clearing the bottom container also detaches whatever video view or container was placed
        // there.
        chatFragment?.release()
        chatFragment = null
        playerController?.release()
        playerController = null
        binding.rlVideoContainer.removeAllViews()
    }

    private fun showErrorDialog(message: String) {
        // The dialog cannot be dismissed by tapping outside, so the user must choose retry or
        // finish.
        AlertDialog.Builder(this).setMessage(message).setCancelable(false).setPositiveButton("重试") { _, _ ->
                selectReplay()
            }.setNegativeButton("取消") { _, _ ->
                finish()
            }.show()
    }

    private fun startPageViewTracking() {
        com.tellenix.statistic.PageViewTimer { duration ->
            val attrs =
                StatisticHelper.createParams(AppProductManager.getCurrentProduct().productType)
            attrs["xh_title"] = DWLiveReplay.getInstance().roomInfo?.name ?: ""
            // The duration is converted from milliseconds to whole seconds, so 65432 becomes 65.
            // The title falls back to empty when the SDK has no room info.
            attrs["xh_duration"] = duration / 1000
            StatisticHelper.getInstance()
                .track(this@ReplayActivity, "xh_playback_view", attrs)
        }.attach(this)
    }
    private fun resetToPortrait() {
        // Mirrors onFullScreen: it forces portrait, brings back the bottom layout and shows the
        // bars again.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding.replayPlayBottomLayout.visibility = View.VISIBLE
        setFullscreenMode(false)
    }

    private fun setFullscreenMode(fullscreen: Boolean) {
        if (fullscreen) hideSystemBars() else showSystemBars()
    }
    private fun setWindowFullscreenFlag(window: Window, show: Boolean) {
        window.attributes = window.attributes.apply {
            flags =
                if (!show) flags or WindowManager.LayoutParams.FLAG_FULLSCREEN else flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
        }
    }
    private fun setImmersiveUi(window: Window) {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun hideSystemBars() {
        window.also {
            setWindowFullscreenFlag(it, show = false)
            setImmersiveUi(it)
        }
    }

    private fun showSystemBars() {
        window.also {
            setWindowFullscreenFlag(it, show = true)
            hideSystemUi(it)
        }
    }
    private fun hideSystemUi(window: Window) {
        // Zero clears every system UI flag that setImmersiveUi set.
        window.decorView.systemUiVisibility = 0
    }
    private fun updateTopHeight(isPortrait: Boolean) {
        val layoutParams =
            if (isPortrait) binding.rlReplayTop.layoutParams.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                // The portrait height is 16:9 of the screen width: with a width of 1080, 1080 * 9
                // / 16 = 607 after integer division.
                height = resources.displayMetrics.widthPixels * 9 / 16
            } else binding.rlReplayTop.layoutParams.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
        binding.rlReplayTop.layoutParams = layoutParams
    }
    private fun showChooseDialog() {
        ReplayDialogFragment.newInstance().show(supportFragmentManager, "replay_choose")
    }


    private  fun bindRoomStatusListener() {
        roomView.setReplayRoomStatusListener(object : BaseReplayRoomLayout.ReplayRoomStatusListener() {
            override fun onClose() {
                // Each callback hops to the UI thread before it touches the orientation or views.
                runOnUiThread {
                    if (isPortrait()) finish() else resetToPortrait()
                }
            }

            override fun onFullScreen() {
                runOnUiThread {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    binding.replayPlayBottomLayout.visibility = View.GONE
                    setFullscreenMode(true)
                }
            }

            override fun onDocModeChanged(toFullscreen: Boolean) {
                // Swaps the video view and the container between the controller and the bottom
                // container.
                attachVideoToPlayer(toFullscreen)
            }

            override fun onSwitchClick() {
                val isDocIsShow = roomView.isDocMode()
                // The controller is null before login succeeds and after releasePlayers, so a
                // switch that arrives then is ignored.
                val controller = playerController ?: return
                controller.attachTo(mRoot)
                // 文档模式下切换视频视图，否则切换视频容器
                val switchView: ViewGroup = if (isDocIsShow) videoView!! else videoContainer
                // A view that already has a parent cannot be added elsewhere, so it is detached
                // first.
                if (switchView.parent != null) {
                    (switchView.parent as ViewGroup).removeView(switchView)
                }
                controller.attachVideo(switchView)
            }
        })
    }

    private fun createPlayerView(hasDocument: Boolean ) {
        val view = ReplayVideoView(this, playerView)
        videoView = view

        // In video-only mode the video view goes into the controller; otherwise it replaces
        // whatever is in the bottom container.
        if (isVideoOnly) {
            playerController?.attachVideo(view)
        } else {
            binding.rlVideoContainer.removeAllViews()
            binding.rlVideoContainer.addView(view)
        }

        if (hasDocument) {
            attachPlayerToRoot()
        }
    }

    private fun attachPlayerToRoot() {
        playerController?.attachTo(mRoot)
    }

    private fun attachVideoToPlayer(toFullscreen: Boolean) {
        if (videoContainer.parent != null) {
            (videoContainer.parent as ViewGroup).removeView(videoContainer)
        }
        val video = videoView!!
        if (video.parent != null) {
            (video.parent as ViewGroup).removeView(video)
        }
        // Fullscreen puts the video view into the controller and the container into the bottom
        // area; otherwise the two are reversed.
        val (targetView, container) = if (toFullscreen) {
            video to videoContainer
        } else {
            videoContainer to video
        }
        // Throws if called before login or after releasePlayers, because the controller is null
        // then.
        playerController!!.attachVideo(targetView)
        binding.rlVideoContainer.removeAllViews()
        binding.rlVideoContainer.addView(container)
    }


    private fun attachVideoContainer() {
        val videoParent = videoContainer.parent as? ViewGroup
        videoParent?.removeView(videoContainer)
        // The container goes to the bottom area in video-only mode or while the player is not
        // ready; otherwise it goes into the controller.
        if (isVideoOnly || !playerView.isReady()) {
            binding.rlVideoContainer.removeAllViews()
            binding.rlVideoContainer.addView(videoContainer)
        } else {
            playerController?.attachVideo(videoContainer)
        }
    }
}
