/*
 * Abstract strategy that the topic page host asks about one practice or exam mode. It covers the
 * launcher, what to load (question ids, serialize ids and types), what to show (title, top and
 * bottom views, answer visibility, card type) and the host lifecycle callbacks. The button setup
 * helpers register page-change listeners in a shared list. onPageSelected notifies them, and
 * onStartLoadData and onHostDestroy clear them, so buttons must be set up again after each load.
 * The read button toggles a shared recite flag, and the lifecycle hooks are marked CallSuper.
 */
package com.tellenix.ixbebex.topic.modes;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import androidx.annotation.CallSuper;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.norrato.enumerate.DoTopicInfoSerializeType;
import com.norrato.enumerate.TopicAnswerSerializeType;
import com.norrato.topic.TopicDesc;
import com.norrato.topic.TopicEntity;
import com.norrato.util.ListUtils;
import com.tellenix.contract.util.ToastUtil;
import com.tellenix.ixbebex.topic.R;
import com.tellenix.ixbebex.topic.topic.Topic3Activity;
import com.tellenix.ixbebex.topic.topic.TopicPageHost;
import com.tellenix.ixbebex.topic.topic.UserTopicDataVM;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import util.Preconditions;
import appcontext.AppContextHolder;

public abstract class TopicModePerformer {

    /**
     * onOptionClick return codes; the base always returns GOTO_NEXT.
     */
    public static final int HANDLE_OPTIONS_CLICK_GOTO_NEXT = 0;
    public static final int HANDLE_OPTIONS_CLICK_SHOW_ANSWER = 1;
    /**
     * 页面切换监听
     */
    private final List<OnTopicPageChangeListener> mOnTopicPageChangeListeners = Collections.synchronizedList
            (new ArrayList<>());
    /**
     * 是否开启背题模式
     */
    boolean reciteEnable = false;
    /**
     * Not null, as checked in the constructor; it also serves as the Context and the LiveData
     * lifecycle owner.
     */
    protected final AppCompatActivity mActivity;
    /**
     * Obtained through ViewModelProviders.of(activity), so everything on the same activity shares
     * one instance.
     */
    protected final UserTopicDataVM userTopicDataVM;

    public final TopicPageHost topicPageHost;

    public TopicModePerformer(AppCompatActivity activity, Bundle bundle, TopicPageHost topicPageHost) {
        Preconditions.checkNotNull(activity);
        mActivity = activity;
        this.topicPageHost = topicPageHost;
        userTopicDataVM = ViewModelProviders.of(activity).get(UserTopicDataVM.class);
    }

    private void notifyOnPageSelectedChange(int position, TopicDesc topicDesc) {
        for (final OnTopicPageChangeListener topicPageChangeListener : mOnTopicPageChangeListeners.toArray(new OnTopicPageChangeListener[0])) {
            topicPageChangeListener.onPageChanged(position, topicDesc);
        }
    }

    protected static void startTopicPage(Context context, Bundle bundle, Class<? extends TopicModePerformer> cls) {
        final Intent intent = new Intent(context, Topic3Activity.class);
        // The performer is passed as a class name, and the caller's bundle is copied into the
        // extras.
        intent.putExtra("topic_mode_performer", cls.getName());
        intent.putExtras(bundle);

        context.startActivity(intent);
    }

    /**
     * An eight-digit date followed by the epoch millisecond count; two calls in the same
     * millisecond give the same id.
     */
    protected String createSubmitId() {
        final long timeMillis = System.currentTimeMillis();
        final SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        final String dateStr = format.format(new Date(timeMillis));
        return dateStr + timeMillis;
    }

    @WorkerThread
    public void doRestartOnIoThread() throws Exception {

    }

    @Deprecated
    public abstract void doSubmitTopicAnswer(TopicEntity entity);

    public boolean enableReStart() {
        return false;
    }

    protected final View findViewByLayout(ViewGroup container, @LayoutRes int layoutId) {
        // Inflated without attaching to the container; the caller adds the view.
        return LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
    }

    @NonNull
    public abstract View getBottomFunctionViews(ViewGroup container);

    public abstract String getCharpterId();

    /**
     * 获取题目卡上面的文字颜色
     *
     * @param context
     * @return
     */
    public int getColorFromAttr(Context context) {
        // Resolves topic_card_index from the context's theme and falls back to #202020 when it is
        // unset; the TypedArray is recycled before returning.
        int[] attrs = {R.attr.topic_card_index};
        TypedArray typedArray = context.obtainStyledAttributes(attrs);
        int color = typedArray.getColor(0, Color.parseColor("#202020"));
        typedArray.recycle();
        return color;
    }

    public final Context getContext() {
        return mActivity;
    }

    protected final TopicDesc getCurrentTopicEntity() {
        // Indexes the host list by its current position and casts, so the entries must be
        // TopicDesc.
        return (TopicDesc) topicPageHost.getTopicList().get(topicPageHost.getCurrentPosition());
    }

    /**
     * 初始状态显示答案的方式
     *
     * @return
     */
    public ShowAnswerType getDefaultShowAnswerType() {
        return ShowAnswerType.SHOW_NONE;
    }

    /**
     * 获取反序列化的参数
     *
     * @return
     */
    @WorkerThread
    @NonNull
    public abstract DoTopicInfoSerializeType getDoTopicInfoSerializeType();

    public String getEmptyMessage() {
        return "题目找不到了 点击重试";
    }

    public abstract int getFindType();

    @DrawableRes
    public int getGuideImgRes() {
        // -1 by default, not a drawable id.
        return -1;
    }

    protected List<OnTopicPageChangeListener> getOnTopicPageChangeListeners() {
        return mOnTopicPageChangeListeners;
    }

    @WorkerThread
    public abstract String getQuestionIds() throws Exception;

    @Nullable
    public abstract String getSerializeId();

    @Nullable
    public CharSequence getTitle() {
        return null;
    }

    @Nullable
    public View getTopView(ViewGroup container) {
        return null;
    }

    @WorkerThread
    @NonNull
    public abstract TopicAnswerSerializeType getTopicAnswerSerializeType();

    /**
     * 答题卡的显示方式
     *
     * @return
     */
    @NonNull
    public abstract TopicCardType getTopicCardType();

    protected final int getTopicCount() {
        // 0 when ListUtils.isEmpty reports the list empty, otherwise its size.
        if (ListUtils.isEmpty(topicPageHost.getTopicList())) {
            return 0;
        } else {
            return topicPageHost.getTopicList().size();
        }
    }

    /**
     * 题目排序
     *
     * @return
     */
    @Nullable
    public Comparator<TopicEntity> getTopicEntityComparator() {
        return null;
    }

    public void onAfterRestart() {

    }

    public boolean onBackPressed() {
        return false;
    }

    /**
     * 日夜间模式转换
     */
    public void onDayNightModeChange(boolean isNightMode) {

    }

    @CallSuper
    @MainThread
    public void onFinishLoadData() {
    }

    @CallSuper
    public void onHostCreate() {
    }

    @CallSuper
    public void onHostDestroy() {
        // Drops the listeners, which hold the buttons they update.
        getOnTopicPageChangeListeners().clear();
    }

    @CallSuper
    public void onHostPause() {
    }

    @CallSuper
    public void onHostResume() {
    }

    protected void onLastTopicOptionClick() {

    }

    /**
     * 点击选项，最后一题时回调 {@link #onLastTopicOptionClick()}
     */
    @CallSuper
    @OptionClickType
    public int onOptionClick(int position) {
        // Fires only for the last index. Example: with 10 topics, position 9 calls
        // onLastTopicOptionClick; with 0 topics the target is -1.
        if (position == getTopicCount() - 1) {
            onLastTopicOptionClick();
        }

        return HANDLE_OPTIONS_CLICK_GOTO_NEXT;
    }

    @CallSuper
    public void onPageSelected(int position, TopicDesc topicDesc) {
        // Forwards the newly selected page to every registered listener, such as the collection
        // button.
        notifyOnPageSelectedChange(position, topicDesc);
    }

    @WorkerThread
    @CallSuper
    public void onStartLoadData() {
        // Listeners from the previous load are discarded, so the views built after loading must
        // register again.
        getOnTopicPageChangeListeners().clear();
    }

    /**
     * 是否显示错题指示器
     *
     * @return
     */
    public boolean showTopicWrongIndicatorView() {
        return false;
    }

    protected final void setupCollectionButton(View btnCollection) {
        // On each page change the button's selected state follows the like status of the new
        // topic.
        OnTopicPageChangeListener pageChangeListener = (position, topicDesc) -> btnCollection.setSelected(userTopicDataVM.isLiked(topicDesc));

        btnCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Optimistic update: the state flips at once, and the LiveData result, observed
                // with the activity's lifecycle, reverts it and shows a toast only on
                // Boolean.FALSE; a null result leaves the flip in place.
                final boolean isCollected = userTopicDataVM.isLiked(getCurrentTopicEntity());
                btnCollection.setSelected(!isCollected);
                userTopicDataVM.editLike(getCurrentTopicEntity(), !isCollected)
                        .observe(mActivity, new Observer<Boolean>() {
                            @Override
                            public void onChanged(Boolean success) {
                                if (success == Boolean.FALSE) {
                                    ToastUtil.show(mActivity, isCollected ? "取消收藏失败,请重试" : "收藏失败,请重试");
                                    btnCollection.setSelected(isCollected);
                                }
                            }
                        });
            }
        });
        // Registered so page changes refresh the button; onStartLoadData clears it on the next
        // load.
        getOnTopicPageChangeListeners().add(pageChangeListener);
    }

    protected final void setupReadButton(View btnRead, @Nullable CompoundButton.OnCheckedChangeListener listener, final ShowAnswerType showAnswerTypeWhenRecite) {
        btnRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the shared flag and the button state together. When the flag is on, all
                // answers are shown; when it is off, the caller's type is applied. The listener
                // receives a null button.
                v.setSelected(reciteEnable = !reciteEnable);
                topicPageHost.applyShowAnswerType(reciteEnable ? ShowAnswerType.SHOW_ALL : showAnswerTypeWhenRecite);
                if (listener != null) {
                    listener.onCheckedChanged(null, reciteEnable);
                }
                if (reciteEnable) {
                    ToastUtil.show(AppContextHolder.getContext(), "开启背题模式后，直接显示全部答案", true);
                }
            }
        });

        // The initial state mirrors the current flag, so a view rebuilt after a load keeps the
        // recite setting.
        btnRead.setSelected(reciteEnable);
    }

    protected final void setupTopicCardButton(View btnTopicCardList) {
        btnTopicCardList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topicPageHost.showTopicCard();
            }
        });
    }

    public interface OnTopicPageChangeListener {
        void onPageChanged(int position, TopicDesc topicDesc);
    }

    /**
     * Marks the int returned by onOptionClick.
     */
    public @interface OptionClickType {
    }

    /**
     * 显示答案的方式
     */
    public enum ShowAnswerType {
        /**
         * 显示全部答案
         */
        SHOW_ALL,
        /**
         * 显示已做的答案
         */
        SHOW_ONLY_HAVE_ANSWER,
        /**
         * 不显示任何答案
         */
        SHOW_NONE
    }

    /**
     * getTopicCardType returns these; SubmittableModePerformer switches between the first two
     * based on submission.
     */
    public enum TopicCardType {
        SHOW_ANSWER_OR_NOT, SHOW_RIGHT_OR_WRONG, SHOW_ONLY, SHOW_WRONG_STATE;
    }
}
