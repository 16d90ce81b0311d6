/*
 * Wraps the practice-report dialog layout and holds a typed reference to its ConstraintLayout root
 * and to eighteen child views looked up by id. Callers either use inflate, which inflates the
 * layout and hands the result to bind, or call bind directly on a view tree they already have.
 * bind checks every child in a fixed order and builds the object only when all are found. The
 * first missing id stops the lookup and is reported by its resource name in a
 * NullPointerException. Once built, the references are final and never change.
 */
package com.tellenix.ixbebex.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.tellenix.ixbebex.topic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TikuDialogPracticeReportBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clCenter;

    @NonNull
    public final Guideline guideLineCenter;

    /**
     * tvContinue, tvExit and tvLook are QMUIAlphaTextView rather than plain TextView. If the view
     * under the matching id is of another class, bind fails with a ClassCastException at the
     * assignment.
     */
    @NonNull
    public final QMUIAlphaTextView tvContinue;

    @NonNull
    public final TextView tvCorrect;

    @NonNull
    public final TextView tvCorrectName;

    @NonNull
    public final TextView tvCorrectNum;

    @NonNull
    public final QMUIAlphaTextView tvExit;

    @NonNull
    public final TextView tvHasAnswer;

    @NonNull
    public final TextView tvHasAnswerCount;

    @NonNull
    public final QMUIAlphaTextView tvLook;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvStatistics;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTopicCount;

    @NonNull
    public final TextView tvWrong;

    @NonNull
    public final TextView tvWrongNum;

    @NonNull
    public final View viewLine;

    /**
     * Private, so instances come only from bind, which passes a non-null view for every argument;
     * the constructor only stores them.
     */
    private TikuDialogPracticeReportBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clCenter, @NonNull Guideline guideLineCenter,
            @NonNull QMUIAlphaTextView tvContinue, @NonNull TextView tvCorrect,
            @NonNull TextView tvCorrectName, @NonNull TextView tvCorrectNum,
            @NonNull QMUIAlphaTextView tvExit, @NonNull TextView tvHasAnswer,
            @NonNull TextView tvHasAnswerCount, @NonNull QMUIAlphaTextView tvLook,
            @NonNull TextView tvRight, @NonNull TextView tvStatistics, @NonNull TextView tvTime,
            @NonNull TextView tvTitle, @NonNull TextView tvTopicCount, @NonNull TextView tvWrong,
            @NonNull TextView tvWrongNum, @NonNull View viewLine) {
        this.rootView = rootView;
        this.clCenter = clCenter;
        this.guideLineCenter = guideLineCenter;
        this.tvContinue = tvContinue;
        this.tvCorrect = tvCorrect;
        this.tvCorrectName = tvCorrectName;
        this.tvCorrectNum = tvCorrectNum;
        this.tvExit = tvExit;
        this.tvHasAnswer = tvHasAnswer;
        this.tvHasAnswerCount = tvHasAnswerCount;
        this.tvLook = tvLook;
        this.tvRight = tvRight;
        this.tvStatistics = tvStatistics;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvTopicCount = tvTopicCount;
        this.tvWrong = tvWrong;
        this.tvWrongNum = tvWrongNum;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching, so the root gets no
     * layout params from a container.
     */
    @NonNull
    public static TikuDialogPracticeReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TikuDialogPracticeReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params suited to
        // the parent while leaving attachment to the next step. The returned view is then the
        // inflated root, not the parent.
        View root = inflater.inflate(R.layout.tiku_dialog_practice_report, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a binding only when all eighteen ids resolve under rootView. rootView itself must be
     * a ConstraintLayout, otherwise the cast before the constructor call throws
     * ClassCastException.
     */
    @NonNull
    public static TikuDialogPracticeReportBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first view that is missing.
        int id;
        // A failed lookup breaks out of this labelled block, skipping the return, while id still
        // holds the id that failed. For example, if only tv_time is missing, the first twelve
        // lookups succeed and the exception names tv_time.
        missingId: {
            id = R.id.cl_center;
            ConstraintLayout clCenter = ViewBindings.findChildViewById(rootView, id);
            if (clCenter == null) {
                break missingId;
            }

            // The Guideline is found like any other child, so it also needs its id in the layout
            // for bind to succeed.
            id = R.id.guide_line_center;
            Guideline guideLineCenter = ViewBindings.findChildViewById(rootView, id);
            if (guideLineCenter == null) {
                break missingId;
            }

            id = R.id.tv_continue;
            QMUIAlphaTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
            if (tvContinue == null) {
                break missingId;
            }

            id = R.id.tv_correct;
            TextView tvCorrect = ViewBindings.findChildViewById(rootView, id);
            if (tvCorrect == null) {
                break missingId;
            }

            id = R.id.tv_correct_name;
            TextView tvCorrectName = ViewBindings.findChildViewById(rootView, id);
            if (tvCorrectName == null) {
                break missingId;
            }

            id = R.id.tv_correct_num;
            TextView tvCorrectNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCorrectNum == null) {
                break missingId;
            }

            id = R.id.tv_exit;
            QMUIAlphaTextView tvExit = ViewBindings.findChildViewById(rootView, id);
            if (tvExit == null) {
                break missingId;
            }

            id = R.id.tv_has_answer;
            TextView tvHasAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvHasAnswer == null) {
                break missingId;
            }

            id = R.id.tv_has_answer_count;
            TextView tvHasAnswerCount = ViewBindings.findChildViewById(rootView, id);
            if (tvHasAnswerCount == null) {
                break missingId;
            }

            id = R.id.tv_look;
            QMUIAlphaTextView tvLook = ViewBindings.findChildViewById(rootView, id);
            if (tvLook == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_statistics;
            TextView tvStatistics = ViewBindings.findChildViewById(rootView, id);
            if (tvStatistics == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_topic_count;
            TextView tvTopicCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTopicCount == null) {
                break missingId;
            }

            id = R.id.tv_wrong;
            TextView tvWrong = ViewBindings.findChildViewById(rootView, id);
            if (tvWrong == null) {
                break missingId;
            }

            id = R.id.tv_wrong_num;
            TextView tvWrongNum = ViewBindings.findChildViewById(rootView, id);
            if (tvWrongNum == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            return new TikuDialogPracticeReportBinding((ConstraintLayout) rootView, clCenter,
                    guideLineCenter, tvContinue, tvCorrect, tvCorrectName, tvCorrectNum, tvExit,
                    tvHasAnswer, tvHasAnswerCount, tvLook, tvRight, tvStatistics, tvTime, tvTitle,
                    tvTopicCount, tvWrong, tvWrongNum, viewLine);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name so the message reads as a resource name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
