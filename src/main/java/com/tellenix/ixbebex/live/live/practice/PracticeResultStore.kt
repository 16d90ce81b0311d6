/*
 * Keeps submitted result indexes per practice ID in memory, and forwards chosen answer options to
 * the DWLive instance.
 */
package com.tellenix.ixbebex.live.live.practice

import com.bokecc.sdk.mobile.live.DWLive

/**
 * 存储练习提交的结果
 */
class PracticeResultStore {
    private val resultsByPractice: HashMap<String, ArrayList<Int>> = HashMap()

    fun saveResultIndexes(practiceId: String, resultIndexs: ArrayList<Int>) {
        // Saving again for the same practiceId replaces the earlier list, which is stored as
        // passed.
        resultsByPractice[practiceId] = resultIndexs
    }

    fun getResultIndexes(practiceId: String): ArrayList<Int>? {
        return resultsByPractice[practiceId]
    }

    fun sendPracticeAnswer(practiceId: String, answerOptions: ArrayList<String>) {
        // Nothing is sent when getInstance() returns null.
        DWLive.getInstance()?.sendPracticeAnswer(practiceId, answerOptions)
    }

}
