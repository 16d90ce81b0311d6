/*
 * Builds the pager pages of the answer card: each page is a RecyclerView filled by its own
 * CellAdapter. Each cell's colour is chosen from the card type and whether the topic has an
 * answer, and each cell reports its topic's position through onItemClick.
 */
package com.tellenix.ixbebex.topic.card

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrato.base.BaseViewBindingAdapter
import com.norrato.base.VBViewHolder
import com.norrato.topic.TopicDesc
import com.tellenix.contract.util.StringUtil
import com.tellenix.ixbebex.topic.R
import com.tellenix.ixbebex.topic.databinding.ItemTcardCellBinding
import com.tellenix.ixbebex.topic.databinding.TikuItemTopicCardViewPagerBinding
import com.tellenix.ixbebex.topic.modes.TopicModePerformer.TopicCardType
import com.tellenix.ixbebex.topic.topic.TopicPageHost

/**
 * One page per inner list, each a six-column grid of numbered cells. onItemClick receives the
 * topic's position in topicPageHost.topicList.
 */
class TopicCardPagerAdapter(
    private val topicPageHost: TopicPageHost,
    private val dataList: List<List<TopicDesc>> = ArrayList(),
    private val topicCardType: TopicCardType,
    private val onItemClick: (Int) -> Unit,
) : RecyclerView.Adapter<TopicCardPagerAdapter.PageViewHolder>() {

    /**
     * The layout manager and decoration are set once per created holder, so rebinding a recycled
     * page does not stack extra spacing decorations.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val binding = TikuItemTopicCardViewPagerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val recyclerView = binding.topicCardRecyclerView
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, SPAN_COUNT)
        recyclerView.addItemDecoration(TopSpacingDecoration())
        return PageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        // A new CellAdapter on each bind replaces whatever page the recycled holder showed before.
        holder.binding.topicCardRecyclerView.adapter = CellAdapter(topicPageHost, dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class PageViewHolder(val binding: TikuItemTopicCardViewPagerBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inner class so each cell can read the outer topicCardType and onItemClick.
     */
    inner class CellAdapter(
        val topicPageHost: TopicPageHost,
        val topicEntities: List<TopicDesc>,
    ) : BaseViewBindingAdapter<ItemTcardCellBinding, TopicDesc>(topicEntities.toMutableList()) {

        override fun convert(holder: VBViewHolder<ItemTcardCellBinding>, item: TopicDesc) = holder.viewBinding.run {
            // Labels are 1-based: a topic with index 0 shows "1".
            text.text = (item.index + 1).toString()

            when (topicCardType) {
                TopicCardType.SHOW_ONLY -> {
                    text.setTextColor(Color.parseColor("#303030"))
                    text.setBackgroundResource(R.drawable.shape_circle_4_tcard_white)
                }
                // An unanswered topic (empty ansow) gets dark text on white; an answered one gets
                // white text on green when isAnswerCorrect(true) holds, otherwise on red.
                TopicCardType.SHOW_RIGHT_OR_WRONG -> {
                    text.setTextColor(if (TextUtils.isEmpty(item.ansow)) Color.parseColor("#303030") else Color.WHITE)
                    if (StringUtil.isEmpty(item.ansow)) {
                        text.setBackgroundResource(R.drawable.shape_circle_4_tcard_white)
                    } else {
                        if (item.isAnswerCorrect(true)) {
                            text.setBackgroundResource(R.drawable.shape_circle_4_tcard_green)
                        } else {
                            text.setBackgroundResource(R.drawable.shape_circle_4_tcard_red)
                        }
                    }
                }
                // Every answered topic turns blue whether it is right or wrong, so this mode shows
                // only progress.
                TopicCardType.SHOW_ANSWER_OR_NOT -> {
                    text.setTextColor(if (TextUtils.isEmpty(item.ansow)) Color.parseColor("#303030") else Color.WHITE)
                    if (StringUtil.isEmpty(item.ansow)) {
                        text.setBackgroundResource(R.drawable.shape_circle_4_tcard_white)
                    } else {
                        text.setBackgroundResource(R.drawable.shape_circle_4_tcard_blue)
                    }
                }
                else -> {

                }
            }

            // indexOf returns the first equal topic's position in the whole host list, not in this
            // page, or -1 when the topic is absent.
            text.setOnClickListener { onItemClick(topicPageHost.topicList.indexOf(item)) }
        }

    }

    companion object {
        private const val SPAN_COUNT = 6
    }
}
