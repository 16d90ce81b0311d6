/*
 * Shows the answer card as a bottom sheet over an activity that must implement TopicPageHost,
 * which supplies the topic list, the current position and the mode performer. onCreate captures
 * the host and card type, so it must run before onViewCreated calls setupContent, which reads both
 * lateinit fields. setupContent hands the host's topics to TopicPartitioner and shows the
 * resulting pages in a horizontal ViewPager2, with a circle indicator kept in step through a
 * page-change callback. Tapping a cell moves the host to that topic and closes the sheet, and the
 * restart button closes it and reloads the topics. onStart sets the sheet's peek height to the
 * measured content height, so the sheet shows the whole card.
 */
package com.tellenix.ixbebex.topic.card

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager2.widget.ViewPager2
import com.norrato.topic.TopicDesc
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tellenix.ixbebex.topic.R
import com.tellenix.ixbebex.topic.databinding.TikuDialogFragmentTopicCardBinding
import com.tellenix.ixbebex.topic.modes.TopicModePerformer.TopicCardType
import com.tellenix.ixbebex.topic.topic.TopicPageHost
import com.tellenix.ixbebex.topic.util.TopicPartitioner
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator

class TopicCardDialogFragment : BottomSheetDialogFragment() {

    private lateinit var binding: TikuDialogFragmentTopicCardBinding

    /**
     * Set in onCreate from the host activity and read later by setupContent, hideAnswerViews and
     * findCurrentPageIndex.
     */
    private lateinit var topicPageHost: TopicPageHost
    private lateinit var topicCardType: TopicCardType

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style is set before super.onCreateDialog so the dialog built there uses this theme.
        setStyle(STYLE_NO_TITLE, R.style.tiku_BottomDialog_Topic_Card)
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().also {
            // Fails fast when the hosting activity does not implement TopicPageHost, because every
            // later step reads data through it.
            if (it !is TopicPageHost) throw RuntimeException("activity must implement ITopicPageHost")
            topicPageHost = it
            topicCardType = it.topicModePerformer.getTopicCardType()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCancelable(true)
        // The transparent window background lets the sheet layout draw its own shape instead of a
        // window background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = TikuDialogFragmentTopicCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // 当设置高度为wrap_contentd的时候，BottomSheetDialog的高度似乎是默认充满屏幕高度，因此需要自己处理peek高度，
        // 否则采用默认高度的话，会出现高度很大，实际底部有一大段空白，而本身则展示的较小。
        // 需要手动测量，直接在onStart中直接设置peekHeight，因为此时的还没有测量布局，获取不到。
        val dialog = dialog as BottomSheetDialog
        // design_bottom_sheet is the Material container that holds this fragment's view; the !!
        // throws if the dialog has no such view.
        val bottomSheetContainer: View =
            dialog.delegate.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!

        bottomSheetContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        // onStart runs after onCreateView, so the view already exists here.
        val contentView = view!!
        // Posting defers the read until after the next layout pass; read directly here,
        // measuredHeight would not yet be measured.
        contentView.post {
            // 测量完成后，将peek高度设为内容的高度
            val sheetView = contentView.parent as View
            val coordinatorLayoutParams =
                sheetView
                    .layoutParams as CoordinatorLayout.LayoutParams
            val behavior = (coordinatorLayoutParams.behavior) as BottomSheetBehavior<*>
            // With the peek height equal to the content height, the collapsed sheet shows the full
            // card with no blank strip below it.
            behavior.peekHeight = contentView.measuredHeight
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        isCancelable = true
        setupContent()
    }


    private fun setupContent() {

        with(binding) {
            // The restart row appears only when the mode performer allows restarting.
            llButton.visibility =
                if (topicPageHost.topicModePerformer.enableReStart()) View.VISIBLE else View.GONE
            btnRestart.setOnClickListener {
                dismiss()
                topicPageHost.reloadTopics()
            }
        }

        // With the six-column grid in TopicCardPagerAdapter, a page holding 48 topics is laid out
        // as 8 rows.
        val partitionedList = TopicPartitioner.partition(topicPageHost.topicList, 48)
        findCurrentPageIndex(partitionedList)
        val viewPager2 = binding.viewPage2
        val orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Keeps up to three pages bound on each side of the visible one.
        viewPager2.offscreenPageLimit = Companion.OFF_SCREEN_PAGE_LIMIT
        viewPager2.orientation = orientation
        viewPager2.adapter =
            TopicCardPagerAdapter(topicPageHost, partitionedList, topicCardType) { index ->
                topicPageHost.moveToPage(index, false)
                dismiss()
            }
        // One circle per page, so the indicator count matches the pager's item count.
        setupCircleNavigator(partitionedList.size)

        hideAnswerViews()

        // 设定当前所在的页
        binding.viewPage2.setCurrentItem(findCurrentPageIndex(partitionedList), false)
    }

    /**
     * 根据当前题号，计算其所在的页
     */
    private fun findCurrentPageIndex(list: List<List<TopicDesc>>): Int {
        // Scans pages in order and returns the first page holding a topic whose index equals
        // currentPosition; for example, if pages hold 48 topics each, position 50 is found on page
        // 1. It returns 0 when nothing matches or the list is empty.
        list.forEachIndexed { i, topicDescList ->
            topicDescList.forEach { topicDesc ->
                if (topicDesc.index == topicPageHost.currentPosition) {
                    return i
                }
            }
        }
        return 0
    }

    private fun hideAnswerViews() {
        // SHOW_ANSWER_OR_NOT hides only the right and wrong legend entries, SHOW_ONLY hides the
        // whole answer-status legend, and other card types keep everything visible.
        when (topicCardType) {
            TopicCardType.SHOW_ANSWER_OR_NOT -> {
                binding.tvHasAnswerRight.visibility = View.GONE
                binding.tvHasAnswerWrong.visibility = View.GONE
            }
            TopicCardType.SHOW_ONLY -> {
                binding.clAnswerStatus.visibility = View.GONE
            }
            else -> {
            }
        }
    }

    private fun setupCircleNavigator(count: Int) {
        // The indicator is not attached to the pager itself, so scroll state, scroll offset and
        // selection are forwarded to it by hand.
        binding.viewPage2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                binding.magicIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.magicIndicator.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels,
                )
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.magicIndicator.onPageSelected(position)
            }
        })

        val navigator = CircleNavigator(requireContext())
        navigator.setCircleCount(count)
        navigator.setCircleColor(Color.parseColor("#e2e2e2"))
        // Tapping a circle selects that page in the pager, which scrolls smoothly by default.
        navigator.setCircleClickListener { index ->
            binding.viewPage2.setCurrentItem(index)
        }

        binding.magicIndicator.setNavigator(navigator)
    }

    companion object {
        @JvmStatic
        fun create(): TopicCardDialogFragment {
            val bundle = Bundle()
            val dialogFragment = TopicCardDialogFragment()
            dialogFragment.arguments = bundle
            return dialogFragment
        }

        private const val OFF_SCREEN_PAGE_LIMIT = 3
    }
}
