// Stand-in for media3's AnalyticsListener (androidx.media3.exoplayer.analytics.AnalyticsListener),
// which no registry here serves: the video events the code listens for. Nothing is decoded here, so
// the stand-in player keeps these listeners but has no frame or size to report.
package androidx.media3.exoplayer.analytics;

public interface AnalyticsListener {
    final class EventTime {
        public final long realtimeMs;

        public EventTime(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }

    default void onVideoSizeChanged(EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }

    default void onRenderedFirstFrame(EventTime eventTime, Object output, long renderTimeMs) {
    }
}
