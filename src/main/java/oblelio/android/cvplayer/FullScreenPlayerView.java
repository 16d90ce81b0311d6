package oblelio.android.cvplayer;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The player view laid over the activity in landscape; it remembers the small window it came from.
 */
public class FullScreenPlayerView extends CVSmallWindowPlayerView {
    public CVSmallWindowPlayerView smallWindowPlayer;

    public FullScreenPlayerView(@NonNull Context context) {
        super(context);
        screenState.setFullscreen(true);
    }
}
