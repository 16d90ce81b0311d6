/*
 * Binds the tiku_item_wrong_latest_category layout, a single TextView that is both the root and
 * tvCategoryName. inflate creates it against the optional parent, attaches it only on request, and
 * passes it to bind for wrapping.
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

public final class TikuItemWrongLatestCategoryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCategoryName;

  private TikuItemWrongLatestCategoryBinding(@NonNull TextView rootView,
      @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TikuItemWrongLatestCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TikuItemWrongLatestCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tiku_item_wrong_latest_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TikuItemWrongLatestCategoryBinding bind(@NonNull View rootView) {
    // With no children to find, bind can fail only on a null root, reported as rootView, or with a
    // ClassCastException when the root is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    TextView tvCategoryName = (TextView) rootView;

    return new TikuItemWrongLatestCategoryBinding((TextView) rootView, tvCategoryName);
  }
}
