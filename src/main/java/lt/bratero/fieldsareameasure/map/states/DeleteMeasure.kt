package lt.bratero.fieldsareameasure.map.states

internal suspend fun DistanceSelectedState.deleteMeasure() {
    // Removes mMeasure.distance; deleteMeasureAndNavigate calls this from Dispatchers.IO.
    fieldsRepository.delete(model = mMeasure.distance)
}
