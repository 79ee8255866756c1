package lt.bratero.fieldsareameasure.models

/**
 *     There are different types of shapes: distance/length, area, POI and Place.
 *         Types will be represented as numerals
Distance - 1
Area - 2
POI - 4
Place - 5
Coordinate 6
 */
enum class ShapeType(val numeral: Int) {
    /**
     * Numerals are not contiguous: 3 has no shape type.
     */
    DISTANCE(1),
    AREA(2),
    POI(4),
    PLACE(5),
    COORDINATE(6);

    companion object {
        /**
         * Numerals with no match, such as 3, return null rather than throwing.
         */
        fun numeralToShapeType(numeral: Int): ShapeType? {
            return when (numeral) {
                1 -> DISTANCE
                2 -> AREA
                4 -> POI
                5 -> PLACE
                6 -> COORDINATE
                else -> null
            }
        }

        fun shapeTypeToNumeral(type: ShapeType): Int {
            return type.numeral
        }
    }
}
