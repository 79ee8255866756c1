/*
 * Shows a full-screen promotional dialog with a close button, an underlined blog link and an open
 * button. Each link logs its own analytics event, opens its address with an ACTION_VIEW intent and
 * then dismisses the dialog. The companion show functions add the fragment under a fixed tag and
 * record the shown event. An optional listener, set before the fragment is added, gets onShow once
 * the views are wired. Window setup is spread over onCreateView, onViewCreated and onStart.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mcxiaoke.koi.ext.onClick

import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.FirebaseAnalytics

/**
 * Must be added through the companion show functions so that the tag check and the listener
 * assignment happen before the lifecycle runs.
 */
class AmazonAffiliateGPSPromotionDialog : DialogFragment() {
    var listener: ProAdDialogFragment.OnProAdDialogListener? = null
    override fun onActivityCreated(savedInstanceState: Bundle?) {

        // onGetLayoutInflater is where DialogFragment builds its dialog, so calling it here makes
        // one exist before the superclass uses it.
        if (dialog == null)
            onGetLayoutInflater(savedInstanceState)

        super.onActivityCreated(savedInstanceState)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View {
        // A transparent background lets the inflated layout supply the whole backdrop.
        dialog!!.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));

        // FEATURE_NO_TITLE has to be requested before the dialog's content is set, which is why it
        // is done here rather than in onViewCreated.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        dialog!!.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        return inflater.inflate(R.layout.dialog_amazon_gps_promo, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The size is applied again after start, because showing the dialog can reset the window
        // size set earlier.
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val window = dialog!!.window
        val wlp = window!!.attributes

        wlp.dimAmount = 0.99f
        wlp.alpha = 1.0f
        window.attributes = wlp

        view.findViewById<AppCompatImageView>(R.id.closeBtn).setOnClickListener {
            dismiss()
        }
        // Without a context, getString below would throw, so the dialog closes before the links
        // are wired or onShow is called.
        context ?: run {
            dismiss()
            return
        }

        val spannableBuilder = SpannableStringBuilder()
        val cs = UnderlineSpan()

        // The builder is empty, so index is 0 and the underline covers the whole label.
        var index = spannableBuilder.length
        spannableBuilder.append(getString(R.string.app_check_blog_label))
        spannableBuilder.setSpan(cs, index, spannableBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        view!!.findViewById<AppCompatTextView>(R.id.blogpostLink).text =  spannableBuilder

        view!!.findViewById<AppCompatTextView>(R.id.blogpostLink).onClick {
            FirebaseAnalytics.amazonAffiliateBlogClicked()

            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("http://bit.ly/3t8aAYE")
            startActivity(intent)
            dismiss()
        }

        view!!.findViewById<AppCompatTextView>(R.id.openButton).setOnClickListener {
            FirebaseAnalytics.amazonAffiliateGPSClicked()

            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://amzn.to/36lwv4G")
            startActivity(intent)
            dismiss()
        }


        // Reached only when a context was present, after every click handler is attached.
        listener?.onShow()
    }

    companion object {
        const val TAG = "AmazonAffiliateDialog"
        fun show(activity: FragmentActivity) {
            show(activity, null)
        }

        fun show(activity: FragmentActivity, listener: ProAdDialogFragment.OnProAdDialogListener? = null) {
            // Returns early if a dialog with this tag is already attached, so repeated calls show
            // only one.
            if (activity.supportFragmentManager.findFragmentByTag(TAG) != null) {
                return
            }

            try {
                val ft = activity.supportFragmentManager.beginTransaction()
                val prev = activity.supportFragmentManager.findFragmentByTag(TAG)
                if (prev != null) {
                    ft.remove(prev)
                }
                ft.commitAllowingStateLoss()

                // commitAllowingStateLoss lets the add go through even after state is saved. An
                // IllegalStateException from the transactions is logged and reported to
                // Crashlytics instead of crashing.
                AmazonAffiliateGPSPromotionDialog()
                        .apply {
                            this.listener = listener
                            FirebaseAnalytics.amazonAffiliateShown()
                            activity.supportFragmentManager
                                    .beginTransaction()
                                    .add(this, TAG)
                                    .commitAllowingStateLoss()
                        }
            } catch (ex: IllegalStateException) {
                ex.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(ex)
            }
        }
    }
}
