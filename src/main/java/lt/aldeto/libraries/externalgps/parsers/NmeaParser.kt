/*
 * Reassembles NMEA sentences from raw byte chunks and folds each one into a running GPSLocation.
 * parse() runs a three-state byte machine whose state and partial sentence persist between calls,
 * so a sentence may arrive split over several buffers. Each completed line goes to
 * parseStringLine, which strips the talker prefix, hands the fields to the registered GGA, RMC or
 * VTG handler and returns a copy of the shared accumulator. Every handler writes into that one
 * accumulator, so a snapshot merges the newest values from different sentence types.
 */
package lt.aldeto.libraries.externalgps.parsers

import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.Calendar
import java.util.HashMap
import java.util.TimeZone

import lt.aldeto.libraries.externalgps.GPSLocation

class NmeaParser : GPSMessageParserInterface {

  companion object {
    const val MESSAGE_START: Byte = 36 // '$'
    const val CARRIAGE_RETURN: Byte = 13 // '\r'
    const val LINE_END: Byte = 10 // '\n'

    fun Latitude2Decimal(lat: String, lns: String): Float {
      try {
        // Splits ddmm.mmmm into degrees and minutes: "5443.1234" gives 54 + 43.1234/60 = 54.71872,
        // negated for south. A string shorter than two characters returns 0.
        var r = lat.substring(2).toFloat() / 60 + lat.substring(0, 2).toFloat()
        if (lns.startsWith("S", ignoreCase = false)) {
          r = -r
        }
        return r
      } catch (e: IndexOutOfBoundsException) {
        return 0f
      }
    }

    fun Longitude2Decimal(lon: String, lns: String): Float {
      try {
        // Works like latitude but with three degree digits: "02517.5" gives 25 + 17.5/60 =
        // 25.29167, negated for west.
        var r = lon.substring(3).toFloat() / 60 + lon.substring(0, 3).toFloat()
        if (lns.startsWith("W", ignoreCase = false)) {
          r = -r
        }
        return r
      } catch (e: IndexOutOfBoundsException) {
        return 0f
      }
    }

    fun parseFloat(floatt: String): Float {
      try {
        return floatt.toFloat()
      } catch (e: NumberFormatException) {
        return 0f
      }

    }

    /**
     * The map lives in the companion, so every parser shares it. Each construction replaces the
     * three entries with handlers bound to the newest instance.
     */
    private val sentenceParsers: MutableMap<String, SentenceParser> = HashMap()
  }


  init {
    sentenceParsers["GGA"] = GGA()
    sentenceParsers["RMC"] = RMC()
    sentenceParsers["VTG"] = VTG()
  }

  var pending: ByteArray? = null
  var status = 0
  var currentParse = GPSLocation()
  var currentGps: GPSLocation? = null

  override val lastLocation: GPSLocation?
    get() = currentGps

  override fun parse(buffer: ByteArray): GPSLocation? {
    val size = buffer.size
    if (size == 0) {
      return null
    }

    val buff = ByteBuffer.wrap(buffer)

    while (buff.hasRemaining()) {
      try {
        val b = buff.get()

        // State 0 drops bytes until '$', state 1 collects bytes up to and including CR, and state
        // 2 waits for LF. Any other byte in state 2 is dropped without leaving that state.
        if (status == 0 && b == MESSAGE_START) {
          status = 1
          pending = ByteArray(0)
          pending = pending!!.plus(b)
          continue
        }
        if (status == 1 && b != CARRIAGE_RETURN) {
          pending = pending?.plus(b)
          continue
        }
        if (status == 1 && b == CARRIAGE_RETURN) {
          pending = pending?.plus(b)
          status = 2
          continue
        }
        if (status == 2 && b == LINE_END) {
          pending = pending?.plus(b)
          val sentence = String(pending!!, charset = Charset.defaultCharset())
          status = 0
          pending = null
          currentGps = parseStringLine(sentence)
          continue
        }
      } catch (e: BufferUnderflowException) {
        e.printStackTrace()
      }
    }

    // Returns the latest snapshot even when this buffer completed no sentence; only an empty
    // buffer yields null.
    return currentGps
  }


  fun parseDateLong(timeStringFloat: Float?): Long {
    if (timeStringFloat == null) {
      return 0
    }
    // Reads hhmmss.sss: 123519.5 gives 12:35:19.500, applied to the current GMT date, so the
    // result is today's epoch milliseconds at that time of day.
    val val2 = timeStringFloat.toInt()
    val hours = val2 / 10000
    val minutes = val2 % 10000 / 100
    val seconds = val2 % 100
    val miliseconds = (timeStringFloat % 1f * 1000).toInt()
    val gmt = TimeZone.getTimeZone("GMT")
    val cal = Calendar.getInstance(gmt)
    cal.set(Calendar.HOUR_OF_DAY, hours)
    cal.set(Calendar.MINUTE, minutes)
    cal.set(Calendar.SECOND, seconds)
    cal.set(Calendar.MILLISECOND, miliseconds)
    return cal.timeInMillis
  }

  fun parseStringLine(line: String): GPSLocation {
    if (line.startsWith("$", ignoreCase = false)) {
      var result = line.substring(1)
      // split on commas and drop trailing empty fields
      val chunks: List<String> = result.split(",".toRegex()).dropLastWhile { it.isEmpty() }

      // Strips a two-letter talker prefix from five-letter tags, so GPGGA and GNGGA both map to
      // GGA.
      var tag = chunks[0]

      if (tag.length == 5) {
        tag = tag.substring(2)
      }

      try {

        // Unknown tags leave the accumulator unchanged. A handler that throws, for example on a
        // field lost when trailing empties were dropped, keeps the fields it already wrote.
        if (sentenceParsers.containsKey(tag)) {
          sentenceParsers[tag]!!.parse(chunks.toTypedArray(), currentParse)
        }
        currentParse.updatefix()
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
    // Returns a copy, so the caller holds a snapshot that later sentences do not change.
    return GPSLocation(currentParse)
  }

  interface SentenceParser {
    fun parse(chunks: Array<String>, ep: GPSLocation): Boolean
  }

  /**
   * GPGGA - Global Positioning System Fix Data. Time, Position and fix related
   * data for a GPS receiver.
   */
  internal inner class GGA : SentenceParser {
    override fun parse(chunks: Array<String>, ep: GPSLocation): Boolean {
      ep.time = parseDateLong(if (chunks[1] == "") 0f else parseFloat(chunks[1]))
      ep.lat =
          Latitude2Decimal(chunks[2], chunks[3])
      ep.lon =
          Longitude2Decimal(chunks[4], chunks[5])
      // Quality and satellite count use toInt, so an empty field throws and skips the rest of this
      // sentence.
      ep.quality = chunks[6].toInt()
      ep.sattelites = chunks[7].toInt()
      ep.dilution = if (chunks[8] == "") 0f else parseFloat(chunks[8])
      ep.altitude = if (chunks[9] == "") 0f else parseFloat(chunks[9])
      ep.messageType = "GGA"

      return true
    }
  }

  /**
   * GPGLL - Geographic position, latitude / longitude and time.
   */
  internal inner class GGL : SentenceParser {
    override fun parse(chunks: Array<String>, ep: GPSLocation): Boolean {
      ep.lat = Latitude2Decimal(chunks[1], chunks[2])
      ep.lon = Longitude2Decimal(chunks[3], chunks[4])
      ep.time = parseDateLong(parseFloat(chunks[5]))
      ep.messageType = "GGL"
      return true
    }
  }

  /**
   * PRMZ - Proprietary altitude sentence.
   *
   * $PRMZ,975.2,F,3*2B
   */
  internal inner class RMZ : SentenceParser {
    override fun parse(chunks: Array<String>, ep: GPSLocation): Boolean {
      ep.altitude = parseFloat(chunks[1])
      ep.messageType = "RMZ"
      return true
    }
  }

  /**
   * GPRMC - Recommended Minimum Specific GPS/TRANSIT Data. RMC The Recommended
   * Minimum sentence defined by NMEA for GPS/Transit systems.
   */
  internal inner class RMC : SentenceParser {
    override fun parse(chunks: Array<String>, ep: GPSLocation): Boolean {
      ep.time = parseDateLong(if (chunks[1] == "") 0f else parseFloat(chunks[1]))
      ep.lat = Latitude2Decimal(chunks[3], chunks[4])
      ep.lon = Longitude2Decimal(chunks[5], chunks[6])
      ep.velocity = if (chunks[7] == "") 0f else parseFloat(chunks[7])
      ep.dir = if (chunks[8] == "") 0f else parseFloat(chunks[8])
      ep.messageType = "RMC"
      if (ep.velocity > 0) {
        // Converts knots to metres per second: 10 knots becomes 5.14444.
        ep.velocity = ep.velocity * 0.514444f
      }

      return true
    }
  }


  internal inner class VTG : SentenceParser {
    override fun parse(chunks: Array<String>, location: GPSLocation): Boolean {
      try {
        location.dir = parseFloat(chunks[1])
        // Index 5 holds the speed, taken as knots; an empty field gives 0.
        location.velocity = if (chunks[5] == "") 0f else parseFloat(chunks[5])
        location.messageType = "VTG"
        if (location.velocity > 0) {
          location.velocity = location.velocity * 0.514444f
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
      return true
    }
  }


}
