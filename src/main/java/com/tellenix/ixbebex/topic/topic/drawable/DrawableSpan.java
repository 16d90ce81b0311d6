/*
 * Text span that puts a drawable in place of the characters it covers, sized from the drawable's
 * bounds and centered on the middle of the surrounding text.
 */
package com.tellenix.ixbebex.topic.topic.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import java.lang.ref.WeakReference;

public class DrawableSpan extends ReplacementSpan {

    private final Drawable drawable;
    private WeakReference<Drawable> cachedDrawable;

    public DrawableSpan(Drawable drawable) {
        this.drawable = drawable;
    }

    /**
     * Returns the drawable held in the field; the weak reference is refilled from that field
     * whenever it holds nothing.
     */
    private Drawable getCachedDrawable() {
        Drawable wr = cachedDrawable != null ? cachedDrawable.get() : null;
        if (wr == null) {
            wr = drawable;
            cachedDrawable = new WeakReference<>(wr);
        }
        return wr;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable rawDrawable = getCachedDrawable();
        Rect rect = rawDrawable.getBounds();
        // Makes the line's ascent equal to the drawable's bottom edge so its whole height fits
        // above the baseline; descent and bottom of 0 add nothing below.
        if (fm != null) {
            fm.ascent = -rect.bottom;
            fm.descent = 0;

            fm.top = fm.ascent;
            fm.bottom = 0;
        }

        // Width is the right edge, not the width, so a positive left bound adds empty space before
        // the drawable.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable rawDrawable = getCachedDrawable();

        canvas.save();
        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
        // Midpoint of the ascent and descent lines minus half the drawable's height: with y 100,
        // ascent -40, descent 10 and bottom 50, this gives (110+60)/2-25 = 60.
        int transY = (y + fmPaint.descent + y + fmPaint.ascent) / 2 -
                drawable.getBounds().bottom / 2;

        canvas.translate(x, transY);
        rawDrawable.draw(canvas);
        canvas.restore();
    }
}
