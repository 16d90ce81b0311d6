// Stand-in for PhotoView's OnOutsidePhotoTapListener
// (com.github.chrisbanes.photoview.OnOutsidePhotoTapListener), which no registry here serves: told of
// a tap on the view outside the shown photo.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView imageView);
}
