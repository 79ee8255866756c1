/*
 * Turns a model class's SyncCollection annotation and its per-field SyncField and SyncDate
 * annotations into a CollectionConfig, using reflection. parseCollectionConfig walks the class's
 * own fields and keys each annotated field by its remote name. It attaches date settings wherever
 * SyncDate is present. A null result means the class cannot be used, because it lacks
 * SyncCollection or one of its SyncDate fields has an unsupported type; CollectionsConfigs skips
 * such classes.
 */
package lt.aldeto.libraries.synchronization.annotations;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import lt.aldeto.libraries.synchronization.SynchronizableModelInterface;
import lt.aldeto.libraries.synchronization.annotations.models.CollectionConfig;
import lt.aldeto.libraries.synchronization.annotations.models.CollectionItemAttributeConfig;

import io.realm.log.RealmLog;
import unnamed.ExceptionHelper;

public class AnnotationsParser {

    public CollectionConfig parseCollectionConfig(Class<? extends SynchronizableModelInterface> collectionClass) {

        if (collectionClass.isAnnotationPresent(SyncCollection.class)) {
            Annotation syncCollection = collectionClass.getAnnotation(SyncCollection.class);
            SyncCollection collectionAnnotation = (SyncCollection) syncCollection;
            Map<String, CollectionItemAttributeConfig> synchronizableAttributes = new HashMap<>();

            // Only fields declared directly on the class are scanned, not inherited ones.
            // setAccessible runs on every field so later reflective reads and writes through the
            // stored Field also reach private members.
            for (Field field : collectionClass.getDeclaredFields()) {
                field.setAccessible(true);
                if (field.isAnnotationPresent(SyncField.class)) {
                    Annotation syncField = field.getAnnotation(SyncField.class);
                    SyncField fieldAnnotation = (SyncField) syncField;
                    String defaultName = fieldAnnotation.synchName();
                    // An empty synchName falls back to the Java field name, so a field "title"
                    // with no synchName is keyed as "title".
                    if (defaultName.contentEquals("")) {
                        defaultName = field.getName();
                    }

                    String dateFormat = null;
                    String dateType = null;
                    if (field.isAnnotationPresent(SyncDate.class)) {
                        SyncDate dateAnnotation = field.getAnnotation(SyncDate.class);
                        dateFormat = dateAnnotation.dateFormat();
                        dateType = dateAnnotation.dateType();
                        // The type passes if it is Date or a supertype of it, Long or a supertype,
                        // or primitive long. An int field, for example, fails, and the whole class
                        // is rejected rather than just that field.
                        if(!( field.getType().isAssignableFrom(Date.class)
                                || field.getType().isAssignableFrom(Long.class)
                                || (field.getType().isPrimitive() && field.getType().equals(Long.TYPE)))) {
                            RealmLog.error("SyncDate must be assignable from either java.util.Date  or java.lang.Long. type that was given is: " + field.getType().getName());
                            return null;
                        }
                    }
                    // Keys are remote names, so if two fields map to the same name only the later
                    // one stays in the map.
                    synchronizableAttributes.put(defaultName, new CollectionItemAttributeConfig(field, defaultName, fieldAnnotation.associationClass(), dateFormat, dateType));
                }
            }
            return new CollectionConfig(collectionAnnotation.collectionName(), collectionAnnotation.deleteIsPermanent(), synchronizableAttributes, collectionClass);
        } else {
            ExceptionHelper.log("Class ", collectionClass.getSimpleName(), " doesn't have SyncCollection annotation. Not annotated classes instances can't be synchronized. ");
        }
        return null;
    }
}
