/*
 * Shows the history exam paper groups as a list. The lazily inflated view binding is set as the
 * content. The list uses a linear layout, a group decoration and a ChapterAdapter built for the
 * HistoryExam topic type. Two LiveData observers on HistoryExamViewModel drive the screen:
 * page-state changes go to the page-state view, whose callback calls loadExams, and each new exam
 * list replaces the adapter's chapters.
 */
package com.tellenix.ixbebex.topic.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrato.base.adapter.ExpandGroupDecoration
import com.tellenix.view.pagestate.PageState
import com.tellenix.ixbebex.topic.ExamWrapper
import com.tellenix.ixbebex.topic.TopicType
import com.tellenix.ixbebex.topic.databinding.TikuHistoryExamActivityBinding
import com.tellenix.ixbebex.topic.exam.ChapterAdapter
import title.TitleProvider

/**历年真题
 */
class HistoryExamActivity : AppCompatActivity() {

    private val binding: TikuHistoryExamActivityBinding by lazy {
        TikuHistoryExamActivityBinding.inflate(layoutInflater)
    }
    private val viewModel by viewModels<HistoryExamViewModel>()
    private val adapter: ChapterAdapter by lazy { ChapterAdapter(TopicType.HistoryExam) }

    companion object {
        private const val TITLE = "历年真题"

        @JvmStatic
        fun start(context: Context) {
            Intent(context, HistoryExamActivity::class.java).also {
                context.startActivity(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first access of the lazy binding inflates the layout here, and initView is handed
        // that same instance.
        setContentView(binding.root)

        initView(binding)
    }

    private fun initView(binding: TikuHistoryExamActivityBinding) {
        binding.titleBar.setTitle(TitleProvider.getTitle())
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@HistoryExamActivity)
            addItemDecoration(ExpandGroupDecoration())
            adapter = this@HistoryExamActivity.adapter
        }

        // Both observers are bound to this activity's lifecycle, so updates arrive only while it
        // is at least started and stop when it is destroyed.
        viewModel.pageState.observe(this) { onPageStateChanged(binding, this, it) }
        viewModel.exams.observe(this) { onExamsChanged(this, it) }
    }

    private fun onPageStateChanged(
        binding: TikuHistoryExamActivityBinding,
        activity: HistoryExamActivity,
        state: PageState
    ) {
        // The lambda is what the page-state view invokes for its action, so that action reruns the
        // whole load in the view model.
        binding.pageState.showState(state) { activity.viewModel.loadExams() }
    }

    private fun onExamsChanged(
        activity: HistoryExamActivity,
        list: List<ExamWrapper>
    ) {
        activity.adapter.setChapters(list)
    }


}
