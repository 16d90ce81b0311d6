/*
 * Bundles an exam paper group with its wrapped papers, each carrying a position and a last-one
 * flag.
 */
package com.tellenix.ixbebex.topic

/**
 * 试卷。
 */
data class ExamWrapper(val paperGroup: Exam.PaperGroup, val papers:List<PaperWrapper>, val lastOne: Boolean){
    data class PaperWrapper(val paper: Exam.Paper, val position: Int, val lastOne: Boolean)
}
