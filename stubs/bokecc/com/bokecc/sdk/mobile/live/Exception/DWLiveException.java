// Stands in for the CC live and replay SDK (com.bokecc, vendor SDK that no registry serves).
package com.bokecc.sdk.mobile.live.Exception;

public class DWLiveException extends Exception {
    public DWLiveException(String message) {
        super(message);
    }
}
