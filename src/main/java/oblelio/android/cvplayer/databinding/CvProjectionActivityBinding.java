package oblelio.android.cvplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import oblelio.android.cvplayer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds cv_projection_activity.
 */
public final class CvProjectionActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout llNotFindDevice;

  @NonNull
  public final LinearLayout llSearchingDevice;

  private CvProjectionActivityBinding(@NonNull LinearLayout rootView, @NonNull ListView listView, @NonNull LinearLayout llNotFindDevice, @NonNull LinearLayout llSearchingDevice) {
    this.rootView = rootView;
    this.listView = listView;
    this.llNotFindDevice = llNotFindDevice;
    this.llSearchingDevice = llSearchingDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvProjectionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvProjectionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cv_projection_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvProjectionActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_not_find_device;
      LinearLayout llNotFindDevice = ViewBindings.findChildViewById(rootView, id);
      if (llNotFindDevice == null) {
        break missingId;
      }

      id = R.id.ll_searching_device;
      LinearLayout llSearchingDevice = ViewBindings.findChildViewById(rootView, id);
      if (llSearchingDevice == null) {
        break missingId;
      }

      return new CvProjectionActivityBinding((LinearLayout) rootView, listView, llNotFindDevice, llSearchingDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
