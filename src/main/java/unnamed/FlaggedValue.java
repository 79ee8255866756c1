/*
 * Holds an object and a boolean, fixed at construction, which getValue and isEnabled return
 * unchanged for Typeface2.
 */
package unnamed;

public final class FlaggedValue implements Typeface2 {
    public FlaggedValue(Object obj, boolean z) {
        this.value = obj;
        this.flag = z;
    }

    @Override
    public final boolean isEnabled() {
        return flag;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    public final Object value;
    public final boolean flag;
}
