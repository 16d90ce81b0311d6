/*
 * Kicks off syncing of topic records, wrong topics and answers from one call: it builds each of
 * the three sync tasks with the BOTH sync type and starts it through startIfLoggedIn, in that
 * order.
 */
package com.tellenix.ixbebex.topic.topic

import android.content.Context
import com.norrato.net.SyncAnswerTask
import com.norrato.net.SyncDataTask
import com.norrato.net.SyncTopicRecorderTask
import com.norrato.net.SyncWrongTopicTask

object DataSyncHelper {
    @JvmStatic
    fun syncData(context: Context) {
        val source = SyncDataTask.SyncType.BOTH
        SyncTopicRecorderTask(context, source).startIfLoggedIn()
        SyncWrongTopicTask(context, source).startIfLoggedIn()
        SyncAnswerTask(context, source).startIfLoggedIn()
    }
}
