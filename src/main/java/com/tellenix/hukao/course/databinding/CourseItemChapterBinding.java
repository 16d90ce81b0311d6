/*
 * Wraps the view tree of the course_item_chapter layout and gives typed references to its
 * children. Either inflate overload inflates the layout and passes the new root to bind. bind
 * finds each child by id and builds the binding through the private constructor. bind can also be
 * called on a view that was inflated elsewhere. After that, the binding only holds the references,
 * and getRoot returns the root ConstraintLayout, which is the same object as clClickLayout.
 */
package com.tellenix.hukao.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellenix.hukao.course.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CourseItemChapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnContinue;

  /**
   * This view is not looked up by id: bind casts the root view itself, so this field and getRoot
   * hold the same object.
   */
  @NonNull
  public final ConstraintLayout clClickLayout;

  /**
   * A Guideline only positions its siblings and draws nothing, but bind still fails if the layout
   * lacks it.
   */
  @NonNull
  public final Guideline courseGuideline2;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvChapterTitle;

  @NonNull
  public final TextView tvStudyProgress;

  @NonNull
  public final TextView tvUpdate;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has returned
   * a non-null view.
   */
  private CourseItemChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnContinue, @NonNull ConstraintLayout clClickLayout,
      @NonNull Guideline courseGuideline2, @NonNull ImageView ivArrow,
      @NonNull TextView tvChapterTitle, @NonNull TextView tvStudyProgress,
      @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.clClickLayout = clClickLayout;
    this.courseGuideline2 = courseGuideline2;
    this.ivArrow = ivArrow;
    this.tvChapterTitle = tvChapterTitle;
    this.tvStudyProgress = tvStudyProgress;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root. Inflating with attach false
   * and then calling addView keeps the returned view as the layout's own top view, not the parent.
   * attachToParent true needs a non-null parent for addView.
   */
  @NonNull
  public static CourseItemChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_item_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemChapterBinding bind(@NonNull View rootView) {
    // Each required child that is missing breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_continue;
      QMUIRoundButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below the root, so the root is taken by cast
      // instead. A root that is not a ConstraintLayout fails here with ClassCastException, but
      // only after btn_continue has been found.
      ConstraintLayout clClickLayout = (ConstraintLayout) rootView;

      id = R.id.course_guideline2;
      Guideline courseGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (courseGuideline2 == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_chapter_title;
      TextView tvChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterTitle == null) {
        break missingId;
      }

      id = R.id.tv_study_progress;
      TextView tvStudyProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyProgress == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      return new CourseItemChapterBinding((ConstraintLayout) rootView, btnContinue,
          clClickLayout, courseGuideline2, ivArrow, tvChapterTitle, tvStudyProgress, tvUpdate);
    }
    // id still holds the last id tried. For example, if only tv_update is absent, the five earlier
    // lookups succeed and the message names the tv_update resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
