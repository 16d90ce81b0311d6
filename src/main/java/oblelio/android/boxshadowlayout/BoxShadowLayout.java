package oblelio.android.boxshadowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A card-like frame that lifts its content with a shadow. */
public class BoxShadowLayout extends FrameLayout {

    public BoxShadowLayout(Context context) {
        this(context, null);
    }

    public BoxShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setElevation(4 * getResources().getDisplayMetrics().density);
    }
}
