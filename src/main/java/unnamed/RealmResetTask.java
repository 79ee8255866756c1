/*
 * Two unrelated tasks share this class, chosen by constructor: one runs as a database transaction
 * and one handles an asynchronous task result. In the transaction path the receiver is the open
 * database and the payload a callback. The flag picks between running the same query chain on each
 * of nine model types, or running a longer chain per type, executing an indexed action, and then
 * giving every remaining record of those types a newly generated unique id. Either way the
 * callback runs next and the user profile chain runs last. In the result path the receiver is a
 * context and the payload an intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import io.realm.RealmQuery;

import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlDistancePhotoModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldPhotoModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlNoteModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlNotePhotoModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiPhotoModel;

public final class RealmResetTask
implements TaskFunction,
RealmTransaction {
    /**
     * Holds the database or a Context depending on the constructor, so each method works only on
     * an object built by its own constructor; the other one fails its cast.
     */
    public final Object receiver;
    public final Object payload;
    /**
     * In the transaction path it chooses the short per-type chain over the longer chain with id
     * regeneration; in the result path it is passed to the service binding.
     */
    public final boolean clearAll;

    @Override
    public void resetRealm(t67 it) {
        t67 realm = (t67)this.receiver;
        ResetCallback c = (ResetCallback)this.payload;
        if (this.clearAll) {
            // Both branches handle the nine model types in the same order: distances, distance
            // photos, fields, field photos, groups, POIs, POI photos, notes and note photos.
            realm.y0(RlDistanceModel.class).g().f();
            realm.y0(RlDistancePhotoModel.class).g().f();
            realm.y0(RlFieldModel.class).g().f();
            realm.y0(RlFieldPhotoModel.class).g().f();
            realm.y0(RlGroupModel.class).g().f();
            realm.y0(RlPoiModel.class).g().f();
            realm.y0(RlPoiPhotoModel.class).g().f();
            realm.y0(RlNoteModel.class).g().f();
            realm.y0(RlNotePhotoModel.class).g().f();
        } else {
            RealmQuery realmQuery = realm.y0(RlDistanceModel.class);
            // Unlike the other branch, each query here gets an extra step before the same chain
            // runs.
            realmQuery.j();
            realmQuery.g().f();
            RealmQuery realmQuery2 = realm.y0(RlDistancePhotoModel.class);
            realmQuery2.j();
            realmQuery2.g().f();
            RealmQuery realmQuery3 = realm.y0(RlFieldModel.class);
            realmQuery3.j();
            realmQuery3.g().f();
            RealmQuery realmQuery4 = realm.y0(RlFieldPhotoModel.class);
            realmQuery4.j();
            realmQuery4.g().f();
            RealmQuery realmQuery5 = realm.y0(RlGroupModel.class);
            realmQuery5.j();
            realmQuery5.g().f();
            RealmQuery realmQuery6 = realm.y0(RlPoiModel.class);
            realmQuery6.j();
            realmQuery6.g().f();
            RealmQuery realmQuery7 = realm.y0(RlPoiPhotoModel.class);
            realmQuery7.j();
            realmQuery7.g().f();
            RealmQuery realmQuery8 = realm.y0(RlNoteModel.class);
            realmQuery8.j();
            realmQuery8.g().f();
            RealmQuery realmQuery9 = realm.y0(RlNotePhotoModel.class);
            realmQuery9.j();
            realmQuery9.g().f();
            // Runs after all nine per-type chains and before the id loops below.
            RealmExtensions.execute(realm, new IndexedAction((byte)8));
            // Every remaining object gets a freshly generated unique id
            RealmQuery realmQuery10 = realm.y0(RlDistanceModel.class);
            // Each loop takes the query results and walks them with an iterator, calling the id
            // generator once per object, so a type with no objects runs the body zero times.
            realmQuery10.n();
            r97 realmResults = realmQuery10.g();
            ResultsIterator iterator = new ResultsItemGetter(realmResults);
            while (iterator.hasNext()) {
                ((RlDistanceModel)iterator.next()).setUniqueId(ExtensionUtils.newUniqueId());
            }
            RealmQuery realmQuery11 = realm.y0(RlDistancePhotoModel.class);
            realmQuery11.n();
            r97 realmResults2 = realmQuery11.g();
            ResultsIterator iterator2 = new ResultsItemGetter(realmResults2);
            while (iterator2.hasNext()) {
                ((RlDistancePhotoModel)iterator2.next()).setUniqueId(ExtensionUtils.newUniqueId());
            }
            RealmQuery realmQuery12 = realm.y0(RlFieldModel.class);
            realmQuery12.n();
            r97 realmResults3 = realmQuery12.g();
            ResultsIterator iterator3 = new ResultsItemGetter(realmResults3);
            while (iterator3.hasNext()) {
                ((RlFieldModel)iterator3.next()).setUniqueId(ExtensionUtils.newUniqueId());
            }
            RealmQuery realmQuery13 = realm.y0(RlFieldPhotoModel.class);
            realmQuery13.n();
            r97 realmResults4 = realmQuery13.g();
            ResultsIterator iterator4 = new ResultsItemGetter(realmResults4);
            while (iterator4.hasNext()) {
                ((RlFieldPhotoModel)iterator4.next()).setUniqueId(ExtensionUtils.newUniqueId());
            }
            RealmQuery realmQuery14 = realm.y0(RlGroupModel.class);
            realmQuery14.n();
            r97 realmResults5 = realmQuery14.g();
            ResultsIterator iterator5 = new ResultsItemGetter(realmResults5);
            while (iterator5.hasNext()) {
                ((RlGroupModel)iterator5.next()).setUniqueId(ExtensionUtils.newUniqueId());
            }
            RealmQuery realmQuery15 = realm.y0(RlPoiModel.class);
            realmQuery15.n();
            r97 realmResults6 = realmQuery15.g();
            ResultsIterator iterator6 = new ResultsItemGetter(realmResults6);
            while (iterator6.hasNext()) {
                ((RlPoiModel)iterator6.next()).setUniqueId(ExtensionUtils.newUniqueId());
            }
            RealmQuery realmQuery16 = realm.y0(RlPoiPhotoModel.class);
            realmQuery16.n();
            r97 realmResults7 = realmQuery16.g();
            ResultsIterator iterator7 = new ResultsItemGetter(realmResults7);
            while (iterator7.hasNext()) {
                ((RlPoiPhotoModel)iterator7.next()).setUniqueId(ExtensionUtils.newUniqueId());
            }
            RealmQuery realmQuery17 = realm.y0(RlNoteModel.class);
            realmQuery17.n();
            r97 realmResults8 = realmQuery17.g();
            ResultsIterator iterator8 = new ResultsItemGetter(realmResults8);
            while (iterator8.hasNext()) {
                ((RlNoteModel)iterator8.next()).setUniqueId(ExtensionUtils.newUniqueId());
            }
            RealmQuery realmQuery18 = realm.y0(RlNotePhotoModel.class);
            realmQuery18.n();
            r97 realmResults9 = realmQuery18.g();
            ResultsIterator iterator9 = new ResultsItemGetter(realmResults9);
            while (iterator9.hasNext()) {
                ((RlNotePhotoModel)iterator9.next()).setUniqueId(ExtensionUtils.newUniqueId());
            }
        }
        // The callback runs only after whichever branch ran has finished, and the user profile
        // chain runs after the callback.
        c.invoke();
        realm.y0(UserProfile.class).g().f();
    }

    @Override
    public Object handleResult(TaskResult it) {
        Context context = (Context)this.receiver;
        Intent intent = (Intent)this.payload;
        // The task result must be an Integer; only 402 on a supported platform leads to a service
        // binding, and any other result or platform returns the incoming result unchanged.
        if (PlatformCheck.isSupported() && ((Integer)it.result()).intValue() == 402) {
            // The binding receives the context, intent and flag, and its result is chained through
            // a result adapter and a handler before being returned.
            return ServiceBinding.bindToService(context, intent, this.clearAll).chain(new ResultAdapter((byte)1), new MultiTypeHandler((byte)23));
        }
        return it;
    }

    /**
     * Sets up the transaction path: the database becomes the receiver and the reset callback the
     * payload.
     */
    public RealmResetTask(RealmOwner owner, t67 realm, boolean bl, ResetCallback resetCallback) {
        this.receiver = realm;
        this.clearAll = bl;
        this.payload = resetCallback;
    }

    /**
     * Sets up the result path, storing the context, intent and flag for handleResult.
     */
    public RealmResetTask(Context context, Intent intent, boolean bl) {
        this.receiver = context;
        this.payload = intent;
        this.clearAll = bl;
    }
}
