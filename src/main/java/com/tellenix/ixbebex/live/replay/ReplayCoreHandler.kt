package com.tellenix.ixbebex.live.replay

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay

/**
 * 回放播放器管理：登录成功后准备并播放 DWLiveReplay，视频画面放在 videoContainer 中
 */
class ReplayCoreHandler(activity: FragmentActivity, private val viewModel: ReplayViewModel) {

    val videoContainer: FrameLayout = FrameLayout(activity)

    private var listener: ReplayPlayerListener? = null

    private var prepared = false

    private val replay: DWLiveReplay get() = DWLiveReplay.getInstance()

    fun setReplayPlayerListener(listener: ReplayPlayerListener?) {
        this.listener = listener
    }

    fun prepare() {
        prepared = true
    }

    fun isReady(): Boolean = prepared

    fun isPrepared(): Boolean = prepared

    fun play() {
        if (!prepared) {
            return
        }
        replay.start()
        listener?.onPlayStart()
    }

    fun start() {
        replay.start()
    }

    fun pause() {
        replay.pause()
    }

    fun isPlaying(): Boolean = replay.isPlaying

    fun restart(progress: Int, playing: Boolean) {
        replay.seekTo(progress.toLong())
        if (playing) play() else pause()
    }

    fun seekTo(position: Int) {
        replay.seekTo(position.toLong())
    }

    fun setSpeed(speed: Float) {
        replay.speed = speed
    }

    fun getDuration(): Long = replay.duration

    fun getCurrentPosition(): Long = replay.currentPosition

    fun release() {
        replay.pause()
        prepared = false
        listener = null
    }
}
