/*
 * Hosts a course chapter screen with a small-window video player above a pager holding one
 * video-list tab. onCreate inflates the binding, starts a page-view timer, registers view-model
 * observers and asks the view model to load the chapter for the class and chapter ids read from
 * the launching intent. Each chapter emission gives the player its videos, passes the chapter
 * location to the statistics recorder and rebuilds the pager around the same player. The recorder
 * runs only between onResume and onPause, and onDestroy releases the player and then refreshes
 * play progress.
 */
package com.tellenix.ixbebex.course.videochapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.tellenix.statistic.PageViewTimer
import com.tellenix.statistic.StatisticManager
import com.tellenix.ui.activity.BaseActivity
import com.tellenix.view.pagestate.isSuccess
import com.tellenix.view.setupDefaultStyle
import com.tellenix.ixbebex.course.CoursePlayerFactory
import com.tellenix.ixbebex.course.VideoLocation
import com.tellenix.ixbebex.course.databinding.CourseVideoChapterActivityBinding
import com.tellenix.ixbebex.course.record.PlayRecordManager
import com.tellenix.ixbebex.course.videochapter.video.VideoListFragment
import oblelio.android.cvplayer.CVSmallWindowPlayerView
import oblelio.android.cvplayer.IPlayerView
import oblelio.android.cvplayer.CVPlayer

class VideoChapterActivity : BaseActivity(), FragmentListener {
    companion object {
        private const val EXTRA_CLASS_ID = "class_id"
        private const val EXTRA_CHAPTER_ID = "chapter_id"

        /**
         * Either id may be null; the lazy getters below turn a missing extra into an empty string,
         * so the screen still opens and requests data.
         */
        fun start(context: Context, classId: String?, chapterId: String?) {
            val starter = Intent(context, VideoChapterActivity::class.java)
            starter.putExtra(EXTRA_CLASS_ID, classId)
            starter.putExtra(EXTRA_CHAPTER_ID, chapterId)
            context.startActivity(starter)
        }
    }



    /**
     * Only the back action does anything: it closes the screen.
     */
    private val playerListener = object : IPlayerView.PlayerStateListener {
        override fun onBackClick(view: View) {
            finish()
        }

        override fun onFullScreenClick() {

        }

        override fun onVideoInfo(videoId: String, position: Long) {

        }

        override fun onPlayError(): Boolean {
            return false
        }

    }

    private val recorder = VideoStatistics2()
    /**
     * Built on first use, which is attachPlayerView during onCreate, so chapterId is already read
     * from the intent by then.
     */
    private val cvPlayer: CVPlayer by lazy {
        CoursePlayerFactory.createRecordPlayer(this, chapterId, playerListener)
    }

    private val classId: String by lazy {
        intent.getStringExtra(EXTRA_CLASS_ID) ?: ""
    }

    private val chapterId: String by lazy {
        intent.getStringExtra(EXTRA_CHAPTER_ID) ?: ""
    }

    private val viewModel: VideoChapterVM by viewModels()
    private val binding: CourseVideoChapterActivityBinding by lazy {
        CourseVideoChapterActivityBinding.inflate(layoutInflater)
    }

    private fun attachPlayerView() {
        // 添加播放器
        val pvVideo = CVSmallWindowPlayerView(this)
        // Clearing first means repeated calls leave exactly one player view in the container.
        binding.videoContainer.removeAllViews()
        binding.videoContainer.addView(pvVideo)
        cvPlayer.setPlayerView(pvVideo)
    }

    private fun setupViews() {
        attachPlayerView()
        binding.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // The retry action of the page-state view reloads the chapter; the back icon shows only
        // while the state is not success, leaving the player's own back control in use once
        // loaded.
        viewModel.pageStateLiveData.observe(this){
            binding.pageState.showState(it){
                loadChapter()
            }
            binding.ivBack.visibility = if (it.isSuccess()) View.GONE else View.VISIBLE
        }
        // Every emission resets the player's videos and replaces the whole pager adapter.
        viewModel.chapterLiveData.observe(this){
            bindChapter(it)
        }
    }

    private fun loadChapter(){
        viewModel.loadData(classId, chapterId)
    }

    private fun bindLocation(it: VideoLocation) {
    }

    private fun bindChapter(it: VideoChapterBO){
        cvPlayer.setVideos(it.videos)
        recorder.setVideoLocation(it.location)
        bindLocation(it.location)
        setupPager(it)
    }

    private fun setupPager(chapter: VideoChapterBO) {
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.viewPager.adapter = VideoChapterPagerAdapter(
            this,
            listOf(VideoListFragment(cvPlayer,chapter))
        )
        binding.tabLayout.setupDefaultStyle(binding.viewPager, listOf("目录"))
    }

    private fun onPlaybackIdle() {
    }

    private fun startPageTimer() {
        // 页面浏览埋点
        PageViewTimer { duration ->
            val map = HashMap<String, Any>()
            map["xh_id"] = classId
            // Sent as duration divided by 1000; with an integral duration this truncates, e.g.
            // 2500 becomes 2.
            map["xh_duration"] = duration / 1000
            StatisticManager.getInstance().onEvent(this, "xh_lesson_view", map)
        }.attach(this)
    }

    override fun onFragmentSelected(fragment: Fragment){
        supportFragmentManager.beginTransaction().apply {
            // Uses add rather than replace, so each call stacks another fragment in the bottom
            // container.
            add(binding.bottomContainer.id,fragment,null)
        }.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        startPageTimer()
        setupViews()

        // Runs after setupViews, so the player view is attached and observers exist before
        // bindChapter hands videos to the player.
        loadChapter()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released before play progress is refreshed.
        cvPlayer.release()
        PlayRecordManager.refreshPlayProgress()
    }

    override fun onPause() {
        super.onPause()
        // Recording pauses whenever the screen leaves the foreground and resumes in onResume.
        recorder.stopRecord()
    }

    override fun onResume() {
        super.onResume()
        recorder.startRecord()
    }
}
