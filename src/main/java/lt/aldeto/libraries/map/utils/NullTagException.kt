package lt.aldeto.libraries.map.utils

/**
 * Thrown when a map overlay that an editor handles carries no tag.
 */
class NullTagException(message: String) : RuntimeException(message)
