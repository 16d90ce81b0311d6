/*
 * Binds the tiku_topic_collection_or_note layout to typed fields: a LinearLayout root holding a
 * page-state view, a MagicIndicator tab strip, a title bar and a ViewPager2. Inflate delegates to
 * bind, which finds the four children by ID and fails on the first missing one with a
 * NullPointerException naming it.
 */
package com.tellenix.ixbebex.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.view.TitleBar;
import com.tellenix.view.pagestate.PageStateView;
import com.tellenix.ixbebex.topic.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for layout file {@code tiku_topic_collection_or_note}.
 * Use the static {@link #inflate} method to create a new instance of binding for this layout, {@link #bind} to bind
 * an existing view to this binding, or {@link #getRoot()} to get the root view of this layout.
 */
public final class TikuTopicCollectionOrNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PageStateView pageState;

  /**
   * A MagicIndicator, though the field is named tabLayout; bind casts the view at R.id.tab_layout
   * to this type.
   */
  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  private TikuTopicCollectionOrNoteBinding(@NonNull LinearLayout rootView,
      @NonNull PageStateView pageState, @NonNull MagicIndicator tabLayout,
      @NonNull TitleBar titleBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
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
  public static TikuTopicCollectionOrNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TikuTopicCollectionOrNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned View is the LinearLayout that bind casts;
    // when attaching is requested, it is done through addView on the given parent, which must then
    // be non-null.
    View root = inflater.inflate(R.layout.tiku_topic_collection_or_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TikuTopicCollectionOrNoteBinding bind(@NonNull View rootView) {
    // id carries the last ID tried; after a break it identifies the absent view, e.g.
    // R.id.view_pager when only the pager is missing, since that lookup comes last.
    int id;
    missingId: {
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

      // All four lookups have passed; a root that is not a LinearLayout throws ClassCastException
      // here rather than the missing-ID error.
      return new TikuTopicCollectionOrNoteBinding((LinearLayout) rootView, pageState, tabLayout,
          titleBar, viewPager);
    }
    // Resolves the failed numeric ID to its package:id/name form so that the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
