/*
 * Wraps an AppCompatDialog instead of extending it. Subclasses supply a layout, and prepareDialog
 * applies it and the cancel settings. Call prepareDialog before showDialog, so the no-title
 * feature is requested before the content is set.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.Context
import android.view.Window
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialog
import lt.bratero.fieldsareameasure.R

abstract class AbsMapDialog(val context: Context) {

    protected val dialog = AppCompatDialog(context, R.style.DialogFragmentTheme)

    @LayoutRes
    abstract fun getLayout(): Int

    open fun prepareDialog() {
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(getLayout())
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }
    }

    open fun showDialog(){
        dialog.show()
    }

}
