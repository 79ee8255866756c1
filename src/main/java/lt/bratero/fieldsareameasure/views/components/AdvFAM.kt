/*
 * Turns three child floating buttons into entry points for distance, area and point-of-interest
 * drawing. Each button opens a mode picker, and getDrawingType maps the chosen shape and GUI type
 * to a DrawingType, which goes to the single registered listener. The point-of-interest button
 * first asks FeatureGuard whether the feature is enabled. If it is not, a pro advertisement dialog
 * is shown, and its buy, login and show callbacks are sent through the same listener as extra
 * DrawingType values. Events are dropped while no listener has been set.
 */
package lt.bratero.fieldsareameasure.views.components

import android.content.Context
import android.util.AttributeSet

import lt.bratero.fieldsareameasure.App
import lt.bratero.fieldsareameasure.FeatureGuard
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.FirebaseAnalytics
import lt.bratero.fieldsareameasure.dialogs.ModeSelectDialog
import lt.bratero.fieldsareameasure.dialogs.ProAdDialogFragment
import lt.bratero.fieldsareameasure.models.ModeItemModel
import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer

import net.i2p.android.ext.floatingactionbutton.FloatingActionButton

/**
 * Floating menu with distance, area and POI buttons; reports the chosen drawing type to its listener.
 */
class AdvFAM : DraggableFloatingMenu {

    /**
     * The first seven values name drawing modes from the pickers; the last three only report
     * pro-dialog events and are never returned by getDrawingType.
     */
    enum class DrawingType {
        AREA_GPS,
        AREA_MANUAL,
        DISTANCE_GPS,
        DISTANCE_MANUAL,
        POI_GPS,
        POI_MANUAL,
        POI_INPUT,
        POI_PRO_DIALOG,
        POI_LOGIN_PRO_OPENED,
        POI_BUY_PRO
    }

    /**
     * Both real drawing choices and pro-dialog events arrive through this one callback, so
     * implementers must tell them apart by the DrawingType value.
     */
    interface OnAdvFAMListener {
        fun onStartDrawing(type: DrawingType)
    }

    /**
     * Stays null until setListener is called; every dispatch checks it first and does nothing when
     * it is unset.
     */
    private var mListener : OnAdvFAMListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Buttons are looked up here rather than in the constructors, and the non-null assertions
     * throw if the layout lacks any of the three ids; this runs on each attach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findViewById<FloatingActionButton>(R.id.floating_distance)!!.let {
            addFloatingActionButton(it) {
                // The selection first logs the generic measurement type, then onStartDrawing logs
                // the specific mode again inside getDrawingType, so one choice sends two analytics
                // events.
                ModeSelectDialog.show(context, ModeSelectDialog.ShapeType.DISTANCE,object: ModeSelectDialog.OnModeSelectDialogListener {
                    override fun onSelect(guiType: ModeItemModel.GUIType) {
                        FirebaseAnalytics.sendMapDrawMeasurementType("distance")
                        onStartDrawing(ModeSelectDialog.ShapeType.DISTANCE, guiType)
                    }

                    override fun onShow() {

                    }
                })
                App.stateChanged("fab_new_distance", context)
                // The menu collapses right after the picker is requested, without waiting for the
                // user's selection.
                collapse()
            }
        }

        findViewById<FloatingActionButton>(R.id.floating_area)!!.let {
            addFloatingActionButton(it) {
                ModeSelectDialog.show(context, ModeSelectDialog.ShapeType.AREA, object: ModeSelectDialog.OnModeSelectDialogListener {
                    override fun onSelect(guiType: ModeItemModel.GUIType) {
                        FirebaseAnalytics.sendMapDrawMeasurementType("area")
                        onStartDrawing(ModeSelectDialog.ShapeType.AREA, guiType)
                    }

                    override fun onShow() {

                    }

                })
                App.stateChanged("fab_new_area", context)
                collapse()
            }
        }

        findViewById<FloatingActionButton>(R.id.floating_poi)!!.let {
            addFloatingActionButton(it) {
                // Inside this lambda, it is the Boolean feature flag and shadows the button from
                // the outer let.
                FeatureGuard.isFeatureEnabled(FeatureGuard.FAM_FEATURE.POI_MARKERS) {
                    if (it) {
                        ModeSelectDialog.show(App.getContext(),
                                ModeSelectDialog.ShapeType.POI,
                                object : ModeSelectDialog.OnModeSelectDialogListener {
                                    override fun onSelect(guiType: ModeItemModel.GUIType) {
                                        FirebaseAnalytics.sendMapDrawMeasurementType("poi")
                                        onStartDrawing(ModeSelectDialog.ShapeType.POI, guiType)
                                    }

                                    override fun onShow() {

                                    }
                                })
                    } else {
                        // The cast needs the view's context to be an ActivityDrawer and throws
                        // ClassCastException in any other host.
                        ProAdDialogFragment.show(context as ActivityDrawer,
                                listOf(FeatureGuard.FAM_FEATURE.POI_MARKERS),
                                object : ProAdDialogFragment.OnProAdDialogListener {
                                    override fun onBuySubscription() {
                                        this@AdvFAM.onBuyProDialog()
                                    }

                                    override fun onOpenLogin() {
                                        this@AdvFAM.onLoginProDialogOpen()
                                    }

                                    override fun onShow() {
                                        this@AdvFAM.onProDialogShow()
                                    }

                                })
                    }
                }
                // Collapse runs after the feature check is requested, whichever branch follows.
                collapse()
            }
        }
    }

    /**
     * Each matched pair sends its own analytics event and then returns. For example, AREA with
     * GUI_GPS logs the area GPS event and gives AREA_GPS. A pair with no match, such as AREA with
     * GUI_POI_GPS, reaches the else branch and falls through to the exception below.
     */
    private fun getDrawingType(drawingMode: ModeSelectDialog.ShapeType, guiType: ModeItemModel.GUIType) : DrawingType {
        when (drawingMode) {
            ModeSelectDialog.ShapeType.AREA -> {
                when (guiType) {
                    ModeItemModel.GUIType.GUI_MANUAL -> {
                        FirebaseAnalytics.sendMapDrawAreaModeManual()
                        return DrawingType.AREA_MANUAL
                    }
                    ModeItemModel.GUIType.GUI_GPS -> {
                        FirebaseAnalytics.sendMapDrawAreaModeGps()
                        return DrawingType.AREA_GPS
                    }
                    else -> {}
                }
            }
            ModeSelectDialog.ShapeType.DISTANCE -> {
                when (guiType) {
                    ModeItemModel.GUIType.GUI_MANUAL -> {
                        FirebaseAnalytics.sendMapDrawDistanceModeManual()
                        return DrawingType.DISTANCE_MANUAL
                    }
                    ModeItemModel.GUIType.GUI_GPS -> {
                        FirebaseAnalytics.sendMapDrawDistanceModeGps()
                        return DrawingType.DISTANCE_GPS
                    }
                    else -> {}
                }
            }
            ModeSelectDialog.ShapeType.POI -> {
                when (guiType) {
                    ModeItemModel.GUIType.GUI_POI_GPS -> {
                        FirebaseAnalytics.sendMapDrawPoiModeGps()
                        return DrawingType.POI_GPS
                    }
                    ModeItemModel.GUIType.GUI_POI_MANUAL -> {
                        FirebaseAnalytics.sendMapDrawPoiModeManual()
                        return DrawingType.POI_MANUAL
                    }
                    ModeItemModel.GUIType.GUI_POI_MANUAL_ENTER -> {
                        FirebaseAnalytics.sendMapDrawPoiModeEneter()
                        return DrawingType.POI_INPUT
                    }
                    else -> {}
                }
            }
        }
        // This is reached only for pairs that have no mapping, and the exception is not caught by
        // onStartDrawing or the picker callbacks shown here.
        throw RuntimeException("Failed to get drawing mode for: " + drawingMode + " and " + guiType)
    }

    /**
     * Called from the pro dialog's buy action and reported as POI_BUY_PRO.
     */
    internal fun onBuyProDialog() {
        if (mListener != null) {
            mListener!!.onStartDrawing(DrawingType.POI_BUY_PRO)
        }
    }

    /**
     * Called from the pro dialog's login action and reported as POI_LOGIN_PRO_OPENED.
     */
    internal fun onLoginProDialogOpen() {
        if (mListener != null) {
            mListener!!.onStartDrawing(DrawingType.POI_LOGIN_PRO_OPENED)
        }
    }

    /**
     * Called when the pro dialog is shown and reported as POI_PRO_DIALOG.
     */
    internal fun onProDialogShow() {
        if (mListener != null) {
            mListener!!.onStartDrawing(DrawingType.POI_PRO_DIALOG)
        }
    }

    internal fun onStartDrawing(drawingMode: ModeSelectDialog.ShapeType, guiType: ModeItemModel.GUIType) {
        // The mapping runs before the listener check, so analytics are sent, and an unmapped pair
        // throws, even when no listener is set.
        val type = getDrawingType(drawingMode, guiType)
        if (mListener != null) {
            mListener!!.onStartDrawing(type)
        }
    }

    /**
     * Replaces any earlier listener, because only one is kept.
     */
    fun setListener(listener: OnAdvFAMListener) {
        mListener = listener
    }
}
