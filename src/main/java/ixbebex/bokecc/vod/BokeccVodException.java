package ixbebex.bokecc.vod;

import ixbebex.bokecc.BokeccBaseException;

/**
 * BokeccVodDataSource copies errorCode into the BokeccWrapException it throws.
 */
public class BokeccVodException extends BokeccBaseException {
    public BokeccVodException(int errorCode, String message) {
        super(errorCode, message);
    }

    public BokeccVodException(int errorCode, String message, Throwable cause) {
        super(errorCode, message, cause);
    }

    public BokeccVodException(int errorCode, Throwable cause) {
        super(errorCode, cause);
    }
}
