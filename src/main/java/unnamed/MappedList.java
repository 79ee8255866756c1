/*
 * Presents the entries of a base index through a cell table: positions are resolved by the base,
 * and cells are read from the table's cells array. Size, last index, index and row lookups all
 * delegate to the base, and equality needs both the base and the table to match.
 */
package unnamed;

public final class MappedList implements Indexable {
    public final Indexable base;
    public final Table table;

    public MappedList(Indexable base, Table table) {
        this.base = base;
        this.table = table;
    }

    @Override
    public final int size() {
        return base.size();
    }

    /**
     * Checks if this MappedList's base equals another object's base,
     * regardless of the table.
     */
    public final boolean baseEquals(Object object) {
        // Returns true when the other object is a MappedList with an equal base, without looking
        // at the tables.
        if (this == object) {
            return true;
        }
        if (!(object instanceof MappedList)) {
            return false;
        }
        return base.equals(((MappedList) object).base);
    }

    @Override
    public final int lastIndex() {
        return base.lastIndex();
    }

    @Override
    public final boolean equals(Object object) {
        // Equality requires equal bases through baseEquals and then equal tables; the second
        // instanceof check repeats the one done inside baseEquals.
        if (!baseEquals(object)) {
            return false;
        }
        if (!(object instanceof MappedList)) {
            return false;
        }
        MappedList other = (MappedList) object;
        return table.equals(other.table);
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as 31 × base + table; for example, base 2 and table 5 give 67.
        int baseHash = base.hashCode() * 31;
        return table.hashCode() + baseHash;
    }

    @Override
    public final Cell get(int i) {
        // The position is mapped through the base before reading the cell, so the array index is
        // base.indexOf(i) rather than i itself.
        int baseIndex = base.indexOf(i);
        return table.cells[baseIndex];
    }

    @Override
    public final int indexOf(int i) {
        return base.indexOf(i);
    }

    @Override
    public final int rowOf(int i) {
        return base.rowOf(i);
    }

    @Override
    public final Table getTable() {
        return table;
    }

    @Override
    public final Cell getLast() {
        // Unlike get, the base's last index is used directly as the array index, without going
        // through indexOf.
        int lastIdx = base.lastIndex();
        return table.cells[lastIdx];
    }
}
