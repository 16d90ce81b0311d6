/*
 * Label drawable with an empty background that draws only the centered text; textSize is in
 * pixels, as the @Px annotation marks.
 */
package com.tellenix.ixbebex.topic.topic.drawable;

import android.content.Context;
import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.annotation.Px;

class SizedLabelDrawable extends BaseTextDrawable {
    SizedLabelDrawable(Context context, String label, int textColor, @Px int textSize) {
        super(context, textSize, label, textColor);
    }

    @Override
    protected void drawBackground(@NonNull Canvas canvas) {

    }
}
