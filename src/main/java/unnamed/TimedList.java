/*
 * Pairs a list of values, stored through ImmutableList3.copyOf, with a start time and an end time.
 */
package unnamed;

import java.util.List;

public final class TimedList {

    public final ImmutableList3 values;

    public final long startTime;
    public final long endTime;

    public TimedList(List values, long startTime, long endTime) {
        this.values = ImmutableList3.copyOf(values);
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
