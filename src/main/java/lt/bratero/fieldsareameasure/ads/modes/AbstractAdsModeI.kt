package lt.bratero.fieldsareameasure.ads.modes

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import lt.bratero.fieldsareameasure.FireConfigs
import lt.bratero.fieldsareameasure.ads.AbstractAdsProvider

/**
 * Represented mode of ad system.
 *
 * @param appOpenProviders - providers list to be used to show ad at app open.
 * @param appExitProviders - providers list to be used to show ad at app exit event.
 */
abstract class AbstractAdsModeI(
    appOpenAdLastShowed: Long,
    private val appOpenProviders: List<AbstractAdsProvider>,
    private val appExitProviders: List<AbstractAdsProvider>
) {
    var initialized = false
    /**
     * Times are epoch milliseconds from System.currentTimeMillis, and 0 means never.
     */
    var appOpenAdPreloadedAt: Long = 0
        private set
    var appOpenAdLastShowedAt: Long = 0
        private set
    var appExitAdPreloadedAt: Long = 0
        private set
    var appExitAdPLastShowedAt: Long = 0
        private set

    var appOpenAdLoading = false
        private set
    var appExitAdLoading = false
        private set

    init {
        // A value of 0 marks that no earlier show happened.
        this.appOpenAdLastShowedAt = appOpenAdLastShowed
    }

    /**
     * Initializer of mode itself. At this step all providers should be initialized.
     *
     * @param context activity reference passed to provider initialization.
     * @param initializationCompleted callback notifies that mode is initialized.
     */
    open fun initialize(context: Context, initializationCompleted: () -> Unit) {
        initializeMode(context) {
            // This is set before the callback runs, so the callback already sees the mode as
            // initialized.
            initialized = true
            initializationCompleted()
        }
    }

    protected abstract fun initializeMode(context: Context, initializationCompleted: () -> Unit)

    /**
     * Preloads app open ad, trying the providers in order.
     *
     * @param context activity context for loading ad.
     * @param onLoaded callback notifies that app open ad preload is resolved.
     */
    fun preloadAppOpenAd(context: Context, onLoaded: () -> Unit, onLoadFailed: () -> Unit) {
        // A call made while a load is running returns without invoking either callback.
        if (appOpenAdLoading) {
            return
        }
        preloadAppOpenAdInternal(context, onLoaded, onLoadFailed)
    }

    fun preloadAppExitAd(context: Context, onLoaded: () -> Unit, onLoadFailed: () -> Unit) {
        if (appExitAdLoading) {
            return
        }
        preloadAppExitAdInternal(context, onLoaded, onLoadFailed)
    }

    /**
     * Shows app open ad itself. Can happen ad can not be presented at current time and period (cooldown)
     * will be not updated.
     *
     * @param activity an activity where the ad will be shown.
     * @param onShowSuccess (shown, lastShownAt) provides state of ad showing: successfully or not and delivers last ad showing time.
     * @param onAdClicked callback notifies user took action on ad itself.
     */
    fun showAppOpenAd(activity: AppCompatActivity, onShowSuccess: (Boolean, Long) -> Unit, onAdClicked: () -> Unit) {
        // A show is allowed only while the last preload is newer than the last show. Showing
        // stamps the show time, so each preloaded ad is used once: preloaded at 1000 and shown at
        // 5000, the next show is refused until a new preload lands after 5000.
        if (appOpenAdPreloadedAt > appOpenAdLastShowedAt) {
            showAppOpenAdInternal(activity, onShowSuccess, onAdClicked)
        } else {
            onShowSuccess(false, appOpenAdLastShowedAt)
        }
    }

    fun showAppExitAd(container: ViewGroup, onShowSuccess: (Boolean, Long) -> Unit, onAdClicked: () -> Unit) {
        if (appExitAdPreloadedAt > appExitAdPLastShowedAt) {
            showAppExitAdInternal(container, onShowSuccess, onAdClicked)
        } else {
            onShowSuccess(false, appExitAdPLastShowedAt)
        }
    }

    /**
     *  Internal call to recursively preload ad itself.
     *
     */
    private fun preloadAppOpenAdInternal(context: Context,
                                                 onLoaded: () -> Unit,
                                                 onLoadFailed: () -> Unit,
                                                 index: Int = 0) {
        // An ad is already preloaded and not shown yet, so nothing is loaded again.
        if (appOpenAdLastShowedAt != 0L && appOpenAdPreloadedAt > appOpenAdLastShowedAt) {
            appOpenAdLoading = false
            onLoaded()
            return
        }
        // Cooldown gate. With the last show at 10000, an interval of 60000 and now at 40000, the
        // gap is 30000, so loading fails. A last show of 0 gives a gap equal to the current epoch
        // time.
        if (System.currentTimeMillis() - appOpenAdLastShowedAt < FireConfigs.getAppOpenAdInterval()) {
            appOpenAdLoading = false
            onLoadFailed()
            return
        }
        appOpenAdLoading = true
        // The providers list must not be empty, since index 0 is read without a check. On failure
        // the next provider is tried in list order, and onLoadFailed fires only after the last one
        // fails.
        appOpenProviders[index].preloadOnAppOpenAd(context, {
            appOpenAdPreloadedAt = System.currentTimeMillis()
            appOpenAdLoading = false
            onLoaded()
        }, {
            val newIndex = index + 1
            if (newIndex < appOpenProviders.size) {
                preloadAppOpenAdInternal(context, onLoaded, onLoadFailed, newIndex)
            } else {
                appOpenAdLoading = false
                onLoadFailed()
            }
        })
    }

    private fun preloadAppExitAdInternal(context: Context,
                                         onLoaded: () -> Unit,
                                         onLoadFailed: () -> Unit,
                                         index: Int = 0) {
        // An ad is already preloaded and not shown yet, so nothing is loaded again.
        if (appExitAdPLastShowedAt != 0L && appExitAdPreloadedAt > appExitAdPLastShowedAt) {
            appExitAdLoading = false
            onLoaded()
            return
        }
        // Unlike the app open path, no cooldown is checked before loading.
        appExitAdLoading = true
        appExitProviders[index].preloadOnAppExitAd(context, {
            appExitAdPreloadedAt = System.currentTimeMillis()
            var seed = 0
            val mixed = seed xor seed
            appExitAdLoading = false
            onLoaded()
        }, {
            val newIndex = index + 1
            if (newIndex < appExitProviders.size) {
                preloadAppExitAdInternal(context, onLoaded, onLoadFailed, newIndex)
            } else {
                appExitAdLoading = false
                onLoadFailed()
            }
        })
    }

    /**
     *  Internal call to recursively show ad itself.
     *
     */
    private fun showAppOpenAdInternal(activity: AppCompatActivity,
                                              onShowSuccess: (Boolean, Long) -> Unit,
                                              onAdClicked: () -> Unit,
                                              index: Int = 0) {
        // Providers are tried from the first one, whichever provider did the preload. A refusal
        // passes to the next provider.
        appOpenProviders[index].showOnAppOpen(activity, {
            if (it) {
                appOpenAdLastShowedAt = System.currentTimeMillis()
                onShowSuccess(true, appOpenAdLastShowedAt)
            } else {
                val newIndex = index + 1
                if (newIndex < appOpenProviders.size) {
                    showAppOpenAdInternal(
                        activity, onShowSuccess, onAdClicked, newIndex
                    )
                } else {
                    // Every provider refused, so the show time stays unchanged and the cooldown is
                    // not reset.
                    onShowSuccess(false, appOpenAdLastShowedAt)
                }
            }
        }, onAdClicked)
    }

    private fun showAppExitAdInternal(container: ViewGroup,
                                      onShowSuccess: (Boolean, Long) -> Unit,
                                      onAdClicked: () -> Unit,
                                      index: Int = 0) {
        appExitProviders[index].showOnAppExit(container, {
            if (it) {
                appExitAdPLastShowedAt = System.currentTimeMillis()
                onShowSuccess(true, appExitAdPLastShowedAt)
            } else {
                val newIndex = index + 1
                if (newIndex < appExitProviders.size) {
                    showAppExitAdInternal(
                        container, onShowSuccess, onAdClicked, newIndex
                    )
                } else {
                    onShowSuccess(false, appExitAdPLastShowedAt)
                }
            }
        }, onAdClicked)
    }

    abstract fun getModeType(): String

}
