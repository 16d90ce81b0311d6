/*
 * Lists the videos of the current chapter and keeps that list in step with playback through two
 * activity-scoped view models. A row tap puts the video id into PlayViewModel.clickedVideoId, and
 * its observer passes the id to the class play list. A chapter chosen in ClassViewModel is pushed
 * into PlayViewModel and the play list. Playing-position, refresh and progress events are
 * forwarded to the adapter by row position. The view models are fetched in onAttach, before
 * onViewCreated registers observers tied to the view lifecycle.
 */
package com.norrato.hukao.course.videoclass;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norrato.hukao.course.entity.VideoClass;
import com.sytatia.escode.R;

import rx.internal.util.SubscriptionList;

/**
 * 列出当前章的视频列表
 */
public class VideoChapterFragment extends Fragment
{
    private static final String TAG = "VideoItemListFragment";

    /**
     * The listener reads playViewModel at click time, so it works even though that field is still
     * null while this initializer runs.
     */
    private final VideoListAdapter adapter = new VideoListAdapter(new VideoItemListViewHolder.VideoClickListener()
    {
        @Override
        public void onVideoClick(int position, String videoId)
        {
            playViewModel.clickedVideoId.setValue(videoId);
        }
    });

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    Unbinder unbinder;
    private PlayViewModel playViewModel;
    private ClassViewModel classViewModel;

    /**
     * Cleared with each view teardown, in step with the view.
     */
    final SubscriptionList subscriptions = new SubscriptionList();

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        ViewModelProvider viewModelProvider = ViewModelProviders.of(requireActivity());

        classViewModel = viewModelProvider.get(ClassViewModel.class);
        playViewModel = viewModelProvider.get(PlayViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.video_item_list_fragment, container, false);
        // Must run before recyclerView is used, since ButterKnife is what assigns that field.
        unbinder = ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new VideoListLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        // In RxJava 1, clear unsubscribes the members but, unlike unsubscribe, leaves the list
        // usable if the view is created again.
        subscriptions.clear();
        // Nulls recyclerView; any later access through this fragment fails until onCreateView
        // binds again.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        playViewModel.currentChapter.observe(getViewLifecycleOwner(), new Observer<VideoClass.Chapter>()
        {
            @Override
            public void onChanged(@Nullable VideoClass.Chapter chapter)
            {
                if (null != chapter)
                {
                    adapter.setNewData(chapter.videos);
                }
            }
        });
        playViewModel.playingPosition.observe(getViewLifecycleOwner(), new Observer<PlayViewModel.PositionEvent>()
        {
            @Override
            public void onChanged(@Nullable PlayViewModel.PositionEvent positionEvent)
            {
                if (null != positionEvent)
                {
                    // The adapter is told which row is playing, then the list scrolls so that row
                    // is on screen.
                    adapter.setPlayingPosition(positionEvent.position);
                    recyclerView.scrollToPosition(positionEvent.position);
                }
            }
        });
        playViewModel.refreshEvent.observe(getViewLifecycleOwner(), new Observer<PlayViewModel.PositionEvent>()
        {
            @Override
            public void onChanged(@Nullable PlayViewModel.PositionEvent positionEvent)
            {
                if (null != positionEvent)
                {
                    adapter.refreshItem(positionEvent.position);
                }
            }
        });
        playViewModel.progressEvent.observe(getViewLifecycleOwner(), new Observer<PlayViewModel.PositionEvent>()
        {
            @Override
            public void onChanged(@Nullable PlayViewModel.PositionEvent positionEvent)
            {
                if (null != positionEvent)
                {
                    adapter.updateItemProgress(positionEvent.position);
                }
            }
        });

        // The chapter is handed to PlayViewModel, and its videos become the contents of the shared
        // play list.
        classViewModel.selectedChapter.observe(getViewLifecycleOwner(), new Observer<VideoClass.Chapter>()
        {
            @Override
            public void onChanged(@Nullable VideoClass.Chapter chapter)
            {
                if (null != chapter)
                {
                    playViewModel.setChapter(chapter);
                    classViewModel.playList.setVideos(chapter.videos);
                }
            }
        });

        // Connects PlayViewModel to the play list owned by ClassViewModel; this runs on each view
        // creation, after the observers above are registered.
        playViewModel.attachPlayList(classViewModel.playList);
        playViewModel.clickedVideoId.observe(getViewLifecycleOwner(), new Observer<String>()
        {
            @Override
            public void onChanged(@Nullable String videoId)
            {
                // A null id is ignored rather than passed to selectVideo.
                if (null!= videoId)
                {
                    classViewModel.playList.selectVideo(videoId);
                }
            }
        });
    }


}
