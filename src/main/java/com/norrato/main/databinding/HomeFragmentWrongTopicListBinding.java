/*
 * Inflates the home_fragment_wrong_topic_list layout and stores its five required children in
 * public final fields: two buttons, a bottom ConstraintLayout, a RecyclerView and a
 * StateFrameLayout. Both inflate overloads end in bind. bind checks each id in turn and either
 * returns a complete binding or throws, naming the first missing id.
 */
package com.norrato.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrato.main.R;
import com.oblelio.views.StateFrameLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind through the private constructor, so each field is non-null once a
 * binding exists.
 */
public final class HomeFragmentWrongTopicListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnClear;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateFrameLayout stateFrameLayout;

  private HomeFragmentWrongTopicListBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnClear, @NonNull Button btnStart,
      @NonNull ConstraintLayout clBottom, @NonNull RecyclerView recyclerView,
      @NonNull StateFrameLayout stateFrameLayout) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnStart = btnStart;
    this.clBottom = clBottom;
    this.recyclerView = recyclerView;
    this.stateFrameLayout = stateFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentWrongTopicListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentWrongTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other files, attaching is left to the explicit addView so the method returns this
    // layout's own root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.home_fragment_wrong_topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentWrongTopicListBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order btn_clear, btn_start, cl_bottom, recycler_view, state_frame_layout;
    // id always holds the last one tried, so a break reports exactly the first missing view.
    missingId: {
      id = R.id.btn_clear;
      QMUIRoundButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state_frame_layout;
      StateFrameLayout stateFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateFrameLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind expects the root of this layout and not an
      // arbitrary view.
      return new HomeFragmentWrongTopicListBinding((ConstraintLayout) rootView, btnClear, btnStart,
          clBottom, recyclerView, stateFrameLayout);
    }
    // If cl_bottom is absent, both buttons pass, id is R.id.cl_bottom at the break, and the
    // exception text ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
