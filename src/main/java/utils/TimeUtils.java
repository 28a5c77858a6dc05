package utils;

/**
 * The clock the bid screens compare market times (time_srt, in seconds, times 1000) against.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    /** The current time in epoch milliseconds. */
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
