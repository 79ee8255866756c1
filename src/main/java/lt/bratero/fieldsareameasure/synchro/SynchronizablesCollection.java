/*
 * Lists the app's synchronisable model classes in one fixed order, and maps each class's
 * collection name, read from its @SyncCollection annotation, to that class. getList returns the
 * classes typed for the synchronisation library. getMap keys them by collection name in the same
 * order. Each call builds a new collection.
 */
package lt.bratero.fieldsareameasure.synchro;

import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lt.aldeto.libraries.synchronization.SynchronizableModelInterface;
import lt.aldeto.libraries.synchronization.annotations.SyncCollection;
import lt.bratero.fieldsareameasure.db.realm.model.FamSynchronizableModelInterface;
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlDistancePhotoModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldPhotoModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiPhotoModel;

/**
 * This class must provide list of all Fams synchronizable models.
 *
 * This class is not universal.
 */
public class SynchronizablesCollection {

    /**
     * Use annotated collection for as store name on given Database Model Provider.
     * Synchronizable model is required to have annotation @SyncCollection with collection name.
     * @return collection name.
     */
    public static String getAnnotatedCollection(Class<? extends FamSynchronizableModelInterface> synchronizableModelInterfaceClass) {
        // getAnnotation returns null for a class without @SyncCollection, so such a class makes
        // the next line throw NullPointerException.
        SyncCollection annotation = synchronizableModelInterfaceClass.getAnnotation(SyncCollection.class);
        return annotation.collectionName();
    }

    /**
     * Returns all synchronizable models used in application.
     * @return Class<? extends SynchronizableModelInterface>
     */
    public static List<Class<? extends SynchronizableModelInterface>> getList() {
        // The four main models come before their photo models. A new synchronisable model has to
        // be added both here and in getMap.
        List<Class<? extends SynchronizableModelInterface>> classes = new ArrayList<>();

        classes.add(RlDistanceModel.class);
        classes.add(RlFieldModel.class);
        classes.add(RlPoiModel.class);
        classes.add(RlGroupModel.class);

        classes.add(RlDistancePhotoModel.class);
        classes.add(RlFieldPhotoModel.class);
        classes.add(RlPoiPhotoModel.class);

        return classes;
    }

    public static Map<String, Class<? extends RealmObject>> getMap() {
        // LinkedHashMap keeps insertion order. If two classes share a collection name, only the
        // later class remains under that key.
        Map<String, Class<? extends RealmObject>> classes = new LinkedHashMap<>();

        classes.put(getAnnotatedCollection(RlDistanceModel.class), RlDistanceModel.class);
        classes.put(getAnnotatedCollection(RlFieldModel.class), RlFieldModel.class);
        classes.put(getAnnotatedCollection(RlPoiModel.class), RlPoiModel.class);
        classes.put(getAnnotatedCollection(RlGroupModel.class), RlGroupModel.class);

        classes.put(getAnnotatedCollection(RlDistancePhotoModel.class), RlDistancePhotoModel.class);
        classes.put(getAnnotatedCollection(RlFieldPhotoModel.class), RlFieldPhotoModel.class);
        classes.put(getAnnotatedCollection(RlPoiPhotoModel.class), RlPoiPhotoModel.class);

        return classes;
    }
}
