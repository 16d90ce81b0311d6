// Stand-in for media3's PlaybackParameters (androidx.media3.common.PlaybackParameters), which no
// registry here serves: the playback speed.
package androidx.media3.common;

public final class PlaybackParameters {
    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1f);

    public final float speed;

    public PlaybackParameters(float speed) {
        if (!(speed > 0)) {
            throw new IllegalArgumentException("speed must be positive: " + speed);
        }
        this.speed = speed;
    }

    @Override
    public String toString() {
        return "PlaybackParameters{speed=" + speed + "}";
    }
}
