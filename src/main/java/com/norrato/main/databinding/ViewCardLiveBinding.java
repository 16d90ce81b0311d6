/*
 * Binds the view_card_live layout, whose root is a CardView holding a LinearLayout content area
 * and a name text view. inflate inflates the layout, adds it to a parent if asked, then calls
 * bind. bind looks up content_container and then name. The first id not found is turned into its
 * resource name for the NullPointerException message. getRoot returns the CardView.
 */
package com.norrato.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrato.main.R;

public final class ViewCardLiveBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView name;

  private ViewCardLiveBinding(@NonNull CardView rootView,
      @NonNull LinearLayout contentContainer, @NonNull TextView name) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.name = name;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_card_live, parent, false);
    // The view is added here rather than inside inflate, so the inflater's result is always the
    // layout's own root. bind depends on getting that root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardLiveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ViewCardLiveBinding((CardView) rootView, contentContainer, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
