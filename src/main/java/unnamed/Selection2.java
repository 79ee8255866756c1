/*
 * Immutable value holding a selection's start and end anchors and whether its handles are crossed,
 * with value equality, a matching hash code and a mask-driven copy helper.
 */
package unnamed;

public final class Selection2 {
    public final SelectionAnchor start;
    public final SelectionAnchor end;
    public final boolean handlesCrossed;

    public Selection2(SelectionAnchor a, SelectionAnchor b, boolean c) {
        this.start = a;
        this.end = b;
        this.handlesCrossed = c;
    }

    // Bit 0 of mask keeps the current start, bit 1 keeps the current end
    public static Selection2 copyWithDefaults(Selection2 selection, SelectionAnchor start, SelectionAnchor end, boolean handlesCrossed, int mask) {
        SelectionAnchor newStart = (mask & 1) != 0 ? selection.start : start;
        SelectionAnchor newEnd = (mask & 2) != 0 ? selection.end : end;
        return new Selection2(newStart, newEnd, handlesCrossed);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Selection2)) return false;
        Selection2 selection = (Selection2) o;
        // Anchors are compared with ObjectEquality.areEqual.
        if (!ObjectEquality.areEqual(this.start, selection.start)) return false;
        if (!ObjectEquality.areEqual(this.end, selection.end)) return false;
        return this.handlesCrossed == selection.handlesCrossed;
    }

    @Override
    public final int hashCode() {
        // Combines start, end and the flag with multiplier 31 so selections that are equal hash
        // alike.
        return Boolean.hashCode(this.handlesCrossed) + ((this.end.hashCode() + (this.start.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Produces text such as Selection(start=…, end=…, handlesCrossed= followed by the flag and
        // the closing parenthesis appended by ParserUtils.
        StringBuilder sb = new StringBuilder("Selection(start=");
        sb.append(this.start);
        sb.append(", end=");
        sb.append(this.end);
        sb.append(", handlesCrossed=");
        return ParserUtils.appendBoolAndChar(sb, this.handlesCrossed, ')');
    }
}
