package com.norrato.func.image;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Callback;

/**
 * Shows the load state of one page: hides the status view when the image is in, and on failure
 * lets a tap on the status view load it again.
 */
class ImageLoadCallback implements Callback {
    private final ImageBrowserActivity.PhotoPagerAdapter adapter;
    private final TextView statusTextView;
    private final Uri uri;
    private final PhotoView photoView;

    ImageLoadCallback(ImageBrowserActivity.PhotoPagerAdapter adapter, TextView statusTextView, Uri uri, PhotoView photoView) {
        this.adapter = adapter;
        this.statusTextView = statusTextView;
        this.uri = uri;
        this.photoView = photoView;
    }

    @Override
    public void onSuccess() {
        statusTextView.setVisibility(View.GONE);
    }

    @Override
    public void onError() {
        statusTextView.setVisibility(View.VISIBLE);
        statusTextView.setText("加载失败，点击重试");
        statusTextView.setOnClickListener(v -> adapter.loadImage(uri, photoView, statusTextView));
    }
}
