/*
 * Binds one item of the home_course_guide_item layout, a ConstraintLayout root holding an
 * ImageView and four TextViews. bind treats the root itself as clItem and looks up the other five
 * views by id, building the instance only when all are present. inflate produces the root from the
 * layout resource and passes it to bind.
 */
package com.norrato.main.databinding;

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

import com.norrato.main.R;

public final class HomeCourseGuideItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvPrice;

  private HomeCourseGuideItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView iv, @NonNull TextView tvCourseTitle,
      @NonNull TextView tvDesc, @NonNull TextView tvHot, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.iv = iv;
    this.tvCourseTitle = tvCourseTitle;
    this.tvDesc = tvDesc;
    this.tvHot = tvHot;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCourseGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCourseGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the root comes back. Passing the parent lets layout
    // params be computed, and addView runs only if attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_course_guide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCourseGuideItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast happens before any id is recorded, so a root that is not a ConstraintLayout fails
      // with ClassCastException rather than with the missing-view message.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      // Lookup order decides which view the error names; e.g. if both tv_desc and tv_price are
      // absent, tv_desc is reported.
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root reaches the constructor twice, once as rootView and once as clItem.
      return new HomeCourseGuideItemBinding((ConstraintLayout) rootView, clItem, iv, tvCourseTitle,
          tvDesc, tvHot, tvPrice);
    }
    // Turns the id of the first absent view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
