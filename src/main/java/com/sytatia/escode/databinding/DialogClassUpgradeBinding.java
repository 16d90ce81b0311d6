/*
 * Wraps the views of the dialog_class_upgrade layout in one object with a final field per view.
 * Either inflate overload inflates the layout and passes its root to bind. bind looks up nine
 * child views by id in a fixed order and calls the private constructor only when every one is
 * present. A missing view ends binding with a NullPointerException naming it, so a returned
 * binding never holds a null field. getRoot hands back the top-level RelativeLayout for the caller
 * to display.
 */
package com.sytatia.escode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrato.ui.view.ComputeLimitScrollView;
import com.norrato.ui.view.CornerImageView;
import com.sytatia.escode.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogClassUpgradeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the view it is given to RelativeLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerClassRelative;

  @NonNull
  public final LinearLayout containerClassUpgrade;

  @NonNull
  public final ImageView ibCloseDialog;

  @NonNull
  public final TextView itemClassRelativeTitle;

  @NonNull
  public final TextView itemClassUpgradeTitle;

  @NonNull
  public final RecyclerView relativeRecyclerView;

  @NonNull
  public final CornerImageView roundCornerImage;

  @NonNull
  public final ComputeLimitScrollView scrollView;

  @NonNull
  public final RecyclerView upgradeRecyclerView;

  /**
   * Private, so instances come only from bind, which has already checked that all nine views were
   * found.
   */
  private DialogClassUpgradeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerClassRelative, @NonNull LinearLayout containerClassUpgrade,
      @NonNull ImageView ibCloseDialog, @NonNull TextView itemClassRelativeTitle,
      @NonNull TextView itemClassUpgradeTitle, @NonNull RecyclerView relativeRecyclerView,
      @NonNull CornerImageView roundCornerImage, @NonNull ComputeLimitScrollView scrollView,
      @NonNull RecyclerView upgradeRecyclerView) {
    this.rootView = rootView;
    this.containerClassRelative = containerClassRelative;
    this.containerClassUpgrade = containerClassUpgrade;
    this.ibCloseDialog = ibCloseDialog;
    this.itemClassRelativeTitle = itemClassRelativeTitle;
    this.itemClassUpgradeTitle = itemClassUpgradeTitle;
    this.relativeRecyclerView = relativeRecyclerView;
    this.roundCornerImage = roundCornerImage;
    this.scrollView = scrollView;
    this.upgradeRecyclerView = upgradeRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so no container supplies LayoutParams for the root and nothing is
   * attached; the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static DialogClassUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClassUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so parent only supplies LayoutParams here and attachment
    // happens in the addView call below. A true attachToParent with a null parent reaches addView
    // on null and throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_class_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClassUpgradeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still holding the id just tried, so the code after the
    // block reports the first missing view. For example, if both containers are found but
    // ib_close_dialog is not, the block exits at that check and the remaining six ids are never
    // looked up.
    missingId: {
      id = R.id.container_class_relative;
      LinearLayout containerClassRelative = ViewBindings.findChildViewById(rootView, id);
      if (containerClassRelative == null) {
        break missingId;
      }

      id = R.id.container_class_upgrade;
      LinearLayout containerClassUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (containerClassUpgrade == null) {
        break missingId;
      }

      id = R.id.ib_close_dialog;
      ImageView ibCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ibCloseDialog == null) {
        break missingId;
      }

      id = R.id.item_class_relative_title;
      TextView itemClassRelativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemClassRelativeTitle == null) {
        break missingId;
      }

      id = R.id.item_class_upgrade_title;
      TextView itemClassUpgradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemClassUpgradeTitle == null) {
        break missingId;
      }

      id = R.id.relativeRecyclerView;
      RecyclerView relativeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (relativeRecyclerView == null) {
        break missingId;
      }

      id = R.id.roundCornerImage;
      CornerImageView roundCornerImage = ViewBindings.findChildViewById(rootView, id);
      if (roundCornerImage == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ComputeLimitScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.upgradeRecyclerView;
      RecyclerView upgradeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (upgradeRecyclerView == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new DialogClassUpgradeBinding((RelativeLayout) rootView, containerClassRelative,
          containerClassUpgrade, ibCloseDialog, itemClassRelativeTitle, itemClassUpgradeTitle,
          relativeRecyclerView, roundCornerImage, scrollView, upgradeRecyclerView);
    }
    // Turns the numeric id into its full resource name, so the exception text names the view
    // rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
