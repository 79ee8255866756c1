package lt.aldeto.libraries.map.utils

/**
 * Thrown when a map overlay that an editor handles carries a tag of another type than expected.
 */
class WrongTagException(message: String) : RuntimeException(message)
