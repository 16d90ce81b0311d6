/*
 * Wraps the tiku_activity_wrong_preview layout, a LinearLayout root holding five child views that
 * include a ViewPager2 and a MagicIndicator. The inflate overloads load the layout and delegate to
 * bind. bind resolves each child by id in declaration order and builds the binding through the
 * private constructor only if all five are found. Otherwise bind throws a NullPointerException
 * that carries the resource name of the first missing id.
 */
package com.tellenix.ixbebex.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tellenix.view.TitleBar;
import com.tellenix.view.pagestate.PageStateView;
import com.tellenix.ixbebex.topic.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class TikuActivityWrongPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final PageStateView pageState;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  private TikuActivityWrongPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDelete, @NonNull PageStateView pageState,
      @NonNull MagicIndicator tabLayout, @NonNull TitleBar titleBar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.pageState = pageState;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TikuActivityWrongPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TikuActivityWrongPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is wanted, because attaching would make
    // inflate return the parent rather than this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.tiku_activity_wrong_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TikuActivityWrongPreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    // Leaving the block by break skips the return, so control reaches the error path only when a
    // lookup returned null.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.page_state;
      PageStateView pageState = ViewBindings.findChildViewById(rootView, id);
      if (pageState == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views. The root cast fails with
      // ClassCastException if the layout's top view is not a LinearLayout.
      return new TikuActivityWrongPreviewBinding((LinearLayout) rootView, ivDelete, pageState,
          tabLayout, titleBar, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view, such as one ending in id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
