/*
 * Collects one map coordinate from the user, either as decimal latitude/longitude or as degrees,
 * minutes and seconds with hemisphere spinners, and hands it back as a LatLng. getRoot inflates
 * the binding, onDialogCreated looks up the views and wires the listeners, and onStart fills the
 * fields from initialCoordinates. onStart uses the lateinit views that onDialogCreated assigns, so
 * it needs that method to have run first. Done runs onDoneClicked, which validates the visible
 * mode and passes the result to onCoordinatesChanged. The companion helpers parse text fields,
 * test for blank input, round values and build the colon-separated DMS strings.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView

import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale

import kotlin.math.abs

import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.databinding.DialogEditCoordinateBinding
import lt.bratero.fieldsareameasure.dialogs.base.BaseDialog

/**
 * dmsFormat formats only the last, fractional component of each DMS string that convert builds,
 * which here is the seconds.
 */
class CoordinatesEnterDialog(context: Context, val dmsFormat: DecimalFormat) :
    BaseDialog(context) {

    lateinit var dialogTitleTextView: AppCompatTextView
    lateinit var cancel: LinearLayout
    lateinit var cancelTxtView: AppCompatTextView
    lateinit var doneButton: LinearLayout
    lateinit var doneButtonTxtView: AppCompatTextView

    lateinit var dmsLatDeg: EditText
    lateinit var dmsLatMin: EditText
    lateinit var dmsLatS: EditText
    lateinit var dmsLatAxe: Spinner
    lateinit var dmsLonDeg: EditText
    lateinit var dmsLonMin: EditText
    lateinit var dmsLonS: EditText
    lateinit var dmsLonAxe: Spinner

    private var latLonLayout: LinearLayout? = null
    private var degreesLayout: LinearLayout? = null
    lateinit var latlon: RadioButton
    lateinit var lat: EditText
    lateinit var lon: EditText

    private var coordinatesType: RadioGroup? = null

    /**
     * Each value is already a display string; latAxis and lonAxis are "N"/"S" and "E"/"W", which
     * onStart looks up by text in the spinner adapters, so they must match entries of those
     * resource arrays.
     */
    private class DMSCoordinates(
        val latAxis: String,
        val latDegrees: String,
        val latMinutes: String,
        val latSeconds: String,
        val lonAxis: String,
        val lonDegrees: String,
        val lonMinutes: String,
        val lonSeconds: String
    )

    /**
     * Built from resource arrays when the dialog is constructed, so the spinners can share them;
     * the init block below runs after both initializers and sets their dropdown row layout.
     */
    val latitudeAxeAdapter: ArrayAdapter<CharSequence> =
        ArrayAdapter.createFromResource(context, R.array.axesLatitude, R.layout.item_textview)
    val longitudeAxeAdapter: ArrayAdapter<CharSequence> =
        ArrayAdapter.createFromResource(context, R.array.axesLongitude, R.layout.item_textview)

    init {
        latitudeAxeAdapter.setDropDownViewResource(R.layout.item_textview)
        longitudeAxeAdapter.setDropDownViewResource(R.layout.item_textview)
    }

    var initialCoordinates: LatLng? = null
    var onNoClicked :(()->Unit)? = null
    var onCoordinatesChanged: ((lng: LatLng)->Unit)? = null
    /**
     * The binding is inflated only in getRoot, so a value set before then is applied later by
     * onStart instead.
     */
    var onScanClicked: (() -> Unit)? = null
        set(value) {
            field = value
            if (::mapViewBinding.isInitialized) {
                mapViewBinding.scan.visibility = if (value != null) View.VISIBLE else View.GONE
            }
        }

    /**
     * An empty string means the default Cancel or Done label is used.
     */
    var dialogYesOverride: String = ""
    var dialogNoOverride: String = ""

    lateinit var mapViewBinding: DialogEditCoordinateBinding

    /**
     * Stores the binding, which onStart and the onScanClicked setter both need.
     */
    override fun getRoot(parent: ViewGroup): View {
        mapViewBinding = DialogEditCoordinateBinding.inflate(layoutInflater, parent, false)
        return mapViewBinding.root
    }

    override fun onStart() {
        super.onStart()

        dialogTitleTextView.text = context.getString(R.string.dialog_enter_coordinates_title)
        cancelTxtView.text = if (TextUtils.isEmpty(dialogNoOverride)) context.getString(R.string.g_cancel_btn) else dialogNoOverride
        doneButtonTxtView.text = if (TextUtils.isEmpty(dialogYesOverride)) context.getString(R.string.g_done_btn) else dialogYesOverride

        mapViewBinding.scan.visibility = if (onScanClicked != null) View.VISIBLE else View.GONE
        mapViewBinding.scan.setOnClickListener {
            onScanClicked?.invoke()
        }

        // Copied to a local so the nullable property can be smart-cast; for 54.51, 25.0 the DMS
        // fields get N 54 30 and about 36 seconds, and the decimal fields get 54.51 and 25.0.
        val iC = initialCoordinates
        if (iC != null) {
            val converted = convert(iC.latitude, iC.longitude)

            dmsLatDeg.setText(converted.latDegrees)
            dmsLatMin.setText(converted.latMinutes)
            dmsLatS.setText(converted.latSeconds)
            dmsLatAxe.setSelection(latitudeAxeAdapter.getPosition(converted.latAxis))

            dmsLonDeg.setText(converted.lonDegrees)
            dmsLonMin.setText(converted.lonMinutes)
            dmsLonS.setText(converted.lonSeconds)
            dmsLonAxe.setSelection(longitudeAxeAdapter.getPosition(converted.lonAxis))

            lat.setText(round(iC.latitude, 6).toString())
            lon.setText(round(iC.longitude, 6).toString())
        } else {
            lat.setText("")
            lon.setText("")

            dmsLatDeg.setText("")
            dmsLatMin.setText("")
            dmsLatS.setText("")

            dmsLonDeg.setText("")
            dmsLonMin.setText("")
            dmsLonS.setText("")

            dmsLatAxe.setSelection(0)
            dmsLonAxe.setSelection(0)
        }

        // The dialog always opens in decimal mode, whatever radio button was checked before.
        showLatLonInput()
    }

    override fun onDialogCreated() {
        super.onDialogCreated()

        // Each lookup uses !!, so a layout missing one of these ids throws NullPointerException
        // here.
        this.dialogTitleTextView = findViewById(R.id.dialogTitleTextView)!!
        this.cancel = findViewById(R.id.cancel)!!
        this.cancelTxtView = findViewById(R.id.cancelTxtView)!!
        this.doneButton = findViewById(R.id.doneButton)!!
        this.doneButtonTxtView = findViewById(R.id.doneButtonTxtView)!!
        this.dmsLatDeg = findViewById(R.id.dms_latitude_deg_input)!!
        this.dmsLatMin = findViewById(R.id.dms_latitude_min_input)!!
        this.dmsLatS = findViewById(R.id.dms_latitude_s_input)!!
        this.dmsLatAxe = findViewById(R.id.latitude_axe)!!
        this.dmsLonDeg = findViewById(R.id.dms_longitude_deg_input)!!
        this.dmsLonMin = findViewById(R.id.dms_longitude_min_input)!!
        this.dmsLonS = findViewById(R.id.dms_longitude_s_input)!!
        this.dmsLonAxe = findViewById(R.id.longitude_axe)!!
        this.latLonLayout = findViewById<LinearLayout>(R.id.lat_lon_input_layout)!!
        this.degreesLayout = findViewById<LinearLayout>(R.id.degrees_input_layout)!!
        this.latlon = findViewById(R.id.lat_lon)!!
        this.lat = findViewById(R.id.latitude_input)!!
        this.lon = findViewById(R.id.longitude_input)!!

        latlon.text = context.getString(R.string.lat_lon)

        coordinatesType = findViewById<RadioGroup>(R.id.coordiantes_type)!!
        // Switching the radio button swaps which input layout is visible; the show methods also
        // check the button so the layout and radio group stay in step.
        coordinatesType!!.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.lat_lon -> showLatLonInput()
                R.id.degrees -> showDegreesInput()
                else -> Log.e(
                    "CoordinatesEnterDialog",
                    "Something wrong. No suitable radio button"
                )
            }
        }

        // These are the same views as lat and lon; they are prefilled here only if
        // initialCoordinates was set before the dialog was created.
        val latitudeText: EditText = findViewById(R.id.latitude_input)!!
        val longitudeText: EditText = findViewById(R.id.longitude_input)!!

        if (initialCoordinates != null) {
            latitudeText.setText(round(initialCoordinates!!.latitude, 6).toString())
            longitudeText.setText(round(initialCoordinates!!.longitude, 6).toString())
        }

        dmsLatAxe.adapter = latitudeAxeAdapter
        dmsLonAxe.adapter = longitudeAxeAdapter

        // The callback and dismiss run only after the dismiss animation ends.
        this.cancel.setOnClickListener {
            dismissAnimation(animationDone = {
                onNoClicked?.invoke()
                dismiss()
            })
        }

        // A null result means validation failed and the dialog stays open with error markers on
        // the bad fields; text that cannot be parsed as a number makes getDouble throw, which
        // shows a toast here.
        this.doneButton.setOnClickListener {
            try {
                val latLng = onDoneClicked()
                if (latLng != null) {
                    dismissAnimation (animationDone = {
                        onCoordinatesChanged?.invoke(latLng)
                        dismiss()
                    })
                }
            } catch (e: java.lang.NumberFormatException) {
                Toast.makeText(context, R.string.notDigits, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Returns the entered coordinate for the checked mode, or null when any field is blank or out
     * of range. The checks are joined with the non-short-circuit or, so every check runs and every
     * out-of-range field gets its own error marker. Bounds are inclusive: latitude degrees -85 to
     * 85, longitude degrees -180 to 180, minutes 0 to 59 and seconds 0 to 59.9.
     */
    fun onDoneClicked(): LatLng? {
        var latLngTemp = LatLng(0.0, 0.0)
        var error = true
        when (coordinatesType!!.checkedRadioButtonId) {
            R.id.degrees -> {
                if (!(isEmpty(dmsLatDeg) or isEmpty(dmsLatMin) or isEmpty(dmsLatS) or isEmpty(
                        dmsLonDeg
                    ) or isEmpty(dmsLonMin) or isEmpty(dmsLonS) or !isInBounds(
                        dmsLatDeg,
                        -85.0,
                        85.0
                    ) or !isInBounds(dmsLatMin, 0.0, 59.0) or !isInBounds(
                        dmsLatS,
                        0.0,
                        59.9
                    ) or !isInBounds(dmsLonDeg, -180.0, 180.0) or !isInBounds(
                        dmsLonMin,
                        0.0,
                        59.0
                    ) or !isInBounds(dmsLonS, 0.0, 59.9))
                ) {
                    // The fields were already parsed by isInBounds, so an exception here is only
                    // recorded and the result stays null.
                    try {
                        val latDouble = degreesToDecimal(
                            getDouble(dmsLatDeg),
                            getDouble(dmsLatMin),
                            getDouble(dmsLatS),
                            dmsLatAxe.selectedItem.toString()
                        )

                        // The spinner's selected text is the axis; an entry equal to W ignoring
                        // case makes the longitude negative.
                        val lngDouble = degreesToDecimal(
                            getDouble(dmsLonDeg),
                            getDouble(dmsLonMin),
                            getDouble(dmsLonS),
                            dmsLonAxe.selectedItem.toString()
                        )

                        latLngTemp = LatLng(latDouble, lngDouble)
                        error = false
                    } catch (e: NumberFormatException) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }

                }
            }
            // In decimal mode the sign of each number gives the hemisphere, and no axis spinner is
            // read.
            R.id.lat_lon -> {
                if (!(isEmpty(lat) or isEmpty(lon) or !isInBounds(
                        lat,
                        -85.0,
                        85.0
                    ) or !isInBounds(lon, -180.0, 180.0))
                ) {
                    latLngTemp = LatLng(getDouble(lat), getDouble(lon))
                    error = false
                }
            }
            else -> Toast.makeText(context, R.string.error_happen, Toast.LENGTH_LONG).show()
        }

        // latLngTemp is returned only if one branch cleared the error flag; otherwise the result
        // is null.
        return if (!error) latLngTemp else null
    }

    /**
     * Called from onStart and from the radio listener; checking the button that is already checked
     * keeps the group consistent.
     */
    private fun showLatLonInput() {
        latLonLayout!!.visibility = View.VISIBLE
        degreesLayout!!.visibility = View.GONE
        coordinatesType!!.check(R.id.lat_lon)
    }

    private fun showDegreesInput() {
        latLonLayout!!.visibility = View.GONE
        degreesLayout!!.visibility = View.VISIBLE
        coordinatesType!!.check(R.id.degrees)
    }

    /**
     * Example: 54°30'36" gives 54 + (30 + 36/60)/60 = 54.51, and -54.51 when the axis is S or W.
     * A negative degree value also gives a negative result, whatever the axis label.
     */
    private fun degreesToDecimal(deg: Double, min: Double, s: Double, axe: String): Double {
        val result = abs(deg) + (min + s / 60) / 60
        return if (deg < 0 || axe.equals("s", true) || axe.equals("w", true)) 0 - result else result
    }

    /**
     * The hemisphere comes from the sign, and the absolute value is converted, so the string has
     * no leading minus and splits into exactly three parts. For example, -12.25 gives S with "12",
     * "15" and the seconds text dmsFormat makes from 0.0.
     */
    private fun convert(latitude: Double, longitude: Double): DMSCoordinates {
        val latDirection = if (latitude < 0) "S" else "N"
        val res_lat = convert(abs(latitude), OUTPUT_FORMAT_DDMMSS, dmsFormat).split(":")
        val (lat_degrees, lat_minutes, lat_seconds) = ArrayList(res_lat)

        val lngDirection = if (longitude < 0) "W" else "E"
        val res_lng = convert(abs(longitude), OUTPUT_FORMAT_DDMMSS, dmsFormat).split(":")
        val (lng_degrees, lng_minutes, lng_seconds) = ArrayList(res_lng)

        return DMSCoordinates(
            latDirection,
            lat_degrees,
            lat_minutes,
            lat_seconds,
            lngDirection,
            lng_degrees,
            lng_minutes,
            lng_seconds
        )
    }

    /**
     * Inclusive bounds. An empty field parses as 0.0, so it passes here, and text that cannot be
     * parsed throws NumberFormatException from getDouble instead of returning false.
     */
    fun isInBounds(eText: EditText, min_bound: Double, max_bound: Double): Boolean {
        return if (getDouble(eText) < min_bound || getDouble(eText) > max_bound) {
            eText.error = context.getString(R.string.out_of_bounds)
            false
        } else {
            true
        }
    }

    companion object {

        /**
         * Output format codes for convert: plain degrees, degrees with decimal minutes, or
         * degrees, minutes and seconds.
         */
        private const val OUTPUT_FORMAT_DDDDDD = 0
        private const val OUTPUT_FORMAT_DDMMMMM = 1
        private const val OUTPUT_FORMAT_DDMMSS = 2

        fun getDouble(txt: EditText?): Double {
            return try {
                if (txt != null && !isEmpty(txt)) {
                    txt.text.toString().toDouble()
                } else {
                    0.0
                }
            } catch (e: NumberFormatException) {
                txt?.error = txt?.context?.getString(R.string.notDigits)
                throw e
            }
        }

        /**
         * Characters with code 0x20 or below count as blank. The loop first moves start forward to
         * the first visible character, then moves end back to the last one and stops. For "  \t"
         * start passes end, the kept substring is empty and the result is true.
         */
        fun isEmpty(etText: EditText): Boolean {
            val str = etText.text.toString()
            var end = str.length - 1
            var start = 0
            var endTrimmed = false
            var startTrimmed = false
            // Trims control and space characters from both ends
            while (start <= end) {
                val index = if (startTrimmed.not()) start else end
                if ((str[index].code > 0x20).not()) {
                    if (startTrimmed) {
                        end--
                    } else {
                        start++
                    }
                } else {
                    if (startTrimmed) endTrimmed = true
                    else startTrimmed = true
                    if (endTrimmed) break
                }
            }
            return str.subSequence(start, end + 1).toString().isEmpty()
        }

        /**
         * NaN rounds to 0.0. BigDecimal(value) keeps the exact binary value of the double, so
         * HALF_UP applies to that value rather than to its decimal spelling; an infinite value
         * makes the BigDecimal constructor throw NumberFormatException.
         */
        fun round(value: Double, places: Int): Double {
            require(places >= 0)

            if (java.lang.Double.isNaN(value)) return 0.0

            var bd = BigDecimal(value)
            bd = bd.setScale(places, RoundingMode.HALF_UP)
            return bd.toDouble()
        }

        /**
         * Throws IllegalArgumentException for a value outside ±180 or an unknown format code. For
         * 54.51 in DDMMSS, degree is 54, the remainder 0.51 × 60 = 30.6 gives minute 30, and 0.6 ×
         * 60 ≈ 36 goes through df, giving "54:30:" followed by df's text for 36; a negative input
         * gets a leading minus sign.
         */
        fun convert(coord: Double, outputType: Int, df: DecimalFormat): String {
            var c = coord
            checkArgumentInRange(c, -180.0, 180.0, "coordinate")
            checkArgument(
                outputType == OUTPUT_FORMAT_DDDDDD || outputType == OUTPUT_FORMAT_DDMMMMM || outputType == OUTPUT_FORMAT_DDMMSS,
                "%d is an unrecognized format", outputType
            )

            val sb = StringBuilder()
            if (c < 0) {
                sb.append('-')
                c = -c
            }

            if (outputType == OUTPUT_FORMAT_DDMMMMM || outputType == OUTPUT_FORMAT_DDMMSS) {
                val degree = Math.floor(c).toInt()
                c -= degree
                c *= 60.0

                sb.append(degree)
                sb.append(':')

                if (outputType == OUTPUT_FORMAT_DDMMSS) {
                    val minute = Math.floor(c).toInt()
                    c -= minute
                    c *= 60.0

                    sb.append(minute)
                    sb.append(':')
                }
            }

            sb.append(df.format(c))
            return sb.toString()
        }

        /**
         * Both bounds are inclusive and the value is returned unchanged; the message is formatted
         * with Locale.US so the decimal point does not depend on the device locale.
         */
        fun checkArgumentInRange(
            value: Double,
            lower: Double,
            upper: Double,
            valueName: String
        ): Double {
            if (value < lower) {
                throw IllegalArgumentException(
                    String.format(
                        Locale.US,
                        "%s is out of range of [%f, %f] (too low)",
                        valueName,
                        lower,
                        upper
                    )
                )
            }
            if (value > upper) {
                throw IllegalArgumentException(
                    String.format(
                        Locale.US,
                        "%s is out of range of [%f, %f] (too high)",
                        valueName,
                        lower,
                        upper
                    )
                )
            }
            return value
        }

        /**
         * The template is formatted with String.format's default locale only when the check fails.
         */
        fun checkArgument(
            expression: Boolean,
            messageTemplate: String,
            vararg messageArgs: Any?
        ) {
            if (!expression) {
                throw IllegalArgumentException(String.format(messageTemplate, *messageArgs))
            }
        }
    }
}
