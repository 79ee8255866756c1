/*
 * Adds camera and album actions to a draggable floating menu. Once the view is attached, both
 * buttons from its layout are registered with the parent menu. A tap tells the listener set
 * through setListener which action was chosen, then collapses the menu.
 */
package lt.bratero.fieldsareameasure.views.components

import android.content.Context
import android.util.AttributeSet
import lt.bratero.fieldsareameasure.R
import net.i2p.android.ext.floatingactionbutton.FloatingActionButton

class DraggablePhotoTakeFloatingMenu: DraggableFloatingMenu{

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    private var mListener: DraggablePhotoTakeFloatingMenuListener? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The lookups need the inflated children, so they run at attach time, and a missing id
        // makes !! throw. With no listener set, a tap only collapses the menu.
        addFloatingActionButton(findViewById<FloatingActionButton>(R.id.floating_camera)!!) {
            mListener?.onStartCamera()
            collapse()
        }

        addFloatingActionButton(findViewById<FloatingActionButton>(R.id.floating_album)!!) {
            mListener?.onStartGallery()
            collapse()
        }
    }

    fun setListener(listener: DraggablePhotoTakeFloatingMenuListener) {
        mListener = listener
    }

    interface DraggablePhotoTakeFloatingMenuListener {
        fun onStartCamera()
        fun onStartGallery()
    }
}
