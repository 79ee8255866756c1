/*
 * Callback with no arguments that returns the result of the sheet's handle19.
 */
package lt.bratero.fieldsareameasure.dialogs

import kotlin.jvm.functions.Function0

class MapFilterBottomSheetLambda19(
    @JvmField val sheet: MapFilterBottomSheet,
) : Function0<Any?> {
    override fun invoke(): Any? {
       return sheet.handle19()
    }

}
