/*
 * Binds the four TextViews of the dialog_dt_remindrule layout to final fields under a
 * RelativeLayout root. inflate inflates the layout and hands the root to bind, which finds each
 * view by id in declaration order. bind builds the binding only if all four exist; otherwise it
 * throws a NullPointerException carrying the resource name of the first view it could not find.
 */
package com.sytatia.escode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sytatia.escode.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDtRemindruleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView checktvRemindAlways;

  @NonNull
  public final TextView tvRemindruleBottom;

  @NonNull
  public final TextView tvRemindruleTop;

  @NonNull
  public final TextView tvTestRule;

  /**
   * Private, so a binding exists only after bind has found every view and none of these fields is
   * null.
   */
  private DialogDtRemindruleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView checktvRemindAlways, @NonNull TextView tvRemindruleBottom,
      @NonNull TextView tvRemindruleTop, @NonNull TextView tvTestRule) {
    this.rootView = rootView;
    this.checktvRemindAlways = checktvRemindAlways;
    this.tvRemindruleBottom = tvRemindruleBottom;
    this.tvRemindruleTop = tvRemindruleTop;
    this.tvTestRule = tvTestRule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDtRemindruleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDtRemindruleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; parent only contributes LayoutParams, and
    // attachToParent true needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_dt_remindrule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDtRemindruleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup so a break leaves the failing id behind. For example, if
    // checktv_remind_always and tv_remindrule_bottom are found but tv_remindrule_top is not, the
    // message names tv_remindrule_top and tv_test_rule is never searched.
    missingId: {
      id = R.id.checktv_remind_always;
      TextView checktvRemindAlways = ViewBindings.findChildViewById(rootView, id);
      if (checktvRemindAlways == null) {
        break missingId;
      }

      id = R.id.tv_remindrule_bottom;
      TextView tvRemindruleBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindruleBottom == null) {
        break missingId;
      }

      id = R.id.tv_remindrule_top;
      TextView tvRemindruleTop = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindruleTop == null) {
        break missingId;
      }

      id = R.id.tv_test_rule;
      TextView tvTestRule = ViewBindings.findChildViewById(rootView, id);
      if (tvTestRule == null) {
        break missingId;
      }

      // The cast requires the root view to be a RelativeLayout, else ClassCastException.
      return new DialogDtRemindruleBinding((RelativeLayout) rootView, checktvRemindAlways,
          tvRemindruleBottom, tvRemindruleTop, tvTestRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
