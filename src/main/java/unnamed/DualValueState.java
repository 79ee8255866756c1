package unnamed;

/**
 * Holds two observable values and a dismissed flag.
 */
public final class DualValueState {
    /**
     * Starts false. Once it is true, isSettled returns false whatever the two values are.
     */
    public final ObservableValue isDismissed = LazyFactory2.create(Boolean.FALSE);
    public final ObservableValue first;
    public final ObservableValue second;

    public DualValueState(Object initialValue) {
        // Both values start from the same value, so a new instance is settled.
        this.first = LazyFactory2.create(initialValue);
        this.second = LazyFactory2.create(initialValue);
    }

    /** Settled when both values are equal and the state was not dismissed. */
    public final boolean isSettled() {
        return ObjectEquality.areEqual(first.getValue(), second.getValue()) && !(Boolean) isDismissed.getValue();
    }

    public final void setSecond(Boolean value) {
        second.setValue(value);
    }
}
