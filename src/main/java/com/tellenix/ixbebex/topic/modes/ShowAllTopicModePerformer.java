/*
 * Base for browse-only modes where every answer is visible up front: the default show-answer type
 * is SHOW_ALL, so applyShowAnswerType marks every topic as shown, the card only displays, answers
 * are not submitted, and neither answers nor progress are saved. Restart is disabled, and both
 * that and the show-answer type are final, so subclasses cannot change them.
 */
package com.tellenix.ixbebex.topic.modes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.norrato.enumerate.DoTopicInfoSerializeType;
import com.norrato.enumerate.TopicAnswerSerializeType;
import com.norrato.topic.TopicEntity;
import com.tellenix.ixbebex.topic.R;
import com.tellenix.ixbebex.topic.topic.TopicPageHost;

public abstract class ShowAllTopicModePerformer extends TopicModePerformer {
    public ShowAllTopicModePerformer(AppCompatActivity activity, Bundle bundle, TopicPageHost topicPageHost) {
        super(activity, bundle, topicPageHost);
    }

    @Override
    public void doSubmitTopicAnswer(TopicEntity topicEntity) {
    }

    @Override
    public final boolean enableReStart() {
        return false;
    }

    @Override
    public int getFindType() {
        return 2;
    }

    @Override
    public String getCharpterId() {
        return "";
    }

    @NonNull
    @Override
    public TopicCardType getTopicCardType() {
        return TopicCardType.SHOW_ONLY;
    }

    @Override
    public final ShowAnswerType getDefaultShowAnswerType() {
        return ShowAnswerType.SHOW_ALL;
    }

    /**
     * Returns a NOT_SAVE value rather than null because Topic3Activity.onCreate rejects a null
     * serialize type; the same holds for the answer serialize type below.
     */
    @Nullable
    @Override
    public DoTopicInfoSerializeType getDoTopicInfoSerializeType() {
        return DoTopicInfoSerializeType.NOT_SAVE;
    }

    @NonNull
    @Override
    public TopicAnswerSerializeType getTopicAnswerSerializeType() {
        return TopicAnswerSerializeType.NOT_SAVE;
    }

    @NonNull
    @Override
    public View getBottomFunctionViews(ViewGroup parentView) {
        LayoutInflater inflater = LayoutInflater.from(parentView.getContext());
        View bottomView = inflater.inflate(R.layout.tiku_function_layout_view_base, parentView, false);
        setupCollectionButton(bottomView.findViewById(R.id.btn_collect));
        setupTopicCardButton(bottomView.findViewById(R.id.btn_topic_card));
        return bottomView;
    }

    @Nullable
    @Override
    public String getSerializeId() {
        return null;
    }
}
