/*
 * Plain label: the base class's centered text over an empty background, so only the glyphs are
 * drawn.
 */
package com.tellenix.ixbebex.topic.topic.drawable;

import android.content.Context;
import android.graphics.Canvas;

import androidx.annotation.NonNull;

class OptionLabelDrawable extends BaseTextDrawable {
    OptionLabelDrawable(Context context, String label, int textColor, int textSize) {
        super(context, textSize, label, textColor);
    }

    @Override
    protected void drawBackground(@NonNull Canvas canvas) {
    }

}
