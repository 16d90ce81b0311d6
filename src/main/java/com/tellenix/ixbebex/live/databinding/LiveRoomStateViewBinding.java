/*
 * Binds the live_room_state_view layout, a FrameLayout root containing five required children,
 * including a LiveSubscribeView from the live package. inflate and bind work as a pair: inflate
 * produces the root view from the layout resource, and bind resolves each child id under it in
 * declaration order. bind then returns a binding whose public final fields expose the views, or
 * throws for the first id it cannot resolve.
 */
package com.tellenix.ixbebex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.ixbebex.live.R;
import com.tellenix.ixbebex.live.live.LiveSubscribeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveRoomStateViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout stateContainer;

  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final LiveSubscribeView subscribeView;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * all five views for null.
   */
  private LiveRoomStateViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView backButton,
      @NonNull LinearLayout stateContainer, @NonNull ImageView stateIcon,
      @NonNull TextView stateText, @NonNull LiveSubscribeView subscribeView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.stateContainer = stateContainer;
    this.stateIcon = stateIcon;
    this.stateText = stateText;
    this.subscribeView = subscribeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns this layout's FrameLayout root rather than parent. The
    // root is added to parent only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.live_room_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomStateViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // findChildViewById searches beneath the root, so this lookup and the ones after it succeed
      // whether a view is a direct child of the root or nested deeper.
      id = R.id.state_container;
      LinearLayout stateContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (stateContainer == null) {
        break missingId;
      }

      id = R.id.state_icon;
      ImageView stateIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      id = R.id.state_text;
      TextView stateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.subscribe_view;
      // The cast to LiveSubscribeView throws a ClassCastException, not the missing-view error, if
      // the view with this id is of another type.
      LiveSubscribeView subscribeView =
          (LiveSubscribeView) ViewBindings.findChildViewById(rootView, id);
      if (subscribeView == null) {
        break missingId;
      }

      return new LiveRoomStateViewBinding((FrameLayout) rootView, backButton, stateContainer,
          stateIcon, stateText, subscribeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
