package player

/**
 * Play progress of one video (ms), as the player saves and restores it.
 */
interface PlayRecord {
    val currentPosition: Long
    val duration: Long
    val isCompleted: Boolean
    val recordId: String
    val videoId: String
}
