/*
 * Wraps an inflated topic_activity_power_up layout whose root is a FrameLayout and which exposes
 * no child views. Both inflate overloads go through bind, which only checks for null and casts the
 * root.
 */
package com.tellenix.ixbebex.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.ixbebex.topic.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout at topic_activity_power_up
 */
public final class TopicActivityPowerUpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private TopicActivityPowerUpBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicActivityPowerUpBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached view, and no parent layout parameters are applied
    // to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicActivityPowerUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root rather than the parent, which is the
    // view bind expects.
    @NonNull View root = inflater.inflate(R.layout.topic_activity_power_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicActivityPowerUpBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout makes this cast throw ClassCastException.
    return new TopicActivityPowerUpBinding((FrameLayout) rootView);
  }
}
