/*
 * Binds the home_activity_topic_vip_desc layout. Its ConstraintLayout root holds a buy Button, a
 * nested ConstraintLayout under cl_tips, a top ImageView, a StateFrameLayout, a Toolbar, and two
 * TextViews for price and price tips. The inflate overloads inflate the tree detached, optionally
 * add it to a parent, and then call bind. bind resolves the seven children in order and returns a
 * binding only when all of them are found; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.norrato.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrato.main.R;
import com.oblelio.views.StateFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeActivityTopicVipDescBinding implements ViewBinding {
  /**
   * Both this field and clTips are ConstraintLayouts: rootView is the outer view passed to bind,
   * and clTips is the child found by cl_tips.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final ConstraintLayout clTips;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final StateFrameLayout stateFrameLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTips;

  private HomeActivityTopicVipDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBuy, @NonNull ConstraintLayout clTips, @NonNull ImageView ivTop,
      @NonNull StateFrameLayout stateFrameLayout, @NonNull Toolbar toolBar,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceTips) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.clTips = clTips;
    this.ivTop = ivTop;
    this.stateFrameLayout = stateFrameLayout;
    this.toolBar = toolBar;
    this.tvPrice = tvPrice;
    this.tvPriceTips = tvPriceTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityTopicVipDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityTopicVipDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false; attaching is done by the addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_activity_topic_vip_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityTopicVipDescBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id to the error below.
    int id;
    // Seven lookups run in order, from btn_buy to tv_price_tips. The first null breaks out with id
    // still set to that child, so only one missing view is reported even if several are absent.
    missingId: {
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

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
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

      // Reached only when all seven children were found. The cast throws if the view passed to
      // bind is not a ConstraintLayout.
      return new HomeActivityTopicVipDescBinding((ConstraintLayout) rootView, btnBuy, clTips, ivTop,
          stateFrameLayout, toolBar, tvPrice, tvPriceTips);
    }
    // For example, if tv_price_tips is absent, id is R.id.tv_price_tips here and its full resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
