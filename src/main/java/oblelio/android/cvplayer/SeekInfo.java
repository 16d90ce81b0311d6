/*
 * One process-wide mutable holder for a seek target and a duration, shown by toString through
 * formatMillis. Its public fields have no locking, so each reader sees whatever value was last
 * written.
 */
package oblelio.android.cvplayer;

import appcontext.AppContextHolder;

class SeekInfo {
    private static final SeekInfo INSTANCE = new SeekInfo();
    public long seekingPosition;
    public long duration;

    private SeekInfo() {
    }

    public static SeekInfo getInstance() {
        return INSTANCE;
    }

    @Override
    public String toString() {
        return "SeekInfo{" +
                "seekingPosition=" + AppContextHolder.formatMillis(seekingPosition) +
                ", duration=" + AppContextHolder.formatMillis(duration) +
                '}';
    }
}
