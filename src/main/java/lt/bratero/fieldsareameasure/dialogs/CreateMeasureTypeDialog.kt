/*
 * Shows a menu of four measurement starts (area, distance, point of interest, import) plus a close
 * button, all extended floating action buttons. onDialogCreated binds the buttons and wires their
 * clicks. Each start button vibrates, plays dismissAnimation, then calls its optional callback and
 * dismisses. Close only animates and dismisses. onStart slides the options out from the close
 * button and, 100 ms later, extends them and fades their labels in. onStop puts the buttons back
 * into the collapsed state.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.utils.aldeto_utils.ColorUtils

class CreateMeasureTypeDialog(context: Context) : BlankDialog(context) {

    /**
     * Set by the caller before a click. Each runs inside the dismissAnimation completion, just
     * before dismiss; a null callback leaves the button only closing the dialog.
     */
    var onStartArea: (() -> Unit)? = null
    var onStartDistance: (() -> Unit)? = null
    var onStartPoi: (() -> Unit)? = null
    var onStartImport: (() -> Unit)? = null
    /**
     * Assigned in onDialogCreated; onStart and onStop use them, so they must run after it or the
     * lateinit access throws.
     */
    lateinit var startArea: ExtendedFloatingActionButton
    lateinit var closeExpandable: ExtendedFloatingActionButton
    lateinit var startDistance: ExtendedFloatingActionButton
    lateinit var startPoi: ExtendedFloatingActionButton
    lateinit var startImport: ExtendedFloatingActionButton
    override fun getLayout(): Int {
        return R.layout.dialog_create_measure_type_options
    }

    override fun onDialogCreated() {
        super.onDialogCreated()
        fullAlpha = false
        // The !! throws NullPointerException if the layout lacks this id.
        startArea = findViewById<ExtendedFloatingActionButton>(R.id.startArea)!!
        startDistance = findViewById<ExtendedFloatingActionButton>(R.id.startDistance)!!
        startPoi = findViewById<ExtendedFloatingActionButton>(R.id.startPoi)!!
        closeExpandable = findViewById<ExtendedFloatingActionButton>(R.id.closeExpandable)!!
        startImport = findViewById<ExtendedFloatingActionButton>(R.id.startImport)!!



       // Keeps the layout's label color as the base for the fade in onStart, so the fade always
       // ends at this color.
       defaultTextColor = startArea.textColors.defaultColor


        closeExpandable.setOnClickListener { dismissAnimation { dismiss() } }
        startImport.setOnClickListener {
            vibrateBlyat()
            // The callback runs only after the animation finishes and before the dialog closes.
            dismissAnimation {
                onStartImport?.invoke()
                dismiss()
            }
        }
        startArea.setOnClickListener {
            vibrateBlyat()
            dismissAnimation {
                onStartArea?.invoke()
                dismiss()
            }
        }
        startDistance.setOnClickListener {
            vibrateBlyat()
            dismissAnimation {
                onStartDistance?.invoke()
                dismiss()
            }
        }
        startPoi.setOnClickListener {
            vibrateBlyat()
            dismissAnimation {
                onStartPoi?.invoke()
                dismiss()
            }
        }
    }
    /**
     * This starting value is replaced in onDialogCreated before onStart uses it.
     */
    var defaultTextColor: Int = Color.DKGRAY
    fun vibrateBlyat() {
        // A null service skips vibration through the safe calls. API 26 and up plays 80 ms at
        // amplitude 240 of 255; older versions use the duration-only call.
        val vibrator = ContextCompat.getSystemService(context, Vibrator::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator?.vibrate(VibrationEffect.createOneShot(80, 240))
        } else {
            vibrator?.vibrate(80)
        }
    }

    override fun onStop() {
        // Restores the same collapsed state that onStart sets, so the next show starts with labels
        // hidden.
        closeExpandable.isExtended = true
        startImport.isExtended = false
        startArea.isExtended = false
        startDistance.isExtended = false
        startPoi.isExtended = false
        super.onStop()


    }

    override fun onStart() {
        super.onStart()
        closeExpandable.isExtended = true
        startImport.isExtended = false
        startArea.isExtended = false
        startDistance.isExtended = false
        startPoi.isExtended = false
        // A fresh drawable each time, so the icon animation starts from its first frame.
        val drawable = AnimatedVectorDrawableCompat.create(context,
            R.drawable.anv_ic_close)
        closeExpandable.icon = drawable

        // Start each option at the close button's position and let it spring into place
        startArea.translationY = closeExpandable.y - startArea.y
        startDistance.translationY = closeExpandable.y - startDistance.y
        startPoi.translationY = closeExpandable.y - startPoi.y
        startImport.translationY = closeExpandable.y - startImport.y
        // Overshoot tension drops from 2 to 1.4 down the list, so later buttons bounce less.
        startArea.animate().translationY(0f).setInterpolator(OvershootInterpolator(2f)).setDuration(180).start()
        startDistance.animate().translationY(0f).setInterpolator(OvershootInterpolator(1.8f)).setDuration(180).start()
        startPoi.animate().translationY(0f).setInterpolator(OvershootInterpolator(1.6f)).setDuration(180).start()
        startImport.animate().translationY(0f).setInterpolator(OvershootInterpolator(1.4f)).setDuration(180).start()
        // Posting defers the icon animation and shrink to a later pass of the view's message
        // queue, outside onStart itself.
        closeExpandable.postDelayed({
            drawable!!.start()
            closeExpandable.shrink()

        }, 1)
        // Starts 100 ms in, while the 180 ms slide is still running.
        startArea.postDelayed({
            startArea.extend()
            startDistance.extend()
            startPoi.extend()
            startImport.extend()
            // Fade the option labels in
            val animator = ValueAnimator.ofFloat(0f, 1f)
            animator.duration = 150
            animator.interpolator = AccelerateInterpolator(2f)
            animator.addUpdateListener {
                // AccelerateInterpolator(2) maps time t to t^4, so halfway through (75 ms) alpha
                // is about 0.06 and the labels appear late.
                val color = ColorUtils.addAlpha(defaultTextColor, it.animatedValue as Float)
                startArea.setTextColor(color)
                startDistance.setTextColor(color)
                startPoi.setTextColor(color)
                startImport.setTextColor(color)
            }
            animator.start()
        }, 100)


    }

    /**
     * Keeps the last toast so showToast can cancel it; repeated calls replace the message instead
     * of queueing toasts.
     */
    var activetoast: Toast? = null

    fun showToast(string: String) {
        activetoast?.cancel()
        activetoast = Toast.makeText(context, string, Toast.LENGTH_SHORT)
        activetoast?.show()
    }


}
