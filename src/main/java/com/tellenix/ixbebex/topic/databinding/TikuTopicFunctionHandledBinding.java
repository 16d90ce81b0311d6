/*
 * Wraps the tiku_topic_function_handled layout, whose only view is a TextView root, so callers use
 * a typed field instead of a lookup. The inflate overloads build the view and pass it to bind,
 * which stores the same TextView as both getRoot() and btnTopicCard.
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

public final class TikuTopicFunctionHandledBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView btnTopicCard;

  private TikuTopicFunctionHandledBinding(@NonNull TextView rootView,
      @NonNull TextView btnTopicCard) {
    this.rootView = rootView;
    this.btnTopicCard = btnTopicCard;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TikuTopicFunctionHandledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TikuTopicFunctionHandledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets its layout params apply; when
    // attachToParent is true the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.tiku_topic_function_handled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TikuTopicFunctionHandledBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // btnTopicCard and rootView are the same object, so any change through one shows through the
    // other.
    TextView btnTopicCard = (TextView) rootView;

    return new TikuTopicFunctionHandledBinding((TextView) rootView, btnTopicCard);
  }
}
