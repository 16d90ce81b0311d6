package video

import android.content.Context
import android.view.TextureView
import android.widget.FrameLayout
import com.tellenix.ixbebex.live.replay.ReplayCoreHandler

/**
 * 回放的视频画面
 */
class ReplayVideoView(context: Context, private val player: ReplayCoreHandler) : FrameLayout(context) {
    init {
        addView(TextureView(context), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
