// Stand-in for Realm Java's RealmFlowFactory.
package io.realm.coroutines;

public class RealmFlowFactory implements FlowFactory {
    private final boolean returnFrozenObjects;

    public RealmFlowFactory(boolean returnFrozenObjects) {
        this.returnFrozenObjects = returnFrozenObjects;
    }

    @Override
    public boolean returnsFrozen() {
        return returnFrozenObjects;
    }
}
