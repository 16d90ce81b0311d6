/*
 * Screen that lists mock-exam papers grouped by chapter and lets the user open one. It wires an
 * ExamViewModel to a ChapterAdapter: state changes drive the page-state frame, and chapter list
 * changes replace the adapter data. Loading is started from onResume instead of onCreate, so it
 * also runs again after returning to the screen if the last load did not complete.
 */
package com.tellenix.ixbebex.topic.exam

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrato.base.adapter.ExpandGroupDecoration
import com.tellenix.view.pagestate.PageState
import com.tellenix.view.pagestate.isLoadCompleted
import com.tellenix.ixbebex.topic.ExamWrapper
import com.tellenix.ixbebex.topic.TopicType
import com.tellenix.ixbebex.topic.databinding.TikuMockExamActivityBinding

class MockExamActivity : AppCompatActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MockExamActivity::class.java))
        }
    }

    private val viewModel by viewModels<ExamViewModel>()
    /**
     * TopicType.Exam is handed to every exam mode launched from a tapped paper.
     */
    private val adapter by lazy { ChapterAdapter(TopicType.Exam) }

    private val binding: TikuMockExamActivityBinding by lazy {
        TikuMockExamActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView(binding)
    }

    override fun onResume() {
        super.onResume()
        // A null state on the first resume also triggers a load, because the safe call yields
        // null, which is not true.
        if (viewModel.stateLiveData.value?.isLoadCompleted() != true) {
            viewModel.loadExams()
        }

    }

    private fun initView(binding: TikuMockExamActivityBinding) {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@MockExamActivity)
            // The decoration is added once here, since initView runs only from onCreate.
            addItemDecoration(ExpandGroupDecoration())
            adapter = this@MockExamActivity.adapter
        }

        // Observers are bound to this activity's lifecycle, so updates stop once it is destroyed.
        viewModel.stateLiveData.observe(this) {
            renderState(binding, this, it)
        }
        viewModel.chaptersLiveData.observe(this) {
            renderChapters(this, it)
        }
    }

    private fun renderState(
        binding: TikuMockExamActivityBinding,
        activity: MockExamActivity,
        it: PageState
    ) {
        // The lambda lets the state frame retry the fetch through the same loadExams path.
        binding.stateFrame.showState(it) {
            activity.viewModel.loadExams()
        }
    }


    private fun renderChapters(activity: MockExamActivity, chapters: List<ExamWrapper>) {
        activity.adapter.setChapters(chapters)
    }
}
