/*
 * Adapts a KeyedRegistry to the Store interface by passing each Store call straight to one
 * registry method and returning that method's result. The class keeps no state of its own beyond
 * the two final references that its constructor sets.
 */
package unnamed;

import java.util.Map;

public final class ForwardingStore implements Store {

    public final KeyedRegistry store;

    public final Policy policy;


    public ForwardingStore(KeyedRegistry store, Policy policy) {

        this.store = store;
        this.policy = policy;

        return;
    }


    @Override
    public Registration resolve(String key, ActionFunction factory) {

        return(this.store.register(key, factory));
    }
    @Override
    public boolean contains(Object key) {

        return(this.store.validate(key));
    }
    @Override
    public Map asMap() {

        return(this.store.getValues());
    }
    @Override
    public Object get(String key) {

        return(this.store.getFirst(key));
    }
}
