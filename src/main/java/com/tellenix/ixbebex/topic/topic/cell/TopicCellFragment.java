package com.tellenix.ixbebex.topic.topic.cell;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import util.StringUtils;

import com.bumptech.glide.Glide;
import com.norrato.DBdefine.tables.TopicAnswerTable.AnswerModeDef;
import com.norrato.func.image.ImageBrowserActivity;
import com.norrato.topic.TopicDesc;
import com.norrato.topic.TopicEntity;
import com.tellenix.view.pagestate.PageState;
import com.tellenix.ixbebex.topic.R;
import com.tellenix.ixbebex.topic.TextRenderer;
import com.tellenix.ixbebex.topic.databinding.TikuTopicCellFragmentBinding;
import com.tellenix.ixbebex.topic.feedback.TopicFeedBackActivity;
import com.tellenix.ixbebex.topic.topic.TopicCellViewModel;
import com.tellenix.ixbebex.topic.topic.TopicItemView;
import com.tellenix.ixbebex.topic.topic.TopicLoader;
import com.tellenix.ixbebex.topic.topic.TopicPageHost;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import timber.log.Timber;

public class TopicCellFragment extends Fragment implements TopicItemView {
    private static final String PAGE_TAG = "题目子页面";
    public static final String ARG_NOTE = "note";
    public static final String ARG_INDEX = "index";
    public static final String ARG_QUESTION_ID = "question_id";

    private int index;
    private TopicDesc topicDesc;
    private TopicPageHost topicPageHost;
    private OptionViewFactory optionViewFactory;
    private TextRenderer textRenderer;

    private TikuTopicCellFragmentBinding binding;
    private TopicCellViewModel viewModel;

    @SuppressLint("WrongThread")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host is cast once here and used for the rest of the fragment's life, so any other
        // activity type stops creation with an exception.
        if (getActivity() instanceof TopicPageHost) {
            topicPageHost = (TopicPageHost) getActivity();
        } else {
            throw new RuntimeException(" activity must implements ITopicPageHost");
        }
        // The index comes only from the bundle built by newInstance and selects this page's
        // TopicDesc from the host list.
        index = getArguments().getInt(ARG_INDEX);
        topicDesc = topicPageHost.getTopicList().get(index);

        TopicLoader remoteTopicLoader = topicPageHost.getDataSource();
        TopicCellViewModel.TopicCellViewModelFactory factory = new TopicCellViewModel.TopicCellViewModelFactory(
                remoteTopicLoader, getActivity().getApplication());
        viewModel = ViewModelProviders.of(this, factory).get(TopicCellViewModel.class);
        // Starts loading the topic for topicDesc, passing the host's answer-serialize type id as a
        // string. The same call is reused for retry.
        logAnswerSerializeType();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A renderer is created per view and released in onDestroyView. The observers below use
        // the view lifecycle, so they stop before the renderer is dropped.
        textRenderer = new TextRenderer(requireContext());
        binding = TikuTopicCellFragmentBinding.inflate(inflater, container, false);
        binding.pageState.setNightState(topicPageHost.isNightMode());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (textRenderer != null) {
            textRenderer.release();
            textRenderer = null;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel.getPageState().observe(getViewLifecycleOwner(), this::applyPageState);
        viewModel.getTopicLiveData().observe(getViewLifecycleOwner(), this::bindTopic);
    }

    @SuppressLint("SetTextI18n")
    private void showTopicHeader(TopicEntity entity) {
        String topicType = entity.getTopicTypeDesc();
        // When there are sub-questions, the type line gets a position suffix, for example "type
        // 2/5".
        if (entity.getSubQuestionCount() > 0) {
            topicType = topicType + " " + entity.getSubQuestionIndex() + "/"
                    + entity.getSubQuestionCount();
        }
        binding.tvTopicType.setText(topicType);

        // The index is 0-based, so the third page shows "3" followed by "/" and the host list
        // size, for example "/10".
        binding.tvTopicCurrentIndex.setText(String.valueOf(index + 1));
        binding.tvTopicTotal.setText("/" + topicPageHost.getTopicList().size());
    }

    private void applyPageState(PageState state) {
        binding.pageState.showState(state, () -> onRetry());
    }

    @SuppressLint("SetTextI18n")
    private void bindTopic(TopicEntity entity) {
        showTopicHeader(entity);
        Timber.tag("题目的正确答案:").d("第" + (index + 1) + "题，正确答案是" + entity.getRightAnswer());

        // A new factory is made for each emitted entity, so the options always reflect that
        // entity's saved answer.
        optionViewFactory = new OptionViewFactory(requireContext(), entity, topicPageHost.isNightMode(), textRenderer, new OptionViewFactory.OnSubmitListener() {
            @Override
            public void onSubmit() {
                // Reports the submission to the host and mirrors the entity's answer into the
                // TopicDesc kept in the host list.
                topicPageHost.onOptionSelected(index, entity, 0);
                topicDesc.setAnsow(entity.getUserAnswer());
            }
        });

        // Drops the previous option view so a re-emitted topic does not stack a second answer
        // area.
        binding.answerContainer.removeAllViews();
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View optionView = optionViewFactory.createView();
        binding.answerContainer.addView(optionView, lp);
        if (!TextUtils.isEmpty(entity.getGifUrl()))
            Glide.with(this).load(entity.getGifUrl())
                    .placeholder(R.drawable.tiku_place_holder_gif)
                    .error(R.drawable.tiku_place_holder_gif)
                    .into(binding.ivGif);

        binding.ivGif.setVisibility(!TextUtils.isEmpty(entity.getGifUrl()) ? View.VISIBLE : View.GONE);

        StringBuilder testContent = new StringBuilder();
        String commonSubject = entity.getCommonSubject();
        // The common subject is put on its own line before the stem only when StringUtils.length
        // reports more than five characters.
        if (StringUtils.length(commonSubject) > 5) {
            testContent.append(commonSubject.trim()).append("\n");
        }
        testContent.append(entity.getTestSubject());
        boolean completeParams = true;
        binding.tvTopic.setTextIsSelectable(true);
        textRenderer.renderRichText(binding.tvTopic, testContent.toString(), completeParams, new TextRenderer.OnImageClickListener() {
            @Override
            public void onImageClick(View view, int which, List<String> allImages) {
                // Converts every image URL so the browser opens on the tapped image, at position
                // which, and can page through the rest.
                ArrayList<Uri> allUris = new ArrayList<>();
                for (String url : allImages) {
                    allUris.add(Uri.parse(url));
                }
                ImageBrowserActivity.launch(view.getContext(), allUris.get(which), allUris);
            }
        });
        binding.btnFeedbackError.setOnClickListener(v -> onFeedbackClick(entity, v));

        // Applied after the factory exists so the option buttons also get the host's answer
        // visibility.
        setAnswerShown(topicDesc.isShowAnswer());

        showAnalysis(entity);

        // Runs last so the newly created option buttons are scaled along with the stem and
        // analysis.
        setTextScale(topicPageHost.getTextScale());
    }

    @Override
    public void setAnswerShown(boolean shown) {
        binding.llDown.setVisibility(shown ? View.VISIBLE : View.GONE);

        if (optionViewFactory != null)
            optionViewFactory.showAnswer(shown);

        // Refreshes the answer comparison only once a topic has loaded. Before that the LiveData
        // holds no entity.
        TopicEntity entity = viewModel.getTopicLiveData().getValue();
        if (entity != null) {
            showAnswerState(entity);
        }
    }

    @Override
    public void setTopicStatus(@AnswerModeDef int status) {

    }

    @Override
    public void setLegacyShowAnswer(boolean showAnswer) {
        if (optionViewFactory != null)
            optionViewFactory.setNightMode(showAnswer);
    }

    @Override
    public void setTextScale(float ratio) {
        // Uses binding, which is set only in onCreateView, so this must be called while the view
        // exists.
        scaleTextSize(binding.tvTopic, ratio);
        scaleTextSize(binding.tvAnalysis, ratio);
        if (optionViewFactory != null)
            optionViewFactory.setTextScale(ratio);
    }

    private void showAnalysis(TopicEntity entity) {
        binding.tvAnalysis.setTextIsSelectable(true);
        // The analysis is rendered with the flag true, unlike the option texts, which
        // OptionViewFactory renders with false.
        textRenderer.renderText(binding.tvAnalysis, entity.getAnalysis(), true);
        showAnswerState(entity);
    }

    private void logAnswerSerializeType() {
        viewModel.loadTopic(topicDesc, "" + topicPageHost.getTopicModePerformer().getTopicAnswerSerializeType().getLocalId());
    }

    /**
     * Use instances of this factory rather than calling
     * the usual constructor.
     *
     * @param index 子页面index，依据此从列表中提取数据使用
     * @return fragment实例
     */
    public static TopicCellFragment newInstance(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_INDEX, index);
        TopicCellFragment fragment = new TopicCellFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void scaleTextSize(TextView textView, float ratio) {
        if (textView.getTag(R.id.textStemSize) == null) {
            textView.setTag(R.id.textStemSize, textView.getTextSize()
                    / textView.getResources().getDisplayMetrics().scaledDensity);
        }
        textView.setTextSize((Float) textView.getTag(R.id.textStemSize) * ratio);
    }

    private void showAnswerState(@NonNull TopicEntity entity) {
        binding.tvRightAnswer.setText(entity.getRightAnswer());
        binding.tvMyAnswer.setText(entity.getUserAnswer());
        // The answers are compared as exact strings, so "AC" against a right answer of "CA" counts
        // as wrong and shows the red colour and the wrong icon.
        final boolean userAnswerRight = entity.getUserAnswer().equals(entity.getRightAnswer());

        binding.tvMyAnswer.setTextColor(Color.parseColor(userAnswerRight ? "#00C981" : "#FC4E3C"));
        binding.answerState.setImageResource(userAnswerRight ? R.drawable.tiku_answer_state_right : R.drawable.tiku_answer_state_wrong);

        binding.tvMyAnswer.requestLayout();
        binding.tvRightAnswer.requestLayout();
    }

    /**
     * Returns Kotlin's Unit so the retry lambda passed to showState gives back a Unit value.
     */
    private Unit onRetry() {
        logAnswerSerializeType();
        return Unit.INSTANCE;
    }

    private void onFeedbackClick(TopicEntity entity, View view) {
        TopicFeedBackActivity.start(getContext(), entity.getQuestionId(), entity.getChapterId());
    }
}
