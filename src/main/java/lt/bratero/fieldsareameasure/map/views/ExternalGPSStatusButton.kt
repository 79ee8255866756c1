/*
 * Shows the state of an external GPS receiver's Bluetooth or USB connection as an icon that can be
 * hidden, shown, marked as an error or made to blink. setState maps each Status to an icon, a
 * visibility and a blink setting, and stores the connection type and error flag in currentState.
 * The click listener passes that pair to onClicked. initialize loads blinkingAnimation before its
 * first setState call, and every constructor calls it.
 */
package lt.bratero.fieldsareameasure.map.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatImageView
import lt.aldeto.libraries.externalgps.transport.Status
import lt.bratero.fieldsareameasure.R

class ExternalGPSStatusButton : AppCompatImageView {
    val btResource = R.drawable.ict_bluetooth_status
    val usbResource = R.drawable.ict_usb_status
    val btResourceError = R.drawable.ict_bluetooth_status_disconnected
    val usbResourceError = R.drawable.ict_usb_status_disconnected

    /**
     * Loaded in initialize; the CONNECTING branch of setState starts it.
     */
    lateinit var blinkingAnimation: Animation

    /**
     * first is TYPE_BLUETOOTH or TYPE_USB; second is true while the error icon is shown.
     */
    var currentState = Pair(TYPE_BLUETOOTH, false)
    var onClicked: ((type: Int, error: Boolean) -> Unit)? = null

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize()
    }

    fun initialize() {
        blinkingAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_infinite)
        // In the layout editor the connected icon is shown so the view is visible; at runtime it
        // starts as INDETERMINE, which hides it.
        if (isInEditMode) {
            setState(TYPE_BLUETOOTH, Status.CONNECTED)
        } else {
            setState(TYPE_BLUETOOTH, Status.INDETERMINE)
        }
        setOnClickListener {
            onClicked?.invoke(currentState.first, currentState.second)
        }
    }

    /**
     * Updates icon, visibility and blinking for the given connection type and status
     */
    fun setState(type: Int, status: Status) {
        currentState = Pair(type, false)
        when (status) {
            // DISCONNECTED, CONNECTING_FAILED and IO_EXCEPTION show the error icon and set the
            // error flag; CONNECTING is the only status that blinks.
            Status.DISCONNECTED -> {
                visibility = View.VISIBLE
                setImageResource(getIcon(type, true))
                currentState = Pair(type, true)
                resetBlinkingAnimation()
            }
            Status.CONNECTING -> {
                visibility = View.VISIBLE
                setImageResource(getIcon(type, false))
                currentState = Pair(type, false)
                startBlinkingAnimation()
            }
            Status.CONNECTED -> {
                visibility = View.VISIBLE
                setImageResource(getIcon(type, false))
                currentState = Pair(type, false)
                resetBlinkingAnimation()
            }
            Status.CONNECTING_FAILED -> {
                visibility = View.VISIBLE
                setImageResource(getIcon(type, true))
                currentState = Pair(type, true)
                resetBlinkingAnimation()
            }
            // Hidden, with no blink and no error, but the normal icon is still set for the given
            // type.
            Status.INDETERMINE -> {
                visibility = View.GONE
                resetBlinkingAnimation()
                setImageResource(getIcon(type, false))
                currentState = Pair(type, false)
            }
            Status.IO_EXCEPTION -> {
                visibility = View.VISIBLE
                setImageResource(getIcon(type, true))
                currentState = Pair(type, true)
                resetBlinkingAnimation()
            }
        }
    }

    /**
     * Any type other than the two constants gets the Bluetooth error icon, whatever the error flag
     * says.
     */
    fun getIcon(type: Int, error: Boolean) = when (type) {
        TYPE_BLUETOOTH -> if (error) btResourceError else btResource
        TYPE_USB -> if (error) usbResourceError else usbResource
        else -> btResourceError
    }

    fun resetBlinkingAnimation() {
        // clearAnimation stops the blink, and alpha is set to 1 so the icon is not left
        // half-faded.
        clearAnimation()
        alpha = 1f
    }

    fun startBlinkingAnimation() {
        startAnimation(blinkingAnimation)
    }


    companion object {
        const val TYPE_BLUETOOTH = 0
        const val TYPE_USB = 1
    }
}
