/*
 * Abstract base that passes zero to its parent constructor and exposes a DEFAULT_FLAGS constant of
 * zero.
 */
package unnamed;

public abstract class BaseZeroPlaceholder extends AbstractProtoBase
        implements MarkerInterface {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected BaseZeroPlaceholder() {
        super(0);
    }
}
