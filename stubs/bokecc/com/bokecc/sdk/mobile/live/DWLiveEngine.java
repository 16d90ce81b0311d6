// Stands in for the CC live and replay SDK (com.bokecc, vendor SDK that no registry serves).
package com.bokecc.sdk.mobile.live;

import android.app.Application;

public final class DWLiveEngine {
    private static Application application;

    private DWLiveEngine() {
    }

    public static void init(Application app, boolean enableLog, boolean enableHttpDns, boolean enableRtc) {
        application = app;
    }
}
