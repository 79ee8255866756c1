/*
 * Callback taking an ItemView from MultiSelectGroupSearchPopUpWindow and the group model it shows;
 * it passes both to the sheet's handle7 and returns its result.
 */
package lt.bratero.fieldsareameasure.dialogs

import kotlin.jvm.functions.Function2
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel

class MapFilterBottomSheetLambda7(
    @JvmField val sheet: MapFilterBottomSheet,
) : Function2<MultiSelectGroupSearchPopUpWindow.ItemView, RlGroupModel, Any?> {
    override fun invoke(p1: MultiSelectGroupSearchPopUpWindow.ItemView, p2: RlGroupModel) : Any? {
       return sheet.handle7(p1,p2)
    }

}
