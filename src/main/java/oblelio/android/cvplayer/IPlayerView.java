package oblelio.android.cvplayer;

import android.view.Surface;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A view the player renders into, and the listener through which the player tells its host.
 */
public interface IPlayerView {

    void setVideoOutput(@Nullable VideoOutput videoOutput);

    interface VideoOutput {
        void onSurfaceChanged(@Nullable Surface surface);
    }

    interface PlayerStateListener {
        /**
         * The back button of the player view was clicked.
         */
        @Deprecated
        void onBackClick(View v);

        /**
         * The playing video's title and duration (ms) became known.
         */
        void onVideoInfo(String title, long duration);

        /**
         * @return true when the host handled the error itself, false to show it on the player
         */
        boolean onPlayError();

        /**
         * The player went full screen.
         */
        @Deprecated
        void onFullScreenClick();

        /**
         * @return true when the host plays the next video itself
         */
        default boolean onPlayNext() {
            return false;
        }

        /**
         * @return true when the host handled the end of the list itself
         */
        default boolean onPlayComplete() {
            return false;
        }
    }
}
