/*
 * Applies size options to field models by cloning each one through MyGeoUtils.transform and
 * setting the options on the clone.
 */
package lt.bratero.fieldsareameasure.db

import lt.bratero.fieldsareameasure.map.models.FieldMapModel
import lt.bratero.fieldsareameasure.utils.coordinates.MyGeoUtils

class FieldOptsTransform {
    suspend operator fun invoke(list: List<FieldMapModel>, height: Float, width: Float): List<FieldMapModel>{
        return MyGeoUtils.transform(list) { model ->
            val mClone = model.clone()
            // setOpts takes width before height, the reverse of invoke's parameter order.
            mClone.setOpts(width, height)
            mClone
        }
    }
}
