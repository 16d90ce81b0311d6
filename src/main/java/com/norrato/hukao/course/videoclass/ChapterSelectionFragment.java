/*
 * Shows an overlay list of the class's chapters, marks the chapter held in
 * ClassViewModel.selectedChapter, and writes a tapped chapter back into it. The view model is
 * taken from the activity, so other fragments observing selectedChapter see the new value. The
 * list is rebuilt each time videoClass emits, but only when both the class and a selected chapter
 * are present. The close icon, a back-key release and a row tap all end in dismiss.
 */
package com.norrato.hukao.course.videoclass;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norrato.hukao.course.entity.VideoClass;
import com.sytatia.escode.R;

import java.util.List;

public class ChapterSelectionFragment extends Fragment
{
    private ClassViewModel viewModel;
    private RecyclerView recyclerView;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // attachToRoot is false; the returned view is attached to the container by the fragment
        // machinery, not here.
        View view = inflater.inflate(R.layout.pop_video_list_choose, container, false);
        recyclerView = view.findViewById(R.id.rv_chapter);
        ImageView imageView = view.findViewById(R.id.iv_close_pop);
        imageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // Setting any listener makes the root clickable, which is what lets the empty handler take
        // taps meant for views underneath.
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // 拦截点击，不向下传递
            }
        });

        // The root must hold focus to receive key events; without these two calls the key listener
        // below never sees the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                if (keyCode == KeyEvent.KEYCODE_BACK)
                {
                    // The DOWN event falls through with false. Consuming the UP keeps the same
                    // press from also reaching the activity's own back handling.
                    if (event.getAction() == KeyEvent.ACTION_UP)
                    {
                        dismiss();
                        return true;
                    }
                }
                return false;
            }
        });
        return view;
    }

    private void dismiss()
    {
        getFragmentManager().q().x(this).m();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the activity, so this fragment shares its ClassViewModel instance with the
        // other fragments of the same screen.
        ViewModelProvider viewModelProvider = ViewModelProviders.of(requireActivity());

        viewModel = viewModelProvider.get(ClassViewModel.class);
        // The view lifecycle owner removes this observer when the view is destroyed, so
        // recyclerView is never touched after that.
        viewModel.videoClass.observe(getViewLifecycleOwner(), new Observer<VideoClass>()
        {
            @Override
            public void onChanged(@Nullable final VideoClass videoClass)
            {
                // The selected chapter is read only when videoClass emits; the adapter keeps that
                // id for highlighting until the next emission.
                final VideoClass.Chapter currentChapter = viewModel.selectedChapter.getValue();
                if (videoClass != null && currentChapter != null)
                {
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));

                    final BaseQuickAdapter<VideoClass.Chapter, ChapterViewHolder> adapter = new ChapterAdapter(currentChapter.chapterId, videoClass.classBean.chapters);
                    recyclerView.setAdapter(adapter);
                    // Finds the index of the selected chapter so the list opens with it visible.
                    // For example, a match at the third chapter scrolls to index 2; no match
                    // leaves the list at the top.
                    for (int i = 0; i < videoClass.classBean.chapters.size(); i++)
                    {
                        if (TextUtils.equals(currentChapter.chapterId, videoClass.classBean.chapters.get(i).chapterId))
                        {
                            recyclerView.scrollToPosition(i);
                            break;
                        }
                    }
                    adapter.setOnItemClickListener(new OnItemClickListener()
                    {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position)
                        {
                            // Reads the view model's current class rather than the one captured
                            // when the adapter was built, and indexes its chapters by the tapped
                            // row.
                            final VideoClass videoClass = viewModel.videoClass.getValue();
                            if (videoClass != null)
                            {
                                VideoClass.Chapter newChapter = videoClass.classBean.chapters.get(position);
                                viewModel.selectedChapter.setValue(newChapter);
                            }
                            // Runs even when no class is available, so a tap always closes the
                            // overlay.
                            dismiss();
                        }
                    });
                }
            }

        });
    }


    private static class ChapterAdapter extends BaseQuickAdapter<VideoClass.Chapter, ChapterViewHolder>
    {
        /**
         * Fixed when the adapter is created; a new adapter is built whenever the highlighted
         * chapter should change.
         */
        private final String selectedChapterId;

        private ChapterAdapter(String selectedChapterId, List<VideoClass.Chapter> chapterList)
        {
            super(R.layout.item_class_chapter, chapterList);
            this.selectedChapterId = selectedChapterId;
        }

        @Override
        protected void convert(ChapterViewHolder helper, VideoClass.Chapter item)
        {
            // Comparison is null-safe, so a chapter with a null id matches only a null selected
            // id.
            final boolean isSelected = TextUtils.equals(selectedChapterId, item.chapterId);
            helper.bindChapter(item.title, isSelected);
        }
    }

    @SuppressWarnings("ConstantConditions")
    static class ChapterViewHolder extends BaseViewHolder
    {
        @BindView(R.id.tv_chapter_name)
        TextView tvChapterName;

        @BindView(R.id.rl_chapter)
        RelativeLayout rlChapter;

        @BindView(R.id.iv_selected)
        View mIvSelected;


        private ChapterViewHolder(View view)
        {
            super(view);
            // Fills the three @BindView fields through the generated
            // ChapterSelectionFragment$ChapterViewHolder_ViewBinding class.
            ButterKnife.bind(this, view);
        }

        public void bindChapter(String name, boolean isSelected)
        {
            tvChapterName.setText(name);
            // Stores the row's current adapter position on the row container as its tag.
            rlChapter.setTag(getAdapterPosition());

            // Both branches set every state, because recycled rows would otherwise keep a previous
            // row's highlight and check mark.
            if (isSelected)
            {
                tvChapterName.setSelected(true);
                rlChapter.setSelected(true);
                mIvSelected.setVisibility(View.VISIBLE);
            }
            else
            {
                tvChapterName.setSelected(false);
                rlChapter.setSelected(false);
                mIvSelected.setVisibility(View.GONE);
            }
        }
    }
}
