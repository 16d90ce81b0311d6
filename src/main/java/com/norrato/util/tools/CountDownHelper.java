package com.norrato.util.tools;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

/**
 * Counts down on a TextView: while running it shows the seconds left ("59s") and is not clickable;
 * at the end it shows finishText and can be clicked again.
 */
public class CountDownHelper {
    private final TextView textView;
    private final String finishText;
    private final CountDownTimer timer;

    public CountDownHelper(TextView textView, String finishText, int totalSeconds, int intervalSeconds) {
        this.textView = textView;
        this.finishText = finishText;
        this.timer = new CountDownTimer(totalSeconds * 1000L, intervalSeconds * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                CountDownHelper.this.textView.setText(String.format(Locale.US, "%ds", (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                finish();
            }
        };
    }

    public void start() {
        textView.setEnabled(false);
        timer.start();
    }

    /** Stops counting and puts the view back to its end state. */
    public void cancel() {
        timer.cancel();
        finish();
    }

    private void finish() {
        textView.setEnabled(true);
        textView.setText(finishText);
    }
}
