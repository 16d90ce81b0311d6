/*
 * Renders one video row. setData must supply the video and the playing position before bindData
 * runs. bindData numbers the title, marks the playing row, shows progress and duration, and hides
 * the download line. A tap on the container reports the row position and the getPolyvId value to
 * the listener set through setClickListener.
 */
package com.norrato.hukao.course.videoclass;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrato.hukao.course.entity.VideoClass;
import com.norrato.ui.viewholder.BaseItemViewHolder;
import com.norrato.util.TimeUtils;
import com.sytatia.escode.R;

public class VideoItemListViewHolder extends BaseItemViewHolder {

    public VideoItemListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public interface VideoClickListener {
        void onVideoClick(final int position, final String videoId);
    }

    private VideoClickListener clickListener;

    @BindView(R.id.iv_play_state)
    ImageView ivPlayState;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.tv_video_time)
    TextView tvVideoInfo;
    @BindView(R.id.tv_video_progress)
    TextView tvVideoProgress;
    @BindView(R.id.video_list_container)
    RelativeLayout videoListContainer;
    @BindView(R.id.tv_download_info)
    TextView tvDownloadInfo;


    private VideoClass.Video video;

    /**
     * Position of the playing row in the adapter; only the row whose own position equals it is
     * drawn as selected.
     */
    private int selectedPosition;

    private void showDuration(long time) {
        // A zero duration shows a placeholder dash string; any other value is formatted by
        // TimeUtils with a duration prefix and a trailing tab.
        if (time == 0) {
            tvVideoInfo.setText("----");
        } else {
            String durationText = TimeUtils.formatDuration(time);
            tvVideoInfo.setText("时长:" + durationText + "\t");
        }
    }

    @Override
    public void bindData() {
        // Adapter positions start at 0, so the first row is titled "1." followed by the video
        // title.
        tvVideoTitle.setText((getAdapterPosition() + 1) + "." + video.getTitle());
        // Every state is set in both branches so that a recycled row drops an earlier highlight.
        if (getAdapterPosition() == selectedPosition) {
            tvVideoTitle.setSelected(true);
            tvVideoInfo.setSelected(true);
            tvVideoProgress.setSelected(true);
            Drawable drawable = androidx.core.graphics.drawable.d_2.r(
                    ivPlayState.getResources().getDrawable(R.drawable.icon_video_list_play));
            ivPlayState.setImageDrawable(drawable);
        } else {
            tvVideoTitle.setSelected(false);
            tvVideoInfo.setSelected(false);
            tvVideoProgress.setSelected(false);
            ivPlayState.setImageDrawable(itemView.getResources().getDrawable(R.drawable.icon_video_list_not_star));
        }

        updateProgress();
        showDuration(video.getDurationv2());
        hideDownloadInfo();
    }

    /**
     * set progress value onto the view holder
     */
    public void updateProgress() {
        // Can be called alone to refresh only the progress text. 0 clears it, 100 shows the
        // finished label, and for example 37 shows "已播:37%".
        if (0 == video.progress) {
            tvVideoProgress.setText(null);
        } else if (100 == video.progress) {
            tvVideoProgress.setText("已播完");
        } else {
            tvVideoProgress.setText("已播:" + video.progress + "%");
        }
    }

    public void setData(VideoClass.Video data, int selectedPosition) {
        video = data;
        this.selectedPosition = selectedPosition;
    }

    public void hideDownloadInfo() {
        tvDownloadInfo.setVisibility(View.GONE);
    }


    public void setClickListener(VideoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @OnClick(R.id.video_list_container)
    public void onViewClicked() {
        // Taps are ignored until a listener has been set.
        if (null != clickListener) {
            // The position is read at tap time, so it reflects moves made since the row was bound.
            clickListener.onVideoClick(getAdapterPosition(), video.getPolyvId());
        }
    }
}
