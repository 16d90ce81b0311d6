package storekeys;

/**
 * A bare file name with no directory part.
 */
public class LauncherConfig {
    public static final String LAUNCHER_IMAGE_NAME = "launcher.jpg";
}
