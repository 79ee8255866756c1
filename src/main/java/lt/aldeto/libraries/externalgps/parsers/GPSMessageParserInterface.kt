package lt.aldeto.libraries.externalgps.parsers

import lt.aldeto.libraries.externalgps.GPSLocation

/**
 * Turns the bytes a device sends into locations. Chunks may split or join messages, so a parser
 * keeps what it has not finished between calls.
 */
interface GPSMessageParserInterface {

    /**
     * The location of the last complete message, or null before the first one.
     */
    val lastLocation: GPSLocation?

    /**
     * Parses the next chunk of bytes and returns the last location known after it.
     */
    fun parse(array: ByteArray): GPSLocation?
}
