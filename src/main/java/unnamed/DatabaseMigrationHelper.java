/*
 * Groups static helpers: a one-way copy of legacy SQLite rows into a realm inside a single
 * transaction, a half-up decimal rounding, a channel send that falls back to a blocking call, and
 * a reflective registry lookup. The helpers share no state; the two u31 instances are created once
 * when the class is initialized.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.logging.Level;
import java.util.logging.Logger;

import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel;

public abstract class DatabaseMigrationHelper {
    public static final u31 primaryInstance;
    public static final u31 secondaryInstance;

    static {
        // Each instance pairs a fixed integer key and a false flag with its own content lambda.
        ComposableContentLambda content = new ComposableContentLambda((byte) 24);
        primaryInstance = new u31(342880895, false, content);
        ScreenContentLambda2 screenContentLambda2 = new ScreenContentLambda2((byte) 24);
        secondaryInstance = new u31(-1930471824, false, screenContentLambda2);
    }

    public static void importLegacyData(AppDatabase appDatabase, SQLiteDatabase sQLiteDatabase) {
        // These calls only force a NullPointerException for a null argument before any realm work
        // starts.
        appDatabase.getClass();
        sQLiteDatabase.getClass();
        t67 realm = t67.w0(appDatabase.config);
        realm.l();
        // Everything below up to realm.n() runs in this one transaction, so a failure partway
        // leaves none of the copied rows committed.
        realm.f.beginTransaction();
        try {
            // Groups are written first, before the area, distance and POI conversions that receive
            // the realm.
            for (GroupRecord group : (ArrayList<GroupRecord>) DataUtils.loadGroups(sQLiteDatabase)) {
                group.getClass();
                RlGroupModel rlGroupModel = new RlGroupModel();
                rlGroupModel.setRlLocalId(group.localId);
                rlGroupModel.setRlRemoteId(group.remoteId);
                rlGroupModel.setName(group.name);
                rlGroupModel.setColorInt(group.color);
                // A record that comes over without a unique id gets a fresh one, so every stored
                // group, field, distance and POI has one.
                if (TextUtils.isEmpty(rlGroupModel.getRlUniqueId())) {
                    rlGroupModel.setUniqueId(ExtensionUtils.newUniqueId());
                }
                realm.l0(rlGroupModel);
            }
            Iterator it = DataUtils.loadAreas(sQLiteDatabase).iterator();
            while (it.hasNext()) {
                RlFieldModel realmField = ((MeasureRecord) it.next()).toRealmField(realm);
                // An area whose conversion returns null is skipped rather than stored; distances
                // below are handled the same way.
                if (realmField != null) {
                    if (TextUtils.isEmpty(realmField.getRlUniqueId())) {
                        realmField.setUniqueId(ExtensionUtils.newUniqueId());
                    }
                    realm.l0(realmField);
                }
            }
            Iterator it2 = DataUtils.loadDistances(sQLiteDatabase).iterator();
            while (it2.hasNext()) {
                RlDistanceModel realmDistance = ((MeasureRecord) it2.next()).toRealmDistance(realm);
                if (realmDistance != null) {
                    if (TextUtils.isEmpty(realmDistance.getRlUniqueId())) {
                        realmDistance.setUniqueId(ExtensionUtils.newUniqueId());
                    }
                    realm.l0(realmDistance);
                }
            }
            Iterator it3 = DataUtils.loadPois(sQLiteDatabase).iterator();
            while (it3.hasNext()) {
                // Unlike areas and distances, the POI conversion result is stored without a null
                // check.
                RlPoiModel poiModel = ((PoiRecord) it3.next()).toPoiModel(realm);
                if (TextUtils.isEmpty(poiModel.getRlUniqueId())) {
                    poiModel.setUniqueId(ExtensionUtils.newUniqueId());
                }
                realm.l0(poiModel);
            }
            realm.n();
        } catch (Throwable e) {
            try {
                // The transaction is cancelled only while realm.N() reports true, and the original
                // throwable is rethrown; the finally block closes the realm on this path, and the
                // success path closes it below.
                if (realm.N()) {
                    realm.l();
                    realm.f.cancelTransaction();
                }
                throw e;
            } finally {
                realm.close();
            }
        }
        realm.close();
    }

    /**
     * Rounds d to i decimal places with HALF_UP; a negative i is reported through py2.f and yields
     * 0.0, and NaN or an infinity also yields 0.0.
     */
    public static final double roundHalfUp(double d, int i) {
        if (!(i >= 0)) {
            py2.f("Failed requirement.");
            return 0.0d;
        }
        if (Double.isNaN(d) || Double.isInfinite(d)) {
            return 0.0d;
        }
        // Going through String.valueOf uses the shortest decimal text of the double: 2.675 becomes
        // "2.675" and rounds to 2.68 at scale 2, whereas new BigDecimal(2.675) holds 2.67499999…
        // and would round down to 2.67.
        BigDecimal bigDecimalScale = new BigDecimal(String.valueOf(d)).setScale(i, RoundingMode.HALF_UP);
        bigDecimalScale.getClass();
        return bigDecimalScale.doubleValue();
    }

    /**
     * Offers obj to the channel once via b(); any result that is not a ps0 means the immediate
     * attempt succeeded, and the method returns.
     */
    public static final void processWithContext(h08 channel, Object obj) {
        Object sendResult = channel.b(obj);
        if (!(sendResult instanceof ps0)) {
            mc9 value = (mc9) sendResult;
            return;
        }
        // Immediate attempt failed: block until the element is handed over.
        SuspendStateMachine4 sendBlock = new SuspendStateMachine4(channel, obj, null, (byte) 10);
        // The blocking call's result is unwrapped from qs0's field a and then discarded.
        Object result = ((qs0) ku.d(kf2.a, sendBlock)).a;
    }

    /**
     * Looks up an fpa registry: first through a loader class named by reflection, then through the
     * entries collected below.
     */
    public static fpa loadRegistry() {
        ClassLoader classLoader = DatabaseMigrationHelper.class.getClassLoader();
        if (fpa.class.equals(fpa.class)) {
            try {
                Class<?> loaderClass = Class.forName("com.google.protobuf.BlazeGeneratedExtensionRegistryLiteLoader", true, classLoader);
                try {
                    if (loaderClass.getConstructor().newInstance() != null) {
                        throw new ClassCastException();
                    }
                } catch (ReflectiveOperationException e) {
                    // A constructor or access failure on the loader class becomes an
                    // IllegalStateException rather than falling through to the lookup below.
                    throw new IllegalStateException(e);
                }
                throw null;
            } catch (ClassNotFoundException unused) {
                // Loader class absent: continue with the service lookup below.
            }
        }
        Iterator itIterator = null;
        try {
            itIterator = Arrays.asList(new DatabaseMigrationHelper[0]).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
        ArrayList arrayList = new ArrayList();
        while (itIterator.hasNext()) {
            try {
                if (itIterator.next() != null) {
                    throw new ClassCastException();
                }
            } catch (ServiceConfigurationError e) {
                // A ServiceConfigurationError for one entry is logged at SEVERE and the loop moves
                // on to the next entry.
                Logger.getLogger(zoa.class.getName()).logp(Level.SEVERE, "com.google.protobuf.GeneratedExtensionRegistryLoader", "load", "Unable to load " + fpa.class.getSimpleName(), (Throwable) e);
                continue;
            }
            throw null;
        }
        // One collected registry is returned as is, none gives null, and several are merged by
        // invoking fpa's static combine(Collection) reflectively.
        if (arrayList.size() == 1) {
            return (fpa) arrayList.get(0);
        }
        if (arrayList.size() == 0) {
            return null;
        }
        try {
            return (fpa) fpa.class.getMethod("combine", new Class[]{Collection.class}).invoke(null, arrayList);
        } catch (ReflectiveOperationException e2) {
            // A reflective failure of combine is passed to fv.j, and the method returns null.
            fv.j(e2);
            return null;
        }
    }
}
