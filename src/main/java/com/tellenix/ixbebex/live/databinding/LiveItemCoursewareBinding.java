/*
 * Binds one courseware list item: a FrameLayout root with an AspectHeightImageView and an index
 * TextView. Both inflate overloads end in bind, which finds iv and then tv_index by ID and throws
 * a NullPointerException naming the first one that is absent.
 */
package com.tellenix.ixbebex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellenix.view.AspectHeightImageView;
import com.tellenix.ixbebex.live.R;

public final class LiveItemCoursewareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AspectHeightImageView iv;

  @NonNull
  public final TextView tvIndex;

  private LiveItemCoursewareBinding(@NonNull FrameLayout rootView,
      @NonNull AspectHeightImageView iv, @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemCoursewareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemCoursewareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the result is the item root. When attachToParent is true the
    // view is added afterwards, and parent must be non-null.
    View root = inflater.inflate(R.layout.live_item_courseware, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemCoursewareBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.iv;
      AspectHeightImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      // Both children were found. The root is cast to FrameLayout, which throws ClassCastException
      // if the layout root has another type.
      return new LiveItemCoursewareBinding((FrameLayout) rootView, iv, tvIndex);
    }
    // id is R.id.iv if the image was absent, otherwise R.id.tv_index, and its resource name is put
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
