/*
 * Writes float values by key into the target's FloatPropertyTable, creating the table on first
 * use. The table keeps its keys, values and state bytes in parallel arrays, with size as the fill
 * count. Density and font scale are read straight from the target.
 */
package unnamed;

import java.util.Arrays;

public final class FloatPropertyState implements DensityProvider {

    public boolean hasChanged;
    public final PropertyOwner target;
    public long minValue;
    public long maxValue;

    public FloatPropertyState(PropertyOwner state) {
        this.target = state;
        this.minValue = 9223372034707292159L;
        this.maxValue = 0L;
    }

    @Override
    public final float getDensity() {
        return this.target.getDensity();
    }

    /**
     * A new key is appended with state 3. A changed value is overwritten and gets state 1. An
     * equal value turns state 2 into 0 and leaves any other state alone.
     */
    public final void setFloatValue(PropertyKey id, float value) {
        PropertyOwner target = this.target;
        FloatPropertyTable store = target.propertyTable;
        if (store == null) {
            store = new FloatPropertyTable();
            target.propertyTable = store;
        }
        // A negative index means the key is not stored yet, and the key is appended at position
        // size.
        int index = ArrayUtils.indexOf(id, (PropertyKey[]) store.keys);
        if (index < 0) {
            int insertIndex = store.size;
            PropertyKey[] ids = (PropertyKey[]) store.keys;
            // When full, all three arrays double together so one index still addresses a key, its
            // value and its state; for example, capacity 4 with size 4 grows to 8.
            if (insertIndex == ids.length) {
                int newLength = insertIndex * 2;
                store.keys = (PropertyKey[]) Arrays.copyOf(ids, newLength);
                store.values = Arrays.copyOf((float[]) store.values, newLength);
                store.states = Arrays.copyOf((byte[]) store.states, newLength);
            }
            ((PropertyKey[]) store.keys)[insertIndex] = id;
            ((byte[]) store.states)[insertIndex] = 3;
            ((float[]) store.values)[insertIndex] = value;
            store.size++;
            return;
        }
        float[] values = (float[]) store.values;
        // Rewriting the same value changes no value. Only a pending state 2 is cleared to 0.
        if (values[index] == value) {
            byte[] status = (byte[]) store.states;
            if (status[index] == 2) {
                status[index] = 0;
            }
            return;
        }
        // A different value replaces the old one and sets state 1.
        values[index] = value;
        ((byte[]) store.states)[index] = 1;
    }

    @Override
    public final float getFontScale() {
        return this.target.getFontScale();
    }
}
