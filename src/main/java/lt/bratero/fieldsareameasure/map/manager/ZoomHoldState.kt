package lt.bratero.fieldsareameasure.map.manager

/** Where a press-and-hold zoom has taken the camera. */
enum class ZoomHoldState {
    MAX_ZOOM_REACHED,
    MIN_ZOOM_REACHED,
    NORMAL_ZOOM,
}
