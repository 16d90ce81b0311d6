package com.tellenix.ixbebex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.ixbebex.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds live_activity.
 */
public final class LiveActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout practiceSmall;

  @NonNull
  public final ImageView teacherEvaluator;

  private LiveActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout practiceSmall, @NonNull ImageView teacherEvaluator) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.practiceSmall = practiceSmall;
    this.teacherEvaluator = teacherEvaluator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.practice_small;
      FrameLayout practiceSmall = ViewBindings.findChildViewById(rootView, id);
      if (practiceSmall == null) {
        break missingId;
      }

      id = R.id.teacher_evaluator;
      ImageView teacherEvaluator = ViewBindings.findChildViewById(rootView, id);
      if (teacherEvaluator == null) {
        break missingId;
      }

      return new LiveActivityBinding((FrameLayout) rootView, fragmentContainer, practiceSmall, teacherEvaluator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
