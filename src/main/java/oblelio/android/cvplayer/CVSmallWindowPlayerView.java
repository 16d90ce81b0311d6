/*
 * Small-window video player that fills the BasePlayerView hooks with views from layout
 * cv_view_small_window_player: controller bars, time labels, seek bar, play button and close
 * button. Its height is forced to its width divided by 16/9. The full-screen button asks the
 * activity for sensor landscape. When a configuration turns landscape and a fullScreenHandler is
 * set, a FullScreenPlayerView that points back to this view is laid over the activity content.
 * Controller shown and hidden callbacks are forwarded to ViewAnimator on the top and bottom bars.
 */
package oblelio.android.cvplayer;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import oblelio.android.cvplayer.view.CVPlayButton;

import appcontext.AppContextHolder;

public class CVSmallWindowPlayerView extends BasePlayerView {

    private static final String TAG = "CVSmallWindowPlayerView";
    /**
     * Written as 16 / 9f so the division is done in float, about 1.778; integer 16 / 9 would give
     * 1 and make the height equal the width.
     */
    private static final float ASPECT_RATIO = 16 / 9f;
    private View closeButton;
    private ViewGroup topController;
    private ViewGroup bottomController;
    private TextView currentPositionTextView;
    private TextView durationTextView;
    private TextView subTitleTextView;
    private SeekBar seekBar;
    private FrameLayout.LayoutParams touchableLayoutParams;
    private ImageView projectionImageView;
    private View fullScreenButton;

    public CVSmallWindowPlayerView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public CVSmallWindowPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CVSmallWindowPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    /**
     * 显示标题栏和控制栏
     */
    private void showControllers() {


        ViewAnimator.slideUp(topController);
        ViewAnimator.slideDown(bottomController);


    }

    /**
     * 隐藏标题栏
     */
    private void hideControllers() {

        ViewAnimator.restorePosition(topController);
        ViewAnimator.restorePosition(bottomController);
    }


    /**
     * Runs from each constructor after the superclass constructor, marking the screen state as not
     * full screen and enabling scroll gestures. topController and bottomController must exist in
     * the layout, because touch listeners are set on them straight away.
     */
    private void initViews() {
        screenState.setFullscreen(false);
        this.setScrollGestureEnable(true);
        topController = (ViewGroup) findControlView(R.id.top);
        closeButton = findControlView(R.id.ib_back);
        bottomController = (ViewGroup) findControlView(R.id.bottom);
        fullScreenButton = findControlView(R.id.ib_full_screen);
        subTitleTextView = (TextView) findControlView(R.id.tv_subtitle);
        seekBar = findViewById(R.id.seek_bar);
        projectionImageView = findViewById(R.id.ib_devices);

        // 为了防止事件穿透到下一层
        topController.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        bottomController.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

    }

    /**
     * The view parameter only lets the method act as a click listener through
     * this::requestLandscape; sensor landscape allows either landscape direction.
     */
    private void requestLandscape(View view) {

        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

    }

    @Override
    protected void onControllerShown() {
        showControllers();
    }

    @Override
    protected void onControllerHidden() {
        hideControllers();
    }

    @Nullable
    @Override
    protected View getAudioView() {
        return findViewById(R.id.ib_switch_audio);
    }

    @Override
    protected View getBottomControllerView() {
        return bottomController;
    }

    /**
     * The small window offers no change-source label, so the base class gets null.
     */
    @Override
    protected TextView getChangeSourceTextView() {
        return null;
    }

    @Override
    protected int getControlViewLayoutId() {
        return R.layout.cv_view_small_window_player;
    }

    @NonNull
    @Override
    protected View getCloseButton() {
        return closeButton;
    }

    @Nullable
    @Override
    protected TextView getTitleTextView() {
        return null;
    }

    @Nullable
    @Override
    protected TextView getSubTitleTextView() {
        return subTitleTextView;
    }

    @NonNull
    @Override
    protected TextView getCurrentPositionTextView() {
        // Looked up on the first call and cached, so later calls skip the view search.
        if (currentPositionTextView == null) {
            currentPositionTextView = findViewById(R.id.tv_current_time);
        }

        return currentPositionTextView;
    }

    @Nullable
    @Override
    protected TextView getDefinitionTextView() {
        return null;
    }

    @NonNull
    @Override
    protected TextView getDurationTextView() {
        // Same lazy lookup and caching as the current-position label.
        if (durationTextView == null) {
            durationTextView = findViewById(R.id.tv_duration);
        }

        return durationTextView;
    }

    @NonNull
    @Override
    protected CVPlayButton getPlayButton() {
        return findViewById(R.id.ib_play);
    }

    @NonNull
    @Override
    protected ImageView getProjectionImageView() {
        return projectionImageView;
    }

    @Override
    protected View getTopControllerView() {
        return topController;
    }

    @NonNull
    @Override
    protected FrameLayout.LayoutParams getTouchableViewLayoutParams() {
        // Created once and reused: fills the parent, centred, inset 5 dp at top and bottom and 10
        // dp at each side, converted with AppContextHolder.dpToPx for the current context.
        if (touchableLayoutParams == null) {
            touchableLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            touchableLayoutParams.gravity = Gravity.CENTER;
            touchableLayoutParams.topMargin = AppContextHolder.dpToPx(getContext(), 5);
            touchableLayoutParams.bottomMargin = AppContextHolder.dpToPx(getContext(), 5);
            touchableLayoutParams.leftMargin = AppContextHolder.dpToPx(getContext(), 10);
            touchableLayoutParams.rightMargin = AppContextHolder.dpToPx(getContext(), 10);
        }
        return touchableLayoutParams;
    }

    @Override
    public void onScreenModeChange(VideoItem currentVideoItem) {
        super.onScreenModeChange(currentVideoItem);
        // The top bar shows when no playerCallback is set, or when the callback asks for it.
        final boolean scaleVisible =
                playerCallback == null || playerCallback.shouldShowTopBar();

        // An X scale of 0 squeezes the bar and the close button to nothing while they keep their
        // place in layout; 1 restores them.
        float scale = scaleVisible ? 1.0F : 0.0F;
        topController.setScaleX(scale);
        closeButton.setScaleX(scale);

    }

    @NonNull
    @Override
    protected SeekBar getSeekBar() {
        return seekBar;
    }

    @Override
    public void setSubTitle(@Nullable String subTitle) {
        subTitleTextView.setText(subTitle);
    }

    private int videoWidth, videoHeight;
    /**
     * Starts as undefined so that the first landscape configuration counts as a change into
     * landscape.
     */
    private int lastOrientation = Configuration.ORIENTATION_UNDEFINED;

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        // Only landscape with a fullScreenHandler does anything. A new FullScreenPlayerView is
        // added over the activity content when the orientation turns to landscape.
        final boolean becameLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
                && lastOrientation != Configuration.ORIENTATION_LANDSCAPE;
        // Stored on every change. A landscape configuration that follows another landscape one
        // opens no second player, and a non-landscape one in between re-arms it.
        lastOrientation = newConfig.orientation;
        if (becameLandscape) {
            if (fullScreenHandler != null) {
                final FrameLayout container = (FrameLayout) getActivity().findViewById(android.R.id.content);

                FullScreenPlayerView fullPlayer = new FullScreenPlayerView(getContext());
                fullPlayer.smallWindowPlayer = this;
                container.addView(fullPlayer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // Puts the new player above any siblings already in the content frame.
                fullPlayer.bringToFront();
                fullScreenHandler.showFullScreen(fullPlayer);
            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {


        // Height comes from width: a width of 1080 px gives (int)(1080 / 1.778) = 607 px, passed
        // as EXACTLY so the parent cannot change it. For an UNSPECIFIED width spec, getDefaultSize
        // returns 0, so the height is 0.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (getDefaultSize(0, widthMeasureSpec) / ASPECT_RATIO), MeasureSpec.EXACTLY));

    }

    @Override
    @CallSuper
    public void onVideoSizeChange(int width, int height) {
        super.onVideoSizeChange(width, height);
        // Only a size that differs from the last report stores the new values and triggers
        // requestLayout; repeated reports of the same size stop after the superclass call.
        if (width != videoWidth || height != videoHeight) {
            videoWidth = width;
            videoHeight = height;
            requestLayout();
        }
    }

    @Override
    public void attachListeners(VideoInfo videoInfo) {
        super.attachListeners(videoInfo);
        fullScreenButton.setOnClickListener(this::requestLandscape);

    }

    @Override
    public void setSubTitleVisible(boolean visible) {
        // Hiding the subtitle also clears its text, so it shows empty when made visible again
        // until setSubTitle is called.
        subTitleTextView.setVisibility(visible ? VISIBLE : GONE);
        if (!visible) {
            subTitleTextView.setText(null);
        }
    }
}
