/*
 * A DialogFragment that fills the whole screen with an inflated layout and receives billing,
 * remote config and product-loading dependencies through Hilt. The static show helper puts it into
 * an activity's fragment manager under the tag "ProAdDialog", and that tag is also checked so the
 * dialog is not shown twice.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import lt.bratero.fieldsareameasure.core.billing.BillingManager
import lt.bratero.fieldsareameasure.core.billing.GetProductsTask
import lt.bratero.fieldsareameasure.data.FirebaseRemoteConfigManager
import lt.bratero.fieldsareameasure.databinding.DialogMarkdownInput2Binding

@AndroidEntryPoint
class MarkdownFragmentDialog2 : DialogFragment() {


    lateinit var mViewBinding: DialogMarkdownInput2Binding

    @Inject
    lateinit var mBillingManager: BillingManager

    @Inject
    lateinit var mFirebaseRemoteConfigManager: FirebaseRemoteConfigManager

    @Inject
    lateinit var mGetProductsTask: GetProductsTask

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // DialogFragment creates its dialog before it inflates the view, so the window exists at
        // this point. MATCH_PARENT on both sides stretches the dialog over the full screen.
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mViewBinding = DialogMarkdownInput2Binding.inflate(inflater, container, false)
        return mViewBinding.root
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        fun show(activity: FragmentActivity) {
            val supportFragmentManager = activity.supportFragmentManager
            // Already showing
            if (supportFragmentManager.findFragmentByTag("ProAdDialog") != null) {
                return
            }
            // commitAllowingStateLoss lets the commit go through even after the activity has saved
            // its state. Any IllegalStateException from the fragment manager is caught and sent to
            // Crashlytics instead of crashing the app.
            try {
                val transaction = supportFragmentManager.beginTransaction()
                val fragment = supportFragmentManager.findFragmentByTag("ProAdDialog")
                if (fragment != null) {
                    transaction.remove(fragment)
                }
                transaction.commitAllowingStateLoss()
                val dialog = MarkdownFragmentDialog2()
                // The fragment is added without a container, so it is shown only as a dialog under
                // the tag that the guard above checks.
                supportFragmentManager.beginTransaction().add(dialog, "ProAdDialog").commitAllowingStateLoss()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }
}
