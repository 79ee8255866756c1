/*
 * Asks the user to consent to the privacy policy. onDialogCreated builds the consent text with the
 * policy name appended in bold and wires three clicks: the text opens the policy link, cancel runs
 * noClickListener, and yes runs yesClickListener and stores consent through
 * Account.PRIVACY_POLICY_CONSENTED; both buttons then dismiss. getRoot must run first, since
 * onDialogCreated reads the lateinit binding. onStart widens the window to match its parent.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.databinding.DialogConsentBinding
import lt.bratero.fieldsareameasure.dialogs.base.BaseDialog
import lt.bratero.fieldsareameasure.login.Account
import lt.bratero.fieldsareameasure.views.activities.PrivacyPolicyActivity

class ConsentDialog(context: Context): BaseDialog(context) {
    lateinit var mViewBinding: DialogConsentBinding
    /**
     * Set by the caller; when null, the buttons still perform their built-in actions and dismiss.
     */
    var yesClickListener: (()->Unit)? = null
    var noClickListener: (()->Unit)? = null

    override fun getRoot(parent: ViewGroup): View {
        mViewBinding = DialogConsentBinding.inflate(LayoutInflater.from(context), parent, false)
        return mViewBinding.root
    }

    override fun onDialogCreated() {
        super.onDialogCreated()
        val consentText = SpannableStringBuilder()
            .append(context.getString(R.string.g_privacy_policy_consent))
        // Taken before the space is appended, so the span covers the space and the policy name:
        // with a 20-char consent string and a 14-char name, it spans 20 to 35.
        val start = consentText.length
        consentText.append(" ")
            .append(context.getString(R.string.g_privacy_policy))
        // INCLUSIVE_EXCLUSIVE means text inserted at the span start would turn bold, text appended
        // at the end would not.
        consentText.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            consentText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        mViewBinding.consentText.text = consentText
        mViewBinding.consentText.setOnClickListener {
            try {
                val intent =
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(context.getString(R.string.aldeto_privacy_policy_link))
                    )
                context.startActivity(intent)
            } catch (exception: ActivityNotFoundException) {
                context.startActivity(
                    Intent(
                        context,
                        PrivacyPolicyActivity::class.java
                    )
                )
            }
        }
        mViewBinding.cancel.setOnClickListener {
            // Cancel leaves the stored consent flag untouched.
            noClickListener?.invoke()
            dismiss()
        }
        mViewBinding.yes.setOnClickListener {
            // The callback runs before consent is stored, so a callback reading the flag still
            // sees its old value.
            yesClickListener?.invoke()
            Account.PRIVACY_POLICY_CONSENTED.set(context, true)
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val window: Window? = window
        // Window attributes are a copy; assigning them back applies the width change, and a null
        // window leaves everything unchanged.
        val params: WindowManager.LayoutParams? = window?.attributes

        params?.width = (ConstraintLayout.LayoutParams.MATCH_PARENT)
        window?.attributes = params
    }
}
