/*
 * Wraps the tiku_view_topic_type layout: a ConstraintLayout root with a Guideline and two
 * TextViews, all required. inflate creates and optionally attaches the view, then bind looks up
 * guideline, tv_topic_total and tv_topic_type in that order. The first absent child stops the bind
 * with a NullPointerException naming its id, so every field of a returned binding is non-null.
 */
package com.tellenix.ixbebex.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.ixbebex.topic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TikuViewTopicTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView tvTopicTotal;

  @NonNull
  public final TextView tvTopicType;

  private TikuViewTopicTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull TextView tvTopicTotal,
      @NonNull TextView tvTopicType) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.tvTopicTotal = tvTopicTotal;
    this.tvTopicType = tvTopicType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TikuViewTopicTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TikuViewTopicTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout params; attaching with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.tiku_view_topic_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TikuViewTopicTypeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block goes to the error path, where id still holds the lookup that
    // failed; for example, a layout without tv_topic_total breaks with id equal to
    // R.id.tv_topic_total and reports that name.
    missingId: {
      id = R.id.guideline;
      // The Guideline is bound like any other child, so removing it from the layout makes every
      // bind fail.
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tv_topic_total;
      TextView tvTopicTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTotal == null) {
        break missingId;
      }

      id = R.id.tv_topic_type;
      TextView tvTopicType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopicType == null) {
        break missingId;
      }

      // Reached only when all three children were found; the root is cast to ConstraintLayout
      // here, so a root of another type throws ClassCastException.
      return new TikuViewTopicTypeBinding((ConstraintLayout) rootView, guideline, tvTopicTotal,
          tvTopicType);
    }
    // getResourceName converts the failing numeric id into a package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
