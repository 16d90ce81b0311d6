/*
 * Binds the download progress layout: a FrameLayout root holding a cancel QMUIRoundButton, a
 * ProgressBar, a title TextView and a file size TextView. Each inflate overload inflates the
 * layout and hands the root to bind. bind looks up the four children by ID in the order button,
 * progress bar, title, file size. A missing child ends binding with a NullPointerException
 * carrying its resource name; otherwise a binding whose fields never change is returned.
 */
package com.tellenix.ixbebex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellenix.ixbebex.live.R;

public final class LiveFrgmentDownloadProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QMUIRoundButton btnCancel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvFileSize;

  /**
   * Private; every argument comes from bind after its null check.
   */
  private LiveFrgmentDownloadProgressBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIRoundButton btnCancel, @NonNull ProgressBar progressBar,
      @NonNull TextView title, @NonNull TextView tvFileSize) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.progressBar = progressBar;
    this.title = title;
    this.tvFileSize = tvFileSize;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFrgmentDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFrgmentDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because the inflater never attaches. addView runs afterwards only
    // when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.live_frgment_download_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFrgmentDownloadProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      QMUIRoundButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; a different root type fails with
      // ClassCastException.
      return new LiveFrgmentDownloadProgressBinding((FrameLayout) rootView, btnCancel, progressBar,
          title, tvFileSize);
    }
    // id is the ID in use at the break. For example, it is R.id.title when the button and progress
    // bar exist but the title does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
