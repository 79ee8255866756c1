/*
 * Needs no sheet instance: it passes a realmId and a group model to MapFilterBottomSheet.handle22
 * and returns its result.
 */
package lt.bratero.fieldsareameasure.dialogs

import kotlin.jvm.functions.Function2
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel

class MapFilterBottomSheetLambda22 : Function2<Long, RlGroupModel, Any?> {

    override fun invoke(realmId:Long, model:RlGroupModel): Any? {
        return MapFilterBottomSheet.handle22(realmId, model)
    }

}
