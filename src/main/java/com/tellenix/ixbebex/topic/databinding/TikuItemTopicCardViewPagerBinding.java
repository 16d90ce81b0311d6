/*
 * Binds tiku_item_topic_card_view_pager, a layout whose root is a single RecyclerView. bind casts
 * the root and stores it both as the root and as topicCardRecyclerView, so both accessors return
 * one object. inflate sizes the root against the optional parent and attaches it only when
 * attachToParent is true.
 */
package com.tellenix.ixbebex.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.ixbebex.topic.R;

import androidx.viewbinding.ViewBinding;

public final class TikuItemTopicCardViewPagerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView topicCardRecyclerView;

  private TikuItemTopicCardViewPagerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView topicCardRecyclerView) {
    this.rootView = rootView;
    this.topicCardRecyclerView = topicCardRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static TikuItemTopicCardViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TikuItemTopicCardViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tiku_item_topic_card_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TikuItemTopicCardViewPagerBinding bind(@NonNull View rootView) {
    // The explicit check gives a null root a named exception. A root of another type fails at the
    // cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    RecyclerView topicCardRecyclerView = (RecyclerView) rootView;

    return new TikuItemTopicCardViewPagerBinding((RecyclerView) rootView, topicCardRecyclerView);
  }
}
