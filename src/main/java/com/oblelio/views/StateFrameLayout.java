package com.oblelio.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows its content, or over it one of the page states: loading, empty, network error or other
 * error. An error state reloads through the reload listener when clicked.
 */
public class StateFrameLayout extends FrameLayout {
    public enum ViewState {
        LOADING, CONTENT, EMPTY, NET_ERROR, OTHER_ERROR
    }

    public interface OnReloadListener {
        void onReload(View view);
    }

    private final LinearLayout stateView;
    private final ProgressBar progressBar;
    private final TextView messageView;
    private ViewState viewState = ViewState.CONTENT;
    private OnReloadListener onReloadListener;

    public StateFrameLayout(Context context) {
        this(context, null);
    }

    public StateFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        stateView = new LinearLayout(context);
        stateView.setOrientation(LinearLayout.VERTICAL);
        stateView.setGravity(Gravity.CENTER);
        stateView.setBackgroundColor(0xFFFFFFFF);
        stateView.setClickable(true);
        progressBar = new ProgressBar(context);
        stateView.addView(progressBar);
        messageView = new TextView(context);
        messageView.setTextColor(0xFF666666);
        messageView.setGravity(Gravity.CENTER);
        stateView.addView(messageView);
        stateView.setVisibility(GONE);
        stateView.setOnClickListener(v -> {
            if ((viewState == ViewState.NET_ERROR || viewState == ViewState.OTHER_ERROR)
                    && onReloadListener != null) {
                onReloadListener.onReload(v);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnReloadListener(OnReloadListener listener) {
        onReloadListener = listener;
    }

    public ViewState getViewState() {
        return viewState;
    }

    public void showViewState(ViewState viewState) {
        showViewState(viewState, null, null);
    }

    /** Shows the state with the given message, or the state's own message when it is empty. */
    public void showViewState(ViewState viewState, String message, Object extra) {
        this.viewState = viewState;
        if (stateView.getParent() == null) {
            addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (viewState == ViewState.CONTENT) {
            stateView.setVisibility(GONE);
            return;
        }
        stateView.bringToFront();
        stateView.setVisibility(VISIBLE);
        progressBar.setVisibility(viewState == ViewState.LOADING ? VISIBLE : GONE);
        messageView.setText(TextUtils.isEmpty(message) ? defaultMessage(viewState) : message);
    }

    private static String defaultMessage(ViewState viewState) {
        switch (viewState) {
            case LOADING:
                return "加载中...";
            case EMPTY:
                return "暂无数据";
            case NET_ERROR:
                return "网络异常，点击重试";
            default:
                return "加载失败，点击重试";
        }
    }
}
