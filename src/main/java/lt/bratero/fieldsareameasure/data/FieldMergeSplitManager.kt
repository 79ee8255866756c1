/*
 * Replaces stored fields with new geometry. Splitting saves one field per polygon and then deletes
 * the source field. Merging saves a copy of the main field with the merged outline and deletes the
 * other targets. Both methods build a WKT string through PolygonWktModel and persist it through
 * RlDbProviderLive.
 */
package lt.bratero.fieldsareameasure.data

import com.google.android.gms.maps.model.LatLng
import lt.bratero.fieldsareameasure.core.models.PolygonWktModel
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.map.models.FieldMapModel
import lt.bratero.fieldsareameasure.utils.coordinates.MyGeoUtils
import lt.bratero.fieldsareameasure.utils.text.StringManipulation

class FieldMergeSplitManager(val rlDbProviderLive: RlDbProviderLive) {

    suspend fun splitFields(original: FieldMapModel, splitCoordinates: List<List<List<LatLng>>>) {
        val fields = mutableListOf<RlFieldModel>()
        var originName = ""
        for (myCoordinates in splitCoordinates) {
            // Each part is a clone with its ids cleared, so it does not carry the original's
            // identity. The first part keeps the original name. Each later part passes the
            // previous part's name to postfixNumbered with "part" and 80. If the original name is
            // null or empty, originName stays empty, so every part keeps the original name.
            val model = original.clone().field.clone().apply {
                rlLocalId = -1
                uniqueId = null
                rlRemoteId = -1
                if (originName.isNotEmpty()) {
                    originName = StringManipulation.postfixNumbered(originName, "part", 80)
                    name = originName
                } else {
                    name = original.field.name
                    originName = original.field.name ?: ""
                }
                coordinates = PolygonWktModel(MyGeoUtils.transform(myCoordinates) { it.toMutableList() }.toMutableList()).wkt
            }

            fields.add(model)
        }

        // All parts are saved before the original is deleted.
        fields.forEach { rlDbProviderLive.save(it) }
        rlDbProviderLive.delete(original.field)
    }

    suspend fun mergeFields(mainField: RlFieldModel, targets: List<FieldMapModel>, mergedCoordinates: List<List<LatLng>>) {
        val model = mainField.clone().apply {
            coordinates = PolygonWktModel(MyGeoUtils.transform(mergedCoordinates) { it.toMutableList() }.toMutableList()).wkt
        }
        rlDbProviderLive.save(model)
        // Skipping the target whose local id matches the saved model keeps the main field from
        // being deleted when it is also among the targets.
        targets.filter { it.field.rlLocalId != model.rlLocalId }.forEach {
            rlDbProviderLive.delete(it.field)
        }
    }
}
