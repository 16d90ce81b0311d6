package ixbebex.bokecc.vod;

import androidx.annotation.NonNull;

/**
 * Resolves a video id to a PlayUrlResult and reports failure as BokeccVodException.
 */
public interface PlayUrlLoader {
    PlayUrlResult getPlayUrl(@NonNull String videoId, boolean legacy) throws BokeccVodException;
}
