/*
 * Immutable holder of a key function, a type function and an extras lambda; key and type are
 * exposed through the Keyed getters, while extras is reachable only through its public field.
 */
package unnamed;

public final class TypedKey implements Keyed {
    public final ComposableLambda2 extras;
    public final Function1 key;
    public final Function1 type;

    public TypedKey(Function1 key, Function1 type, ComposableLambda2 extras) {
        this.key = key;
        this.type = type;
        this.extras = extras;
    }

    @Override
    public Function1 getKey() {
        return key;
    }

    @Override
    public Function1 getType() {
        return type;
    }
}
