/*
 * Wraps a UnaryFunction as a Delegate: getValue runs the function on the given LocalAccessScope on
 * every call and keeps no result, while equals, hashCode and toString all defer to the wrapped
 * function.
 */
package unnamed;

public final class ComputedValueHolder implements Delegate {
    public final UnaryFunction computeFunction;

    public ComputedValueHolder(UnaryFunction unaryFunction) {
        this.computeFunction = unaryFunction;
    }

    /**
     * Two holders are equal exactly when their functions are equal, so separate holders built from
     * one function match.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ComputedValueHolder) {
            return this.computeFunction.equals(((ComputedValueHolder) obj).computeFunction);
        }
        return false;
    }

    public final int hashCode() {
        return this.computeFunction.hashCode();
    }

    public final String toString() {
        return "ComputedValueHolder(compute=" + this.computeFunction + ")";
    }

    @Override // unnamed.Delegate
    public final Object getValue(LocalAccessScope localAccessScope) {
        return this.computeFunction.invoke(localAccessScope);
    }
}
