package com.tellenix.ixbebex.live.live.practice

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bokecc.sdk.mobile.live.pojo.PracticeInfo
import com.bokecc.sdk.mobile.live.pojo.PracticeStatisInfo
import com.bokecc.sdk.mobile.live.pojo.PracticeSubmitResultInfo

/**
 * 随堂练习：发布后在小面板中显示选项，选择后提交答案，停止或关闭时收起
 */
class PracticeController(private val activity: Activity, private val panel: ViewGroup) : PracticeHandler {

    private val store = PracticeResultStore()

    init {
        panel.visibility = View.GONE
    }

    private fun showPanel(title: String, options: List<String>, onPick: ((Int) -> Unit)?) {
        panel.removeAllViews()
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        content.addView(TextView(activity).apply {
            text = title
            setTextColor(Color.BLACK)
        })
        options.forEachIndexed { index, option ->
            content.addView(TextView(activity).apply {
                text = option
                setTextColor(Color.BLACK)
                if (onPick != null) setOnClickListener { onPick(index) }
            })
        }
        panel.addView(content)
        panel.visibility = View.VISIBLE
    }

    override fun handlePublish(info: PracticeInfo) {
        activity.runOnUiThread {
            showPanel("随堂练习", OPTIONS) { index ->
                store.saveResultIndexes(info.id, arrayListOf(index))
                store.sendPracticeAnswer(info.id, arrayListOf(OPTIONS[index]))
                showPanel("随堂练习", listOf("已提交：${OPTIONS[index]}"), null)
            }
        }
    }

    override fun handleStatis(info: PracticeStatisInfo) {
        activity.runOnUiThread { showPanel("随堂练习", listOf("练习统计已公布"), null) }
    }

    override fun handleSubmitResult(info: PracticeSubmitResultInfo) {
        activity.runOnUiThread { showPanel("随堂练习", listOf("答案已提交"), null) }
    }

    override fun handleStop(message: String) {
        activity.runOnUiThread { showPanel("随堂练习", listOf("练习已停止"), null) }
    }

    override fun handleClose() {
        activity.runOnUiThread { release() }
    }

    fun release() {
        panel.removeAllViews()
        panel.visibility = View.GONE
    }

    private companion object {
        val OPTIONS = listOf("A", "B", "C", "D")
    }
}
