/*
 * Four constants naming shape kinds: DISTANCE, AREA, CIRCLE_FIELD and POI.
 */
package lt.aldeto.libraries.shape_import_android.enums

enum class ShapeType {
    DISTANCE,
    AREA,
    CIRCLE_FIELD,
    POI
}
