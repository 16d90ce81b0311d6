// Stand-in for Cling's SetAVTransportURI callback
// (org.fourthline.cling.support.avtransport.callback.SetAVTransportURI), which no registry here
// serves: asks a renderer's AVTransport service to take a media URI.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.RemoteService;

public abstract class SetAVTransportURI extends ActionCallback {
    public SetAVTransportURI(RemoteService service, String uri) {
        super(newInvocation(service, uri));
    }

    private static ActionInvocation<RemoteService> newInvocation(RemoteService service, String uri) {
        ActionInvocation<RemoteService> invocation = new ActionInvocation<>(service, "SetAVTransportURI");
        invocation.setInput("InstanceID", 0L);
        invocation.setInput("CurrentURI", uri);
        invocation.setInput("CurrentURIMetaData", null);
        return invocation;
    }

    @Override
    public void success(ActionInvocation invocation) {
    }
}
