/*
 * Iterator over a RealmResults' osResults that builds each item through the results' itemFactory
 * for the requested index.
 */
package unnamed;

import io.realm.internal.OsResults;

public final class ResultsItemGetter extends ModelIterator {

    public final RealmResults results;

    public ResultsItemGetter(RealmResults results) {
        super(results.osResults);
        this.results = results;
    }

    @Override
    public final Object getItem(int index, OsResults osResults) {
        return results.itemFactory.createItem(index,osResults);
    }
}
