/*
 * Value wrapper around one EditablePolygon, with equality, hash code and text all taken from that
 * single field.
 */
package unnamed;

public final class FieldSplitGrid extends GridBase {
    public final EditablePolygon measure;

    public FieldSplitGrid(EditablePolygon measure) {
        super();
        // Fails fast with NullPointerException, so hashCode and toString never meet a null field.
        measure.getClass();
        this.measure = measure;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldSplitGrid)) {
            return false;
        }
        FieldSplitGrid fieldSplitGrid = (FieldSplitGrid) obj;
        if (!ObjectEquality.areEqual(this.measure, fieldSplitGrid.measure)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, since both depend on measure alone.
        return this.measure.hashCode();
    }

    @Override
    public final String toString() {
        return "FieldSplitGrid(measure=" + this.measure + ")";
    }
}
