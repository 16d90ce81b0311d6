/*
 * Holds direct references to the views of the tiku_activity_topic layout so callers can reach them
 * without repeated id lookups. Both inflate overloads load that layout and pass the new root to
 * bind. bind finds six child views by id in a fixed order and hands them, with the root, to the
 * private constructor. bind throws at the first id it cannot find, so any binding it returns has
 * every field set. The root must be a LinearLayout, because bind casts it to one.
 */
package com.tellenix.ixbebex.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tellenix.view.pagestate.PageStateView;
import com.tellenix.ixbebex.topic.R;

public final class TikuActivityTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final PageStateView changeFaces;

  @NonNull
  public final LinearLayout tikuClockContainer;

  @NonNull
  public final Toolbar toobarTopic3;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so every instance comes from bind after all six lookups have succeeded.
   */
  private TikuActivityTopicBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomContainer, @NonNull PageStateView changeFaces,
      @NonNull LinearLayout tikuClockContainer, @NonNull Toolbar toobarTopic3,
      @NonNull TextView tvPageTitle, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.changeFaces = changeFaces;
    this.tikuClockContainer = tikuClockContainer;
    this.toobarTopic3 = toobarTopic3;
    this.tvPageTitle = tvPageTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TikuActivityTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent, and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TikuActivityTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. parent is passed only so the root's layout params
    // suit it, and attaching is left to the addView step below, so both paths end with the same
    // bind call on this layout's root.
    View root = inflater.inflate(R.layout.tiku_activity_topic, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, otherwise this call fails with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TikuActivityTopicBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    // Each step stores id before its lookup, so after a break id names the view that failed. For
    // example, if tv_page_title is absent, the first four lookups succeed and id is left at
    // R.id.tv_page_title.
    missingId: {
      id = R.id.bottom_container;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.changeFaces;
      PageStateView changeFaces = ViewBindings.findChildViewById(rootView, id);
      if (changeFaces == null) {
        break missingId;
      }

      id = R.id.tiku_clock_container;
      LinearLayout tikuClockContainer = ViewBindings.findChildViewById(rootView, id);
      if (tikuClockContainer == null) {
        break missingId;
      }

      id = R.id.toobar_topic3;
      Toolbar toobarTopic3 = ViewBindings.findChildViewById(rootView, id);
      if (toobarTopic3 == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new TikuActivityTopicBinding((LinearLayout) rootView, bottomContainer, changeFaces,
          tikuClockContainer, toobarTopic3, tvPageTitle, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
