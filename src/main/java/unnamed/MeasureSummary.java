/*
 * Immutable value that holds four results, with value-based equality, hashing and a readable
 * string form.
 */
package unnamed;

public final class MeasureSummary {
    public final AuthState area;
    public final AuthState perimeter;
    public final AuthState areaValue;
    public final MessageResult perimeterValue;

    public MeasureSummary(
            AuthState area,
            AuthState perimeter,
            AuthState areaValue,
            MessageResult perimeterValue) {
        this.area = area;
        this.perimeter = perimeter;
        this.areaValue = areaValue;
        this.perimeterValue = perimeterValue;
    }

    @Override
    public final String toString() {
        return "MeasureSummary(area=" + area
                + ", perimeter=" + perimeter
                + ", areaValue=" + areaValue
                + ", perimeterValue=" + perimeterValue + ")";
    }

    /**
     * Folds the four hashes together with multiplier 31 in field order, so equal summaries hash
     * alike. Every field must be non-null here, because each one is dereferenced.
     */
    @Override
    public final int hashCode() {
        int result = area.hashCode() * 31;
        result = (perimeter.hashCode() + result) * 31;
        result = (areaValue.hashCode() + result) * 31;
        return perimeterValue.hashCode() + result;
    }

    /**
     * Equal only to another MeasureSummary whose four fields are equal pair by pair.
     * perimeterValue is compared with its own equals, so it must be non-null on this side.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MeasureSummary)) {
            return false;
        }
        MeasureSummary total = (MeasureSummary) other;
        if (!ObjectEquality.areEqual(this.area, total.area)) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.perimeter, total.perimeter)) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.areaValue, total.areaValue)) {
            return false;
        }
        if (!this.perimeterValue.equals(total.perimeterValue)) {
            return false;
        }
        return true;
    }
}
