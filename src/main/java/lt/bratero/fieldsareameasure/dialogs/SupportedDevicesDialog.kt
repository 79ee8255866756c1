/*
 * Shows a dialog listing supported device kinds, where tapping an icon or a label opens a related
 * web page in an external viewer. The close button hands dismiss to dismissAnimation as its
 * callback instead of calling it directly. All link opening goes through openLink, which turns a
 * missing handler app into a short error toast rather than a crash.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.databinding.DialogSupportedDevicesBinding
import lt.bratero.fieldsareameasure.dialogs.base.BaseDialog

class SupportedDevicesDialog(context: Context) : BaseDialog(context) {
    lateinit var mViewBinding: DialogSupportedDevicesBinding
    var purchaseClick: (() -> Unit)? = null
    override fun getRoot(parent: ViewGroup): View {
        mViewBinding = DialogSupportedDevicesBinding.inflate(layoutInflater, parent, false)
        return mViewBinding.root
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onDialogCreated() {
        super.onDialogCreated()
        // dismiss runs from the dismissAnimation callback, not straight from the click.
        mViewBinding.closeBtn.setOnClickListener {
            dismissAnimation {
                dismiss()
            }
        }
        // Each device kind wires both its icon and its text label to the same page, so either one
        // works as a tap target.
        mViewBinding.nmeaIcon.setOnClickListener {
            openLink("https://en.wikipedia.org/wiki/NMEA_0183")
        }
        mViewBinding.genericSupport.setOnClickListener {
            openLink("https://en.wikipedia.org/wiki/NMEA_0183")
        }
        mViewBinding.raceBoxSupport.setOnClickListener {
            openLink("https://www.racebox.pro/")
        }
        mViewBinding.raceBoxIcon.setOnClickListener {
            openLink("https://www.racebox.pro/")
        }
    }

    /**
     * Builds an ACTION_VIEW intent from the parsed string and starts it from the dialog's context.
     * Only ActivityNotFoundException is caught, which shows the general system error toast; any
     * other exception still propagates.
     */
    fun openLink(link: String) {
        try {
            val i = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            context.startActivity(i)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, context.getString(R.string.error_general_system_error_description), Toast.LENGTH_SHORT).show()
        }
    }


}
