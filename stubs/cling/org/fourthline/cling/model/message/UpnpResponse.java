// Stand-in for Cling's UpnpResponse (org.fourthline.cling.model.message.UpnpResponse), which no
// registry here serves: the status of an answer to an action.
package org.fourthline.cling.model.message;

public class UpnpResponse {
    private final int statusCode;
    private final String statusMessage;

    public UpnpResponse(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    @Override
    public String toString() {
        return "(" + getClass().getSimpleName() + ") " + statusCode + " " + statusMessage;
    }
}
