// Stands in for the CC live and replay SDK (com.bokecc, vendor SDK that no registry serves).
package com.bokecc.sdk.mobile.live.pojo;

public class PracticeInfo {
    private final String id;
    private final boolean answered;

    public PracticeInfo(String id, boolean answered) {
        this.id = id;
        this.answered = answered;
    }

    public String getId() {
        return id;
    }

    public boolean isAnswered() {
        return answered;
    }
}
