/*
 * Plays a list of VideoItem entries full screen, starting at a given index. Callers pass the
 * index, a chapter id and the videos through Intent extras. onCreate lays out the views and then
 * builds a player whose kind depends on whether a chapter id is present. onDestroy releases that
 * player and asks PlayRecordManager to refresh play progress.
 */
package com.tellenix.ixbebex.course

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.tellenix.ui.activity.BaseActivity
import com.tellenix.ixbebex.course.databinding.CourseFullscreenVideoActivityBinding
import com.tellenix.ixbebex.course.record.PlayRecordManager
import oblelio.android.cvplayer.IPlayerView
import oblelio.android.cvplayer.CVPlayer

class FullScreenVideoActivity : BaseActivity() {

    companion object {
        private const val EXTRA_INDEX = "index"
        private const val EXTRA_VIDEOS = "videos"
        private const val EXTRA_CHAPTER_ID = "chapter_id"

        /**
         * Plays one video at index 0. A null chapterId becomes an empty string, which later
         * selects the non-recording player.
         */
        @JvmStatic
        fun start(context: Context, chapterId: String?, video: VideoItem) {
            startList(context, 0, chapterId ?: "", listOf(video))
        }

        /**
         * The list is copied into an ArrayList because putExtra needs a Serializable value and
         * List is not declared as one. VideoItem is Serializable, so the copy can travel in the
         * Intent.
         */
        @JvmStatic
        fun startList(
            context: Context,
            index: Int,
            chapterId: String,
            videos: List<VideoItem>,
        ) {
            Intent(context, FullScreenVideoActivity::class.java)
                .putExtra(EXTRA_INDEX, index)
                .putExtra(EXTRA_CHAPTER_ID, chapterId)
                .putExtra(EXTRA_VIDEOS, ArrayList(videos))
                .let(context::startActivity)
        }
    }

    private val binding: CourseFullscreenVideoActivityBinding by lazy {
        CourseFullscreenVideoActivityBinding.inflate(layoutInflater)
    }

    /**
     * Assigned in setupPlayer during onCreate, and onDestroy depends on that assignment having
     * happened.
     */
    private lateinit var player: CVPlayer

    /**
     * Extras are read lazily on first use. A missing index means 0, and a missing chapter id means
     * an empty string.
     */
    private val index by lazy { intent.getIntExtra(EXTRA_INDEX, 0) }
    private val chapterId by lazy { intent.getStringExtra(EXTRA_CHAPTER_ID).orEmpty() }
    /**
     * Falls back to an empty list when the extra is absent or is not an ArrayList. The element
     * type is not checked by the cast.
     */
    private val videos by lazy {
        (intent.getSerializableExtra(EXTRA_VIDEOS) as? ArrayList<VideoItem>).orEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupViews()

        setupPlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
        PlayRecordManager.refreshPlayProgress()
    }

    private fun setupPlayer() {
        // Only the back click does anything, and it closes the activity. The other callbacks do
        // nothing, and the ones returning Boolean return false.
        val playerListener = object : IPlayerView.PlayerStateListener {
            override fun onBackClick(iPlayerView: View?) {
                finish()
            }

            override fun onVideoInfo(recordId: String?, duration: Long) = Unit
            override fun onPlayComplete(): Boolean = false
            override fun onFullScreenClick() = Unit
            override fun onPlayError(): Boolean = false
        }
        // Without a chapter id the player does not record watch progress
        player = if (chapterId.isEmpty()) {
            CoursePlayerFactory.createPlayer(this, playerListener)
        } else {
            CoursePlayerFactory.createRecordPlayer(this, chapterId, playerListener)
        }
        // The view is attached and the list is loaded before play starts at the video at index.
        player.setPlayerView(binding.playerView)
        player.setVideos(videos)
        player.play(index)
    }

    private fun setupViews() {
        binding.closeButton.setOnClickListener { finish() }
        window.navigationBarColor = Color.BLACK
    }
}
