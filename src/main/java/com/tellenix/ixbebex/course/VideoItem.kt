/*
 * A Serializable PlayableVideo that carries a title, video id and record id through Intent extras.
 * Its other PlayableVideo properties return fixed defaults.
 */
package com.tellenix.ixbebex.course

import java.io.Serializable
import player.PlayableVideo

class VideoItem(
    override val title: String,
    override val videoId: String,
    override val recordId: String,
) : Serializable, PlayableVideo {
    override val limitWatchPosition: Long get() = 0

    override val subTitleUrl: String? get() = null

    override val roleType: Int get() = 0

    override val isLegacyAccount: Boolean get() = false
}
