package ixbebex.bokecc.vod;

import b.l0_2;

/**
 * Resolves a video id to a PlayUrlResult and reports failure as BokeccVodException.
 */
public interface PlayUrlLoader {
    PlayUrlResult getPlayUrl(@l0_2 String videoId, boolean legacy) throws BokeccVodException;
}
