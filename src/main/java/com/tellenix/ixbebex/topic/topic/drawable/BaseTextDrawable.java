/*
 * Base drawable that paints a subclass background, then one line of text centered in the
 * drawable's own size. It takes that size from its bounds rather than from the text. A subclass
 * supplies only drawBackground, and text, color and size are fixed at construction. Bounds must be
 * set before draw, or width and height both read as zero.
 */
package com.tellenix.ixbebex.topic.topic.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseTextDrawable extends Drawable {

    protected final Context context;
    private final String text;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected BaseTextDrawable(final Context context, final int textSize, String text, int textColor) {
        this.context = context;
        this.text = text;
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        textPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
    }

    protected abstract void drawBackground(final @NonNull Canvas canvas);

    @Override
    public void draw(@NonNull Canvas canvas) {
        drawBackground(canvas);
        Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
        // Baseline that centers the text box vertically: with height 60, top -30 and bottom 8, the
        // box is 38 tall, so (60-8-30)/2+30 = 41 leaves 11 pixels above and below.
        int transY = (getIntrinsicHeight() - fm.bottom + fm.top) / 2 - fm.top;

        // Half the width as x, with CENTER alignment, centers the text horizontally; both
        // coordinates are measured from the canvas origin, not from the bounds' left and top.
        canvas.drawText(text, getIntrinsicWidth() >> 1, transY, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return getBounds().width();
    }

    @Override
    public int getIntrinsicHeight() {
        return getBounds().height();
    }
}
