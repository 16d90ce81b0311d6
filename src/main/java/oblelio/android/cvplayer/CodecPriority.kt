/*
 * Gives each decoder a sort rank: -1 for software-only decoders and 0 for all others, so an
 * ascending sort puts software decoders first.
 */
package oblelio.android.cvplayer

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo

object CodecPriority {
    fun priorityOf(mediaCodecInfo: MediaCodecInfo): Int {
        return rankOf(mediaCodecInfo)
    }

    private fun rankOf(mediaCodecInfo: MediaCodecInfo): Int {
        return if (mediaCodecInfo.softwareOnly) {
            -1
        } else {
            0
        }
    }
}
