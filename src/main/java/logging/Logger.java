package logging;

/**
 * Interface fields are implicitly static final, so both flags are constant false.
 */
public interface Logger {
    public static final boolean ENABLE_DEBUG = false;
    public static final boolean ENABLE_ERROR_LOG = false;
    public static final String TAG_PREFIX = "ARouter::";

    void debug(String tag, String message);

    void error(String tag, String message);

    String getLogTag();

    void info(String tag, String message);

    boolean isEnabled();

    void setDebugMode(boolean enabled);

    void setEnabled(boolean enabled);

    void setLogTag(String tag);

    void warn(String tag, String message);
}
