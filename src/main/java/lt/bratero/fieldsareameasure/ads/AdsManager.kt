/*
 * Picks an ad mode from a provider string, initializes it, preloads app-open and app-exit ads, and
 * shows them only while the NO_ADS feature is not enabled. Initialization and preload outcomes are
 * pushed through BehaviorSubjects, so a subscriber that arrives late still receives the latest
 * state. Call initialize first: the load and show methods dereference adMode with !! when ads are
 * allowed. The provider recorded by a completed initialization sits in the companion and overrides
 * any provider passed later.
 */
package lt.bratero.fieldsareameasure.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.subjects.BehaviorSubject
import lt.bratero.fieldsareameasure.FeatureGuard
import lt.bratero.fieldsareameasure.FeatureLockManager
import lt.bratero.fieldsareameasure.FireConfigs
import lt.bratero.fieldsareameasure.ads.modes.AbstractAdsModeI
import lt.bratero.fieldsareameasure.ads.modes.AdMobAdsMode
import lt.bratero.fieldsareameasure.utils.Preferences

class AdsManager constructor(context: Context, val mFeatureLockManager: FeatureLockManager) {

    val application = context
    private var managerInitializationSubject =  BehaviorSubject.create<Boolean>()
    private var onAppOpenAdPreloaded =  BehaviorSubject.create<Int>()
    private var onAppExitAdPreloaded =  BehaviorSubject.create<Int>()
    var adMode: AbstractAdsModeI? = null
    var handler = Handler(Looper.getMainLooper())

    companion object {
        // Set from the mode's own getModeType inside its initialization callback; because it lives
        // in the companion, it is shared by every AdsManager instance.
        var initializedAdsProvider: String? = null
        var PRELOAD_STATE_LOADED = 1
        var PRELOAD_STATE_LOAD_FAILED = 2
        var PRELOAD_STATE_ADS_DISABLED = 3
    }

    fun initialize(provider: String = FireConfigs.getAdsProvider()): BehaviorSubject<Boolean> {
        //if ads decision is already made, different ads provider should not be used anymore
        var provider = initializedAdsProvider?: provider
        if (adMode == null) {
            val lastAppOpenShown = Preferences.getLastOnAppOpenAdShown(application)
            // Only "admob" yields a mode, so any other provider leaves adMode null and makes
            // initialize emit false.
            adMode = when (provider) {
                "admob" -> AdMobAdsMode(lastAppOpenShown)
                else -> null
            }
        }
        adMode?.let { adsMode ->
            if (adsMode.initialized.not()) {
                // The callback records the provider, requests both preloads and only then emits
                // true, so a true value means preloads have already been requested.
                adsMode.initialize(application) {
                    initializedAdsProvider = adMode!!.getModeType()
                    loadAppOpenAd()
                    loadAppExitAd()
                    managerInitializationSubject.onNext(true)
                }
            } else {
                // A mode that is already initialized just re-emits true without preloading again.
                managerInitializationSubject.onNext(true)
            }
        }
        ?: kotlin.run {
            managerInitializationSubject.onNext(false)
        }

        return managerInitializationSubject
    }

    fun loadAppOpenAd(): BehaviorSubject<Int> {
        // When ads are disallowed it still emits LOAD_FAILED, so anyone waiting on the subject
        // gets a final state instead of silence.
        checkUserAdRules {
            if (it) {
                adMode!!.preloadAppOpenAd(application,
                    onLoaded = {
                        onAppOpenAdPreloaded.onNext(PRELOAD_STATE_LOADED)
                    },
                    onLoadFailed = {
                        onAppOpenAdPreloaded.onNext(PRELOAD_STATE_LOAD_FAILED)
                    })
            }else{
                onAppOpenAdPreloaded.onNext(PRELOAD_STATE_LOAD_FAILED)
            }
        }
        return onAppOpenAdPreloaded
    }

    fun loadAppExitAd(): BehaviorSubject<Int> {
        checkUserAdRules {
            if (it) {
                adMode!!.preloadAppExitAd(application,
                    onLoaded = {
                        onAppExitAdPreloaded.onNext(PRELOAD_STATE_LOADED)
                    },
                    onLoadFailed = {
                        onAppExitAdPreloaded.onNext(PRELOAD_STATE_LOAD_FAILED)
                    })
            }else{
                onAppExitAdPreloaded.onNext(PRELOAD_STATE_LOAD_FAILED)
            }
        }
        return onAppExitAdPreloaded
    }

    fun showAppOpenAd(activity: AppCompatActivity, onAdClicked: () -> Unit,
                      onAdsDisabled: () -> Unit,
                      failedToDisplay: () -> Unit) {
        checkUserAdRules {
            if(it) {
                // The callback reports whether the full-screen ad worked and a time; only a
                // positive time is saved, and initialize passes the saved value to a newly created
                // AdMobAdsMode.
                adMode!!.showAppOpenAd(activity, { isFullScreenworks, time ->
                    if(isFullScreenworks.not()){
                        failedToDisplay.invoke()
                    }else{
                        if (time > 0) {
                            Preferences.setLastOnAppOpenAdShown(application, time)
                        }
                    }
                }, onAdClicked)
            }else{
                onAdsDisabled.invoke()
            }
        }
    }

    fun showAppExitDialogAd(container: ViewGroup,
                      onAdClicked: () -> Unit,
                      onAdsDisabled: () -> Unit,
                      failedToDisplay: () -> Unit){
        checkUserAdRules {
            if(it) {
                // Here the time argument is ignored; only a failed display is reported back.
                adMode!!.showAppExitAd(container, { isFullScreenwOK, time ->
                    if(isFullScreenwOK.not()){
                        failedToDisplay.invoke()
                    }
                }, onAdClicked)
            }else{
                onAdsDisabled.invoke()
            }
        }
    }

    fun checkUserAdRules(result: (Boolean) -> Unit) {
        // The result is invoked synchronously with true when ads may show, that is, when NO_ADS is
        // not enabled.
        result.invoke(mFeatureLockManager.isFeatureEnabled(FeatureGuard.FAM_FEATURE.NO_ADS).not())
    }

    fun isInitialized(): Boolean {
        // Returns false when no mode was created, for example after an unknown provider.
        return adMode?.initialized ?: false
    }
}
