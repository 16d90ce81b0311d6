/*
 * Binds the tiku_item_coll_note_children layout to typed fields. inflate creates the root, adds it
 * to the parent only when asked, and hands it to bind, which finds the arrow ImageView and title
 * TextView beneath a ConstraintLayout root. bind also works on a view inflated elsewhere, as long
 * as it has that same shape.
 */
package com.tellenix.ixbebex.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.ixbebex.topic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TikuItemCollNoteChildrenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView title;

  private TikuItemCollNoteChildrenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TikuItemCollNoteChildrenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the XML root are dropped and the view is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TikuItemCollNoteChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params for the parent's
    // type without adding the view. Attachment is then left to the caller's flag.
    View root = inflater.inflate(R.layout.tiku_item_coll_note_children, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TikuItemCollNoteChildrenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // arrow is checked before title, so if both are absent the exception names arrow.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TikuItemCollNoteChildrenBinding((ConstraintLayout) rootView, arrow, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
