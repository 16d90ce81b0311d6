/*
 * Binds the home_activity_subject layout. Its LinearLayout root holds a confirm Button, a
 * subject_list RecyclerView, a Toolbar and two tip TextViews. The inflate overloads build the tree
 * and call bind, which looks up the five children in order and either returns a binding with every
 * field set or throws a NullPointerException carrying the resource name of the first missing id.
 */
package com.norrato.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrato.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeActivitySubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RecyclerView subjectList;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvTips;

  /**
   * Bound from the id tv_tips_2; the field name drops the underscore before the digit.
   */
  @NonNull
  public final TextView tvTips2;

  private HomeActivitySubjectBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull RecyclerView subjectList, @NonNull Toolbar toolBar, @NonNull TextView tvTips,
      @NonNull TextView tvTips2) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.subjectList = subjectList;
    this.toolBar = toolBar;
    this.tvTips = tvTips;
    this.tvTips2 = tvTips2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivitySubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivitySubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that the optional attach happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_activity_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivitySubjectBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id to the error below.
    int id;
    // Each step sets id and then searches. If btn_confirm exists but subject_list does not, the
    // break leaves id as R.id.subject_list and the later lookups never run.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.subject_list;
      RecyclerView subjectList = ViewBindings.findChildViewById(rootView, id);
      if (subjectList == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tips_2;
      TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      // Only reached once btnConfirm, subjectList, toolBar, tvTips and tvTips2 are all non-null,
      // so every public field of the new binding is set.
      return new HomeActivitySubjectBinding((LinearLayout) rootView, btnConfirm, subjectList,
          toolBar, tvTips, tvTips2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
