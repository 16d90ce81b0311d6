/*
 * Runs a chapter practice session inside the topic page. It reads the chapter id and names from
 * the launch bundle, shows a hidden timer that writes elapsed time into the host's current
 * DoTopicInfo, and lets the read button switch between practice and recite states. On each resume
 * it snapshots the answered count, correct count and elapsed time into a PracticeRecordManager and
 * makes a new submitId. On each pause it posts only the growth since that snapshot to the
 * repository. Pressing back marks the info submitted and shows a report. A later load of a
 * submitted session offers to continue, restart or exit, and the timer starts again once that
 * dialog closes.
 */
package com.tellenix.ixbebex.topic.modes;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrato.DBdefine.DoTopicInfo;
import com.norrato.enumerate.DoTopicInfoSerializeType;
import com.norrato.enumerate.TopicAnswerSerializeType;
import com.norrato.topic.TopicEntity;
import com.tellenix.contract.AppComponent;
import com.tellenix.ixbebex.topic.R;
import com.tellenix.ixbebex.topic.TopicCompletionDialog;
import com.tellenix.ixbebex.topic.TopicTimer;
import com.tellenix.ixbebex.topic.TopicType;
import com.tellenix.ixbebex.topic.dialog.PracticeReportDialog;
import com.tellenix.ixbebex.topic.topic.TopicPageHost;
import com.tellenix.ixbebex.topic.util.RetryWithDelay;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

import repository.AccurateRepositories;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 章节练习模式
 */
@Keep
public final class PracticeModePerformer extends AnswerOnlyTopicModePerformer {

    public static final String TAG = "PracticeModePerformer";
    /**
     * Built for the PRACTICE answer type and this chapter; it supplies the question ids and
     * records the answer type after a restart.
     */
    private final HasChapterTopicHelper mHasChapterTopicHelper;
    /**
     * Read with Bundle.getInt, so a launch without "chapter_id" gives 0; the string fields below
     * are null when their keys are absent.
     */
    private final int chapterId;
    private final String chapterName;
    private final String courseName;
    /**
     * Looked up once at construction from the app info bridge and sent with every practice record.
     */
    private final String productType;

    /**
     * Flipped only by the read button's listener; while it is RECITE, enableReStart returns false.
     */
    private PracticeState practiceState = PracticeState.PRACTICE;
    /**
     * Created lazily in onHostResume; submitTopicRecord and onAfterRestart dereference it, so they
     * depend on at least one resume having happened.
     */
    private PracticeRecordManager recordManager;
    /**
     * 计时器
     */
    private TopicTimer topicTimer;
    /**
     * 伪唯一标识
     */
    private volatile String submitId;
    /**
     * 是否继续上次练习框
     */
    TopicCompletionDialog dialog;

    /**
     * Bundle keys must match the ones startTopicPage writes.
     */
    public PracticeModePerformer(AppCompatActivity activity, Bundle bundle, TopicPageHost topicPageHost) {
        super(activity, bundle, topicPageHost);
        chapterId = bundle.getInt("chapter_id");
        chapterName = bundle.getString("chapter_name");
        courseName = bundle.getString("course_name");
        mHasChapterTopicHelper = new HasChapterTopicHelper(getContext(), TopicAnswerSerializeType.PRACTICE, chapterId);
        productType = AppComponent.obtain(activity).getAppInfoBridge().getProductInfo().getProductType();
    }

    /**
     * Builds the three-choice dialog on the first call and reuses it afterwards. "Exit" finishes
     * the page, "restart" reloads the topics, and "continue" only lets the dialog close.
     */
    private void isContinueTips() {
        if (dialog == null) {
            String message = "是否继续上一次练习?";
            dialog = new TopicCompletionDialog(mActivity, message, new TopicCompletionDialog.DialogAction("退出") {
                        @Override
                        public void onClick(View v) {
                            topicPageHost.finishPage();
                        }
                    }, new TopicCompletionDialog.DialogAction("重新开始") {
                        @Override
                        public void onClick(View v) {
                            topicPageHost.reloadTopics();
                        }
                    },
                    new TopicCompletionDialog.DialogAction("继续练习") {
                        @Override
                        public void onClick(View v) {
                            // 继续上次练习，关闭对话框即可
                        }
                    });
        }
        // The dismiss listener runs whichever button closes the dialog, so the timer restarts even
        // on exit or restart; getTopView leaves the timer stopped when the info is already marked
        // submitted.
        dialog.setOnDismissListener(dialogInterface -> topicTimer.start());
        dialog.show();
    }

    /**
     * Writes the three values under the keys the constructor reads and opens the topic activity
     * with this class as the performer.
     */
    public static void startTopicPage(Context context, int chapterId, String chapterName, String coursrName) {
        Bundle bundle = new Bundle();
        bundle.putInt("chapter_id", chapterId);
        bundle.putString("chapter_name", chapterName);
        bundle.putString("course_name", coursrName);
        TopicModePerformer.startTopicPage(context, bundle, PracticeModePerformer.class);
    }

    /**
     * 提交做题记录
     */
    private void submitTopicRecord() {
        DoTopicInfo info = topicPageHost.getCurrentDoTopicInfo();
        if (info == null) {
            return;
        }
        // The counts are differences against the snapshot taken on resume, so each pause reports
        // only this visit. Example: 20 topics, 12 unanswered gives 8 answered; with a snapshot of
        // 5, postAnswerCount is 3. Elapsed 90000 ms minus a snapshot of 60000 ms is sent as 30
        // seconds, using integer division.
        final int postAnswerCount = info.getTopicCount() - info.getNotAnswerCount() - recordManager.getLastHasAnswerNum();
        long costInMillions = info.getElapsedTime() - recordManager.getLastDuration();
        int postCorrectCount = info.getCorrectCount() - recordManager.getLastCorrectNum();

        final String type = String.valueOf(TopicType.Chapter.getValue());
        // When nothing new was answered, nothing is sent, even if time passed.
        if (postAnswerCount <= 0) {
            return;
        }
        // Runs on the io scheduler and delivers on the main thread; the outcome is only logged and
        // does not change local state.
        AccurateRepositories.getRepository()
                .submitTopicRecord(productType, chapterName, chapterId, costInMillions / 1000,
                        type, postAnswerCount, info.getTopicCount(), postCorrectCount, submitId)
                .retryWhen(new RetryWithDelay(3, 500))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        Timber.tag(TAG).d("提交做题记录--->成功------->");
                    } else {
                        Timber.tag(TAG).d("提交做题记录--->失败------->");
                    }
                }, e -> Timber.tag(TAG).e(e, "提交做题记录失败------->"));
    }

    @Override
    public void doRestartOnIoThread() throws Exception {
        super.doRestartOnIoThread();
        // Runs after the base restart work, on the worker thread, so the helper records the
        // PRACTICE answer type for the new session.
        mHasChapterTopicHelper.uploadAnswerType(getTopicAnswerSerializeType());
    }

    /**
     * Per-topic answers are not submitted in this mode.
     */
    @Override
    public void doSubmitTopicAnswer(TopicEntity entity) {

    }

    @Override
    public boolean enableReStart() {
        return practiceState != PracticeState.RECITE;
    }

    @NonNull
    @Override
    public View getBottomFunctionViews(ViewGroup container) {
        // The bottom bar holds a read toggle and a topic-card button.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.tiku_function_layout_practice, container, false);
        // When recite is switched off, setupReadButton applies SHOW_ONLY_HAVE_ANSWER, so answered
        // topics keep showing their answers.
        setupReadButton(view.findViewById(R.id.btn_read), new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                practiceState = isChecked ? PracticeState.RECITE : PracticeState.PRACTICE;
            }
        }, ShowAnswerType.SHOW_ONLY_HAVE_ANSWER);
        setupTopicCardButton(view.findViewById(R.id.btn_topic_card));
        return view;
    }

    @Override
    public String getCharpterId() {
        // Same value getSerializeId returns.
        return String.valueOf(chapterId);
    }

    @Nullable
    @Override
    public DoTopicInfoSerializeType getDoTopicInfoSerializeType() {
        return DoTopicInfoSerializeType.PRACTICE;
    }

    @Override
    public int getFindType() {
        return 1;
    }

    @Override
    public int getGuideImgRes() {
        return R.drawable.img_topic_practice_guide;
    }

    @Override
    public String getQuestionIds() {
        // Delegated to the helper; it is declared to run on a worker thread.
        return mHasChapterTopicHelper.getQuestionIds();
    }

    @Override
    public String getSerializeId() {
        return String.valueOf(chapterId);
    }

    @Nullable
    @Override
    public CharSequence getTitle() {
        return "章节练习";
    }

    @Nullable
    @Override
    public View getTopView(ViewGroup container) {
        // A new timer is made on every call. It is invisible (alpha 0) but still counts, and each
        // tick stores the elapsed time in the current info, which submitTopicRecord later
        // subtracts from.
        topicTimer = new TopicTimer(container.getContext());
        topicTimer.setAlpha(0);
        topicTimer.setTimerRunningListener(new TopicTimer.TimerRunningListener() {
            @Override
            public void onTimeChanged(long elapsedMillis) {
                DoTopicInfo info = topicPageHost.getCurrentDoTopicInfo();
                if (info != null)
                    info.setElapsedTime(elapsedMillis);
            }
        });
        DoTopicInfo info = topicPageHost.getCurrentDoTopicInfo();
        // Resumes from the elapsed time saved in the info, so time adds up across visits; a
        // submitted session stays paused until the continue dialog is dismissed.
        topicTimer.setElapsedMillis(info.getElapsedTime());
        if (!info.isHasSubmit())
            topicTimer.start();
        topicTimer.setOnClickListener(null);
        return topicTimer;
    }

    @NonNull
    @Override
    public TopicAnswerSerializeType getTopicAnswerSerializeType() {
        return TopicAnswerSerializeType.PRACTICE;
    }

    @Override
    public void onAfterRestart() {
        super.onAfterRestart();
        // The restarted session gets the chapter and course names again, and recordManager.reset()
        // is called on the snapshot that submitTopicRecord subtracts from.
        DoTopicInfo info = topicPageHost.getCurrentDoTopicInfo();
        info.setChapterName(chapterName);
        info.setCourseName(courseName);

        recordManager.reset();
    }

    @Override
    public boolean onBackPressed() {
        // Back is consumed only when topics are loaded and an info exists. Marking it submitted is
        // what makes onFinishLoadData offer to continue next time and keeps getTopView's timer
        // stopped.
        if (!topicPageHost.getTopicList().isEmpty() && topicPageHost.getCurrentDoTopicInfo() != null) {
            DoTopicInfo doTopicInfo = topicPageHost.getCurrentDoTopicInfo();
            doTopicInfo.setHasSubmit(true);
            PracticeReportDialog.newInstance().show(mActivity.getSupportFragmentManager(), "report");
            return true;
        }
        return false;
    }

    @Override
    public void onFinishLoadData() {
        super.onFinishLoadData();
        // Names are written onto each freshly loaded info, and a session already marked submitted
        // triggers the continue dialog.
        DoTopicInfo info = topicPageHost.getCurrentDoTopicInfo();
        info.setChapterName(chapterName);
        info.setCourseName(courseName);
        if (info.isHasSubmit()) {
            isContinueTips();
        }
    }

    @Override
    public void onHostCreate() {
        super.onHostCreate();

    }

    @Override
    public void onHostPause() {
        super.onHostPause();
        // Pause is where the increment since the last resume is reported.
        submitTopicRecord();
    }

    @Override
    public void onHostResume() {
        super.onHostResume();
        // A new id on every resume, so each resume-pause span is posted under its own submitId.
        submitId = createSubmitId();
        if (recordManager == null) {
            recordManager = new PracticeRecordManager();
        }
        DoTopicInfo info = topicPageHost.getCurrentDoTopicInfo();
        if (info != null) {
            // Baseline for the next pause. Example: 20 topics with 12 unanswered stores 8
            // answered, plus the current correct count and elapsed time.
            recordManager.setData(info.getTopicCount() - info.getNotAnswerCount(), info.getCorrectCount(), info.getElapsedTime());
        }
    }

    /**
     * PRACTICE is normal answering and RECITE is entered through the read toggle.
     */
    private enum PracticeState {PRACTICE, RECITE}

}
