/*
 * Wraps the tiku_topic_function_tcard layout, a LinearLayout root that also serves as
 * btnTopicCard, with one required TextView child for progress. inflate creates the view and
 * optionally attaches it, then bind casts the root and looks up btn_topic_progress. If that child
 * is absent, bind throws a NullPointerException that names the missing id.
 */
package com.tellenix.ixbebex.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.ixbebex.topic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TikuTopicFunctionTcardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnTopicCard;

  @NonNull
  public final TextView btnTopicProgress;

  private TikuTopicFunctionTcardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnTopicCard, @NonNull TextView btnTopicProgress) {
    this.rootView = rootView;
    this.btnTopicCard = btnTopicCard;
    this.btnTopicProgress = btnTopicProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TikuTopicFunctionTcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TikuTopicFunctionTcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent's layout params apply; the explicit addView
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tiku_topic_function_tcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TikuTopicFunctionTcardBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and reaches the error path, with id still
    // holding the last id looked up.
    missingId: {
      // The card container is the root itself, so only the progress text needs a lookup.
      LinearLayout btnTopicCard = (LinearLayout) rootView;
      id = R.id.btn_topic_progress;
      TextView btnTopicProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnTopicProgress == null) {
        break missingId;
      }

      return new TikuTopicFunctionTcardBinding((LinearLayout) rootView, btnTopicCard,
          btnTopicProgress);
    }
    // getResourceName turns the numeric id into a readable name of the form
    // package:id/btn_topic_progress for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
