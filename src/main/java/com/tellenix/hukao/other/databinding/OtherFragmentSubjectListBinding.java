/*
 * Binds the views of the other_fragment_subject_list layout: a hot icon, a subject list and two
 * text views. inflate creates the tree and passes its root to bind. bind checks those four ids in
 * that order and stops at the first one absent, reporting its resource name in a
 * NullPointerException. A binding it returns holds no null fields.
 */
package com.tellenix.hukao.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.hukao.other.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OtherFragmentSubjectListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final RecyclerView rvSubject;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvMore;

  private OtherFragmentSubjectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHot, @NonNull RecyclerView rvSubject, @NonNull TextView tvCategory,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.ivHot = ivHot;
    this.rvSubject = rvSubject;
    this.tvCategory = tvCategory;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherFragmentSubjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherFragmentSubjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so the parent here only supplies layout params;
    // a null parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.other_fragment_subject_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherFragmentSubjectListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after any break it holds the id that was not found, for
    // the message below.
    missingId: {
      id = R.id.iv_hot;
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.rv_subject;
      RecyclerView rvSubject = ViewBindings.findChildViewById(rootView, id);
      if (rvSubject == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new OtherFragmentSubjectListBinding((ConstraintLayout) rootView, ivHot, rvSubject,
          tvCategory, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
