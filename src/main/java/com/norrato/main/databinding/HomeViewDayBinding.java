/*
 * Holds typed references to the views of the home_view_day layout so callers can skip repeated
 * lookups. Either inflate overload inflates the layout and hands the root to bind. bind finds the
 * red circle and both day text views by id, then builds the binding through the private
 * constructor. The root layout also serves as dayLayout, so getRoot and dayLayout return the same
 * ConstraintLayout. bind throws a NullPointerException naming the first required view it cannot
 * find.
 */
package com.norrato.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrato.main.R;

public final class HomeViewDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than searching for a child.
   */
  @NonNull
  public final ConstraintLayout dayLayout;

  @NonNull
  public final View redCircle;

  @NonNull
  public final TextView tvDayOfMonth;

  @NonNull
  public final TextView tvDayOfWeek;

  private HomeViewDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dayLayout, @NonNull View redCircle,
      @NonNull TextView tvDayOfMonth, @NonNull TextView tvDayOfWeek) {
    this.rootView = rootView;
    this.dayLayout = dayLayout;
    this.redCircle = redCircle;
    this.tvDayOfMonth = tvDayOfMonth;
    this.tvDayOfWeek = tvDayOfWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeViewDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater builds no layout params from a container and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeViewDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below when
    // requested. The parent is still passed so the inflater can build layout params for the new
    // root.
    View root = inflater.inflate(R.layout.home_view_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeViewDayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      ConstraintLayout dayLayout = (ConstraintLayout) rootView;

      id = R.id.red_circle;
      View redCircle = ViewBindings.findChildViewById(rootView, id);
      if (redCircle == null) {
        break missingId;
      }

      id = R.id.tv_day_of_month;
      TextView tvDayOfMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvDayOfMonth == null) {
        break missingId;
      }

      id = R.id.tv_day_of_week;
      TextView tvDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvDayOfWeek == null) {
        break missingId;
      }

      return new HomeViewDayBinding((ConstraintLayout) rootView, dayLayout, redCircle,
          tvDayOfMonth, tvDayOfWeek);
    }
    // Only the first missing view is named, for example "com.norrato.main:id/red_circle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
