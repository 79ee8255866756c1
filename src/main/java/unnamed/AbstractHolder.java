/*
 * Abstract BaseRecord subclass that always passes null upward; DEFAULT is fixed at 0.
 */
package unnamed;

public abstract class AbstractHolder extends BaseRecord implements HolderContract {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
    }

    protected AbstractHolder() {
        super(null);
    }
}
