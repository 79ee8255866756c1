/*
 * Reassembles and decodes binary GPS messages that begin with the sync bytes 0xB5 0x62 and type
 * bytes 0xFF 0x01 into GPSLocation objects. parse takes raw chunks and splits or joins them into
 * whole messages, using the little-endian payload length in bytes 4-5. It keeps a partial message
 * in pending between calls. Each whole message goes through parseIfComplete, which checks size and
 * checksum before parseMessage reads the fixed field layout. The latest result is kept in
 * currentGps and exposed as lastLocation, and a rejected message leaves it unchanged.
 */
package lt.aldeto.libraries.externalgps.parsers

import android.util.Log
import lt.aldeto.libraries.externalgps.GPSLocation
import unnamed.formatNumber
import java.nio.ByteBuffer
import java.nio.ByteOrder.LITTLE_ENDIAN
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.pow

class RaceBoxParser : GPSMessageParserInterface {

    /**
     * Last decoded location, returned again whenever a message is rejected, so an old fix survives
     * bad input.
     */
    var currentGps: GPSLocation? = null
    /**
     * Bytes of a message whose length field says more data is due; set only while one message is
     * split across parse calls.
     */
    var pending: ByteArray? = null

    // Header (6 bytes), the 80 byte payload read by parseMessage and the 2 checksum bytes
    private val minMessageSize = 88

    /**
     * Returns the index of the first 0xB5 0x62 pair, or null; for example [0x00, 0xB5, 0x62] gives
     * 1. The loop stops at size - 2 so idx + 1 stays in range.
     */
    fun findStart(value: ByteArray): Int? {
        if (value.size < 2)
            return null

        var isFound = false
        var idx = 0

        while (!isFound && idx < value.size - 1) {
            if (value[idx] == 0xb5.toByte() && value[idx + 1] == 0x62.toByte()) {
                isFound = true
                break
            }

            idx++
        }

        if (isFound)
            return idx
        else
            return null
    }

    override val lastLocation: GPSLocation?
        get() = currentGps

    enum class ValidityFlags {
        VALID_DATE,
        VALID_TIME,
        FULLY_RESOLVED,
        VALID_MAGNETIC_DECLINATION
    }

    /**
     * Maps bits 0 to 3 of the mask to flags in bit order; a mask of 0x07 gives VALID_DATE,
     * VALID_TIME and FULLY_RESOLVED, and higher bits are ignored.
     */
    fun getValidityFlags(flagMask: Int): List<ValidityFlags> {
        val flags = mutableListOf<ValidityFlags>()

        if (getBit(flagMask, 0) == 1)
            flags.add(ValidityFlags.VALID_DATE)
        if (getBit(flagMask, 1) == 1)
            flags.add(ValidityFlags.VALID_TIME)
        if (getBit(flagMask, 2) == 1)
            flags.add(ValidityFlags.FULLY_RESOLVED)
        if (getBit(flagMask, 3) == 1)
            flags.add(ValidityFlags.VALID_MAGNETIC_DECLINATION)

        return flags
    }

    // Messages start with the sync bytes 0xB5 0x62; an incomplete message is kept in pending until the rest arrives.
    override fun parse(array: ByteArray): GPSLocation? {
        // New bytes are appended to the waiting partial message and the length is read from the
        // joined header; this branch returns null, so a fix completed here is read through
        // lastLocation.
        if (pending != null) {
            val pendingData = pending!!
            val newData = ByteArray(pendingData.size + array.size)
            pendingData.copyInto(newData, 0, 0, pendingData.size)
            array.copyInto(newData, pendingData.size, 0, array.size)

            if (newData.size > 5) {
                // Read as little-endian unsigned, e.g. bytes 0x50 0x00 give 80, and fullsize adds
                // 6 header and 2 checksum bytes for 88.
                val payloadSize = ByteBuffer.wrap(ByteArray(2) { newData[4 + it] }).order(LITTLE_ENDIAN).short.toUShort().toInt()
                val fullsize = payloadSize + 8

                if (newData.size == fullsize) {
                    currentGps = parseIfComplete(newData)
                    pending = null
                } else if (newData.size > fullsize) {
                    currentGps = parseIfComplete(newData.copyOfRange(0, fullsize))
                    pending = null
                    if (newData[fullsize] == 0xb5.toByte()) {
                        val startByte = if (fullsize + 1 < newData.size && fullsize + 1 >= 0) newData[fullsize + 1] else null
                        if (startByte != null && startByte == 0x62.toByte()) {
                            parse(newData.copyOfRange(fullsize, newData.size))
                        }
                    }
                } else {
                    pending = newData
                }
            }
            return null
        } else {
            if (array.size < 6)
                return null

            // Chunks not starting with this four-byte header are ignored and leave currentGps
            // unchanged.
            if (array[0] == 0xb5.toByte() && array[1] == 0x62.toByte() && array[2] == 0xff.toByte() && array[3] == 0x01.toByte()) {
                val payloadSize = ByteBuffer.wrap(ByteArray(2) { array[4 + it] }).order(LITTLE_ENDIAN).short.toUShort().toInt()
                val fullsize = payloadSize + 8

                if (array.size == fullsize) {
                    currentGps = parseIfComplete(array)
                } else if (array.size < fullsize) {
                    pending = array
                } else {
                    currentGps = parseIfComplete(array.copyOfRange(0, fullsize))
                    parse(array.copyOfRange(fullsize, array.size))
                }
            }
        }
        return currentGps
    }

    private fun parseIfComplete(message: ByteArray): GPSLocation? {
        // Messages under 88 bytes or with a bad checksum keep the previous location instead of
        // yielding null.
        if (message.size < minMessageSize || !validateMessage(message))
            return currentGps
        return parseMessage(message)
    }

    /**
     * Reads fields in wire order, each get advancing the buffer position, so moving or removing
     * any read shifts every later field; the payload starts at byte 6.
     */
    fun parseMessage(array: ByteArray): GPSLocation {
        val buffer: ByteBuffer = ByteBuffer.wrap(array)

        buffer.order(LITTLE_ENDIAN)

        val header1 = buffer.get()
        val header2 = buffer.get()
        val messageType = buffer.get()
        val messageType2 = buffer.get()
        val payloadLength = buffer.get()
        val payloadLength2 = buffer.get()
        val iTOW = buffer.int
        val year = buffer.short
        val month = buffer.get()
        val day = buffer.get()
        val hour = buffer.get()
        val minute = buffer.get()
        val second = buffer.get()
        val validFlags = getValidityFlags(buffer.get().toInt())
        val timeAccuracyRaw = buffer.int
        val nanoseconds = buffer.int
        val fixStatus = buffer.get()
        val flags = buffer.get()
        val validFlags2 = buffer.get()
        val numSatellites = buffer.get()
        // Coordinates are signed integers scaled by 10^7, e.g. 254000000 becomes 25.4; longitude
        // precedes latitude in the message.
        val longitude = buffer.int / 10.0.pow(7)
        val latitude = buffer.int / 10.0.pow(7)
        val wgsAltitude = buffer.int
        val mslAltitude = buffer.int
        val horizontalAccuracyRaw = buffer.int
        val verticalAccuracyRaw = buffer.int
        val speed = buffer.int
        val headingOfMotionRaw = buffer.int
        val speedAccuracyRaw = buffer.int
        val headingAccuracyRaw = buffer.int
        val pDOPRaw = buffer.short
        val flags2 = buffer.get()
        val reserved1_1 = buffer.get()
        val reserved1_2 = buffer.short
        val headingOfVehicleRaw = buffer.short
        val magneticDeclinationRaw = buffer.short
        val magneticDeclinationAccuracy = buffer.short
        val reserved2 = buffer.short
        val reserved3 = buffer.short


        val yearStr = year.toUShort().toString()
        val monthStr = month.formatNumber()
        val dayStr = day.formatNumber()

        val hourStr = hour.formatNumber()
        val minuteStr = minute.formatNumber()
        val secondStr = second.formatNumber()

        val horizontalAccStr = horizontalAccuracyRaw.formatNumber()

        Log.e("RaceBoxParser", "$yearStr-$monthStr-$dayStr $hourStr:$minuteStr:$secondStr Lat/lng:$latitude\\$longitude  acc:$horizontalAccStr")

        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // Calendar months are zero-based, the message month is 1-12
        calendar.set(year.toUShort().toInt(), month.toInt() - 1, day.toInt(), hour.toInt(), minute.toInt(), second.toInt())
        calendar.set(Calendar.MILLISECOND, 0)

        val msgAccuracy = horizontalAccuracyRaw.toUInt()

        // Rebuilds the unsigned 32-bit accuracy as a Double from the low 31 bits plus the top bit
        // times 2^31, so a raw -1 gives 2147483647 + 2147483648 = 4294967295.0.
        val accuracyDouble = (msgAccuracy and 2147483647U).toDouble() + ((msgAccuracy shr 31).toDouble()*2147483648.0)

        val gpsLocation = GPSLocation().apply {
            time = calendar.timeInMillis
            lat = latitude.toFloat()
            lon = longitude.toFloat()
            fixed = fixStatus > 0
            this.quality = fixStatus.toInt()
            // Integer fields are rescaled by fixed divisors: heading by 10^5, altitude and speed
            // by 1000, and the unsigned PDOP by 100, e.g. 150 becomes 1.5.
            this.dir = headingOfMotionRaw.toDouble().div(1e5).toFloat()
            this.altitude = wgsAltitude.toDouble().div(1e3).toFloat()
            this.velocity = speed.toDouble().div(1e3).toFloat()
            this.dilution = pDOPRaw.toUShort().toDouble().div(1e2).toFloat()
            this.messageType = "FF01"
            sattelites = numSatellites.toInt()
            this.accuracy = accuracyDouble
        }

        return gpsLocation
    }

    /**
     * Runs an 8-bit Fletcher-style checksum over the bytes from index 2 through the third-to-last,
     * skipping sync and checksum bytes and wrapping at 256 through toByte, then compares both sums
     * with the final two bytes.
     */
    fun validateMessage(array: ByteArray) : Boolean {
        if (array.size < 8)
            return false

        var ck_a: Byte = 0
        var ck_b: Byte = 0

        for (idx in 2..array.size - 3) {
            ck_a = (ck_a + array[idx]).toByte()
            ck_b = (ck_b + ck_a).toByte()
        }

        return !(ck_a != array[array.size - 2] || ck_b != array[array.size - 1])

    }

    /**
     * Returns 1 or 0; getBit(4, 2) is 1 because 4 is 0b100.
     */
    fun getBit(value: Int, position: Int): Int {
        return (value shr position) and 1
    }
}
