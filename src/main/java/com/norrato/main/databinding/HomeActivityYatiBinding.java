/*
 * Binds the home_activity_yati layout, whose ConstraintLayout root holds ten required children: a
 * Button, a nested ConstraintLayout, a FrameLayout, an ExpandableRecyclerView, a StateFrameLayout,
 * a Toolbar, two TextViews, a plain View and an ESWebView. Callers either inflate the layout
 * through one of the inflate overloads or pass an existing root to bind; both paths end in bind,
 * which resolves each child by id and only then builds the instance. The fields are final and set
 * once, so they keep pointing at the views found at bind time even if the tree changes later.
 */
package com.norrato.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrato.func.webview.ESWebView;
import com.norrato.main.R;
import com.oblelio.views.StateFrameLayout;

import oblelio.android.expandablerecyclerview.ExpandableRecyclerView;

public final class HomeActivityYatiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final ConstraintLayout clTips;

  @NonNull
  public final FrameLayout llContent;

  @NonNull
  public final ExpandableRecyclerView recyclerView;

  @NonNull
  public final StateFrameLayout stateFrameLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTips;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ESWebView webView;

  private HomeActivityYatiBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBuy,
      @NonNull ConstraintLayout clTips, @NonNull FrameLayout llContent,
      @NonNull ExpandableRecyclerView recyclerView, @NonNull StateFrameLayout stateFrameLayout,
      @NonNull Toolbar toolBar, @NonNull TextView tvPrice, @NonNull TextView tvPriceTips,
      @NonNull View viewLine, @NonNull ESWebView webView) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.clTips = clTips;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
    this.stateFrameLayout = stateFrameLayout;
    this.toolBar = toolBar;
    this.tvPrice = tvPrice;
    this.tvPriceTips = tvPriceTips;
    this.viewLine = viewLine;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityYatiBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attachment, so the caller adds getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityYatiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so inflate returns the layout root rather than the
    // parent; attachment then happens below only on request. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.home_activity_yati, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityYatiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step records the id before the lookup, so a failed lookup leaves id pointing at the
      // absent view; e.g. if btn_buy exists but cl_tips does not, the exception names cl_tips and
      // none of the later eight lookups run.
      id = R.id.btn_buy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.cl_tips;
      ConstraintLayout clTips = ViewBindings.findChildViewById(rootView, id);
      if (clTips == null) {
        break missingId;
      }

      id = R.id.ll_content;
      FrameLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      ExpandableRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state_frame_layout;
      StateFrameLayout stateFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateFrameLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_tips;
      TextView tvPriceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTips == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.web_view;
      ESWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new HomeActivityYatiBinding((ConstraintLayout) rootView, btnBuy, clTips, llContent,
          recyclerView, stateFrameLayout, toolBar, tvPrice, tvPriceTips, viewLine, webView);
    }
    // Resource name of the first absent id, in package:id/entry form, used only to build the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
