/*
 * Mutable value holder that pairs a long time with a float data point, with value-based equality,
 * hashing and a readable string form.
 */
package unnamed;

public final class DataPointAtTime {
    public long time;
    public float dataPoint;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DataPointAtTime)) {
            return false;
        } else {
            DataPointAtTime point = (DataPointAtTime)other;
            if (this.time != point.time) {
                return false;
            } else {
                // Float.compare, unlike ==, treats two NaN values as equal and 0.0f and -0.0f as
                // different. This matches Float.hashCode, so equal points hash alike.
                return Float.compare(this.dataPoint, point.dataPoint) != 0 ? false : true;
            }
        }
    }

    public final int hashCode() {
        // Example: time 2 and dataPoint 0f hash to 0 + 2 * 31 = 62. Changing either field changes
        // the hash.
        return Float.hashCode(this.dataPoint) + Long.hashCode(this.time) * 31;
    }

    public final String toString() {
        return new StringBuilder("DataPointAtTime(time=").append(time).append(", dataPoint=").append(dataPoint).append(')').toString();
    }
}
