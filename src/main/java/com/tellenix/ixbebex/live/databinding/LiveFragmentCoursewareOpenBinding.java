/*
 * Binds the courseware open layout: a ConstraintLayout root holding three QMUIAlphaTextView
 * controls for cancel, open and share. Both inflate overloads end in bind, which requires each of
 * the three views by ID in the order cancel, open, share. It throws a NullPointerException naming
 * the first one it cannot find.
 */
package com.tellenix.ixbebex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.tellenix.ixbebex.live.R;

public final class LiveFragmentCoursewareOpenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIAlphaTextView tvCancel;

  @NonNull
  public final QMUIAlphaTextView tvOpen;

  @NonNull
  public final QMUIAlphaTextView tvShare;

  /**
   * Private; bind is the only caller, so every field is guaranteed non-null.
   */
  private LiveFragmentCoursewareOpenBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIAlphaTextView tvCancel, @NonNull QMUIAlphaTextView tvOpen,
      @NonNull QMUIAlphaTextView tvShare) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvOpen = tvOpen;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFragmentCoursewareOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFragmentCoursewareOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root instead of the parent.
    // The manual addView then honours attachToParent and needs a non-null parent.
    View root = inflater.inflate(R.layout.live_fragment_courseware_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFragmentCoursewareOpenBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      QMUIAlphaTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_open;
      QMUIAlphaTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_share;
      QMUIAlphaTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      return new LiveFragmentCoursewareOpenBinding((ConstraintLayout) rootView, tvCancel, tvOpen,
          tvShare);
    }
    // id holds the ID at which the block was left, for example R.id.tv_open when cancel is present
    // but open is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
