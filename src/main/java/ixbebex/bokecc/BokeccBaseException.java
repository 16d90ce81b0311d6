package ixbebex.bokecc;

/**
 * An error of the CC (bokecc) video service, with its numeric code.
 */
public class BokeccBaseException extends Exception {
    public final int errorCode;

    public BokeccBaseException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public BokeccBaseException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public BokeccBaseException(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }
}
