package time;

/** The wall clock that records and statistics are stamped with. */
public final class Clock {
    private Clock() {}

    public static long now() {
        return System.currentTimeMillis();
    }

    public static long currentTimeMillis() {
        return now();
    }
}
