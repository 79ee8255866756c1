/*
 * Holds one ScopeRef in a final public field set by the constructor.
 */
package unnamed;

public final class DataHolder {
    public final ScopeRef value;

    public DataHolder(ScopeRef scopeRef) {
        this.value = scopeRef;
    }
}
