package com.tellenix.ixbebex.course.videochapter.video

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrato.util.TimeUtils
import com.tellenix.ixbebex.course.R

/**
 * The chapter's videos: title, duration and watched percent; the playing row is highlighted.
 */
class VideoListAdapter(private val onClick: (position: Int, videoId: String) -> Unit) :
    RecyclerView.Adapter<VideoListAdapter.ViewHolder>() {

    private var videos: List<VideoItem> = emptyList()
    private var playingIndex = -1

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_video_title)
        val time: TextView = view.findViewById(R.id.tv_video_time)
        val progress: TextView = view.findViewById(R.id.tv_video_progress)
    }

    fun setNewData(videos: List<VideoItem>) {
        this.videos = videos
        notifyDataSetChanged()
    }

    fun highlight(index: Int) {
        val old = playingIndex
        playingIndex = index
        if (old in videos.indices) notifyItemChanged(old)
        if (index in videos.indices) notifyItemChanged(index)
    }

    fun refresh(index: Int) {
        if (index in videos.indices) notifyItemChanged(index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.course_item_video_list, parent, false))

    override fun getItemCount(): Int = videos.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = videos[position]
        holder.title.text = item.video.title
        holder.title.isSelected = position == playingIndex
        holder.time.text = TimeUtils.formatDuration(item.video.durationSeconds)
        holder.progress.text = if (item.progressPercent >= 100) "已学完" else "已学${item.progressPercent}%"
        holder.itemView.isSelected = position == playingIndex
        holder.itemView.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) onClick(index, videos[index].video.videoId)
        }
    }
}
