/*
 * Room type converters that turn dates, geometry models and colour models into storable primitives
 * and back. Every converter maps null to null. Geometry travels as WKT text through WKTReader and
 * WKTWriter, dates as epoch-millisecond longs, and colours as hex strings of the stroke.
 */
package lt.bratero.fieldsareameasure.core.models

import android.graphics.Color
import androidx.room.TypeConverter
import java.util.Date
import lt.bratero.fieldsareameasure.utils.wkt.WKTReader
import lt.bratero.fieldsareameasure.utils.wkt.WKTWriter

/**
 * Converters used in SQLite DB.
 * Needed because objects can't be stored in DB and must be converted to acceptable type
 * */
class Converters {

    @TypeConverter
    fun timestampToDate(value: Long?): Date? {
        return value?.let { Date(value) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun stringToPolygonWktModel(value: String?): PolygonWktModel? {
        if (value == null) {
            return null
        } else {
            val wktReader = WKTReader()
            val arrayList = wktReader.readPolygon(value)
            // The reader's result is copied into a mutable list because PolygonWktModel takes a
            // MutableList.
            return PolygonWktModel(arrayList.toMutableList())
        }
    }

    @TypeConverter
    fun polygonWktModelToString(value: PolygonWktModel?): String? {
        if (value == null) {
            return null
        } else {

            val wktWriter = WKTWriter()
            return wktWriter.writePolygon(value.points)
        }
    }

    @TypeConverter
    fun stringToMultiLineWktModel(value: String?): LineWktModel? {
        if (value == null) {
            return null
        } else {
            val wktReader = WKTReader()
            val arrayList =  wktReader.readLineString(value)
            return LineWktModel(arrayList)
        }
    }

    @TypeConverter
    fun multiLineWktModelToString(value: LineWktModel?): String? {
        if (value == null) {
            return null
        } else {

            val wktWriter = WKTWriter()
            return wktWriter.writeLineString(value.points)
        }
    }

    @TypeConverter
    fun stringToPointWktModel(value: String?): PointWktModel? {
        if (value == null) {
            return null
        } else {
            val wktReader = WKTReader()
            val latlng =  wktReader.readPoint(value)
            return PointWktModel(latlng)
        }
    }

    @TypeConverter
    fun pointWktModelToString(value: PointWktModel?): String? {
        if (value == null) {
            return null
        } else {

            val wktWriter = WKTWriter()
            return wktWriter.writePoint(value.point)
        }
    }

    @TypeConverter
    fun stringToColorModel(value: String?): ColorModel? {
        if (value == null) {
            return null
        } else {
            // Only the stroke is stored, so the fill is rebuilt with the default alpha rather than
            // restored, and a custom fill alpha does not survive a round trip. Color.parseColor
            // throws on an unrecognised string.
            val stroke = Color.parseColor(value)
            return ColorModel.initializeColorModel(stroke)
        }
    }

    @TypeConverter
    fun colorModelToString(value: ColorModel?): String? {
        if (value == null) {
            return null
        } else {
            // Masking with 0xFFFFFF drops the alpha byte so the result is always six hex digits.
            // For example, a stroke of 0xFF00FF00 is written as #00FF00, which parseColor reads
            // back as fully opaque.
            return String.format("#%06X", 0xFFFFFF and value.stroke)
        }

    }



}
