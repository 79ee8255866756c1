/*
 * One-element list over a two-slot array: valueFirst decides whether get reads elements[1] or
 * elements[0], and a null there makes get throw.
 */
package unnamed;

import java.util.Objects;

public final class SingleEntryList extends y7c {

    public final transient Object[] elements;
    public final transient boolean valueFirst;

    public SingleEntryList(final int valueOffset, final Object[] elements) {
        super((byte) 3);
        this.elements = elements;
        this.valueFirst = (valueOffset != 0);
    }

    @Override
    public final Object get(final int index) {
        b1h.d(index, 1);
        // The slot is index + index plus one when valueFirst is set, so index 0 reads elements[1].
        return Objects.requireNonNull(this.elements[(index + index) + (this.valueFirst ? 1 : 0)]);
    }

    @Override
    public final int size() {
        return 1;
    }
}
