/*
 * Shows a dialog about location permission with three buttons. Done runs yesClickListener and then
 * closes, Cancel just closes, and the third opens the system app-details settings screen for this
 * app's package. Click handlers are wired once in onDialogCreated, while onStart stretches the
 * window to full width each time the dialog starts.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import lt.bratero.fieldsareameasure.databinding.DialogLocationPermissionBinding
import lt.bratero.fieldsareameasure.dialogs.base.BaseDialog

class LocationPermissionDialog(context: Context) : BaseDialog(context) {

    var yesClickListener: (() -> Unit)? = null

    lateinit var mViewBinding: DialogLocationPermissionBinding

    override fun getRoot(parent: ViewGroup): View {
        mViewBinding = DialogLocationPermissionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return mViewBinding.root
    }

    override fun onDialogCreated() {
        super.onDialogCreated()

        mViewBinding.doneButton.setOnClickListener {
            yesClickListener?.invoke()
            dismiss()
        }

        mViewBinding.cancel.setOnClickListener {
            dismiss()
        }

        mViewBinding.appSettings.setOnClickListener {
            // The "package:" URI aims the settings screen at this app. NEW_TASK lets a
            // non-Activity context start it, and NO_HISTORY and EXCLUDE_FROM_RECENTS keep that
            // screen out of the back stack and the recents list.
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.data = Uri.parse("package:${context.packageName}")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            context.startActivity(intent)
        }
    }

    override fun onStart() {
        super.onStart()

        // The attributes are read, changed and assigned back, because the new width only takes
        // effect once they are set on the window again.
        window?.also { window ->
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = params
        }
    }
}
