/*
 * Owns one SharedState, created in the constructor and exposed through a final field.
 */
package unnamed;

public final class SharedStateHolder {

    public final SharedState state;

    public SharedStateHolder() {
        this.state = new SharedState();
    }
}
