/*
 * Feeds a MagicIndicator navigator with one tab per topic category. Each tab shows the category
 * title and, when the count is positive, the count in its own coloured span. A short, fixed-width
 * rounded line marks the selected tab. The adapter keeps its own mutable list, which replaceList
 * empties and refills before telling the navigator to rebuild. Tab clicks only pass the tab index
 * to the optional callback; switching pages is left to that callback.
 */
package com.tellenix.ixbebex.topic.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.tellenix.ixbebex.topic.wrong.TextSizeTitleView
import model.TopicTypeCategory
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * Description: 科目分类 TabAdapter
 */
class TopicTypeTabAdapter(
    private val context: Context,
    private val categories: MutableList<TopicTypeCategory> = mutableListOf(),
    private val titleViewClick: ((Int) -> Unit)? = null
) : CommonNavigatorAdapter() {

    override fun getCount(): Int {
        return categories.size
    }

    override fun getIndicator(context: Context?): IPagerIndicator {
        // Ignores the context argument and uses the constructor's context; MODE_EXACTLY keeps the
        // line a fixed 15 dp wide rather than matching the title.
        return LinePagerIndicator(this.context).apply {
            mode = LinePagerIndicator.MODE_EXACTLY
            lineHeight = UIUtil.dip2px(this@TopicTypeTabAdapter.context, 2.0).toFloat()
            lineWidth = UIUtil.dip2px(this@TopicTypeTabAdapter.context, 15.0).toFloat()
            roundRadius = UIUtil.dip2px(this@TopicTypeTabAdapter.context, 2.0).toFloat()
            startInterpolator = AccelerateInterpolator()
            endInterpolator = DecelerateInterpolator(2.0f)
            setColors(Color.parseColor("#8F73FF"))
        }
    }

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        val titleView = TextSizeTitleView(this.context, 18f)

        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(categories[index].title)
        if (categories[index].count > 0) {
            // The count colour is chosen when the tab is built, from hasSelected at that moment,
            // and does not follow later selection changes.
            val spannedSpan = ForegroundColorSpan(
                if (titleView.hasSelected) Color.parseColor("#202020") else Color.parseColor(
                    "#7A7A7A"
                )
            )
            spannableStringBuilder.run {
                // For the title "Math" with count 3, start is 4 and the span covers " 3",
                // positions 4 to 6.
                val start = length
                append(" ${categories[index].count}")
                setSpan(spannedSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        titleView.text = SpannedString(spannableStringBuilder)

        titleView.setNormalColor(Color.parseColor("#202020"))
        titleView.setSelectedColor(Color.parseColor("#202020"))
        // Each listener captures its own index, so the callback receives this tab's position.
        titleView.setOnClickListener {
            titleViewClick?.invoke(index)
        }

        return titleView
    }

    // 替换整个List,再刷新
    fun replaceList(newList: List<TopicTypeCategory>) {
        // This mutates the list passed to the constructor, so a caller that shares that list sees
        // the change.
        categories.clear()
        categories.addAll(newList)
        notifyDataSetChanged()
    }
}
