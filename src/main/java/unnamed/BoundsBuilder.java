/*
 * Grows a latitude/longitude box point by point and clips segments against its edges. include
 * widens the box for each point, and the longitude span may wrap across the antimeridian. build
 * turns the box into a LatLngBounds once at least one point has been added. intersectWithEdge and
 * isOutside share one edge numbering: 0 is the bottom (minLat), 1 the right (maxLng), 2 the top
 * (maxLat) and any other value the left (minLng).
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class BoundsBuilder {
    public double minLat;
    public double maxLat;
    public double minLng;
    public double maxLng;

    /**
     * The infinite latitude sentinels let the first include set both ends through min and max. A
     * NaN longitude marks that no point has been added yet.
     */
    public BoundsBuilder() {
        minLat = Double.POSITIVE_INFINITY;
        maxLat = Double.NEGATIVE_INFINITY;
        minLng = Double.NaN;
        maxLng = Double.NaN;
    }

    public LatLngBounds build() {
        Checks.checkState("no included points", !Double.isNaN(this.minLng));
        return new LatLngBounds(new LatLng(this.minLat, this.minLng), new LatLng(this.maxLat, this.maxLng));
    }

    public void include(LatLng latLng) {
        Checks.checkNotNull(latLng, "point must not be null");
        double currentMinLat = this.minLat;
        double latitude = latLng.latitude;
        this.minLat = Math.min(currentMinLat, latitude);
        this.maxLat = Math.max(this.maxLat, latitude);
        double longitude = latLng.longitude;
        if (Double.isNaN(this.minLng)) {
            this.minLng = longitude;
            this.maxLng = longitude;
            return;
        }
        double west = this.minLng;
        double east = this.maxLng;
        // The span may wrap around the antimeridian (west > east).
        boolean contained = west <= east
                ? west <= longitude && longitude <= east
                : west <= longitude || longitude <= east;
        if (!contained) {
            // Widen the span toward whichever side is closer.
            if ((west - longitude + 360.0) % 360.0 < (longitude - east + 360.0) % 360.0) {
                this.minLng = longitude;
                return;
            }
            this.maxLng = longitude;
        }
    }

    public Coordinate intersectWithEdge(Coordinate from, Coordinate to, int edge) {
        // The ratio is the longitude change per unit of latitude for edges 0 and 2, and the
        // latitude change per unit of longitude for the side edges. The segment is expected to
        // cross the chosen edge. Each result Coordinate is built with longitude first.
        if (edge == 0) {
            double bottom = this.minLat;
            return new Coordinate(MathHelper.interpolate(bottom, from.lat, (to.lng - from.lng) / (to.lat - from.lat), from.lng), bottom);
        } else if (edge == 1) {
            double right = this.maxLng;
            return new Coordinate(right, MathHelper.interpolate(right, from.lng, (to.lat - from.lat) / (to.lng - from.lng), from.lat));
        } else if (edge != 2) {
            double left = this.minLng;
            return new Coordinate(left, MathHelper.interpolate(left, from.lng, (to.lat - from.lat) / (to.lng - from.lng), from.lat));
        } else {
            double top = this.maxLat;
            return new Coordinate(MathHelper.interpolate(top, from.lat, (to.lng - from.lng) / (to.lat - from.lat), from.lng), top);
        }
    }

    /**
     * Returns true when the coordinate lies strictly on the inner side of edge i. For example,
     * with minLat 10, edge 0 gives true for latitude 12 and false for exactly 10.
     */
    public boolean isOutside(int i, Coordinate coordinate) {
        if (i == 0) {
            return coordinate.lat > this.minLat;
        }
        if (i != 1) {
            return i != 2 ? coordinate.lng > this.minLng : coordinate.lat < this.maxLat;
        }
        return coordinate.lng < this.maxLng;
    }

    /**
     * Leaves every bound at Java's default of 0.0 instead of the sentinels, so build accepts it
     * without any include call.
     */
    public BoundsBuilder(int ignored) {
    }
}
