/*
 * Wraps a fixed array of ad1 points and an attached data object behind yx7, answering index, size,
 * closed-ring and text queries straight from the array it was given.
 */
package unnamed;

public class CoordinateArray implements yx7 {
    public final ad1[] coordinates;
    public final Object data;

    public CoordinateArray(ad1[] coordinates, Object data) {
        this.coordinates = coordinates;
        this.data = data;
    }

    @Override
    public final ad1 a(int i) {
        return this.coordinates[i];
    }

    @Override
    public final ad1[] getCoordinates() {
        return this.coordinates;
    }

    @Override
    public final Object getData() {
        return this.data;
    }

    @Override
    public final boolean isClosed() {
        ad1[] coordinateArr = this.coordinates;
        // Closed means the first and last points are equal, so a one-point array is always closed
        // and an empty array throws on index 0.
        return coordinateArr[0].equals(coordinateArr[coordinateArr.length - 1]);
    }

    @Override
    public final int size() {
        return this.coordinates.length;
    }

    @Override
    public final String toString() {
        return CacheSizeConfig.toText(new SegmentList(this.coordinates));
    }
}
