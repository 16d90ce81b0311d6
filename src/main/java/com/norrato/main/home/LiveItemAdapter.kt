/*
 * Binds live lesson timetable entries into rows. Each row shows the title, the teacher's name and
 * photo in a 5dp rounded frame, a formatted start time, and a duration in whole minutes. Both the
 * row and its enter button call the same constructor callback with the item, so either tap has the
 * same effect. startTime and endTime are handled as epoch milliseconds by both the Date conversion
 * and the duration arithmetic.
 */
package com.norrato.main.home

import android.annotation.SuppressLint
import android.view.View
import com.norrato.base.BaseViewBindingAdapter
import com.norrato.base.VBViewHolder
import com.norrato.main.R
import com.norrato.main.classcourse.entity.TimeTable
import com.norrato.main.databinding.HomeLiveItemBinding
import com.squareup.picasso.Picasso
import com.tellenix.contract.util.DeviceUtil
import com.tellenix.contract.util.RoundRectOutlineProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LiveItemAdapter(private val itemClickListener: (TimeTable) -> Unit): BaseViewBindingAdapter<HomeLiveItemBinding, TimeTable>() {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: VBViewHolder<HomeLiveItemBinding>, item: TimeTable) {
        val viewBinding = holder.viewBinding
        viewBinding.tvTitle.text = item.title
        viewBinding.iv.outlineProvider = RoundRectOutlineProvider(DeviceUtil.dpToPx(viewBinding.iv.context, 5))
        viewBinding.iv.clipToOutline = true
        // The photo URL is basepath and teacherImg concatenated directly.
        Picasso.with(viewBinding.iv.context).load(item.basepath + item.teacherImg)
            .placeholder(R.drawable.home_main_place_holder)
            .error(R.drawable.home_main_place_holder)
            .fit()
            .into(viewBinding.iv)
        viewBinding.tvTeacherName.text = item.teacherName
        viewBinding.tvLiveStartTime.text = formatTime(item.startTime) + "开课"
        // Example: start 0 and end 5_400_000 ms gives 90, shown as 时长:90分钟.
        viewBinding.tvDuration.text = "时长:" + getDurationMinutes(item.startTime, item.endTime) + "分钟"
        viewBinding.clLiveLayout.setOnClickListener { view ->
            onLiveItemClick(item, view)
        }
        // The enter button and the row share one outcome, the item passed to itemClickListener.
        viewBinding.btnInto.setOnClickListener {
            onEnterClick(item, it)
        }
    }

    private fun onEnterClick(item: TimeTable, view: View) {
        itemClickListener(item)
    }

    private fun onLiveItemClick(item: TimeTable, view: View) {
        itemClickListener(item)
    }

    companion object {
        /**
         * 计算出时长
         */
        private fun getDurationMinutes(startTime: Long, endTime: Long): Int {
            // Long division truncates partial minutes before conversion, so 119 seconds gives 1.
            // An end before the start gives a negative value.
            return ((endTime - startTime) / 1000 / 60).toInt()
        }

        /**
         * 转换时间戳
         */
        private fun formatTime(timeStamp: Long): String {
            // A new formatter is created per call, so no SimpleDateFormat instance is shared. It
            // uses the device time zone and yields text like 03月05日 14:30.
            val format = SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA)
            return format.format(Date(timeStamp))
        }
    }
}
