/*
 * Wraps another codec selector and returns its decoder list in a copy. For video MIME types, when
 * the software-first flag or the software-decode setting is on, the copy is sorted so
 * software-only decoders come first. Otherwise it keeps the wrapped selector's order.
 */
package oblelio.android.cvplayer

import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import kotlin.jvm.JvmOverloads
import timber.log.Timber
import appcontext.AppContextHolder

/**
 * 可以优先使用[MediaCodecInfo]序列
 */
@UnstableApi
class PriorityCodecSelector @JvmOverloads constructor(private val defaultSelector: MediaCodecSelector = MediaCodecSelector.DEFAULT) :
    MediaCodecSelector {

    /**
     * 优先使用软件解码
     */
    var isSoftwareFirst: Boolean = false

    override fun getDecoderInfos(
        mimeType: String,
        requiresSecureDecoder: Boolean,
        requiresTunnelingDecoder: Boolean,
    ): MutableList<MediaCodecInfo> {
        val baseList =
            defaultSelector.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder)

        // Sorting happens on this copy, so the list returned by the wrapped selector is never
        // reordered.
        val decoderInfoList = ArrayList(baseList)

        if (mimeType.contains("video")) {
            val forceCpuDecode = PlayerConfig.isSoftwareDecode(AppContextHolder.getAppContext())
            if (isSoftwareFirst || forceCpuDecode) {
                // sortWith is stable, so the order within each group is kept; for example [hwA,
                // swB, hwC, swD] becomes [swB, swD, hwA, hwC].
                decoderInfoList.sortWith(Comparator(::compareByPriority))
            }
            Timber.tag("视频播放").d("mineType:$mimeType,软件解码器优先:$isSoftwareFirst,强制cpu解码:${forceCpuDecode},解码器列表:$decoderInfoList")
        }

        return decoderInfoList
    }


    private fun compareByPriority(o1: MediaCodecInfo, o2: MediaCodecInfo): Int {
        val p1 = CodecPriority.priorityOf(o1)
        val p2 = CodecPriority.priorityOf(o2)
        // Both ranks are -1 or 0, so the difference is only -1, 0 or 1 and cannot overflow.
        return p1 - p2
    }


}
