package com.tellenix.hukao.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.hukao.course.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code course_item_my_course_child} layout.
 */
public final class CourseItemMyCourseChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a TextView here, while the chapter item binds btn_continue as a QMUIRoundButton. The
   * type follows this layout only.
   */
  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final ConstraintLayout clMyCourseChild;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvChapterTitle;

  @NonNull
  public final View viewLine;

  private CourseItemMyCourseChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnContinue, @NonNull ConstraintLayout clMyCourseChild,
      @NonNull View divider, @NonNull ImageView ivRight, @NonNull TextView tvChapterTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.clMyCourseChild = clMyCourseChild;
    this.divider = divider;
    this.ivRight = ivRight;
    this.tvChapterTitle = tvChapterTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link CourseItemMyCourseChildBinding} for {@code course_item_my_course_child}.
   * @return a new instance
   */
  @NonNull
  public static CourseItemMyCourseChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link CourseItemMyCourseChildBinding} for {@code course_item_my_course_child}.
   * @param parent The parent view of the inflated content.
   * @param attachToParent Indicate whether the inflated content will be added to the parent as its child.
   * @return a binding for the inflated content
   */
  @NonNull
  public static CourseItemMyCourseChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent contributes only layout params; the item root, not the parent,
    // is what bind receives.
    View root = inflater.inflate(R.layout.course_item_my_course_child, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the layout file by given root view (e.g. the root view inflated by {@link #inflate(LayoutInflater)}).
   * @return A new <code>CourseItemMyCourseChildBinding</code> instance that the root view is bound to.
   */
  @NonNull
  public static CourseItemMyCourseChildBinding bind(@NonNull View rootView) {
    // Each required child that is missing breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_continue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // Assigned between lookups but needs no lookup: the root is this view. A root of another
      // type throws ClassCastException.
      ConstraintLayout clMyCourseChild = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_chapter_title;
      TextView tvChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new CourseItemMyCourseChildBinding((ConstraintLayout) rootView, btnContinue,
          clMyCourseChild, divider, ivRight, tvChapterTitle, viewLine);
    }
    // Error path: resolves the first absent id to its resource name and throws
    // NullPointerException instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
