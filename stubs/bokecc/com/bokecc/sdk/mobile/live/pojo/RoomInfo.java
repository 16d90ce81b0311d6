// Stands in for the CC live and replay SDK (com.bokecc, vendor SDK that no registry serves).
// The room a login entered. The stand-in learns no room name (it has no server), so the name is
// null unless the SDK was given one.
package com.bokecc.sdk.mobile.live.pojo;

public class RoomInfo {
    private final String id;
    private final String name;

    public RoomInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
