// Stand-in for media3's constants (androidx.media3.common.C), which no registry here serves: the
// "unknown" values the stand-in player and data sources use.
package androidx.media3.common;

public final class C {
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    public static final int LENGTH_UNSET = -1;
    public static final int RESULT_END_OF_INPUT = -1;

    private C() {
    }
}
