/*
 * A custom FrameLayout that inflates a bottom bar with a start/pause button, a manual-point button
 * and a blinking recording indicator. It turns clicks into listener callbacks based on a
 * three-value state. The state field drives both the look, through invalidateState, and which
 * callback each click fires. Callers switch modes with setNewState, which stores the value and
 * redraws. Every constructor calls initialize, so the lateinit views are bound before
 * invalidateState reads them.
 */
package lt.bratero.fieldsareameasure.map.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat

import lt.bratero.fieldsareameasure.R

class FieldGPSBottomBarView : FrameLayout {

    enum class FieldGPSBottomState {
        STATE_NOT_STARTED,
        STATE_RUNNING,
        STATE_PAUSED
    }

    /**
     * Starts as STATE_NOT_STARTED. Assigning it directly skips invalidateState, so the views keep
     * their old look until setNewState or invalidateState runs.
     */
    var state = FieldGPSBottomState.STATE_NOT_STARTED

    lateinit var mButtonStart: LinearLayout
    lateinit var mButtonStartText: TextView
    lateinit var mButtonStartIcon: AppCompatImageView
    lateinit var mButtonManualPoint: LinearLayout
    lateinit var mButtonManualPointText: TextView
    lateinit var mButtonManualPointIcon: AppCompatImageView
    lateinit var recordingIndicator: LinearLayoutCompat

    /**
     * While this is null, clicks do nothing, because every callback is made through a safe call.
     */
    var bottomBarListener: OnGPSBottomBarClickListener? = null

    constructor(context: Context) : super(context) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(context, attrs, defStyle, defStyleRes) { initialize(context) }

    fun initialize(context: Context) {
        // The layout is inflated without attaching and then added by hand after removeAllViews, so
        // running initialize again replaces the bar rather than adding a second copy.
        val view = LayoutInflater.from(context).inflate(R.layout.component_field_gps_bottom_bar, this, false)
        removeAllViews()
        addView(view)

        mButtonStart = view.findViewById(R.id.buttonStart)
        mButtonManualPoint = view.findViewById(R.id.buttonManualPoint)
        mButtonStartText = view.findViewById(R.id.buttonStartText)
        mButtonManualPointText = view.findViewById(R.id.buttonManualPointText)
        mButtonStartIcon = view.findViewById(R.id.buttonStartIcon)
        mButtonManualPointIcon = view.findViewById(R.id.buttonManualPointIcon)
        recordingIndicator = view.findViewById(R.id.recordingIndicator)

        // This must come after the findViewById calls, since it writes to the lateinit views. With
        // the default state it shows the play icon and hides the indicator.
        invalidateState()


        mButtonStart.setOnClickListener {
            // The same button acts as start, pause or resume. For example, in STATE_RUNNING a
            // click calls onPauseClicked. The view never changes its own state, so the listener
            // has to call setNewState.
            when(state) {
                FieldGPSBottomState.STATE_NOT_STARTED -> bottomBarListener?.onStartClicked()
                FieldGPSBottomState.STATE_RUNNING -> bottomBarListener?.onPauseClicked()
                FieldGPSBottomState.STATE_PAUSED -> bottomBarListener?.onResumeClicked()
            }
        }

        mButtonManualPoint.setOnClickListener {
            // STATE_NOT_STARTED and STATE_PAUSED both call onEnabledAddCicked. Only STATE_RUNNING
            // maps to onDisabledAddClicked.
            when(state) {
                FieldGPSBottomState.STATE_NOT_STARTED -> bottomBarListener?.onEnabledAddCicked()
                FieldGPSBottomState.STATE_RUNNING -> bottomBarListener?.onDisabledAddClicked()
                FieldGPSBottomState.STATE_PAUSED -> bottomBarListener?.onEnabledAddCicked()
            }
        }
    }

    /**
     * Store, then redraw. Calling this again with STATE_RUNNING loads and starts a fresh blink
     * animation.
     */
    fun setNewState(state: FieldGPSBottomState) {
        this.state = state
        invalidateState()
    }

    fun invalidateState() {
        when(state) {
            FieldGPSBottomState.STATE_NOT_STARTED -> {
                mButtonStartIcon.setImageResource(R.drawable.ic_play_white_24dp)
                mButtonManualPointText.isEnabled = true
                mButtonManualPointIcon.setImageResource(R.drawable.ic_add_point_24dp)
                mButtonStartText.text = context.getString(R.string.map_start_measuring_btn)
                mButtonManualPoint.visibility = View.VISIBLE
                recordingIndicator.visibility = View.GONE
                // Stops the infinite blink started in the running branch. Setting the visibility
                // to GONE alone would not cancel the animation.
                recordingIndicator.clearAnimation()
            }
            FieldGPSBottomState.STATE_RUNNING -> {
                mButtonStartIcon.setImageResource(R.drawable.ic_pause_white_24dp)
                mButtonManualPointText.isEnabled = false
                mButtonManualPointIcon.setImageResource(R.drawable.ic_add_point_disabled_24dp)
                mButtonManualPoint.visibility = View.GONE
                mButtonStartText.text = context.getString(R.string.g_pause_btn)

                recordingIndicator.visibility = View.VISIBLE

                // A new animation is loaded on each call. The 700 ms duration and INFINITE repeat
                // are set in code over the resource, so the indicator blinks until a non-running
                // state clears it.
                val blinkAnim = AnimationUtils.loadAnimation(context, R.anim.blink_2)
                blinkAnim.duration = 700
                blinkAnim.repeatCount = Animation.INFINITE
                recordingIndicator.startAnimation(blinkAnim)
            }
            FieldGPSBottomState.STATE_PAUSED -> {
                mButtonStartIcon.setImageResource(R.drawable.ic_play_white_24dp)
                mButtonManualPoint.visibility = View.VISIBLE
                mButtonManualPointText.isEnabled = true
                mButtonManualPointIcon.setImageResource(R.drawable.ic_add_point_24dp)
                // Paused looks the same as not-started. The two states differ only in which
                // callback the start button fires.
                mButtonStartText.text = context.getString(R.string.map_start_measuring_btn)
                recordingIndicator.visibility = View.GONE
                recordingIndicator.clearAnimation()
            }
        }
    }


    /**
     * Each click fires exactly one of these, chosen by state in the handlers set up in initialize.
     */
    interface OnGPSBottomBarClickListener {
        fun onStartClicked()
        fun onPauseClicked()
        fun onResumeClicked()
        fun onEnabledAddCicked()
        fun onDisabledAddClicked()
    }
}
