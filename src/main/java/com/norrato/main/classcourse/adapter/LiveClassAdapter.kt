/*
 * Binds each class row to its name and a nested vertical list of sessions, building a fresh
 * LiveTimeTableAdapter on every bind and feeding it a copy of that row's timetable. The nested
 * adapter fills in each session's start time, title, teacher, duration and reservation count. It
 * then picks the action button label and the live indicator from the session's permission flag and
 * live status. A click on a session row or its button reaches the single callback passed to
 * LiveClassAdapter.
 */
package com.norrato.main.classcourse.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.norrato.base.BaseViewBindingAdapter
import com.norrato.base.VBViewHolder
import com.norrato.main.classcourse.entity.LiveItemData
import com.norrato.main.classcourse.entity.LiveStatus
import com.norrato.main.classcourse.entity.TimeTable
import com.norrato.main.databinding.HomeItemLiveClassBinding
import com.norrato.main.databinding.HomeItemLiveContentBinding

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import app.drawable.EqualizerDrawable

/**
 * 直播班级的BaseQuickAdapter
 */
internal class LiveClassAdapter constructor(
    private val onItemClick: (TimeTable) -> Unit
) : BaseViewBindingAdapter<HomeItemLiveClassBinding, LiveItemData>() {

    companion object {
        /**
         * Formats milliseconds since the epoch as 24-hour HH:mm in the device's default time zone,
         * creating a new formatter on each call.
         */
        private fun formatHourMinute(timeStamp: Long): String =
            SimpleDateFormat("HH:mm", Locale.CHINA).format(
                Date(timeStamp)
            )

        /**
         * Returns whole minutes, truncated, from a millisecond span: 5,400,000 ms gives 90,
         * 119,999 ms gives 1, and an end before the start gives a negative count.
         */
        private fun minutesBetween(startTime: Long, endTime: Long) =
            ((endTime - startTime) / 1000 / 60).toInt()
    }

    /**
     * 直播班级的时间表
     */
    inner class LiveTimeTableAdapter(private val onItemClick: (TimeTable) -> Unit) :
        BaseViewBindingAdapter<HomeItemLiveContentBinding, TimeTable>() {

        private fun handleItemClick(item: TimeTable, view: View) {
            onItemClick(item)
        }

        private fun handleStatusClick(item: TimeTable, view: View) {
            onItemClick(item)
        }

        @SuppressLint("SetTextI18n")
        override fun convert(holder: VBViewHolder<HomeItemLiveContentBinding>, item: TimeTable) {
            val liveStatus = item.liveStatus
            holder.viewBinding.let {
                it.tvLiveTime.text = formatHourMinute(item.startTime)
                it.tvTimeTitle.text = item.title.toString()
                it.tvTeacherDuration.text = "主讲 : " + item.teacherName + "  时长 : " +
                        minutesBetween(
                            item.startTime, item.endTime
                        ) + "分钟"
                val appointmentSum = item.appointmentSum
                // The span starts after the count's digits, so only the suffix is colored: for 12
                // the text is "12人已预约" and the span covers indices 2 to 6.
                it.tvAppoint.text = SpannedString(SpannableStringBuilder().apply {
                    append(appointmentSum.toString())
                    val index = length
                    append("人已预约")
                    setSpan(
                        ForegroundColorSpan(Color.parseColor("#909090")),
                        index,
                        length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                })
                // Hidden first so that only the LIVING branch shows the live indicator, even on a
                // reused row.
                it.clLiving.setVisibility(View.GONE)
                // Permission is checked before status: a session the user cannot access shows the
                // purchase label "购买" and the reservation count, whatever its live status.
                if (!item.hasPermission()) {
                    it.btnStatus.setText("购买")
                    it.tvAppoint.setVisibility(View.VISIBLE)
                } else when (liveStatus) {
                    // Live sessions show the watch label "观看", hide the reservation count and show
                    // an animated equalizer drawable in the given color.
                    LiveStatus.LIVING -> {
                        it.tvAppoint.setVisibility(View.GONE)
                        it.btnStatus.setText("观看")
                        it.clLiving.setVisibility(View.VISIBLE)
                        val equalizerDrawable =
                            EqualizerDrawable(Color.parseColor("#ec7771"))
                        it.ivLiving.setImageDrawable(equalizerDrawable)
                    }

                    // Both playback states share the replay label "看回放" and hide the count.
                    LiveStatus.PLAY_BACK_PREPARING -> {
                        it.btnStatus.setText("看回放")
                        it.tvAppoint.setVisibility(View.GONE)
                    }

                    LiveStatus.PLAY_BACK_READY -> {
                        it.tvAppoint.setVisibility(View.GONE)
                        it.btnStatus.setText("看回放")
                    }

                    LiveStatus.NOT_ORDER -> {
                        it.tvAppoint.setVisibility(View.VISIBLE)
                        it.btnStatus.setText("预约")
                    }

                    else -> {
                        // Any other status shows "未开始" (not started) together with the reservation
                        // count.
                        it.tvAppoint.setVisibility(View.VISIBLE)
                        it.btnStatus.setText("未开始")
                    }
                }
                // Row taps and button taps both hand the same session to the one callback.
                it.flItem.setOnClickListener { view -> handleItemClick(item, view) }
                it.btnStatus.setOnClickListener { view -> handleStatusClick(item, view) }
            }
        }
    }

    override fun convert(holder: VBViewHolder<HomeItemLiveClassBinding>, item: LiveItemData) {
        holder.viewBinding.let {
            it.tvClassName.text = item.className
            // A new nested adapter and layout manager are created on every bind, and the nested
            // callback forwards the tapped session to this adapter's onItemClick.
            val adapter = LiveTimeTableAdapter {
                onItemClick.invoke(it)
            }
            it.recyclerView.apply {
                layoutManager = LinearLayoutManager(it.recyclerView.context)
                this.adapter = adapter
            }
            // Copying into an ArrayList gives the nested adapter its own mutable list, separate
            // from item.timeTableList.
            adapter.setNewInstance(ArrayList(item.timeTableList))
        }
    }
}
