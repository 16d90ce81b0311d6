// Stand-in for PhotoView's OnPhotoTapListener (com.github.chrisbanes.photoview.OnPhotoTapListener),
// which no registry here serves: told of a tap on the photo, where x and y are fractions (0..1) of
// the shown photo's width and height.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
