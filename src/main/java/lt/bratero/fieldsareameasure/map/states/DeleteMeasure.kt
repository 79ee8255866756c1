package lt.bratero.fieldsareameasure.map.states

internal suspend fun DistanceSelectedState.deleteMeasure() {
    // Removes mMeasure.distance_2; deleteMeasureAndNavigate calls this from Dispatchers.IO.
    fieldsRepository.delete(item = mMeasure.distance_2)
}
