/*
 * Runs a redo-wrong-questions session over a passed list of question ids. start stores only the
 * ids in a Bundle, and the constructor reads them back under the same key. The overrides fix the
 * serialize types to REDO_WRONG, return an empty serialize id and find type 2. The bottom bar
 * reuses the practice layout with the read button hidden. A back press is intercepted to show an
 * exit dialog once any loaded question has an answer.
 */
package com.tellenix.ixbebex.topic.modes

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.norrato.enumerate.DoTopicInfoSerializeType
import com.norrato.enumerate.TopicAnswerSerializeType
import com.tellenix.ixbebex.topic.R
import com.tellenix.ixbebex.topic.topic.TopicPageHost
import com.tellenix.ixbebex.topic.wrong.TopicWrongExitDialog

class RedoWrongTopicMode(
    activity: AppCompatActivity,
    bundle: Bundle,
    topicPageHost: TopicPageHost
) : AnswerOnlyTopicModePerformer(activity, bundle, topicPageHost) {

    private val questionIds = bundle.getString(QUESTION_IDS_KEY) ?: ""

    /**
     * viewGroup is force-unwrapped, so a null parent throws; inflating with attachToRoot false
     * leaves attaching the view to the caller.
     */
    override fun getBottomFunctionViews(viewGroup: ViewGroup?): View {
        val view =
            LayoutInflater.from(viewGroup!!.context)
                .inflate(R.layout.tiku_function_layout_practice, viewGroup, false)
        // Only the topic card button stays active from this layout's read and card pair.
        view.findViewById<View>(R.id.btn_read)
            .visibility = View.GONE

        val openTopicList = view.findViewById<View>(R.id.btn_topic_card)
        // The card button's behaviour comes from the inherited setup helper.
        setupTopicCardButton(openTopicList)

        return view
    }

    override fun getDoTopicInfoSerializeType(): DoTopicInfoSerializeType {
        return DoTopicInfoSerializeType.REDO_WRONG
    }

    override fun getQuestionIds(): String {
        return questionIds
    }

    override fun getSerializeId(): String {
        return ""
    }

    override fun getFindType(): Int {
        return 2
    }

    override fun getTopicAnswerSerializeType(): TopicAnswerSerializeType {
        return TopicAnswerSerializeType.REDO_WRONG
    }

    override fun onBackPressed(): Boolean {

        // With no topics loaded there is nothing to lose, so false leaves back handling to the
        // caller.
        if (topicPageHost.topicList.isEmpty()) {
            // 题目没有加载成功
            return false
        }

        // A topic counts as answered when its ansow is non-empty; TextUtils.isEmpty treats null as
        // empty too.
        val hasDone = topicPageHost.topicList.any {
            !TextUtils.isEmpty(it.ansow)
        }

        if (hasDone) {
            // Returning true reports the press as handled, so the dialog decides what happens
            // next.
            TopicWrongExitDialog(mActivity)
                .showWithAnimation()
            return true
        }

        return false
    }

    companion object {

        private const val QUESTION_IDS_KEY = "question_ids"
        private const val PAGE_INDEX_KEY = "page_index"

        /**
         * Only the ids are stored; no page index is put in the bundle.
         */
        fun start(context: Context, questionIds: String) {
            val bundle = Bundle()

            bundle.putString(QUESTION_IDS_KEY, questionIds)
            startTopicPage(context, bundle, RedoWrongTopicMode::class.java)
        }
    }

}
