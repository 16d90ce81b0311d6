package ixbebex.bokecc;

import java.io.IOException;

/**
 * Carries a video error code out of a media DataSource (which may only throw IOException).
 */
public class BokeccWrapException extends IOException {
    public final int errorCode;

    public BokeccWrapException(int errorCode, Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
        this.errorCode = errorCode;
    }
}
