// Stands in for the CC live and replay SDK (com.bokecc, vendor SDK that no registry serves).
// Carries no fields here: the callers only pass it along.
package com.bokecc.sdk.mobile.live.pojo;

public class BroadCastMsg {
}
