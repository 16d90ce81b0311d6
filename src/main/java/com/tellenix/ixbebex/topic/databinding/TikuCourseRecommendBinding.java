/*
 * Binds the tiku_course_recommend layout, whose ConstraintLayout root also serves as the course
 * container. inflate loads the layout and calls bind, which takes the root itself as
 * courseContainer. bind then looks up six child views by id, two images and four text views, in a
 * fixed order. Only when all six exist does the private constructor store them; otherwise bind
 * throws a NullPointerException naming the first missing id. getRoot and courseContainer return
 * the same object.
 */
package com.tellenix.ixbebex.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenix.ixbebex.topic.R;

public final class TikuCourseRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns the root to it with no id lookup.
   */
  @NonNull
  public final ConstraintLayout courseContainer;

  @NonNull
  public final ImageView ivCourse;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private TikuCourseRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout courseContainer, @NonNull ImageView ivCourse,
      @NonNull ImageView ivHot, @NonNull TextView tvDesc, @NonNull TextView tvNumber,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.courseContainer = courseContainer;
    this.ivCourse = ivCourse;
    this.ivHot = ivHot;
    this.tvDesc = tvDesc;
    this.tvNumber = tvNumber;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TikuCourseRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TikuCourseRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still sizes the root from parent-specific layout attributes
    // while keeping the root, not parent, as the returned view.
    View root = inflater.inflate(R.layout.tiku_course_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TikuCourseRecommendBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    missingId: {
      // No lookup for the container, since it is the root. This cast throws ClassCastException,
      // not the missing-view error, if the root is another type.
      ConstraintLayout courseContainer = (ConstraintLayout) rootView;

      // From here each id is set before its lookup. If iv_hot is missing, iv_course has already
      // passed and id stays R.id.iv_hot for the message.
      id = R.id.iv_course;
      ImageView ivCourse = ViewBindings.findChildViewById(rootView, id);
      if (ivCourse == null) {
        break missingId;
      }

      id = R.id.iv_hot;
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TikuCourseRecommendBinding((ConstraintLayout) rootView, courseContainer, ivCourse,
          ivHot, tvDesc, tvNumber, tvPrice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
