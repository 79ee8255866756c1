/*
 * Registry of the Realm model classes that take part in synchronization. It offers three views of
 * the same nine models: a list of Java classes, a list of Kotlin classes, and a map from each
 * class's annotated collection name to the class. Each view is built anew on every access, with
 * the models in the same order. The map is a LinkedHashMap, so it keeps that order. Adding a
 * synced model means adding it to all three.
 */
package lt.bratero.fieldsareameasure.synchro

import io.realm.RealmObject

import java.util.ArrayList
import java.util.LinkedHashMap

import kotlin.reflect.KClass

import lt.aldeto.libraries.synchronization.SynchronizableModelInterface
import lt.aldeto.libraries.synchronization.annotations.SyncCollection
import lt.bratero.fieldsareameasure.db.realm.model.FamSynchronizableModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlDistancePhotoModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldPhotoModel
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel
import lt.bratero.fieldsareameasure.db.realm.model.RlNoteModel
import lt.bratero.fieldsareameasure.db.realm.model.RlNotePhotoModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiPhotoModel

object SynchronizablesCollection {
    /**
     * Each access returns a new ArrayList, so a caller can change its copy without affecting other
     * callers.
     */
    val list: List<Class<out SynchronizableModelInterface>> get() {
        val list = ArrayList<Class<out SynchronizableModelInterface>>()
        list.add(RlDistanceModel::class.java)
        list.add(RlFieldModel::class.java)
        list.add(RlPoiModel::class.java)
        list.add(RlGroupModel::class.java)
        list.add(RlDistancePhotoModel::class.java)
        list.add(RlFieldPhotoModel::class.java)
        list.add(RlPoiPhotoModel::class.java)
        list.add(RlNoteModel::class.java)
        list.add(RlNotePhotoModel::class.java)
        return list
    }

    /**
     * The class must carry SyncCollection; without it getAnnotation returns null and reading
     * collectionName throws a null-pointer error.
     */
    fun getAnnotatedCollection(collectionClass: Class<out FamSynchronizableModelInterface>): String{
        val annotation = collectionClass.getAnnotation(SyncCollection::class.java)
        return annotation.collectionName
    }

    /**
     * The same nine models as list, in the same order, but typed to the app's own synchronizable
     * interface.
     */
    fun getListAppScoped(): List<KClass<out FamSynchronizableModelInterface>>{
        val list = ArrayList<KClass<out FamSynchronizableModelInterface>>()
        list.add(RlDistanceModel::class)
        list.add(RlFieldModel::class)
        list.add(RlPoiModel::class)
        list.add(RlGroupModel::class)
        list.add(RlDistancePhotoModel::class)
        list.add(RlFieldPhotoModel::class)
        list.add(RlPoiPhotoModel::class)
        list.add(RlNoteModel::class)
        list.add(RlNotePhotoModel::class)
        return list
    }

    /**
     * If two models had the same collection name, the later put would replace the earlier one and
     * the map would hold fewer than nine entries.
     */
    val map: Map<String, Class<out RealmObject>> get() {
        val map = LinkedHashMap<String, Class<out RealmObject>>()
        map[getAnnotatedCollection(RlDistanceModel::class.java)] = RlDistanceModel::class.java
        map[getAnnotatedCollection(RlFieldModel::class.java)] = RlFieldModel::class.java
        map[getAnnotatedCollection(RlPoiModel::class.java)] = RlPoiModel::class.java
        map[getAnnotatedCollection(RlGroupModel::class.java)] = RlGroupModel::class.java
        map[getAnnotatedCollection(RlDistancePhotoModel::class.java)] = RlDistancePhotoModel::class.java
        map[getAnnotatedCollection(RlFieldPhotoModel::class.java)] = RlFieldPhotoModel::class.java
        map[getAnnotatedCollection(RlPoiPhotoModel::class.java)] = RlPoiPhotoModel::class.java
        map[getAnnotatedCollection(RlNoteModel::class.java)] = RlNoteModel::class.java
        map[getAnnotatedCollection(RlNotePhotoModel::class.java)] = RlNotePhotoModel::class.java
        return map
    }
}
