/*
 * OptionLabelDrawable subclass with identical drawing; the factory builds it in the wrong-answer
 * color.
 */
package com.tellenix.ixbebex.topic.topic.drawable;

import android.content.Context;

public class WrongOptionLabelDrawable extends OptionLabelDrawable {
    WrongOptionLabelDrawable(Context context, String label, int textColor, int textSize) {
        super(context, label, textColor, textSize);
    }
}
