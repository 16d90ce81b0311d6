// Stand-in for Cling's Registry (org.fourthline.cling.registry.Registry), which no registry here
// serves: the devices known to the service, looked up by device type.
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.types.DeviceType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Registry {
    private final List<RemoteDevice> devices = new ArrayList<>();

    public synchronized void addDevice(RemoteDevice device) {
        if (!devices.contains(device)) {
            devices.add(device);
        }
    }

    public synchronized boolean removeDevice(RemoteDevice device) {
        return devices.remove(device);
    }

    public synchronized boolean hasDevice(RemoteDevice device) {
        return devices.contains(device);
    }

    public synchronized Collection<RemoteDevice> getDevices() {
        return new ArrayList<>(devices);
    }

    /** The known devices of that type (same namespace and type, at least that version). */
    public synchronized Collection<RemoteDevice> getDevices(DeviceType type) {
        List<RemoteDevice> found = new ArrayList<>();
        for (RemoteDevice device : devices) {
            if (device.getType() != null && device.getType().implementsVersion(type)) {
                found.add(device);
            }
        }
        return found;
    }

    public synchronized void shutdown() {
        devices.clear();
    }
}
