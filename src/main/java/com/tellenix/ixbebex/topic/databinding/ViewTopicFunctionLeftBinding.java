/*
 * Wraps the view_topic_function_left layout, whose root is a single PressScaleImageButton exposed
 * both as the root and as ibLeft. inflate creates the view detached, attaches it only on request
 * and delegates to bind, which checks for null and casts.
 */
package com.tellenix.ixbebex.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.ui.view.PressScaleImageButton;
import com.tellenix.ixbebex.topic.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout at view_topic_function_left
 */
public final class ViewTopicFunctionLeftBinding implements ViewBinding {
  @NonNull
  private final PressScaleImageButton rootView;

  /**
   * Same instance as rootView; no child lookup is involved.
   */
  @NonNull
  public final PressScaleImageButton ibLeft;

  private ViewTopicFunctionLeftBinding(@NonNull PressScaleImageButton rootView,
      @NonNull PressScaleImageButton ibLeft) {
    this.rootView = rootView;
    this.ibLeft = ibLeft;
  }

  @Override
  @NonNull
  public PressScaleImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopicFunctionLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopicFunctionLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull View root = inflater.inflate(R.layout.view_topic_function_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopicFunctionLeftBinding bind(@NonNull View rootView) {
    // Casting null does not fail in Java, so without this check a null would reach the
    // constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    PressScaleImageButton ibLeft = (PressScaleImageButton) rootView;

    return new ViewTopicFunctionLeftBinding((PressScaleImageButton) rootView, ibLeft);
  }
}
