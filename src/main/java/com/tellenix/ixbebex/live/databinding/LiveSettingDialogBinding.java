/*
 * Binds the live_setting_dialog layout, a FrameLayout root with a TextView, three LinearLayouts
 * and two RadioGroups. inflate creates the view tree from the layout, and bind collects the six
 * required children by id, in a fixed order, into public final fields. Any absent id makes bind
 * throw instead of returning a partial binding.
 */
package com.tellenix.ixbebex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.ixbebex.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveSettingDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout lineContainer;

  @NonNull
  public final RadioGroup lineGroup;

  @NonNull
  public final LinearLayout qualityContainer;

  @NonNull
  public final RadioGroup qualityGroup;

  /**
   * The constructor is private: bind is its only caller, and calls it only after all six lookups
   * returned non-null.
   */
  private LiveSettingDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView button,
      @NonNull LinearLayout container, @NonNull LinearLayout lineContainer,
      @NonNull RadioGroup lineGroup, @NonNull LinearLayout qualityContainer,
      @NonNull RadioGroup qualityGroup) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.lineContainer = lineContainer;
    this.lineGroup = lineGroup;
    this.qualityContainer = qualityContainer;
    this.qualityGroup = qualityGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout's own FrameLayout root, because attaching is never done by
    // the inflater. addView below attaches it only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.live_setting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSettingDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order is button, container, line_container, line_group, quality_container,
      // quality_group. The first null stops the search, so later ids are not checked at all.
      id = R.id.button;
      TextView button = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.line_container;
      LinearLayout lineContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineContainer == null) {
        break missingId;
      }

      id = R.id.line_group;
      // The cast requires the view with id line_group to be a RadioGroup. A view of another type
      // fails here with a ClassCastException.
      RadioGroup lineGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (lineGroup == null) {
        break missingId;
      }

      id = R.id.quality_container;
      LinearLayout qualityContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (qualityContainer == null) {
        break missingId;
      }

      id = R.id.quality_group;
      RadioGroup qualityGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (qualityGroup == null) {
        break missingId;
      }

      return new LiveSettingDialogBinding((FrameLayout) rootView, button, container, lineContainer,
          lineGroup, qualityContainer, qualityGroup);
    }
    // For example, with every view present except quality_group, all earlier lookups pass, id is
    // R.id.quality_group, and the message ends with id/quality_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
