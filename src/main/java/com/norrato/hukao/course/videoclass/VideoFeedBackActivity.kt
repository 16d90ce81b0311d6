/*
 * Collects a user's reason for reporting a problem with a video lesson and submits it together
 * with the lesson details. A caller starts the screen through launch, which packs the lesson
 * fields into the Intent; onCreate reads them back into fields and wires the listeners. The
 * radio-group listener and the submit handler share feedbackReason: a preset choice stores its
 * button text, while the "other" choice shows a text box that is read at submit time. Validated
 * input then goes to submitFeedback, whose single tracked subscription is released on destroy.
 */
package com.norrato.hukao.course.videoclass

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import api.ApiProvider as ApiClient
import com.norrato.ui.activity.base.BaseActivity
import com.oblelio.views.LoadingDialog
import com.tellenix.contract.AppComponent
import com.tellenix.contract.util.ToastUtil
import com.tellenix.hukao.course.databinding.CourseActivityVideoFeedbackBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 *    desc   : 视频课程反馈
 */
class VideoFeedBackActivity : BaseActivity() {

    private lateinit var binding: CourseActivityVideoFeedbackBinding
    /**
     * Holds the one in-flight feedback request, so that a new submit or onDestroy can cancel its
     * callbacks.
     */
    private var disposable: Disposable? = null
    private var videoId: String = "" //视频课程Id
    private var videoClassName: String = "" //课程名
    private var videoChapterName: String = "" //章节名
    private var videoTitle: String = "" //视频名称

    private var chapterId: String = "" //章节Id
    /**
     * Set either from a preset radio button's label or from the trimmed free text, and only sent
     * once it passes the checks in the submit listener.
     */
    private var feedbackReason: String = "" //反馈原因

    companion object {

        private const val TAG = "VideoFeedBackActivity"
        private const val EXTRA_VIDEO_ID = "video_id"
        private const val EXTRA_CLASSNAME = "video_classname"
        private const val EXTRA_CHAPTERNAME = "video_chaptername"
        private const val EXTRA_TITLE = "video_title"
        private const val EXTRA_CHAPTER_ID = "chapter_id"

        /**
         * @param videoId          视频课程Id
         * @param videoTitle       视频标题
         * @param videoClassName   课程目录
         * @param videoChapterName 章节目录
         */
        @JvmStatic
        fun launch(
            context: Context,
            videoId: String,  videoClassName: String= "",videoChapterName: String = "", videoTitle: String = "", chapterId: String = ""
        ) {
            // Every field is always put into the Intent, so omitted optional arguments arrive as
            // empty strings rather than missing extras.
            Intent(context, VideoFeedBackActivity::class.java).apply {
                putExtra(EXTRA_VIDEO_ID, videoId)
                putExtra(EXTRA_CLASSNAME, videoClassName)
                putExtra(EXTRA_CHAPTERNAME, videoChapterName)
                putExtra(EXTRA_TITLE, videoTitle)
                putExtra(EXTRA_CHAPTER_ID, chapterId)
                context.startActivity(this)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CourseActivityVideoFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra falls back to "", so later code never sees a null lesson field.
        videoId = intent.getStringExtra(EXTRA_VIDEO_ID) ?: ""
        videoClassName = intent.getStringExtra(EXTRA_CLASSNAME) ?: ""
        videoChapterName = intent.getStringExtra(EXTRA_CHAPTERNAME) ?: ""
        videoTitle = intent.getStringExtra(EXTRA_TITLE) ?: ""
        chapterId = intent.getStringExtra(EXTRA_CHAPTER_ID) ?: ""
        Log.i(TAG, "反馈的内容->VideoId:${videoId},ClassName:${videoClassName},chapterName:${videoChapterName},videoTitle:${videoTitle}")
        initListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    private fun submitFeedback(reason: String) {
        val loadingDialog = LoadingDialog.show(this, "正在反馈中...")
        // Cancels any earlier request before starting a new one, so a repeated tap cannot leave an
        // older callback that closes the screen or shows a second toast.
        disposable?.dispose()
        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // because the callbacks touch the dialog, the toast and finish().
        disposable = ApiClient.getService().submitVideoFeedback(
            chapterId  ,
            reason ,
            AppComponent.obtain(this).appInfoBridge.productInfo.productName,
            videoClassName,
            videoChapterName,
            videoId,
            videoTitle
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                loadingDialog.dismiss()
                // Only a successful result closes the screen; on failure the user stays on the
                // form and can try again.
                val message = if (result.isSuccess) {
                    this@VideoFeedBackActivity.finish()
                    "反馈已收到，我们会尽快处理"
                } else {
                    "反馈失败"
                }
                ToastUtil.show(this@VideoFeedBackActivity, message)
            }) { throwable ->
                ToastUtil.show(this@VideoFeedBackActivity, "反馈失败")
                loadingDialog.dismiss()
            }
    }


    private fun initListeners() {
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding.tvSubmit.setOnClickListener {
            // While the text box is shown, its trimmed text replaces any label stored earlier by
            // the radio listener.
            if (binding.etContent.visibility == View.VISIBLE) {
                feedbackReason = binding.etContent.text.toString().trim()
            }
            if (feedbackReason.isBlank()) {
                val message = if (binding.rbOther.isChecked) {
                    "请输入反馈原因~"
                } else {
                    "请选择反馈原因~"
                }
                ToastUtil.show(this@VideoFeedBackActivity, message)
                return@setOnClickListener
            }
            // Length is counted in Kotlin chars, so "ab" (2) is rejected and a reason of 3 to 50
            // chars is accepted.
            if (feedbackReason.length < 3) {
                ToastUtil.show(this@VideoFeedBackActivity, "反馈原因请至少输入3个字符~")
                return@setOnClickListener
            }
            if (feedbackReason.length > 50) {
                ToastUtil.show(this@VideoFeedBackActivity, "反馈原因最多输入50个字符~")
                return@setOnClickListener
            }
            submitFeedback(feedbackReason)
        }
        binding.radioGroup.setOnCheckedChangeListener { group: RadioGroup, _: Int ->
            val checkedRadioButtonId = group.checkedRadioButtonId
            if (checkedRadioButtonId == binding.rbOther.id) {
                binding.etContent.visibility = View.VISIBLE
            } else {
                binding.etContent.visibility = View.GONE
                // A preset choice stores its button text straight away, so submitting needs no
                // further input.
                feedbackReason = findViewById<RadioButton>(group.checkedRadioButtonId).text.toString()
            }
        }
    }

}
