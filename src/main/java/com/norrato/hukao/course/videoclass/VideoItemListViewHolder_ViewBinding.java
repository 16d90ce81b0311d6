/*
 * Wires the six views of a video row into VideoItemListViewHolder and sends container clicks to
 * onViewClicked. unbind sets the fields to null and removes that click listener. The container
 * view is also kept in a field of its own, because unbind still needs it after the holder's
 * reference is gone.
 */
package com.norrato.hukao.course.videoclass;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatia.escode.R;

public class VideoItemListViewHolder_ViewBinding implements Unbinder
{
    private VideoItemListViewHolder target;

    private View videoListContainerView;

    @UiThread
    public VideoItemListViewHolder_ViewBinding(final VideoItemListViewHolder target, View source)
    {
        this.target = target;

        target.ivPlayState = Utils.findRequiredViewAsType(source, R.id.iv_play_state, "field 'ivPlayState'", ImageView.class);
        target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
        target.tvVideoInfo = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoInfo'", TextView.class);
        View view;
        // Looked up first as a plain View so that the same instance can be cast into the field and
        // given the click listener.
        view = Utils.findRequiredView(source, R.id.video_list_container, "field 'videoListContainer' and method 'onViewClicked'");
        target.videoListContainer = Utils.castView(view, R.id.video_list_container, "field 'videoListContainer'", RelativeLayout.class);
        videoListContainerView = view;
        // ButterKnife's debouncing listener drops further clicks until the main thread has handled
        // the first one, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked();
            }
        });
        target.tvDownloadInfo = Utils.findRequiredViewAsType(source, R.id.tv_download_info, "field 'tvDownloadInfo'", TextView.class);
        target.tvVideoProgress = Utils.findRequiredViewAsType(source, R.id.tv_video_progress, "field 'tvVideoProgress'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        VideoItemListViewHolder target = this.target;
        // Unbinding a second time throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPlayState = null;
        target.tvVideoTitle = null;
        target.tvVideoInfo = null;
        target.videoListContainer = null;
        target.tvDownloadInfo = null;
        target.tvVideoProgress = null;

        // Removing the listener frees the anonymous class that holds the holder, so the container
        // no longer keeps the holder alive.
        videoListContainerView.setOnClickListener(null);
        videoListContainerView = null;
    }
}
