package com.tellenix.ixbebex.topic.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.norrato.net.sync.SubmitFeedbackTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 试题纠错：填写意见后提交到反馈接口
 */
class TopicFeedBackActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val questionId = intent.getIntExtra("question_id", -1).toString()
        val chapterId = intent.getIntExtra("chapter_id", -1).toString()
        val input = EditText(this).apply { hint = "请描述题目的错误" }
        val submit = Button(this).apply { text = "提交" }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(input)
            addView(submit)
        })
        submit.setOnClickListener {
            val advice = input.text.toString().trim()
            if (advice.isEmpty()) {
                Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            lifecycleScope.launch {
                val ok = withContext(Dispatchers.IO) {
                    SubmitFeedbackTask(this@TopicFeedBackActivity, questionId, chapterId, advice, "").execute() == true
                }
                Toast.makeText(this@TopicFeedBackActivity, if (ok) "提交成功" else "提交失败", Toast.LENGTH_SHORT).show()
                if (ok) finish()
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context?, questionId: Int, chapterId: Int) {
            context ?: return
            context.startActivity(Intent(context, TopicFeedBackActivity::class.java)
                .putExtra("question_id", questionId)
                .putExtra("chapter_id", chapterId))
        }
    }
}
