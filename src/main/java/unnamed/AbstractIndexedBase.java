/*
 * Abstract base that passes 0 to its parent constructor and exposes DEFAULT_VALUE as 0.
 */
package unnamed;

public abstract class AbstractIndexedBase extends AbstractProtoBase implements ProtoInterface {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    protected AbstractIndexedBase() {
        super(0);
    }
}
