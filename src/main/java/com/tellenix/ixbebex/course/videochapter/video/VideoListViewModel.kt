/*
 * Loads a chapter's videos into list items, fills in each item's saved watch progress from the
 * record database, and publishes the list along with the video to resume. Once `bindPlayer` is
 * called, player callbacks find their item in the published list by `videoId` and push progress,
 * selection and completion through LiveData. Callbacks that arrive before a list is loaded, or
 * that name an unknown id, do nothing. `onCleared` removes the listeners from the player it
 * stored.
 */
package com.tellenix.ixbebex.course.videochapter.video

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellenix.ixbebex.course.record.VideoRecordDao
import com.tellenix.ixbebex.course.record.VideoRecordDatabase
import com.tellenix.ixbebex.course.videochapter.VideoChapterBO
import com.tellenix.ixbebex.course.videochapter.VideoChapterDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import oblelio.android.cvplayer.CVPlayer
import timber.log.Timber

class VideoListViewModel(application: Application) : AndroidViewModel(application) {
    companion object {
        private const val TAG = "录播课视频列表"
    }

    /**
     * Pairs an item with its position in the current list, so observers can locate the row that
     * changed.
     */
    class PlayingVideo(
            val videoId: String,
            val index: Int,
            val video: VideoItem
    )


    /**
     * Opened lazily on first use, which happens inside the IO contexts of `buildVideoBo` and
     * `findLastVideo`.
     */
    private val recordDao: VideoRecordDao by lazy { VideoRecordDatabase.getInstance().videoRecordDao() }

    private val progressListener = CVPlayer.OnProgressListener { videoId, currentPositionMs, totalDurationMs ->
        onVideoProgress(videoId, currentPositionMs, totalDurationMs)
    }
    private val videoSelectListener = CVPlayer.OnVideoChangedListener { index, videoId -> onVideoSelected(index, videoId) }

    /**
     * Only completion changes state; errors and start events are ignored.
     */
    private val playerListener = object : CVPlayer.OnPlayStateListener {
        override fun onVideoComplete(videoId: String, extra: String?) {
            // a finished video counts as fully watched
            findVideoItem(videoId)?.let {
                it.video.progressPercent = 100
                it.video.updateTime = System.currentTimeMillis()
                // LiveData's `value` setter must run on the main thread, so this relies on the
                // player calling back there.
                progressLiveData.value = it
            }
        }

        override fun onVideoError(extra: String?) {

        }

        override fun onVideoStart(videoId: String, totalDurationMs: Long) {
        }
    }

    val videoListLiveData = MutableLiveData<List<VideoItem>>()
    val selectedVideoLiveData = MutableLiveData<PlayingVideo>()
    val progressLiveData = MutableLiveData<PlayingVideo>()
    val completedLiveData = MutableLiveData<PlayingVideo>()
    val lastVideoLiveData = MutableLiveData<VideoItem>()

    private fun onVideoProgress(videoId: String, currentPositionMs: Long, totalDurationMs: Long) {
        val playingVideo = findVideoItem(videoId) ?: return
        // A zero or unknown duration is skipped to avoid dividing by zero. For example, 45000 of
        // 180000 ms gives 25 percent.
        if (totalDurationMs > 0) {
            playingVideo.video.progressPercent = (currentPositionMs * 100f / totalDurationMs).toInt()
            playingVideo.video.updateTime = System.currentTimeMillis()
            progressLiveData.value = playingVideo
        }
    }

    private fun onVideoSelected(index: Int, videoId: String) {
        val playingVideo = findVideoItem(videoId) ?: return
        selectedVideoLiveData.value = playingVideo
    }

    /**
     * Items without a saved record keep whatever progress and update time `VideoItem` starts with.
     */
    private suspend fun buildVideoBo(video: VideoChapterDTO.Video): VideoItem = withContext(Dispatchers.IO) {
        val videoItem = VideoItem(video)
        val record = recordDao.queryRecord(videoItem.video.recordId)
        record?.let {
            videoItem.progressPercent = it.getProgressPercent()
            videoItem.updateTime = it.updateTime
        }
        videoItem
    }


    fun loadVideoList(content: VideoChapterBO) {
        // Runs on the main dispatcher and waits for each video's query in turn. If any query
        // throws, the catch logs it and nothing is published.
        viewModelScope.launch {
            try {
                val videos = ArrayList<VideoItem>(10)
                for (video in content.videos) {
                    videos.add(buildVideoBo(video))
                }
                videoListLiveData.value = videos
                // `findLastVideo` queries the database again only for the chosen video, after the
                // list is already visible.
                findLastVideo(videos)?.let {
                    lastVideoLiveData.value = it
                }
                Timber.tag(TAG).i("获取数据成功")
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "获取数据失败")
            }
        }

    }

    /**
     * 查找上次播放的视频，按更新时间查询，如果视频已经播完了，播放下一个视频
     */
    private suspend fun findLastVideo(videos: List<VideoItem>): VideoItem? {
        if(videos.isEmpty()) {
            return null
        }
        // Picks the most recently updated video; when times tie, the first one in list order wins.
        val video = videos.maxByOrNull {
            it.updateTime
        } ?: return null
        val record = withContext(Dispatchers.IO) {
            recordDao.queryRecord(video.video.recordId)
        }
        // A finished video is passed over for the next one, wrapping around. With 3 videos, a
        // finished index 2 resumes at index 0.
        if (record?.isFinished() == true) { // 视频播放完成了
            val index = videos.indexOf(video)
            return videos[(index + 1) % videos.size]
        }
        return video
    }

    private fun findVideoItem(videoId: String): PlayingVideo? {
        // Linear scan of the published list, returning null if no list is loaded yet or the id is
        // absent.
        return videoListLiveData.value
                ?.withIndex()
                ?.firstOrNull { it.value.video.videoId == videoId }?.let {
                    PlayingVideo(it.value.video.videoId, it.index, it.value)
                }
    }


    /**
     * Kept only so `onCleared` can detach the listeners.
     */
    private var boundPlayer: CVPlayer? = null

    fun bindPlayer(cvPlayer: CVPlayer) {
        // Each setter replaces any listener already on this player.
        boundPlayer = cvPlayer
        cvPlayer.setOnProgressListener(progressListener)
        cvPlayer.setOnVideoChangedListener(videoSelectListener)
        cvPlayer.setOnPlayStateListener(playerListener)

    }

    override fun onCleared() {
        // Detaching stops player callbacks from updating this ViewModel after it is cleared.
        boundPlayer?.let {
            it.setOnProgressListener(null)
            it.setOnVideoChangedListener(null)
            it.setOnPlayStateListener(null)
        }
        boundPlayer = null
        super.onCleared()
    }
}
