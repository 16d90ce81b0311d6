package oblelio.android.cvplayer;

/**
 * The video the player view now shows.
 */
public final class VideoItem {
    final PlayItem playItem;

    VideoItem(PlayItem playItem) {
        this.playItem = playItem;
    }

    public String getTitle() {
        return playItem.getTitle();
    }
}
