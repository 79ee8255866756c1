/*
 * Shows a list of promoted apps in a dialog. Its header and title come from AppsPromoConf, while
 * AppsPromo.show sets the app list, description mode and callbacks as fields before adding the
 * fragment. Tapping an item opens that app's store page and reports its package through the
 * callbacks. Closing the dialog reports an interest score from 0 to 3, based on how long the
 * dialog existed.
 */
package lt.aldeto.libraries.apps_promo

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import java.util.Objects

import lt.aldeto.libraries.apps_promo.models.AppPromoModel
import lt.aldeto.libraries.apps_promo.parent_interfaces.Callbacks
import lt.aldeto.libraries.apps_promo.views.AppPromoItemView

class AppsPromoDialog : DialogFragment() {

    /**
     * Taken when the fragment object is constructed, so the interest score counts from then rather
     * than from when the view appears.
     */
    private val shownAt = System.currentTimeMillis()
    private val INTEREST_LEVEL_1 = 1000
    private val INTEREST_LEVEL_2 = 3000
    private val INTEREST_LEVEL_3 = 5000

    var appsModelList: List<AppPromoModel>
    var callbacks: Callbacks? = null
    var showDescriptions = true

    init {
        appsModelList = emptyList()
    }

    /**
     * The app list and callbacks are not kept when the framework re-creates the dialog, so a
     * re-created one closes instead of showing an empty list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    /**
     * Wraps any URI string in an ACTION_VIEW intent; callers pass a full market or https store
     * URI.
     */
    fun getUriIntent(packageName: String): Intent {
        return Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(packageName))
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        callbacks?.onShow()
        val rootView = inflater
                .inflate(R.layout.apps_promo_dialog,
                        container,
                        false)
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.getWindow()
            if (window != null) {
                window.requestFeature(Window.FEATURE_NO_TITLE)
                // ColorDrawable(0) is fully transparent, so only the inflated layout is visible.
                window.setBackgroundDrawable(ColorDrawable(0))
            }
        }

        val dialogTitle = rootView.findViewById(R.id.dialogTitle) as TextView
        dialogTitle.setText(AppsPromoConf.dialogTitle)
        rootView.findViewById<RelativeLayout>(R.id.dialogHeader)
                .setBackgroundColor(AppsPromoConf.dialogHeaderColor)
        // Items shown with descriptions get no dividers; items without descriptions get dividers
        // between them.
        rootView.findViewById<LinearLayout>(R.id.addsLayout).showDividers =
                if (showDescriptions) LinearLayout.SHOW_DIVIDER_NONE else LinearLayout.SHOW_DIVIDER_MIDDLE
        for (model in appsModelList) {
            val appPromoItem = AppPromoItemView(Objects.requireNonNull<Context>(requireContext()))
            appPromoItem.setModel(model, showDescriptions)
            appPromoItem.setOnClickListener{_: View->
                try {
                    // Tries the market URI first and falls back to the web store page when no
                    // activity handles it. The callback fires after either one.
                    requireContext().startActivity(getUriIntent("market://details?id=" + model.appPackageName))
                } catch (e: ActivityNotFoundException) {
                    requireContext().startActivity(getUriIntent("https://play.google.com/store/apps/details?id=" + model.appPackageName))
                }
                callbacks?.onAppOpened(model.appPackageName)
            }
            rootView.findViewById<LinearLayout>(R.id.addsLayout).addView(appPromoItem)
        }
        return rootView
    }

    /**
     * Maps elapsed milliseconds to a score: above 5000 gives 3, above 3000 gives 2, above 1000
     * gives 1, and anything else gives 0. For example, 4000 ms gives 2, and exactly 3000 ms gives
     * 1.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val timeSpent = System.currentTimeMillis() - shownAt
        when {
            INTEREST_LEVEL_3 < timeSpent ->
                callbacks?.onDismiss(3)
            INTEREST_LEVEL_2 < timeSpent ->
                callbacks?.onDismiss(2)
            INTEREST_LEVEL_1 < timeSpent ->
                callbacks?.onDismiss(1)
            else ->
                callbacks?.onDismiss(0)
        }
    }
}
