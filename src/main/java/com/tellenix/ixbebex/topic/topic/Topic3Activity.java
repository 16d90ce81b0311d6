/*
 * Hosts the answer page: a ViewPager of topic fragments whose behavior comes from a
 * TopicModePerformer built by reflection from a class name in the intent. TopicViewModel owns the
 * topic list, the current DoTopicInfo and the page state; each new list makes rebuildViews
 * recreate the adapter and the performer's header and footer views and restore the saved position.
 * Page changes go to the view model and then the performer, lifecycle callbacks are forwarded to
 * the performer, and each pause saves progress and uploads wrong topics. It implements
 * TopicPageHost so the performer and pages can call back.
 */
package com.tellenix.ixbebex.topic.topic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.StyleRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrato.DBdefine.AppDatabaseHelper;
import com.norrato.DBdefine.DoTopicInfo;
import com.norrato.enumerate.DoTopicInfoSerializeType;
import com.norrato.enumerate.TopicAnswerSerializeType;
import com.norrato.topic.TopicDesc;
import com.norrato.topic.TopicEntity;
import com.norrato.ui.activity.base.BaseActivity;
import com.norrato.util.SpUtils;
import com.tellenix.contract.AppComponent;
import com.tellenix.contract.communicate.IUserInfoManager;
import com.tellenix.statistic.PageViewTimer;
import com.tellenix.statistic.StatisticHelper;
import com.tellenix.view.pagestate.PageState;
import com.tellenix.view.pagestate.PageStateView;
import com.tellenix.ixbebex.topic.R;
import com.tellenix.ixbebex.topic.R2;
import com.tellenix.ixbebex.topic.card.TopicCardDialogFragment;
import com.tellenix.ixbebex.topic.modes.TopicModePerformer;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import oblelio.android.nightmodel.NightModeHelper;

import util.Preconditions;

/**
 * 答题页
 */
public class Topic3Activity extends BaseActivity implements TopicPageHost {
    private static final String TAG = "Topic3Activity";


    public static final String TOPIC_PAGE_DESTROY = "topic_page_destroy";

    static final String SESSION_ID_KEY = "topic_session_id";
    public static final String MODE_PERFORMER_KEY = "topic_mode_performer";
    private static final String NIGHT_MODE_KEY = "topic_is_night_mode";



    private static final String TEXT_SCALE_KEY = "topic_text_scale";

    private static final String USER_PREFIX = "user_";

    static final String FRAGMENTS_STATE_KEY = "android:support:fragments";

    private static final String LIFECYCLE_REGISTRY_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";

    /**
     * Created in onCreate from the application and UserTopicDataVM, then handed to the view model
     * factory and exposed through getDataSource.
     */
    private TopicLoader topicDataSource;

    @BindView(R2.id.tiku_clock_container)
    LinearLayout clockContainer;
    @BindView(R2.id.changeFaces)
    PageStateView mChangingFaces;
    @BindView(R2.id.viewpager)
    ViewPager mViewPager;
    @BindView(R2.id.bottom_container)
    ViewGroup bottomContainer;


    /**
     * Looked up by id in initViews rather than bound, since it is not among the bound views.
     */
    Toolbar toolbar;
    private TopicPagerAdapter pagerAdapter;

    protected boolean fullScreenOpen;
    /**
     * Screen brightness as a percentage; setScreenBrightness maps it onto the window's 0.01 to 1
     * range.
     */
    protected int brightness = 50;

    protected float textScale;
    private TopicViewModel viewModel;
    private TopicModePerformer performer;
    /**
     * Identifies this answering session; kept across recreation through onSaveInstanceState and
     * passed to the view model factory.
     */
    private long sessionId;
    private NightModeHelper nightModeHelper;
    private UserTopicDataVM userTopicDataVM;

    /**
     * Private preferences file holding the night-mode flag and the text scale.
     */
    private SharedPreferences getPreferences() {
        return getSharedPreferences("TopicConfig", MODE_PRIVATE);
    }

    /**
     * Needs the bound views and the performer, so onCreate calls it after ButterKnife.bind and
     * after the performer is built.
     */
    private void initViews() {
        mChangingFaces.setNightState(isNightMode());
        toolbar = findViewById(R.id.toobar_topic3);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        toolbar.setTitle(performer.getTitle());
        // The pager does not restore its own position; rebuildViews restores it from the current
        // DoTopicInfo instead.
        mViewPager.setSaveEnabled(false);
        // Removing first keeps the listener registered once even if this runs again.
        mViewPager.removeOnPageChangeListener(pageChangeListener);
        mViewPager.addOnPageChangeListener(pageChangeListener);
    }

    private void onTopicListChanged(List<TopicDesc> topicDescs) {
        rebuildViews();
    }

    private void reportPageView(long pageDuration) {
        String productType = AppComponent.obtain(this).getAppInfoBridge().getProductInfo().getProductType();
        Map<String, Object> map = StatisticHelper.createParams(productType);
        // The timer reports milliseconds and the event takes whole seconds: 65432 ms is sent as
        // 65.
        map.put("xh_duration", pageDuration / 1000);
        StatisticHelper.getInstance().track(this, "xh_topic_view", map);
    }

    /**
     * 由{@link com.tellenix.ixbebex.topic.modes.TopicModePerformer} 决定相关 view
     */
    private void rebuildViews() {
        // Runs before the new adapter is built, so the flags on each TopicDesc are set when its
        // page is created.
        applyShowAnswerType(getTopicModePerformer().getDefaultShowAnswerType());

        clockContainer.removeAllViews();
        final View shipView = performer.getTopView(clockContainer);
        if (shipView != null) {
            clockContainer.addView(shipView);
        }
        // A new adapter on every list change, since TopicPagerAdapter keeps the list it was given.
        pagerAdapter = new TopicPagerAdapter(getSupportFragmentManager(), getTopicList());
        mViewPager.removeAllViews();
        mViewPager.setAdapter(pagerAdapter);


        // Jumps without animation to the saved position; with no DoTopicInfo the pager stays on
        // its first page.
        if (getCurrentDoTopicInfo() != null) {
            mViewPager.setCurrentItem(getCurrentDoTopicInfo().getPosition(), false);
        }

        // setCurrentItem does not report a page that is already current, such as position 0, so
        // the listener is run once after the pager settles to push the restored position to the
        // view model and the performer.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                if (mViewPager != null && getCurrentDoTopicInfo() != null) {
                    pageChangeListener.onPageSelected(getCurrentDoTopicInfo().getPosition());
                }
            }
        });

        bottomContainer.removeAllViews();
        final View bottom = performer.getBottomFunctionViews(bottomContainer);
        if (bottom != null) {
            bottomContainer.addView(bottom);
        }
    }


    /**
     * Percent to window brightness with clamping: 50 gives 0.5, 0 is raised to 0.01 and 150 is
     * capped at 1.
     */
    private void setScreenBrightness(int newLight) {
        this.brightness = newLight;
        WindowManager.LayoutParams lps = getWindow().getAttributes();
        lps.screenBrightness = newLight * 0.01f;
        lps.screenBrightness = Math.max(0.01f, lps.screenBrightness);
        lps.screenBrightness = Math.min(1f, lps.screenBrightness);
        getWindow().setAttributes(lps);
    }

    /**
     * Exact float matches: 0.8 maps to 0, 1.0 to 1, and any other value, such as 1.2, to 2.
     */
    private int textScaleToIndex(float textScale) {
        if (textScale == 0.8f) {
            return 0;
        } else if (textScale == 1.0f) {
            return 1;
        } else {
            return 2;
        }
    }

    private void applyStyle(@StyleRes int style) {
    }

    /**
     * Resolves the attribute against the current theme, following references to the final value.
     */
    TypedValue resolveThemeAttr(int attr) {
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue;
    }

    /**
     * Joins the parts as prefix + key + "_" + id, so ("user_", "scale", "7") gives "user_scale_7".
     */
    public String buildKey(String prefix, String key, String id) {
        return prefix + key + "_" + id;
    }

    /**
     * Marks the topic as shown even when its page has no live fragment; a live fragment is updated
     * directly, animated or not as requested.
     */
    @Override
    public void showCurrentAnswer(boolean showAnswerImmediately) {
        TopicDesc topicDesc = getTopicList().get(getCurrentPosition());
        topicDesc.setShowAnswer(true);
        Fragment fragment = pagerAdapter.getFragment(getCurrentPosition());
        if (fragment instanceof TopicItemView) {
            TopicItemView itemView = (TopicItemView) fragment;
            itemView.setAnswerShown(showAnswerImmediately);
        }
    }

    @Override
    public void finishPage() {
        finish();
    }

    @Override
    public float getTextScale() {
        // Defaults to 1 when no scale has been saved.
        return getPreferences().getFloat(TEXT_SCALE_KEY, 1f);
    }

    @Override
    public void reloadTopics() {
        viewModel.restartTest();
    }

    @Override
    public DoTopicInfo getCurrentDoTopicInfo() {
        return viewModel.doTopicInfo;
    }

    /**
     * Never returns null: before the view model has a list this is a fresh empty list, so changes
     * made to it are not kept.
     */
    @Override
    public List<TopicDesc> getTopicList() {
        List<TopicDesc> list = viewModel.topicDescs.getValue();
        return list == null ? new ArrayList<>() : list;
    }

    @Override
    public int getCurrentPosition() {
        return mViewPager.getCurrentItem();
    }

    @Override
    public void showTopicCard() {
        TopicCardDialogFragment.create()
                .show(getSupportFragmentManager(), "topicCard");
    }

    @Override
    public void setItemState(int position, int status) {
        Fragment fragment = pagerAdapter.getFragment(position);
        if (fragment instanceof TopicItemView) {
            TopicItemView itemView = (TopicItemView) fragment;
            itemView.setTopicStatus(status);
        }
    }

    @Override
    public void saveTopicAnswer(TopicAnswerSerializeType answerSerializeType, String id) {
    }

    @Override
    public int getTopicCount() {
        List<TopicDesc> list = viewModel.topicDescs.getValue();
        return list == null ? 0 : list.size();
    }

    /**
     * The answer is recorded in the view model before the performer sees the click. A return of 0
     * moves smoothly to the next page; any other value reveals the current answer in place.
     */
    @Override
    public void onOptionSelected(int position, TopicEntity topicEntity, int answerStatus) {
        viewModel.updateAnswer(topicEntity, position);
        int continueCount = performer.onOptionClick(position);
        if (continueCount == 0) {
            moveToPage(getCurrentPosition() + 1, true);
        } else {
            showCurrentAnswer(true);
        }
    }

    @Override
    public TopicModePerformer getTopicModePerformer() {
        return performer;
    }

    @Override
    public void saveDoTopicInfo(DoTopicInfoSerializeType tag, String nodeIds) {
        // Saves under the current username, together with the given node ids and the current
        // DoTopicInfo.
        IUserInfoManager.IUserInfo userInfo = AppComponent.obtain(this).getAppInfoBridge().getUserInfo();

        AppDatabaseHelper.getInstance(this).getTopicInfoStore()
                .saveTopicInfo(userInfo.getUsername(), nodeIds, tag, getCurrentDoTopicInfo());
    }

    /**
     * The performer gets first say; only when it returns false does the activity close normally.
     */
    @Override
    public void onBackPressed() {
        if (!performer.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Keeps the view model's position in step with the pager, then tells the performer which topic
     * is now shown.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            viewModel.updatePosition(position);

            final TopicPageHost topicPageHost = Topic3Activity.this;
            final TopicDesc topicDesc = topicPageHost.getTopicList().get(position);
            performer.onPageSelected(position, topicDesc);
        }
    };

    @SuppressLint("WrongThread")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Together with clearing the view model store and disabling pager state saving, this makes
        // a recreated page start with a fresh view model and fresh fragments, with only the
        // session id carried over.
        if (savedInstanceState != null) {
            //不恢复fragment的状态
            savedInstanceState.getBundle(LIFECYCLE_REGISTRY_KEY).remove(FRAGMENTS_STATE_KEY);
        }
        // Clears retained view models so TopicViewModel is built again with the new performer
        // instance.
        getViewModelStore().clear();
        nightModeHelper = new NightModeHelper(this, R.style.tiku_page_day, R.style.tiku_page_night, new NightModeHelper.NightModeStore() {
            @Override
            public boolean isNightMode(Context context, @Nullable String flag) {
                return getPreferences().getBoolean(NIGHT_MODE_KEY, false);
            }

            @Override
            public void setNightMode(Context context, @Nullable String flag, boolean isNightMode) {
                getPreferences().edit().putBoolean(NIGHT_MODE_KEY, isNightMode).apply();
            }
        });
        // Theme and full-screen mode are applied before super.onCreate so they are in effect when
        // the window and views are created.
        nightModeHelper.applyTheme();
        fullScreenOpen = SpUtils.getBoolean(this, "isFullScreenOpen", false);
        setFullScreen(fullScreenOpen);
        super.onCreate(savedInstanceState);
        // A new session id is taken from the clock on first launch; after recreation the saved one
        // is reused.
        sessionId = (savedInstanceState != null) ? savedInstanceState.getLong(SESSION_ID_KEY, System.currentTimeMillis()) : System.currentTimeMillis();

        String clzName = getIntent().getStringExtra(MODE_PERFORMER_KEY);
        try {
            // The intent must name a TopicModePerformer subclass with a public constructor taking
            // (AppCompatActivity, Bundle, TopicPageHost); a missing class, a missing constructor
            // or a throwing constructor ends in a RuntimeException. The intent extras become the
            // performer's bundle.
            Class<TopicModePerformer> modePerformerClass = (Class<TopicModePerformer>) getClassLoader().loadClass(clzName);
            Constructor<TopicModePerformer> constructor = modePerformerClass.getConstructor(AppCompatActivity.class, Bundle.class, TopicPageHost.class);
            constructor.setAccessible(true);
            TopicModePerformer base = constructor.newInstance(this, getIntent().getExtras(), TopicModeUtils.toTopicPageHost(this));
            performer = TopicModeUtils.toPerformer(base);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // Every performer must return non-null serialize types; a null fails here before the view
        // model is created.
        Preconditions.checkNotNull(performer.getTopicAnswerSerializeType());
        Preconditions.checkNotNull(performer.getDoTopicInfoSerializeType());
        userTopicDataVM = ViewModelProviders.of(this).get(UserTopicDataVM.class);
        topicDataSource = new TopicLoader(getApplication(), userTopicDataVM);
        viewModel = ViewModelProviders.of(
                this,
                new TopicViewModel.Factory(getApplication(), topicDataSource, performer, sessionId))
                .get(TopicViewModel.class);

        // Views are bound before initViews, which uses the pager and the page-state view.
        setContentView(R.layout.tiku_activity_topic);
        ButterKnife.bind(this);
        initViews();

        viewModel.pageState.observe(this, new Observer<PageState>() {
            @Override
            public void onChanged(PageState pageState) {
                if (pageState == null) {
                    return;
                }
                // A null state is ignored; the retry action reloads page data.
                mChangingFaces.showState(pageState, () -> this.reloadPage());
            }

            private Unit reloadPage() {
                viewModel.loadPageData(false);
                return Unit.INSTANCE;
            }
        });

        // Each new topic list rebuilds the pager and the header and footer views.
        viewModel.topicDescs.observe(this, topicDescs -> Topic3Activity.this.onTopicListChanged(topicDescs));
        performer.onHostCreate();
        // The performer's onHostCreate runs before the first load is started.
        viewModel.loadPageData(false);

        // Reports how long the page was viewed each time the timer calls back.
        new PageViewTimer(duration -> Topic3Activity.this.reportPageView(duration)).attach(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        performer.onHostDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every pause stores the current progress and uploads wrong topics before the performer is
        // told.
        viewModel.saveDoTopicInfo();
        viewModel.uploadWrongTopics();
        performer.onHostPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        performer.onHostResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the session id so onCreate can reuse it after recreation.
        outState.putLong(SESSION_ID_KEY, sessionId);
    }

    @Override
    public void moveToPage(int position, boolean smooth) {
        mViewPager.setCurrentItem(position, smooth);
    }

    @Override
    public TopicLoader getDataSource() {
        return topicDataSource;
    }

    @Override
    public View getToolbar() {
        return toolbar;
    }

    @Override
    public boolean isNightMode() {
        return nightModeHelper.isNightMode();
    }

    /**
     * Sets each topic's show-answer flag by the given type, then pushes the flags to the cached
     * fragments; SHOW_ONLY_HAVE_ANSWER shows a topic only when its getAnsow text is non-empty.
     */
    @Override
    public void applyShowAnswerType(TopicModePerformer.ShowAnswerType showAnswerType) {
        for (TopicDesc topicDesc : getTopicList()) {
            switch (showAnswerType) {
                case SHOW_ALL:
                    topicDesc.setShowAnswer(true);
                    break;
                case SHOW_NONE:
                    topicDesc.setShowAnswer(false);
                    break;
                case SHOW_ONLY_HAVE_ANSWER:
                    topicDesc.setShowAnswer(!TextUtils.isEmpty(topicDesc.getAnsow()));
                    break;
            }
            // Before the first rebuild there is no adapter, so only the flags are set.
            if (pagerAdapter != null) {
                SparseArray<Fragment> sparseArray = pagerAdapter.getFragments();
                for (int i = 0; i < sparseArray.size(); i++) {
                    int position = sparseArray.keyAt(i);
                    TopicDesc desc = getTopicList().get(position);
                    Fragment fragment = sparseArray.valueAt(i);
                    if (fragment instanceof TopicItemView) {
                        ((TopicItemView) fragment).setAnswerShown(desc.isShowAnswer());
                    }
                }
            }
        }
    }
}
