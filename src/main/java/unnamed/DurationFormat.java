/*
 * Formats a millisecond duration into a StringBuilder using compact day, hour, minute, second and
 * millisecond units, and holds a shared log timestamp format and scratch builder.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class DurationFormat {
    public static final SimpleDateFormat logTimeFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.ROOT);

    public static final StringBuilder scratchBuilder;

    static {
        new SimpleDateFormat("MM-dd HH:mm:ss", Locale.ROOT);
        scratchBuilder = new StringBuilder(33);
    }

    /**
     * Only nonzero units are written, largest first, with no separators: 90061001 gives
     * 1d1h1m1s1ms, 61000 gives 1m1s and -1500 gives -1s500ms, while zero gives 0s.
     */
    public static void appendDuration(long duration, StringBuilder sb) {
        if (duration == 0) {
            sb.append("0s");
            return;
        }
        sb.ensureCapacity(sb.length() + 27);
        boolean negativeMin = false;
        if (duration < 0) {
            sb.append("-");
            if (duration != Long.MIN_VALUE) {
                duration = -duration;
            } else {
                // Long.MIN_VALUE cannot be negated; the missing millisecond is added back after the days
                negativeMin = true;
                duration = 9223372036854775807L;
            }
        }
        if (duration >= 86400000L) {
            sb.append(duration / 86400000L);
            sb.append("d");
            duration %= 86400000L;
        }
        // The remainder is now under one day, so adding the millisecond back cannot overflow.
        if (negativeMin) {
            duration += 1;
        }
        if (duration >= 3600000L) {
            sb.append(duration / 3600000L);
            sb.append("h");
            duration %= 3600000L;
        }
        if (duration >= 60000L) {
            sb.append(duration / 60000L);
            sb.append("m");
            duration %= 60000L;
        }
        if (duration >= 1000L) {
            sb.append(duration / 1000L);
            sb.append("s");
            duration %= 1000L;
        }
        if (duration > 0) {
            sb.append(duration);
            sb.append("ms");
        }
    }
}
