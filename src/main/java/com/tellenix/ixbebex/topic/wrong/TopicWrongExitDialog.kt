/*
 * Exit dialog for a wrong-question redo session. onCreate counts the judgeable topics whose
 * question is fully answered right and shows that count. A checkbox stores the removal preference.
 * The confirm button closes the dialog and finishes the activity. If the preference is on and the
 * count is positive, it also posts those question ids to a delete endpoint from a coroutine.
 */
package com.tellenix.ixbebex.topic.wrong

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog

import com.norrato.global.AppProductManager
import com.norrato.topic.TopicDesc
import com.tellenix.contract.AppComponent
import com.tellenix.contract.util.ToastUtil
import com.tellenix.framework.net.HostManager
import com.tellenix.ixbebex.topic.R
import com.tellenix.ixbebex.topic.databinding.TikuTopicWrongExitBinding
import com.tellenix.ixbebex.topic.topic.TopicPageHost
import com.tellenix.ixbebex.topic.util.RemoveWrongPreferences

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

import timber.log.Timber

import api.AccurateRepository
import appcontext.AppContextHolder

class TopicWrongExitDialog(private val activity: AppCompatActivity) : AppCompatDialog(activity, R.style.Style_CustomDialog) {

    private lateinit var topicPageHost: TopicPageHost
    /**
     * MainScope runs on Dispatchers.Main, so the failure toast in removeCorrectTopics is shown on
     * the main thread.
     */
    private val scope = MainScope()

    private val binding by lazy { TikuTopicWrongExitBinding.inflate(LayoutInflater.from(context)) }

    companion object {
        private const val logTag = "退出错题重做对话框"
    }

    /**
     * Set once in onCreate. A value of 0 suppresses the delete request.
     */
    private var wrongCount = 0

    /**
     * 在[onCreate]之后调用
     */
    private fun getJudgeableTopics(): List<TopicDesc> {
        // A topic is kept only if its judge type is enabled and every topic with the same
        // questionId is right. Several kept topics can share one questionId.
        return topicPageHost.topicList.filter { it.isEnableJudgeType && isQuestionAllWrong(it.questionId) }
    }

    /**
     * 同一questionId的题目全部答对时返回true
     */
    private fun isQuestionAllWrong(questionId: String): Boolean {
        // Example: if a questionId has three topics and one is not right, this returns false, and
        // all three topics are excluded.
        return topicPageHost.topicList.filter { it.questionId == questionId }
            .all { it.isRight() }
    }

    private fun showWrongCount(count: Int) {
        // The colour span starts at the length after the prefix, so only the count segment is
        // tinted. The result is copied into an immutable SpannedString.
        binding.tvTotal.text = SpannableStringBuilder().run {
            append("本次练习，消灭")
            val color = ForegroundColorSpan(Color.parseColor("#8C70FF"))
            val start = length
            append("错题${count}道")
            setSpan(color, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            SpannedString(this)
        }

    }

    private fun initView(binding: TikuTopicWrongExitBinding) {
        // The checkbox starts from the stored preference, and each toggle writes the preference
        // back at once.
        binding.acbAgree.isSelected = RemoveWrongPreferences.getRemoveTopicWrong()
        showWrongCount(wrongCount)
        binding.acbAgree.setOnClickListener {
            binding.acbAgree.isSelected = !binding.acbAgree.isSelected
            val remove = binding.acbAgree.isSelected
            RemoveWrongPreferences.setRemoveTopicWrong(remove)
        }
        binding.iKnow.setOnClickListener {
            // This checks the stored preference rather than the checkbox state. It is skipped when
            // no topics qualified at creation.
            if (RemoveWrongPreferences.getRemoveTopicWrong() && wrongCount > 0) {
                removeCorrectTopics()
            }
            // The dialog closes and the activity finishes right away, without waiting for the
            // launched request.
            dismiss()
            activity.finish()
        }
    }

    private fun removeCorrectTopics() {
        scope.launch {
            val success = try {
                // A Retrofit instance is built for each call, using the app's shared OkHttpClient
                // and the current base URL.
                val baseUrl = HostManager.baseUrl
                val retrofit = Retrofit.Builder()
                    .addConverterFactory(MoshiConverterFactory.create())
                    .client(AppComponent.obtain(AppContextHolder.getAppContext()).okHttpClient)
                    .baseUrl(baseUrl)
                    .build()
                val service = retrofit.create(AccurateRepository::class.java)
                // The topics are recomputed here. Ids are joined with commas, so a shared
                // questionId appears once per kept topic.
                service.deleteWrongTopics(AppProductManager.getCurrentProduct().productType, getJudgeableTopics().joinToString(",") { it.questionId }).isSuccess
            } catch (e: Exception) {
                Timber.tag(logTag).e(e, "移除错题失败")
                false
            }
            if (success) {
                Timber.tag(logTag).d("移除错题成功")
            } else {
                Timber.tag(logTag).d("移除错题失败")
                ToastUtil.show(activity, "移除错题失败")
            }
        }
    }

    fun showWithAnimation(): TopicWrongExitDialog {
        // Animations are set before show(). Background, centring and full-width layout are applied
        // after show() has created the dialog.
        window?.setWindowAnimations(R.style.Scale_Dialog_Anim)
        show()
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title feature is requested before setContentView, which this call requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog cannot be cancelled, so the confirm button is the only way to close it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // Throws here if the activity is not a TopicPageHost. Every topic-list read depends on
        // this assignment.
        topicPageHost = if (activity is TopicPageHost) activity else throw RuntimeException("传入的Activity必须是实现ITopicPageHost")
        // This must run before initView, because showWrongCount reads wrongCount.
        wrongCount = getJudgeableTopics().size
        setContentView(binding.root)
        initView(binding)
    }

}
