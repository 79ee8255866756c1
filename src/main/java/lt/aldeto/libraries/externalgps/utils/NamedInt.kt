/*
 * Pairs a display name with an int whose value alone decides equality and hashing, while toString
 * shows only the name.
 */
package lt.aldeto.libraries.externalgps.utils

/**
 * Stores name as string and int value
 */
class NamedInt (
        val name: String,
        val value: Int
){

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is NamedInt){
            return super.equals(other)
        }
        // Names are ignored, so NamedInt("a", 1) equals NamedInt("b", 1).
        return other.value == value
    }

    override fun hashCode(): Int {
        return value
    }

    override fun toString(): String {
        return name
    }
}
