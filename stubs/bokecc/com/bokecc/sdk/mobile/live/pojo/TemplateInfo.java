// Stands in for the CC live and replay SDK (com.bokecc, vendor SDK that no registry serves).
// The room's layout template. As the callers read it, types "4" and "5" carry a document.
package com.bokecc.sdk.mobile.live.pojo;

public class TemplateInfo {
    private final String type;

    public TemplateInfo(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public boolean hasDoc() {
        return "4".equals(type) || "5".equals(type);
    }

    @Override
    public String toString() {
        return "TemplateInfo{type=" + type + "}";
    }
}
