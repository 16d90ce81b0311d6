/*
 * Wraps the tiku_view_test_topic_top_timer layout, whose root is an ExamAnticlockwise view exposed
 * as timerTopic. inflate builds the view, attaches it only on request and passes it to bind, which
 * null-checks and casts the root; the binding keeps the same instance as both its root and
 * timerTopic.
 */
package com.tellenix.ixbebex.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.ixbebex.topic.R;
import com.tellenix.ixbebex.topic.view.ExamAnticlockwise;

import androidx.viewbinding.ViewBinding;

public final class TikuViewTestTopicTopTimerBinding implements ViewBinding {
  @NonNull
  private final ExamAnticlockwise rootView;

  @NonNull
  public final ExamAnticlockwise timerTopic;

  private TikuViewTestTopicTopTimerBinding(@NonNull ExamAnticlockwise rootView,
      @NonNull ExamAnticlockwise timerTopic) {
    this.rootView = rootView;
    this.timerTopic = timerTopic;
  }

  @Override
  @NonNull
  public ExamAnticlockwise getRoot() {
    return rootView;
  }

  @NonNull
  public static TikuViewTestTopicTopTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TikuViewTestTopicTopTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without being attached to; attaching happens only in the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tiku_view_test_topic_top_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TikuViewTestTopicTopTimerBinding bind(@NonNull View rootView) {
    // This explicit check makes a null argument fail with a message naming rootView, before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The timer is the root itself, so no child lookup is made; a root of another type throws
    // ClassCastException here.
    ExamAnticlockwise timerTopic = (ExamAnticlockwise) rootView;

    return new TikuViewTestTopicTopTimerBinding((ExamAnticlockwise) rootView, timerTopic);
  }
}
