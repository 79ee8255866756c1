/*
 * Builds the dialog for choosing how to create a new entry. onDialogCreated assembles manual and
 * GPS marking options, plus an import option when importFieldsVisible is true. It passes them to
 * setOptionsList and sets the title before calling the parent's onDialogCreated.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.Context
import lt.bratero.fieldsareameasure.R

class ModeSelectionDialog(
    context: Context
) : MultiOptionalDialog(context) {

    /**
     * Each callback may stay null, since every option lambda uses a safe call and then invokes
     * nothing.
     */
    var manualClicked: (() -> Unit)? = null
    var gpsClicked: (() -> Unit)? = null
    var importClicked: (() -> Unit)? = null

    /**
     * Read only inside onDialogCreated, so it must be set before that runs to leave out the import
     * option.
     */
    var importFieldsVisible = true

    override fun onDialogCreated() {
        val list = mutableListOf<OptionItem>()
        list.add(
            OptionItem(
                context.getString(R.string.manual_marking),
                R.drawable.ict_action_manual
            ) {
                manualClicked?.invoke()
            }
        )
        list.add(
            OptionItem(
                context.getString(R.string.gps_marking),
                R.drawable.ict_my_location
            ) {
                gpsClicked?.invoke()
            }
        )
        if (importFieldsVisible) {
            list.add(
                OptionItem(
                    context.getString(R.string.g_import_btn),
                    R.drawable.ict_import
                ) {
                    importClicked?.invoke()
                }
            )
        }

        setOptionsList(list)

        dialogTitle = context.getString(R.string.create_new)

        super.onDialogCreated()
    }
}
