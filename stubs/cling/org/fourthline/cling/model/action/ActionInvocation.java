// Stand-in for Cling's ActionInvocation (org.fourthline.cling.model.action.ActionInvocation), which no
// registry here serves: one call of a named action on a service, with its input values.
package org.fourthline.cling.model.action;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class ActionInvocation<S> {
    private final S service;
    private final String actionName;
    private final Map<String, Object> input = new LinkedHashMap<>();

    public ActionInvocation(S service, String actionName) {
        this.service = service;
        this.actionName = actionName;
    }

    public S getService() {
        return service;
    }

    public String getActionName() {
        return actionName;
    }

    public void setInput(String argumentName, Object value) {
        input.put(argumentName, value);
    }

    public Object getInput(String argumentName) {
        return input.get(argumentName);
    }

    public Map<String, Object> getInputMap() {
        return Collections.unmodifiableMap(input);
    }

    @Override
    public String toString() {
        return "(" + getClass().getSimpleName() + ") " + actionName + " " + input;
    }
}
