/*
 * Full-screen overlay with a title, a message line and up to two action buttons, shown when
 * playback fails or a chapter or audio track finishes. Every show method ends in showPanel, which
 * fills the views, hides buttons that have no action and makes the panel visible while notifying
 * the visibility listener. Buttons report back through OnFunctionClickListener: retry after an
 * error passes reopen false, and replay after finishing passes true.
 */
package oblelio.android.cvplayer;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import appcontext.AppContextHolder;

/**
 * 点播失败，播放完成时展示
 */
public class FullScreenFunctionView extends RelativeLayout {

    private final TextView titleView;
    private final TextView hideMessageView;
    private final TextView functionButton;
    private final TextView functionButton2;
    private TextView debugMessageView;

    private OnFunctionClickListener functionClickListener;

    private OnVisibleListener visibleListener;


    /**
     * Two-line text: the countdown line at 22dp and the message at 16dp, since the size spans use
     * dip units. A delay of 5 gives "5秒后播放", a newline, then the message.
     */
    private CharSequence buildCountdownText(int delay, String message) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        SpannableString countDownSpanableString = new SpannableString(delay + "秒后播放\n");
        countDownSpanableString.setSpan(new AbsoluteSizeSpan(22, true), 0, countDownSpanableString.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        SpannableString messageSpanableString = new SpannableString(message);
        messageSpanableString.setSpan(new AbsoluteSizeSpan(16, true), 0, messageSpanableString.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        stringBuilder.append(countDownSpanableString).append(messageSpanableString);
        return stringBuilder;
    }

    private String getString(@StringRes int id) {
        return getContext().getResources().getString(id);
    }


    /**
     * A button label plus its click handler; bindButton shows the label and installs the action as
     * the listener.
     */
    public abstract static class OverlayAction implements View.OnClickListener {

        private final CharSequence text;

        public OverlayAction(CharSequence text) {
            this.text = text;
        }

        public CharSequence getText() {
            return text;
        }
    }

    public FullScreenFunctionView(@NonNull Context context) {
        this(context, null);
    }

    public FullScreenFunctionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullScreenFunctionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates through the hosting activity's inflater and attaches the layout directly to
        // this view, so the child lookups below can find their views.
        AppContextHolder.findActivity(getContext()).getLayoutInflater().inflate(R.layout.cv_view_full_screen_function_layout, this, true);
        titleView = findViewById(R.id.tv_title);
        hideMessageView = findViewById(R.id.tv_hide_message);
        functionButton = findViewById(R.id.btn_function);
        functionButton2 = findViewById(R.id.btn_function2);
        debugMessageView = findViewById(R.id.tv_debug_message);
    }


    /**
     * A null action hides the button with GONE, so it takes no layout space.
     */
    private static void bindButton(TextView button, @Nullable OverlayAction action) {
        if (action == null) {
            button.setVisibility(GONE);
        } else {
            button.setVisibility(VISIBLE);
            button.setText(action.getText());
            button.setOnClickListener(action);
        }
    }

    private void showPanel(CharSequence title,
                           CharSequence message,
                           @Nullable OverlayAction primaryAction,
                           @Nullable OverlayAction secondaryAction) {
        // Clears any debug text left from a previous panel before the new content is shown.
        debugMessageView.setText(null);
        titleView.setText(title);
        bindButton(functionButton, primaryAction);
        bindButton(functionButton2, secondaryAction);
        hideMessageView.setText(message);
        setVisible(true);
    }

    /**
     * Replay asks the listener to reload with reopen true; the listener must be set before the
     * button is clicked.
     */
    private OverlayAction getReplayClickListener() {
        return new OverlayAction(AppContextHolder.getString(getContext(), R.string.cv_replay)) {
            @Override
            public void onClick(View v) {
                functionClickListener.onReloadRequested(true);
            }
        };
    }

    public void clearOverlay() {
    }

    public void showAction(CharSequence title, OverlayAction action) {
        showActions(title, action, null);
    }

    /**
     * There is no message line here; showPanel receives null for it.
     */
    public void showActions(CharSequence title,
                            @Nullable OverlayAction primaryAction,
                            @Nullable OverlayAction secondaryAction) {
        showPanel(title, null, primaryAction, secondaryAction);
    }

    public void showChapterFinished() {
        showAction(getString(R.string.cv_chapter_finish_play), getReplayClickListener());
    }

    /**
     * The title comes from the error code, falls back to a generic VOD or replay title, and always
     * ends with the code in parentheses; the message shows the item's identifiers. For example,
     * code -1 on a VOD item with id "abc" shows "网络错误(-1)" and "视频编号:abc".
     */
    public void showError(final PlayItem playItem, int errorCode, String formatIfMinusThree) {
        String message = null;
        String title;
        switch (errorCode) {
            case -1:
                title = "网络错误";
                break;
            case 10:
                title = "获取播放地址失败";
                break;
            case -2:
            case 11:
            case 104:
                title = "打开本地文件失败,请删除后重新下载";
                break;
            default:
                title = null;
                break;
        }

        if (playItem.mediaSourceType.vod) {
            message = "视频编号:" + playItem.getVideoId();
            if (title == null) {
                title = "点播出错了";
            }
        } else {
            // A non-VOD id must be two parts joined by "_": "12_34" gives live id 12 and replay id
            // 34. An id with no underscore makes ids[1] throw.
            String[] ids = playItem.getVideoId().split("_");
            message = "直播编号:" + ids[0] + "\n";
            message = message + "回放编号:" + ids[1];
            if (title == null) {
                title = "回放出错了";
            }

        }
        title = title + "(" + errorCode + ")";

        // Retry reloads with reopen false, and the panel shows no second button.
        showPanel(title, message, new OverlayAction("重试") {
            @Override
            public void onClick(View v) {
                functionClickListener.onReloadRequested(false);
            }
        }, null);
    }

    public void showAudioFinished() {
        showAction(getString(R.string.cv_audio_finish_play), getReplayClickListener());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    @Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);

    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    public void setOnFunctionClickListener(OnFunctionClickListener functionClickListener) {
        this.functionClickListener = functionClickListener;
    }

    public void setOnVisibleListener(OnVisibleListener visibleListener) {
        this.visibleListener = visibleListener;
    }

    /**
     * The listener is notified on every call, even when the view is already in the requested
     * state.
     */
    public void setVisible(boolean shown) {
        if (shown) {
            setVisibility(View.VISIBLE);
            if (visibleListener != null) {
                visibleListener.onShown();
            }
        } else {
            setVisibility(View.GONE);
            if (visibleListener != null) {
                visibleListener.onHidden();
            }
        }
    }

    /**
     * reopen is true for replay after finishing and false for retry after an error.
     */
    public interface OnFunctionClickListener {
        void onReloadRequested(boolean reopen);

        void onCloseRequested();
    }

    public interface OnVisibleListener {
        void onShown();

        void onHidden();
    }
}
