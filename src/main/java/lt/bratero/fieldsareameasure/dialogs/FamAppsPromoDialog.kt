/*
 * Shows a cross-promotion dialog for a fixed set of five apps through the AppsPromo library, with
 * campaign settings read from FireConfigs. showIf and show each wrap the shared Coil ImageLoader
 * in a LoaderInterface and pass it to a freshly configured AppsPromo from getAppsPromo. They also
 * hand over the list from getList and callbacks that forward show, app-open and close events to
 * UIAnalytics. Any Throwable thrown while building or showing is caught and reported as false, so
 * callers only learn whether the dialog appeared.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import coil3.Image
import coil3.ImageLoader
import coil3.asDrawable
import coil3.request.ImageRequest
import coil3.request.target
import coil3.target.Target
import lt.aldeto.libraries.apps_promo.AppsPromo
import lt.aldeto.libraries.apps_promo.models.AppPromoModel
import lt.aldeto.libraries.apps_promo.parent_interfaces.AppPromoImageLoaderInterface
import lt.aldeto.libraries.apps_promo.parent_interfaces.Callbacks
import lt.bratero.fieldsareameasure.FireConfigs
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics

class FamAppsPromoDialog(
    val uiAnalytics: UIAnalytics,
    val imageLoader: ImageLoader,
) {

    /**
     * Leaves the decision of whether to display to AppsPromo.showIf, which receives the activity
     * and the trigger settings from getAppsPromo; the logo pseudo-animation follows a FireConfigs
     * flag. Returns that call's result, or false if anything throws, including a missing logo
     * drawable in getList.
     */
    fun showIf(activity: AppCompatActivity):Boolean = try {
        val loader = LoaderInterface(activity, imageLoader)
        getAppsPromo(activity, loader).showIf(
            appsPromoList = getList(activity),
            logoPseudoAnimation = FireConfigs.isAppsPromoDescriptionsEnabled(),
            callbacks = object : Callbacks {
                override fun onShow() {
                    uiAnalytics.logUiEvent(UIAnalytics.AppsPromo.SHOWN)
                }

                override fun onAppOpened(packageName: String) {
                    uiAnalytics.logUiEvent(UIAnalytics.AppsPromo.APP_LINK_CLICK, Bundle().apply {
                        // The opened app's package is attached under the key "package" so clicks
                        // can be told apart per app.
                        putString("package", packageName)
                    })
                }

                // Logs only the close event; interestLevel is not recorded.
                override fun onDismiss(interestLevel: Int) {
                    uiAnalytics.logUiEvent(UIAnalytics.AppsPromo.CLOSE)
                }
            },
            activity = activity
        )
    } catch (e: Throwable) {
        false
    }

    /**
     * Unlike showIf, always enables the logo pseudo-animation and passes no activity argument to
     * the library call, relying on the activity given to the AppsPromo constructor. Failures here
     * also return false.
     */
    fun show(activity: AppCompatActivity): Boolean {
        try {
            val loader = LoaderInterface(activity, imageLoader)
            return getAppsPromo(activity, loader).show(
                appsPromoList = getList(activity),
                logoPseudoAnimation = true,
                callbacks = object : Callbacks {
                    override fun onShow() {
                        uiAnalytics.logUiEvent(UIAnalytics.AppsPromo.SHOWN)
                    }

                    override fun onAppOpened(packageName: String) {
                        uiAnalytics.logUiEvent(UIAnalytics.AppsPromo.APP_LINK_CLICK, Bundle().apply {
                            putString("package", packageName)
                        })
                    }

                    override fun onDismiss(interestLevel: Int) {
                        uiAnalytics.logUiEvent(UIAnalytics.AppsPromo.CLOSE)
                    }
                }
            )
        } catch (e: Throwable) {
            return false
        }
    }

    /**
     * Reads every campaign setting from FireConfigs at call time, so a changed config takes effect
     * on the next showIf or show without rebuilding this object. Title and item background color
     * come from app resources.
     */
    private fun getAppsPromo(
        activity: AppCompatActivity,
        loader: LoaderInterface
    ): AppsPromo {
        return AppsPromo(
            activity = activity,
            imageLoaderInterface = loader,
            appsPromoListTitle = activity.getString(R.string.popup_title),
            dialogItemBackgroundColor = ContextCompat.getColor(activity, R.color.colorPromoDialog),
            showPromoForOnlyOneSpecificApp = FireConfigs.getPromoIsSingleAppCampaign(),
            useYoutubeVideo = FireConfigs.getPromoIsVideoCampaign(),
            backgroundImageUrl = FireConfigs.getPromoMainImageUrl(),
            promotedAppLogoUrl = FireConfigs.getPromoIconImageUrl(),
            promotedAppName = FireConfigs.getPromoAppTitle(),
            promotedAppDescription = FireConfigs.getPromoAppDescription(),
            promotedAppUri = FireConfigs.getPromoAppPackageName(),
            reopensDialog = FireConfigs.getPromoTriggerOpenCount(),
            onceInHours = FireConfigs.getPromoTriggerTimeInHours(),
            youTubeId = FireConfigs.getPromoVideoId(),
            showCountsToShow = FireConfigs.getPromoShowCount(),
            campaignId = FireConfigs.getPromoCampaignId(),
            dialogType = FireConfigs.getPromoDialogType(),
            fullscreenButtonUrl = FireConfigs.getPromoActionButtonStringTerm(),
            closePromoStringTerm = FireConfigs.getPromoCloseButtonStringTerm()
        )
    }

    /**
     * Builds the five built-in entries in a fixed order, each pairing localized name and
     * description strings with a launcher logo. ContextCompat.getDrawable can return null, and the
     * !! below then throws a NullPointerException that the catch in showIf or show turns into
     * false.
     */
    private fun getList(context: Context): List<AppPromoModel> {
        val faName = context.getString(R.string.fa_name)
        val faDesc = context.getString(R.string.fa_description)
        val faLogo = ContextCompat.getDrawable(context, R.mipmap.field_navigator_logo)

        val calcName = context.getString(R.string.calc_name)
        val calcDesc = context.getString(R.string.calc_description)
        val calcLogo = ContextCompat.getDrawable(context, R.mipmap.calc_agro_logo)

        val ssName = context.getString(R.string.ss_name)
        val ssDesc = context.getString(R.string.ss_description)
        val ssLogo = ContextCompat.getDrawable(context, R.mipmap.soil_logo)

        val abName = context.getString(R.string.ab_name)
        val abDesc = context.getString(R.string.ab_description)
        val abLogo = ContextCompat.getDrawable(context, R.mipmap.agro_logo)

        val scName = context.getString(R.string.sc_name)
        val scDesc = context.getString(R.string.sc_description)
        val scLogo = ContextCompat.getDrawable(context, R.mipmap.sc_logo)

        // Each third argument is a package name with a referrer query appended, passed unchanged
        // to AppPromoModel.
        return listOf(
            AppPromoModel(
                faName, faDesc,
                "lt.bratero.farmisfieldnavigator.free&referrer=utm_source%3Dapp_fam%26utm_medium%3Dapps_promo",
                faLogo!!
            ),
            AppPromoModel(
                calcName, calcDesc,
                "lt.aldeto.apps.agrocalculator&referrer=utm_source%3Dapp_fam%26utm_medium%3Dapps_promo",
                calcLogo!!
            ),
            AppPromoModel(
                ssName, ssDesc,
                "com.noframe.farmissoilsamples&referrer=utm_source%3Dapp_fam%26utm_medium%3Dapps_promo",
                ssLogo!!
            ),
            AppPromoModel(
                abName, abDesc,
                "lt.aldeto.apps.farmiscatalog&referrer=utm_source%3Dapp_fam%26utm_medium%3Dapps_promo",
                abLogo!!
            ),
            AppPromoModel(
                scName, scDesc,
                "lt.aldeto.apps.sprayercalibrator&referrer=utm_source%3Dapp_fam%26utm_medium%3Dapps_promo",
                scLogo!!
            )
        )
    }

    /**
     * Adapts the library's image-loading callbacks to Coil, using the given context both to build
     * requests and to look up resources.
     */
    class LoaderInterface constructor(
        val context: Context,
        val imageLoader: ImageLoader,
    ) : AppPromoImageLoaderInterface {

        /**
         * Enqueues an asynchronous request and returns at once. resourceReadyCallback runs only on
         * success, after converting the Coil Image to a Drawable; on error nothing is called, so
         * the library gets no result for a failed URL.
         */
        override fun loadImage(imageUrl: String, resourceReadyCallback: (Drawable) -> Unit) {
            imageLoader.enqueue(
                ImageRequest.Builder(context)
                    .data(imageUrl)
                    .target(object : Target {
                        override fun onStart(placeholder: Image?) {}
                        override fun onError(error: Image?) {}
                        override fun onSuccess(result: Image) {
                            resourceReadyCallback.invoke(result.asDrawable(context.resources))
                        }
                    })
                    .build()
            )
        }

        /**
         * Sets an already loaded drawable directly, with no request through Coil.
         */
        override fun loadInto(bigImageView: ImageView, draw: Drawable) {
            bigImageView.setImageDrawable(draw)
        }

        /**
         * Lets Coil write the result straight into the view, unlike loadImage, which hands a
         * Drawable back to a callback.
         */
        override fun loadInto(bigImageView: ImageView, url: String) {
            imageLoader.enqueue(
                ImageRequest.Builder(context)
                    .data(url)
                    .target(bigImageView)
                    .build()
            )
        }

    }
}
