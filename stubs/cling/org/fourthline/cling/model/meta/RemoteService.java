// Stand-in for Cling's RemoteService (org.fourthline.cling.model.meta.RemoteService), which no
// registry here serves: a service of a remote device. It keeps the actions run on it, in order.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.types.ServiceType;

import java.util.ArrayList;
import java.util.List;

public class RemoteService {
    private final ServiceType serviceType;
    private final List<ActionInvocation<?>> invocations = new ArrayList<>();
    private RemoteDevice device;

    public RemoteService(ServiceType serviceType) {
        this.serviceType = serviceType;
    }

    public ServiceType getServiceType() {
        return serviceType;
    }

    public RemoteDevice getDevice() {
        return device;
    }

    void setDevice(RemoteDevice device) {
        this.device = device;
    }

    public synchronized void invoke(ActionInvocation<?> invocation) {
        invocations.add(invocation);
    }

    public synchronized List<ActionInvocation<?>> getInvocations() {
        return new ArrayList<>(invocations);
    }
}
