/*
 * Shows a bottom dialog that plays the audition videos with a list of them below the player. The
 * player and the adapter are given the same list, so a tapped row index is passed straight to
 * player.play. The player reports which videoId is playing, and that id goes back to the adapter
 * for highlighting. createContentView must run before initContent because both use binding, and
 * initContent builds the player before the list.
 */
package com.tellenix.ixbebex.course.intro.audition

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.tellenix.ui.dialog.BaseBottomDialog
import com.tellenix.ixbebex.course.databinding.CourseAuditionDialogBinding
import com.tellenix.ixbebex.course.intro.CourseIntroDTO
import com.tellenix.ixbebex.course.CoursePlayerFactory
import oblelio.android.cvplayer.CVPlayer
import oblelio.android.cvplayer.IPlayerView

class AuditionDialog(private val videos: List<CourseIntroDTO.AuditionVideo>) : BaseBottomDialog() {

    private lateinit var binding: CourseAuditionDialogBinding

    /**
     * This is created with the dialog before player is assigned. The lambda reads player only when
     * a row is tapped, which happens after initContent has run.
     */
    private val adapter = AuditionAdapter(onClick = { position ->
        player.play(position)
    })

    private lateinit var player: CVPlayer

    private fun initPlayer() {
        player = CoursePlayerFactory.createPlayer(requireContext(), playerListener)
        player.setPlayerView(binding.playerView)
        player.setVideos(videos)
        // Highlight the list item of the video that is now playing
        player.setOnVideoChangedListener { _, videoId ->
            adapter.setCurrentVideoId(videoId)
        }
        // Starts the first video when the content is set up, and the change listener then marks it
        // in the list.
        player.play(0)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = CourseAuditionDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initContent() {
        initPlayer()
        setupList(binding)
    }

    private fun setupList(binding: CourseAuditionDialogBinding) {
        binding.titleBar.bind("试听", this)
        binding.recyclerView.run {
            adapter = this@AuditionDialog.adapter
            layoutManager = LinearLayoutManager(context)
        }
        adapter.setVideos(videos)
    }


    /**
     * Only the full-screen and back callbacks act, and both close the dialog. The rest return
     * false or do nothing.
     */
    private val playerListener: IPlayerView.PlayerStateListener =
        object : IPlayerView.PlayerStateListener {
            override fun onVideoInfo(title: String?, duration: Long) {

            }

            @Deprecated("Deprecated in Java")
            override fun onFullScreenClick() {
                // 屏幕切换全屏，这里退出
                dismiss()
            }

            override fun onPlayError(): Boolean = false

            @Deprecated("Deprecated in Java")
            override fun onBackClick(v: View?) {
                // 点返回按钮，这里退出
                dismiss()
            }

            override fun onPlayNext(): Boolean = false

            override fun onPlayComplete(): Boolean = false
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is created for each view in initContent, so it is released here together with
        // that view.
        player.release()
    }

}
