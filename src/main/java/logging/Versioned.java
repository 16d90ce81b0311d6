package logging;

/**
 * Deprecated, so new code should not implement it.
 */
@Deprecated
public interface Versioned {
    int getVersion();
}
