// Stands in for the CC live and replay SDK (com.bokecc, vendor SDK that no registry serves).
// The logged-in viewer, made by a login.
package com.bokecc.sdk.mobile.live.pojo;

public class Viewer {
    private final String id;
    private final String name;

    public Viewer(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
