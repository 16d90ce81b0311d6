/*
 * Builds the portrait chat screen as a vertical stack: announcement, chat list, input bar and a
 * white bottom spacer. It then feeds each part from two activity-scoped view models. Observers are
 * tied to the view lifecycle, so they stop when the view is destroyed. Messages go to
 * ChatMessageView and the announcement replaces the banner text. The chat switch and the live time
 * range both feed one visibility rule for the input bar. The chat switch is observed twice: once
 * to hand its value to the input bar, and once to recompute that rule.
 */
package com.tellenix.ixbebex.live.live.portrait.chat

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import com.bokecc.sdk.mobile.live.pojo.ChatMessage
import com.tellenix.ui.Dp
import com.tellenix.ixbebex.live.live.Announcement
import com.tellenix.ixbebex.live.live.AnnouncementView
import com.tellenix.ixbebex.live.live.LiveRoomVM
import com.tellenix.ixbebex.live.live.LiveActivityVM
import com.tellenix.ixbebex.live.live.LiveHelpFragment
import com.tellenix.ixbebex.live.live.PortraitInputViews
import com.tellenix.ixbebex.live.live.portrait.PortraitInputView

/**
 * 竖屏下的聊天界面
 */
internal class PortraitChatFragment(private val userId: String) : Fragment() {

    /**
     * Set in onCreateView. The observers registered in onViewCreated use these views, so they rely
     * on that call order.
     */
    private lateinit var chatView: ChatMessageView

    /**
     * Scoped to the host activity, so any fragment of that activity asking for this type gets the
     * same instance.
     */
    private val chatViewModel by activityViewModels<LiveRoomVM>()

    private val liveViewModel by activityViewModels<LiveActivityVM>()

    private lateinit var annoView: AnnouncementView

    private lateinit var inputView: PortraitInputView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            this@PortraitChatFragment.chatView = ChatMessageView(inflater.context, userId)
            annoView = AnnouncementView(inflater.context)

            addView(annoView, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = Dp(10f).toPx().toInt()
                leftMargin = Dp(15f).toPx().toInt()
                rightMargin = Dp(15f).toPx().toInt()
            })
            // A height of 0 with weight 1 gives the chat list all the space left after the
            // announcement, the input bar and the 20dp spacer.
            addView(chatView, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0,
            ).apply {
                weight = 1f
            })
            inputView = PortraitInputView(inflater.context)
            // The input starts locked. The first chatEnabled value later reaches
            // onInputVisibilityChanged.
            inputView.lockInput()
            addView(inputView, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ))

            // 底部增加白色边距
            addView(View(inflater.context).apply {
                setBackgroundColor(Color.WHITE)
            }, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                Dp(20f).toPx().toInt()
            ))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        chatViewModel.chatStore.observeMessages(viewLifecycleOwner) { onChatMessages(it) }

        chatViewModel.chatEnabled.observe(viewLifecycleOwner) { onInputVisibilityChanged(it) }

        // 监听直播时间的变化
        liveViewModel.timeRangeLiveData.observe(viewLifecycleOwner) { onLiveTimeRangeChanged(it) }

        // 监听聊天控制
        chatViewModel.chatEnabled.observe(viewLifecycleOwner) { onChatStateChanged(it) }

        // 监听公告的变化
        chatViewModel.announcement.observe(viewLifecycleOwner) { onAnnouncement(it) }
    }

    private fun onChatMessages(list: List<ChatMessage>) {
        chatView.setMessages(list)
    }

    private fun onInputVisibilityChanged(isLocked: Boolean) {
        // The flag goes to the input bar together with a callback. When the bar invokes the
        // callback, a help screen is added over the activity's content view, on top of this
        // fragment.
        inputView.setInputEnabled(isLocked) {
            requireActivity().supportFragmentManager.commit {
                add(
                    android.R.id.content,
                    LiveHelpFragment(
                        PortraitInputViews(requireContext())
                    )
                )
            }
        }
    }

    private fun onLiveTimeRangeChanged(range: LiveActivityVM.LiveTimeRange) {
        updateInputVisibility()
    }

    private fun onChatStateChanged(isChatEnabled: Boolean) {
        updateInputVisibility()
    }

    private fun updateInputVisibility() {
        // Both values are read at call time, so whichever source fires, the rule uses the latest
        // value of each. An unset chat switch counts as off. Example: outside the live window with
        // chat off, the bar is GONE; either condition alone shows it.
        val isInLivePeriod = liveViewModel.timeRangeLiveData.value == LiveActivityVM.LiveTimeRange.InRange
        val isChatEnabled = chatViewModel.chatEnabled.value ?: false
        val visible = isInLivePeriod || isChatEnabled
        inputView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun onAnnouncement(announcement: Announcement) {
        // The announcement is marked read as soon as it is shown.
        announcement.markAsRead()
        annoView.setContent(announcement.message)
        // This runs after the new text is set but before the next layout pass, so the parent's
        // resize to fit the text is animated.
        androidx.transition.TransitionManager.beginDelayedTransition(annoView.parent as ViewGroup)
    }

}
