/*
 * Holds a fixed, read-only list of PlayItems built from playable videos, plus a selected index
 * where -1 means nothing is selected. Lookups by index, by id and for the next item all read the
 * same list. Equality depends only on the list, not on the selection.
 */
package oblelio.android.cvplayer;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import player.PlayableVideo;

final class VideoPlaylist {

    private final List<PlayItem> videos;

    private volatile int currentIndex = -1;

    public VideoPlaylist(List<? extends PlayableVideo> playableVideos) {
        List<PlayItem> videos = new ArrayList<>();
        for (int index = 0; index < playableVideos.size(); index++) {
            PlayableVideo playableVideo = playableVideos.get(index);
            // Each item records its position and whether it is the last one; for three videos only
            // index 2 gets true.
            videos.add(new PlayItem(playableVideo, index, index == playableVideos.size() - 1));
        }
        this.videos = Collections.unmodifiableList(videos);
    }

    public int size() {
        return videos.size();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }


    @Nullable
    public PlayItem getNextVideo() {
        PlayItem nextVideo;
        // A next item exists only when something is selected and the selection is not the last
        // item, and that next item must also pass hasRoleType. With 3 items and index 1, item 2 is
        // returned only if it passes.
        if (currentIndex >= 0 && currentIndex < videos.size() - 1) {
            nextVideo = getVideo(currentIndex + 1);
            if (nextVideo.hasRoleType()) {
                return nextVideo;
            }
        }
        return null;
    }

    public PlayItem getVideo(int index) {
        return videos.get(index);
    }

    @Nullable
    public PlayItem findByVideoId(String videoId) {
        for (PlayItem video : videos) {
            // videoId must be non-null; the first matching item wins.
            if (videoId.equals(video.getVideoId())) {
                return video;
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VideoPlaylist that = (VideoPlaylist) o;
        return videos != null ? videos.equals(that.videos) : that.videos == null;
    }

    @Override
    public int hashCode() {
        return videos != null ? videos.hashCode() : 0;
    }

    @Nullable
    public PlayItem getCurrentVideo() {
        return currentIndex >= 0 ? videos.get(currentIndex) : null;
    }

    public boolean isLastVideo() {
        return currentIndex == videos.size() - 1;
    }

    /**
     * Not range-checked; getCurrentVideo expects either -1 or a valid index.
     */
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

}
