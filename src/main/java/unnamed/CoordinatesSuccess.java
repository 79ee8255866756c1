/*
 * Success case of CoordinatesResult holding a list of coordinates, compared by value. Two
 * instances are equal when their lists are equal, and the hash code and string form also come from
 * the list.
 */
package unnamed;

import java.util.List;

public final class CoordinatesSuccess extends CoordinatesResult {
    public final List coordinates;

    public CoordinatesSuccess(List list) {
        this.coordinates = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof CoordinatesSuccess) && this.coordinates.equals(((CoordinatesSuccess) obj).coordinates);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.coordinates.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(coordinates=" + this.coordinates + ")";
    }
}
