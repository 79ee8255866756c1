/*
 * Offers manual, GPS or import marking for cutting a hole. The rows are built in onDialogCreated,
 * and each pick is forwarded through one of three nullable callbacks that are read at click time.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.Context

import lt.bratero.fieldsareameasure.R

class HoleModeSelectionDialog(
    context: Context
): MultiOptionalDialog(context) {

    var importClicked: (() -> Unit)? = null
    var gpsClicked: (() -> Unit)? = null
    var manualClicked: (() -> Unit)? = null


    /**
     * This is read only when onDialogCreated builds the rows, so it must be set before then. false
     * leaves out the import row.
     */
    var importFieldsVisible: Boolean = true


    override fun onDialogCreated() {
        val options = mutableListOf<OptionItem>()
        options.add(
            OptionItem(
                name = context.getString(R.string.manual_marking),
                icon = R.drawable.ict_action_manual,
            ) {
                manualClicked?.invoke()
            }
        )
        options.add(
            OptionItem(
                name = context.getString(R.string.gps_marking),
                icon = R.drawable.ict_my_location,
            ) {
                gpsClicked?.invoke()
            }
        )
        if (importFieldsVisible) {
            options.add(
                OptionItem(
                    name = context.getString(R.string.g_import_btn),
                    icon = R.drawable.ict_import,
                ) {
                    importClicked?.invoke()
                }
            )
        }

        // The options and the title are both set before super.onDialogCreated() is called.
        setOptionsList(options)
        dialogTitle = context.getString(R.string.g_cut_hole)

        super.onDialogCreated()
    }
}
