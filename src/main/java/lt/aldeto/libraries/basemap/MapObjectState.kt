/*
 * Closed set of three singleton states for a map object: default, hovered or selected.
 */
package lt.aldeto.libraries.basemap

sealed class MapObjectState {
    object Default : MapObjectState()

    object Hovered : MapObjectState()

    object Selected : MapObjectState()
}
