/*
 * Holds a chapter with its units plus display data: recorded position, progress, and whether each
 * holds the latest record.
 */
package com.tellenix.ixbebex.topic.chapter

import com.tellenix.ixbebex.topic.Chapter

data class ChapterWrapper(
    val chapter: Chapter.ChapterItem,
    val units: List<UnitWrapper>,
    val progress: Float,
    val hasLastRecord: Boolean
) {
    data class UnitWrapper(val unit: Chapter.Unit, val position: Int, val isLastRecord: Boolean)
}
