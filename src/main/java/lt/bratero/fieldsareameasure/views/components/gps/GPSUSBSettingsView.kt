/*
 * Shows a settings panel for the serial parameters of an external GPS receiver attached over USB:
 * baud rate, data bits, stop bits, parity and flow control. Each spinner offers the choices listed
 * by the ExternalGPS singleton and starts on the value saved in its Preferences entry. Reset
 * writes the library defaults to those entries and re-syncs the spinners. Apply saves the selected
 * values and, when a USB connection is currently CONNECTED, reconnects the same device with the
 * new settings.
 */
package lt.bratero.fieldsareameasure.views.components.gps

import android.content.Context
import android.hardware.usb.UsbManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.Spinner
import lt.aldeto.libraries.externalgps.ExternalGPS
import lt.aldeto.libraries.externalgps.parsers.NmeaParser
import lt.aldeto.libraries.externalgps.transport.Status
import lt.aldeto.libraries.externalgps.transport.usb.USBDeviceConnection
import lt.aldeto.libraries.externalgps.transport.usb.USBDeviceManagerConfigs
import lt.aldeto.libraries.externalgps.utils.NamedInt
import lt.taltavo.magicpreferences.MagicIntegerPreference
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.utils.Preferences

/**
 * All three constructors run the same initialize, so the view behaves the same whether it is
 * created in code or inflated from XML.
 */
class GPSUSBSettingsView : FrameLayout {
    constructor(context: Context):super(context){
        initialize(context)
    }
    constructor(context: Context, attributeSet: AttributeSet?):super(context, attributeSet){
        initialize(context)
    }
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int):super(context, attributeSet, defStyle){
        initialize(context)
    }

    private fun initialize(context: Context) {
        // Inflating with attachToRoot false returns the inflated root itself, which is then added
        // by hand after removeAllViews so that repeated initialization never stacks copies.
        val inflate = LayoutInflater.from(context).inflate(R.layout.gps_settings_usb_view, this, false)
        removeAllViews()
        addView(inflate)

        // The non-null assertions make a layout that lacks any of these spinner ids fail here at
        // construction.
        val mBaudRates = inflate.findViewById<Spinner>(R.id.baud_rates)!!
        val mDataBits = inflate.findViewById<Spinner>(R.id.data_bits)!!
        val mStopBits = inflate.findViewById<Spinner>(R.id.stop_bits)!!
        val mParity = inflate.findViewById<Spinner>(R.id.parity)!!
        val mFlowControl = inflate.findViewById<Spinner>(R.id.flowControl)!!

        // The adapters are kept so both click handlers can map a spinner position back to its
        // NamedInt.
        val mBaudRateAdapter = initAdapter(mBaudRates, ExternalGPS.getInstance().baudRateList, Preferences.GPS_USB_BAUD_RATE)
        val mDataBitsAdapter = initAdapter(mDataBits, ExternalGPS.getInstance().dataBitsList, Preferences.GPS_USB_DATA_BITS)
        val mStopBitsAdapter = initAdapter(mStopBits, ExternalGPS.getInstance().stopBitsList, Preferences.GPS_USB_STOP_BITS)
        val mParityAdapter = initAdapter(mParity, ExternalGPS.getInstance().paritiesList, Preferences.GPS_USB_PARITY)
        val mFlowControlAdapter = initAdapter(mFlowControl, ExternalGPS.getInstance().flowControlList, Preferences.GPS_USB_FLOW_CONTROL)


        // The new defaults are saved first, because resetChecked reads each preference back to
        // choose what to select.
        inflate.findViewById<View>(R.id.resetDefaults)?.setOnClickListener {
            val createDefault = USBDeviceManagerConfigs.createDefault()
            Preferences.GPS_USB_BAUD_RATE.set(context, createDefault.baudRate())
            Preferences.GPS_USB_DATA_BITS.set(context, createDefault.dataBits())
            Preferences.GPS_USB_STOP_BITS.set(context, createDefault.stopBits())
            Preferences.GPS_USB_PARITY.set(context, createDefault.parity())
            Preferences.GPS_USB_FLOW_CONTROL.set(context, createDefault.flowControl())

            // Preference keys and spinners must be paired in the same order as in the setter block
            // above, or a spinner would show another field's value.
            resetChecked(mBaudRateAdapter, mBaudRates, Preferences.GPS_USB_BAUD_RATE)
            resetChecked(mDataBitsAdapter, mDataBits, Preferences.GPS_USB_DATA_BITS)
            resetChecked(mStopBitsAdapter, mStopBits, Preferences.GPS_USB_STOP_BITS)
            resetChecked(mParityAdapter, mParity, Preferences.GPS_USB_PARITY)
            resetChecked(mFlowControlAdapter, mFlowControl, Preferences.GPS_USB_FLOW_CONTROL)
        }


        // Apply assumes every spinner has a selection; the selected position indexes directly into
        // its adapter.
        inflate.findViewById<View>(R.id.apply)?.setOnClickListener {
            val baudRate = mBaudRateAdapter.getItem(mBaudRates.selectedItemPosition) as NamedInt
            val dataBits = mDataBitsAdapter.getItem(mDataBits.selectedItemPosition) as NamedInt
            val stopBits = mStopBitsAdapter.getItem(mStopBits.selectedItemPosition) as NamedInt
            val parity = mParityAdapter.getItem(mParity.selectedItemPosition) as NamedInt
            val flowControl = mFlowControlAdapter.getItem(mFlowControl.selectedItemPosition) as NamedInt

            // Only the integer value of each choice is persisted, and its display name is not.
            Preferences.GPS_USB_BAUD_RATE.set(context, baudRate.value)
            Preferences.GPS_USB_DATA_BITS.set(context, dataBits.value)
            Preferences.GPS_USB_STOP_BITS.set(context, stopBits.value)
            Preferences.GPS_USB_PARITY.set(context, parity.value)
            Preferences.GPS_USB_FLOW_CONTROL.set(context, flowControl.value)

            // Reconnect a connected USB device so the new settings take effect
            val connection = ExternalGPS.getInstance().gpsThread?.deviceConnection
            // Only a live USB link is rebuilt; any other connection type, or a USB link that is
            // not CONNECTED, just keeps the saved values for the next start.
            if(connection is USBDeviceConnection){
                if(connection.status == Status.CONNECTED){
                    // The device is captured before disconnect() so the replacement connection
                    // reopens the same hardware.
                    val device = connection.device
                    val usbManager: UsbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
                    ExternalGPS.getInstance().disconnect()
                    // The config is built from the just-selected values, not reread from
                    // preferences.
                    val usbDeviceManagerConfigs = USBDeviceManagerConfigs.createCustom(baudRate.value, dataBits.value, stopBits.value, parity.value, flowControl.value)
                    ExternalGPS.getInstance().startExternalGps(USBDeviceConnection(device, usbManager, usbDeviceManagerConfigs, NmeaParser()))
                }
            }
        }
    }


    /**
     * Binds a spinner to its choice list and selects the stored preference value in one step.
     */
    private fun initAdapter(mBaudRates: Spinner, values: List<NamedInt>, value: MagicIntegerPreference): ArrayAdapter<NamedInt> {
        val mBaudRateAdapter = createAdapter(mBaudRates, values)
        resetChecked(mBaudRateAdapter, mBaudRates, value)
        return mBaudRateAdapter
    }

    /**
     * Uses the platform's simple spinner layouts, so each row shows the NamedInt's toString().
     */
    private fun createAdapter(mBaudRates: Spinner, values: List<NamedInt>): ArrayAdapter<NamedInt> {
        val mBaudRateAdapter = ArrayAdapter<NamedInt>(context, android.R.layout.simple_spinner_item, values)
        mBaudRateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mBaudRates.adapter = mBaudRateAdapter
        return mBaudRateAdapter
    }

    private fun resetChecked(mAdapter: ArrayAdapter<NamedInt>, view: Spinner, preference: MagicIntegerPreference) {
        // Clearing the listener keeps the programmatic setSelection below from being handled as a
        // user choice.
        view.onItemSelectedListener = null
        val get = preference.get(context)
        // getPosition finds the match through NamedInt.equals, using a probe that carries only the
        // stored integer; for example, a stored 9600 selects whichever list entry is equal to that
        // probe.
        val position = mAdapter.getPosition(NamedInt("", get))
        // When no entry matches, getPosition returns -1 and the spinner keeps its current
        // selection.
        if (position > -1) {
            view.setSelection(position)
        }
    }

}
