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
 * A view binding for layout file {@code tiku_topic_function_collection}.
 * Use the static {@link #inflate} method to create a new instance of binding for this layout, {@link #bind} to bind
 * an existing view to this binding, or {@link #getRoot()} to get the root view of this layout.
 */
public final class TikuTopicFunctionCollectionBinding implements ViewBinding {
  /**
   * rootView and btnCollect are one and the same TextView, taken from the layout root.
   */
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView btnCollect;

  private TikuTopicFunctionCollectionBinding(@NonNull TextView rootView,
      @NonNull TextView btnCollect) {
    this.rootView = rootView;
    this.btnCollect = btnCollect;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TikuTopicFunctionCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TikuTopicFunctionCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tiku_topic_function_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TikuTopicFunctionCollectionBinding bind(@NonNull View rootView) {
    // Without this check the cast below would accept null and build a binding whose fields are
    // both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast, not searched. A root that is not a TextView throws ClassCastException, and
    // no missing-view error is possible.
    TextView btnCollect = (TextView) rootView;

    return new TikuTopicFunctionCollectionBinding((TextView) rootView, btnCollect);
  }
}
