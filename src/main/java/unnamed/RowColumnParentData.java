/*
 * Holds a child's weight, fill flag and cross-axis alignment, with value equality. The defaults
 * are weight 0, fill true and no alignment.
 */
package unnamed;

public final class RowColumnParentData {
    public float weight = 0.0f;
    public boolean fill = true;
    public CrossAxisAlignment crossAxisAlignment = null;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof RowColumnParentData)) {
                return false;
            }
            RowColumnParentData rowColumnParentData = (RowColumnParentData) obj;
            // Float.compare treats NaN weights as equal and 0.0 and -0.0 as different. Alignments
            // are compared through ObjectEquality.
            if (Float.compare(this.weight, rowColumnParentData.weight) != 0 || this.fill != rowColumnParentData.fill || !ObjectEquality.areEqual(this.crossAxisAlignment, rowColumnParentData.crossAxisAlignment)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Weight, fill and the alignment's value are combined with multipliers of 31. A null
        // alignment contributes 0.
        int g = StringUtils2.hashBoolean(Float.hashCode(this.weight) * 31, 31, this.fill);
        CrossAxisAlignment crossAxisAlignment = this.crossAxisAlignment;
        return (g + (crossAxisAlignment == null ? 0 : crossAxisAlignment.value.hashCode())) * 31;
    }

    @Override
    public final String toString() {
        // flowLayoutData is always printed as null.
        return "RowColumnParentData(weight=" + this.weight + ", fill=" + this.fill + ", crossAxisAlignment=" + this.crossAxisAlignment + ", flowLayoutData=null)";
    }
}
