/*
 * Configures a topic page that shows a given list of question ids and opens on a chosen question.
 * start packs the ids, position and page index into a Bundle under the companion keys, and the
 * constructor reads them back with the same keys. pageIndex picks both the page title and the
 * answer serialize type. After data loading finishes, the host is moved to the stored position.
 */
package com.tellenix.ixbebex.topic.modes

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.norrato.enumerate.TopicAnswerSerializeType
import com.sytatia.escode.R
import com.tellenix.ixbebex.topic.topic.TopicPageHost

/**
 * 高频考点
 */
class QuestionIdsTopicMode(activity: AppCompatActivity, bundle: Bundle, topicPageHost: TopicPageHost) :
    ShowAllTopicModePerformer(activity, bundle, topicPageHost) {
    /**
     * A missing ids entry becomes an empty string instead of null.
     */
    private val questionIds = bundle.getString(QUESTION_IDS_KEY)?:""
    /**
     * getInt without a default gives 0 when the key is absent, so the jump then targets index 0.
     */
    private val position = bundle.getInt(POSITION_KEY)
    /**
     * Defaults to 1 when absent, so the title and serialize type fall into their first branches.
     */
    private val pageIndex = bundle.getInt(PAGE_INDEX_KEY, 1)

    override fun getGuideImgRes(): Int {
        return R.drawable.img_topic_gaopin_guide
    }

    override fun getQuestionIds(): String {
        return questionIds
    }

    override fun getTitle(): CharSequence {
        // Values 1 to 7 line up with the same-numbered branches in getTopicAnswerSerializeType;
        // for example 4 gives this wrong-question title there paired with WRONG. Any other value
        // gives an empty title.
        return when(pageIndex){
            1 -> "收藏排行榜"
            2 -> "错题排行榜"
            3 -> "我的收藏"
            4 -> "我的错题"
            5 -> "我的笔记"
            6 -> "全部解析"
            7 -> "错题查看"
            else -> ""
        }
    }

    override fun getTopicAnswerSerializeType(): TopicAnswerSerializeType {
        // Values outside 1 to 7 fall back to the parent's serialize type instead of a fixed one.
        return when (pageIndex) {
            1 -> TopicAnswerSerializeType.COLLECTION_RANK
            2 -> TopicAnswerSerializeType.WRONG_RANK
            3 -> TopicAnswerSerializeType.COLLECTION
            4 -> TopicAnswerSerializeType.WRONG
            5 -> TopicAnswerSerializeType.NOTE
            6 -> TopicAnswerSerializeType.EXAM
            7 -> TopicAnswerSerializeType.PRACTICE
            else -> super.getTopicAnswerSerializeType()
        }
    }

    override fun getTopicCardType(): TopicCardType {
        return TopicCardType.SHOW_RIGHT_OR_WRONG
    }

    override fun onFinishLoadData() {
        // The parent's handling runs first, then the page jump uses the position from the bundle.
        super.onFinishLoadData()
        // 直接跳转到对应的题目
        topicPageHost.moveToPage(position, false)
    }

    companion object {
        /**
         * These keys must match the ones read in the constructor, or the fields fall back to their
         * defaults.
         */
        private const val QUESTION_IDS_KEY = "question_ids"
        private const val POSITION_KEY = "position"
        private const val PAGE_INDEX_KEY = "page_index"

        fun start(context: Context, questionIds: String, position: Int, pageIndex: Int) {
            val bundle = Bundle()
            bundle.putString(QUESTION_IDS_KEY, questionIds)
            bundle.putInt(POSITION_KEY, position)
            bundle.putInt(PAGE_INDEX_KEY, pageIndex)
            startTopicPage(context, bundle, QuestionIdsTopicMode::class.java)
        }
    }

}
