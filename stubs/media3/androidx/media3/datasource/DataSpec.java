// Stand-in for media3's DataSpec (androidx.media3.datasource.DataSpec), which no registry here
// serves: which bytes of which URI to read.
package androidx.media3.datasource;

import android.net.Uri;

import androidx.media3.common.C;

public final class DataSpec {
    public final Uri uri;
    public final long position;
    public final long length;

    public DataSpec(Uri uri) {
        this(uri, 0, C.LENGTH_UNSET);
    }

    public DataSpec(Uri uri, long position, long length) {
        this.uri = uri;
        this.position = position;
        this.length = length;
    }

    public DataSpec withUri(Uri uri) {
        return new DataSpec(uri, position, length);
    }

    @Override
    public String toString() {
        return "DataSpec[" + uri + ", " + position + ", " + length + "]";
    }
}
