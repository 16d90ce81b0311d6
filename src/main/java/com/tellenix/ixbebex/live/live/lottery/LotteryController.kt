package com.tellenix.ixbebex.live.live.lottery

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * 抽奖：开始时提示正在抽奖，结束后显示中奖结果
 */
class LotteryController(private val activity: Activity) : LotteryHandler {

    private var dialog: AlertDialog? = null

    private fun show(message: String) {
        if (activity.isFinishing) {
            return
        }
        dialog?.dismiss()
        dialog = AlertDialog.Builder(activity).setTitle("抽奖").setMessage(message)
            .setPositiveButton("确定", null).show()
    }

    override fun handleStart(message: String) {
        activity.runOnUiThread { show("正在抽奖...") }
    }

    override fun handleStop(message: String) {
        activity.runOnUiThread {
            dialog?.dismiss()
            dialog = null
        }
    }

    override fun handleResult(show: Boolean, lotteryCode: String, lotteryId: String, winnerName: String) {
        activity.runOnUiThread {
            if (show) {
                show("恭喜您中奖了，中奖码：$lotteryCode")
            } else {
                show(if (winnerName.isEmpty()) "很遗憾，您没有中奖" else "中奖者：$winnerName")
            }
        }
    }

    fun release() {
        dialog?.dismiss()
        dialog = null
    }
}
