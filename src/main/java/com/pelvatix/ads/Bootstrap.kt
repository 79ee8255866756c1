/*
 * Reads a JSON manifest from the app's assets, checks its "ver" field, creates and registers the
 * plugin classes it lists, copies its nested settings into Configuration, and then starts Flurry
 * Analytics from those settings. load is the entry point and runs these steps in a fixed order:
 * configuration is applied before Flurry starts, so Flurry keys supplied in the manifest are
 * visible to the Flurry getters. Each step reports failure by throwing ErrorInfoException, which
 * load turns into a returned ErrorInfo. A missing manifest counts as success and skips plugins,
 * configuration and Flurry alike.
 */
package com.pelvatix.ads

import android.content.Context
import com.flurry.android.FlurryAgent
import com.flurry.android.FlurryConsent
import com.pelvatix.ads.utils.IOUtils
import com.pelvatix.ads.utils.TextUtils
import java.io.IOException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Provides methods to read the Bootstrap manifest and configure the SDK
 */
object Bootstrap {
    /**
     * Asset opened by loadManifest; its absence is logged as a warning, not treated as an error.
     */
    private const val BOOTSTRAP_FILE_NAME = "vasbootstrap.json"
    private const val PLUGINS_KEY = "plugins"
    private const val CONFIGURATION_SETTINGS_KEY = "configurationSettings"
    /**
     * Highest accepted manifest "ver"; verifyManifestVersion rejects only larger values, so 2
     * fails while 1 or 0 pass.
     */
    private const val MANIFEST_VERSION = 1
    /**
     * Each plugin entry's "id" holds the fully qualified class name that registerPlugins loads by
     * reflection.
     */
    private const val CLASS_KEY = "id"
    private const val ENABLED_KEY = "enabled"
    /**
     * Error codes carried by ErrorInfoException, one for each stage of loading that can fail.
     */
    private const val ERROR_LOADING_MANIFEST = -1
    private const val ERROR_REGISTERING_PLUGINS = -2
    private const val ERROR_SETTING_CONFIGURATION = -3
    private const val ERROR_INITIALIZING_FLURRY = -4
    private const val VERIZON_ADS_CORE_DOMAIN = "com.pelvatix.ads.core"
    private const val VERIZON_ADS_DOMAIN = "com.pelvatix.ads"
    private const val EDITION_NAME_KEY = "editionName"
    private const val EDITION_VERSION_KEY = "editionVersion"
    private const val FLURRY_DOMAIN = "com.pelvatix.ads.flurry"
    private const val FLURRY_APIKEY_KEY = "api-key"
    private const val FLURRY_IS_GDPR_SCOPE_KEY = "isGdprScope"
    private const val FLURRY_DATA_SALE_OPT_OUT_CCPA_KEY = "dataSaleOptOutCCPA"
    private val logger = Logger.getInstance(Bootstrap::class.java)
    /**
     * Passed as the first argument of every ErrorInfoException thrown in this object.
     */
    private val WHO = Bootstrap::class.java.name

    /**
     * @return true if the user opted out of data sale under CCPA, false by default.
     */
    private val dataSaleOptOutCCPA: Boolean
        get() = Configuration.getBoolean(FLURRY_DOMAIN, FLURRY_DATA_SALE_OPT_OUT_CCPA_KEY, false)

    /**
     * Trims characters up to and including space from both ends, so a value of "  " becomes "",
     * which initializeFlurryAnalytics treats as empty rather than unset.
     */
    private val flurryApiKey: String?
        get() = Configuration.getString(FLURRY_DOMAIN, FLURRY_APIKEY_KEY, null)?.trim { it <= ' ' }

    /**
     * Before the try there are three outcomes: an unset key logs at info level and returns
     * quietly, a blank key logs an error and returns, and a key with no FlurryAgent class throws.
     */
    private fun initializeFlurryAnalytics(applicationContext: Context) {
        logger.d("Initializing Flurry Analytics")

        val flurryApiKey = flurryApiKey
        if (flurryApiKey == null) {
            logger.i("No Flurry Analytics api-key provided.")
            return
        } else if (TextUtils.isEmpty(flurryApiKey)) {
            logger.e("Unable to initialize Flurry Analytics. The flurry.api-key is empty.")
            return
        } else if (!isFlurryAnalyticsAvailable) {
            throw ErrorInfoException(
                WHO,
                "Unable to initialize Flurry Analytics. The flurry.api-key has been set but no Flurry Analytics library can be found.",
                ERROR_INITIALIZING_FLURRY
            )
        }

        // Catch order matters: ErrorInfoException is rethrown unchanged and must come before
        // Throwable, or the GDPR error below would be rewrapped with the generic library message.
        // IllegalArgumentException is reported as a bad api-key.
        try {

            // An active session returns early, which also skips the final success log and the
            // origin tag below.
            if (FlurryAgent.isSessionActive()) {
                logger.v("Flurry Analytics session already initialized.")
                return
            }

            val builder = FlurryAgent.Builder()
            // When level 3 is enabled in the SDK logger, Flurry's own logging is switched on with
            // the SDK's current log level.
            if (Logger.isLogLevelEnabled(3)) {
                val logLevel = Logger.getLogLevel()
                builder.withLogEnabled(true)
                builder.withLogLevel(logLevel)
                logger.d(
                    "Flurry Analytics logLevel is set to "
                            + Logger.stringFromLogLevel(logLevel)
                )
            }

            val isGdprScope = isGdprScope

            // Only a real Boolean counts. A missing value, or a non-Boolean such as the string
            // "true", throws here.
            if (isGdprScope == null) {
                throw ErrorInfoException(
                    WHO,
                    "Unable to initialize Flurry Analytics. The " +
                            "flurry.isGdprScope key must be set.",
                    ERROR_INITIALIZING_FLURRY
                )
            }


            val consentStrings = gdprConsentMap
            // gdprConsentMap is either null or a one-entry map keyed "iab", and the cast lets
            // FlurryConsent take it. Null passes through when no consent is set.
            @Suppress("UNCHECKED_CAST")
            builder.withConsent(FlurryConsent(isGdprScope, consentStrings as Map<String, String>?))

            val dataSaleOptOutCCPA = dataSaleOptOutCCPA
            builder.withDataSaleOptOut(dataSaleOptOutCCPA)



            if (Logger.isLogLevelEnabled(3)) {
                logger.d("Flurry Analytics api-key is set")
                logger.d("Flurry Analytics isGdprScope is set to $isGdprScope")
                logger.d("Flurry Analytics consentStrings is set to $consentStrings")
                logger.d("Flurry Analytics dataSaleOptOut is set to $dataSaleOptOutCCPA")
            }
            // Starts the agent with the trimmed key, then tags it with
            // "editionName-editionVersion"; with neither set the origin version is
            // "unknown-unknown".
            builder.build(applicationContext, flurryApiKey)
            val versionName =
                "${Configuration.getString(VERIZON_ADS_DOMAIN, EDITION_NAME_KEY, "unknown")}-${Configuration.getString(VERIZON_ADS_DOMAIN, EDITION_VERSION_KEY, "unknown")}"
            FlurryAgent.addOrigin("vas", versionName)
        } catch (eie: ErrorInfoException) {
            throw eie
        } catch (iae: IllegalArgumentException) {
            throw ErrorInfoException(
                WHO,
                "Unable to initialize Flurry Analytics. Invalid flurry.api-key.",
                ERROR_INITIALIZING_FLURRY
            )
        } catch (t: Throwable) {
            throw ErrorInfoException(
                WHO,
                "Unable to initialize Flurry Analytics. Make sure Flurry Analytics library has been added to build dependencies",
                ERROR_INITIALIZING_FLURRY
            )
        }

        logger.d("Flurry Analytics successfully initialized")
    }

    private val isFlurryAnalyticsAvailable: Boolean
        get() {
            // Probes for the Flurry class by reflection; a ClassNotFoundException is logged and
            // yields false.
            try {
                Class.forName("com.flurry.android.FlurryAgent")
                return true
            } catch (cfne: ClassNotFoundException) {
                logger.e("Flurry Analytics library not found", cfne)
            }

            return false
        }

    /**
     * @return true if a user falls under GDPR scope, or null if the value is not set
     */
    private val isGdprScope: Boolean?
        get() {
            // getObject returns the stored value as-is, so the type check decides: only a Boolean
            // is returned, anything else gives null.
            val configValue =
                Configuration.getObject(FLURRY_DOMAIN, FLURRY_IS_GDPR_SCOPE_KEY, null)
            return if (configValue is Boolean) {
                configValue
            } else {
                null
            }
        }

    /**
     * @return the GDPR consent string keyed by "iab", or null if no consent is set.
     */
    val gdprConsentMap: Map<*, *>?
        get() {
            var consentMap: Map<*, *>? = null
            // Consent comes from VASAds data privacy settings; when present it is wrapped under
            // the single key "iab".
            val consent = VASAds.getDataPrivacy().getGdprConsent()
            if (consent != null) {
                consentMap = mapOf("iab" to consent)
            }
            return consentMap
        }

    /**
     * Loads the Bootstrap
     *
     * @param context  The context
     * @return null if successful otherwise [ErrorInfo] explaining the loading error
     */
    @JvmStatic
    fun load(context: Context): ErrorInfo? {
        logger.d("Loading bootstrap")
        try {
            // Null means the asset could not be read. Bad JSON or an unsupported version throw
            // instead.
            val manifest: JSONObject? = loadManifest(context)
            if (manifest != null) {
                val plugins = manifest.optJSONArray(PLUGINS_KEY)
                if (plugins != null) {
                    // Plugins are constructed and registered before any configuration settings
                    // from the manifest are applied.
                    registerPlugins(context, plugins)
                } else {
                    logger.d("No plugin definitions found")
                }

                val configurationSettings = manifest.optJSONObject(CONFIGURATION_SETTINGS_KEY)
                if (configurationSettings != null) {
                    setupConfiguration(configurationSettings)
                } else {
                    logger.d("No configuration settings found")
                }
                // Runs after setupConfiguration so Flurry keys set in the manifest are already in
                // Configuration.
                initializeFlurryAnalytics(context)
                logger.d("Bootstrap loaded successfully -- continuing with VAS initialization")
            } else {
                logger.d("Bootstrap file was not found -- continuing with VAS initialization")
            }
            return null
        } catch (iae: ErrorInfoException) {
            // Only ErrorInfoException is caught; it becomes the ErrorInfo returned to the caller
            // in place of null.
            logger.e("Bootstrap loading error.", iae)
            return iae.toErrorInfo()
        }
    }

    /**
     * @return the manifest as a JSONObject
     */
    @Throws(ErrorInfoException::class)
    private fun loadManifest(context: Context): JSONObject? {
        logger.d("Loading manifest")
        var contents: String? = null
        try {
            val assets = context.assets
            // An IOException, such as the file being absent from assets, is ignored, leaving
            // contents null so the method returns null.
            contents = IOUtils.convertStreamToString(assets?.open(BOOTSTRAP_FILE_NAME))
        } catch (e: IOException) {
            //Ignore
        }

        if (contents == null) {
            logger.w("vasbootstrap.json file not found. Make sure it is defined in the application assets directory.")
            return null
        }

        // Any parse exception maps to ERROR_LOADING_MANIFEST, and the version is checked only
        // after parsing succeeds.
        val manifest = try {
            JSONObject(contents)
        } catch (e: Exception) {
            throw ErrorInfoException(
                WHO,
                "Invalid JSON in Bootstrap manifest file",
                ERROR_LOADING_MANIFEST
            )
        }
        logger.d("Manifest successfully loaded")
        verifyManifestVersion(manifest)
        return manifest
    }

    /**
     * Registers the plugins
     */
    @Throws(ErrorInfoException::class)
    private fun registerPlugins(context: Context, plugins: JSONArray) {
        logger.d("Registering plugins")
        val numPlugins = plugins.length()
        // The loop stops at the first failing entry. Plugins registered earlier stay registered,
        // and later ones are never reached.
        for (i in 0 until numPlugins) {
            try {
                val plugin = plugins.getJSONObject(i)
                // "id" is required, "enabled" defaults to true, and the class needs a public
                // constructor taking a Context.
                val pluginClassName = plugin.getString(CLASS_KEY)
                val pluginEnabled = plugin.optBoolean(ENABLED_KEY, true)
                logger.d("Registering plugin: $pluginClassName")
                val pluginClass = Class.forName(pluginClassName)
                val constructor = pluginClass.getConstructor(Context::class.java)
                val pluginInstance = constructor.newInstance(context)
                // A class that is not a Plugin fails this cast, and the ClassCastException is
                // wrapped like every other failure, with the cause attached.
                VASAds.registerPlugin(pluginInstance as com.pelvatix.ads.Plugin, pluginEnabled)
            } catch (e: Exception) {
                throw ErrorInfoException(
                    WHO,
                    "Error registering plugins",
                    ERROR_REGISTERING_PLUGINS,
                    e
                )
            }
        }
        logger.d("Plugins successfully registered")
    }

    /**
     * Sets the configuration settings
     *
     * @param configurationSettings JSONObject containing configuration settings
     * @throws ErrorInfoException
     */
    @Throws(ErrorInfoException::class)
    private fun setupConfiguration(configurationSettings: JSONObject) {
        logger.d("Setting configuration values")
        try {
            // Expects two levels: domain names mapping to objects of key/value pairs. For example,
            // {"com.pelvatix.ads.flurry":{"api-key":"abc"}} stores "abc" under that domain's
            // "api-key" key. A domain whose value is not an object aborts, and values already set
            // remain.
            for (domain in configurationSettings.keys()) {
                val namespaceConfiguration = configurationSettings.getJSONObject(domain)
                for (key in namespaceConfiguration.keys()) {
                    val value = namespaceConfiguration[key]
                    logger.d("Setting configuration - domain: $domain, key: $key, value: $value")
                    // Each value is stored with the security key that Configuration holds for its
                    // domain.
                    Configuration.set(value, domain, key, Configuration.getSecurityKey(domain))
                }
            }
        } catch (e: Exception) {
            throw ErrorInfoException(
                WHO,
                "Error setting configuration settings",
                ERROR_SETTING_CONFIGURATION
            )
        }
        logger.d("Configuration values successfully set")
    }

    /**
     * Verifies that the manifest version field exists and is a compatible value
     *
     */
    @Throws(ErrorInfoException::class)
    private fun verifyManifestVersion(manifest: JSONObject) {
        logger.d("Verifying manifest version")
        val verStr: String
        // org.json getString also converts a number, so "ver":1 and "ver":"1" both give "1". A
        // missing key throws JSONException.
        verStr = try {
            manifest.getString("ver")
        } catch (jse: JSONException) {
            throw ErrorInfoException(
                WHO,
                "Manifest does not contain a version string",
                ERROR_LOADING_MANIFEST
            )
        } catch (nfe: NumberFormatException) {
            throw ErrorInfoException(
                WHO,
                "Manifest version is not a valid integer, ",
                ERROR_LOADING_MANIFEST
            )
        }
        try {
            // A non-integer string such as "1.0" or "abc" throws NumberFormatException and is
            // reported with the raw string. A value above MANIFEST_VERSION, such as 2, is
            // rejected.
            val version = verStr.toInt()
            if (version > MANIFEST_VERSION) {
                throw ErrorInfoException(
                    WHO,
                    "Manifest did not contain a compatible version. " +
                            "Received version $version and expected max version of $MANIFEST_VERSION",
                    ERROR_LOADING_MANIFEST
                )
            }
        } catch (jse: JSONException) {
            throw ErrorInfoException(
                WHO,
                "Manifest does not contain a version string", ERROR_LOADING_MANIFEST
            )
        } catch (nfe: NumberFormatException) {
            throw ErrorInfoException(
                WHO,
                "Manifest version is not a valid integer, $verStr", ERROR_LOADING_MANIFEST
            )
        }
        logger.d("Manifest version verified")
    }
}
