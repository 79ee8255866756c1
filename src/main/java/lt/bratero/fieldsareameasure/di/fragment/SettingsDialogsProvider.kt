/*
 * Holds string constants that name the settings dialogs: time format, units, equipment width,
 * antenna offset, language and refresh rate. The object has no @Provides methods, so Hilt gets no
 * bindings from it, and callers inline these const values when they compile.
 */
package lt.bratero.fieldsareameasure.di.fragment

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
object SettingsDialogsProvider {
    const val TIME_FORMAT_DIALOG = "timeFormat"
    const val NAVIGATION_UNITS_DIALOG = "navigationUnits"

    const val AREA_UNITS_DIALOG = "areaUnits"
    const val SPEED_UNITS_DIALOG = "speedUnits"
    const val DISTANCE_UNITS_DIALOG = "distanceUnits"

    const val DISTANCE_TO_IMPLEMENT_DIALOG = "distanceToImplement"
    const val EQUIPMENT_UNITS_DIALOG = "equipmentWidthUnits"
    const val EQUIPMENT_WIDTH = "equipmentWidth"
    const val ANTENNA_OFFSET_DIALOG = "antennaOffset"

    const val DISPLAY_LANGUAGE_DIALOG = "displayLanguage"
    const val REFRESH_RATE_DIALOG = "refreshRate"
}
