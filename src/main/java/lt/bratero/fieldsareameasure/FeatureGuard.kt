package lt.bratero.fieldsareameasure

/**
 * The paywalled features and the packs that hold them. Whether a feature is enabled is asked of
 * the app's FeatureLockManager, which hands its state in here when it is made; until then every
 * feature is locked.
 */
object FeatureGuard {

    enum class FAM_FEATURE {
        MEASURE_PHOTOS,
        EXTERNAL_GPS,
        MEASUREMENT_TOOLS,
        GROUP_COLORS,
        CLOUD_SYNC,
        SHARE_MULTIPLE,
        NOTES,
        KML,
        PDF,
        POI_MARKERS,
        NO_ADS,
    }

    /** Everything a subscription gives. */
    @JvmField
    val PACK_SUBSCRIPTION: Set<FAM_FEATURE> = linkedSetOf(
        FAM_FEATURE.NO_ADS,
        FAM_FEATURE.CLOUD_SYNC,
        FAM_FEATURE.MEASURE_PHOTOS,
        FAM_FEATURE.MEASUREMENT_TOOLS,
        FAM_FEATURE.EXTERNAL_GPS,
        FAM_FEATURE.GROUP_COLORS,
        FAM_FEATURE.SHARE_MULTIPLE,
        FAM_FEATURE.NOTES,
        FAM_FEATURE.KML,
        FAM_FEATURE.PDF,
        FAM_FEATURE.POI_MARKERS,
    )

    /** The paid Pro flavor: all but cloud sync, which it still promotes. */
    @JvmField
    val PACK_PRO: Set<FAM_FEATURE> = PACK_SUBSCRIPTION - FAM_FEATURE.CLOUD_SYNC

    /** The paid ad-free flavor. */
    @JvmField
    val PACK_AD_FREE: Set<FAM_FEATURE> = setOf(FAM_FEATURE.NO_ADS)

    /** The free flavor. */
    @JvmField
    val PACK_BASIC: Set<FAM_FEATURE> = emptySet()

    @JvmField
    val FEATURES_STRING_RES: Map<FAM_FEATURE, Int> = mapOf(
        FAM_FEATURE.MEASURE_PHOTOS to R.string.feature_measure_photos,
        FAM_FEATURE.EXTERNAL_GPS to R.string.feature_external_gps,
        FAM_FEATURE.MEASUREMENT_TOOLS to R.string.feature_measurement_tools,
        FAM_FEATURE.GROUP_COLORS to R.string.feature_group_colors,
        FAM_FEATURE.CLOUD_SYNC to R.string.feature_cloud_sync,
        FAM_FEATURE.SHARE_MULTIPLE to R.string.feature_share_multiple,
        FAM_FEATURE.NOTES to R.string.feature_notes,
        FAM_FEATURE.KML to R.string.feature_kml,
        FAM_FEATURE.PDF to R.string.feature_pdf,
        FAM_FEATURE.POI_MARKERS to R.string.feature_poi_markers,
        FAM_FEATURE.NO_ADS to R.string.pro_ad_no_ads,
    )

    @JvmField
    val FEATURES_STRING_DESCRIPTION_RES: Map<FAM_FEATURE, Int> = mapOf(
        FAM_FEATURE.MEASURE_PHOTOS to R.string.feature_measure_photos_description,
        FAM_FEATURE.EXTERNAL_GPS to R.string.feature_external_gps_description,
        FAM_FEATURE.MEASUREMENT_TOOLS to R.string.feature_measurement_tools_description,
        FAM_FEATURE.GROUP_COLORS to R.string.feature_group_colors_description,
        FAM_FEATURE.CLOUD_SYNC to R.string.feature_cloud_sync_description,
        FAM_FEATURE.SHARE_MULTIPLE to R.string.feature_share_multiple_description,
        FAM_FEATURE.NOTES to R.string.feature_notes_description,
        FAM_FEATURE.KML to R.string.feature_kml_description,
        FAM_FEATURE.PDF to R.string.feature_pdf_description,
        FAM_FEATURE.POI_MARKERS to R.string.feature_poi_markers_description,
        FAM_FEATURE.NO_ADS to R.string.feature_no_ads_description,
    )

    @JvmField
    val FEATURES_IMAGE_RES: Map<FAM_FEATURE, Int> = FAM_FEATURE.values().associateWith {
        when (it) {
            FAM_FEATURE.NO_ADS -> R.mipmap.icon_no_ads
            FAM_FEATURE.CLOUD_SYNC -> R.mipmap.icon_cloud
            else -> R.drawable.feature_placeholder
        }
    }

    /** Left and right colors of each feature page's background gradient. */
    @JvmField
    val FEATURES_GRADIENT_ONE: Map<FAM_FEATURE, Int> = FAM_FEATURE.values().associateWith {
        GRADIENTS[it.ordinal % GRADIENTS.size].first
    }

    @JvmField
    val FEATURES_GRADIENT_TWO: Map<FAM_FEATURE, Int> = FAM_FEATURE.values().associateWith {
        GRADIENTS[it.ordinal % GRADIENTS.size].second
    }

    private val GRADIENTS: List<Pair<Int, Int>>
        get() = listOf(
            0xFF1B5E20.toInt() to 0xFF66BB6A.toInt(),
            0xFF0D47A1.toInt() to 0xFF42A5F5.toInt(),
            0xFF4A148C.toInt() to 0xFFAB47BC.toInt(),
            0xFFBF360C.toInt() to 0xFFFF7043.toInt(),
        )

    /** Set by FeatureLockManager when it is made: its current set of enabled features. */
    @Volatile
    var enabledFeatures: (() -> Set<FAM_FEATURE>)? = null

    /** Set by FeatureLockManager when it is made: how many elements may hold pictures unpaid. */
    @Volatile
    var picturesLimit: (() -> Int)? = null

    /** Hands the callback whether the feature is enabled now; false while no manager is set. */
    fun isFeatureEnabled(feature: FAM_FEATURE, callback: (Boolean) -> Unit) {
        callback(enabledFeatures?.invoke()?.contains(feature) ?: false)
    }

    /** Hands the callback whether all the features are enabled now; false while no manager is set. */
    fun isFeatureEnabled(features: List<FAM_FEATURE>, callback: (Boolean) -> Unit) {
        callback(enabledFeatures?.invoke()?.containsAll(features) ?: false)
    }

    val picturesLimitations: Int
        get() = picturesLimit?.invoke() ?: DEFAULT_PICTURES_LIMITATIONS

    private const val DEFAULT_PICTURES_LIMITATIONS = 5
}
