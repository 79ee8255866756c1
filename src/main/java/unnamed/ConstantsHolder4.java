/*
 * Holds a shared StateValue built from 0, plus a factory returning a new StateValue from its
 * no-argument constructor.
 */
package unnamed;

public abstract class ConstantsHolder4 {
    public static final StateValue defaultValue = new StateValue(0);

    public static final StateValue newInstance() {
        return new StateValue();
    }
}
