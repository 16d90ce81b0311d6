/*
 * Wraps the tiku_topic_function_delete layout, whose root is a single TextView, in a typed holder.
 * Both inflate overloads end in bind, which casts that root and keeps it twice: once as the
 * binding root and once as btnTopicCard.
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

public final class TikuTopicFunctionDeleteBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView btnTopicCard;

  private TikuTopicFunctionDeleteBinding(@NonNull TextView rootView, @NonNull TextView btnTopicCard) {
    this.rootView = rootView;
    this.btnTopicCard = btnTopicCard;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TikuTopicFunctionDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TikuTopicFunctionDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it can still supply layout params, and
    // attaching is done below; if attachToParent is true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.tiku_topic_function_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TikuTopicFunctionDeleteBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout has no child to look up, so the button is the root itself; a root that is not a
    // TextView fails here with ClassCastException.
    TextView btnTopicCard = (TextView) rootView;

    return new TikuTopicFunctionDeleteBinding((TextView) rootView, btnTopicCard);
  }
}
