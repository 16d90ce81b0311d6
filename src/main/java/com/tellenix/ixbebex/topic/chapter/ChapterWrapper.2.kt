package com.tellenix.ixbebex.topic.chapter

import com.tellenix.ixbebex.topic.Chapter

/**
 * 封装类
 * @param chapter 章节信息
 * @param units 节数据集合
 */
data class ChapterWrapper(
    val chapter: Chapter.ChapterItem, val units: List<UnitWrapper>,
    val progress: Float, val lastOne: Boolean
) {

    /**
     * Position and lastOne are stored as given and are never checked here.
     */
    data class UnitWrapper(val unit: Chapter.Unit, val position: Int, val lastOne: Boolean)
}
