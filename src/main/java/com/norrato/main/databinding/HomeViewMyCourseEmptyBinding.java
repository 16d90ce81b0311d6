/*
 * Binds the home_view_my_course_empty layout, which shows an image, a text view and a round
 * button, into typed fields. The inflate overloads inflate the layout and pass its root to bind.
 * bind looks up the button, the image and the text by id, in that order. The first id it cannot
 * find ends in a NullPointerException carrying that id's resource name. The root ConstraintLayout
 * is also exposed as clCourseEmpty, so getRoot and clCourseEmpty refer to one view.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class HomeViewMyCourseEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnToBuy;

  @NonNull
  public final ConstraintLayout clCourseEmpty;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvHasNotBuy;

  private HomeViewMyCourseEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnToBuy, @NonNull ConstraintLayout clCourseEmpty,
      @NonNull ImageView ivEmpty, @NonNull TextView tvHasNotBuy) {
    this.rootView = rootView;
    this.btnToBuy = btnToBuy;
    this.clCourseEmpty = clCourseEmpty;
    this.ivEmpty = ivEmpty;
    this.tvHasNotBuy = tvHasNotBuy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeViewMyCourseEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeViewMyCourseEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is set, the root is added to
    // parent after inflation, and bind runs either way.
    View root = inflater.inflate(R.layout.home_view_my_course_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeViewMyCourseEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_to_buy;
      QMUIRoundButton btnToBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnToBuy == null) {
        break missingId;
      }

      // The root is taken as this layout without a lookup, so the cast throws a ClassCastException
      // if the given root is not a ConstraintLayout.
      ConstraintLayout clCourseEmpty = (ConstraintLayout) rootView;

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_has_not_buy;
      TextView tvHasNotBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvHasNotBuy == null) {
        break missingId;
      }

      return new HomeViewMyCourseEmptyBinding((ConstraintLayout) rootView, btnToBuy,
          clCourseEmpty, ivEmpty, tvHasNotBuy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
