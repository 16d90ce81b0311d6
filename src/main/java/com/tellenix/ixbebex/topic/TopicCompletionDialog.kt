package com.tellenix.ixbebex.topic

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 完成/继续提示：一行消息和若干按钮，点按钮执行动作并关闭
 */
class TopicCompletionDialog(activity: Activity, message: String, vararg actions: DialogAction) : Dialog(activity) {

    abstract class DialogAction(val text: String) : View.OnClickListener

    init {
        val root = LinearLayout(activity)
        root.orientation = LinearLayout.VERTICAL
        root.addView(TextView(activity).apply { text = message })
        for (action in actions) {
            root.addView(Button(activity).apply {
                text = action.text
                setOnClickListener {
                    action.onClick(it)
                    dismiss()
                }
            })
        }
        setContentView(root)
        setCancelable(false)
    }
}
