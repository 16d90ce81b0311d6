package oblelio.android.cvplayer;

/**
 * What a player view's controls act on: the player's commands and its host's listener.
 */
public final class VideoInfo {
    final PlayerCommander commander;
    final IPlayerView.PlayerStateListener stateListener;
    final VideoPlaylist playlist;

    VideoInfo(PlayerCommander commander, IPlayerView.PlayerStateListener stateListener, VideoPlaylist playlist) {
        this.commander = commander;
        this.stateListener = stateListener;
        this.playlist = playlist;
    }
}
