/*
 * Immutable latitude and longitude pair with value equality. equals uses Double.compare, so NaN
 * equals NaN and 0.0 differs from -0.0, which matches Double.hashCode. The hash is 31 times the
 * latitude hash plus the longitude hash.
 */
package unnamed;

public final class RecordedPoint {
    public final double lat;
    public final double lng;

    public RecordedPoint(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder = builder.append("RecordedPoint(lat=").append(this.lat).append(", lng=");
        builder = builder.append(this.lng).append(')');
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        int result = Double.hashCode(this.lat) * 31;
        return Double.hashCode(this.lng) + result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecordedPoint)) {
            return false;
        }
        RecordedPoint point = (RecordedPoint) other;
        // Latitude is compared first; a mismatch there returns false without checking longitude.
        if (Double.compare(this.lat, point.lat) != 0) {
            return false;
        }
        return Double.compare(this.lng, point.lng) == 0;
    }
}
