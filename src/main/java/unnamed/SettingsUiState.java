/*
 * Snapshot of settings screen values held in final fields, built through the constructor or
 * through copy$default, which rebuilds a state from a source state plus a bitmask that chooses
 * which fields to keep. equals, hashCode and toString cover every field. hashCode and toString
 * also include a showDevToastEvents term that is fixed at false and backed by no field.
 * showDeleteAccount and appVersion can be set only through the constructor.
 */
package unnamed;

import java.util.List;

import lt.bratero.fieldsareameasure.data.PreferencesManager$Language;

public final class SettingsUiState {
    /**
     * Taken from PreferencesManager$Language.$stable instead of being computed here, so it follows
     * whatever that class declares.
     */
    public static final int $stable = PreferencesManager$Language.$stable;
    public final PreferencesManager$Language language;
    public final boolean externalGpsEnabled;
    /**
     * Raw List fields held by reference. The constructor does not copy them, so later changes to a
     * passed list show up in this state's hashCode.
     */
    public final List areaUnits;
    public final List distanceUnits;
    /**
     * Boxed Integer, so it may be null, and hashCode maps a null here to 0 instead of throwing.
     * The same holds for longPressOption and for every other reference field except appVersion.
     */
    public final Integer locationFormat;
    public final CrsEntry locationProjection;
    public final boolean locationFormatPopupOpen;
    public final LatLngValue locationFormatPreviewPoint;
    public final Integer longPressOption;
    public final boolean measurePhotosEnabled;
    public final boolean directionArrowsEnabled;
    public final boolean distanceBetweenPointsEnabled;
    public final boolean mapClusteringEnabled;
    public final boolean devToastEvents;
    public final boolean showDeleteAccount;
    public final String appVersion;

    /**
     * Stores all sixteen arguments without checks, so it accepts nulls, but a null appVersion
     * later makes equals and hashCode throw.
     */
    public SettingsUiState(PreferencesManager$Language language, boolean externalGpsEnabled, List areaUnits, List distanceUnits, Integer locationFormat, CrsEntry locationProjection, boolean locationFormatPopupOpen, LatLngValue locationFormatPreviewPoint, Integer longPressOption, boolean measurePhotosEnabled, boolean directionArrowsEnabled, boolean distanceBetweenPointsEnabled, boolean mapClusteringEnabled, boolean devToastEvents, boolean showDeleteAccount, String appVersion) {
        this.language = language;
        this.externalGpsEnabled = externalGpsEnabled;
        this.areaUnits = areaUnits;
        this.distanceUnits = distanceUnits;
        this.locationFormat = locationFormat;
        this.locationProjection = locationProjection;
        this.locationFormatPopupOpen = locationFormatPopupOpen;
        this.locationFormatPreviewPoint = locationFormatPreviewPoint;
        this.longPressOption = longPressOption;
        this.measurePhotosEnabled = measurePhotosEnabled;
        this.directionArrowsEnabled = directionArrowsEnabled;
        this.distanceBetweenPointsEnabled = distanceBetweenPointsEnabled;
        this.mapClusteringEnabled = mapClusteringEnabled;
        this.devToastEvents = devToastEvents;
        this.showDeleteAccount = showDeleteAccount;
        this.appVersion = appVersion;
    }

    // showDeleteAccount and appVersion are always carried over from the source state.
    public static SettingsUiState copy$default(SettingsUiState settingsUiState, PreferencesManager$Language language, boolean externalGpsEnabled, List areaUnits, List distanceUnits, Integer locationFormat, CrsEntry locationProjection, boolean locationFormatPopupOpen, LatLngValue locationFormatPreviewPoint, Integer longPressOption, boolean measurePhotosEnabled, boolean directionArrowsEnabled, boolean distanceBetweenPointsEnabled, boolean mapClusteringEnabled, boolean devToastEvents, int i) {
        // Each set bit in i keeps the source state's value for that field, and each clear bit
        // takes the argument. Bit 1 is language, 2 is externalGpsEnabled, and so on in declaration
        // order up to 8192 for devToastEvents. For example, i = 5 (1 | 4) keeps language and
        // areaUnits and takes the other twelve values from the arguments. Bits above 8192 have no
        // effect.
        return new SettingsUiState((i & 1) != 0 ? settingsUiState.language : language, (i & 2) != 0 ? settingsUiState.externalGpsEnabled : externalGpsEnabled, (i & 4) != 0 ? settingsUiState.areaUnits : areaUnits, (i & 8) != 0 ? settingsUiState.distanceUnits : distanceUnits, (i & 16) != 0 ? settingsUiState.locationFormat : locationFormat, (i & 32) != 0 ? settingsUiState.locationProjection : locationProjection, (i & 64) != 0 ? settingsUiState.locationFormatPopupOpen : locationFormatPopupOpen, (i & 128) != 0 ? settingsUiState.locationFormatPreviewPoint : locationFormatPreviewPoint, (i & 256) != 0 ? settingsUiState.longPressOption : longPressOption, (i & 512) != 0 ? settingsUiState.measurePhotosEnabled : measurePhotosEnabled, (i & 1024) != 0 ? settingsUiState.directionArrowsEnabled : directionArrowsEnabled, (i & 2048) != 0 ? settingsUiState.distanceBetweenPointsEnabled : distanceBetweenPointsEnabled, (i & 4096) != 0 ? settingsUiState.mapClusteringEnabled : mapClusteringEnabled, (i & 8192) != 0 ? settingsUiState.devToastEvents : devToastEvents, settingsUiState.showDeleteAccount, settingsUiState.appVersion);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is enough here instead of a getClass check because the class is final, so no
        // subclass instance can reach the cast.
        if (!(other instanceof SettingsUiState)) {
            return false;
        }
        SettingsUiState settingsUiState = (SettingsUiState) other;
        // Reference fields go through l54.b and booleans through !=. The first mismatch returns
        // false, so field order affects only how soon a difference is found.
        if (!l54.b(this.language, settingsUiState.language) || this.externalGpsEnabled != settingsUiState.externalGpsEnabled || !l54.b(this.areaUnits, settingsUiState.areaUnits) || !l54.b(this.distanceUnits, settingsUiState.distanceUnits) || !l54.b(this.locationFormat, settingsUiState.locationFormat) || !l54.b(this.locationProjection, settingsUiState.locationProjection) || this.locationFormatPopupOpen != settingsUiState.locationFormatPopupOpen || !l54.b(this.locationFormatPreviewPoint, settingsUiState.locationFormatPreviewPoint) || !l54.b(this.longPressOption, settingsUiState.longPressOption) || this.measurePhotosEnabled != settingsUiState.measurePhotosEnabled || this.directionArrowsEnabled != settingsUiState.directionArrowsEnabled || this.distanceBetweenPointsEnabled != settingsUiState.distanceBetweenPointsEnabled || this.mapClusteringEnabled != settingsUiState.mapClusteringEnabled || this.devToastEvents != settingsUiState.devToastEvents) {
            return false;
        }
        // appVersion is compared with a direct equals call, so a null appVersion on this instance
        // throws NullPointerException instead of returning false.
        return this.showDeleteAccount == settingsUiState.showDeleteAccount && this.appVersion.equals(settingsUiState.appVersion);
    }

    @Override
    public final int hashCode() {
        // Each null reference field contributes 0. Booleans are folded in by
        // StringUtils2.combineBooleanHash with multiplier 31 after the running value has already
        // been multiplied by 31. Overflow wraps as ordinary Java int arithmetic does.
        int hashCode = StringUtils2.combineBooleanHash((this.language == null ? 0 : this.language.hashCode()) * 31, 31, this.externalGpsEnabled);
        hashCode = (hashCode + (this.areaUnits == null ? 0 : this.areaUnits.hashCode())) * 31;
        hashCode = (hashCode + (this.distanceUnits == null ? 0 : this.distanceUnits.hashCode())) * 31;
        hashCode = (hashCode + (this.locationFormat == null ? 0 : this.locationFormat.hashCode())) * 31;
        hashCode = StringUtils2.combineBooleanHash((hashCode + (this.locationProjection == null ? 0 : this.locationProjection.hashCode())) * 31, 31, this.locationFormatPopupOpen);
        hashCode = (hashCode + (this.locationFormatPreviewPoint == null ? 0 : this.locationFormatPreviewPoint.hashCode())) * 31;
        hashCode = (hashCode + (this.longPressOption == null ? 0 : this.longPressOption.hashCode())) * 31;
        hashCode = StringUtils2.combineBooleanHash(hashCode, 31, this.measurePhotosEnabled);
        hashCode = StringUtils2.combineBooleanHash(hashCode, 31, this.directionArrowsEnabled);
        hashCode = StringUtils2.combineBooleanHash(hashCode, 31, this.distanceBetweenPointsEnabled);
        hashCode = StringUtils2.combineBooleanHash(hashCode, 31, this.mapClusteringEnabled);
        hashCode = StringUtils2.combineBooleanHash(hashCode, 31, this.devToastEvents);
        // showDevToastEvents is always false
        hashCode = StringUtils2.combineBooleanHash(hashCode, 31, false);
        hashCode = StringUtils2.combineBooleanHash(hashCode, 31, this.showDeleteAccount);
        // appVersion's hash is added last, with no trailing multiply by 31, unlike each earlier
        // term.
        return this.appVersion.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        // showDevToastEvents is printed as the literal false because no field holds it. The other
        // sixteen values come from the fields in declaration order.
        return "SettingsUiState(language=" + this.language + ", externalGpsEnabled=" + this.externalGpsEnabled + ", areaUnits=" + this.areaUnits + ", distanceUnits=" + this.distanceUnits + ", locationFormat=" + this.locationFormat + ", locationProjection=" + this.locationProjection + ", locationFormatPopupOpen=" + this.locationFormatPopupOpen + ", locationFormatPreviewPoint=" + this.locationFormatPreviewPoint + ", longPressOption=" + this.longPressOption + ", measurePhotosEnabled=" + this.measurePhotosEnabled + ", directionArrowsEnabled=" + this.directionArrowsEnabled + ", distanceBetweenPointsEnabled=" + this.distanceBetweenPointsEnabled + ", mapClusteringEnabled=" + this.mapClusteringEnabled + ", devToastEvents=" + this.devToastEvents + ", showDevToastEvents=" + false + ", showDeleteAccount=" + this.showDeleteAccount + ", appVersion=" + this.appVersion + ")";
    }
}
