/*
 * Abstract ValueProvider that leaves getSnapshot for subclasses, which must supply a
 * ValueSnapshot.
 */
package unnamed;

public abstract class ValueProviderBase implements ValueProvider {

    public abstract ValueSnapshot getSnapshot();
}
