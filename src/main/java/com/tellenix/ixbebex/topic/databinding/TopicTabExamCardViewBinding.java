/*
 * Binds the topic_tab_exam_card_view layout: a LinearLayout root holding an ImageView, two
 * TextViews and a nested LinearLayout found by ID. bind checks the children in a fixed order and
 * throws naming the first one absent. The root is reachable both through getRoot and through the
 * public field root. inflate creates the view detached, attaches it on request, then calls bind.
 */
package com.tellenix.ixbebex.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.ixbebex.topic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout at topic_tab_exam_card_view
 */
public final class TopicTabExamCardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  /**
   * Same object as rootView, exposed publicly. It is distinct from the local variable root in
   * inflate, which holds the freshly inflated view before binding.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvLastStudy;

  @NonNull
  public final LinearLayout unitContainer;

  private TopicTabExamCardViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull LinearLayout root, @NonNull TextView title, @NonNull TextView tvLastStudy,
      @NonNull LinearLayout unitContainer) {
    this.rootView = rootView;
    this.iv = iv;
    this.root = root;
    this.title = title;
    this.tvLastStudy = tvLastStudy;
    this.unitContainer = unitContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicTabExamCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicTabExamCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull View root = inflater.inflate(R.layout.topic_tab_exam_card_view, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicTabExamCardViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // Obtained by casting, since the child search does not include the root. A root that is not
      // a LinearLayout throws ClassCastException here, after iv was found.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_last_study;
      TextView tvLastStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvLastStudy == null) {
        break missingId;
      }

      id = R.id.unit_container;
      LinearLayout unitContainer = ViewBindings.findChildViewById(rootView, id);
      if (unitContainer == null) {
        break missingId;
      }

      return new TopicTabExamCardViewBinding((LinearLayout) rootView, iv, root, title, tvLastStudy,
          unitContainer);
    }
    // Example: if iv, title and tv_last_study are found but unit_container is not, id holds
    // R.id.unit_container and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
