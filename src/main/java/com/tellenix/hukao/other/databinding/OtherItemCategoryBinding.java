/*
 * Binds the views of the other_item_category layout. bind takes the root itself as clLayout, then
 * looks up the divider line and the name text and throws on the first one absent. inflate creates
 * the tree and passes it to bind. getRoot and clLayout return the same object.
 */
package com.tellenix.hukao.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.hukao.other.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OtherItemCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCategoryName;

  private OtherItemCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull View line, @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.line = line;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.other_item_category, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherItemCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is made for clLayout; it is the root view cast directly, so it can never be the
      // missing view and a non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout clLayout = (ConstraintLayout) rootView;

      // Only line and tv_category_name can trigger the exception, checked in this order.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      return new OtherItemCategoryBinding((ConstraintLayout) rootView, clLayout, line,
          tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
