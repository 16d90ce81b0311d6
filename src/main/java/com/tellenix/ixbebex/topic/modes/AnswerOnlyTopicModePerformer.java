/*
 * Base for modes where picking an option reveals the answer on the same page instead of moving on.
 * onOptionClick lets the parent handle the click and then returns 1, and
 * Topic3Activity.onOptionSelected takes any non-zero return as a cue to call showCurrentAnswer
 * rather than go to the next page. Answers are not submitted, only topics that carry answer text
 * start with it shown, and leaving goes through a confirmation dialog.
 */
package com.tellenix.ixbebex.topic.modes;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.norrato.topic.TopicEntity;
import com.tellenix.ixbebex.topic.topic.TopicPageHost;

public abstract class AnswerOnlyTopicModePerformer extends TopicModePerformer {
    public AnswerOnlyTopicModePerformer(AppCompatActivity activity, Bundle bundle, TopicPageHost topicPageHost) {
        super(activity, bundle, topicPageHost);
    }

    @Override
    public int onOptionClick(int optionIndex) {
        super.onOptionClick(optionIndex);
        return 1;
    }

    @Override
    public void doSubmitTopicAnswer(TopicEntity topicEntity) {

    }

    @Override
    protected void onLastTopicOptionClick() {

    }

    @Override
    public int getFindType() {
        return 1;
    }

    @Override
    public String getCharpterId() {
        return "";
    }

    @NonNull
    @Override
    public TopicCardType getTopicCardType() {
        return TopicCardType.SHOW_RIGHT_OR_WRONG;
    }

    @Override
    public ShowAnswerType getDefaultShowAnswerType() {
        return ShowAnswerType.SHOW_ONLY_HAVE_ANSWER;
    }

    /**
     * No header view, so rebuildViews leaves the clock container empty.
     */
    @Nullable
    @Override
    public View getTopView(ViewGroup parentView) {
        return null;
    }

    /**
     * Returns true so Topic3Activity skips its default back handling; the page finishes only when
     * the positive button calls finishPage, while cancel just closes the dialog.
     */
    @Override
    public boolean onBackPressed() {
        new AlertDialog.Builder(getContext())
                .setMessage("不再学会儿，确定退出？")
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        topicPageHost.finishPage();
                    }
                })
                .show();
        return true;
    }
}
