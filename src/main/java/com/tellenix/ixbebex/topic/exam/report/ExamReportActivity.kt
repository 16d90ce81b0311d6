/*
 * Shows an exam result screen: it reads an ExamResult and a chapter id from the launching Intent,
 * fills the header views from the result, and asks ExamReportViewModel to load that chapter's
 * topics. onCreate applies the day/night theme and status bar before super.onCreate and inflation,
 * then parses the extras before setupListeners, because bindResultViews reads examResult. Loaded
 * topics are flattened into question-type header strings, each followed by its TopicDesc items,
 * and shown in a 6-column grid whose span sizes come from the adapter's view types. Tapping a
 * topic or either analysis button opens QuestionIdsTopicMode with an id list kept by the view
 * model.
 */
package com.tellenix.ixbebex.topic.exam.report

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norrato.topic.TopicDesc
import com.norrato.topic.TopicEntity
import com.norrato.ui.activity.base.BaseActivity
import com.norrato.util.tools.KeyboardUtils
import com.tellenix.contract.util.DeviceUtil
import com.tellenix.contract.util.ToastUtil
import com.tellenix.ixbebex.topic.R
import com.tellenix.ixbebex.topic.databinding.TikuActivityTestReportBinding
import com.tellenix.ixbebex.topic.entity.ExamResult
import com.tellenix.ixbebex.topic.modes.QuestionIdsTopicMode
import com.tellenix.ixbebex.topic.util.TopicPreferences
import io.reactivex.disposables.Disposable
import oblelio.android.nightmodel.NightModeHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ExamReportActivity : BaseActivity() {
    /**
     * Grid column count, also used as the view cache size. The custom layout math below hard-codes
     * 6 cells and 5 gaps, so changing this alone misplaces cells.
     */
    private val spanCount = 6
    private val viewModel by viewModels<ExamReportViewModel>()
    private lateinit var binding: TikuActivityTestReportBinding
    private val adapter: ExamResultAdapter by lazy { ExamResultAdapter() }
    private lateinit var examResult: ExamResult
    private var disposable: Disposable? = null
    private var nightModeHelper: NightModeHelper? = null
    /**
     * Filled in onCreate from the intent, or an empty string when the extra is absent. It is used
     * for the first load and for every retry.
     */
    private lateinit var chapterId: String

    /**
     * Releases the subscription only when one is held and still live, so calling this twice does
     * nothing.
     */
    private fun dispose() {
        if (disposable != null && !disposable!!.isDisposed) {
            disposable?.dispose()
        }
    }

    companion object {
        private const val EXTRA_TEST_RESULT = "test_result"
        private const val EXTRA_CHAPTER_ID = "chapter_id"

        /**
         * @param examResult 考试结果
         * @param chapterId  当前试卷的大章
         */
        @JvmStatic
        fun launch(context: Context, examResult: ExamResult, chapterId: String) {
            // ExamResult travels as a Serializable extra and is read back in onCreate with
            // getSerializableExtra.
            val starter = Intent(context, ExamReportActivity::class.java)
            starter.putExtra(EXTRA_TEST_RESULT, examResult)
            starter.putExtra(EXTRA_CHAPTER_ID, chapterId)
            context.startActivity(starter)
        }
    }

    private fun bindObservers() {
        viewModel.pageState.observe(this, Observer {
            // The retry callback reloads with the same chapterId.
            binding.stateFrameLayout.showState(it) { viewModel.loadData(chapterId) }
        })

        viewModel.topics.observe(this, Observer {
            // The grouped list mixes String headers and TopicDesc items. The span lookup treats
            // each entry's view type as its span size.
            adapter.setNewData(groupByQuestionType(it).toMutableList())
        })
    }


    private fun setupRecyclerView() {
        //设置Adapter

        binding.recyclerView.adapter = adapter
        //LayoutManager
        val layoutManager = object : GridLayoutManager(this@ExamReportActivity, spanCount) {
            // One-column cells are spread evenly with a 15dp margin at each side. Example: width
            // 1080, no padding, margin 45px, cell 150px gives gap (1080-90-900)/5 = 18, so
            // spanIndex 2 starts at 2*(150+18)+45 = 381 and spanIndex 5 ends at 1035.
            override fun layoutDecoratedWithMargins(child: View, left: Int, top: Int, right: Int, bottom: Int) {
                val lp = child.layoutParams as GridLayoutManager.LayoutParams
                val spanSize = lp.spanSize
                val spanIndex = lp.spanIndex
                if (spanSize == 1) {
                    // 单格的条目按所在列均匀排布，两侧各留15dp边距
                    val dxMargin =
                        DeviceUtil.dpToPx(child.context, 15)
                    val indentWidth = (width - paddingLeft - paddingRight - dxMargin * 2 - child.measuredWidth * 6) / 5
                    val startIndent = spanIndex * (child.measuredWidth + indentWidth) + dxMargin
                    // super runs first so child.top and child.bottom are set. Only the horizontal
                    // position is then overridden.
                    super.layoutDecoratedWithMargins(child, left, top, right, bottom)
                    child.layout(startIndent, child.top, child.measuredWidth + startIndent, child.bottom)
                } else {
                    super.layoutDecoratedWithMargins(child, left, top, right, bottom)
                }
            }
        }
        binding.recyclerView.layoutManager = layoutManager

        /**
         * ItemDecoration
         */
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Every item gets a 14dp top gap, and the last row also gets the same bottom gap. The
            // position check is a quick filter; the span-group check excludes items among the last
            // six that still sit on an earlier row, for example one just before a header that
            // starts a new row.
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val itemLayoutParams = view.layoutParams as GridLayoutManager.LayoutParams
                val layoutManager =
                    parent.layoutManager as GridLayoutManager
                val spanSizeLookup = layoutManager.spanSizeLookup
                outRect.top = KeyboardUtils.dp2px(view.context, 14f)
                if (itemLayoutParams.viewLayoutPosition >= layoutManager.itemCount - layoutManager.spanCount
                    && spanSizeLookup.getSpanGroupIndex(
                        itemLayoutParams.viewLayoutPosition,
                        layoutManager.spanCount
                    )
                    == spanSizeLookup.getSpanGroupIndex(
                        layoutManager.itemCount - 1,
                        layoutManager.spanCount
                    )
                ) {
                    //最后部分
                    outRect.bottom = outRect.top
                }
            }
        })
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(i: Int): Int {
                // The view type doubles as the span size.
                return adapter.getItemViewType(i)
            }
        }
        binding.recyclerView.setItemViewCacheSize(spanCount)
        adapter.setOnItemClickListener { adapter2: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val item = adapter2.data[position]
            if (item is TopicDesc) {
                QuestionIdsTopicMode.start(
                    this@ExamReportActivity,
                    viewModel.allQuestionIds,
                    item.index,
                    6
                )
            }
        }
    }

    private fun setupListeners() {
        binding.ivBack.setOnClickListener { v: View -> finish() }
        setupRecyclerView()
        bindResultViews()

        //查看错题解析
        binding.btnWrongAnalysis.setOnClickListener { view: View ->
            if (examResult.total - examResult.correct == 0) {
                ToastUtil.show(this@ExamReportActivity, "您还没有错题")
            } else
                QuestionIdsTopicMode.start(
                    this@ExamReportActivity,
                    viewModel.wrongQuestionIds,
                    0,
                    6
                )
        }
        //查看全部答案解析
        binding.btnAllAnalysis.setOnClickListener { view: View ->
            QuestionIdsTopicMode.start(
                this@ExamReportActivity,
                viewModel.allQuestionIds,
                0,
                6
            )
        }
    }

    /**
     * 是浅色状态栏
     */
    private fun isLightStatusBar(context: Context): Boolean {
        // Reads the flag from the given context's theme. It defaults to true when the attribute is
        // not set, and the TypedArray is recycled after the read.
        return context.obtainStyledAttributes(intArrayOf(R.attr.tiku_exam_result_light_state_bar)).run {
            getBoolean(0, true).also {
                recycle()
            }
        }
    }

    /**
     * 按题型分组
     */
    private fun groupByQuestionType(dataList: List<TopicDesc>): List<Any> {
        // groupBy keeps the order in which question types first appear, and keeps item order
        // inside each group. Types A, B, A become descA, item0, item2, descB, item1.
        val topicDescGroups = dataList.groupBy { it.questionType }
        val result: MutableList<Any> = ArrayList()
        for ((questionTypeDesc, value) in topicDescGroups) {
            val desc = TopicEntity.TopicType.convert2TopicType(questionTypeDesc).desc
            result.add(desc)
            result.addAll(value)
        }
        return result
    }

    @SuppressLint("SetTextI18n")
    private fun bindResultViews() {
        binding.tvTestTitle.text = buildString {
            append("试卷名称:")
                .append(examResult.testUnitName).append(' ')
                .append(examResult.testTitle)
        }
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
        // The shown submit time is the clock at display, so a recreated activity shows a new time.
        val submitTime = format.format(Date(System.currentTimeMillis()))
        binding.tvSubmitTime.text = "交卷时间:$submitTime"
        binding.tvDuration.text = examResult.duration
        binding.tvScoreTotal.text = examResult.correct.toString()
        // This is an integer percentage of attempted topics, truncated, and 0 when nothing was
        // attempted. For example, 7 of 9 gives 700/9 = 77, which selects the "合格" tip, while
        // tvScoreTotal shows the raw 7.
        val score = if (examResult.doTopicCount != 0) (examResult.correct * 100 / examResult.doTopicCount) else 0
        binding.tvTips.text = when {
            score == 100 -> "哇！满分！请继续保持！"
            score < 10 -> "不合格！请继续努力!"
            score < 60 -> "不合格！请继续努力!"
            score < 80 -> "合格！请再接再厉!"
            score < 90 -> "优秀！请百尺竿头，更进一步!"
            else -> "太优秀了！请超越自我，走向卓越!"
        }
        // The pass colors use the same 60 threshold as the tips.
        applyScoreColors(score)
    }

    private fun applyStatusBarColor() {
        try {
            val window = window
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for statusBarColor to take effect.
            // typedValue.data is used directly, so the attribute must resolve to a color value; on
            // any exception the trace is printed and the bar is left unchanged.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            val typedValue = TypedValue()
            theme.resolveAttribute(
                R.attr.tiku_exam_result_state_bar_color,
                typedValue, true
            )
            window.statusBarColor = typedValue.data
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun applyScoreColors(score: Int) {
        val passColor = Color.parseColor("#97C632")
        val unpassColor = Color.parseColor("#F75266")
        val scoreColor = if (score >= 60) passColor else unpassColor

        binding.tvGoal.setTextColor(scoreColor)
        binding.tvScoreTotal.setTextColor(scoreColor)
        binding.tvScore.setTextColor(scoreColor)

        binding.tvConsuming.setTextColor(scoreColor)
        binding.tvDuration.setTextColor(scoreColor)
        binding.tvTips.setTextColor(scoreColor)

        val clScoreLayout = binding.clScoreLayout

        // The theme attribute picks the score panel background for the day or night style.
        val bgResId = resolveThemeResourceId(this, if (score >= 60) R.attr.tiku_exam_result_pass_bg
        else R.attr.tiku_exam_result_unpass_bg)

        clScoreLayout.setBackgroundResource(bgResId)
    }

    private fun resolveThemeResourceId(context: Context, attr: Int): Int {
        val tv = TypedValue()
        context.theme.resolveAttribute(attr, tv, true)
        // resourceId is 0 when the attribute holds a plain value, and setBackgroundResource(0)
        // clears the background.
        return tv.resourceId
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The store reads and writes "topic_is_night_mode" in TopicPreferences, ignoring its
        // context and key arguments. applyTheme runs before super.onCreate so the chosen style is
        // in place before any view inflates.
        nightModeHelper = NightModeHelper(this, R.style.tiku_exam_result_day,
            R.style.tiku_exam_result_night,
            object : NightModeHelper.NightModeStore {
                override fun isNightMode(
                    context: Context?,
                    string: String?
                ): Boolean {
                    return TopicPreferences.getPreferences(this@ExamReportActivity).getBoolean(
                        "topic_is_night_mode",
                        false
                    )
                }

                override fun setNightMode(
                    context: Context?,
                    key: String?,
                    value: Boolean
                ) {
                    val preferences = TopicPreferences.getPreferences(this@ExamReportActivity)
                    preferences.edit()
                        .putBoolean("topic_is_night_mode", value)
                        .apply()
                }

            }).apply { applyTheme() }
        // The status bar flags and color are set before super.onCreate, from the theme just
        // applied.
        setLightStatusBar(isLightStatusBar(this))
        applyStatusBarColor()
        super.onCreate(savedInstanceState)
        binding = TikuActivityTestReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The cast throws if the extra is missing, so launch is the expected entry point.
        examResult = intent.getSerializableExtra(EXTRA_TEST_RESULT) as ExamResult
        chapterId = intent.getStringExtra(EXTRA_CHAPTER_ID) ?: ""
        setupListeners()
        bindObservers()
        // This is the initial load; later reloads come only from the state layout's retry
        // callback.
        viewModel.loadData(chapterId)
    }



    override fun onDestroy() {
        super.onDestroy()
        // Any held subscription is released after the base teardown.
        dispose()
    }
}
