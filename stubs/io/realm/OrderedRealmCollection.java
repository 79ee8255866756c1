// Stand-in for Realm Java's OrderedRealmCollection.
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E>, RealmCollection<E> {
    E first();

    E first(E defaultValue);

    E last();

    E last(E defaultValue);

    boolean deleteFirstFromRealm();

    boolean deleteLastFromRealm();

    void deleteFromRealm(int location);
}
