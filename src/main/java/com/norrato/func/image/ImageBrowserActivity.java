/*
 * Shows a swipeable, zoomable full-screen gallery of image Uris, opened on a chosen image. launch
 * packs the start Uri and the list into the Intent. onCreate reads them back, builds a
 * PhotoPagerAdapter and keeps a "current/total" label in step with the pager. Each page inflates
 * its own layout and loads its image through Picasso. Every tap on the page and every click on the
 * pager ends the activity.
 */
package com.norrato.func.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;

import util.Preconditions;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrato.util.StatusBarUtils;
import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Picasso;
import com.sytatia.escode.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ImageBrowserActivity extends AppCompatActivity {
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_position)
    TextView mTvPosition;
    private ArrayList<Uri> imageUris;

    /**
     * Both arguments travel as Parcelable extras, so the start Uri must be equal to one element of
     * uris for the pager to open on it.
     */
    public static void launch(Context context, @NonNull Uri uri, @NonNull ArrayList<Uri> uris) {
        Intent intent = new Intent(context, ImageBrowserActivity.class);
        intent.putExtra("default_uri", uri);
        intent.putExtra("image_uris", uris);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_browser);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this, Color.BLACK);
        imageUris = this.getIntent().getParcelableArrayListExtra("image_uris");
        // The list and the start Uri are checked before use, since both drive the page index and
        // the label.
        Preconditions.checkList(imageUris);
        Uri defaultUri = this.getIntent().getParcelableExtra("default_uri");
        Preconditions.checkNotNull(defaultUri);
        // The start page is found by Uri equality, not identity.
        int defaultPosition = imageUris.indexOf(defaultUri);
        // The listener given to the adapter ends the activity, so a tap on the photo or beside it
        // closes the gallery.
        mViewPager.setAdapter(new PhotoPagerAdapter(imageUris, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }));
        mViewPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The page-change listener is added only after this jump, so it is not told about it; that
        // is why updatePosition is called directly below.
        mViewPager.setCurrentItem(defaultPosition);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updatePosition(position);
            }
        });

        updatePosition(defaultPosition);
    }

    /**
     * Builds the one-based label from a template, e.g. position 0 of 3 images shows "1/3".
     */
    private void updatePosition(int newPosition) {
        mTvPosition.setText("$position/$total".replace("$position", String.valueOf(newPosition + 1))
                .replace("$total", String.valueOf(imageUris.size())));
    }


    /**
     * Keeps its own copy of the Uris and builds one fresh page view per position, with no
     * recycling.
     */
    static class PhotoPagerAdapter extends PagerAdapter {
        private final List<Uri> uris = new ArrayList<>();
        private final View.OnClickListener clickListener;

        public PhotoPagerAdapter(List<Uri> uris, View.OnClickListener clickListener) {
            // A null or empty list leaves the copy empty, so getCount returns 0 and no pages are
            // built.
            if (CollectionUtils.isNotEmpty(uris)) {
                this.uris.addAll(uris);
            }
            this.clickListener = clickListener;
        }

        /**
         * Puts the status text into its loading state and clears any click handler on it, then
         * hands the load to Picasso. The callback receives this adapter, the status view, the uri
         * and the photo view.
         */
        final void loadImage(Uri uri, PhotoView photoView, TextView statusTextView) {
            statusTextView.setText("加载中");
            statusTextView.setOnClickListener(null);
            Picasso.with(photoView.getContext())
                    .load(uri)
                    .into(photoView, new ImageLoadCallback(this, statusTextView, uri, photoView));

        }

        /**
         * Removes the view that instantiateItem returned as the page key.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            if (object instanceof View) {
                container.removeView((View) object);
            }
        }

        @Override
        public int getCount() {
            return this.uris.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated with no parent, so the layout params are supplied when the view is added to
            // the container.
            View itemView = View.inflate(container.getContext(), R.layout.img_browser_layout, null);
            PhotoView photoView = itemView.findViewById(R.id.image_view);
            TextView statusTextView = itemView.findViewById(R.id.tv_status);
            container.addView(itemView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Uri uri = uris.get(position);
            loadImage(uri, photoView, statusTextView);
            photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(ImageView view, float x, float y) {
                    // A tap on the image passes the PhotoView to the shared listener.
                    clickListener.onClick(view);
                }
            });
            photoView.setOnOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {
                @Override
                public void onOutsidePhotoTap(ImageView imageView) {
                    // A tap outside the drawn image passes the whole page view instead.
                    clickListener.onClick(itemView);
                }
            });
            return itemView;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Works because instantiateItem returns the page view itself as its key.
            return view == object;
        }
    }

}
