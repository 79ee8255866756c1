// Stand-in for Realm Java's FlowFactory: says whether flows hand out frozen results.
package io.realm.coroutines;

public interface FlowFactory {
    boolean returnsFrozen();
}
