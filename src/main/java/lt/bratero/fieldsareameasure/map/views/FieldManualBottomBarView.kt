/*
 * A five-slot bottom bar for manual measurement. It inflates its layout, loads icons and tint
 * colors, and forwards each slot's click to a listener callback chosen by the current selection
 * state. currentState and three availability flags (undo, redo, holes) drive
 * validateButtonResources, which sets each slot's icon, tint and enabled flag. The public setters
 * change one flag and then rerun it. currentState has no custom setter, so code that assigns it
 * must call validateButtonResources itself to refresh the icons. Clicks reach the listener only
 * while manualStateListener is non-null; otherwise they are dropped.
 */
package lt.bratero.fieldsareameasure.map.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.google.android.material.color.MaterialColors
import lt.bratero.fieldsareameasure.R

class FieldManualBottomBarView : FrameLayout {
    /**
     * Picks what slots 1, 2 and 5 do and show. The two marker states differ only in slot 2, which
     * removes the marker for MAIN and adds one for MID.
     */
    enum class MeasuringState {
        STATE_MAIN_MARKER_SELECTED,
        STATE_MID_MARKER_SELECTED,
        STATE_NOTHING_SELECTED
    }

    /**
     * Loaded once in initialize; the !! makes construction throw if any of these drawables fails
     * to resolve.
     */
    lateinit var previousDrawable: Drawable
    lateinit var nextDrawable: Drawable
    lateinit var undoDrawable: Drawable
    lateinit var redoDrawable: Drawable
    lateinit var removeDrawable: Drawable
    lateinit var addDrawable: Drawable
    /**
     * Full-strength tint marks usable buttons; the medium tint dims unavailable ones. Both are 0
     * until initialize resolves them.
     */
    var colorOnTransparentPanel: Int = 0
    var colorOnTransparentPanelMedium: Int = 0

    /**
     * Layouts receive clicks and enabled flags; the matching images receive icon and tint. Slot N
     * pairs ButtonLayoutN with ButtonImageN.
     */
    lateinit var ButtonLayout1: FrameLayout
    lateinit var ButtonLayout2: FrameLayout
    lateinit var ButtonLayout3: FrameLayout
    lateinit var ButtonLayout4: FrameLayout
    lateinit var ButtonLayout5: FrameLayout
    lateinit var ButtonImage1: AppCompatImageView
    lateinit var ButtonImage2: AppCompatImageView
    lateinit var ButtonImage3: AppCompatImageView
    lateinit var ButtonImage4: AppCompatImageView
    lateinit var ButtonImage5: AppCompatImageView

    /**
     * Starts with nothing selected, which is what the first validateButtonResources call in
     * initialize renders.
     */
    var currentState: MeasuringState = MeasuringState.STATE_NOTHING_SELECTED
    var manualStateListener: OnManualBottomBarSelectionListener? = null
    /**
     * All flags start true, so undo, redo and hole navigation look available until a setter says
     * otherwise.
     */
    private var undoAvailable = true
    private var redoAvailable = true
    private var holesAvailable = true

    /**
     * Every constructor calls initialize after super, so the child views and drawables are ready
     * before any setter can run.
     */
    constructor(context: Context): super(context) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        initialize(context)
    }

    /**
     * Order matters: the layout must be added before findViewById can find the slots, and
     * drawables and colors must be loaded before validateButtonResources runs at the end.
     */
    fun initialize(context: Context) {
        this.addView(LayoutInflater.from(context)
                .inflate(R.layout.component_field_manual_bottom_bar, this, false))
        previousDrawable = ContextCompat.getDrawable(context, R.drawable.ict_left)!!
        nextDrawable = ContextCompat.getDrawable(context, R.drawable.ict_right)!!
        undoDrawable = ContextCompat.getDrawable(context, R.drawable.ict_undo)!!
        redoDrawable = ContextCompat.getDrawable(context, R.drawable.ict_redo)!!
        removeDrawable = ContextCompat.getDrawable(context, R.drawable.ict_minus)!!
        addDrawable = ContextCompat.getDrawable(context, R.drawable.ict_plus)!!

        // The main tint comes from a theme attribute resolved through this view, so it follows the
        // current theme. The medium tint is a fixed color resource.
        colorOnTransparentPanel = MaterialColors.getColor(this, R.attr.colorOnTransparentPanel)
        colorOnTransparentPanelMedium = ContextCompat.getColor(context, R.color.on_transparent_panel_60)

        ButtonLayout1 = findViewById(R.id.ButtonLayout1)
        ButtonLayout2 = findViewById(R.id.ButtonLayout2)
        ButtonLayout3 = findViewById(R.id.ButtonLayout3)
        ButtonLayout4 = findViewById(R.id.ButtonLayout4)
        ButtonLayout5 = findViewById(R.id.ButtonLayout5)
        ButtonImage1 = findViewById(R.id.ButtonImage1)
        ButtonImage2 = findViewById(R.id.ButtonImage2)
        ButtonImage3 = findViewById(R.id.ButtonImage3)
        ButtonImage4 = findViewById(R.id.ButtonImage4)
        ButtonImage5 = findViewById(R.id.ButtonImage5)

        // Slot 2 keeps this tint in every state, because validateButtonResources only retints
        // slots 1, 3, 4 and 5.
        ButtonImage1.setColorFilter(colorOnTransparentPanel)
        ButtonImage2.setColorFilter(colorOnTransparentPanel)
        ButtonImage3.setColorFilter(colorOnTransparentPanel)
        ButtonImage4.setColorFilter(colorOnTransparentPanel)
        ButtonImage5.setColorFilter(colorOnTransparentPanel)

        // Slot 1 goes to the previous marker whenever either marker state is active, and to the
        // previous hole when nothing is selected.
        ButtonLayout1.setOnClickListener {
            when(currentState) {
                MeasuringState.STATE_MAIN_MARKER_SELECTED -> {
                    manualStateListener?.onPreviousMarkerClicked()
                }
                MeasuringState.STATE_MID_MARKER_SELECTED -> {
                    manualStateListener?.onPreviousMarkerClicked()
                }
                MeasuringState.STATE_NOTHING_SELECTED -> {
                    manualStateListener?.onPreviousHoleClicked()
                }
            }
        }
        // Slot 2 removes a main marker or adds at a mid marker. With nothing selected it has no
        // action, and validateButtonResources also disables it and clears its icon.
        ButtonLayout2.setOnClickListener {
            when(currentState) {
                MeasuringState.STATE_MAIN_MARKER_SELECTED -> {
                    manualStateListener?.onRemoveMarkerClicked()
                }
                MeasuringState.STATE_MID_MARKER_SELECTED -> {
                    manualStateListener?.onAddMarkerClicked()
                }
                MeasuringState.STATE_NOTHING_SELECTED -> {
                    // Nothing is selected
                }
            }
        }
        // Undo fires the same way in every state; whether it can be clicked depends only on
        // undoAvailable through the enabled flag.
        ButtonLayout3.setOnClickListener {
            when(currentState) {
                MeasuringState.STATE_MAIN_MARKER_SELECTED -> {
                    manualStateListener?.onUndoClicked()
                }
                MeasuringState.STATE_MID_MARKER_SELECTED -> {
                    manualStateListener?.onUndoClicked()
                }
                MeasuringState.STATE_NOTHING_SELECTED -> {
                    manualStateListener?.onUndoClicked()
                }
            }
        }
        // Redo fires the same way in every state, gated by redoAvailable in the same way.
        ButtonLayout4.setOnClickListener {
            when(currentState) {
                MeasuringState.STATE_MAIN_MARKER_SELECTED -> {
                    manualStateListener?.onRedoClicked()
                }
                MeasuringState.STATE_MID_MARKER_SELECTED -> {
                    manualStateListener?.onRedoClicked()
                }
                MeasuringState.STATE_NOTHING_SELECTED -> {
                    manualStateListener?.onRedoClicked()
                }
            }
        }
        // Mirrors slot 1: the next marker when one is selected, the next hole otherwise.
        ButtonLayout5.setOnClickListener {
            when(currentState) {
                MeasuringState.STATE_MAIN_MARKER_SELECTED -> {
                    manualStateListener?.onNextMarkerClicked()
                }
                MeasuringState.STATE_MID_MARKER_SELECTED -> {
                    manualStateListener?.onNextMarkerClicked()
                }
                MeasuringState.STATE_NOTHING_SELECTED -> {
                    manualStateListener?.onNextHoleClicked()
                }
            }
        }

        // Renders the initial state. With nothing selected and all flags true, slots 1 and 5 are
        // dimmed but enabled, slot 2 is blank and disabled, and undo and redo are fully tinted and
        // enabled.
        validateButtonResources()
    }

    /**
     * Recomputes every slot from currentState and the flags; each call rewrites all five slots, so
     * it is safe to call after any change. Example: with MAIN_MARKER_SELECTED and undoAvailable
     * false, slot 2 shows the minus icon, while slot 3 shows undo in the medium tint and its
     * layout is disabled.
     */
    fun validateButtonResources() {
        when(currentState) {
            MeasuringState.STATE_MAIN_MARKER_SELECTED -> {
                ButtonImage1.setImageDrawable(previousDrawable)
                ButtonImage2.setImageDrawable(removeDrawable)
                ButtonImage3.setImageDrawable(undoDrawable)
                ButtonImage4.setImageDrawable(redoDrawable)
                ButtonImage5.setImageDrawable(nextDrawable)
                // The tint mirrors the enabled flag set below, so a dimmed undo or redo icon is
                // always also unclickable.
                ButtonImage3.setColorFilter(if (undoAvailable) colorOnTransparentPanel else colorOnTransparentPanelMedium)
                ButtonImage4.setColorFilter(if (redoAvailable) colorOnTransparentPanel else colorOnTransparentPanelMedium)
                ButtonImage1.setColorFilter(colorOnTransparentPanel)
                ButtonImage5.setColorFilter(colorOnTransparentPanel)
                ButtonLayout1.isEnabled = true
                ButtonLayout2.isEnabled = true
                ButtonLayout3.isEnabled = undoAvailable
                ButtonLayout4.isEnabled = redoAvailable
                ButtonLayout5.isEnabled = true
            }
            MeasuringState.STATE_MID_MARKER_SELECTED -> {
                ButtonImage1.setImageDrawable(previousDrawable)
                ButtonImage2.setImageDrawable(addDrawable)
                ButtonImage3.setImageDrawable(undoDrawable)
                ButtonImage4.setImageDrawable(redoDrawable)
                ButtonImage5.setImageDrawable(nextDrawable)
                ButtonImage3.setColorFilter(if (undoAvailable) colorOnTransparentPanel else colorOnTransparentPanelMedium)
                ButtonImage4.setColorFilter(if (redoAvailable) colorOnTransparentPanel else colorOnTransparentPanelMedium)
                ButtonImage1.setColorFilter(colorOnTransparentPanel)
                ButtonImage5.setColorFilter(colorOnTransparentPanel)
                ButtonLayout1.isEnabled = true
                ButtonLayout2.isEnabled = true
                ButtonLayout3.isEnabled = undoAvailable
                ButtonLayout4.isEnabled = redoAvailable
                ButtonLayout5.isEnabled = true
            }
            MeasuringState.STATE_NOTHING_SELECTED -> {
                ButtonImage1.setImageDrawable(previousDrawable)
                // Passing null clears slot 2's icon, leaving it blank while no marker is selected.
                ButtonImage2.setImageDrawable(null)
                ButtonImage3.setImageDrawable(undoDrawable)
                ButtonImage4.setImageDrawable(redoDrawable)
                ButtonImage5.setImageDrawable(nextDrawable)
                ButtonImage3.setColorFilter(if (undoAvailable) colorOnTransparentPanel else colorOnTransparentPanelMedium)
                ButtonImage4.setColorFilter(if (redoAvailable) colorOnTransparentPanel else colorOnTransparentPanelMedium)
                // Buttons 1 and 5 are dimmed here and stay enabled only while holes are available,
                // because their clicks switch to hole navigation.
                ButtonImage1.setColorFilter(colorOnTransparentPanelMedium)
                ButtonImage5.setColorFilter(colorOnTransparentPanelMedium)
                ButtonLayout1.isEnabled = holesAvailable
                // There is no selected marker to add or remove, so slot 2 is disabled regardless
                // of any flag.
                ButtonLayout2.isEnabled = false
                ButtonLayout3.isEnabled = undoAvailable
                ButtonLayout4.isEnabled = redoAvailable
                ButtonLayout5.isEnabled = holesAvailable
            }
        }
    }

    /**
     * Each setter stores its flag and immediately redraws every slot for the current state.
     */
    fun setUndoAvailable(enable: Boolean) {
        undoAvailable = enable
        validateButtonResources()
    }

    fun setRedoAvailable(enable: Boolean) {
        redoAvailable = enable
        validateButtonResources()
    }

    /**
     * The holes flag matters only with nothing selected. In both marker states slots 1 and 5 stay
     * enabled whatever this value is.
     */
    fun nextPreviousHoleAvailable(enable: Boolean) {
        holesAvailable = enable
        validateButtonResources()
    }

    /**
     * Callbacks fired by the slot clicks above; which one fires for a slot depends on currentState
     * at the time of the click.
     */
    interface OnManualBottomBarSelectionListener {
        fun onEditLocationClicked()
        fun onPreviousMarkerClicked()
        fun onPreviousHoleClicked()
        fun onNextHoleClicked()
        fun onNextMarkerClicked()
        fun onAddMarkerClicked()
        fun onRemoveMarkerClicked()
        fun onUndoClicked()
        fun onRedoClicked()
    }
}
