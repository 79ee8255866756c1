// Stand-in for Realm Java's RealmCollection.
package io.realm;

import java.util.Collection;
import java.util.Date;

public interface RealmCollection<E> extends Collection<E> {
    RealmQuery<E> where();

    Number min(String field);

    Number max(String field);

    Number sum(String field);

    double average(String field);

    Date minDate(String field);

    Date maxDate(String field);

    boolean deleteAllFromRealm();

    boolean isLoaded();

    boolean load();

    boolean isValid();

    boolean isManaged();
}
