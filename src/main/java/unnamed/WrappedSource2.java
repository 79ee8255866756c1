/*
 * A builder that adds nothing to MessageBuilderBase and passes the given message straight to its
 * constructor.
 */
package unnamed;

public final class WrappedSource2 extends MessageBuilderBase {
    public WrappedSource2(GeneratedMessageBase2 gestureDetector) {
        super(gestureDetector);
    }
}
