/*
 * Base for topic modes that end by handing in the paper. Submission state is the hasSubmit flag on
 * the host's current DoTopicInfo, and it drives the defaults. Before submission no answers are
 * shown and the card shows only whether each topic was answered. After submission all answers and
 * right/wrong marks are shown, and the submit view is hidden. Clicking an option on the last topic
 * asks for confirmation, then submit() recounts and hands off to the subclass's doSubmit. Back
 * always asks before leaving.
 */
package com.tellenix.ixbebex.topic.modes;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.norrato.DBdefine.DoTopicInfo;
import com.norrato.topic.TopicEntity;
import com.tellenix.ixbebex.topic.topic.TopicPageHost;

/**
 * 需要交卷的做题模式
 */
public abstract class SubmittableModePerformer extends TopicModePerformer {

    /**
     * 交卷确认框
     */
    AlertDialog submitDialog;
    /**
     * Exposed through getSubmitView; onFinishLoadData changes its visibility only when it is
     * non-null.
     */
    private View submitView;

    public SubmittableModePerformer(AppCompatActivity activity, Bundle bundle, TopicPageHost topicPageHost) {
        super(activity, bundle, topicPageHost);
    }

    protected View getSubmitView() {
        return submitView;
    }

    protected boolean isSubmitted() {
        // Reads the flag from the host's current info without a null check, so it expects data to
        // be loaded.
        return topicPageHost.getCurrentDoTopicInfo().isHasSubmit();
    }

    /**
     * 统计答题情况后交卷，一题未答时提示无法提交
     */
    public void submit() {
        // Returns quietly when no info exists yet.
        DoTopicInfo info = topicPageHost.getCurrentDoTopicInfo();
        if (info == null) {
            return;
        }
        // 计数答题
        info.calcTopicCountInfo(topicPageHost.getTopicList());
        // Runs after calcTopicCountInfo, so the counts reflect the current topic list.
        final int notAnswerCount = info.getNotAnswerCount();
        // Refuses only when every topic is unanswered. Example: 10 topics with 10 unanswered shows
        // the notice, and 3 unanswered submits. With no topics, 0 unanswered also submits.
        if (notAnswerCount == 0 || notAnswerCount != info.getTopicCount()) {
            doSubmit();
            return;
        }
        new AlertDialog.Builder(mActivity).setMessage("未开始答题，无法提交")
                .setPositiveButton("我知道了", null).show();
    }

    /**
     * 执行交卷
     */
    public abstract void doSubmit();

    @Override
    public void doSubmitTopicAnswer(TopicEntity entity) {

    }

    /**
     * 设置是否已交卷
     *
     * @param isSubmitted
     */
    protected void setSubmitted(boolean isSubmitted) {
        // Writes the same flag isSubmitted reads, so answer visibility and card type switch on the
        // next query.
        topicPageHost.getCurrentDoTopicInfo().setHasSubmit(isSubmitted);
    }

    @Override
    public String getCharpterId() {
        return "";
    }

    /**
     * 交卷后显示全部答案
     *
     * @return
     */
    @Override
    public ShowAnswerType getDefaultShowAnswerType() {
        // Before submission no answers are shown; after it, all of them.
        return isSubmitted() ? ShowAnswerType.SHOW_ALL : ShowAnswerType.SHOW_NONE;
    }

    @Override
    public int getFindType() {
        return 1;
    }

    @NonNull
    @Override
    public TopicCardType getTopicCardType() {
        return isSubmitted() ? TopicCardType.SHOW_RIGHT_OR_WRONG : TopicCardType.SHOW_ANSWER_OR_NOT;
    }

    @Override
    public boolean onBackPressed() {
        // Back is always consumed; the page finishes only after OK is pressed.
        new AlertDialog.Builder(getContext()).setMessage("不再学会儿?确定离开吗？")
                .setNegativeButton(android.R.string.cancel, null).setPositiveButton(android.R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        topicPageHost.finishPage();
                    }
                }).show();
        return true;
    }

    @CallSuper
    @Override
    public void onFinishLoadData() {
        super.onFinishLoadData();
        if (getSubmitView() != null) {
            // Hides the submit control once the loaded paper is already submitted.
            getSubmitView().setVisibility(isSubmitted() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void onLastTopicOptionClick() {
        // Built once and reused for later last-topic clicks.
        if (submitDialog == null) {
            submitDialog = new AlertDialog.Builder(getContext())
                    .setMessage("已完成，是否交卷?")
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            submit();
                        }
                    }).create();
        }

        // Repeated clicks while the dialog is open do not show it again.
        if (!submitDialog.isShowing()) {
            submitDialog.show();
        }
    }

    @Override
    public int onOptionClick(int position) {
        // The base call triggers the last-topic confirmation; the result is always to move to the
        // next topic.
        super.onOptionClick(position);
        return HANDLE_OPTIONS_CLICK_GOTO_NEXT;
    }
}
