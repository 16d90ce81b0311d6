// Stands in for the CC live and replay SDK (com.bokecc, vendor SDK that no registry serves).
// Room settings that the SDK reports to its listener.
package com.bokecc.sdk.mobile.live.pojo;

public class SettingInfo {
    public boolean allow_chat;

    public SettingInfo(boolean allowChat) {
        this.allow_chat = allowChat;
    }
}
