/*
 * Keys a measurement by shape type and id, with value equality so equal pairs match as keys in
 * hash-based collections.
 */
package lt.bratero.fieldsareameasure

import lt.bratero.fieldsareameasure.models.ShapeType

class MeasureBounds(val type: ShapeType, val id: Long) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MeasureBounds

        if (type != other.type) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // Multiplying the type hash by 31 makes equal ids of different types usually hash
        // differently.
        return type.hashCode() * 31 + id.hashCode()
    }
}
