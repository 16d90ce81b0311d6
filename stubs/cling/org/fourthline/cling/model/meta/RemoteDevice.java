// Stand-in for Cling's RemoteDevice (org.fourthline.cling.model.meta.RemoteDevice), which no registry
// here serves: a device on the network with its type, details and services.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.DeviceType;
import org.fourthline.cling.model.types.ServiceType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RemoteDevice {
    private final DeviceType type;
    private final DeviceDetails details;
    private final List<RemoteService> services;

    public RemoteDevice(DeviceType type, DeviceDetails details, RemoteService... services) {
        this.type = type;
        this.details = details;
        this.services = new ArrayList<>(Arrays.asList(services));
        for (RemoteService service : this.services) {
            service.setDevice(this);
        }
    }

    public DeviceType getType() {
        return type;
    }

    public DeviceDetails getDetails() {
        return details;
    }

    public List<RemoteService> getServices() {
        return new ArrayList<>(services);
    }

    /** The first service of that type (same namespace and type, at least that version), or null. */
    public RemoteService findService(ServiceType serviceType) {
        for (RemoteService service : services) {
            if (service.getServiceType().implementsVersion(serviceType)) {
                return service;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "(" + getClass().getSimpleName() + ") " + type + " " + (details == null ? null : details.getFriendlyName());
    }
}
