// Stands in for the CC live and replay SDK (com.bokecc, vendor SDK that no registry serves).
package com.bokecc.sdk.mobile.live.pojo;

public class LiveQualityInfo {
    private final int quality;

    public LiveQualityInfo(int quality) {
        this.quality = quality;
    }

    public int getQuality() {
        return quality;
    }
}
