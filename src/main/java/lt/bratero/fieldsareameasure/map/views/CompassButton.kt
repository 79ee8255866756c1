/*
 * Rotates a circular compass icon to follow the map camera bearing, and fades the button in or out
 * depending on whether the camera faces north with no tilt. setInitial sets rotation and
 * visibility at once, with no animation. onCameraChanged posts showRunnable or hideRunnable on the
 * view's message queue and cancels the opposite one; showPending and hidePending stop the same
 * runnable from being posted twice. Both runnables share the animator field, cancel any fade still
 * running, start a 200 ms fade and report the change through compassVisibilityChange. Clicks are
 * passed to compassClick.
 */
package lt.bratero.fieldsareameasure.map.views

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.utils.view.AnimationEndListener

class CompassButton : FrameLayout {
    /**
     * Holds current animation
     */
    var animator: ViewPropertyAnimator? = null
    /**
     * Called with View.VISIBLE when a fade-in starts and with View.GONE when a fade-out ends;
     * setInitial does not call it.
     */
    var compassVisibilityChange: ((visibility: Int) -> Unit)? = null

    val imageview: AppCompatImageView = AppCompatImageView(context)

    /**
     * Each flag is set when its runnable is posted and cleared when that runnable runs or is
     * removed, so a stream of camera updates queues it only once.
     */
    var showPending = false
    var hidePending = false
    var onMyLocationFailedListener: ((ACTION: Boolean) -> Unit)? = null

    var compassClick: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        removeAllViews()
        addView(imageview, LayoutParams(-1, -1))
        imageview.scaleType = ImageView.ScaleType.FIT_XY
        imageview.setPadding(0, 0, 0, 0)
        imageview.setImageResource(R.drawable.compass_icon)
        setBackgroundResource(R.drawable.clickable_circle_surface)
        isClickable = true
        isFocusable = true
        setOnClickListener {
            compassClick?.invoke()
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        removeAllViews()

        addView(imageview, LayoutParams(-1, -1))

        imageview.scaleType = ImageView.ScaleType.FIT_XY
        imageview.setPadding(0, 0, 0, 0)
        imageview.setImageResource(R.drawable.compass_icon)
        setBackgroundResource(R.drawable.clickable_circle_surface)
        isClickable = true
        isFocusable = true
        setOnClickListener {
            compassClick?.invoke()
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        removeAllViews()

        addView(imageview, LayoutParams(-1, -1))

        imageview.scaleType = ImageView.ScaleType.FIT_XY
        imageview.setPadding(0, 0, 0, 0)
        imageview.setImageResource(R.drawable.compass_icon)
        setBackgroundResource(R.drawable.clickable_circle_surface)
        isClickable = true
        isFocusable = true
        setOnClickListener {
            compassClick?.invoke()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setInitial(argBearing: Float, tilt: Float) {
        // The icon turns opposite to the camera: a bearing of 90 gives a rotation of 270, and a
        // bearing of 0 gives 360, which looks the same as 0.
        val bearing = Math.abs(360f - argBearing)
        imageview.setRotation(bearing)

        // Bearings within 0.1 degree of north count as north: 359.95 with no tilt hides the
        // button, while 0.2 or any tilt above 0.1 shows it.
        if ((argBearing > 359.9f || argBearing <= 0.1f) && tilt <= 0.1f) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
        }
    }

    fun onCameraChanged(argBearing: Float, tilt: Float) {
        val bearing = Math.abs(360f - argBearing)
        imageview.setRotation(bearing)

        // North-facing and untilted: hide after a delay, otherwise show right away
        if ((argBearing > 359.9f || argBearing <= 0.1f) && tilt < 0.1f) {
            removeCallbacks(showRunnable)
            showPending = false
            // A hide is posted only for a visible button with no hide already queued; it runs 1.5
            // s later, so turning off north before then removes it in the else branch.
            if (visibility == View.VISIBLE && !hidePending) {
                hidePending = true
                postDelayed(hideRunnable, 1500)
            }
        } else {
            hidePending = false
            removeCallbacks(hideRunnable)
            // Even with zero delay, showRunnable runs on a later pass of the message queue, not
            // inside this call.
            if (visibility == View.GONE && !showPending) {
                showPending = true
                postDelayed(showRunnable, 0)
            }
        }
    }

    /**
     * Shows compass
     */
    val showRunnable = Runnable {
        if (animator != null) {
            animator!!.cancel()
        }
        // Starting at 0 lets the fade-in run from fully transparent to opaque.
        alpha = 0f
        visibility = View.VISIBLE
        compassVisibilityChange?.invoke(View.VISIBLE)

        animator = this@CompassButton.animate()
                .alpha(1f)
                .setListener(AnimationEndListener { _: Animator ->
                    alpha = 1f
                })
                .setDuration(200)
        animator?.start()
        showPending = false
    }

    /**
     * Hides compass
     */
    val hideRunnable = Runnable {
        if (animator != null) {
            animator!!.cancel()
        }

        animator = this@CompassButton.animate()
                .alpha(0f)
                .setListener(AnimationEndListener { _: Animator ->
                    alpha = 1f
                    visibility = View.GONE
                    compassVisibilityChange?.invoke(View.GONE)
                })
                .setDuration(200)

        animator?.start()
        hidePending = false
    }
}
