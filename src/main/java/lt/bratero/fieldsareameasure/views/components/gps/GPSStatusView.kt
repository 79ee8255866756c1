/*
 * A FrameLayout that shows live GPS readings for either the phone's own location provider or an
 * external NMEA receiver over USB or Bluetooth. The readings are position, speed, HDOP, satellite
 * count, fix time, accuracy, receiver name and connection state. Construction inflates the layout
 * and caches the value TextViews and their row containers, and setMode then hides the rows the
 * chosen source cannot fill. ExternalGPSThread delivers parsed fixes and connection status through
 * the listener methods, while the host passes android Location objects to the other overload.
 * Every callback posts its work to the UI thread, and both fix handlers share lastUpdate, so the
 * displayed values change at most about once per 300 ms.
 */
package lt.bratero.fieldsareameasure.views.components.gps

import android.content.Context
import android.location.Location
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import java.util.TimeZone
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import lt.aldeto.libraries.externalgps.ExternalGPS
import lt.aldeto.libraries.externalgps.ExternalGPSThread
import lt.aldeto.libraries.externalgps.GPSLocation
import lt.aldeto.libraries.externalgps.transport.Status
import lt.aldeto.libraries.externalgps.transport.bluetooth.BluetoothDeviceConnection
import lt.aldeto.libraries.externalgps.transport.usb.USBDeviceConnection
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.external_gps.NmeaLocationListener

class GPSStatusView : FrameLayout, ExternalGPSThread.StatusListener, ExternalGPSThread.LocationUpdateListener {


	/**
	 * Values accepted by setMode; any other value is stored but changes no row visibility.
	 */
	companion object {
		const val MODE_INTERNAL_GPS = 1
		const val MODE_USB_GPS = 2
		const val MODE_BLUETOOTH_GPS = 3
	}

    /**
     * Time in ms of the last fix written to the screen, shared by both onLocationUpdate overloads;
     * starting at 0 lets the first fix through.
     */
    private var lastUpdate:Long = 0L
	private var hdop: TextView? = null
	private var latlon: TextView? = null
	private var speed: TextView? = null
	private var status: TextView? = null
	private var last_connected: TextView? = null
	private var satellites: TextView? = null
	private var lastFix: TextView? = null
	private var accuracy: TextView? = null

    /**
     * Row containers whose visibility setMode toggles; the TextViews above only receive text.
     */
    private var hdopLayout: View? = null
    private var latlonLayout: View? = null
    private var speedLayout: View? = null
    private var statusLayout: View? = null
    private var last_connectedLayout: View? = null
    private var satellitesLayout: View? = null
    private var lastFixLayout: View? = null
    private var accuracyLayout: View? = null

    /**
     * Defaults to MODE_INTERNAL_GPS, but rows keep the layout's own visibility until setMode is
     * called.
     */
    private var mode: Int = 1
    /**
     * Hour:minute:second:millisecond in the default locale and time zone, used for the fix time
     * and by parseDate.
     */
    private var dateFormat: SimpleDateFormat = SimpleDateFormat("HH:mm:ss:SSS", Locale.getDefault())

	constructor(context: Context) : super(context) {
		initialize(context)
	}

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		initialize(context)
	}

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):
		super(context, attrs, defStyleAttr) {
		initialize(context)
	}

	fun initialize(context: Context) {
		// Inflating without attaching, clearing, then adding leaves exactly one inflated tree as
		// the only child, so a repeated initialize replaces the tree and re-caches every
		// reference.
		val view = LayoutInflater.from(context).inflate(R.layout.gps_status_view, this,
            false)
		removeAllViews()
		addView(view)


		(view.findViewById<View>(R.id.statusViewLatLng) as TextView).text = view.context.getString(R.string.map_latitude_label) + "/" + view.context.getString(
            R.string.map_longitude_label
        )


		// findViewById yields null for an id absent from the layout; every later write uses ?. so
		// that value is skipped instead of crashing.
		hdop = view.findViewById(R.id.hdop)
		latlon = view.findViewById(R.id.latlon)
		speed = view.findViewById(R.id.speed)
		status = view.findViewById(R.id.status)
		last_connected = view.findViewById(R.id.last_connected)
		satellites = view.findViewById(R.id.satellites)
		lastFix= view.findViewById(R.id.lastFix)
		accuracy = view.findViewById(R.id.accuracy)

        hdopLayout = view.findViewById(R.id.hdopLayout)
        latlonLayout = view.findViewById(R.id.latlonLayout)
        speedLayout  = view.findViewById(R.id.speedLayout)
        statusLayout  = view.findViewById(R.id.statusLayout)
        // The row ids differ from the field names: receiverLayout holds last_connected and
        // timeLayout holds lastFix.
        last_connectedLayout   = view.findViewById(R.id.receiverLayout)
        satellitesLayout  = view.findViewById(R.id.satellitesLayout)
        lastFixLayout   = view.findViewById(R.id.timeLayout)
        accuracyLayout   = view.findViewById(R.id.accuracyLayout)

	}

	/**
	 * Sets status view mode. Depending on what location service is used status may be different
	 */
	fun setMode(mode: Int) {
		this.mode = mode
		// If location is updated from internal GPS
		if (mode == MODE_INTERNAL_GPS) {
            // An android Location gives no HDOP, satellite count or connection state here, so
            // those rows are hidden and accuracy is shown.
            hdopLayout?.visibility = GONE
            latlonLayout?.visibility = VISIBLE
            speedLayout?.visibility = VISIBLE
            statusLayout?.visibility = GONE
            last_connectedLayout?.visibility = VISIBLE
            satellitesLayout?.visibility = GONE
            lastFixLayout?.visibility = VISIBLE
            accuracyLayout?.visibility = VISIBLE

		// If location is updated from external USB GPS
		} else if (mode == MODE_USB_GPS) {
            // USB mode hides the receiver row and accuracy, because parsed NMEA fixes fill HDOP
            // and satellites instead.
            hdopLayout?.visibility = VISIBLE
            latlonLayout?.visibility = VISIBLE
            speedLayout?.visibility = VISIBLE
            statusLayout?.visibility = VISIBLE
            last_connectedLayout?.visibility = GONE
            satellitesLayout?.visibility = VISIBLE
            lastFixLayout?.visibility = VISIBLE
            accuracyLayout?.visibility = GONE
		} else if (mode == MODE_BLUETOOTH_GPS) {

            // Bluetooth differs from USB only in showing the receiver row, which onStatusChanged
            // fills with the paired device name.
            hdopLayout?.visibility = VISIBLE
            latlonLayout?.visibility = VISIBLE
            speedLayout?.visibility = VISIBLE
            statusLayout?.visibility = VISIBLE
            last_connectedLayout?.visibility = VISIBLE
            satellitesLayout?.visibility = VISIBLE
            lastFixLayout?.visibility = VISIBLE
            accuracyLayout?.visibility = GONE
        }
	}

    /**
     * On GPS location updated (provide nmea parsed location)
     */
    override fun onLocationUpdate(location: GPSLocation) {
        // post queues the update on the view's UI thread, so this can be called from the GPS
        // thread, and the throttle is checked when the block runs. For fixes at t, t+200 and t+400
        // ms, the second is dropped (200 is not over 300) and the third is shown.
        post{
            if (System.currentTimeMillis() - lastUpdate > 300) {
                hdop?.text = location.dilution.toString()
                latlon?.text =  "${location.lat} / ${location.lon}"
                speed?.text = location.velocity.toDouble().toString()
                satellites?.text = location.sattelites.toString()
                // lastFix shows when the view was updated, not the receiver's own fix time.
                lastUpdate = System.currentTimeMillis()
                lastFix?.text = dateFormat.format(Date(lastUpdate))
                // getEditableText returns null for a non-editable TextView, in which case the log
                // shows "null".
                val s = lastFix?.getEditableText()?.toString()
                Log.i("setting text", location.toString() + " " +s + ")")
            }
        }
    }

    /**
     * Splits an NMEA hhmmss.sss time held as a float. For 123456.789f, h=12, m=34 and s=56, and
     * the fraction gives f=789. Float precision at this size is about 1/128 s, so the milliseconds
     * are approximate; null returns "-".
     */
    fun parseDate(timeStringFloat: Float?):String{
        if (timeStringFloat == null) {
            return "-"
        }
        val timeString = timeStringFloat.toInt()
        //find hour, min, sec, millis
        val h : Int = timeString/10000
        val m : Int = (timeString % 10000)/100
        val s : Int = (timeString % 100)
        val f : Int = ((timeStringFloat % 1 * 1000)).toInt()

        // The calendar starts at the current instant in GMT and only its time fields are replaced,
        // so the date is today's GMT date and the result is formatted in local time.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
        //set time to calendar
        calendar.set(Calendar.HOUR_OF_DAY, h)
        calendar.set(Calendar.MINUTE, m)
        calendar.set(Calendar.SECOND, s)
        calendar.set(Calendar.MILLISECOND, f)

        return dateFormat.format(Date(calendar.timeInMillis))
    }

    /**
     * On internal GPS location updated
     */
    fun onLocationUpdate(location: Location) {
        // Not part of the listener interfaces; the host calls it directly. Fields that a Location
        // lacks get the not-available label, and the receiver row shows the phone's brand and
        // model.
        post{
            if (System.currentTimeMillis() - lastUpdate > 300) {
                status?.text =  context.getString(R.string.g_not_available_label)
                hdop?.text =  context.getString(R.string.g_not_available_label)
                latlon?.text =  "${location.latitude} / ${location.longitude}"
                speed?.text = location.speed.toDouble().toString()
                satellites?.text = context.getString(R.string.g_not_available_label)
                lastUpdate = System.currentTimeMillis()
                lastFix?.text = dateFormat.format(Date(lastUpdate))
                accuracy?.text = location.accuracy.toDouble().toString()
                Log.i("setting text", location.toString())
                last_connected?.text = "${Build.BRAND} ${Build.MODEL}"
            }
        }
    }


    /**
     * On status changed
     */
    override fun onStatusChanged(state: Status) {
        // The try block keeps a failure while reading the connection, such as a SecurityException
        // from the Bluetooth name lookup on newer Android, from crashing the posted UI work.
        post{
            try {
                // On connect, old values are cleared first, and the receiver row is then set to
                // "USB" or to the Bluetooth device name.
                if (state == Status.CONNECTED) {
                    hdop?.text = "-"
                    latlon?.text = "-/-"
                    speed?.text = "-"
                    satellites?.text = "-"
                    last_connected?.text = "-"
                    lastFix?.text = "-"

                    val gpsThread = ExternalGPS.getInstance().gpsThread
                    val deviceConnection = gpsThread?.deviceConnection

                    if (deviceConnection is USBDeviceConnection) {
                        last_connected?.text = "USB"
                    }

                    if (deviceConnection is BluetoothDeviceConnection) {
                        // The device name can be null, which shows as "-".
                        val name: String? = deviceConnection.device.name
                        last_connected?.text = name ?: "-"
                    }
                }

                status?.text =  NmeaLocationListener.getMessageFromStatus(state, context)

                // A failed or dropped connection blanks every value, the receiver row included,
                // after the status text is set.
                if (state == Status.CONNECTING_FAILED ||
                    state == Status.DISCONNECTED) {
                    hdop?.text = "-"
                    latlon?.text = "-/-"
                    speed?.text = "-"
                    satellites?.text = "-"
                    last_connected?.text = "-"
                    lastFix?.text = "-"

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Writes directly rather than through post, so it must run on the UI thread; null becomes an
     * empty string, not "-".
     */
    fun setLastDevice(name: String?) {
       last_connected?.text = name ?: ""
    }

}
