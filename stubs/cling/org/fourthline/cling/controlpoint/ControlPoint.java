// Stand-in for Cling's ControlPoint (org.fourthline.cling.controlpoint.ControlPoint), which no
// registry here serves. A search finds the devices in the registry (this machine has no network
// devices); an action runs against a device in the registry and reports through its callback.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.RemoteService;
import org.fourthline.cling.registry.Registry;

public class ControlPoint {
    private final Registry registry;
    private int searchCount;

    public ControlPoint(Registry registry) {
        this.registry = registry;
    }

    public Registry getRegistry() {
        return registry;
    }

    /** Completes at once: what is found is what the registry holds. */
    public synchronized void search() {
        searchCount++;
    }

    public synchronized int getSearchCount() {
        return searchCount;
    }

    public void execute(ActionCallback callback) {
        ActionInvocation<RemoteService> invocation = callback.getActionInvocation();
        RemoteService service = invocation.getService();
        if (service.getDevice() == null || !registry.hasDevice(service.getDevice())) {
            callback.failure(invocation, new UpnpResponse(404, "Not Found"), "Device not reachable");
            return;
        }
        service.invoke(invocation);
        callback.success(invocation);
    }
}
