/*
 * Keeps one config object, runs fetch-and-activate on it at construction and again whenever the
 * monitor's state flow emits true, reads string values from it by key, and loads a fixed defaults
 * table into it before fetching. The remoteConfig field is the shared state that every method
 * reads. setDefaults() hands its defaults over first and only then calls fetchAndActivate(). Any
 * fetch failure is turned into a false result rather than thrown.
 */
package lt.bratero.fieldsareameasure.data

import android.content.Context
import android.util.Log
import java.util.concurrent.Executors
import org.json.JSONException
import org.json.JSONObject
import unnamed.LoaderContext
import unnamed.NetworkStateMonitor
import unnamed.cch
import unnamed.f71
import unnamed.fde
import unnamed.gz2
import unnamed.hu
import unnamed.hz2
import unnamed.if8
import unnamed.jf8
import unnamed.py2
import unnamed.r2h
import unnamed.r75
import unnamed.ty2
import unnamed.u2h
import unnamed.w61
import unnamed.wk2

/**
 * The two jobs started in init run at the same time, each on its own executor, so two
 * fetchAndActivate() calls can overlap.
 */
class RemoteConfigManager(context: Context, val settings: NetworkStateMonitor, loaderContext: LoaderContext) {

    companion object {
        const val DEFAULT_VALUE = 0
    }
    private var remoteConfig: hz2 = hz2.b()

    val fetchState: if8<hz2?> = jf8.a(null)

    init {
        // Both jobs below are launched in this one scope.
        val scope = fde.a(r75.a)
        // Each job runs on its own single-thread dispatcher
        hu.c(scope, wk2(Executors.newSingleThreadExecutor()), null, {
            // prepare() is called before collecting so the monitor is set up before its flow is
            // read.
            settings.prepare()
            // collect suspends for as long as the flow keeps emitting, so this job keeps its
            // executor thread; each true value triggers one more fetch, and false values are
            // ignored.
            settings.fetchState.collect { state ->
                if (state) {
                    fetchAndActivate()
                }
            }
        }, 2)

        // A separate executor is used for the single fetch at startup.
        val startupExecutor = Executors.newSingleThreadExecutor()
        hu.c(scope, wk2(startupExecutor), null, {
            try {
                fetchAndActivate()
            } finally {
                // The finally block shuts the startup executor down after that one fetch, whether
                // it returns or throws.
                startupExecutor.shutdown()
            }
        }, 2)
    }

    /**
     * Returns the Boolean produced at the end of the chained calls below, or false if any
     * Throwable is thrown on the way.
     */
    suspend fun fetchAndActivate(): Boolean {
        return try {
            val config = remoteConfig
            val fetchHandler = config.f
            val activationResult = u2h.a(
                fetchHandler.a((fetchHandler.k as f71).a.getLong("minimum_fetch_interval_in_seconds", 43200L))
                    .n(ty2.INSTANCE, py2(6))
                    .n(config.b, gz2(config))
            ).a.e() as Boolean
            return activationResult
        } catch (e: Throwable) {
            false
        }
    }

    fun getString(config: StringConfig): String {
        // Looks the value up only by config.key; no fallback is applied here.
        return remoteConfig.d(config.key)
    }

    suspend fun setDefaults(): Boolean {
        val config = remoteConfig
        // Values are mixed Int, Long, Double, Boolean and String, but the loop below turns each
        // one into text, so 4 and 4L end up stored the same.
        val defaults = mapOf<String, Any>(
            "FeedMeTriggerOpenCount" to 4L,
            "FeedMeTriggerTimeInHours" to 60L,
            "FeedMeTriggerEventCount" to 4L,
            "FeedMeQuestionTitle" to "We want ask your help",
            "FeedMeQuestion" to "Leave your feedback about our application",
            "FeedMeQuestionNumber" to 0,
            "FeedMeEnabled" to false,

            "PromoMainImageUrl" to "",
            "PromoIconImageUrl" to "",
            "PromoAppDescription" to "",
            "PromoAppTitle" to "",
            "PromoAppPackageName" to "",
            "PromoIsSingleAppCampaign" to false,
            "PromoIsVideoCampaign" to false,
            "PromoVideoId" to "",

            "PromoTriggerOpenCount" to 0,
            "PromoTriggerTimeInHours" to 96,

            "PromoDialogType" to 2,
            "PromoActionButtonStringTerm" to "",
            "PromoCloseButtonStringTerm" to "",
            "PromoForceShow" to false,
            "PromoCampaignId" to 1,
            "PromoShowCount" to 1,
            "PromoModulusForAdPromo" to 0,

            "RateMePlsRatingThreshold" to 3.0,
            "RateMePlsTriggerOpenCount" to 3,
            "RateMePlsTriggerTimeInHours" to 72,
            "RateMePlsTriggerEventCount" to 1000,

            "PromoPermiumDialogStyle" to 0,
            "UpdateDialogVersionCode" to 0,
            "PermiumDialogStyle" to 1,

            "InstaBuyFlow" to true,
            "search_provider_free" to "none",
            "search_provider_premium" to "none",
            "ads_provider" to "admob",
            "cloud_text_arrangement" to 1,
            "promo_v2_text_arrangement" to 1,
            "promo_12_to_1_mo_switch_point" to 15,
            "on_app_open_ad_frequency_in_minutes" to 5,
            "AppRateTriggerMeasuresCount" to 2,
            "UseHereMapProvider" to false,
            "subscription_6mo_old" to "pro_subscription_6_monthly_t2",
            "subscription_12mo_old" to "pro_subscription_12_monthly_t2",
            "full_screen_ad_bug_fixed" to false,
            "apps_promo_description" to false,
            "subscription_1mo_old" to "pro_subscription_monthly_t2",
            "is_promote_pro_version" to false,
            "subscription_6mo_current" to "pro_subscription_6_monthly_t2",
            "LocationSearchForTrail" to true,
            "apps_promo" to false,
            "subscription_1mo_current" to "pro_subscription_monthly_t2",
            "subscription_12mo_current" to "pro_subscription_12_monthly_t2",
            StringConfig.subscriptionProductId.key to "premium_subscription",
            StringConfig.subscriptionProductIdOld.key to "premium_subscription_old",
            StringConfig.subscription1moOfferTag.key to "for_all",
            StringConfig.subscription6moOfferTag.key to "for_all",
            StringConfig.subscription12moOfferTag.key to "for_all",
            LongConfig.InAppPromotedProduct.key to 1,
            BooleanConfig.BottomSheetUI.key to true,
        )
        val stringDefault: MutableMap<String, String> = HashMap()
        // Each value is stringified: false gives "false", 3.0 gives "3.0", 60L gives "60". A
        // ByteArray is decoded with String(value), which uses the platform default charset.
        for ((key, value) in defaults) {
            if (value is ByteArray) {
                stringDefault[key] = String(value)
            } else {
                stringDefault[key] = value.toString()
            }
        }
        val defaultsTask: cch = run {
            val container = try {
                val builder = w61.d()
                // The string map becomes a JSONObject, so every default is stored as a JSON
                // string.
                builder.b = JSONObject(stringDefault)
                builder.a()
            } catch (e: JSONException) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
                // This return@run leaves only the run block, not setDefaults(), so after the error
                // is logged execution still continues to the fetch below.
                return@run r2h.g(null)
            }
            config.e.d(container).n(ty2.INSTANCE, py2(4))
        }
        u2h.b(defaultsTask, null)
        // The result of setDefaults() is the fetch result, not whether the defaults were stored.
        return fetchAndActivate()
    }

}
