/*
 * Shows a practice summary dialog that can't be cancelled by back or an outside tap, and whose
 * host activity must implement TopicPageHost or onCreate throws. Once the view exists,
 * bindReportData reads the host's current info and topic list, recomputes the counts with
 * calcTopicCountInfo, and fills in total, answered, correct, rate, wrong and elapsed time. Every
 * button dismisses the dialog; one also opens the wrongly answered judge-type questions by id, and
 * another also finishes the host activity.
 */
package com.tellenix.ixbebex.topic.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.tellenix.contract.util.StringUtil
import com.tellenix.ixbebex.topic.databinding.TikuDialogPracticeReportBinding
import com.tellenix.ixbebex.topic.modes.QuestionIdsTopicMode
import com.tellenix.ixbebex.topic.topic.TopicPageHost
import java.util.concurrent.TimeUnit

class PracticeReportDialog : DialogFragment() {


    /**
     * Dismisses first, then starts QuestionIdsTopicMode with the comma-joined ids built in
     * bindReportData; that string is empty when no question qualifies.
     */
    private fun onLookClick(wrongQuestionIds: String, v: View) {

        dismiss()

        QuestionIdsTopicMode.start(requireContext(), wrongQuestionIds, 0, 7)
    }

    private fun onContinueClick(v: View) {
        dismiss()
    }

    private fun onExitClick(v: View) {
        dismiss()
        // Closes the host activity as well, ending the whole practice screen rather than only the
        // dialog.
        requireActivity().finish()
    }

    private lateinit var topicPageHost: TopicPageHost

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host is fetched once here, so bindReportData can rely on it being set by the time
        // the view is created.
        if (requireActivity() is TopicPageHost) {
            topicPageHost = requireActivity() as TopicPageHost
        } else {
            throw RuntimeException("activity must implement ITopicPageHost")
        }
    }

    private lateinit var binding: TikuDialogPracticeReportBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The title feature must be requested before the content view is attached, so this runs in
        // onCreateView before the inflated root is returned.
        this.dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.dialog?.setCancelable(false)
        binding = TikuDialogPracticeReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        bindReportData()
        // Setting the fragment property as well keeps the dialog non-cancelable when
        // DialogFragment applies its own cancelable flag to the dialog.
        this.isCancelable = false
    }

    @SuppressLint("SetTextI18n")
    private fun bindReportData() {
        // When the host has no current info, nothing is bound and the three buttons get no click
        // listeners.
        topicPageHost.currentDoTopicInfo?.let { reportDataInfo ->
            reportDataInfo.calcTopicCountInfo(topicPageHost.topicList)

            binding.tvTopicCount.text = "共${reportDataInfo.topicCount}题"
            // Unanswered questions are excluded, so the rate and the wrong count are based on
            // answered questions only.
            val answerQuestionCount = reportDataInfo.topicCount - reportDataInfo.notAnswerCount
            binding.tvHasAnswerCount.text = answerQuestionCount.toString()

            val correctCount = reportDataInfo.correctCount
            //取整
            val correctRate = if (answerQuestionCount != 0) {
                // Integer division truncates, so 7 correct out of 9 answered gives 700 / 9 = 77.
                correctCount * 100 / answerQuestionCount
            } else {
                0
            }

            // 已作答但答错的判断类题目 id，以逗号分隔
            val wrongQuestionIds: String = topicPageHost.topicList.filter {
                it.isEnableJudgeType && !it.ansow.isNullOrEmpty() &&
                        !it.isAnswerCorrect(true)
            }.joinToString(",") {
                it.questionId
            }

            binding.tvCorrectNum.text = "${reportDataInfo.correctCount}"
            binding.tvCorrect.text = "$correctRate"
            // Wrong count is answered minus correct; for example, 9 answered with 7 correct shows
            // 2.
            binding.tvWrongNum.text = "${(answerQuestionCount - correctCount)}"
            // 答题用时
            binding.tvTime.text =
                StringUtil.formatTimeToMS(
                    TimeUnit.MILLISECONDS,
                    reportDataInfo.elapsedTime
                )
            // 回顾试卷
            binding.tvLook.setOnClickListener { v ->
                onLookClick(wrongQuestionIds, v)
            }
            // 继续答题
            binding.tvContinue.setOnClickListener { v ->
                onContinueClick(v)
            }
            // 关闭
            binding.tvExit.setOnClickListener { v ->
                onExitClick(v)
            }
        }
    }

    companion object {
        private val dialogTitle = "练习报告对话框"

        /**
         * Creates the dialog with an empty arguments bundle; all data comes from the host activity
         * instead.
         */
        @JvmStatic
        fun newInstance(): PracticeReportDialog {
            val args = Bundle()
            val fragment = PracticeReportDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
