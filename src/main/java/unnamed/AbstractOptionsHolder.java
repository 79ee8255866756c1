/*
 * Abstract state base that adds one public, mutable Options field for subclasses.
 */
package unnamed;

public abstract class AbstractOptionsHolder extends AbstractStateBase {
    public Options options;
}
