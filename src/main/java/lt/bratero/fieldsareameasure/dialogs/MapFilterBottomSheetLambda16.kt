/*
 * Needs no sheet instance: it passes a realmId and a group model to MapFilterBottomSheet.handle16
 * and returns its result.
 */
package lt.bratero.fieldsareameasure.dialogs

import kotlin.jvm.functions.Function2
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel

class MapFilterBottomSheetLambda16(
) : Function2<Long, RlGroupModel, Any?>  {

    override fun invoke(realmId:Long, model:RlGroupModel): Any? {
        return MapFilterBottomSheet.handle16(realmId, model)
    }

}
