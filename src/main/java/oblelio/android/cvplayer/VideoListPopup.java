/*
 * Shows the playlist in a popup RecyclerView. A row tap goes from the adapter to this popup's
 * onItemClick. That method refuses the current item and items without a role with a toast;
 * otherwise it closes the popup and passes the tap to the caller's listener. Rows and the list
 * count are read from the live playlist when bound.
 */
package oblelio.android.cvplayer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.MessageFormat;

import oblelio.android.cvplayer.popup.BasePopup;

import appcontext.AppContextHolder;
import com.tellenix.contract.util.ToastUtil;

/**
 * 视频列表窗口
 */
public class VideoListPopup extends BasePopup implements AdapterView.OnItemClickListener {
    private final VideoPlaylist videoList;
    /**
     * May be null; taps are then only filtered, and the popup still closes.
     */
    private final OnItemClickListener listener;
    private final RecyclerView recyclerView;
    private final VideoListAdapter adapter;

    public VideoListPopup(Context context, VideoPlaylist videoList, OnItemClickListener listener) {
        super(context);
        setContentView(R.layout.cv_popup_window_videolist);
        // 330 dp converted to pixels for the current screen density.
        setWidth(AppContextHolder.dpToPx(context, 330f));
        this.listener = listener;
        recyclerView = findViewById(R.id.recycler_view);
        this.videoList = videoList;
        adapter = new VideoListAdapter(videoList, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Opens scrolled to the item now playing.
        recyclerView.scrollToPosition(videoList.getCurrentIndex());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap on the current item shows a toast and leaves the popup open.
        if (position == videoList.getCurrentIndex()) {
            ToastUtil.show(view.getContext(), view.getResources().getString(R.string.cv_current_video_is_playing));
            return;
        }
        // Items without a role cannot be chosen, matching the lock icon the adapter draws.
        if (!videoList.getVideo(position).hasRoleType()) {
            ToastUtil.show(view.getContext(), view.getResources().getString(R.string.cv_no_play_role));
            return;
        }
        // Closes before forwarding, so the listener runs with the popup already dismissed.
        dismiss();
        if (listener != null) {
            listener.onItemClick(parent, view, position, id);
        }
    }

    /**
     * Reports row taps through the AdapterView listener type with a null parent, passing the
     * position as both position and id.
     */
    private static class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ItemViewHolder> {
        private final VideoPlaylist videoList;
        private final OnItemClickListener clickListener;

        public VideoListAdapter(VideoPlaylist videoList, OnItemClickListener clickListener) {
            this.videoList = videoList;
            this.clickListener = clickListener;
        }

        @Override
        public void onBindViewHolder(final ItemViewHolder holder, int position) {
            final int adapterPosition = holder.getAdapterPosition();
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // Listeners down the chain get a null parent and must not use it.
                        clickListener.onItemClick(null, holder.itemView, adapterPosition, adapterPosition);
                    }
                }
            });
            PlayItem item = videoList.getVideo(adapterPosition);
            // Titles are one-based: index 0 shows as "1.<title>".
            holder.titleView.setText(MessageFormat.format("{0}.{1}", adapterPosition + 1, item.getTitle()));
            // Passing 0 clears the end drawable, so a recycled row does not keep a lock icon from
            // a locked item.
            holder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, item.hasRoleType() ? 0 : R.drawable.cv_item_locked, 0);
            // Selected state marks the item now playing; its look comes from the row layout.
            holder.titleView.setSelected(adapterPosition == videoList.getCurrentIndex());
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row itself.
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cv_item_video_list, parent, false));
        }

        @Override
        public int getItemCount() {
            // Counts the live playlist; no copy is kept.
            return videoList.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        private static class ItemViewHolder extends RecyclerView.ViewHolder {
            private final TextView titleView;

            ItemViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.title);
            }
        }
    }
}
