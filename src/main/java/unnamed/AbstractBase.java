/*
 * Abstract BaseRecord subtype marked with Marker; its constructor always passes null to super.
 */
package unnamed;

public abstract class AbstractBase extends BaseRecord implements Marker {
    public static final int DEFAULT = 0;

    protected AbstractBase() {
        super(null);
    }
}
