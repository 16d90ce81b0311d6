package com.tellenix.ixbebex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.ixbebex.live.R;
import com.tellenix.ixbebex.live.live.KeyBoardPlaceHolder;
import com.tellenix.ixbebex.live.live.portrait.PortraitInputView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds live_portrait_input_fragment.
 */
public final class LivePortraitInputFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final PortraitInputView inputView;

  @NonNull
  public final KeyBoardPlaceHolder keyBoardHolder;

  @NonNull
  public final View maskView;

  private LivePortraitInputFragmentBinding(@NonNull LinearLayout rootView, @NonNull GridView gridView, @NonNull PortraitInputView inputView, @NonNull KeyBoardPlaceHolder keyBoardHolder, @NonNull View maskView) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.inputView = inputView;
    this.keyBoardHolder = keyBoardHolder;
    this.maskView = maskView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePortraitInputFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePortraitInputFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_portrait_input_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePortraitInputFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.grid_view;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.input_view;
      PortraitInputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.key_board_holder;
      KeyBoardPlaceHolder keyBoardHolder = ViewBindings.findChildViewById(rootView, id);
      if (keyBoardHolder == null) {
        break missingId;
      }

      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      return new LivePortraitInputFragmentBinding((LinearLayout) rootView, gridView, inputView, keyBoardHolder, maskView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
