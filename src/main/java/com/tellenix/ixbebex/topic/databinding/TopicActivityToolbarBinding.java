/*
 * Wraps a topic_activity_toolbar layout whose root Toolbar is also exposed as toobarTopic3, so
 * both fields point at one view. inflate creates the view detached, adds it to the parent if
 * asked, then hands it to bind for the null check and the cast.
 */
package com.tellenix.ixbebex.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.ixbebex.topic.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout at topic_activity_toolbar
 */
public final class TopicActivityToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Same instance as rootView, taken by casting the root rather than by a child lookup.
   */
  @NonNull
  public final Toolbar toobarTopic3;

  private TopicActivityToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toobarTopic3) {
    this.rootView = rootView;
    this.toobarTopic3 = toobarTopic3;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicActivityToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicActivityToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull View root = inflater.inflate(R.layout.topic_activity_toolbar, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicActivityToolbarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Toolbar toobarTopic3 = (Toolbar) rootView;

    return new TopicActivityToolbarBinding((Toolbar) rootView, toobarTopic3);
  }
}
