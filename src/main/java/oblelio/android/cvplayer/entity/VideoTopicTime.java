/*
 * Holds a list of timed video segments, each linking a topic id, a start second, a duration and
 * display flags to a topic entity. Segments compare by topic id and index, and their hash mixes
 * the same two fields.
 */
package oblelio.android.cvplayer.entity;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;

import java.util.List;

@Keep
public class VideoTopicTime {
    public List<Segment> list;

    public static class Segment {
        public String title;
        public String timeText;
        public String content;
        public String topicId;
        public int startSecond;
        public String imageUrl;
        public int duration;
        public int index;
        public VideoTopicEntity topic;
        public boolean visible;
        public boolean enabled;
        public boolean selected;
        public int count;

        /**
         * Only the flags passed here are set, so visible and enabled start false and count starts
         * at 0.
         */
        public Segment(String title, String timeText, String content, String topicId, int startSecond, String imageUrl, int duration, int index, boolean selected, VideoTopicEntity topic) {
            this.title = title;
            this.timeText = timeText;
            this.content = content;
            this.topicId = topicId;
            this.startSecond = startSecond;
            this.imageUrl = imageUrl;
            this.duration = duration;
            this.index = index;
            this.topic = topic;
            this.selected = selected;
        }

        // An index of 0 on this segment matches any index of the same topic.
        @Override
        public boolean equals(@NonNull Object obj) {
            return topicId.equals(((Segment) obj).topicId) && (index == 0 || ((Segment) obj).index == index);
        }

        @Override
        public int hashCode() {
            // Starts at 17 and folds in topicId's hash (0 when null), then index, multiplying by
            // 31 before each step. For example, a null topicId with index 2 gives (17*31+0)*31+2 =
            // 16339.
            int result = 17;
            result = 31 * result + (topicId == null ? 0 : topicId.hashCode());
            result = 31 * result + index;
            return result;
        }
    }

}
