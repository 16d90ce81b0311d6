/*
 * Wraps the tiku_topic_function_read layout, whose root is a single TextView exposed as btnRead.
 * The one-argument inflate defers to the three-argument one, which inflates, optionally attaches
 * and calls bind; bind only null-checks and casts the root.
 */
package com.tellenix.ixbebex.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.ixbebex.topic.R;

import androidx.viewbinding.ViewBinding;

public final class TikuTopicFunctionReadBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView btnRead;

  private TikuTopicFunctionReadBinding(@NonNull TextView rootView, @NonNull TextView btnRead) {
    this.rootView = rootView;
    this.btnRead = btnRead;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TikuTopicFunctionReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TikuTopicFunctionReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without being attached to; addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tiku_topic_function_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TikuTopicFunctionReadBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // btnRead is the root itself, so getRoot() and btnRead return the same TextView.
    TextView btnRead = (TextView) rootView;

    return new TikuTopicFunctionReadBinding((TextView) rootView, btnRead);
  }
}
