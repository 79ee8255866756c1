package lt.bratero.fieldsareameasure.map.states

/**
 * scaleView is updated on the caller's thread; no dispatcher switch here.
 */
internal suspend fun DistanceRecordState.updateScale(system: Int) {
    // Measurement system 2 shows a miles scale, any other a meters scale
    when(system) {
        2 -> {
            scaleView.milesOnly()
        }
        else -> {
            scaleView.metersOnly()
        }
    }
}
