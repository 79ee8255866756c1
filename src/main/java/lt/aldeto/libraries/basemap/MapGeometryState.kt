/*
 * Sealed marker type with no members; its implementations must share this package and module.
 */
package lt.aldeto.libraries.basemap

sealed interface MapGeometryState
