/*
 * Supplies a current value through get and exposes its ValueProvider.
 */
package unnamed;

public interface ValueSource extends SourceBase, ActionFunction {
    Object get();

    ValueProvider getProvider();
}
