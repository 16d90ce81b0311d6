/*
 * Finds a local Uri for a video id; null means play online.
 */
package oblelio.android.cvplayer;

import android.net.Uri;

import androidx.annotation.Nullable;

public interface VideoUriResolver {
    @Nullable
    Uri resolveUri(String videoId);
}
