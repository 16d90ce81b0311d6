// Stand-in for media3's Timeline (androidx.media3.common.Timeline), which no registry here serves:
// the media items a player holds, in order.
package androidx.media3.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Timeline {
    public static final Timeline EMPTY = new Timeline(Collections.emptyList());

    private final List<MediaItem> items;

    public Timeline(List<MediaItem> items) {
        this.items = Collections.unmodifiableList(new ArrayList<>(items));
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public int getWindowCount() {
        return items.size();
    }

    public MediaItem getMediaItem(int windowIndex) {
        return items.get(windowIndex);
    }
}
