package com.tellenix.ixbebex.live.replay.popup

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.replay.ReplayListAdapter
import com.tellenix.ixbebex.live.databinding.LiveReplayFragmentRecordBinding
import com.tellenix.ixbebex.live.replay.entity.ReplayInfo

/**
 * 横屏下的选节列表，从右侧滑出
 */
class PlayListPopup(
    context: Context,
    replays: List<ReplayInfo>,
    current: ReplayInfo,
    private val onSelected: OnReplaySelectedListener
) : SlidePopupView(context) {

    fun interface OnReplaySelectedListener {
        fun onReplaySelected(replay: ReplayInfo): Boolean
    }

    init {
        val binding = LiveReplayFragmentRecordBinding.inflate(LayoutInflater.from(context))
        val adapter = ReplayListAdapter(current)
        adapter.setNewData(replays)
        adapter.setOnItemClickListener {
            onSelected.onReplaySelected(it)
            dismiss()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.tvCancel.setOnClickListener { dismiss() }
        setContentView(binding.root)
    }
}
