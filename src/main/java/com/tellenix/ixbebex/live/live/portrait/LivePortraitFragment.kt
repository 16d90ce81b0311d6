/*
 * Shows the live room in portrait: onCreate locks the activity to portrait, onCreateView inflates
 * the binding, and onViewCreated makes the window fullscreen with a black status bar before wiring
 * every view in initView. The video and document views handed in by the parent are moved between a
 * large and a small container by updateLayout, which reruns whenever the video/document mode or
 * the living flag changes. Controller, state and error views forward taps to viewModel or
 * liveActivityVm and mirror their LiveData, and the pager below holds the portrait tabs.
 */
package com.tellenix.ixbebex.live.live.portrait

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bokecc.sdk.mobile.live.DWLive
import com.tellenix.ui.Dp
import com.tellenix.view.setRadius2
import com.tellenix.ixbebex.live.databinding.LivePortraitFragmentBinding
import com.tellenix.ixbebex.live.live.LiveDualViewFragment
import com.tellenix.ixbebex.live.live.LivePageNavigation
import com.tellenix.ixbebex.live.live.LiveSettingDialog
import com.tellenix.ixbebex.live.live.RoomErrorView
import com.tellenix.ixbebex.live.live.RoomStateView
import com.tellenix.ixbebex.live.live.VideoDocType
import com.tellenix.ixbebex.live.live.WindowUtils
import com.tellenix.ixbebex.live.live.replaceWith

class LivePortraitFragment(private val liveId: String, videoView: View, docView: View) :
    LiveDualViewFragment(videoView, docView) {

    /**
     * Set in onCreateView and read from onViewCreated on, so any access before view creation
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: LivePortraitFragmentBinding

    private fun initErrorView(view: RoomErrorView) {
        view.eventListener = object : RoomErrorView.EventListener {
            override fun onRetry() {
                viewModel.retryVideo()
            }

            override fun onBack() {
                requireActivity().onBackPressed()
            }
        }

        // The error overlay is visible exactly while playError is true; retrying is left to the
        // view model, which is expected to clear the flag.
        viewModel.playError.observe(viewLifecycleOwner) {
            view.isVisible = it
        }
    }

    private fun initStateView(view: RoomStateView) {
        view.eventListener = object : RoomStateView.OnEventListener {
            override fun onBackClicked() {
                requireActivity().onBackPressed()
            }
        }
        // The state overlay is the inverse of living: hidden during the broadcast, shown before or
        // after it.
        viewModel.living.observe(viewLifecycleOwner) {
            if (it) {
                view.hide()
            } else {
                view.show()
            }
        }

        // Each new config re-registers the subscribe action, so a tap always subscribes with the
        // latest config rather than the first one seen.
        liveActivityVm.liveConfigLiveData.observe(viewLifecycleOwner) { liveConfig ->
            view.setupSubscribe(liveConfig) {
                liveActivityVm.subscribe(liveConfig)
            }
        }

        liveActivityVm.timeRangeLiveData.observe(viewLifecycleOwner) {
            view.updateTimeRange(it)
        }
    }

    private fun initView(binding: LivePortraitFragmentBinding) {
        binding.largeContainer.showLiveLogo(liveId)
        binding.smallContainer.setRadius2(Dp(8f))

        // Both this observer and the living one call updateLayout, because the layout depends on
        // both values; LiveData delivers the current value on observe, so the first layout is
        // applied right away.
        viewModel.videoDocType.observe(viewLifecycleOwner) {
            updateLayout(binding)
        }

        viewModel.living.observe(viewLifecycleOwner) {
            updateLayout(binding)
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            binding.loading.isVisible = it
        }

        initControllerView(binding.controllerView)
        initStateView(binding.roomState)
        initErrorView(binding.roomError)
        initViewPager(binding)
    }

    private fun initViewPager(binding: LivePortraitFragmentBinding) {
        val viewPager = binding.viewPager
        // Set up the ViewPager with the sections adapter.
        viewPager.adapter =
            PortraitPagerAdapter(this, liveId, DWLive.getInstance()?.viewer?.id ?: "0")
        val tabLayout = binding.tabLayout
        TabIndicatorBinder.bind(viewPager, tabLayout)
    }

    /**
     * Missing values fall back to VideoOnly and not living. Example: DocMain while living puts the
     * document large and the video small and visible; the same mode while not living keeps that
     * placement but hides the small container.
     */
    private fun updateLayout(binding: LivePortraitFragmentBinding) {
        val videoDocType = viewModel.videoDocType.value ?: VideoDocType.VideoOnly
        val living = viewModel.living.value ?: false
        when (videoDocType) {
            VideoDocType.VideoOnly -> {
                binding.largeContainer.setChildView(videoView)
                binding.smallContainer.isVisible = false
            }
            VideoDocType.DocMain -> {
                binding.largeContainer.setChildView(docView)
                binding.smallContainer.replaceWith(videoView)
                binding.smallContainer.isVisible = living
            }
            VideoDocType.VideoMain -> {
                binding.largeContainer.setChildView(videoView)
                binding.smallContainer.replaceWith(docView)
                binding.smallContainer.isVisible = living
            }
            VideoDocType.VideoOff -> {
                binding.largeContainer.setChildView(docView)
                binding.smallContainer.isVisible = false
            }
        }
    }

    private fun initControllerView(view: PortraitControllerView) {
        view.eventListener = object : PortraitControllerView.ControllerEventListener {
            override fun onBack() {
                requireActivity().onBackPressed()
            }

            override fun onVideoDocSwitch() {
                viewModel.toggleVideoDoc()
            }

            override fun onVideoSwitch() {
                viewModel.toggleVideoOff()
            }

            override fun onMore() {
                LiveSettingDialog(requireContext(), viewModel).show()
            }

            override fun onFullscreen() {
                // No orientation change happens here; posting Landscape lets the activity handle
                // the navigation.
                liveActivityVm.pageNavigationLiveData.value = LivePageNavigation.Landscape
            }
        }

        viewModel.title.observe(viewLifecycleOwner) {
            view.setTitle(it ?: "")
        }

        viewModel.userCount.observe(viewLifecycleOwner) {
            view.setUserCount(it)
        }

        // The controller is told the current mode so its switch buttons match the layout chosen in
        // updateLayout.
        viewModel.videoDocType.observe(viewLifecycleOwner) {
            view.setVideoDocType(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the view exists, so the portrait layout is inflated in the right
        // orientation.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LivePortraitFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().window.statusBarColor = Color.BLACK
        requireActivity().window.let {
            WindowUtils.setFullscreen(it, true)
            WindowUtils.showSystemUi(it)
        }
        // Runs last, once the binding exists and the window is set up.
        initView(binding)
    }
}
