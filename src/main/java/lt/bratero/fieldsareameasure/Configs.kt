/*
 * Supplies app-wide defaults: unit choices per measurement system, field colors, supported
 * languages and server base addresses. Each method that takes a system number treats 2 as the
 * imperial branch and any other value as metric, so an unexpected value silently yields metric
 * units. The unit lookups all read from the Units instance given at construction, and unitNames
 * wraps that same instance. Colors, languages and addresses are open, so a subclass can replace
 * them without touching the unit logic.
 */
package lt.bratero.fieldsareameasure

import android.graphics.Color
import lt.aldeto.libraries.unitslibrary.Units
import lt.bratero.fieldsareameasure.utils.UnitNames
import java.util.Locale

open class Configs(val units: Units) {

    /**
     * Built on first access and then reused; Kotlin's default lazy mode synchronizes that first
     * creation.
     */
    val unitNames : UnitNames by lazy { UnitNames(units)}

    /**
     * These codes are matched against returned results, so they must stay distinct; all fourteen
     * values shown differ.
     */
    enum class IntentRequestCode(val code : Int){
        ON_APP_OPEN_AD(5155),
        ACTIVITY_IMPORT(1337),
        ACTIVITY_LOGIN_RESULT(10234),
        ACTIVITY_ACCOUNT_REQUEST(10235),
        ACTIVITY_CHOOSE_SHARE_DIRECTORY_REQUST(10236),
        REQUEST_CAMERA_PICTURE_SELECTED_MEASURE(1025),
        REQUEST_ALBUM_PICTURE_SELECTED_MEASURE(1026),
        REQUEST_CAMERA_PICTURE_NOTE(1027),
        REQUEST_ALBUM_PICTURE_NOTE(1028),
        REQUEST_CAMERA_PICTURE_SELECTED_SCAN(1029),
        REQUEST_ALBUM_PICTURE_SELECTED_SCAN(1030),
        SELECT_GROUP(555),
        REQUEST_ENABLE_BT(23),
        SELECT_SAVE_DIRECTORY_REQUEST(10),
    }

    /**
     * Measurement systems
     */
    val defaultMeasurementSystem : Int
        get() = 1

    // System 2 is the imperial/US system, everything else is metric
    fun getDefaultAreaUnitIds(system : Int) : Set<String>{
        // Each default id here also appears in getAvailableAreaUnits for the same system, so
        // defaults are always selectable. mutableSetOf keeps insertion order.
        val unitIds = mutableSetOf<String>()
        if(system == 2){
            unitIds.add(units.SQUARE_FOOT.id)
            unitIds.add(units.ACRE.id)
            unitIds.add(units.SQUARE_MILES.id)
        }
        else{
            unitIds.add(units.SQUARE_METERS.id)
            unitIds.add(units.ARES.id)
            unitIds.add(units.HECTARES.id)
            unitIds.add(units.SQUARE_KILOMETERS.id)
        }
        return unitIds
    }


    /**
     * Units are added from smallest to largest, so list position follows unit size.
     */
    fun getAvailableAreaUnits(system : Int) : List<lt.aldeto.libraries.unitslibrary.Unit>{
        val list = mutableListOf<lt.aldeto.libraries.unitslibrary.Unit>()
        if(system == 2){
            list.add(units.SQUARE_INCH)
            list.add(units.SQUARE_FOOT)
            list.add(units.SQUARE_YARDS)
            list.add(units.ACRE)
            list.add(units.SQUARE_MILES)
        }
        else{
            list.add(units.SQUARE_CENTIMETERS)
            list.add(units.SQUARE_METERS)
            list.add(units.ARES)
            list.add(units.HECTARES)
            list.add(units.SQUARE_KILOMETERS)
        }
        return list
    }

    /**
     * Despite the name, this returns Unit objects rather than ids, ordered smallest first like the
     * area list.
     */
    fun getAvailableDistanceUnitIds(system : Int) : List<lt.aldeto.libraries.unitslibrary.Unit>{
        val list = mutableListOf<lt.aldeto.libraries.unitslibrary.Unit>()
        if(system == 2){
            list.add(units.INCH)
            list.add(units.FEET)
            list.add(units.YARD)
            list.add(units.MILE)
        }
        else{
            list.add(units.CENTIMETER)
            list.add(units.METER)
            list.add(units.KILOMETER)
        }
        return list
    }

    /**
     * As with area, every default distance id is also in the available list for the same system,
     * for example feet and mile among the imperial four.
     */
    fun getDefaultDistanceUnitIds(system : Int) : Set<String>{
        val set = mutableSetOf<String>()
        if(system == 2){
            set.add(units.FEET.id)
            set.add(units.MILE.id)
        }
        else{
            set.add(units.METER.id)
            set.add(units.KILOMETER.id)
        }
        return set
    }

    /**
     * The literal is parsed on every call; parseColor throws IllegalArgumentException only for
     * malformed strings.
     */
    open fun getDefaultFieldColor() : Int = Color.parseColor("#04de00")

    /**
     * Returns raw hex strings, not color ints, so callers parse them; a new array is built per
     * call, so changing it affects only that caller.
     */
    open fun getFieldColorOptions() : Array<String> = arrayOf("#F44336", "#E91E63", "#9C27B0", "#673AB7", "#3F51B5", "#2196F3" ,"#03A9F4", "#00BCD4", "#009688","#4CAF50", "#8BC34A", "#CDDC39" ,"#FFEB3B", "#FFC107", "#FF9800", "#FF5722", "#795548", "#9E9E9E", "#607D8B", "#D6CEC3")

    /**
     * Every entry except pt_BR has an empty country, so it matches the language alone.
     */
    open fun getLanguage() : List<Locale>{
            val list = mutableListOf<Locale>()
            list.add(Locale("en", ""))
            list.add(Locale("es", ""))
            list.add(Locale("el", ""))
            list.add(Locale("fr", ""))
            list.add(Locale("de", ""))
            list.add(Locale("ar", ""))
            list.add(Locale("hy", ""))
            list.add(Locale("az", ""))
            list.add(Locale("bg", ""))
            list.add(Locale("zh", ""))
            list.add(Locale("hr", ""))
            list.add(Locale("cs", ""))
            list.add(Locale("da", ""))
            list.add(Locale("nl", ""))
            list.add(Locale("fi", ""))
            list.add(Locale("iw", ""))
            list.add(Locale("hi", ""))
            list.add(Locale("hu", ""))
            list.add(Locale("in", ""))
            list.add(Locale("it", ""))
            list.add(Locale("ja", ""))
            list.add(Locale("ko", ""))
            list.add(Locale("lv", ""))
            list.add(Locale("lt", ""))
            list.add(Locale("mr", ""))
            list.add(Locale("no", ""))
            list.add(Locale("fa", ""))
            list.add(Locale("pl", ""))
            list.add(Locale("pt", ""))
            list.add(Locale("pt", "BR"))
            list.add(Locale("pa", ""))
            list.add(Locale("ro", ""))
            list.add(Locale("ru", ""))
            list.add(Locale("sr", ""))
            list.add(Locale("sk", ""))
            list.add(Locale("sl", ""))
            list.add(Locale("sv", ""))
            list.add(Locale("ta", ""))
            list.add(Locale("th", ""))
            list.add(Locale("tr", ""))
            list.add(Locale("uk", ""))
            list.add(Locale("ur", ""))
            list.add(Locale("af", ""))
            list.add(Locale("bn", ""))
            list.add(Locale("gu", ""))
            list.add(Locale("kn", ""))
            list.add(Locale("te", ""))
            list.add(Locale("ms", ""))
            list.add(Locale("vi", ""))
            list.add(Locale("km", ""))
            // Sorts by each locale's name in its own language, so German (Deutsch) precedes
            // English; plain string comparison places Latin-script names before scripts with
            // higher char values. The sort is stable, so pt stays ahead of pt_BR if their names
            // tie.
            return list.sortedBy { it.getDisplayLanguage(it) }
    }

    /**
     * Servers
     */
    open val feedbackHostLink : String
        get() = "https://support.company-site.example"
    /**
     * This address and famServer end with a slash while the others do not, so appended paths must
     * match each form.
     */
    open val famPicturesServer : String
        get() = "https://images.field-server.example/"
    open val famServer : String
        get() = "https://app.field-server.example/"
    open val locationIQServer : String
        get() = "https://api.locationiq.com"
    open val inHouseSearchServer : String
        get() = "https://autocomplete.services-host.example"
    open val fieldsShareHostLink : String
        get() = "https://share-host.example"

    /**
     * Like the other addresses, a subclass can override this to point at a different host.
     */
    open val geoConversionsHostLink : String
        get() = "https://geotools.services-host.example"

}
