/*
 * Wraps Firebase Remote Config. It applies fetch settings and a table of in-app defaults, fetches
 * and activates remote values, and offers typed reads keyed by enums whose entries carry the
 * remote key strings. Construction starts two coroutines, each on its own single-thread executor.
 * One runs initialize (settings, then defaults, then a first fetch) and publishes the fetch result
 * to a shared state flow. The other waits for that first result, then fetches again each time the
 * connection manager reports a connection. The nullable state flow is the shared signal: null
 * means initialization has not finished, and any later true or false is the outcome of the latest
 * fetch, which the obtainValue flows react to while getValue and getJson read whatever values are
 * active at the moment of the call.
 */
package lt.bratero.fieldsareameasure.data

import android.content.Context

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.tasks.asDeferred
import kotlinx.coroutines.tasks.await

import lt.bratero.fieldsareameasure.core.ConnectionManager

/**
 * Built with an injected Gson for getJson and a connection manager whose internetStateFlow drives
 * later fetches. Constructing it starts all background work, so no separate start call is needed.
 */
class FirebaseRemoteConfigManager(
    val context: Context,
    val connectionManager: ConnectionManager,
    val gson: Gson

){
    /**
     * Starts as the default-app instance and is reassigned to the same getInstance call in
     * initialize. Until initialize has set defaults, getValue returns Firebase's static fallbacks
     * (empty string, 0, false) for keys with no fetched value.
     */
    internal var mFirebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * Null until initialize publishes its first fetch result, then holds the latest fetch outcome.
     * As a StateFlow it keeps only the latest value and skips an emission equal to it, so two
     * successful fetches in a row notify collectors once. A collector that starts late immediately
     * receives the current value.
     */
    private val dataRefreshedChannel = MutableStateFlow<Boolean?>(null)

    /**
     * Main-dispatcher scope. Both launches in init pass their own executor dispatcher, so the work
     * inside runs on those executor threads, not the main thread.
     */
    var coroutinesScope = CoroutineScope(Dispatchers.Main)

    /**
     * Backs the connection-watching coroutine and is assigned in init before that coroutine is
     * launched.
     */
    var connectionManagerDispatcher: ExecutorCoroutineDispatcher

    init {
        // The connection watcher and the initialization run on separate single-thread executors;
        // the watcher starts fetching only after the initialization's first refresh result.
        connectionManagerDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        coroutinesScope.launch(
            context = connectionManagerDispatcher
        ) {
            // Wait until initialization has applied the settings and defaults
            dataRefreshedChannel.first { it != null }
            // Refresh the remote values whenever the connection comes back
            connectionManager.internetStateFlow
                .collect { isConnected ->
                    if (isConnected == true) {
                        // fetch never throws, so a failed fetch publishes false and the watcher
                        // keeps collecting. A null or false connection state is ignored.
                        // Reconnects that come sooner than the minimum fetch interval set in
                        // initialize are answered from Firebase's cached values.
                        dataRefreshedChannel.emit(fetch())
                    }
                }
        }

        // A second executor used only for the one-time initialization. It is closed once
        // initialize completes or fails, which releases its thread.
        val singleThreadContext = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        coroutinesScope.launch(
            context = singleThreadContext
        ) {
            // collect() with no action only drives the cold flow to its end. The useful output is
            // the value initialize pushes into dataRefreshedChannel.
            initialize().collect()
        }.invokeOnCompletion { singleThreadContext.close() }
    }

    // Skips the initial null until the first refresh result is known
    fun dataRefreshChannelAsFlow(): Flow<Boolean> = dataRefreshedChannel.transform { value ->
        if (value != null) emit(value)
    }

    /**
     * Emits true for every non-null result, including false from a failed fetch. Here "ready"
     * means initialization finished and defaults are in place, not that remote values arrived.
     */
    fun remoteConfigReady(): Flow<Boolean> = dataRefreshedChannel.transform { value ->
        if (value != null) emit(true)
    }

    /**
     * A cold flow, so nothing runs until it is collected, and init collects it once. Settings are
     * applied and awaited before defaults. The result reaches dataRefreshedChannel before the
     * flow's own emit, and that publication is what releases the connection watcher.
     */
    private fun initialize() = flow {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        // A minimum fetch interval of 1000 seconds is about 16.7 minutes. Fetches made sooner than
        // that after the last successful one are served from the cached values instead of the
        // network.
        mFirebaseRemoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(1000)
                .build()
        ).asDeferred().await()

        // Despite its name, setDefaults returns the result of the fetch() that runs after the
        // defaults are applied. This value is therefore the outcome of the first fetch.
        val defaultsReady = setDefaults()
        dataRefreshedChannel.emit(defaultsReady)
        emit(defaultsReady)
    }

    /**
     * Awaits setDefaultsAsync, then runs fetch and returns its Boolean. The values mix Long, Int,
     * Double, Boolean and String, and each is read back through the getter that its enum type
     * selects. A key listed here resolves to this value when no fetched value is active for it.
     */
    private suspend fun setDefaults() = mFirebaseRemoteConfig.setDefaultsAsync(
        mapOf(
            FeedMeTriggerOpenCount to 4L,
            FeedMeTriggerTimeInHours to 60L,
            FeedMeTriggerEventCount to 4L,

            FeedMeQuestionTitle to "We want ask your help",
            FeedMeQuestion to "Leave your feedback about our application",
            FeedMeQuestionNumber to 0,
            FeedMeEnabled to false,

            PromoMainImageUrl to "",
            PromoIconImageUrl to "",
            PromoAppDescription to "",
            PromoAppTitle to "",
            PromoAppPackageName to "",
            PromoIsSingleAppCampaign to false,
            PromoIsVideoCampaign to false,
            PromoVideoId to "",
            PromoTriggerOpenCount to 0,
            PromoTriggerTimeInHours to 96,
            PromoDialogType to 2,
            PromoActionButtonStringTerm to "",
            PromoCloseButtonStringTerm to "",
            PromoForceShow to false,
            PromoCampaignId to 1,
            PromoShowCount to 1,
            PromoModulusForAdPromo to 0,

            RateMePlsRatingThreshold to 3.0,
            RateMePlsTriggerOpenCount to 3,
            RateMePlsTriggerTimeInHours to 72,
            RateMePlsTriggerEventCount to 1000,

            PromoPermiumDialogStyle to 0,

            UpdateDialogVersionCode to 0,
            PermiumDialogStyle to 1,
            InstaBuyFlow to true,
            search_provider_free to "none",
            search_provider_premium to "none",
            ads_provider to "admob",
            cloud_text_arrangement to 1,
            promo_v2_text_arrangement to 1,
            promo_12_to_1_mo_switch_point to 15,
            on_app_open_ad_frequency_in_minutes to 5,
            AppRateTriggerMeasuresCount to 2,
            UseHereMapProvider to false,
            subscription_6mo_old to "pro_subscription_6_monthly_t2",
            subscription_12mo_old to "pro_subscription_12_monthly_t2",
            full_screen_ad_bug_fixed to false,
            apps_promo_description to false,
            subscription_1mo_old to "pro_subscription_monthly_t2",
            is_promote_pro_version to false,
            subscription_6mo_current to "pro_subscription_6_monthly_t2",
            LocationSearchForTrail to true,
            apps_promo to false,
            subscription_1mo_current to "pro_subscription_monthly_t2",
            subscription_12mo_current to "pro_subscription_12_monthly_t2",
            StringConfig.subscriptionProductId.key to "premium_subscription",
            StringConfig.subscriptionProductIdOld.key to "premium_subscription_old",
            StringConfig.subscription1moOfferTag.key to "for_all",
            StringConfig.subscription6moOfferTag.key to "for_all",
            StringConfig.subscription12moOfferTag.key to "for_all",

            LongConfig.InAppPromotedProduct.key to 1,
            BooleanConfig.BottomSheetUI.key to true,
        )
    ).await().run { fetch() }

    /**
     * Fetches and activates in one step and returns the task's Boolean. runCatching catches any
     * exception and turns it into false, so callers never see an error. A false result therefore
     * covers both a failed call and a task that itself completed with false.
     */
    internal suspend fun fetch() = kotlin.runCatching {
        mFirebaseRemoteConfig.fetchAndActivate().asDeferred().await()
    }.getOrElse { false }

    /**
     * Each obtainValue overload emits the key's current value every time a non-null refresh result
     * is published, whether or not the fetch succeeded. After a failed fetch it re-emits the
     * defaults or previously activated values. Nothing is emitted before initialize finishes.
     */
    fun obtainValue(key: StringConfig): Flow<String> = dataRefreshChannelAsFlow().transform {
        emit(getValue(key))
    }

    fun obtainValue(key: LongConfig): Flow<Long> = dataRefreshChannelAsFlow().transform {
        emit(getValue(key))
    }

    /**
     * Unlike getValue(IntConfig), this overload returns the full Long with no Int conversion.
     */
    fun obtainValue(key: IntConfig): Flow<Long> = dataRefreshChannelAsFlow().transform {
        emit(mFirebaseRemoteConfig.getLong(key.key))
    }

    fun obtainValue(key: DoubleConfig): Flow<Double> = dataRefreshChannelAsFlow().transform {
        emit(getValue(key))
    }

    fun obtainValue(key: BooleanConfig): Flow<Boolean> = dataRefreshChannelAsFlow().transform {
        emit(getValue(key))
    }

    fun obtainValue(key: StringBooleanConfig): Flow<Boolean> = dataRefreshChannelAsFlow().transform {
        emit(getValue(key))
    }

    fun getValue(key: StringConfig) = mFirebaseRemoteConfig.getString(key.key)

    fun getValue(key: LongConfig) = mFirebaseRemoteConfig.getLong(key.key)

    /**
     * toInt keeps only the low 32 bits. A remote 4294967297 reads as 1, and 2147483648 reads as
     * -2147483648.
     */
    fun getValue(key: IntConfig) = mFirebaseRemoteConfig.getLong(key.key).toInt()

    fun getValue(key: BooleanConfig) = mFirebaseRemoteConfig.getBoolean(key.key)

    fun getValue(key: DoubleConfig) = mFirebaseRemoteConfig.getDouble(key.key)

    /**
     * Case-insensitive match on the string value: "TRUE" and "True" give true, while "1", "yes" or
     * an empty string give false.
     */
    fun getValue(key: StringBooleanConfig) =
        mFirebaseRemoteConfig.getString(key.key).equals("true", ignoreCase = true)

    /**
     * Parses the key's string as JSON into kClass with the injected Gson. An empty string yields
     * null, and malformed JSON makes Gson throw, which is not caught here.
     */
    fun <R> getJson(key: StringConfig, kClass: Class<R>) =
        gson.fromJson(mFirebaseRemoteConfig.getString(key.key), kClass)

    /**
     * Each config enum pairs its entries with remote key strings from the companion. The enum type
     * decides which getValue and obtainValue overload applies, and so which Firebase getter reads
     * the key.
     */
    enum class DoubleConfig(val key: String){
        RateMePlsRatingThreshold(FirebaseRemoteConfigManager.RateMePlsRatingThreshold)
    }

    /**
     * Read with getBoolean, unlike StringBooleanConfig keys, which are read as strings.
     */
    enum class BooleanConfig(val key: String){
        PromoForceShow(FirebaseRemoteConfigManager.PromoForceShow),
        BottomSheetUI(FirebaseRemoteConfigManager.BottomSheetUI),
    }

    /**
     * Keys whose values are read as strings and compared with "true"; see
     * getValue(StringBooleanConfig).
     */
    enum class StringBooleanConfig(val key: String){
        UseHereMapProvider(FirebaseRemoteConfigManager.UseHereMapProvider),
        full_screen_ad_bug_fixed(FirebaseRemoteConfigManager.full_screen_ad_bug_fixed),
        apps_promo_description(FirebaseRemoteConfigManager.apps_promo_description),
        is_promote_pro_version(FirebaseRemoteConfigManager.is_promote_pro_version),
        LocationSearchForTrail(FirebaseRemoteConfigManager.LocationSearchForTrail),
        InstaBuyFlow(FirebaseRemoteConfigManager.InstaBuyFlow),
        apps_promo(FirebaseRemoteConfigManager.apps_promo),
        FeedMeEnabled(FirebaseRemoteConfigManager.FeedMeEnabled),
        PromoIsSingleAppCampaign(FirebaseRemoteConfigManager.PromoIsSingleAppCampaign),
        PromoIsVideoCampaign(FirebaseRemoteConfigManager.PromoIsVideoCampaign),
    }

    enum class LongConfig(val key: String){
        on_app_open_ad_frequency_in_minutes(FirebaseRemoteConfigManager.on_app_open_ad_frequency_in_minutes),
        PromoTriggerTimeInHours(FirebaseRemoteConfigManager.PromoTriggerTimeInHours),
        FeedMeTriggerTimeInHours(FirebaseRemoteConfigManager.FeedMeTriggerTimeInHours),
        /**
         * Its default in setDefaults is 1, which equals PROMOTED_PRODUCT_12_MONTH below.
         */
        InAppPromotedProduct(in_app_promoted_product);



        /**
         * Numeric codes for the InAppPromotedProduct value; PromotedProduct attaches a named entry
         * to each code.
         */
        companion object{
            const val PROMOTED_PRODUCT_12_MONTH = 1L
            const val PROMOTED_PRODUCT_6_MONTH = 2L
            const val PROMOTED_PRODUCT_1_MONTH = 3L
        }

    }
    /**
     * Read with getLong. getValue narrows the value to Int, while obtainValue keeps the Long.
     */
    enum class IntConfig(val key: String){
        promo_v2_text_arrangement(FirebaseRemoteConfigManager.promo_v2_text_arrangement),
        PromoPermiumDialogStyle(FirebaseRemoteConfigManager.PromoPermiumDialogStyle),
        PermiumDialogStyle(FirebaseRemoteConfigManager.PermiumDialogStyle),
        PromoModulusForAdPromo(FirebaseRemoteConfigManager.PromoModulusForAdPromo),
        promo_12_to_1_mo_switch_point(FirebaseRemoteConfigManager.promo_12_to_1_mo_switch_point),
        cloud_text_arrangement(FirebaseRemoteConfigManager.cloud_text_arrangement),
        UpdateDialogVersionCode(FirebaseRemoteConfigManager.UpdateDialogVersionCode),
        RateMePlsTriggerEventCount(FirebaseRemoteConfigManager.RateMePlsTriggerEventCount),
        RateMePlsTriggerOpenCount(FirebaseRemoteConfigManager.RateMePlsTriggerOpenCount),
        RateMePlsTriggerTimeInHours(FirebaseRemoteConfigManager.RateMePlsTriggerTimeInHours),
        AppRateTriggerMeasuresCount(FirebaseRemoteConfigManager.AppRateTriggerMeasuresCount),
        FeedMeQuestionNumber(FirebaseRemoteConfigManager.FeedMeQuestionNumber),
        FeedMeTriggerEventCount(FirebaseRemoteConfigManager.FeedMeTriggerEventCount),
        FeedMeTriggerOpenCount(FirebaseRemoteConfigManager.FeedMeTriggerOpenCount),
        PromoTriggerOpenCount(FirebaseRemoteConfigManager.PromoTriggerOpenCount),
        PromoCampaignId(FirebaseRemoteConfigManager.PromoCampaignId),
        PromoShowCount(FirebaseRemoteConfigManager.PromoShowCount),
        PromoDialogType(FirebaseRemoteConfigManager.PromoDialogType)
    }

    enum class StringConfig(val key: String){
        subscription_6mo_old(FirebaseRemoteConfigManager.subscription_6mo_old),
        subscription_12mo_old(FirebaseRemoteConfigManager.subscription_12mo_old),
        search_provider_premium(FirebaseRemoteConfigManager.search_provider_premium),
        search_provider_free(FirebaseRemoteConfigManager.search_provider_free),
        subscription_1mo_old(FirebaseRemoteConfigManager.subscription_1mo_old),
        subscription_6mo_current(FirebaseRemoteConfigManager.subscription_6mo_current),
        ads_provider(FirebaseRemoteConfigManager.ads_provider),
        subscription_1mo_current(FirebaseRemoteConfigManager.subscription_1mo_current),
        subscription_12mo_current(FirebaseRemoteConfigManager.subscription_12mo_current),
        FeedMeQuestion(FirebaseRemoteConfigManager.FeedMeQuestion),
        FeedMeQuestionTitle(FirebaseRemoteConfigManager.FeedMeQuestionTitle),
        PromoMainImageUrl(FirebaseRemoteConfigManager.PromoMainImageUrl),
        PromoIconImageUrl(FirebaseRemoteConfigManager.PromoIconImageUrl),
        PromoAppDescription(FirebaseRemoteConfigManager.PromoAppDescription),
        PromoAppTitle(FirebaseRemoteConfigManager.PromoAppTitle),
        PromoAppPackageName(FirebaseRemoteConfigManager.PromoAppPackageName),
        PromoVideoId(FirebaseRemoteConfigManager.PromoVideoId),
        PromoCloseButtonStringTerm(FirebaseRemoteConfigManager.PromoCloseButtonStringTerm),
        PromoActionButtonStringTerm(FirebaseRemoteConfigManager.PromoActionButtonStringTerm),

        /**
         * These five entries take keys from constants named differently from the entries. For
         * example, subscriptionProductId uses "subscription_product_id".
         */
        subscriptionProductId(subscription_product_id),
        subscriptionProductIdOld(subscription_product_id_old),
        subscription1moOfferTag(subscription_1mo_offer_tag),
        subscription6moOfferTag(subscription_6mo_offer_tag),
        subscription12moOfferTag(subscription_12mo_offer_tag),

    }
    /**
     * Attaches a name to each code: LIFE_TIME carries 1, YEARLY 2 and MONTHLY 3. The entry names
     * do not match the LongConfig constant names, so the link between them is the number alone.
     */
    enum class PromotedProduct(val key: Long){
        LIFE_TIME(LongConfig.PROMOTED_PRODUCT_12_MONTH),
        YEARLY(LongConfig.PROMOTED_PRODUCT_6_MONTH),
        MONTHLY(LongConfig.PROMOTED_PRODUCT_1_MONTH),
    }

    data class FreeTrackPromoReward(
        @Expose
        @SerializedName("key")
        val key: String,
        @Expose
        @SerializedName("reward")
        val reward: Int
    )

    /**
     * Matches a JSON object holding a "rewards" array of FreeTrackPromoReward objects.
     */
    data class FreeTrackPromoRewards(
        @Expose
        @SerializedName("rewards")
        val rewards: List<FreeTrackPromoReward>
    )

    data class AppForceUpdateVersionsJson(
        @Expose
        @SerializedName("versions")
        val versions: List<Int>
    ){
        /**
         * An exact membership test: with versions [101, 105], 105 gives true and 103 gives false,
         * because no range between the listed versions is implied.
         */
        fun isCurrentVersionIncluded(version: Int) = versions.contains(version)
    }

    companion object{
        /**
         * Possible values of the ads_provider string key, whose default in setDefaults is "admob".
         */
        const val ADS_PROVIDER_ADMOB = "admob"
        const val ADS_PROVIDER_MOPUB = "mopub"
        const val ADS_PROVIDER_IRONSOURCE = "ironsource"
        const val ADS_PROVIDER_MANUAL = "manual"

        @Deprecated(message = "")
        const val apps_promo = "apps_promo"

        /**
         * These strings are the Remote Config parameter names. Changing a value changes which
         * remote parameter is read, while renaming a constant does not.
         */
        const val FeedMeTriggerOpenCount = "FeedMeTriggerOpenCount"
        const val FeedMeTriggerTimeInHours = "FeedMeTriggerTimeInHours"
        const val FeedMeTriggerEventCount = "FeedMeTriggerEventCount"
        const val FeedMeQuestionTitle = "FeedMeQuestionTitle"
        const val FeedMeQuestion = "FeedMeQuestion"
        const val FeedMeQuestionNumber = "FeedMeQuestionNumber"
        const val FeedMeEnabled = "FeedMeEnabled"
        const val PromoMainImageUrl = "PromoMainImageUrl"
        const val PromoIconImageUrl = "PromoIconImageUrl"
        const val PromoAppDescription = "PromoAppDescription"
        const val PromoAppTitle = "PromoAppTitle"
        const val PromoAppPackageName = "PromoAppPackageName"
        const val PromoIsSingleAppCampaign = "PromoIsSingleAppCampaign"
        const val PromoIsVideoCampaign = "PromoIsVideoCampaign"
        const val PromoVideoId = "PromoVideoId"
        const val PromoTriggerOpenCount = "PromoTriggerOpenCount"
        const val PromoTriggerTimeInHours = "PromoTriggerTimeInHours"
        const val PromoDialogType = "PromoDialogType"
        const val PromoActionButtonStringTerm = "PromoActionButtonStringTerm"
        const val PromoCloseButtonStringTerm = "PromoCloseButtonStringTerm"
        const val PromoForceShow = "PromoForceShow"
        const val BottomSheetUI = "BottomSheetUI"
        const val PromoCampaignId = "PromoCampaignId"
        const val PromoShowCount = "PromoShowCount"
        const val PromoModulusForAdPromo = "PromoModulusForAdPromo"
        @Deprecated(message = "")
        const val RateMePlsRatingThreshold = "RateMePlsRatingThreshold"
        @Deprecated(message = "")
        const val RateMePlsTriggerOpenCount = "RateMePlsTriggerOpenCount"
        @Deprecated(message = "")
        const val RateMePlsTriggerTimeInHours = "RateMePlsTriggerTimeInHours"
        @Deprecated(message = "")
        const val RateMePlsTriggerEventCount = "RateMePlsTriggerEventCount"
        const val PromoPermiumDialogStyle = "PromoPermiumDialogStyle"
        const val UpdateDialogVersionCode = "UpdateDialogVersionCode"
        const val PermiumDialogStyle = "PermiumDialogStyle"
        const val InstaBuyFlow = "InstaBuyFlow"
        const val search_provider_free = "search_provider_free"
        const val search_provider_premium = "search_provider_premium"
        const val ads_provider = "ads_provider"
        const val cloud_text_arrangement = "cloud_text_arrangement"
        const val promo_v2_text_arrangement = "promo_v2_text_arrangement"
        const val promo_12_to_1_mo_switch_point = "promo_12_to_1_mo_switch_point"
        const val on_app_open_ad_frequency_in_minutes = "on_app_open_ad_frequency_in_minutes"
        const val AppRateTriggerMeasuresCount = "AppRateTriggerMeasuresCount"
        @Deprecated(message = "")
        const val UseHereMapProvider = "UseHereMapProvider"
        @Deprecated(message = "will be replaced")
        const val subscription_6mo_old = "subscription_6mo_old"
        @Deprecated(message = "will be replaced")
        const val subscription_12mo_old = "subscription_12mo_old"
        @Deprecated(message = "")
        const val full_screen_ad_bug_fixed = "full_screen_ad_bug_fixed"
        const val apps_promo_description = "apps_promo_description"

        /**
         * The value differs in spelling from the constant name, so the remote parameter read is
         * "inappPromotedProduct".
         */
        const val in_app_promoted_product = "inappPromotedProduct"

        @Deprecated(message = "will be replaced")
        const val subscription_1mo_old = "subscription_1mo_old"
        const val is_promote_pro_version = "is_promote_pro_version"
        @Deprecated(message = "will be replaced")
        const val subscription_6mo_current = "subscription_6mo_current"
        @Deprecated(message = "")
        const val LocationSearchForTrail = "LocationSearchForTrail"
        @Deprecated(message = "will be replaced")
        const val subscription_1mo_current = "subscription_1mo_current"
        @Deprecated(message = "will be replaced")
        const val subscription_12mo_current = "subscription_12mo_current"

        const val subscription_product_id = "subscription_product_id"
        const val subscription_product_id_old = "subscription_product_id_old"

        const val subscription_1mo_offer_tag = "subscription_1mo_offer_tag"
        const val subscription_6mo_offer_tag = "subscription_6mo_offer_tag"
        const val subscription_12mo_offer_tag = "subscription_12mo_offer_tag"

    }
}
