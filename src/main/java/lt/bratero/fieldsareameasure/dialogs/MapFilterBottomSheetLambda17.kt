/*
 * Keeps four nullable floats from construction and, when invoked with a SharedPreferences editor,
 * hands them and the editor to the sheet's handle17.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.SharedPreferences
import kotlin.jvm.functions.Function1

class MapFilterBottomSheetLambda17(
    @JvmField val sheet: MapFilterBottomSheet,
@JvmField val value:Float?,
@JvmField val value1:Float?,
@JvmField val value2:Float?,
@JvmField val value3:Float?,
) : Function1<SharedPreferences.Editor, Any?> {
    override fun invoke(editor: SharedPreferences.Editor) : Any? {
        // The floats go in constructor order, followed by the editor.
        return sheet.handle17(value,value1,value2,value3,editor)
    }

}
