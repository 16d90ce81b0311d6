/*
 * Binds the live_room_error_view layout, a ConstraintLayout root holding an ImageView and two
 * TextViews, found by the ids back_button, button and message. The inflate overloads inflate the
 * layout and hand the root to bind. bind checks the three ids in that order and either returns a
 * binding holding all of them or throws a NullPointerException naming the first one absent.
 */
package com.tellenix.ixbebex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.ixbebex.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveRoomErrorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView button;

  @NonNull
  public final TextView message;

  private LiveRoomErrorViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView button, @NonNull TextView message) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.button = button;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the return value as the inflated ConstraintLayout, which bind
    // casts. Attaching happens separately and only with a non-null parent.
    View root = inflater.inflate(R.layout.live_room_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomErrorViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Every local here is known to be non-null, because each failed lookup leaves the block
      // before this point.
      return new LiveRoomErrorViewBinding((ConstraintLayout) rootView, backButton, button,
          message);
    }
    // For example, if back_button is found but button is not, id still equals R.id.button here, so
    // the message ends with id/button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
