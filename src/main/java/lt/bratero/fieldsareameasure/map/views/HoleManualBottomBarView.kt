/*
 * A five-button bottom bar for manual hole editing. Buttons 1, 2 and 5 change meaning with
 * currentState, while buttons 3 and 4 always mean undo and redo. initialize inflates the layout,
 * loads the icons and the two tints, finds the five layout and image pairs, and attaches click
 * handlers that read currentState when each click happens. validateButtonResources then sets
 * icons, tints and enabled flags from the state and the three availability flags. The three
 * setters store a flag and redraw at once, but assigning currentState does not, so a caller must
 * follow it with validateButtonResources.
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

/**
 * Each button slot is a FrameLayout that receives clicks and the enabled flag, plus an
 * AppCompatImageView inside it that shows the icon and the tint.
 */
class HoleManualBottomBarView : FrameLayout {

    /**
     * Chooses the role of buttons 1, 2 and 5: hole navigation and delete when nothing is selected,
     * and marker navigation with remove or add when a marker is selected.
     */
    enum class MeasuringState {
        STATE_MAIN_MARKER_SELECTED,
        STATE_MID_MARKER_SELECTED,
        STATE_NOTHING_SELECTED,
    }

    /**
     * Callbacks fired by the bar; which one fires depends on both the button pressed and
     * currentState at the moment of the click.
     */
    interface OnManualBottomBarSelectionListener {
        fun onNextHoleClicked()
        fun onPreviousHoleClicked()
        fun onNextMarkerClicked()
        fun onPreviousMarkerClicked()

        fun onDeleteCurrentHoleClicked()
        fun onRemoveMarkerClicked()
        fun onAddMarkerClicked()

        fun onUndoClicked()
        fun onRedoClicked()
    }

    /**
     * Assigned once in initialize; reading any of these before initialize runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var previousDrawable: Drawable
    lateinit var nextDrawable: Drawable
    lateinit var undoDrawable: Drawable
    lateinit var redoDrawable: Drawable

    lateinit var removeDrawable: Drawable
    lateinit var deleteDrawable: Drawable
    lateinit var addDrawable: Drawable

    /**
     * The full tint marks an action as available; the medium tint is swapped in when it is not.
     */
    var colorOnTransparentPanel: Int = 0
    var colorOnTransparentPanelMedium: Int = 0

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
     * While null, every click is ignored because each handler calls through ?.
     */
    var manualStateListener: OnManualBottomBarSelectionListener? = null

    /**
     * A plain property with no custom setter, so changing it alters click routing immediately but
     * leaves icons and tints stale until validateButtonResources is called.
     */
    var currentState = MeasuringState.STATE_NOTHING_SELECTED

    /**
     * All three start true, so the first draw shows every button enabled with the full tint.
     */
    private var undoAvailable = true
    private var redoAvailable = true
    private var holesAvailable = true

    /**
     * Every constructor delegates to initialize, so the view is fully built however it is created.
     */
    constructor(context: Context) : super(context) {
        initialize(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initialize(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context,
        attributeSet, defStyleAttr) {
        initialize(context)
    }

    fun initialize(context: Context) {
        // Inflating with attachToRoot false and then calling addView makes the layout's root a
        // single child of this FrameLayout. That child must be added before the findViewById calls
        // below can find the buttons.
        LayoutInflater.from(context).inflate(
            R.layout.component_field_manual_bottom_bar,
            this,
            false
        )
            .also {
                addView(it)
            }
        // The !! throws a NullPointerException if a drawable cannot be resolved, failing
        // construction instead of leaving a property unset.
        previousDrawable = ContextCompat.getDrawable(context, R.drawable.ict_left)!!
        nextDrawable = ContextCompat.getDrawable(context, R.drawable.ict_right)!!
        undoDrawable = ContextCompat.getDrawable(context, R.drawable.ict_undo)!!
        redoDrawable = ContextCompat.getDrawable(context, R.drawable.ict_redo)!!

        removeDrawable = ContextCompat.getDrawable(context, R.drawable.ict_minus)!!
        deleteDrawable = ContextCompat.getDrawable(context, R.drawable.ict_delete_outline)!!
        addDrawable = ContextCompat.getDrawable(context, R.drawable.ict_plus)!!

        // The first tint is resolved from a theme attribute through this view's context, and the
        // second from a fixed color resource.
        colorOnTransparentPanel =
            MaterialColors.getColor(this, R.attr.colorOnTransparentPanel)
        colorOnTransparentPanelMedium =
            ContextCompat.getColor(context, R.color.on_transparent_panel_60)

        // findViewById searches this view's subtree, which only contains these ids because the
        // inflated layout was added above.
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

        // The when runs on each click, so a state change reroutes buttons at once even if the
        // icons have not been redrawn yet.
        ButtonLayout1.setOnClickListener {
            when (currentState) {
                MeasuringState.STATE_NOTHING_SELECTED -> manualStateListener?.onPreviousHoleClicked()
                MeasuringState.STATE_MAIN_MARKER_SELECTED -> manualStateListener?.onPreviousMarkerClicked()
                MeasuringState.STATE_MID_MARKER_SELECTED -> manualStateListener?.onPreviousMarkerClicked()
            }
        }
        // For example, with STATE_MID_MARKER_SELECTED a press here calls onAddMarkerClicked. The
        // same press with STATE_MAIN_MARKER_SELECTED calls onRemoveMarkerClicked.
        ButtonLayout2.setOnClickListener {
            when (currentState) {
                MeasuringState.STATE_NOTHING_SELECTED -> manualStateListener?.onDeleteCurrentHoleClicked()
                MeasuringState.STATE_MAIN_MARKER_SELECTED -> manualStateListener?.onRemoveMarkerClicked()
                MeasuringState.STATE_MID_MARKER_SELECTED -> manualStateListener?.onAddMarkerClicked()
            }
        }
        // Every branch calls the same callback, so undo does not depend on the state.
        ButtonLayout3.setOnClickListener {
            when (currentState) {
                MeasuringState.STATE_NOTHING_SELECTED -> manualStateListener?.onUndoClicked()
                MeasuringState.STATE_MAIN_MARKER_SELECTED -> manualStateListener?.onUndoClicked()
                MeasuringState.STATE_MID_MARKER_SELECTED -> manualStateListener?.onUndoClicked()
            }
        }
        // Every branch calls the same callback, so redo does not depend on the state.
        ButtonLayout4.setOnClickListener {
            when (currentState) {
                MeasuringState.STATE_NOTHING_SELECTED -> manualStateListener?.onRedoClicked()
                MeasuringState.STATE_MAIN_MARKER_SELECTED -> manualStateListener?.onRedoClicked()
                MeasuringState.STATE_MID_MARKER_SELECTED -> manualStateListener?.onRedoClicked()
            }
        }
        ButtonLayout5.setOnClickListener {
            when (currentState) {
                MeasuringState.STATE_NOTHING_SELECTED -> manualStateListener?.onNextHoleClicked()
                MeasuringState.STATE_MAIN_MARKER_SELECTED -> manualStateListener?.onNextMarkerClicked()
                MeasuringState.STATE_MID_MARKER_SELECTED -> manualStateListener?.onNextMarkerClicked()
            }
        }

        // Draws the initial STATE_NOTHING_SELECTED layout using the default flags.
        validateButtonResources()
    }

    /**
     * Rewrites all five icons, tints and enabled flags from currentState and the flags each time
     * it is called. For example, in STATE_NOTHING_SELECTED with holesAvailable false,
     * undoAvailable true and redoAvailable false, buttons 1, 4 and 5 are disabled with the medium
     * tint, and buttons 2 and 3 stay enabled with the full tint.
     */
    fun validateButtonResources() {
        when (currentState) {
            MeasuringState.STATE_NOTHING_SELECTED -> {
                // Set image resources
                ButtonImage1.setImageDrawable(previousDrawable)
                // Button 2 shows the delete icon here, matching its onDeleteCurrentHoleClicked
                // route.
                ButtonImage2.setImageDrawable(deleteDrawable)
                ButtonImage3.setImageDrawable(undoDrawable)
                ButtonImage4.setImageDrawable(redoDrawable)
                ButtonImage5.setImageDrawable(nextDrawable)

                // Set colors
                ButtonImage1.setColorFilter(if (holesAvailable) colorOnTransparentPanel else colorOnTransparentPanelMedium)
                // The delete button is always fully tinted in this state, whatever the flags hold.
                ButtonImage2.setColorFilter(colorOnTransparentPanel)
                ButtonImage3.setColorFilter(if (undoAvailable) colorOnTransparentPanel else colorOnTransparentPanelMedium)
                ButtonImage4.setColorFilter(if (redoAvailable) colorOnTransparentPanel else colorOnTransparentPanelMedium)
                ButtonImage5.setColorFilter(if (holesAvailable) colorOnTransparentPanel else colorOnTransparentPanelMedium)

                // Set button states
                ButtonLayout1.isEnabled = holesAvailable
                // Deleting the current hole stays enabled even when holesAvailable is false. That
                // flag only affects the previous and next buttons.
                ButtonLayout2.isEnabled = true
                ButtonLayout3.isEnabled = undoAvailable
                ButtonLayout4.isEnabled = redoAvailable
                ButtonLayout5.isEnabled = holesAvailable
            }
            MeasuringState.STATE_MAIN_MARKER_SELECTED -> {
                // Set image resources
                ButtonImage1.setImageDrawable(previousDrawable)
                // Button 2 shows the remove icon, matching its onRemoveMarkerClicked route.
                ButtonImage2.setImageDrawable(removeDrawable)
                ButtonImage3.setImageDrawable(undoDrawable)
                ButtonImage4.setImageDrawable(redoDrawable)
                ButtonImage5.setImageDrawable(nextDrawable)

                // Set colors
                ButtonImage1.setColorFilter(colorOnTransparentPanel)
                ButtonImage2.setColorFilter(colorOnTransparentPanel)
                ButtonImage3.setColorFilter(if (undoAvailable) colorOnTransparentPanel else colorOnTransparentPanelMedium)
                ButtonImage4.setColorFilter(if (redoAvailable) colorOnTransparentPanel else colorOnTransparentPanelMedium)
                ButtonImage5.setColorFilter(colorOnTransparentPanel)

                // Set button states
                ButtonLayout1.isEnabled = true
                ButtonLayout2.isEnabled = true
                ButtonLayout3.isEnabled = undoAvailable
                ButtonLayout4.isEnabled = redoAvailable
                ButtonLayout5.isEnabled = true
            }
            MeasuringState.STATE_MID_MARKER_SELECTED -> {
                // Set image resources
                ButtonImage1.setImageDrawable(previousDrawable)
                // Button 2 shows the add icon, matching its onAddMarkerClicked route for a
                // selected mid marker.
                ButtonImage2.setImageDrawable(addDrawable)
                ButtonImage3.setImageDrawable(undoDrawable)
                ButtonImage4.setImageDrawable(redoDrawable)
                ButtonImage5.setImageDrawable(nextDrawable)

                // Set colors
                ButtonImage1.setColorFilter(colorOnTransparentPanel)
                ButtonImage2.setColorFilter(colorOnTransparentPanel)
                // Only undo and redo depend on flags in this state. All other buttons are always
                // enabled.
                ButtonImage3.setColorFilter(if (undoAvailable) colorOnTransparentPanel else colorOnTransparentPanelMedium)
                ButtonImage4.setColorFilter(if (redoAvailable) colorOnTransparentPanel else colorOnTransparentPanelMedium)
                ButtonImage5.setColorFilter(colorOnTransparentPanel)

                // Set button states
                ButtonLayout1.isEnabled = true
                ButtonLayout2.isEnabled = true
                ButtonLayout3.isEnabled = undoAvailable
                ButtonLayout4.isEnabled = redoAvailable
                ButtonLayout5.isEnabled = true
            }
        }
    }

    /**
     * Stores the flag and redraws at once, so the undo button's tint and enabled state match
     * without a separate call.
     */
    fun setUndoAvailable(undoAvailable: Boolean) {
        this.undoAvailable = undoAvailable
        validateButtonResources()
    }

    /**
     * Stores the flag and redraws at once, so the redo button's tint and enabled state match
     * without a separate call.
     */
    fun setRedoAvailable(redoAvailable: Boolean) {
        this.redoAvailable = redoAvailable
        validateButtonResources()
    }

    /**
     * Stores the flag and redraws at once. The flag only takes effect for buttons 1 and 5 in
     * STATE_NOTHING_SELECTED.
     */
    fun nextPreviousHoleAvailable(holesAvailable: Boolean) {
        this.holesAvailable = holesAvailable
        validateButtonResources()
    }
}
