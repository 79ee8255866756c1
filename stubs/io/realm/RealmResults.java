// Stand-in for Realm Java's RealmResults: the live result of a query over the in-process store.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Live: the query runs again whenever the store changed since it last ran. Iterators walk a
 * snapshot, so deleting while iterating is safe. A frozen result keeps the rows it was made with.
 */
public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    final BaseRealm realm;
    private final RealmQuery<E> query;
    private List<Object> rows;
    private long seenVersion = -1;
    private final boolean frozen;

    RealmResults(BaseRealm realm, RealmQuery<E> query) {
        this.realm = realm;
        this.query = query;
        this.frozen = false;
    }

    private RealmResults(BaseRealm realm, RealmQuery<E> query, List<Object> rows) {
        this.realm = realm;
        this.query = query;
        this.rows = rows;
        this.frozen = true;
    }

    synchronized List<Object> rawRows() {
        if (!frozen && (rows == null || seenVersion != realm.store.version)) {
            seenVersion = realm.store.version;
            rows = query.run();
        }
        return rows;
    }

    @Override
    public E get(int index) {
        return query.wrap(rawRows().get(index));
    }

    @Override
    public int size() {
        return rawRows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return listIterator(0);
    }

    @Override
    public ListIterator<E> listIterator(int index) {
        List<E> snapshot = new ArrayList<>();
        for (Object o : rawRows()) snapshot.add(query.wrap(o));
        return java.util.Collections.unmodifiableList(snapshot).listIterator(index);
    }

    public E first() {
        if (isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return get(0);
    }

    public E first(E defaultValue) {
        return isEmpty() ? defaultValue : get(0);
    }

    public E last() {
        if (isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return get(size() - 1);
    }

    public E last(E defaultValue) {
        return isEmpty() ? defaultValue : get(size() - 1);
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, null, null, this);
    }

    public RealmResults<E> sort(String field) {
        return where().sort(field).findAll();
    }

    public RealmResults<E> sort(String field, Sort order) {
        return where().sort(field, order).findAll();
    }

    public RealmResults<E> sort(String field1, Sort order1, String field2, Sort order2) {
        return where().sort(field1, order1, field2, order2).findAll();
    }

    public RealmResults<E> sort(String[] fields, Sort[] orders) {
        return where().sort(fields, orders).findAll();
    }

    public Number min(String field) {
        return where().min(field);
    }

    public Number max(String field) {
        return where().max(field);
    }

    public Number sum(String field) {
        return where().sum(field);
    }

    public double average(String field) {
        return where().average(field);
    }

    public Date minDate(String field) {
        return where().minimumDate(field);
    }

    public Date maxDate(String field) {
        return where().maximumDate(field);
    }

    public boolean deleteAllFromRealm() {
        List<Object> all = new ArrayList<>(rawRows());
        if (all.isEmpty()) return false;
        RealmObject.requireTransaction(realm.store);
        for (Object o : all) realm.store.remove(o);
        return true;
    }

    public boolean deleteFirstFromRealm() {
        if (isEmpty()) return false;
        deleteFromRealm(0);
        return true;
    }

    public boolean deleteLastFromRealm() {
        if (isEmpty()) return false;
        deleteFromRealm(size() - 1);
        return true;
    }

    public void deleteFromRealm(int location) {
        Object o = rawRows().get(location);
        RealmObject.requireTransaction(realm.store);
        realm.store.remove(o);
    }

    public boolean isLoaded() {
        return true;
    }

    public boolean load() {
        return true;
    }

    public boolean isValid() {
        return !realm.isClosed();
    }

    public boolean isManaged() {
        return true;
    }

    public boolean isFrozen() {
        return frozen;
    }

    public RealmResults<E> freeze() {
        return new RealmResults<>(realm, query, new ArrayList<>(rawRows()));
    }

    public Realm getRealm() {
        // Gives null for a DynamicRealm, whereas Realm's getRealm throws IllegalStateException for
        // a DynamicRealm or a closed Realm.
        return realm instanceof Realm ? (Realm) realm : null;
    }

    // ---- change listeners ----

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        // Listeners are accepted on frozen results too, whereas Realm throws IllegalStateException
        // when a listener is added to a frozen collection.
        realm.store.addListener(new ResultsWatch<>(this, listener, (results, changes) -> listener.onChange(results)));
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        realm.store.addListener(new ResultsWatch<>(this, listener, listener::onChange));
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        realm.store.removeListener(this, listener);
    }

    public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        realm.store.removeListener(this, listener);
    }

    public void removeAllChangeListeners() {
        realm.store.removeListeners(this);
    }

    interface ResultsCallback<E> {
        void call(RealmResults<E> results, OrderedCollectionChangeSet changes);
    }

    /**
     * Compares the rows and their stored values with those seen last time; calls back only when
     * something the results hold was inserted, deleted or changed.
     */
    static final class ResultsWatch<E> extends RealmStore.Listener implements RealmStore.Callback {
        private final RealmResults<E> results;
        private final Object listener;
        private final ResultsCallback<E> callback;
        private List<Object> lastRows;
        private List<List<Object>> lastValues;

        ResultsWatch(RealmResults<E> results, Object listener, ResultsCallback<E> callback) {
            super(results);
            this.results = results;
            this.listener = listener;
            this.callback = callback;
            remember(new ArrayList<>(results.rawRows()));
        }

        private void remember(List<Object> rows) {
            lastRows = rows;
            lastValues = new ArrayList<>();
            for (Object o : rows) lastValues.add(RealmStore.fingerprint(o));
        }

        @Override
        public Object callback() {
            return listener;
        }

        @Override
        void check() {
            if (results.realm.isClosed()) return;
            List<Object> now = new ArrayList<>(results.rawRows());
            OrderedCollectionChangeSet changes = OrderedCollectionChangeSet.between(lastRows, lastValues, now);
            remember(now);
            if (changes.isEmpty()) return;
            callback.call(results, changes);
        }
    }
}
