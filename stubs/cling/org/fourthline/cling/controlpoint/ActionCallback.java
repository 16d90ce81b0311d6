// Stand-in for Cling's ActionCallback (org.fourthline.cling.controlpoint.ActionCallback), which no
// registry here serves: an action to run on a service, reporting success or failure.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.RemoteService;

public abstract class ActionCallback {
    protected final ActionInvocation<RemoteService> actionInvocation;

    protected ActionCallback(ActionInvocation<RemoteService> actionInvocation) {
        this.actionInvocation = actionInvocation;
    }

    public ActionInvocation<RemoteService> getActionInvocation() {
        return actionInvocation;
    }

    public abstract void success(ActionInvocation invocation);

    public abstract void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg);
}
