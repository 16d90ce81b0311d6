/*
 * Hosts the chapter practice list by inflating its binding, wiring a RecyclerView to a
 * ChapterAdapter and observing the ChapterViewModel for page state and chapter data. Each onCreate
 * registers the observers before asking the view model to load.
 */
package com.tellenix.ixbebex.topic.chapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrato.base.adapter.ExpandGroupDecoration
import com.tellenix.view.pagestate.PageState
import com.tellenix.ixbebex.topic.databinding.TikuChapterPracticeActivityBinding

class ChapterPracticeActivity : AppCompatActivity() {
    companion object Navigator {
        fun start(context: Context) {
            context.startActivity(Intent(context, ChapterPracticeActivity::class.java))
        }
    }

    private val binding by lazy {
        TikuChapterPracticeActivityBinding.inflate(layoutInflater)
    }
    private val adapter by lazy { ChapterAdapter() }

    private val viewModel by viewModels<ChapterViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.setupViews()
        viewModel.loadChapters()
    }

    private fun TikuChapterPracticeActivityBinding.setupViews() {
        fun renderPageState(state: PageState) {
            // The lambda passed here calls loadChapters again, giving the state view a way to
            // start a fresh load.
            stateFrame.showState(state) {
                viewModel.loadChapters()
            }
        }
        viewModel.pageState.observe(this@ChapterPracticeActivity) {
            renderPageState(it)
        }
        recyclerView.run {
            layoutManager = LinearLayoutManager(this@ChapterPracticeActivity)
            addItemDecoration(ExpandGroupDecoration())
            // Inside run, a bare adapter would mean the RecyclerView's own property, so the
            // activity's adapter is reached through this@ChapterPracticeActivity.
            adapter = this@ChapterPracticeActivity.adapter
        }

        fun renderChapters(chapters: List<ChapterWrapper>) {
            adapter.updateChapters(chapters)
        }
        viewModel.chapters.observe(this@ChapterPracticeActivity) {
            renderChapters(it)
        }
    }
}
