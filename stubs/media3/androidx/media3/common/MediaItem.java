// Stand-in for media3's MediaItem (androidx.media3.common.MediaItem), which no registry here serves:
// one item to play, by its URI.
package androidx.media3.common;

import android.net.Uri;

public final class MediaItem {
    public final Uri uri;

    private MediaItem(Uri uri) {
        this.uri = uri;
    }

    @Override
    public String toString() {
        return "MediaItem{" + uri + "}";
    }

    public static final class Builder {
        private Uri uri;

        public Builder setUri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public MediaItem build() {
            return new MediaItem(uri);
        }
    }
}
