// Stand-in for Realm Java's CollectionChange: a collection together with what changed in it.
package io.realm.rx;

import io.realm.OrderedCollectionChangeSet;

public class CollectionChange<E> {
    private final E collection;
    private final OrderedCollectionChangeSet changeset;

    /** A null changeset marks the first, complete result. */
    public CollectionChange(E collection, OrderedCollectionChangeSet changeset) {
        this.collection = collection;
        this.changeset = changeset;
    }

    public E getCollection() {
        return collection;
    }

    public OrderedCollectionChangeSet getChangeset() {
        return changeset;
    }
}
