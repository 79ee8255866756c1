/*
 * Wraps the app's default SharedPreferences file in one typed wrapper object per setting and turns
 * those settings into Flows for the UI. Every wrapper is built over mDefaultPreferences, the
 * manager registers itself as that file's change listener, and each change is routed through
 * mappedPrefs to the matching wrapper's update(). Combined flows for the filter, units, layers and
 * external GPS are built from the wrappers' subscribe() flows. Multi-key writes go through
 * bulkChange, which runs one editor and one commit on GlobalScope. The older Context-taking
 * helpers read and write the same file directly through PreferenceManager, so both paths share
 * state.
 */
package lt.bratero.fieldsareameasure.data

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.preference.PreferenceManager
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import lt.aldeto.libraries.externalgps.transport.usb.USBDeviceManagerConfigs
import lt.aldeto.libraries.unitslibrary.Unit
import lt.aldeto.libraries.unitslibrary.Units
import lt.taltavo.magicpreferences.MagicIntegerPreference
import lt.bratero.fieldsareameasure.Configs
import lt.bratero.fieldsareameasure.core.peripherals.BTDeviceType
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel
import lt.bratero.fieldsareameasure.rating.PrefRatingState
import lt.bratero.fieldsareameasure.rating.RatingState

/**
 * Implements the change listener itself; prepareSharedPrefs registers this instance while the
 * first property is being initialized.
 */
open class PreferencesManager constructor(
    val context: Context,
    val units: Units,
    val configs: Configs,
) : SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Must be initialized before every wrapper below, because each wrapper takes it as its store.
     */
    val mDefaultPreferences: SharedPreferences = prepareSharedPrefs(context, null)

    /**
     * Each wrapper receives this scope when it is constructed, whereas bulkChange reads it again
     * on every call.
     */
    var scope: GlobalScope = GlobalScope

    /**
     * The 1 and 2 passed to Configs match the system codes used later: getSelectedAreaUnits and
     * getSelectedDistanceUnits read the metric sets when the system is 1 and the imperial sets
     * when it is 2.
     */
    val distanceUnitsMetric =
        SetPref(scope, "distance_unit_v2", configs.getDefaultDistanceUnitIds(1), mDefaultPreferences)
    val areaUnitsMetric =
        SetPref(scope, "area_unit_v2", configs.getDefaultAreaUnitIds(1), mDefaultPreferences)
    val distanceUnitsImperial =
        SetPref(
            scope,
            "distance_imperial_unit_v2",
            configs.getDefaultDistanceUnitIds(2),
            mDefaultPreferences
        )
    val areaUnitsImperial =
        SetPref(scope, "area_imperial_unit_v2", configs.getDefaultAreaUnitIds(2), mDefaultPreferences)

    val measurementSystem =
        StringIntPref(scope, "measurement_system", configs.defaultMeasurementSystem, mDefaultPreferences)
    /**
     * The default is the stored measurement_system value at construction, so the area and distance
     * systems start equal to the general one until setSelectedAreaUnits or
     * setSelectedDistanceUnits changes them.
     */
    val measurementAreaSystem =
        IntPref(scope, "measurement_area_system", measurementSystem.value, mDefaultPreferences)
    val measurementDistanceSystem =
        IntPref(scope, "measurement_distance_system", measurementSystem.value, mDefaultPreferences)
    val isKeepScreenOn = BooleanPref(scope, "keep_screen_on", false, mDefaultPreferences)
    val isShowTutorial = BooleanPref(scope, "show_tutorial", false, mDefaultPreferences)
    val isDoNotShowLoginDialog = BooleanPref(scope, "do_not_show_login_dialog", true, mDefaultPreferences)
    val isNoGroupVisible = BooleanPref(scope, "no_group_visibility", true, mDefaultPreferences)
    val lastShownOnAppOpenAd = LongPref(scope, "last_shown_on_app_open_ad", 0L, mDefaultPreferences)
    val gpsUsbBaudRate = IntPref(scope, "gps_usb_baud_rate", 4800, mDefaultPreferences)
    val gpsUsbDataBits = IntPref(scope, "gps_usb_data_bits", 8, mDefaultPreferences)
    val gpsUsbStopBits = IntPref(scope, "gps_usb_stop_bits", 1, mDefaultPreferences)
    val gpsUsbParity = IntPref(scope, "gps_usb_parity", 0, mDefaultPreferences)
    val gpsUsbFlowControl =
        IntPref(scope, "gps_usb_flow_control", 0, mDefaultPreferences)

    val ratingMeasuresCount = IntPref(scope, "ratingMeasuresCount", 0, mDefaultPreferences)
    val ratingTriggeredAtMeasuresCount = IntPref(scope, "ratingTriggeredAtMeasuresCount", 0, mDefaultPreferences)
    val ratingTriggeredCount = IntPref(scope, "ratingTriggeredCount", 0, mDefaultPreferences)
    val ratingTriggeredAtDate = LongPref(scope, "ratingTriggeredAtDate", 0L, mDefaultPreferences)
    val ratingPendingReview = StringPref(scope, "ratingPendingReview", "", mDefaultPreferences)
    val ratingPendingReviewEmail = StringPref(scope, "ratingPendingReviewEmail", "", mDefaultPreferences)
    val ratingState = PrefRatingState(scope, "state", RatingState.NOT_RATED, mDefaultPreferences)

    private val MAP_LAYER = "map_layer"
    /**
     * Default 4 is the same map type the LayersVisibilityPrefs builder starts from.
     */
    val mapLayerType = IntPref(scope, MAP_LAYER, 4, mDefaultPreferences)
    val AREAS_LAYER = "areas_layer"
    val mapAreasLayerEnabled = BooleanPref(scope, AREAS_LAYER, true, mDefaultPreferences)
    val DISTANCES_LAYER = "distances_layer"
    val mapDistancesLayerEnabled = BooleanPref(scope, DISTANCES_LAYER, true, mDefaultPreferences)
    val POIS_LAYER = "pois_layer"
    val mapPoisLayerEnabled = BooleanPref(scope, POIS_LAYER, true, mDefaultPreferences)

    /**
     * -1 is the default of each range bound and of both dates below, and clearFilter writes -1
     * back to reset them.
     */
    val filterAreaRangeMin = FloatPref(scope, "filterAreaRangeMin", -1f, mDefaultPreferences)
    val filterAreaRangeMax = FloatPref(scope, "filterAreaRangeMax", -1f, mDefaultPreferences)
    val filterLengthRangeMin = FloatPref(scope, "filterLengthRangeMin", -1f, mDefaultPreferences)
    val filterLengthRangeMax = FloatPref(scope, "filterLengthRangeMax", -1f, mDefaultPreferences)
    val filterFieldsEnabled = BooleanPref(scope, "filterFieldsEnabled", true, mDefaultPreferences)
    val filterDistancesEnabled = BooleanPref(scope, "filterDistancesEnabled", true, mDefaultPreferences)
    val filterPoisEnabled = BooleanPref(scope, "filterPoisEnabled", true, mDefaultPreferences)
    val filterDescription = IntPref(scope, "filterDescription", 3, mDefaultPreferences)
    val filterPictures = IntPref(scope, "filterPictures", 3, mDefaultPreferences)
    /**
     * Group ids are stored as a map whose keys equal their values; filterGroupOnly uses -1 for any
     * group with a negative local id.
     */
    val filteredGroups = IDsList(scope, "filterGroups", HashMap<Long, Long>(), mDefaultPreferences)
    val filterDateStart = LongPref(scope, "filterDateStart", -1, mDefaultPreferences)
    val filterDateEnd = LongPref(scope, "filterDateEnd", -1, mDefaultPreferences)
    /**
     * Writes every filter key back to its declared default in one editor. This includes
     * isNoGroupVisible, which getLayers also reads. The call returns before the commit runs,
     * because bulkChange only launches it.
     */
    fun clearFilter() = bulkChange {
        filterAreaRangeMin.setValue(it, -1f)
        filterAreaRangeMax.setValue(it, -1f)
        filterLengthRangeMin.setValue(it, -1f)
        filterLengthRangeMax.setValue(it, -1f)
        filterFieldsEnabled.setValue(it, true)
        filterDistancesEnabled.setValue(it, true)
        filterPoisEnabled.setValue(it, true)
        filterDescription.setValue(it, 3)
        filterPictures.setValue(it, 3)
        isNoGroupVisible.setValue(it, true)
        filteredGroups.setValue(it, emptyMap())
        filterDateStart.setValue(it, -1)
        filterDateEnd.setValue(it, -1)
    }

    /**
     * Resets the same keys as clearFilter, then limits the group filter to one entry. For example,
     * a group with rlLocalId 7 stores {7=7}, while any negative id, such as -3, stores {-1=-1}.
     */
    fun filterGroupOnly(groupModel: RlGroupModel) = bulkChange {
        filterAreaRangeMin.setValue(it, -1f)
        filterAreaRangeMax.setValue(it, -1f)
        filterLengthRangeMin.setValue(it, -1f)
        filterLengthRangeMax.setValue(it, -1f)
        filterFieldsEnabled.setValue(it, true)
        filterDistancesEnabled.setValue(it, true)
        filterPoisEnabled.setValue(it, true)
        filterDescription.setValue(it, 3)
        filterPictures.setValue(it, 3)
        isNoGroupVisible.setValue(it, true)
        filterDateStart.setValue(it, -1)
        filterDateEnd.setValue(it, -1)
        val ids = mutableMapOf<Long, Long>()
        if (groupModel.rlLocalId < 0) {
            ids[-1L] = -1L
        } else {
            ids[groupModel.rlLocalId] = groupModel.rlLocalId
        }
        filteredGroups.setValue(it, ids)
    }

    @Deprecated("Splited into separate stuff")
    val mapLabelsEnabled = BooleanPref(scope, "map_labels_enabled", true, mDefaultPreferences)
    val mapFieldLabelsEnabled = BooleanPref(scope, "map_field_labels_enabled", true, mDefaultPreferences)
    val mapDistanceLabelsEnabled = BooleanPref(scope, "map_distance_labels_enabled", true, mDefaultPreferences)
    val mapPoiLabelsEnabled = BooleanPref(scope, "map_poi_labels_enabled", true, mDefaultPreferences)
    val mapPicturesEnabled = BooleanPref(scope, "map_pics_enabled", true, mDefaultPreferences)
    val directionArrowEnabled = BooleanPref(scope, "direction_arrow_enabled", true, mDefaultPreferences)
    val distanceLabelsEnabled = BooleanPref(scope, "distance_labels_enabled", true, mDefaultPreferences)

    val fieldTransparency = FloatPref(scope, "field_transparency", -1f, mDefaultPreferences)

    val fieldStrokeWidth = FloatPref(scope, "field_stroke_width", 8f, mDefaultPreferences)
    val distanceStrokeWidth = FloatPref(scope, "distance_stroke_width", 8f, mDefaultPreferences)

    val lastConnectedDevice = StringPref(scope, "last_connected_device", "", mDefaultPreferences)
    val isLastConnectedDeviceBT = BooleanPref(scope, "is_last_connected_device_bt", true, mDefaultPreferences)
    val btDeviceType = BTDeviceTypePref(scope, "bt_device_type", BTDeviceType.NONE, mDefaultPreferences)

    /**
     * Serialized with Gson and null until saveLastCameraLocation stores a position.
     */
    val lastCameraLocation = GsonTypePref<CameraLocation?>(
        scope, "lastCameraLocation", null, mDefaultPreferences, CameraLocation::class, Gson()
    )

    val lastKnownLocation = GsonTypePref<LastLocation?>(
        scope, "lastKnownLocation", null, mDefaultPreferences, LastLocation::class, Gson()
    )

    val externalGps = BooleanPref(scope, "enable_external_gps", false, mDefaultPreferences)

    @Suppress("DEPRECATION")
    val langauge = GsonTypePrefNullSafe(
        scope, "app_language",
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) context.resources.configuration.locales[0].let {
            Language(
                it.language, it.country, it.variant
            )
        } else context.resources.configuration.locale.let {
            Language(
                it.language, it.country, it.variant
            )
        },
        mDefaultPreferences, Language::class, Gson()
    )

    val drawerTagImFarmer = BooleanPref(scope, "drawer_tag_im_farmer", true, mDefaultPreferences)
    val mapClustering = BooleanPref(scope, "map_clustering", true, mDefaultPreferences)
    val landingPageShownAt = LongPref(scope, "landingPageShown", 0L, mDefaultPreferences)
    val mapLongPressConfig = IntPref(scope, "mapLongPressConfig", 0, mDefaultPreferences)

    val measuresListSortType = IntPref(scope, "list_sort_type2", 1, mDefaultPreferences)
    val measuresListSortAsc = BooleanPref(scope, "list_sort_asc", true, mDefaultPreferences)
    val measuresListGridSize = IntPref(scope, "list_grid_size", 1, mDefaultPreferences)

    class Filter(
        val areaRangeMin: Float,
        val areaRangeMax: Float,
        val lengthRangeMin: Float,
        val lengthRangeMax: Float,
        val fieldsEnabled: Boolean,
        val distancesEnabled: Boolean,
        val poisEnabled: Boolean,
        val description: Int,
        val pictures: Int,
        val isNoGroupVisible: Boolean,
        val groups: Map<Long, Long>,
        val dateStart: Long,
        val dateEnd: Long
    )

    /**
     * Uses the array form of combine, so the values array follows argument order and each index
     * cast must match its flow's position. Adding a filter field means changing Filter, the
     * argument list and the indices together. combine emits only after all thirteen flows have
     * emitted once. debounce(100) drops any value followed by another within 100 ms, so a burst,
     * such as may follow a bulkChange over many filter keys, reaches collectors as its last
     * Filter.
     */
    @Suppress("UNCHECKED_CAST")
    fun getFilterFlow(): Flow<Filter> =
        combine(
            filterAreaRangeMin.subscribe(),
            filterAreaRangeMax.subscribe(),
            filterLengthRangeMin.subscribe(),
            filterLengthRangeMax.subscribe(),
            filterFieldsEnabled.subscribe(),
            filterDistancesEnabled.subscribe(),
            filterPoisEnabled.subscribe(),
            filterDescription.subscribe(),
            filterPictures.subscribe(),
            isNoGroupVisible.subscribe(),
            filteredGroups.subscribe(),
            filterDateStart.subscribe(),
            filterDateEnd.subscribe(),
        ) { values ->
            Filter(
                values[0] as Float,
                values[1] as Float,
                values[2] as Float,
                values[3] as Float,
                values[4] as Boolean,
                values[5] as Boolean,
                values[6] as Boolean,
                values[7] as Int,
                values[8] as Int,
                values[9] as Boolean,
                values[10] as Map<Long, Long>,
                values[11] as Long,
                values[12] as Long
            )
        }
            .debounce(100)

    /**
     * Plain holder for a camera position, serialized through Gson by lastCameraLocation.
     */
    class CameraLocation(
        val lat: Double,
        val lng: Double,
        val zoom: Float,
        val tilt: Float,
        val bearing: Float
    )

    /**
     * Snapshot that getLayers assembles: the layer toggles, clustering and the map type number.
     */
    class LayersVisibilityPrefs(
        val noGroup: Boolean,
        val fields: Boolean,
        val distances: Boolean,
        val pois: Boolean,
        val mapType: Int,
        val cluster: Boolean
    ) {
        // Defaults match the defaults of the preferences getLayers reads, and each setter mutates
        // and returns this same builder.
        class Builder {
            private var noGroup: Boolean = true
            private var fields: Boolean = true
            private var distances: Boolean = true
            private var pois: Boolean = true
            private var mapType: Int = 4
            private var cluster: Boolean = true

            fun setNoGroup(noGroup: Boolean) = apply {
                this.noGroup = noGroup
            }

            fun setFields(fields: Boolean) = apply {
                this.fields = fields
            }

            fun setDistances(distances: Boolean) = apply {
                this.distances = distances
            }

            fun setPois(pois: Boolean) = apply {
                this.pois = pois
            }

            fun setMapType(mapType: Int) = apply {
                this.mapType = mapType
            }

            fun setCluster(cluster: Boolean) = apply {
                this.cluster = cluster
            }

            fun build() =
                LayersVisibilityPrefs(noGroup, fields, distances, pois, mapType, cluster)
        }
    }

    /**
     * Launches on GlobalScope, so the call returns at once and the edits are committed later off
     * the caller's thread. Reading a wrapper right after the call may still give the old value.
     * commit() writes synchronously inside that coroutine, and each changed key then reaches
     * onSharedPreferenceChanged.
     */
    fun bulkChange(change: (SharedPreferences.Editor) -> kotlin.Unit) {
        scope.launch {
            val edit = mDefaultPreferences.edit()
            change.invoke(edit)
            edit.commit()
        }
    }

    /**
     * Same as the other overload, except that done runs after commit returns, on the coroutine's
     * thread, so done sees the new values stored.
     */
    fun bulkChange(change: (SharedPreferences.Editor) -> kotlin.Unit, done: () -> kotlin.Unit) {
        scope.launch {
            val edit = mDefaultPreferences.edit()
            change.invoke(edit)
            edit.commit()
            done()
        }
    }

    /**
     * Key-to-wrapper index used by onSharedPreferenceChanged; a preference not listed in getMapped
     * is never refreshed through the listener.
     */
    val mappedPrefs: Map<String, Preference<*>> by lazy { getMapped() }

    /**
     * Runs after every property declared above it, forcing the lazy map and calling update() once
     * on each wrapper. Kotlin initializes members in textual order, so any preference listed in
     * getMapped must be declared above this block, or it would still be null here.
     */
    init {
        mappedPrefs.forEach { (_, preference) -> preference.update() }
    }

    /**
     * Keys are the wrappers' own key strings, either written out or read through .key. A key here
     * that differs from the one a wrapper stores would leave that wrapper unrefreshed.
     */
    fun getMapped(): Map<String, Preference<*>> = mapOf(
        "distance_unit_v2" to distanceUnitsMetric,
        "distance_unit_v2" to distanceUnitsMetric,
        "area_unit_v2" to areaUnitsMetric,
        "distance_imperial_unit_v2" to distanceUnitsImperial,
        "area_imperial_unit_v2" to areaUnitsImperial,
        "measurement_system" to measurementSystem,
        "keep_screen_on" to isKeepScreenOn,
        "show_tutorial" to isShowTutorial,
        "do_not_show_login_dialog" to isDoNotShowLoginDialog,
        "no_group_visibility" to isNoGroupVisible,
        "last_shown_on_app_open_ad" to lastShownOnAppOpenAd,
        "gps_usb_baud_rate" to gpsUsbBaudRate,
        "gps_usb_data_bits" to gpsUsbDataBits,
        "gps_usb_stop_bits" to gpsUsbStopBits,
        "gps_usb_parity" to gpsUsbParity,
        "gps_usb_flow_control" to gpsUsbFlowControl,
        "ratingMeasuresCount" to ratingMeasuresCount,
        "ratingTriggeredAtMeasuresCount" to ratingTriggeredAtMeasuresCount,
        "ratingTriggeredCount" to ratingTriggeredCount,
        "ratingTriggeredAtDate" to ratingTriggeredAtDate,
        "ratingPendingReview" to ratingPendingReview,
        "ratingPendingReviewEmail" to ratingPendingReviewEmail,
        "state" to ratingState,
        MAP_LAYER to mapLayerType,
        AREAS_LAYER to mapAreasLayerEnabled,
        DISTANCES_LAYER to mapDistancesLayerEnabled,
        POIS_LAYER to mapPoisLayerEnabled,
        "map_labels_enabled" to mapLabelsEnabled,
        mapFieldLabelsEnabled.key to mapFieldLabelsEnabled,
        mapDistanceLabelsEnabled.key to mapDistanceLabelsEnabled,
        mapPoiLabelsEnabled.key to mapPoiLabelsEnabled,
        mapPicturesEnabled.key to mapPicturesEnabled,
        directionArrowEnabled.key to directionArrowEnabled,
        distanceLabelsEnabled.key to distanceLabelsEnabled,
        "last_connected_device" to lastConnectedDevice,
        "is_last_connected_device_bt" to isLastConnectedDeviceBT,
        lastCameraLocation.key to lastCameraLocation,
        btDeviceType.key to btDeviceType,
        lastKnownLocation.key to lastKnownLocation,
        mapClustering.key to mapClustering,
        landingPageShownAt.key to landingPageShownAt,
        langauge.key to langauge,
        drawerTagImFarmer.key to drawerTagImFarmer,
        "measurement_area_system" to measurementAreaSystem,
        "measurement_distance_system" to measurementDistanceSystem,
        mapLongPressConfig.key to mapLongPressConfig,
        fieldTransparency.key to fieldTransparency,
        fieldStrokeWidth.key to fieldStrokeWidth,
        distanceStrokeWidth.key to distanceStrokeWidth,
        filterAreaRangeMin.key to filterAreaRangeMin,
        filterAreaRangeMax.key to filterAreaRangeMax,
        filterLengthRangeMin.key to filterLengthRangeMin,
        filterLengthRangeMax.key to filterLengthRangeMax,
        filterFieldsEnabled.key to filterFieldsEnabled,
        filterDistancesEnabled.key to filterDistancesEnabled,
        filterPoisEnabled.key to filterPoisEnabled,
        filterDescription.key to filterDescription,
        filterPictures.key to filterPictures,
        filteredGroups.key to filteredGroups,
        measuresListSortType.key to measuresListSortType,
        measuresListSortAsc.key to measuresListSortAsc,
        measuresListGridSize.key to measuresListGridSize,
        filterDateStart.key to filterDateStart,
        filterDateEnd.key to filterDateEnd,
        externalGps.key to externalGps
    )

    /**
     * Android calls this after each commit or apply that changes a key, on the main thread. The
     * key is looked up in mappedPrefs, and unknown keys are ignored. A null key, which newer
     * Android versions send after Editor.clear(), refreshes nothing.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        key?.let {
            mappedPrefs[it]?.update()
        }
    }

    val NAVIGATE_TO_APP_SETTINGS = "navigate_app_settings"

    /**
     * These key names serve only the legacy Context helpers below; none of the deprecated keys
     * appears in mappedPrefs.
     */
    @Deprecated("")
    val DISTANCE_UNIT = "distance_unit"
    @Deprecated("")
    val AREA_UNIT = "area_unit"

    @Deprecated("")
    val TURN_ON_GPS_SKIP = "turn_on_gps_skip"
    @Deprecated("")
    val FIRST_RUN = "first_run"

    @Deprecated("")
    val SELECTED_MEASURE_TYPE = "selected_measure_type"
    @Deprecated("")
    val SELECTED_GROUP = "selected_group"

    @Deprecated("")
    val CREATIONS_DONE = "creations_done"
    @Deprecated("")
    val APPLICATION_LIKED = "application_liked"

    @Deprecated("")
    val LOGIN_SUGGESTION_SHOWN = "login_suggestion_shown"

    /**
     * EXTERNAL_BT_DEVICE and EXTERNAL_USB_DEVICE are separate from last_connected_device, which
     * lastConnectedDevice uses. ENABLE_EXTERNAL_GPS is the same key externalGps wraps, so
     * setEnableExternalGps reaches that wrapper through the listener.
     */
    val EXTERNAL_BT_DEVICE = "external_gps"
    val EXTERNAL_USB_DEVICE = "external_usb_gps"
    val ENABLE_EXTERNAL_GPS = "enable_external_gps"

    val ACCURACY_UNIT = "accuracy_unit"

    val DISTANCE_METRIC_UNIT_V2 = "distance_unit_v2"
    val AREA_METRIC_UNIT_V2 = "area_unit_v2"
    val DISTANCE_IMPERIAL_UNIT_V2 = "distance_imperial_unit_v2"
    val AREA_IMPERIAL_UNIT_V2 = "area_imperial_unit_v2"
    val MEASUREMENT_SYSTEM = "measurement_system"

    val KEEP_SCREEN_ON = "keep_screen_on"

    val SHOW_TUTORIAL = "show_tutorial"

    val DO_NOT_SHOW_LOGIN_DIALOG = "do_not_show_login_dialog"

    val NO_GROUP_VISIBILITY = "no_group_visibility"

    val LAST_SHOWN_ON_APP_OPEN_AD = "last_shown_on_app_open_ad"

    /**
     * Same keys and defaults as the gpsUsb IntPref fields above.
     */
    val GPS_USB_BAUD_RATE =
        MagicIntegerPreference(null, "gps_usb_baud_rate", 4800)
    val GPS_USB_DATA_BITS =
        MagicIntegerPreference(null, "gps_usb_data_bits", 8)
    val GPS_USB_STOP_BITS =
        MagicIntegerPreference(null, "gps_usb_stop_bits", 1)
    val GPS_USB_PARITY =
        MagicIntegerPreference(null, "gps_usb_parity", 0)
    val GPS_USB_FLOW_CONTROL = MagicIntegerPreference(
        null,
        "gps_usb_flow_control",
        0
    )

    /**
     * The measurement system is stored as a string and parsed here; nothing stored gives 1. A
     * stored value that is not an integer makes Integer.valueOf throw NumberFormatException.
     */
    fun getMeasurementSystem(c: Context?): Int {
        return Integer.valueOf(
            PreferenceManager.getDefaultSharedPreferences(c).getString(MEASUREMENT_SYSTEM, "1")
        )
    }

    fun isKeepScreenOn(c: Context?): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(c).getBoolean(KEEP_SCREEN_ON, false)
    }

    /**
     * Legacy key with default 2; no typed wrapper exists for it.
     */
    fun getSelectedMeasureType(context: Context?): Int {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(SELECTED_MEASURE_TYPE, 2)
    }

    fun setSelectedMeasureType(context: Context?, selectedType: Int) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().also {
            it.putInt(SELECTED_MEASURE_TYPE, selectedType)
            it.commit()
        }
    }

    /**
     * Returns -1 when no group has been saved.
     */
    fun getSelectedGroup(context: Context?): Long {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(SELECTED_GROUP, -1L)
    }

    fun setSelectedGroup(context: Context?, selectedGroupId: Long) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().also {
            it.putLong(SELECTED_GROUP, selectedGroupId)
            it.commit()
        }
    }

    fun showTutorial(context: Context?): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(SHOW_TUTORIAL, false)
    }

    /**
     * Stores isShow under do_not_show_login_dialog as given; a null isShow throws before anything
     * is written.
     */
    fun setShowLoginDialog(context: Context?, isShow: Boolean?) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().also {
            it.putBoolean(DO_NOT_SHOW_LOGIN_DIALOG, isShow!!)
            it.commit()
        }
    }

    /**
     * Never returns null despite the nullable type, and gives true when nothing is stored.
     */
    fun getShowLoginDialog(context: Context?): Boolean? {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(DO_NOT_SHOW_LOGIN_DIALOG, true)
    }

    fun showTutorial(context: Context?, show: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().also {
            it.putBoolean(SHOW_TUTORIAL, show)
            it.commit()
        }
    }

    /**
     * Opens the same file as mDefaultPreferences, without registering the listener.
     */
    fun getSp(c: Context): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(c)
    }

    /**
     * Each of the three flows must emit once before the first list appears; after that, any change
     * to the area system or to either id set rebuilds the list.
     */
    fun getSelectedAreaUnits(): Flow<List<Unit>> = measurementAreaSystem.subscribe()
        .combine(areaUnitsImperial.subscribe()) { system, imperial -> Pair(system, imperial) }
        .combine(areaUnitsMetric.subscribe()) { (system, imperial), metric -> Triple(system, imperial, metric) }
        .map {
            val selected: MutableList<Unit> = mutableListOf()
            val (system, imperial, metric) = it
            // A system other than 1 or 2 falls through and yields an empty list without writing a
            // default.
            when (system) {
                2 -> {
                    // Names the units library no longer knows, e.g. saved by an older version, are
                    // skipped.
                    imperial.filter { units.getUnit(it) != null }.forEach {
                        getUnitModified(it).let {
                            // Square inch, square foot and square yard are never offered in
                            // imperial mode. For example, a stored imperial set holding only the
                            // square-foot id leaves the list empty, so ACRE is returned and
                            // written back.
                            if (units.SQUARE_INCH != it && units.SQUARE_FOOT != it && units.SQUARE_YARDS != it) {
                                selected.add(it)
                            }
                        }
                    }
                    // If no units selected in preferences, add a default one
                    selected.ifEmpty {
                        selected.add(units.ACRE)
                        // Persists the fallback and sets the area system to 2. The write is
                        // asynchronous, and the resulting change may make this flow emit again
                        // once ACRE is stored.
                        setSelectedAreaUnits(selected, 2)
                    }
                }
                1 -> {
                    // Metric ids are filtered and mapped the same way, with no units dropped.
                    metric.filter { units.getUnit(it) != null }.forEach {
                        getUnitModified(it).let {
                            selected.add(it)
                        }
                    }
                    // If no units selected in preferences, add a default one
                    selected.ifEmpty {
                        selected.add(units.SQUARE_METERS)
                        setSelectedAreaUnits(selected, 1)
                    }
                }
            }
            selected
        }

    /**
     * Stores the system and the unit ids in one editor. Duplicate units collapse in the HashSet
     * and order is not kept, and any system other than 2 writes the metric set. For example,
     * ([ACRE], 2) sets measurement_area_system to 2 and area_imperial_unit_v2 to ACRE's id.
     */
    fun setSelectedAreaUnits(units: List<Unit>, system: Int) {
        bulkChange {
            val ids = HashSet<String>().apply { units.forEach { add(it.id) } }

            measurementAreaSystem.setValue(it, system)
            when (system) {
                2 -> {
                    areaUnitsImperial.setValue(it, ids)
                }
                else -> {
                    areaUnitsMetric.setValue(it, ids)
                }
            }
        }
    }

    /**
     * Distance counterpart of getSelectedAreaUnits: system 1 reads the metric ids, and system 2
     * reads the imperial ids minus inch, feet and yard.
     */
    fun getSelectedDistanceUnits(): Flow<List<Unit>> = measurementDistanceSystem.subscribe()
        .combine(distanceUnitsImperial.subscribe()) { system, imperial -> Pair(system, imperial) }
        .combine(distanceUnitsMetric.subscribe()) { (system, imperial), metric -> Triple(system, imperial, metric) }
        .map {
            val (system, imperial, metric) = it
            val selected: MutableList<Unit> = mutableListOf()
            when (system) {
                1 -> {
                    metric.forEach {
                        selected.add(getUnitModified(it))
                    }
                    selected.ifEmpty {
                        // The fallback METER is persisted together with system 1.
                        selected.add(units.METER)
                        setSelectedDistanceUnits(selected, 1)
                    }
                }
                2 -> {
                    imperial.forEach { id ->
                        getUnitModified(id).let {
                            if (units.INCH != it && units.FEET != it && units.YARD != it) {
                                selected.add(it)
                            }
                        }
                    }
                    selected.ifEmpty {
                        selected.add(units.YARD)
                        setSelectedDistanceUnits(selected, 2)
                    }
                }
            }
            selected
        }

    /**
     * Distance counterpart of setSelectedAreaUnits, with the same rules for duplicates and for
     * systems other than 2.
     */
    fun setSelectedDistanceUnits(units: List<Unit>, system: Int) {
        bulkChange {
            val ids = HashSet<String>().apply { units.forEach { add(it.id) } }
            measurementDistanceSystem.setValue(it, system)
            when (system) {
                2 -> distanceUnitsImperial.setValue(it, ids)
                else -> distanceUnitsMetric.setValue(it, ids)
            }
        }
    }

    /**
     * Emits a (device name, is Bluetooth) pair once both flows have a value, and again whenever
     * either changes.
     */
    fun getLastConnectedExternalGPS(): Flow<Pair<String, Boolean>> =
        lastConnectedDevice.subscribe()
            .combine(isLastConnectedDeviceBT.subscribe()) { device, isBT -> Pair(device, isBT) }

    /**
     * A new builder is created only when the map type or the areas toggle changes; later steps
     * mutate the upstream builder in place. The last step calls build(), so each emitted
     * LayersVisibilityPrefs is a separate object. mapAreasLayerEnabled feeds the fields flag and
     * isNoGroupVisible feeds the noGroup flag.
     */
    fun getLayers(): Flow<LayersVisibilityPrefs> = mapLayerType.subscribe()
        .combine(mapAreasLayerEnabled.subscribe()) { mapType, fields ->
            LayersVisibilityPrefs.Builder().setMapType(mapType).setFields(fields)
        }
        .combine(mapDistancesLayerEnabled.subscribe()) { builder, distances -> builder.setDistances(distances) }
        .combine(mapPoisLayerEnabled.subscribe()) { builder, pois -> builder.setPois(pois) }
        .combine(mapClustering.subscribe()) { builder, cluster -> builder.setCluster(cluster) }
        .combine(isNoGroupVisible.subscribe()) { builder, noGroup -> builder.setNoGroup(noGroup).build() }

    /** The same flow, as its Kotlin callers read it. */
    val layers: Flow<LayersVisibilityPrefs>
        /**
         * JvmName stops the generated getter from clashing on the JVM with getLayers(), since both
         * would otherwise be named getLayers. Each read builds a new flow chain.
         */
        @JvmName("layersFlow") get() = getLayers()

    fun incrementMeasuresCount() {
        // Adds one to the stored count through the wrapper's updateCurrent.
        ratingMeasuresCount.updateCurrent { it + 1 }
    }

    /**
     * Returns units.getUnit(id), except that a unit equal to SQUARE_METERS is replaced by the
     * SQUARE_METERS instance itself, because when compares with equals.
     */
    fun getUnitModified(id: String): Unit {
        val unit = units.getUnit(id)
        return when (unit) {
            units.SQUARE_METERS -> units.SQUARE_METERS
            else -> unit
        }
    }

    /**
     * apply() updates the in-memory value at once and writes to disk in the background. This key
     * is not the one lastConnectedDevice uses.
     */
    open fun setBTLastExternalGps(c: Context?, name: String?) {
        PreferenceManager.getDefaultSharedPreferences(c).also {
            it.edit().also {
                it.putString(EXTERNAL_BT_DEVICE, name)
                it.apply()
            }
        }

    }

    /**
     * Returns an empty string when nothing is stored.
     */
    open fun getBTExternalGps(c: Context?): String? {
        return PreferenceManager.getDefaultSharedPreferences(c).getString(EXTERNAL_BT_DEVICE, "")
    }

    open fun setUSBLastExternalGps(c: Context?, name: String?) {
        PreferenceManager.getDefaultSharedPreferences(c).also {
            it.edit().also {
                it.putString(EXTERNAL_USB_DEVICE, name)
                it.apply()
            }
        }

    }

    open fun getUSBExternalGps(c: Context?): String? {
        return PreferenceManager.getDefaultSharedPreferences(c).getString(EXTERNAL_USB_DEVICE, "")
    }

    /**
     * The accuracy unit string defaults to m.
     */
    open fun getAccuracyUnit(c: Context?): String? {
        return PreferenceManager.getDefaultSharedPreferences(c).getString(ACCURACY_UNIT, "m")
    }

    /**
     * commit() blocks the calling thread until the value is written.
     */
    open fun setAccuracyUnit(c: Context?, unit: String?) {
        PreferenceManager.getDefaultSharedPreferences(c).also {
            it.edit().also {
                it.putString(ACCURACY_UNIT, unit)
                it.commit()
            }
        }
    }

    open fun isExternalGpsEnabled(c: Context?): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(c).getBoolean(ENABLE_EXTERNAL_GPS, false)
    }

    /**
     * Writes the key that externalGps also wraps.
     */
    open fun setEnableExternalGps(c: Context?, enabled: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(c).also {
            it.edit().also {
                it.putBoolean(ENABLE_EXTERNAL_GPS, enabled)
                it.commit()
            }
        }
    }

    /**
     * A null or empty set name selects packageName_preferences, the same file
     * PreferenceManager.getDefaultSharedPreferences opens; any other name opens that file in
     * private mode.
     */
    protected fun prepareSharedPrefs(context: Context, set: String?): SharedPreferences {
        val prefs: SharedPreferences = if (set == null || set == "") {
            context.getSharedPreferences(
                context.packageName + "_preferences", Context.MODE_PRIVATE
            )
        } else {
            context.getSharedPreferences(
                set, Context.MODE_PRIVATE
            )
        }
        // Registers this manager during construction. Android holds listeners only weakly, so
        // callbacks continue only while the manager is strongly referenced elsewhere.
        prefs.registerOnSharedPreferenceChangeListener(this)
        return prefs
    }

    /**
     * The test works because abs(x) <= Double.MAX_VALUE is false for NaN and both infinities. Only
     * latitude and longitude are checked, not zoom, tilt or bearing.
     */
    fun saveLastCameraLocation(cameraLocation: CameraPosition) {
        // NaN or infinite coordinates are stored as null
        val lastCameraLocation = if (abs(cameraLocation.target.latitude) <= Double.MAX_VALUE &&
            abs(cameraLocation.target.longitude) <= Double.MAX_VALUE
        ) {
            CameraLocation(
                cameraLocation.target.latitude,
                cameraLocation.target.longitude,
                cameraLocation.zoom,
                cameraLocation.tilt,
                cameraLocation.bearing
            )
        } else null
        this.lastCameraLocation.saveNewValue(
            lastCameraLocation
        )
    }

    /**
     * Rebuilds a CameraPosition from the wrapper's updated value, or returns null when that value
     * is null.
     */
    fun loadLastCameraLocation(): CameraPosition? {
        lastCameraLocation.updated?.let {
            return CameraPosition(
                LatLng(it.lat, it.lng), it.zoom, it.tilt, it.bearing
            )
        }
        return null
    }

    /**
     * Reads the five serial settings once, at call time, with defaults 4800, 8, 1, 0 and 0; later
     * changes need another call.
     */
    fun getUSBSettings() = USBDeviceManagerConfigs.createCustom(
        gpsUsbBaudRate.value,
        gpsUsbDataBits.value,
        gpsUsbStopBits.value,
        gpsUsbFlowControl.value,
        gpsUsbParity.value
    )

    /**
     * Resets the three values observed for the external receiver: an empty name, not Bluetooth,
     * and device type NONE, each saved separately.
     */
    fun forgetExternalGPSReceiver() {
        lastConnectedDevice.saveNewValue("")
        isLastConnectedDeviceBT.saveNewValue(false)
        btDeviceType.saveNewValue(BTDeviceType.NONE)
    }

    /**
     * True when either coarse or fine location is granted; a null context throws at the !! before
     * any check.
     */
    open fun isLocationPermissionGranted(context: Context?): Boolean {
        return ContextCompat.checkSelfPermission(
            context!!,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Uses the same abs test as saveLastCameraLocation, here on altitude too. Non-finite input
     * saves nothing and leaves the earlier location in place.
     */
    fun saveLastKnownLocation(location: Location) {
        val lastKnownLocation = LastLocation.fromLocation(location)
        // Only finite values are stored
        if (abs(lastKnownLocation.mAltitudeMeters) <= Double.MAX_VALUE &&
            abs(lastKnownLocation.mLongitudeDegrees) <= Double.MAX_VALUE &&
            abs(lastKnownLocation.mLatitudeDegrees) <= Double.MAX_VALUE
        ) {
            this.lastKnownLocation.saveNewValue(
                lastKnownLocation
            )
        }
    }

    /**
     * Null when no location has been saved.
     */
    fun getLastKnownLocation_2(): Location? = lastKnownLocation.value?.let { it.toLocation() }

    /** The area units selected now, for the units dialog to start from. */
    suspend fun loadAreaOptions(): List<Unit> = getSelectedAreaUnits().first()

    /** The distance units selected now, for the units dialog to start from. */
    suspend fun loadDistanceOptions(): List<Unit> = getSelectedDistanceUnits().first()

    /**
     * Gson-serializable form of a Locale, stored by langauge; toLocale and the Locale constructor
     * convert both ways through language, country and variant.
     */
    class Language(
        val language: String,
        val country: String,
        val variant: String
    ) {
        constructor(locale: Locale) : this(locale.language, locale.country, locale.variant)

        fun toLocale(): Locale = Locale(
            language,
            country,
            variant
        )
    }

}
