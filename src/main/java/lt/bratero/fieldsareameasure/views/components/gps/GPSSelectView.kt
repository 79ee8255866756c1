/*
 * Shows three GPS source icons (internal, Bluetooth, USB) and tracks which one is selected and
 * which are enabled. Icon clicks and setSelected both go through onSelect. For an enabled type it
 * repaints all icons from featuresEnabled and selectedFeature and may notify; for any other type
 * it only calls onDisabledFeatureClicked.
 */
package lt.bratero.fieldsareameasure.views.components.gps

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import lt.bratero.fieldsareameasure.R

open class GPSSelectView : FrameLayout{

    companion object {
        const val GPS_TYPE_INTERNAL = 1
        const val GPS_TYPE_BLUETOOTH = 2
        const val GPS_TYPE_USB = 3
    }

    var onSelecteGPSType: ((Int) -> Unit)? = null
    var onDisabledFeatureClicked: ((Int) -> Unit)? = null

    /**
     * Starts at 0, which matches none of the types, so no icon counts as selected until the first
     * successful onSelect.
     */
    private var selectedFeature: Int = 0

    lateinit var internal :AppCompatImageView
    lateinit var bluetooth : AppCompatImageView
    lateinit var usb : AppCompatImageView

    /**
     * An id missing from this map reads as null, which onSelect treats as disabled.
     */
    private val featuresEnabled = mutableMapOf<Int, Boolean>().apply {
        put(GPS_TYPE_INTERNAL, true)
        put(GPS_TYPE_BLUETOOTH, true)
        put(GPS_TYPE_USB, true)
    }

    //Constructors

    constructor(context: Context) : super(context) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(context)
    }

    //Initialization
    fun initialize(context: Context){
        // Inflated without attaching, so the view is added exactly once, after any existing
        // children are removed.
        val view  = LayoutInflater.from(context).inflate(R.layout.gps_selection, this , false)
        val selectGPSView = view

        this.removeAllViews()
        addView(selectGPSView)

        // The lateinit icons are only assigned here, so paintFeatures must not run before
        // initialize.
        internal = view.findViewById(R.id.internal_gps)
        bluetooth = view.findViewById(R.id.bluetooth_gps)
        usb = view.findViewById(R.id.usb_gps)

        internal.setOnClickListener { onSelect(GPS_TYPE_INTERNAL, true) }
        bluetooth.setOnClickListener { onSelect(GPS_TYPE_BLUETOOTH, true) }
        usb.setOnClickListener { onSelect(GPS_TYPE_USB, true) }
    }

    protected fun onSelect(which: Int, notify: Boolean) {
        // For example, onSelect(2, true) with Bluetooth enabled sets selectedFeature to 2, paints
        // Bluetooth active and the other two black or disabled, then calls onSelecteGPSType.
        if (featuresEnabled[which] == true){
            selectedFeature = which

            paintFeatures(GPS_TYPE_INTERNAL, featuresEnabled[GPS_TYPE_INTERNAL] == true, selectedFeature == GPS_TYPE_INTERNAL)
            paintFeatures(GPS_TYPE_BLUETOOTH, featuresEnabled[GPS_TYPE_BLUETOOTH] == true, selectedFeature == GPS_TYPE_BLUETOOTH)
            paintFeatures(GPS_TYPE_USB, featuresEnabled[GPS_TYPE_USB] == true, selectedFeature == GPS_TYPE_USB)

            if (notify)onSelecteGPSType?.invoke(which)
        }else{
            onDisabledFeatureClicked?.invoke(which)
        }

    }

    open fun setSelected(which: Int, notify: Boolean){
        onSelect(which, notify)
    }

    open fun setFeatureEnabled(which: Int, isEnabled : Boolean){
        featuresEnabled[which] = isEnabled
        // Disabling the selected type leaves selectedFeature as it is, so that icon shows the
        // disabled image; an unknown id is stored but nothing is painted.
        paintFeatures(which, isEnabled, selectedFeature == which)
    }

    protected fun paintFeatures(which: Int, isEnabled: Boolean, isSelected: Boolean){
        when(which){
            GPS_TYPE_INTERNAL -> {
                // Enabled and selected gives the active image, enabled alone the black one, and
                // anything else the disabled one.
                internal.setImageResource(if(isEnabled && isSelected)R.drawable.ic_internal_gps_active_24dp else if (isEnabled) R.drawable.ic_internal_gps_black_24dp else R.drawable.ic_internal_gps_disabled_24dp)
            }

            GPS_TYPE_BLUETOOTH ->{
                bluetooth.setImageResource(if(isEnabled && isSelected)R.drawable.ic_bluetooth_gps_active_24dp else if (isEnabled) R.drawable.ic_bluetooth_gps_black_24dp else R.drawable.ic_bluetooth_gps_disabled_24dp)
            }

            GPS_TYPE_USB ->{
                usb.setImageResource(if(isEnabled && isSelected)R.drawable.ic_usb_gps_active_24dp else if (isEnabled) R.drawable.ic_usb_gps_black_24dp else R.drawable.ic_usb_gps_disabled_24dp)
            }

            else -> return
        }

    }

}
