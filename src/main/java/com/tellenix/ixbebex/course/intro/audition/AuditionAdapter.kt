/*
 * Shows the audition videos as numbered rows and highlights the row whose videoId matches the
 * current id. The owner supplies rows through setVideos and the playing id through
 * setCurrentVideoId, and each call redraws every row. A tap on a row returns its adapter position
 * through onClick, so that position must match the index the player uses for the same list.
 */
package com.tellenix.ixbebex.course.intro.audition

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.annotation.MainThread
import androidx.recyclerview.widget.RecyclerView
import com.norrato.util.TimeUtils
import com.tellenix.view.inflater
import com.tellenix.ixbebex.course.databinding.CourseAuditionItemBinding
import com.tellenix.ixbebex.course.intro.CourseIntroDTO

class AuditionAdapter(private val onClick: (position: Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  private var videos: List<CourseIntroDTO.AuditionVideo> = emptyList()

  /**
   * Each row's videoId is compared against this value in bindItem, and only matching rows are
   * drawn as playing.
   */
  private var currentVideoId: String = ""

  @SuppressLint("NotifyDataSetChanged")
  @MainThread
  fun setCurrentVideoId(videoId: String) {
    currentVideoId = videoId
    // Every row is rebound because both the previously playing row and the new one change look,
    // and neither position is tracked.
    notifyDataSetChanged()
  }

  @SuppressLint("NotifyDataSetChanged")
  @MainThread
  fun setVideos(videos: List<CourseIntroDTO.AuditionVideo>) {
    this.videos = videos
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int = videos.size

  @SuppressLint("SetTextI18n")
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val video = videos[position]
    bindItem((holder as AuditionViewHolder).binding, video, position)

  }

  @SuppressLint("SetTextI18n")
  private fun bindItem(
    binding: CourseAuditionItemBinding,
    video: CourseIntroDTO.AuditionVideo,
    position: Int
  ) {
    // One flag sets the selected state of both text views and picks the icon, so a highlighted row
    // changes all three together.
    val isPlaying = currentVideoId == video.videoId
    binding.title.run {
      // Numbering starts at one, so position 0 shows as "1. " followed by the title.
      text = "${position + 1}. ${video.title}"
      isSelected = isPlaying
    }
    binding.duration.run {
      text = "时长：${TimeUtils.formatDuration(video.duration)}"
      isSelected = isPlaying
    }
    binding.ivPlayState.setImageResource(getPlayStateIcon(isPlaying))
    // The listener keeps the bound position, and every data change rebinds all rows, so the stored
    // position stays current.
    binding.root.setOnClickListener { onItemClick(position,it) }
  }

  private fun onItemClick(position: Int,view: View) {
    onClick(position)
  }

  private fun getPlayStateIcon(isPlaying: Boolean): Int {
    return when {
      isPlaying -> com.tellenix.ixbebex.course.R.drawable.icon_video_list_play
      else -> com.tellenix.ixbebex.course.R.drawable.icon_video_list_not_star
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val binding: CourseAuditionItemBinding =
      CourseAuditionItemBinding.inflate(parent.inflater, parent, false)
    return AuditionViewHolder(binding)
  }

  class AuditionViewHolder(val binding: CourseAuditionItemBinding) :
      RecyclerView.ViewHolder(binding.root)
}
