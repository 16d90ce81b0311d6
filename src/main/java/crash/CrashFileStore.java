package crash;

import android.content.Context;

import java.io.File;

/** The folder that the crash files of one product are written to. */
public class CrashFileStore {
    private final Context context;
    private final String productType;

    public CrashFileStore(Context context, String productType) {
        this.context = context;
        this.productType = productType;
    }

    public File getDir() {
        File dir = new File(context.getFilesDir(), "crash/" + productType);
        dir.mkdirs();
        return dir;
    }

    public File getCrashDir() {
        return getDir();
    }
}
