/*
 * Callback on a SharedPreferences editor that passes the editor to the sheet's handle18 and
 * returns whatever it yields.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.SharedPreferences
import kotlin.jvm.functions.Function1

class MapFilterBottomSheetLambda18(
    @JvmField val sheet: MapFilterBottomSheet,
) : Function1<SharedPreferences.Editor, Any?> {
    override fun invoke(editor: SharedPreferences.Editor) : Any? {
         return sheet.handle18(editor)
    }

}
