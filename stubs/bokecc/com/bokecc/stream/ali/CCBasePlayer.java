// Stands in for the CC live and replay SDK (com.bokecc, vendor SDK that no registry serves).
// Only the player status and error types that the live player callback reports.
package com.bokecc.stream.ali;

public abstract class CCBasePlayer {
    public enum CCPlayerStatus {
        PLAYING,
        BUFFERRING,
        BUFFERRED,
        PAUSED
    }

    /** A player error; the stand-in has no decoder, so it reports errors with a null value here. */
    public static final class CCPlayerError {
        private CCPlayerError() {
        }
    }
}
