/*
 * Shows a full-screen promotion dialog with a close button and a button that opens a web link, and
 * logs UI analytics events for show, close and open. show adds at most one instance under TAG and
 * catches the IllegalStateException a fragment transaction can throw. Window setup is spread over
 * the lifecycle: the style in onCreate, the window flags and size in onCreateView, the size again
 * in onStart, and the window attributes and click handlers in onViewCreated.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics

/**
 * Hilt injects mUIAnalytics when the fragment attaches, before any of the callbacks below use it.
 */
@AndroidEntryPoint
class NavigatorAppPromotionDialog: Hilt_NavigatorAppPromotionDialog() {
    @Inject
    lateinit var mUIAnalytics: UIAnalytics

    companion object {
        const val TAG = "AmazonAffiliateDialog"
        fun show(activity: FragmentActivity) {
            // A fragment already added under TAG stops a second copy from being shown.
            if (activity.supportFragmentManager.findFragmentByTag(TAG) != null) return

            try {
                val fmT = activity.supportFragmentManager.apply {
                    beginTransaction().apply {
                        findFragmentByTag(TAG)?.let {
                            remove(it)
                        }
                    }.commitAllowingStateLoss()
                }
                NavigatorAppPromotionDialog().let {
                    fmT.beginTransaction().add(it, TAG).commitAllowingStateLoss()
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created for the theme to apply.
        setStyle(STYLE_NORMAL, R.style.DialogFragmentTheme4)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog!!.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog!!.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        // Android needs requestFeature to run before the window gets any content, so it happens
        // here before the layout is inflated.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        return inflater.inflate(R.layout.dialog_navigator_promo, container, false)
    }

    override fun onStart() {
        super.onStart()
        // -1 is the value of MATCH_PARENT. The full-screen size is applied again once the dialog
        // has started.
        dialog!!.window!!.setLayout(-1, -1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val wml: WindowManager.LayoutParams = dialog!!.window!!.attributes
        wml.dimAmount = 0.99f
        wml.alpha = 1f
        dialog!!.window!!.attributes = wml

        view.findViewById<AppCompatImageView>(R.id.closeBtn).setOnClickListener {
            mUIAnalytics.logUiEvent(UIAnalytics.NavigatorPromo.CLOSE_CLICKED)
            this@NavigatorAppPromotionDialog.dismiss()
        }

        // The close handler is set before this check, but the open button and the SHOWN event need
        // a context. Without one, the dialog is dismissed at once.
        if (context == null) {
            dismiss()
            return
        }


        view.findViewById<AppCompatTextView>(R.id.openButton).setOnClickListener{
            mUIAnalytics.logUiEvent(UIAnalytics.NavigatorPromo.DOWNLOAD_CLICKED)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(
                "https://promo.example/navigator"
            )
            startActivity(intent)
            // The dialog closes after handing the link to another app, so returning does not bring
            // back the promo.
            dismiss()
        }

        mUIAnalytics.logUiEvent(UIAnalytics.NavigatorPromo.SHOWN)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Makes sure the dialog exists before the activity-created callback runs
        if (dialog == null)
            onGetLayoutInflater(savedInstanceState)
        super.onActivityCreated(savedInstanceState)
    }

}
