/*
 * OptionLabelDrawable subclass with identical drawing; the factory builds it in the right-answer
 * color.
 */
package com.tellenix.ixbebex.topic.topic.drawable;

import android.content.Context;

public class RightOptionLabelDrawable extends OptionLabelDrawable {
    RightOptionLabelDrawable(Context context, String label, int textColor, int textSize) {
        super(context, label, textColor, textSize);
    }
}
