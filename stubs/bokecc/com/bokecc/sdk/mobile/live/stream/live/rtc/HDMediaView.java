// Stands in for the CC live and replay SDK (com.bokecc, vendor SDK that no registry serves).
// The live video view: a plain FrameLayout, nothing is decoded into it.
package com.bokecc.sdk.mobile.live.stream.live.rtc;

import android.content.Context;
import android.widget.FrameLayout;

public class HDMediaView extends FrameLayout {
    public HDMediaView(Context context) {
        super(context);
    }
}
