/*
 * Binds the home_mine_fragment layout, whose root is a ScrollView, to twenty final child fields:
 * two LinearLayouts, two ConstraintLayouts, two BoxShadowLayouts, a CircleImageView, four
 * ImageViews and nine TextViews. inflate builds the tree and calls bind. bind resolves each id in
 * a fixed order and throws on the first missing one; otherwise it passes every view to the private
 * constructor. getRoot is the only way to reach the ScrollView, because no public field refers to
 * it.
 */
package com.norrato.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrato.main.R;
import com.norrato.ui.view.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oblelio.android.boxshadowlayout.BoxShadowLayout;

public final class HomeMineFragmentBinding implements ViewBinding {
  /**
   * The only reference to the ScrollView root; no public field aliases it, unlike the
   * ConstraintLayout roots of the item bindings.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout about;

  /**
   * cleanCache and headerGroup are ConstraintLayouts found by id below the ScrollView root, not
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout cleanCache;

  /**
   * consultService and myOrder share the BoxShadowLayout type but come from separate ids,
   * consult_service and my_order.
   */
  @NonNull
  public final BoxShadowLayout consultService;

  @NonNull
  public final TextView desc1;

  @NonNull
  public final TextView desc2;

  @NonNull
  public final LinearLayout feedback;

  @NonNull
  public final ConstraintLayout headerGroup;

  @NonNull
  public final CircleImageView headerIcon;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView ivCache;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final TextView logout;

  @NonNull
  public final BoxShadowLayout myOrder;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView userCancel;

  /**
   * Private, so bind is the only way to obtain an instance, and it passes only views it has
   * checked for null.
   */
  private HomeMineFragmentBinding(@NonNull ScrollView rootView, @NonNull LinearLayout about,
      @NonNull ConstraintLayout cleanCache, @NonNull BoxShadowLayout consultService,
      @NonNull TextView desc1, @NonNull TextView desc2, @NonNull LinearLayout feedback,
      @NonNull ConstraintLayout headerGroup, @NonNull CircleImageView headerIcon,
      @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull ImageView ivCache,
      @NonNull ImageView ivRightArrow, @NonNull TextView logout, @NonNull BoxShadowLayout myOrder,
      @NonNull TextView nickName, @NonNull TextView phone, @NonNull TextView title1,
      @NonNull TextView title2, @NonNull TextView tvCacheSize, @NonNull TextView userCancel) {
    this.rootView = rootView;
    this.about = about;
    this.cleanCache = cleanCache;
    this.consultService = consultService;
    this.desc1 = desc1;
    this.desc2 = desc2;
    this.feedback = feedback;
    this.headerGroup = headerGroup;
    this.headerIcon = headerIcon;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.ivCache = ivCache;
    this.ivRightArrow = ivRightArrow;
    this.logout = logout;
    this.myOrder = myOrder;
    this.nickName = nickName;
    this.phone = phone;
    this.title1 = title1;
    this.title2 = title2;
    this.tvCacheSize = tvCacheSize;
    this.userCancel = userCancel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the ScrollView is detached and carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the ScrollView itself; passing true would make it
    // return parent, which bind would then try to cast to ScrollView.
    View root = inflater.inflate(R.layout.home_mine_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMineFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      // Lookup order follows the field order, from about to user_cancel, and decides which id is
      // reported when several are absent.
      id = R.id.about;
      LinearLayout about = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.clean_cache;
      ConstraintLayout cleanCache = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cleanCache == null) {
        break missingId;
      }

      id = R.id.consult_service;
      BoxShadowLayout consultService = (BoxShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (consultService == null) {
        break missingId;
      }

      id = R.id.desc1;
      TextView desc1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (desc1 == null) {
        break missingId;
      }

      id = R.id.desc2;
      TextView desc2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (desc2 == null) {
        break missingId;
      }

      id = R.id.feedback;
      LinearLayout feedback = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.header_group;
      ConstraintLayout headerGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerGroup == null) {
        break missingId;
      }

      id = R.id.header_icon;
      // If the view with header_icon is not a CircleImageView, this cast throws ClassCastException
      // rather than the missing-view exception.
      CircleImageView headerIcon = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.icon_1;
      ImageView icon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon_2;
      ImageView icon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.iv_cache;
      ImageView ivCache = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCache == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.my_order;
      BoxShadowLayout myOrder = (BoxShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (myOrder == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.user_cancel;
      TextView userCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userCancel == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all twenty lookups succeed, so a different root
      // type shows up as ClassCastException at this point.
      return new HomeMineFragmentBinding((ScrollView) rootView, about, cleanCache, consultService,
          desc1, desc2, feedback, headerGroup, headerIcon, icon1, icon2, ivCache, ivRightArrow,
          logout, myOrder, nickName, phone, title1, title2, tvCacheSize, userCancel);
    }
    // Example: with tv_cache_size absent, eighteen lookups succeed and id stays
    // R.id.tv_cache_size, so the message names that resource; user_cancel is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
