// Stand-in for Cling's UpnpServiceImpl (org.fourthline.cling.UpnpServiceImpl), which no registry here
// serves. It holds a registry of known devices and a control point; there is no network here, so the
// registry holds only the devices that are added to it.
package org.fourthline.cling;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

public class UpnpServiceImpl {
    private final Registry registry = new Registry();
    private final ControlPoint controlPoint = new ControlPoint(registry);

    public Registry getRegistry() {
        return registry;
    }

    public ControlPoint getControlPoint() {
        return controlPoint;
    }

    public void shutdown() {
        registry.shutdown();
    }
}
