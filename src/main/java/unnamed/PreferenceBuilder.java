/*
 * Zero-argument action over a PreferenceStore whose variant byte selects the work. Variants 0 to 7
 * each write one fixed number to the store's mapLongPressConfig setting and return Unit2.INSTANCE.
 * Any other variant returns a map built by MapUtils.mapOf from pairs of preference keys and their
 * matching setting objects. The class keeps no state besides the store and the variant, so one
 * instance always takes the same branch each time it is invoked.
 */
package unnamed;

public final class PreferenceBuilder implements ActionFunction {
    /**
     * Negative byte values and anything above 7 fall through to the default branch, so they build
     * the key map rather than writing a setting.
     */
    public final byte variant;
    /**
     * Every branch works on this one store, both the single-setting writes and the pairs of the
     * key map.
     */
    public final PreferenceStore settings;

    public PreferenceBuilder(PreferenceStore preferenceStore, byte variant) {
        this.variant = variant;
        this.settings = preferenceStore;
    }

    @Override // unnamed.ActionFunction
    public final Object invoke() {

        // Variants map to stored values as follows: 0 to 6, 1 to 5, 2 to 7, 3 to 8, 4 to 2, 5 to
        // 1, 6 to 4 and 7 to 3. For example, an instance built with variant 4 calls
        // updateAsync(2).
        switch (this.variant) {
            case 0:
                // Each writing branch returns Unit2.INSTANCE straight after calling updateAsync,
                // so the caller gets no value that reflects the written setting.
                this.settings.mapLongPressConfig.updateAsync(6);
                return Unit2.INSTANCE;
            case 1:
                this.settings.mapLongPressConfig.updateAsync(5);
                return Unit2.INSTANCE;
            case 2:
                this.settings.mapLongPressConfig.updateAsync(7);
                return Unit2.INSTANCE;
            case 3:
                this.settings.mapLongPressConfig.updateAsync(8);
                return Unit2.INSTANCE;
            case 4:
                this.settings.mapLongPressConfig.updateAsync(2);
                return Unit2.INSTANCE;
            case 5:
                this.settings.mapLongPressConfig.updateAsync(1);
                return Unit2.INSTANCE;
            case 6:
                this.settings.mapLongPressConfig.updateAsync(4);
                return Unit2.INSTANCE;
            case 7:
                this.settings.mapLongPressConfig.updateAsync(3);
                return Unit2.INSTANCE;
            default:
                // Each pair links a storage key to a setting object. The first group names keys as
                // string literals, such as "state" for ratingState. Later pairs read the key from
                // the setting's own key field, so changing that field's key changes this map.
                // mapLongPressConfig is included, so the setting written by variants 0 to 7 also
                // appears here under its own key.
                return MapUtils.mapOf(new AspectRatio[]{new AspectRatio("distance_unit_v2", this.settings.distanceUnit), new AspectRatio("distance_unit_v2", this.settings.distanceUnit), new AspectRatio("area_unit_v2", this.settings.areaUnit), new AspectRatio("distance_imperial_unit_v2", this.settings.distanceImperialUnit), new AspectRatio("area_imperial_unit_v2", this.settings.areaImperialUnit), new AspectRatio("measurement_system", this.settings.measurementSystem), new AspectRatio("keep_screen_on", this.settings.keepScreenOn), new AspectRatio("show_tutorial", this.settings.showTutorial), new AspectRatio("do_not_show_login_dialog", this.settings.doNotShowLoginDialog), new AspectRatio("no_group_visibility", this.settings.noGroupVisibility), new AspectRatio("last_shown_on_app_open_ad", this.settings.lastShownOnAppOpenAd), new AspectRatio("gps_usb_baud_rate", this.settings.gpsUsbBaudRate), new AspectRatio("gps_usb_data_bits", this.settings.gpsUsbDataBits), new AspectRatio("gps_usb_stop_bits", this.settings.gpsUsbStopBits), new AspectRatio("gps_usb_parity", this.settings.gpsUsbParity), new AspectRatio("gps_usb_flow_control", this.settings.gpsUsbFlowControl), new AspectRatio("ratingMeasuresCount", this.settings.ratingMeasuresCount), new AspectRatio("ratingTriggeredAtMeasuresCount", this.settings.ratingTriggeredAtMeasuresCount), new AspectRatio("ratingTriggeredCount", this.settings.ratingTriggeredCount), new AspectRatio("ratingTriggeredAtDate", this.settings.ratingTriggeredAtDate), new AspectRatio("ratingPendingReview", this.settings.ratingPendingReview), new AspectRatio("ratingPendingReviewEmail", this.settings.ratingPendingReviewEmail), new AspectRatio("state", this.settings.ratingState), new AspectRatio("map_layer", this.settings.mapLayer), new AspectRatio("areas_layer", this.settings.areasLayer), new AspectRatio("distances_layer", this.settings.distancesLayer), new AspectRatio("pois_layer", this.settings.poisLayer), new AspectRatio("map_labels_enabled", this.settings.mapLabelsEnabled), new AspectRatio(this.settings.mapFieldLabelsEnabled.key, this.settings.mapFieldLabelsEnabled), new AspectRatio(this.settings.mapDistanceLabelsEnabled.key, this.settings.mapDistanceLabelsEnabled), new AspectRatio(this.settings.mapPoiLabelsEnabled.key, this.settings.mapPoiLabelsEnabled), new AspectRatio(this.settings.mapPicsEnabled.key, this.settings.mapPicsEnabled), new AspectRatio(this.settings.directionArrowEnabled.key, this.settings.directionArrowEnabled), new AspectRatio(this.settings.distanceLabelsEnabled.key, this.settings.distanceLabelsEnabled), new AspectRatio("last_connected_device", this.settings.lastConnectedDevice), new AspectRatio("is_last_connected_device_bt", this.settings.isLastConnectedDeviceBt), new AspectRatio(this.settings.lastCameraLocation.key, this.settings.lastCameraLocation), new AspectRatio(this.settings.btDeviceType.key, this.settings.btDeviceType), new AspectRatio(this.settings.lastKnownLocation.key, this.settings.lastKnownLocation), new AspectRatio(this.settings.mapClustering.key, this.settings.mapClustering), new AspectRatio(this.settings.landingPageShown.key, this.settings.landingPageShown), new AspectRatio(this.settings.language.key, this.settings.language), new AspectRatio(this.settings.drawerTagImFarmer.key, this.settings.drawerTagImFarmer), new AspectRatio(this.settings.measurementAreaSystem.key, this.settings.measurementAreaSystem), new AspectRatio(this.settings.measurementDistanceSystem.key, this.settings.measurementDistanceSystem), new AspectRatio(this.settings.mapLongPressConfig.key, this.settings.mapLongPressConfig), new AspectRatio(this.settings.fieldTransparency.key, this.settings.fieldTransparency), new AspectRatio(this.settings.fieldStrokeWidth.key, this.settings.fieldStrokeWidth), new AspectRatio(this.settings.distanceStrokeWidth.key, this.settings.distanceStrokeWidth), new AspectRatio(this.settings.poiTransparency.key, this.settings.poiTransparency), new AspectRatio(this.settings.filterAreaRangeMin.key, this.settings.filterAreaRangeMin), new AspectRatio(this.settings.filterAreaRangeMax.key, this.settings.filterAreaRangeMax), new AspectRatio(this.settings.filterLengthRangeMin.key, this.settings.filterLengthRangeMin), new AspectRatio(this.settings.filterLengthRangeMax.key, this.settings.filterLengthRangeMax), new AspectRatio(this.settings.filterFieldsEnabled.key, this.settings.filterFieldsEnabled), new AspectRatio(this.settings.filterDistancesEnabled.key, this.settings.filterDistancesEnabled), new AspectRatio(this.settings.filterPoisEnabled.key, this.settings.filterPoisEnabled), new AspectRatio(this.settings.filterDescription.key, this.settings.filterDescription), new AspectRatio(this.settings.filterPictures.key, this.settings.filterPictures), new AspectRatio(this.settings.filterGroups.key, this.settings.filterGroups), new AspectRatio(this.settings.listSortType.key, this.settings.listSortType), new AspectRatio(this.settings.listSortAsc.key, this.settings.listSortAsc), new AspectRatio(this.settings.listGridSize.key, this.settings.listGridSize), new AspectRatio(this.settings.filterDateStart.key, this.settings.filterDateStart), new AspectRatio(this.settings.filterDateEnd.key, this.settings.filterDateEnd), new AspectRatio(this.settings.enableExternalGps.key, this.settings.enableExternalGps), new AspectRatio(this.settings.locationFormat.key, this.settings.locationFormat), new AspectRatio(this.settings.locationProjection.key, this.settings.locationProjection), new AspectRatio(this.settings.filterNotes.key, this.settings.filterNotes), new AspectRatio(this.settings.devToastEvents.key, this.settings.devToastEvents)});
        }
    }
}
