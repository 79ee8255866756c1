package lt.aldeto.libraries.apps_promo

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager

import android.graphics.drawable.Drawable

import androidx.appcompat.app.AppCompatActivity

import lt.aldeto.libraries.apps_promo.models.AppPromoModel
import lt.aldeto.libraries.apps_promo.parent_interfaces.AppPromoImageLoaderInterface
import lt.aldeto.libraries.apps_promo.parent_interfaces.Callbacks

/**
 * Holds one promo campaign. Every setting is copied into the process-wide AppsPromoConf object, so
 * the most recently constructed instance decides what all instances show.
 */
class AppsPromo(val activity: AppCompatActivity,
                val imageLoader: AppPromoImageLoaderInterface,
                dialogTitle: String,
                dialogHeaderColor: Int,
                isSingleAppCampaign: Boolean,
                isVideoCampaign: Boolean,
                mainImageUrl: String,
                smallImageUrl: String,
                appTitle: String,
                appDescription: String,
                packageName: String,
                openEventCount: Int,
                minTimeInHours: Long,
                videoId: String,
                showCount: Int,
                campaignId: Int,
                dialogType: Int,
                actionButtonStringName: String,
                closeButtonStringName: String) {


    val prefs = AppsPromoPrefs(activity)

    /**
     * These writes overwrite any earlier campaign's values, since AppsPromoConf is a single shared
     * object.
     */
    init {
        AppsPromoConf.dialogTitle = dialogTitle
        AppsPromoConf.dialogHeaderColor = dialogHeaderColor
        AppsPromoConf.isSingleAppCampaign = isSingleAppCampaign
        AppsPromoConf.isVideoCampaign = isVideoCampaign
        AppsPromoConf.videoId = videoId
        AppsPromoConf.mainImageUrl = mainImageUrl
        AppsPromoConf.smallImageUrl = smallImageUrl
        AppsPromoConf.appTitle = appTitle
        AppsPromoConf.appDescription = appDescription
        AppsPromoConf.appPackageName = packageName
        AppsPromoConf.openCount = openEventCount
        AppsPromoConf.setMinTime(minTimeInHours)
        AppsPromoConf.showCount = showCount
        AppsPromoConf.campaignId = campaignId
        AppsPromoConf.dialogType = dialogType

        // The button text is looked up by resource name. getIdentifier returns 0 for an unknown
        // name, takeIf turns that into null, and the fallback text is used. A dialogType of 0 gets
        // the install-now text; any other value gets the visit text.
        activity.getResources()
                .getIdentifier(actionButtonStringName, "string", activity.getPackageName())
                .takeIf { it != 0 }
                ?.run {
                    val buttonStr: String? = activity.getString(this)
                    if (buttonStr != null) {
                        AppsPromoConf.actionButtonText = buttonStr
                    }
                }
                ?: run {
                    if (dialogType != 0) {
                        AppsPromoConf.actionButtonText = activity.getString(R.string.promo_visit)
                    } else {
                        AppsPromoConf.actionButtonText = activity.getString(R.string.promo_app_install_now)
                    }
                }
        activity.getResources()
                .getIdentifier(closeButtonStringName, "string", activity.getPackageName())
                .takeIf { it != 0 }
                ?.run {
                    val buttonStr: String? = activity.getString(this)
                    if (buttonStr != null) {
                        AppsPromoConf.closeButtonText = buttonStr
                    }
                }
                ?: run {
                    AppsPromoConf.closeButtonText = activity.getString(R.string.promo_close)
                }
    }

    /**
     * Keeps only apps that are not installed, because getPackageInfo throws NameNotFoundException
     * for a missing package. An empty input gives an empty result.
     */
    private fun filterAppList(advertisedAppList: List<AppPromoModel>, context: Context): List<AppPromoModel> {
        val pm = context.getPackageManager()
        return advertisedAppList
                .filter { appModel ->
                    try {
                        pm.getPackageInfo(appModel.appPackageName, 0)
                        return@filter false
                    } catch (e: PackageManager.NameNotFoundException) {
                        // not installed, so it can be promoted
                    }

                    return@filter true
                }
    }

    private fun isNetworkConnected(): Boolean {
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo != null
    }

    /**
     * All four conditions must hold. Example: with openCount 3 the counter must reach 4. A
     * showCount of 0 never shows, because 0 < 0 is false.
     */
    private fun needToShow(): Boolean {
        if (isNetworkConnected() &&
                prefs.getOpenCounter() > AppsPromoConf.openCount &&
                prefs.getOpenedTimes() < AppsPromoConf.showCount &&
                System.currentTimeMillis() - prefs.getLastShownTime() > AppsPromoConf.minTimeInMillsPassed) {
            return true
        } else {
            return false
        }
    }


    /**
     * Records the time and count before showing, so the next needToShow call already sees this
     * show.
     */
    private fun setupBeforeShow() {
        prefs.setLastShownTime(System.currentTimeMillis())
        prefs.increaseOpenedTimeCounter()
    }


    /**
     * Shows the given list as it is. There is no network, counter or install check here, and the
     * result is always true.
     */
    fun show(advertisedAppList: List<AppPromoModel>, showDescriptions: Boolean, callbacks: Callbacks): Boolean {
        val fm = activity.supportFragmentManager
        val ft = fm.beginTransaction()

        // drop a promo dialog left over from an earlier show
        val prev = fm.findFragmentByTag("AppsPromoDialog")
        if (prev != null) {
            ft.remove(prev)
        }
        ft.commit()
        val dialog = AppsPromoDialog()
        dialog.appsModelList = advertisedAppList
        dialog.showDescriptions = showDescriptions
        dialog.callbacks = callbacks
        val showTransaction = fm.beginTransaction()
        showTransaction.add(0, dialog, "AppsPromoDialog")
        showTransaction.commitAllowingStateLoss()
        return true
    }

    /**
     * Every call counts as one open, even when nothing is shown. A single-app campaign is tried
     * first, and when it shows, the list is skipped.
     */
    fun showIf(advertisedAppList: List<AppPromoModel>, showDescriptions: Boolean, callbacks: Callbacks, context: Context): Boolean {
        val notInstalledApps = filterAppList(advertisedAppList, context)
        // Only a higher campaign id resets the stored counters, so the new campaign starts
        // counting from this open. An equal or lower id keeps them.
        if (AppsPromoConf.campaignId > prefs.getCampaignId()) {
            prefs.setCampaignId(AppsPromoConf.campaignId)
            prefs.resetAllPref()
        }
        prefs.increaseOpenCounter()

        if (AppsPromoConf.isSingleAppCampaign && needToShow()) {
            setupBeforeShow()
            return showSingleApp(callbacks)
        }

        if (!notInstalledApps.isEmpty() && needToShow()) {
            setupBeforeShow()
            return show(notInstalledApps, showDescriptions, callbacks)
        }
        return false
    }

    fun showSingleApp(callbacks: Callbacks): Boolean {
        val fm = activity.supportFragmentManager
        val ft = fm.beginTransaction()
        val prev = fm.findFragmentByTag("AppsPromoDialog")
        if (prev != null) {
            ft.remove(prev)
        }
        ft.commit()
        val dialog = AppPromoDialog(imageLoader)
        dialog.callbacks = callbacks
        dialog.bigImageUrl = AppsPromoConf.mainImageUrl
        dialog.smallImageUrl = AppsPromoConf.smallImageUrl
        dialog.title = AppsPromoConf.appTitle
        dialog.description = AppsPromoConf.appDescription
        dialog.packageName = AppsPromoConf.appPackageName
        dialog.isVideoCampaign = AppsPromoConf.isVideoCampaign
        dialog.videoId = AppsPromoConf.videoId
        dialog.dialogType = AppsPromoConf.dialogType
        dialog.actionButtonText = AppsPromoConf.actionButtonText
        dialog.closeButtonText = AppsPromoConf.closeButtonText
        // the dialog is shown only once its main image has been loaded
        imageLoader.loadImage(AppsPromoConf.mainImageUrl) {
            dialog.draw = it as Drawable
            val showTransaction = fm.beginTransaction()
            showTransaction.add(0, dialog, "AppsPromoDialog")
            showTransaction.commitAllowingStateLoss()
        }
        // This returns true before the image has loaded, so it does not mean the dialog is already
        // visible.
        return true
    }
}
