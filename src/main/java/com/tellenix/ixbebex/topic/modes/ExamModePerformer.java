/*
 * Runs a timed exam on a topic page. It builds the bottom buttons and a countdown timer, and
 * tracks whether the user is sitting the exam, reciting with answers shown, or reviewing a
 * finished attempt. The timer counts down from 120 minutes minus the elapsed time stored in the
 * current DoTopicInfo, and each tick writes the elapsed time back into that info, which submitExam
 * and openReport later read. The submit id comes from ExamRecordManager: it is read on host
 * create, replaced on restart, saved on pause, and cleared once the upload returns or fails. The
 * state field decides the topic card type and whether a restart is allowed.
 */
package com.tellenix.ixbebex.topic.modes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.norrato.DBdefine.DoTopicInfo;
import com.norrato.enumerate.DoTopicInfoSerializeType;
import com.norrato.enumerate.TopicAnswerSerializeType;
import com.norrato.topic.TopicEntity;
import com.tellenix.contract.AppComponent;
import com.tellenix.contract.util.StringUtil;
import com.tellenix.contract.util.ToastUtil;
import com.tellenix.entity.HttpResult;
import com.tellenix.ixbebex.topic.R;
import com.tellenix.ixbebex.topic.TopicCompletionDialog;
import com.tellenix.ixbebex.topic.TopicType;
import com.tellenix.ixbebex.topic.entity.ExamResult;
import com.tellenix.ixbebex.topic.exam.report.ExamReportActivity;
import com.tellenix.ixbebex.topic.topic.TopicPageHost;
import com.tellenix.ixbebex.topic.util.RetryWithDelay;
import com.tellenix.ixbebex.topic.view.ExamAnticlockwise;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import repository.AccurateRepositories;

public final class ExamModePerformer extends SubmittableModePerformer{
    private static final String TAG = "ExamModePerformer";

    /**
     * EXAM runs the countdown, RECITE pauses it and hides submit, and REVIEW views a completed
     * attempt with the timer hidden.
     */
    private enum ExamState {
        EXAM,   // 正常测试模式
        RECITE, // 背诵模式
        REVIEW  // 查看记录
    }

    /**
     * Built for EXAM answers of this chapter; it supplies the question ids and re-uploads the
     * answer type after a restart.
     */
    private final HasChapterTopicHelper helper;

    private final int chapterId;

    private final String chapterName;
    private final String courseName;

    private final String productType;

    private final TopicType topicType;

    /**
     * Assigned only in getBottomFunctionViews and null before that, which is why setButtonsVisible
     * checks it.
     */
    private View submitButton;

    private View readButton;

    /**
     * Kept so that showing the time-up dialog again first dismisses the one still on screen.
     */
    private AlertDialog dialog;

    /**
     * Assigned only in getTopView; doSubmit and the read toggle call it without a null check, so
     * they rely on getTopView having run.
     */
    private ExamAnticlockwise timer;

    private final ExamRecordManager recordManager;

    /**
     * Disposed in onHostDestroy.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Created on the first load that finds the exam submitted, then reused for later loads.
     */
    TopicCompletionDialog finishDialog;

    ExamState state = ExamState.EXAM;

    /**
     * Sent with the uploaded record so the server can tell attempts apart.
     */
    private String submitId;

    /**
     * Reads the keys that start() writes; productType comes from the app component's product info.
     */
    public ExamModePerformer(AppCompatActivity activity, Bundle params,
                             TopicPageHost fragment) {
        super(activity, params, fragment);
        chapterId = params.getInt("chapter_id");
        chapterName = params.getString("chapter_name");
        courseName = params.getString("course_name");
        topicType = (TopicType) params.getSerializable("type");
        helper = new HasChapterTopicHelper(getContext(), TopicAnswerSerializeType.EXAM, chapterId);
        productType = AppComponent.obtain(getContext()).getAppInfoBridge().getProductInfo().getProductType();
        recordManager = new ExamRecordManager(chapterName, String.valueOf(chapterId));
    }

    /**
     * Clears the stored id whether the server reported success or failure, so the next attempt
     * gets a fresh id.
     */
    private void onSubmitResult(HttpResult result) throws Exception {
        Log.i("提交做题记录--->", result.isSuccess() ? "成功------->" : "失败------->");
        recordManager.clearSubmitId();
    }

    /**
     * Reached only after the retries in submitExam are used up; the id is cleared here too.
     */
    private void onSubmitError(Throwable throwable) throws Exception {
        recordManager.clearSubmitId();
        Log.e("提交做题记录--->", "失败------->" + throwable.getLocalizedMessage());
    }

    /**
     * Score is the correct count. Elapsed milliseconds are formatted for display, and both the
     * recorded topic count and the loaded list size are passed on. The exam page is then closed.
     */
    private void openReport(DoTopicInfo info) {
        int score = info.getCorrectCount();
        String spendTime = StringUtil.formatTime2(info.getElapsedTime());
        ExamResult result = new ExamResult(info.getId(), chapterName, courseName, score,
                spendTime, chapterId, info.getEndTime(), topicPageHost.getCurrentDoTopicInfo().getTopicCount(), topicPageHost.getTopicList().size());
        ExamReportActivity.launch(mActivity
                , result, String.valueOf(chapterId));
        topicPageHost.finishPage();
    }


    /**
     * Not cancelable, so the user must choose. "Give up" asks for confirmation, and cancelling
     * that reopens this dialog instead of returning to the exam.
     */
    private void showTimeUpDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new AlertDialog.Builder(mActivity)
                .setCancelable(false)
                .setMessage("时间到，考试结束。")
                .setPositiveButton("交卷", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        doSubmit();
                    }
                })
                .setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        new AlertDialog.Builder(getContext())
                                .setMessage("确定退出吗？")
                                .setCancelable(false)
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        topicPageHost.finishPage();
                                    }
                                }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showTimeUpDialog();
                            }
                        }).show();
                    }
                }).show();
    }

    /**
     * Packs the arguments under the keys the constructor reads; charpter_content is stored as
     * course_name.
     */
    public static void start(Context context, int charpterId, String charpter_name,
                             String charpter_content, TopicType topicType) {

        Bundle params = new Bundle();
        params.putInt("chapter_id", charpterId);
        params.putString("chapter_name", charpter_name);
        params.putString("course_name", charpter_content);
        params.putSerializable("type", topicType);
        startTopicPage(context, params, ExamModePerformer.class);
    }

    /**
     * 上传考试结果
     */
    @SuppressLint("CheckResult")
    private void submitExam(DoTopicInfo info) {
        // With no info, nothing is uploaded and no report opens.
        if (info == null) return;
        // Recomputes the counts from the current list first. For example, 100 topics with 20
        // unanswered gives submitTopicCount 80.
        info.calcTopicCountInfo(topicPageHost.getTopicList());
        int submitTopicCount = info.getTopicCount() - info.getNotAnswerCount();
        // Elapsed time goes from milliseconds to whole seconds. Failures are retried through
        // RetryWithDelay, and results come back on the main thread.
        AccurateRepositories.getRepository()
                .submitExamRecord(productType, chapterName, chapterId, info.getElapsedTime() / 1000L, String.valueOf(topicType.getValue()), submitTopicCount, info.getTopicCount(), info.getCorrectCount(), submitId)
                .retryWhen(new RetryWithDelay(3, 300))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSubmitResult, this::onSubmitError);
        // The report opens at once without waiting for the upload, which carries on in the
        // background.
        openReport(info);
    }

    @Override
    protected View getSubmitView() {
        return submitButton;
    }

    @Override
    public void doSubmit() {
        setSubmitted(true);
        timer.stop();
        submitExam(topicPageHost.getCurrentDoTopicInfo());
    }

    @Override
    public void doRestartOnIoThread() throws Exception {
        super.doRestartOnIoThread();
        helper.uploadAnswerType(getTopicAnswerSerializeType());
    }

    /**
     * Exam mode sends nothing per answer; the whole record goes up in submitExam.
     */
    @Override
    public void doSubmitTopicAnswer(TopicEntity entity) {

    }

    @Override
    public boolean enableReStart() {
        return state != ExamState.RECITE;
    }

    @Override
    @NonNull
    public View getBottomFunctionViews(ViewGroup container) {

        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.tiku_function_layout_exam, container, false);

        submitButton = view.findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        readButton = view.findViewById(R.id.btn_read);
        setupReadButton(readButton, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    timer.stop();
                } else {
                    timer.start();
                }
                submitButton.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                timer.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                state = isChecked ? ExamState.RECITE : ExamState.EXAM;
            }
        }, TopicModePerformer.ShowAnswerType.SHOW_NONE);
        setupTopicCardButton(view.findViewById(R.id.btn_topic_card));
        return view;
    }

    @Override
    public String getCharpterId() {
        return String.valueOf(chapterId);
    }

    @Override
    @Nullable
    public DoTopicInfoSerializeType getDoTopicInfoSerializeType() {
        return DoTopicInfoSerializeType.EXAM;
    }

    @Override
    public int getGuideImgRes() {
        return R.drawable.img_topic_test_guide;
    }

    @Override
    public String getQuestionIds() {
        return helper.getQuestionIds();
    }

    @Override
    public String getSerializeId() {
        return String.valueOf(chapterId);
    }

    @NonNull
    @Override
    public View getTopView(ViewGroup container) {
        timer = (ExamAnticlockwise) findViewByLayout(container, R.layout.tiku_view_test_topic_top_timer);
        final DoTopicInfo info = topicPageHost.getCurrentDoTopicInfo();
        timer.setLeftMilliSeconds(TimeUnit.MINUTES.toMillis(120) - info.getElapsedTime());
        timer.setOnTimeAntiRunningListener(new ExamAnticlockwise.OnTimeAntiRunningListener() {
            @Override
            public void onTimeLeft(long leftMillis) {
                // Uses exact equality, so the warning shows only if a reported value lands on
                // 180000 ms.
                if (leftMillis == TimeUnit.MINUTES.toMillis(3)) {
                    ToastUtil.show(getContext(), "还有" + 3 + "分钟");
                }
            }

            @Override
            public void onTimeUp() {
                ToastUtil.show(getContext(), "考试时间到，请交卷");
                showTimeUpDialog();
            }

            @Override
            public void onTick(long elapsedMills) {
                // Keeps the info's elapsed time current, so a pause or submit sees the latest
                // value.
                info.setElapsedTime(elapsedMills);
            }
        });
        // The clock resumes from the saved elapsed time, and it stays stopped if this attempt was
        // already submitted.
        timer.setElapsedMillis(info.getElapsedTime());
        if (!info.isHasSubmit()) {
            timer.start();
        }
        return timer;
    }

    @Override
    @NonNull
    public TopicAnswerSerializeType getTopicAnswerSerializeType() {
        return TopicAnswerSerializeType.EXAM;
    }

    @Override
    @NonNull
    public TopicCardType getTopicCardType() {
        if (state == ExamState.EXAM) {
            return TopicCardType.SHOW_ANSWER_OR_NOT;
        } else if (state == ExamState.REVIEW) {
            return TopicCardType.SHOW_RIGHT_OR_WRONG;
        }
        return super.getTopicCardType();
    }


    /**
     * Buttons may not be inflated yet, so each one is checked for null.
     */
    protected void setButtonsVisible(boolean needShow) {
        final int visibility = needShow ? View.VISIBLE : View.GONE;
        if (readButton != null) {
            readButton.setVisibility(visibility);
        }

        if (submitButton != null) {
            submitButton.setVisibility(visibility);
        }
    }

    @Override
    public void onAfterRestart() {
        super.onAfterRestart();
        final DoTopicInfo info = topicPageHost.getCurrentDoTopicInfo();
        if (info != null) {
            info.setChapterName(chapterName);
            info.setCourseName(courseName);
        }
        state = ExamState.EXAM;
        submitId = recordManager.resetSubmitId();
    }

    @Override
    public void onDayNightModeChange(boolean isInNightMode) {

        // Skipped when the timer has not been built yet.
        if (timer != null) {
            final Drawable drawable = getContext().getResources().getDrawable(isInNightMode ? R.drawable.ic_timer_night : R.drawable.ic_timer);
            timer.setTextColor(getContext().getResources().getColor(isInNightMode ? R.color.textColor_nightb5b5b5 : R.color.white));
            timer.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }

    @Override
    public void onFinishLoadData() {
        super.onFinishLoadData();
        final DoTopicInfo info = topicPageHost.getCurrentDoTopicInfo();
        info.setChapterName(chapterName);
        info.setCourseName(courseName);
        state = ExamState.EXAM;
        if (isSubmitted()) {
            setButtonsVisible(false);

            if (finishDialog == null) {
                finishDialog = new TopicCompletionDialog(mActivity, "您的测试已完成~"
                        , new TopicCompletionDialog.DialogAction("退出") {
                    @Override
                    public void onClick(View v) {
                        topicPageHost.finishPage();
                    }
                }, new TopicCompletionDialog.DialogAction("重新开始") {
                    @Override
                    public void onClick(View v) {
                        // Reloading the topics starts a new attempt in exam state.
                        state = ExamState.EXAM;
                        topicPageHost.reloadTopics();
                    }
                }, new TopicCompletionDialog.DialogAction("查看记录") {
                    @Override
                    public void onClick(View v) {
                        // Review stops and hides the clock, so the dismiss listener below leaves
                        // it stopped.
                        state = ExamState.REVIEW;
                        if (timer != null) {
                            timer.stop();
                            timer.setVisibility(View.GONE);
                        }
                    }
                });
            }

            // Set on each show; dismissing restarts the clock unless the user chose review.
            finishDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (state != ExamState.REVIEW) {
                        timer.start();
                    }
                }
            });
            finishDialog.show();
        }
    }

    @Override
    public void onHostCreate() {
        super.onHostCreate();
        submitId = recordManager.getSubmitId();
        Log.i("submit---->", "---------->" + submitId);
    }

    @Override
    public void onHostDestroy() {
        super.onHostDestroy();
        disposables.dispose();
    }

    @Override
    public void onHostPause() {
        super.onHostPause();
        recordManager.saveSubmitId();
    }

}
