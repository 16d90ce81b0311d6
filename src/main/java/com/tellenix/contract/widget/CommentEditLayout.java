/*
 * A comment input bar made of an EditText and a send label whose colour and clickability follow a
 * three-state machine. Typing switches between UNABLE and ENABLE. Pressing send trims and stores
 * the text, hands it to the listener, clears the field and enters SENDING; text changes do not
 * alter the state while sending. The host then calls setSendFinish to return to UNABLE, which
 * restores the stored text on failure, or calls resend to submit that text again.
 */
package com.tellenix.contract.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import util.Preconditions;

import com.tellenix.contract.R;

/**
 * 输入框界面
 *
 */

public class CommentEditLayout extends LinearLayout {
    private EditText editText;
    private TextView tvSend;
    private OnEditListener onEditListener;
    private String text;
    private SendButtonState currentState;

    /**
     * 输入区域发送按钮的状态
     */
    enum SendButtonState {
        UNABLE,//不可用状态，即没有输入文本
        ENABLE,//可用状态，即有文本
        SENDING,//正在发送过程中，按钮不可用
    }

    public CommentEditLayout(Context context) {
        this(context, null);
    }

    public CommentEditLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentEditLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        inflate(getContext(), R.layout.basic_comment_edit, this);
        editText = findViewById(R.id._edit_text);
        tvSend = findViewById(R.id._tv_send);
        // Focus is requested so the layout's own key listener below can receive key presses.
        requestFocus();
        setFocusable(true);
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the back key-down is consumed, and it just hides the keyboard; the matching
                // key-up is not consumed.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    hideSoftInput();
                    return true;
                }
                return false;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // While a send is in flight, edits such as the clearing in performSend must not
                // switch the button back to ENABLE or UNABLE.
                if (currentState == SendButtonState.SENDING) {
                    return;
                }
                if (s.toString().trim().isEmpty()) {
                    setSendButtonState(SendButtonState.UNABLE);
                } else {
                    setSendButtonState(SendButtonState.ENABLE);
                }

            }
        });
        tvSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEditListener != null) {
                    // A listener returning false from enableSend cancels the send; with no
                    // listener the send always proceeds.
                    if (!onEditListener.enableSend()) {
                        return;
                    }
                }
                performSend();
            }
        });

        setSendButtonState(SendButtonState.UNABLE);
    }

    /**
     * 执行发送操作
     */
    private void performSend() {
        // The trimmed text is kept so that resend and a failed setSendFinish can restore it.
        text = editText.getText().toString().trim();
        hideSoftInput();
        if (onEditListener != null) {
            onEditListener.onSend(text);
        }

        // Clearing the field fires the text watcher before the state is SENDING, so it briefly
        // sets UNABLE; the next line then moves to SENDING.
        editText.setText(null);
        setSendButtonState(SendButtonState.SENDING);
    }

    /**
     * 重新发送，上一次输入的信息
     */
    public void resend() {
        // Putting the stored text back first lets performSend read, trim and send it again.
        editText.setText(text);
        performSend();
    }

    /**
     * 设置发送按钮的状态
     */
    private void setSendButtonState(SendButtonState sendButtonState) {
        currentState = sendButtonState;
        // Every state starts from the unstressed colour and not clickable; only ENABLE switches to
        // the accent colour and makes the label clickable. ENABLE keeps the label text that UNABLE
        // last set.
        tvSend.setTextColor(ContextCompat.getColor(getContext(), R.color.xtk_text_color_unstressed));
        tvSend.setClickable(false);
        switch (sendButtonState) {
            case SENDING:
                tvSend.setText("发送中...");
                break;
            case ENABLE:
                tvSend.setTextColor(ContextCompat.getColor(getContext(), R.color.xtk_text_color_accent));
                tvSend.setClickable(true);
                break;
            case UNABLE:
                tvSend.setText("发送");
                break;
        }
    }


    /**
     * 发送操作的回调接口
     */
    public interface OnEditListener {
        void onSend(String text);

        boolean enableSend();
    }

    public void setHintMessage(String string) {
        editText.setHint(string);
    }

    public void setOnEditListener(OnEditListener onEditListener) {
        this.onEditListener = onEditListener;
    }

    public void setSendFinish(boolean isSendSuccess) {
        setSendButtonState(SendButtonState.UNABLE);
        if (!isSendSuccess) {
            editText.setText(text);
            // The cursor goes to the end of the restored text, for example offset 5 for a
            // five-character string.
            editText.setSelection(text.length());
        }
        hideSoftInput();
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        Preconditions.checkNotNull(imm);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }


}
