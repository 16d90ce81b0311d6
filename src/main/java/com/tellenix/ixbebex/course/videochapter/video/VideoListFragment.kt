/*
 * Shows a chapter's video list driven by a CVPlayer. On view creation it binds the player to the
 * view model, loads the chapter and attaches the adapter. Its LiveData observers then feed the
 * list, highlight and scroll to the selected video, refresh rows on completion or progress, and
 * play the last video when one is given. Tapping a row plays that video directly on the player. A
 * scroll listener checks whether the selected row is still on screen.
 */
package com.tellenix.ixbebex.course.videochapter.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tellenix.ixbebex.course.videochapter.VideoChapterBO
import com.sytatia.escode.databinding.VideoItemListFragmentBinding
import oblelio.android.cvplayer.CVPlayer

class VideoListFragment(private val cvPlayer: CVPlayer, private val content: VideoChapterBO) :
    Fragment() {

    private lateinit var binding: VideoItemListFragmentBinding

    //当前播放的位置索引
    private var currentPosition = 0

    private val viewModel: VideoListViewModel by viewModels()

    private val adapter = VideoListAdapter { position, videoId ->
        cvPlayer.playVideo(videoId)
    }

    fun setLocateButtonVisible(visible: Boolean) {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = VideoItemListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.bindPlayer(cvPlayer)
        viewModel.loadVideoList(content)

        val recyclerview = binding.recyclerview
        // A LinearLayoutManager subclass, so the type check in the scroll listener passes.
        recyclerview.layoutManager = HPLinearLayoutManager(requireContext())
        recyclerview.adapter = adapter

        viewModel.videoListLiveData.observe(viewLifecycleOwner) {
            adapter.setNewData(it)
        }

        viewModel.selectedVideoLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                adapter.highlight(it.index)
                binding.recyclerview.scrollToPosition(it.index)
                currentPosition = it.index
            }
        }

        viewModel.completedLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                adapter.refresh(it.index)
            }
        }

        viewModel.progressLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                adapter.refresh(it.index)
            }
        }

        // When the view model gives a last video, playback starts on it without a tap.
        viewModel.lastVideoLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                cvPlayer.playVideo(it.video.videoId)
            }
        }

        binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val firstItemPosition = layoutManager.findFirstVisibleItemPosition()
                    val lastItemPosition = layoutManager.findLastVisibleItemPosition()
                    // True when the playing row is off screen. For example, with currentPosition
                    // 12 and rows 3..9 visible, the result is true. With no rows shown, both
                    // positions are -1, so any index counts as off screen.
                    val visible =
                        currentPosition !in firstItemPosition..lastItemPosition
                    setLocateButtonVisible(visible)
                }
            }
        })


    }

}
