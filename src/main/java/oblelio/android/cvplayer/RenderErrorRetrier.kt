/*
 * A player listener that calls RetryListener.retry() after a renderer error, or after an
 * unexpected error whose cause is an IllegalStateException. Retries are capped by RETRY_MAX_COUNT.
 * The counter is never reset, so each instance retries at most once over its whole lifetime. The
 * isRetryEnabled property can turn retrying off.
 */
package oblelio.android.cvplayer

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlaybackException
import timber.log.Timber
import java.util.concurrent.atomic.AtomicInteger

class RenderErrorRetrier(private val retryListener: RetryListener) : Player.Listener {

    private var mRetryEnable = true

    private val retryCount = AtomicInteger(0)

    /**
     * 是否允许重试
     */
    var isRetryEnabled: Boolean
        get() = mRetryEnable
        set(value) {
            mRetryEnable = value
        }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        // Source, remote and other non-ExoPlaybackException errors return here without any retry.
        if (error !is ExoPlaybackException) {
            // 其它错误不进行重试
            return
        }
        when (error.type) {
            ExoPlaybackException.TYPE_RENDERER -> retryPlayback(error)
            ExoPlaybackException.TYPE_UNEXPECTED -> {
                // A null cause, or any other cause type, is ignored.
                error.cause?.let {
                    if (it is IllegalStateException) {
                        retryPlayback(error)
                    }
                }
            }
        }

    }

    private fun retryPlayback(error: ExoPlaybackException) {
        // With a limit of 1, the first qualifying error calls retry() and raises the count to 1.
        // Every later error fails this check, including errors raised by the retried playback.
        if (isRetryEnabled && retryCount.get() < RETRY_MAX_COUNT) {
            retryListener.retry()
            retryCount.getAndIncrement()
            Timber.tag("视频播放").d("渲染异常，进行重试")
        }
    }

    companion object {
        private const val RETRY_MAX_COUNT = 1
    }

    interface RetryListener {
        /**
         * 重试操作
         */
        fun retry()
    }
}
