/*
 * Badge drawable for a TextView: a rounded outline stroked in one color, with text of the same
 * color centered inside, placed into the view through a DrawableSpan. attachToTextView must run
 * before setScale, because updateTextMetrics reads the view's line height. setScale then resizes
 * text, padding and bounds together and redraws.
 */
package com.tellenix.ixbebex.topic.topic.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.shapes.Shape;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.widget.TextView;

import androidx.annotation.Px;

public class ZoomableBadgeDrawable extends PaintDrawable {

    private final String text;
    private final TextPaint textPaint;
    private final int textSize;
    private float scale = 1.0f;
    private TextView textView;
    private float baselineY;

    public ZoomableBadgeDrawable(int color, String text, @Px int size) {
        super(color);
        this.text = text;
        this.textSize = size;
        getPaint().setStyle(Paint.Style.STROKE);
        // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so
        // top-left and bottom-right are rounder (15) than the other two (4).
        setCornerRadii(new float[]{15, 15, 4, 4, 15, 15, 4, 4});
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(color);

    }

    private void updateTextMetrics() {
        textPaint.setTextSize((int) (textSize * scale));

        final Rect bound = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bound);

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();

        // Text bounds plus 32*scale of width and 16*scale of height, with the height capped at
        // line height minus 2: a 40x20 text at scale 1 in 30-pixel lines gives 72x28.
        setIntrinsicWidth((int) (bound.width() + (32 * scale)));
        setIntrinsicHeight(Math.min(textView.getLineHeight() - 2, (int) (bound.height() + (16 * scale))));
        // 文字垂直居中
        baselineY = ((getIntrinsicHeight() - fontMetrics.bottom) + fontMetrics.top) / 2 - fontMetrics.top;

        // The left offset of 5*scale becomes a gap before the badge, since DrawableSpan takes its
        // width from the right edge.
        setBounds((int) (5 * scale), 0, getIntrinsicWidth() + (int) (5 * scale), getIntrinsicHeight());
    }

    public void setScale(float scale) {
        if (this.scale == scale) {
            return;
        }
        this.scale = scale;
        updateTextMetrics();
        invalidateSelf();
    }

    public void attachToTextView(TextView tv) {
        this.textView = tv;
        updateTextMetrics();
        // A one-character string that the span replaces entirely; the space appended after it
        // follows the badge.
        final SpannableString spannable = new SpannableString("我");
        DrawableSpan imageSpan = new DrawableSpan(this);
        spannable.setSpan(imageSpan, 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannable);
        tv.append(" ");
    }

    @Override
    protected void onDraw(Shape shape, Canvas canvas, Paint paint) {
        super.onDraw(shape, canvas, paint);
        canvas.drawText(text, getIntrinsicWidth() / 2, baselineY, textPaint);
    }
}
