/*
 * Runs the replay screen. onCreate reads the route extras, builds a ReplayViewModel from
 * platformLiveId, and observes three LiveData results. The template result chooses between a
 * video-only replay and a replay with documents, and then builds the room and player views. A
 * chosen replay or the replay list triggers loadReplay and sets the tvChoose title. The video view
 * and the audio view move between rlVideoContainer and the ReplayRoomController's content as
 * layout, swap and orientation events arrive. Their nullable fields are released on a replay
 * change and in onDestroy. ReplayManager's singleton player supplies the video sizes.
 */
package com.tellenix.bokecc_live_new.reply

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay
import com.tellenix.bokecc_live_new.databinding.ActivityLiveReplyBinding
import com.tellenix.bokecc_live_new.reply.chat.ChatView
import com.tellenix.bokecc_live_new.reply.room.ReplayRoomLayout2
import com.tellenix.bokecc_live_new.reply.video.ReplayVideoView
import com.norrato.util.StatusBarUtils
import com.tellenix.bokecc_live_new.reply.ReplayRoomController
import com.tellenix.bokecc_live_new.reply.TabTitleView
import com.tellenix.statistic.PageViewTimer
import com.tellenix.statistic.StatisticManager
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import timber.log.Timber
import widget.AudioView

/**
 * 直播回放页面
 */
@Route(path = "/bokecc_live_new/live_reply", name = "直播回放")
class LiveReplyActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "直播回放页面-->"

        fun launch(context: Context, liveId: String, replayId: String, productType: String,platformLiveId:String) {
            ARouter.getInstance().build("/bokecc_live_new/live_reply")
                .withString("cc_id", "YOUR_CC_USER_ID")
                .withString("live_id", liveId)
                .withString("replay_id", replayId)
                .withString("nick_name", "直播回放")
                .withString("password", "YOUR_VIEW_PASSWORD")
                .withString("product_type", productType)
                .withString("everstar_id", platformLiveId)
                .navigation()
        }
    }

    /**
     * Inflated on first access, which is setContentView in onCreate; every later access reuses
     * that same binding.
     */
    private val binding by lazy { ActivityLiveReplyBinding.inflate(layoutInflater) }
    /**
     * getCount returns this list's size, so the navigator shows one tab, and getTitleView uses its
     * index to pick the text.
     */
    private val tabTitles = listOf("聊天")
    /**
     * Must be assigned before readIntentExtras runs, because that method calls setReplayId and
     * loadInfo on it.
     */
    private lateinit var viewModel: ReplayViewModel
    /**
     * Created only from the template callback and set back to null by releaseResources, so callers
     * use ?. or !!.
     */
    private var replayVideoView: ReplayVideoView? = null
    private var chatView: ChatView? = null
    private var replayRoomController: ReplayRoomController? = null
    /**
     * Created in setupPlayer. Unlike the three fields above, releaseResources does not set it to
     * null.
     */
    var audioView: AudioView? = null
    /**
     * Set from the template type. It is false only for types "4" and "5"; for any other type it is
     * true.
     */
    private var isPortraitReplay = false
    /**
     * Assigned in setupReplayRoom and read by onVideoLayoutChanged; reading it before assignment
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mRoot: View

    @JvmField
    @Autowired(name = "product_type", desc = "cc的id", required = true)
    var productType: String = ""

    @JvmField
    @Autowired(name = "cc_id", desc = "cc的id", required = true)
    var ccId: String = ""

    @JvmField
    @Autowired(name = "live_id", desc = "直播间ID", required = true)
    var liveId: String = ""

    @JvmField
    @Autowired(name = "replay_id", desc = "回放id", required = true)
    var replayId: String = ""

    @JvmField
    @Autowired(name = "nick_name", desc = "用户昵称", required = true)
    var userNickName: String = ""

    @JvmField
    @Autowired(name = "password", desc = "用户观看密码", required = true)
    var userPassword: String = ""
    @JvmField
    @Autowired(name = "everstar_id", desc = "示例直播id", required = true)
    var platformLiveId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before setContentView, because Android throws if requestWindowFeature is called
        // after content has been added.
        setupWindow()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(binding.root)

        // Read here, ahead of readIntentExtras, because the ViewModel factory needs it; a missing
        // extra becomes "".
        platformLiveId = intent.getStringExtra("everstar_id") ?: ""
        // 初始化 ViewModel
        viewModel = ViewModelProvider(this,ReplayViewModel.Factory(this.application,platformLiveId)).get(ReplayViewModel::class.java)
        // Requires viewModel, which is assigned on the line above.
        readIntentExtras()
        observeViewModel()
        // Started once per onCreate; the event is reported through the callback passed in
        // startPageViewTimer.
        startPageViewTimer()

    }

    private fun setupWindow() {
        // 设置状态栏颜色
        StatusBarUtils.setStatusBarColor(this, Color.BLACK)
        // 隐藏系统的actionBar
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportActionBar?.hide()
    }

    /**
     * Fallbacks differ by key: missing ids become "", while cc_id, nick_name and password fall
     * back to fixed literals.
     */
    private fun readIntentExtras() {
        liveId = intent.getStringExtra("live_id") ?: ""
        productType = intent.getStringExtra("product_type") ?: ""
        ccId = intent.getStringExtra("cc_id") ?: "YOUR_CC_USER_ID"
        replayId = intent.getStringExtra("replay_id") ?: ""
        userNickName = intent.getStringExtra("nick_name") ?: "用户昵称"
        userPassword = intent.getStringExtra("password") ?: "YOUR_VIEW_PASSWORD"

        // 传递replayId给ViewModel
        viewModel.setReplayId(replayId)
        // The results of this call are delivered through LiveData. LiveData passes its latest
        // value to observers registered later, once the activity is started, so registering in
        // observeViewModel after this call loses nothing.
        viewModel.loadInfo()

        initViews()
    }

    private fun initViews() {
        setupTabs()
        // Opens the replay picker; the picker's choice is expected to come back through
        // replayInfoState.
        binding.tvChoose.setOnClickListener { showChooseDialog() }
    }

    private fun observeViewModel() {
        // 观察模板信息状态
        viewModel.templateState().observe(this) { templateResult ->
            when {
                templateResult.isSuccess -> {
                    // A successful result must carry templateInfo, because !! throws on null.
                    val templateInfo = templateResult.templateInfo!!
                    // For example, type "4" gives false, so both setup calls below receive true;
                    // type "1" gives true, so both receive false.
                    isPortraitReplay = !(templateInfo.type == "4" || templateInfo.type == "5")
                    val videoLogTAG = TAG
                    val message = "回放的房间类型--->${if (isPortraitReplay) "只有视频的回放" else "带有文档的回放"}"
                    Timber.tag(videoLogTAG).d(message)
                    // setupReplayRoom must come first. It assigns mRoot and the controller, and
                    // setupPlayer attaches views to both.
                    setupReplayRoom(!isPortraitReplay)
                    setupPlayer(!isPortraitReplay)
                }

                else -> {
                    // Any result that is not a success must carry an exception; the message
                    // becomes the text of the retry dialog.
                    val e = templateResult.exception!!
                    showErrorDialog(e.localizedMessage)
                }
            }
        }

        // 观察回放信息状态
        viewModel.replayInfoState().observe(this) { replayInfo ->
            viewModel.stopPlayer()

            // 释放资源
            releaseResources()

            // Runs only after the player has stopped and the views are released. It loads the
            // chosen item's replayId, not the replayId extra.
            viewModel.loadReplay(ccId, liveId, replayInfo.replayId, userNickName, userPassword)
            binding.tvChoose.text = replayInfo.title
        }

        // 观察回放列表状态
        viewModel.replayListState().observe(this) { replayList ->
            replayList.getOrNull(0)?.let { viewModel.loadReplay(ccId, liveId, it.replayId, userNickName, userPassword) }
            // An empty list loads nothing, and the title falls back to the fixed literal.
            binding.tvChoose.text = replayList.getOrNull(0)?.title ?: "第1节"
        }
    }

    // 加载失败时提示重试或退出
    private fun showErrorDialog(message: String) {
        // The dialog cannot be cancelled by touch or Back, so only retry or cancel closes it.
        // Retry reloads using the replayId from the Intent, and cancel finishes the activity.
        AlertDialog.Builder(this)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton("重试") { _, _ ->
                viewModel.loadReplay(ccId, liveId, replayId, userNickName, userPassword)
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> finish() }
            .show()
    }


    /**
     * hasRoom is the negation of isPortraitReplay. A replay with documents therefore calls
     * setupRoom(false, false), and a video-only replay calls setupRoom(true, true).
     */
    private fun setupReplayRoom(hasRoom: Boolean) {
        mRoot = window.decorView.findViewById(android.R.id.content)
        // A new controller is created on each call and replaces the previous reference.
        replayRoomController = ReplayRoomController(this)
        setupRoomListener()

        // 设置录制Key
        binding.replayRoomLayout.setRecordKey(viewModel.getRecordKey())
        binding.replayRoomLayout.setupRoom(isPortraitReplay, !hasRoom)

        // 设置重试监听器
        binding.replayRoomLayout.setOnRetryListener(this) {
            // The retry handler restarts playback from position 0 rather than reloading.
            viewModel.seekTo(0)
        }

        // 设置顶部布局大小
        setTopLayoutSize(isPortrait)

        // 设置布局变化监听器
        replayRoomController?.setOnLayoutChangedListener {
            binding.replayRoomLayout.setSwitchText(true)
        }

        // Clears any listener previously set on ReplayManager.
        ReplayManager.getInstance().setListener(null)
    }

    private fun setupRoomListener() {
        binding.replayRoomLayout.setReplayRoomStatusListener(object : ReplayRoomLayout2.ReplayRoomStatusListener {
            // Forces landscape, hides the bottom layout, and sets the fullscreen window and system
            // UI flags on the UI thread.
            override fun onEnterFullscreen() {
                runOnUiThread {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    binding.replayPlayBottomLayout.visibility = View.GONE
                    setFullscreenLayout(true)
                }
            }

            // If only video is on, the audio view goes into the controller's content; otherwise
            // the video view does. Each view is first removed from its current parent, because
            // addView throws IllegalStateException for a view that already has one. The video is
            // then resized from the player's current dimensions.
            override fun onVideoLayoutChanged() {
                val isVideoOn = binding.replayRoomLayout.isOnlyVideoOn
                if (isVideoOn) {
                    replayRoomController!!.attachRoot(mRoot)
                    val playerContainer = audioView!!
                    if (playerContainer.parent != null) {
                        (playerContainer.parent as ViewGroup).removeView(playerContainer)
                    }
                    replayRoomController!!.attachContent(audioView!!)
                } else {
                    replayRoomController!!.attachRoot(mRoot)
                    val playerContainer = replayVideoView!!
                    if (playerContainer.parent != null) {
                        (playerContainer.parent as ViewGroup).removeView(playerContainer)
                    }
                    replayRoomController!!.attachContent(replayVideoView!!)
                }
                val player = ReplayManager.getInstance().player
                replayVideoView?.updateVideoSize(player.videoWidth, player.videoHeight)
            }

            // Moves the views and then resizes the video, because its container changes.
            override fun onVideoContainerSwapped(isSwapped: Boolean) {
                swapVideoContainer(isSwapped)
                val player = ReplayManager.getInstance().player
                replayVideoView?.updateVideoSize(player.videoWidth, player.videoHeight)
            }

            // In portrait, Back finishes the activity; in landscape it rotates to portrait
            // instead.
            override fun onBackClick() {
                runOnUiThread {
                    if (isPortrait) {
                        finish()
                    } else {
                        switchToPortrait()
                    }
                }
            }
        })
    }

    // 交换视频视图与音频视图所在的容器
    private fun swapVideoContainer(isSwapped: Boolean) {
        // Both views are detached before being re-added, so neither ends up with two parents. When
        // swapped, the audio view goes into the controller and the video view into
        // rlVideoContainer; when not swapped, the reverse.
        val videoView = replayVideoView!!
        if (videoView.parent != null) {
            (videoView.parent as ViewGroup).removeView(replayVideoView)
        }
        val otherView = audioView!!
        if (otherView.parent != null) {
            (otherView.parent as ViewGroup).removeView(audioView)
        }
        if (isSwapped) {
            replayRoomController!!.attachContent(audioView)
            binding.rlVideoContainer.addView(replayVideoView)
        } else {
            replayRoomController!!.attachContent(replayVideoView)
            binding.rlVideoContainer.addView(audioView)
        }
    }

    /**
     * For a video-only replay, or when ReplayManager reports no document, the video goes into
     * rlVideoContainer; otherwise it goes into the controller.
     */
    private fun createVideoView() {
        // 设置播放器
        replayVideoView = ReplayVideoView(this)
        if (isPortraitReplay || !ReplayManager.getInstance().hasDocument()) {
            binding.rlVideoContainer.addView(replayVideoView)
        } else {
            replayRoomController?.attachContent(replayVideoView)
        }
    }

    private fun setupPlayer(hasRoom: Boolean) {
        if (ReplayManager.getInstance() == null) {
            return
        }
        createVideoView()
        // The audio view takes whichever container the video view did not. For a video-only replay
        // the video goes into rlVideoContainer and the audio into the controller.
        audioView = AudioView(this)
        // 添加音频视图
        if (isPortraitReplay) {
            replayRoomController?.attachContent(audioView)
        } else {
            binding.rlVideoContainer.addView(audioView)
        }

        // The controller is attached to the content root only for a replay with documents.
        if (hasRoom) {
            replayRoomController?.attachRoot(mRoot)
        }
    }

    private fun setupTabs() {
        val viewPager2 = binding.viewPager
        // The pager adapter is given platformLiveId, read in onCreate before this runs.
        viewPager2.adapter = ReplayPagerAdapter(this,platformLiveId)
        viewPager2.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        val magicIndicator = binding.tabLayout
        val commonNavigator = CommonNavigator(this).apply {
            isFollowTouch = false
            isEnablePivotScroll = false
            isSmoothScroll = false
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int = tabTitles.size

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val simplePagerTitleView = TabTitleView(
                        this@LiveReplyActivity,
                        20f,
                        18f,
                        false
                    )
                    simplePagerTitleView.text = tabTitles[index]
                    simplePagerTitleView.normalColor = Color.parseColor("#7A7A7A")
                    simplePagerTitleView.selectedColor = Color.parseColor("#202020")
                    // Tapping a title selects the page with the same index.
                    simplePagerTitleView.setOnClickListener {
                        binding.viewPager.currentItem = index
                    }
                    return simplePagerTitleView
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = LinePagerIndicator(context)
                    indicator.mode = LinePagerIndicator.MODE_EXACTLY
                    // Dimensions are in dp. At density 3.0, dip2px gives 12 px for the height, 48
                    // px for the width and 6 px for the radius.
                    indicator.lineHeight = UIUtil.dip2px(this@LiveReplyActivity, 4.0).toFloat()
                    indicator.lineWidth = UIUtil.dip2px(this@LiveReplyActivity, 16.0).toFloat()
                    indicator.roundRadius = UIUtil.dip2px(this@LiveReplyActivity, 2.0).toFloat()
                    indicator.startInterpolator = AccelerateInterpolator()
                    indicator.endInterpolator = DecelerateInterpolator(2.0f)
                    indicator.setColors(Color.parseColor("#7250FF"))
                    return indicator
                }
            }
        }
        magicIndicator.navigator = commonNavigator
        // The pager has no built-in link to MagicIndicator, so its callbacks are forwarded by
        // hand.
        bindPagerToIndicator(magicIndicator, viewPager2)
    }

    private fun setTopLayoutSize(isPortrait: Boolean) {
        val layoutParams = if (isPortrait) {
            binding.rlReplayTop.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // Integer division runs before the multiply. For a width of 1080, 1080 / 16 = 67
                // and 67 × 9 = 603, slightly under the exact 16:9 value of 607.5.
                height = resources.displayMetrics.widthPixels / 16 * 9
            }
        } else {
            binding.rlReplayTop.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        binding.rlReplayTop.layoutParams = layoutParams
    }


    private fun showChooseDialog() {
        val dialog = ReplayChooseDialog.newInstance()
        // The tag "replay_choose" identifies this dialog fragment in supportFragmentManager.
        dialog.show(supportFragmentManager, "replay_choose")
    }

    private fun setFullscreenLayout(isFullscreen: Boolean) {
        if (isFullscreen) {
            enterFullscreen()
        } else {
            exitFullscreen()
        }
    }

    private fun enterFullscreen() {
        setFullscreenFlag(true)
        setImmersiveSystemUi()
    }

    private fun exitFullscreen() {
        setFullscreenFlag(false)
        clearSystemUiFlags()
    }

    // 切换到竖屏模式
    private fun switchToPortrait() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding.replayPlayBottomLayout.visibility = View.VISIBLE
        setFullscreenLayout(false)
    }

    // 判断是否为竖屏
    val isPortrait: Boolean
        get() = applicationContext.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE

    // 处理返回按钮
    override fun onBackPressed() {
        // Anything other than landscape counts as portrait. In landscape, Back rotates to portrait
        // instead of leaving.
        if (!isPortrait) {
            switchToPortrait()
            return
        }
        super.onBackPressed()
    }

    // 配置变化处理
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // 更新视频尺寸
        val player = ReplayManager.getInstance().player
        // Refreshes the video size from the player before the layout switches.
        replayVideoView?.updateVideoSize(player.videoWidth, player.videoHeight)

        // Landscape turns on fullscreen flags and lets the top area fill the screen; any other
        // orientation clears the flags and restores the 16:9 height.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setFullscreenLayout(true)
            setTopLayoutSize(false)
        } else {
            setFullscreenLayout(false)
            setTopLayoutSize(true)
        }
        // The controller is told about the new orientation last, after this activity's own layout
        // updates.
        replayRoomController?.onOrientationChanged(newConfig.orientation)
    }

    private fun setFullscreenFlag(enable: Boolean) {
        val attrs = window.attributes
        if (enable) {
            // OR sets the flag and AND with its inverse clears it; writing attrs back to
            // window.attributes applies the change.
            attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
        } else {
            attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
        }
        window.attributes = attrs
    }

    private fun setImmersiveSystemUi() {
        // API 19 and later also get the immersive flags, so the hidden bars come back only on a
        // swipe.
        window.decorView.systemUiVisibility = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }else{
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN
        }
    }

    private fun clearSystemUiFlags() {
        // Setting 0 clears every system UI flag, including any set outside setImmersiveSystemUi.
        window.decorView.systemUiVisibility = 0
    }

    /**
     * Scroll state and selection go to binding.tabLayout and scroll offsets go to indicator; both
     * are the same view, because setupTabs passes binding.tabLayout.
     */
    private fun bindPagerToIndicator(indicator: MagicIndicator, pager: ViewPager2) {
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                binding.tabLayout.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.tabLayout.onPageSelected(position)
            }
        })
    }

    /**
     * Each object is released before its field is set to null. removeAllViews then detaches
     * whatever is left in rlVideoContainer, including the audio view.
     */
    private fun releaseResources() {
        // 释放聊天视图
        chatView?.release()
        chatView = null

        // 释放视频视图
        replayVideoView?.release()
        replayVideoView = null

        // 释放房间控制器
        replayRoomController?.release()
        replayRoomController = null

        // 移除视频容器中的视图
        binding.rlVideoContainer.removeAllViews()
    }

    private fun startPageViewTimer() {
        val pageViewTimer = PageViewTimer { duration ->
            val map = StatisticManager.commonParams(productType)
            // The room name may be null when DWLiveReplay has no room info.
            map["xh_title"] = DWLiveReplay.getInstance().roomInfo?.name
            // The reported duration is the callback's value divided by 1000.
            map["xh_duration"] = duration / 1000
            StatisticManager.getInstance().reportEvent(this, "xh_playback_view", map)
        }
        pageViewTimer.start(this)

    }


    override fun onResume() {
        super.onResume()
        // 恢复播放
        replayVideoView?.resume()
    }

    override fun onPause() {
        super.onPause()
        // 暂停播放
        replayVideoView?.pause()
        // 停止播放器
        viewModel.stopPlayer()
    }

    /**
     * The views are released before ReplayManager, and super.onDestroy runs last.
     */
    override fun onDestroy() {
        // 释放播放器资源
        releaseResources()

        // 释放播放管理器
        ReplayManager.getInstance().release()

        super.onDestroy()
    }
}
