package com.tellenix.ixbebex.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.ixbebex.topic.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for layout file {@code tiku_topic_function_answer}.
 * Use the static {@link #inflate} method to create a new instance of binding for this layout, {@link #bind} to bind
 * an existing view to this binding, or {@link #getRoot()} to get the root view of this layout.
 */
public final class TikuTopicFunctionAnswerBinding implements ViewBinding {
  /**
   * rootView and btnAnswer are the same TextView. The layout is that single view, with nothing
   * else to bind.
   */
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView btnAnswer;

  private TikuTopicFunctionAnswerBinding(@NonNull TextView rootView, @NonNull TextView btnAnswer) {
    this.rootView = rootView;
    this.btnAnswer = btnAnswer;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TikuTopicFunctionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TikuTopicFunctionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tiku_topic_function_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TikuTopicFunctionAnswerBinding bind(@NonNull View rootView) {
    // The explicit check is needed because casting null succeeds. Without it a null root would
    // yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException here. No missing-id error can occur, since
    // nothing is looked up.
    TextView btnAnswer = (TextView) rootView;

    return new TikuTopicFunctionAnswerBinding((TextView) rootView, btnAnswer);
  }
}
