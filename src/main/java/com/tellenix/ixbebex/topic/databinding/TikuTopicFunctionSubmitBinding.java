/*
 * Wraps the tiku_topic_function_submit layout, a single TextView root exposed as btnSubmit.
 * inflate builds the view, attaches it only on request and hands it to bind, which null-checks and
 * casts it; the binding holds that one view under two names.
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

public final class TikuTopicFunctionSubmitBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView btnSubmit;

  private TikuTopicFunctionSubmitBinding(@NonNull TextView rootView, @NonNull TextView btnSubmit) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TikuTopicFunctionSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TikuTopicFunctionSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false keeps its layout params; a true attachToParent
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.tiku_topic_function_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TikuTopicFunctionSubmitBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The submit button is the root view, so no lookup by id is made and a non-TextView root
    // throws ClassCastException.
    TextView btnSubmit = (TextView) rootView;

    return new TikuTopicFunctionSubmitBinding((TextView) rootView, btnSubmit);
  }
}
