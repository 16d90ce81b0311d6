// Stand-in for Cling's DeviceDetails (org.fourthline.cling.model.meta.DeviceDetails), which no
// registry here serves: what a device tells about itself (its friendly name).
package org.fourthline.cling.model.meta;

public class DeviceDetails {
    private final String friendlyName;

    public DeviceDetails(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
