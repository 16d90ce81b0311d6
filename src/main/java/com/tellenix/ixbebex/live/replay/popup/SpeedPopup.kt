package com.tellenix.ixbebex.live.replay.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tellenix.ixbebex.live.databinding.LiveReplaySpeedChangeBinding
import com.tellenix.ixbebex.live.databinding.LiveReplaySpeedItemBinding

/**
 * 倍速选择，从右侧滑出
 */
class SpeedPopup(context: Context, private val currentSpeed: Float) : SlidePopupView(context) {

    fun interface OnSpeedSelectedListener {
        fun onSpeedSelected(speed: Float)
    }

    private var listener: OnSpeedSelectedListener? = null

    private val speeds = listOf(0.5f, 1.0f, 1.25f, 1.5f, 2.0f)

    init {
        val binding = LiveReplaySpeedChangeBinding.inflate(LayoutInflater.from(context))
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val item = LiveReplaySpeedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return object : RecyclerView.ViewHolder(item.root) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val speed = speeds[position]
                val item = LiveReplaySpeedItemBinding.bind(holder.itemView)
                item.tvSpeed.text = "${speed}X"
                item.tvSpeed.isSelected = speed == currentSpeed
                holder.itemView.setOnClickListener {
                    listener?.onSpeedSelected(speed)
                    dismiss()
                }
            }

            override fun getItemCount(): Int = speeds.size
        }
        setContentView(binding.root)
    }

    fun setOnSpeedSelectedListener(listener: OnSpeedSelectedListener) {
        this.listener = listener
    }
}
