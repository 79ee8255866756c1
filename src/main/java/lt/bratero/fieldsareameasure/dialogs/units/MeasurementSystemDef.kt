package lt.bratero.fieldsareameasure.dialogs.units

import androidx.annotation.IntDef

/**
 * Measurement system ids: 1 - metric, 2 - imperial.
 */
@IntDef(1, 2)
@Retention(AnnotationRetention.SOURCE)
annotation class MeasurementSystemDef
