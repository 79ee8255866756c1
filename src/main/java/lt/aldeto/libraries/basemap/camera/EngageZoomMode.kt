/*
 * Two named zoom modes, FLOOR and SET, with no behaviour of their own.
 */
package lt.aldeto.libraries.basemap.camera

enum class EngageZoomMode { FLOOR, SET }
