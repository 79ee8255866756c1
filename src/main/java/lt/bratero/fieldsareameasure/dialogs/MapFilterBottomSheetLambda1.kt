/*
 * Callback taking an Int and a Boolean; it passes both to the sheet's handle1 and returns its
 * result.
 */
package lt.bratero.fieldsareameasure.dialogs

import kotlin.jvm.functions.Function2

class MapFilterBottomSheetLambda1(
    @JvmField val sheet: MapFilterBottomSheet,
) : Function2<Int, Boolean, Any?> {
    override fun invoke( p1: Int, p2: Boolean, ): Any? {
       return sheet.handle1(p1,p2)
    }

}
