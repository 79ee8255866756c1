/*
 * Tracks one ValueHolder slot per AggregateBase input, fills slots by index through setValueAt,
 * and in snapshotValues publishes an unmodifiable list of the raw values via setResult. After
 * clearValues nulls both inputs and values, setValueAt and snapshotValues do nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ValueListState extends AggregateBase {
    public List<ValueHolder> values;

    public ValueListState(ImmutableList3 values, boolean copyValues) {
        super(values, copyValues, true);
        List<ValueHolder> list;
        if (values.isEmpty()) {
            list = Collections.emptyList();
        } else {
            int size = values.size();
            ArgumentChecks.checkNonNegative(size, "initialArraySize");
            list = new ArrayList<>(size);
        }

        // One empty slot per input; filled in as results arrive.
        for (int i = 0; i < values.size(); i++) {
            // setValueAt uses set, which needs an existing element, so these nulls make indexes 0
            // to size-1 valid.
            list.add(null);
        }

        this.values = list;
        this.init();
    }

    @Override
    public final void clearValues(int reason) {
        inputs = null;
        values = null;
    }

    @Override
    public final void setValueAt(int index, Object value) {
        List<ValueHolder> values = this.values;
        if (values != null) {
            values.set(index, new ValueHolder(value));
        }
    }

    @Override
    public final void snapshotValues() {
        List<ValueHolder> values = this.values;
        if (values != null) {
            int size = values.size();
            ArgumentChecks.checkNonNegative(size, "initialArraySize");
            List<Object> snapshotValues = new ArrayList<Object>(size);

            for (ValueHolder next : values) {
                // Unset slots stay null, so 3 inputs with only index 1 set give [null, v, null].
                snapshotValues.add(next != null ? next.value : null);
            }

            setResult(Collections.unmodifiableList(snapshotValues));
        }
    }
}
