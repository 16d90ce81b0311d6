package oblelio.android.cvplayer;

/**
 * Gives the media controller the view it renders into.
 */
interface VideoOutputHost {
    IPlayerView getPlayerView();
}
