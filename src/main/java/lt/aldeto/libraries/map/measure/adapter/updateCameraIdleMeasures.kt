/*
 * Applies visibility and manager changes computed for a camera-idle pass, records the zoom, then
 * lets the manager run its own idle handling.
 */
package lt.aldeto.libraries.map.measure.adapter

import lt.aldeto.libraries.map.measure.measures.MapMeasure

internal fun MapMeasuresAdapter.updateCameraIdleMeasures(
    setVisible: List<MapMeasure<*>>,
    setInVisible: List<MapMeasure<*>>,
    managerAdd: List<MapMeasure<*>>,
    managerRemove: List<MapMeasure<*>>,
    cameraZoom: Float
) {
    for (mNxManageMapMeasureGoogle in setVisible) {
        mNxManageMapMeasureGoogle.setVisible(true)
    }

    for (mNxManageMapMeasureGoogle in setInVisible) {
        mNxManageMapMeasureGoogle.setVisible(false)
    }
    // Additions come before removals, so a measure in both lists ends up removed.
    manager?.addItems(managerAdd)
    for (mNxManageMapMeasureGoogle in managerRemove) {
        manager?.removeItem(mNxManageMapMeasureGoogle)
    }
    lastCameraZoom = cameraZoom
    manager?.onCameraIdle()
}
