/*
 * SizedLabelDrawable subclass with identical drawing; the factory builds it in the wrong-answer
 * color.
 */
package com.tellenix.ixbebex.topic.topic.drawable;

import android.content.Context;

public class WrongOptionSizedLabelDrawable extends SizedLabelDrawable {
    WrongOptionSizedLabelDrawable(Context context, String label, int textColor, int textSize) {
        super(context, label, textColor, textSize);
    }
}
