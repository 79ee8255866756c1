package lt.aldeto.libraries.map.measure.measures

import android.graphics.Color
import android.os.RemoteException

import com.google.android.gms.maps.model.LatLng

import lt.aldeto.libraries.map.google.hideAndRemove
import lt.aldeto.libraries.map.measure.models.CircleModelInterface

import unnamed.Circle
import unnamed.CircleDelegate
import unnamed.CircleDelegateProxy
import unnamed.ContextWrapper2
import unnamed.ExceptionThrowers
import unnamed.GoogleMapHandle
import unnamed.ParcelUtils
import unnamed.ShapeOptions

/**
 * Draws a circle model as one map circle; mCircle stays null until render succeeds and after
 * removeFromMap, and isRendered depends on that.
 */
class CircleMeasure : MapMeasure<CircleModelInterface> {
    var mCircle: Circle? = null

    constructor(mapModel: CircleModelInterface) : super(mapModel)

    override fun isRendered(): Boolean {
        return mCircle != null
    }

    override fun removeFromMap() {
        mCircle?.hideAndRemove()
        mCircle = null
    }

    /**
     * Circles have no active or inactive styling, so changes to active only affect visibility.
     */
    override fun invalidateActiveStateRender() {
    }

    override fun render(googleMap: GoogleMapHandle, active: Int) {
        val center = mMapModel.centerCoordinates
        // Without a center or radius nothing is drawn; the radius !! below depends on this check.
        if (center == null || mMapModel.radius == null) return

        val circleOptions = ShapeOptions()

        // start from the default circle options
        circleOptions.radius = 0.0
        circleOptions.strokeWidth = 10.0F
        circleOptions.strokeColor = Color.BLACK
        circleOptions.fillColor = 0
        circleOptions.zIndex = 0.0F
        circleOptions.visible = true
        circleOptions.clickable = false
        circleOptions.strokePattern = null

        // Model values overwrite the defaults above, so any field the model sets replaces its
        // default.
        circleOptions.center = center
        circleOptions.fillColor = mMapModel.fillColor
        circleOptions.strokeColor = mMapModel.strokeColor
        circleOptions.strokeWidth = (mMapModel.strokeWidth)
        circleOptions.radius = mMapModel.radius!!
        circleOptions.zIndex = mMapModel.zIndex

        // add the circle through the map's remote delegate
        val circle = try {
            val mapDelegate = googleMap.delegate
            val data = mapDelegate.obtainData()
            ParcelUtils.writeParcelable(data, circleOptions)
            val reply = mapDelegate.transactAndRead(35, data)
            val binder = reply.readStrongBinder()
            var circleDelegate: CircleDelegate? = null
            if (binder != null) {
                val localInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ICircleDelegate")
                circleDelegate = if (localInterface is CircleDelegate) localInterface
                else CircleDelegateProxy(binder, "com.google.android.gms.maps.model.internal.ICircleDelegate", 4)
            }
            reply.recycle()
            Circle(circleDelegate)
        } catch (e: RemoteException) {
            // The return after rethrowRemote gives the try expression a value and stops render if
            // control comes back.
            ExceptionThrowers.rethrowRemote(e)
            return
        }
        // Stored before the tag and click calls so removeFromMap can still remove the circle if
        // one of them fails.
        mCircle = circle

        // tag the circle with its model
        try {
            val circleProxy = circle.delegate as CircleDelegateProxy
            val data = circleProxy.obtainData()
            ParcelUtils.writeStrongInterface(data, ContextWrapper2(mMapModel))
            circleProxy.transactAndCheck(23, data)
        } catch (e: RemoteException) {
            ExceptionThrowers.rethrowRemote(e)
            return
        }

        val addedCircle = mCircle
        if (addedCircle != null) {
            // make the circle clickable
            try {
                val circleProxy = addedCircle.delegate as CircleDelegateProxy
                val data = circleProxy.obtainData()
                data.writeInt(1)
                circleProxy.transactAndCheck(19, data)
            } catch (e: RemoteException) {
                ExceptionThrowers.rethrowRemote(e)
                return
            }
        }
        // Visibility set before render had no circle to act on, so it is applied here.
        invalidateVisibility()
        invalidateActiveStateRender()
    }

    override fun setMeasureVisibility(visible: Boolean) {
        val circle = mCircle
        if (circle != null) {
            // read the current visibility from the circle's remote delegate
            val currentlyVisible = try {
                val circleProxy = circle.delegate as CircleDelegateProxy
                val reply = circleProxy.transactAndRead(16, circleProxy.obtainData())
                val result = reply.readInt() != 0
                reply.recycle()
                result
            } catch (e: RemoteException) {
                ExceptionThrowers.rethrowRemote(e)
                return
            }
            // Skips the setVisible call when the circle already has the wanted visibility.
            if (currentlyVisible == visible) return
        }
        mCircle?.setVisible(visible)
    }

    fun hideFill() {
        mCircle?.setFillColor(Color.parseColor("#00FF00FF"))
    }

    fun showFill() {
        mCircle?.setFillColor(mMapModel.fillColor)
    }

    /**
     * Swaps stroke width, fill and stroke color between the model's selected and normal values;
     * does nothing before render.
     */
    override fun setSelected(isSelected: Boolean) {
        if (isSelected) {
            mCircle?.setStrokeWidth(mMapModel.selectedStrokeWidth)
            mCircle?.setFillColor(mMapModel.selectedFillColor)
            mCircle?.setStrokeColor(mMapModel.selectedStrokeColor)
        } else {
            mCircle?.setStrokeWidth(mMapModel.strokeWidth)
            mCircle?.setFillColor(mMapModel.fillColor)
            mCircle?.setStrokeColor(mMapModel.strokeColor)
        }
    }

    /**
     * Throws if the model has no center; render draws nothing for such models.
     */
    override fun getPosition(): LatLng {
        return mMapModel.centerCoordinates!!
    }


}
