/*
 * Binds the live_setting_item layout, a LinearLayout root holding a WarpLinearLayout from the
 * replay view package and a TextView. Both inflate overloads end in bind. bind resolves
 * ll_setting_content and then tv_setting_title under the root, and returns a binding only when
 * both exist.
 */
package com.tellenix.ixbebex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.ixbebex.live.R;
import com.tellenix.ixbebex.live.replay.view.WarpLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveSettingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WarpLinearLayout llSettingContent;

  @NonNull
  public final TextView tvSettingTitle;

  private LiveSettingItemBinding(@NonNull LinearLayout rootView,
      @NonNull WarpLinearLayout llSettingContent, @NonNull TextView tvSettingTitle) {
    this.rootView = rootView;
    this.llSettingContent = llSettingContent;
    this.tvSettingTitle = tvSettingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent yet returns the
    // LinearLayout root itself for bind. Attaching is a separate step that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.live_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSettingItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_setting_content;
      WarpLinearLayout llSettingContent =
          (WarpLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSettingContent == null) {
        break missingId;
      }

      id = R.id.tv_setting_title;
      TextView tvSettingTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSettingTitle == null) {
        break missingId;
      }

      // This point is reached only when both lookups succeed. A root that is not a LinearLayout
      // fails this cast rather than reaching the missing-view exception.
      return new LiveSettingItemBinding((LinearLayout) rootView, llSettingContent, tvSettingTitle);
    }
    // If ll_setting_content is missing, tv_setting_title is never looked up, so the message names
    // ll_setting_content even when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
