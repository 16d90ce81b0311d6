/*
 * Wraps the comment-entry layout, a LinearLayout root holding a top ConstraintLayout, an edit text
 * and two alpha text views, in an object with one final field per view. inflate creates the layout
 * and passes it to bind, and bind can also be called on an existing view. bind looks up the four
 * children in order and either builds the instance or throws, naming the first missing id.
 */
package com.tellenix.hukao.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.tellenix.hukao.course.R;

public final class CourseLayoutVideoChapterCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final AppCompatEditText etComment;

  @NonNull
  public final QMUIAlphaTextView tvCancel;

  @NonNull
  public final QMUIAlphaTextView tvSubmit;

  private CourseLayoutVideoChapterCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull AppCompatEditText etComment,
      @NonNull QMUIAlphaTextView tvCancel, @NonNull QMUIAlphaTextView tvSubmit) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.etComment = etComment;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no parent-built layout parameters and stays detached.
   */
  @NonNull
  public static CourseLayoutVideoChapterCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, or addView throws; the
   * inflater itself never attaches, so the binding wraps the layout root.
   */
  @NonNull
  public static CourseLayoutVideoChapterCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_layout_video_chapter_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects this layout's root; the final cast throws ClassCastException if the root is not a
   * LinearLayout.
   */
  @NonNull
  public static CourseLayoutVideoChapterCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // A null lookup breaks out to the throw, so id then holds the first missing id; for example,
    // if et_comment is absent, cl_top has already been found and the message names et_comment.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.et_comment;
      AppCompatEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      QMUIAlphaTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      QMUIAlphaTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed, so every field is non-null.
      return new CourseLayoutVideoChapterCommentBinding((LinearLayout) rootView, clTop, etComment,
          tvCancel, tvSubmit);
    }
    // Converts the numeric id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
