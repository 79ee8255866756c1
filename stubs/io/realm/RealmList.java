// Stand-in for Realm Java's RealmList: a model's list field, held as a plain list in the store.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
        super();
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }

    /**
     * Judged by its elements here, so an empty list is never managed, where Realm asks whether the
     * list itself belongs to a managed object.
     */
    public boolean isManaged() {
        for (E e : this) {
            if (RealmStore.ownerOf(e) != null) return true;
        }
        return false;
    }

    public boolean isValid() {
        return true;
    }

    public E first() {
        if (isEmpty()) throw new IndexOutOfBoundsException("The list is empty.");
        return get(0);
    }

    public E last() {
        if (isEmpty()) throw new IndexOutOfBoundsException("The list is empty.");
        return get(size() - 1);
    }

    public boolean deleteAllFromRealm() {
        if (isEmpty()) return false;
        for (E e : new ArrayList<>(this)) {
            RealmStore store = RealmStore.ownerOf(e);
            if (store != null) {
                RealmObject.requireTransaction(store);
                store.remove(e);
            }
        }
        clear();
        return true;
    }
}
