package player

/**
 * A video the course player can play: what the playlist needs of it, and its purchase role
 * (-1 none, 1 trial up to limitWatchPosition).
 */
interface PlayableVideo {
    val title: String
    val videoId: String
    val recordId: String
    val limitWatchPosition: Long
    val subTitleUrl: String?
    val roleType: Int
    val isLegacyAccount: Boolean
}
