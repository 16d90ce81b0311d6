/*
 * Hosts the landscape live-room screen: it requests sensor landscape orientation, goes fullscreen,
 * and wires the video and document views and the barrage, controller, state, error and loading
 * overlays to LiveData in viewModel and liveActivityVm. All layout, visibility and controller
 * state comes from observers that initView registers in onViewCreated, so they follow
 * viewLifecycleOwner. Incoming chat messages go from barrageStore through a barrageType filter
 * into BarragePlayer. Back presses switch navigation to the portrait page instead of closing the
 * activity.
 */
package com.tellenix.ixbebex.live.live.landscape

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import com.bokecc.sdk.mobile.live.DWLive
import com.bokecc.sdk.mobile.live.pojo.ChatMessage
import com.tellenix.contract.util.ToastUtil
import com.tellenix.ui.Dp
import com.tellenix.view.setRadius2
import com.tellenix.ixbebex.live.databinding.LiveLandscapeFragmentBinding
import com.tellenix.ixbebex.live.live.Announcement
import com.tellenix.ixbebex.live.live.AnnoDialog
import com.tellenix.ixbebex.live.live.BarrageType
import com.tellenix.ixbebex.live.live.LiveDualViewFragment
import com.tellenix.ixbebex.live.live.LiveHelpFragment
import com.tellenix.ixbebex.live.live.LiveHelpView
import com.tellenix.ixbebex.live.live.LivePageNavigation
import com.tellenix.ixbebex.live.live.LiveSettingDialog
import com.tellenix.ixbebex.live.live.RoomErrorView
import com.tellenix.ixbebex.live.live.RoomStateView
import com.tellenix.ixbebex.live.live.VideoDocType
import com.tellenix.ixbebex.live.live.WindowUtils
import com.tellenix.ixbebex.live.live.replaceWith
import com.tellenix.ixbebex.live.live.landscape.barrage.BarragePlayer
import timber.log.Timber
import java.util.Locale

class LiveLandscapeFragment(
    private val liveId: String,
    videoView: View,
    docView: View
) : LiveDualViewFragment(videoView, docView) {

    /**
     * Created on first use in initBarrage and kept for the fragment instance, so each newly
     * created view attaches the same player again.
     */
    private val barrageController: BarragePlayer by lazy {
        BarragePlayer()
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: LiveLandscapeFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested in onCreate so the rotation starts before the view is built.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LiveLandscapeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowUtils.setFullscreen(requireActivity().window, false)
        WindowUtils.hideSystemUi(requireActivity().window)
        initView(binding)

        // Bound to viewLifecycleOwner, so it is removed with the view. While enabled it takes
        // every back press, including the controller's and error view's onBackPressed calls.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                liveActivityVm.pageNavigationLiveData.value = LivePageNavigation.Portrait
            }
        })
    }

    /**
     * Both the videoDocType and living observers call this, so a change in either re-applies the
     * whole layout. A null docType counts as VideoOnly. Example: DocMain while not living puts the
     * document in the large container and moves the video into the small one, but the small
     * container stays hidden until living becomes true.
     */
    private fun updateVideoDocLayout(binding: LiveLandscapeFragmentBinding) {
        val docType = viewModel.videoDocType.value ?: VideoDocType.VideoOnly
        val living = viewModel.living.value ?: false
        val smallContainer = binding.smallContainer
        when (docType) {
            VideoDocType.VideoOnly -> {
                binding.largeContainer.setChildView(videoView)
                smallContainer.visibility = View.GONE
            }
            VideoDocType.DocMain -> {
                binding.largeContainer.setChildView(docView)
                smallContainer.replaceWith(videoView)
                smallContainer.visibility = if (living) View.VISIBLE else View.GONE
            }
            VideoDocType.VideoOff -> {
                binding.largeContainer.setChildView(docView)
                smallContainer.visibility = View.GONE
            }
            VideoDocType.VideoMain -> {
                binding.largeContainer.setChildView(videoView)
                smallContainer.replaceWith(docView)
                smallContainer.visibility = if (living) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * With no viewer the id is empty. A null barrageType counts as On. Under OnlyTeacher a message
     * with role "Student" (lowercased to "student") from another user is dropped, while the
     * viewer's own student messages still pass.
     */
    private fun dispatchChatMessage(msg: ChatMessage) {
        val id = DWLive.getInstance().viewer?.id ?: ""
        val barrageType = viewModel.barrageType.value ?: BarrageType.On
        if (barrageType == BarrageType.OnlyTeacher) {
            val userRole = msg.userRole ?: ""
            val role = userRole.lowercase(Locale.ENGLISH)
            if (role == "student" && msg.userId != id) {
                Timber.tag(logTag).d("弹幕仅显示老师，其他人的消息被忽略")
                return
            }
        }

        when (barrageType) {
            BarrageType.On, BarrageType.OnlyTeacher -> barrageController.enqueue(
                listOf(BarrageMessageFactory.createBarrageItem(requireContext(), id, msg))
            )
            BarrageType.Off -> Timber.tag(logTag).d("弹幕关闭，消息忽略")
        }
    }

    private fun initBarrage(binding: LiveLandscapeFragmentBinding) {
        // Three lanes are set before the player attaches to the view.
        binding.barrageView.setLaneCount(3)
        barrageController.attachTo(this.binding.barrageView)
        viewModel.barrageStore.observe(viewLifecycleOwner) { dispatchChatMessage(it) }
        barrageController.setPlaying(true)
        // When Off the view is hidden, and dispatchChatMessage also skips enqueueing, so nothing
        // builds up while it is hidden.
        viewModel.barrageType.observe(viewLifecycleOwner) {
            binding.barrageView.visibility = if (it != BarrageType.Off) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Controller taps change viewModel state, and the observers below push that state back into
     * the controller, so the controller shows what the view model holds rather than the state at
     * the tap.
     */
    private fun initControllerView(binding: LandscapeControllerView) {
        binding.eventListener = (object : LandscapeControllerView.EventListener {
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

            // The help fragment is added over android.R.id.content without being added to the back
            // stack.
            override fun onChat() {
                requireActivity().supportFragmentManager
                    .beginTransaction()
                    .add(
                        android.R.id.content,
                        LiveHelpFragment(
                            LiveHelpView(requireContext())
                        )
                    )
                    .commit()
            }

            // Cycles On, OnlyTeacher, Off, back to On, with a toast at each step. A null value
            // counts as On, so the first tap selects OnlyTeacher. Setting the value also fires the
            // barrage visibility observer in initBarrage.
            override fun onBarrageType() {
                val barrageType = viewModel.barrageType.value ?: BarrageType.On
                viewModel.barrageType.value = when (barrageType) {
                    BarrageType.On -> {
                        ToastUtil.show(requireContext(), "弹幕仅显示老师")
                        BarrageType.OnlyTeacher
                    }
                    BarrageType.OnlyTeacher -> {
                        ToastUtil.show(requireContext(), "弹幕已关闭")
                        BarrageType.Off
                    }
                    BarrageType.Off -> {
                        ToastUtil.show(requireContext(), "弹幕已开启")
                        BarrageType.On
                    }
                }
            }
        })

        viewModel.title.observe(viewLifecycleOwner) {
            binding.setTitle(it ?: "")
        }
        viewModel.userCount.observe(viewLifecycleOwner) {
            binding.setUserCount(it)
        }
        viewModel.chatEnabled.observe(viewLifecycleOwner) {
            binding.setEnableChat(it)
        }
        viewModel.videoDocType.observe(viewLifecycleOwner) {
            binding.setVideoDocType(it)
        }
        viewModel.barrageType.observe(viewLifecycleOwner) {
            binding.setBarrageType(it)
        }
    }

    private fun initErrorView(binding: RoomErrorView) {
        binding.eventListener = (object : RoomErrorView.EventListener {
            override fun onRetry() {
                viewModel.retryVideo()
            }

            override fun onBack() {
                requireActivity().onBackPressed()
            }
        })
        // The error overlay is shown only while playError is true.
        viewModel.playError.observe(viewLifecycleOwner) { visible ->
            binding.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    private fun initStateView(binding: RoomStateView) {
        binding.eventListener = (object : RoomStateView.OnEventListener {
            override fun onBackClicked() {
                requireActivity().onBackPressed()
            }
        })
        // The state overlay is hidden while living and shown at any other time.
        viewModel.living.observe(viewLifecycleOwner) { living ->
            if (living) {
                binding.hide()
            } else {
                binding.show()
            }
        }

        liveActivityVm.liveConfigLiveData.observe(viewLifecycleOwner) {
            // The subscribe action passed in hands the received config value to
            // liveActivityVm.subscribe.
            binding.setupSubscribe(it) { liveActivityVm.subscribe(it) }
        }

        liveActivityVm.timeRangeLiveData.observe(viewLifecycleOwner) {
            binding.updateTimeRange(it)
        }
    }

    /**
     * The videoDocType and living observers registered here run alongside the controller's own
     * videoDocType observer. The init calls that pass this.binding use the same instance as the
     * binding parameter.
     */
    private fun initView(binding: LiveLandscapeFragmentBinding) {
        binding.largeContainer.showLiveLogo(liveId)
        binding.smallContainer.setRadius2(Dp(12f))
        viewModel.videoDocType.observe(viewLifecycleOwner) {
            updateVideoDocLayout(binding)
        }
        viewModel.living.observe(viewLifecycleOwner) {
            updateVideoDocLayout(binding)
        }
        viewModel.loading.observe(viewLifecycleOwner) { visible ->
            binding.loading.visibility = if (visible) View.VISIBLE else View.GONE
        }
        initBarrage(binding)
        initControllerView(this.binding.controllerView)
        initStateView(this.binding.roomState)
        initErrorView(this.binding.roomError)

        viewModel.announcement.observe(viewLifecycleOwner) { handleNotice(it) }
    }

    /**
     * The announcement is marked read even when no dialog is shown, so the same announcement
     * emitted again, for example to a recreated view, never opens a second dialog.
     */
    private fun handleNotice(announcement: Announcement) {
        val announcementMsg = announcement.message ?: ""
        if (!announcement.isRead && announcementMsg.isNotEmpty()) {
            AnnoDialog(requireContext(), announcementMsg).show()
        }
        announcement.markAsRead()
    }

    companion object {
        /**
         * Used as the Timber tag for the barrage filter logs.
         */
        private const val logTag = "直播间横屏"
    }
}
