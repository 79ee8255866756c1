/*
 * Callback taking a group model and a Boolean; it passes both, in that order, to the sheet's
 * handle6 and returns its result.
 */
package lt.bratero.fieldsareameasure.dialogs

import kotlin.jvm.functions.Function2
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel

class MapFilterBottomSheetLambda6(
    @JvmField val sheet: MapFilterBottomSheet,
) : Function2<RlGroupModel, Boolean, Any?> {
    override fun invoke(p1: RlGroupModel, p2: Boolean) : Any? {
        return sheet.handle6(p1,p2)
    }

}
