/*
 * Shows a small popup menu of edit, copy, duplicate and delete actions for one coordinate in a
 * list, where the coordinate is an index paired with a LatLng. Callers first assign whichever
 * action callbacks they need, then open the menu with a showAsDropDown overload that takes the
 * coordinate, which stores it for the click handlers. Each click passes that stored coordinate to
 * its callback and closes the window, and every dismissal records its time in dismissedAt.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import com.google.android.gms.maps.model.LatLng
import lt.aldeto.libraries.map.utils.px
import lt.aldeto.libraries.synchronization.exceptions.IllegalCallException
import lt.bratero.fieldsareameasure.databinding.CoordinateListMoreWindowBinding

class CoordinateListItemMoreWindow(val context: Context): PopupWindow(context){
    var mViewBinding: CoordinateListMoreWindowBinding
    val popupHeight: Int

    /**
     * Each coordinate-taking showAsDropDown overload sets this before showing the window, and the
     * click handlers read it, so a click before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var setCoordinateItem: Pair<Int, LatLng>
    var onCopyClicked: ((Pair<Int, LatLng>)->Unit)? = null
    var onDuplicateClicked: ((Pair<Int, LatLng>)->Unit)? = null
    var onDeleteClicked: ((Pair<Int, LatLng>)->Unit)? = null
    var onEditClicked: ((Pair<Int, LatLng>)->Unit)? = null

    /**
     * Holds the wall-clock milliseconds of the latest dismissal, and stays 0 until the window is
     * first dismissed.
     */
    var dismissedAt: Long = 0
    init {
        setBackgroundDrawable(null)
        isFocusable = true
        mViewBinding = CoordinateListMoreWindowBinding.inflate(LayoutInflater.from(context))
        contentView = mViewBinding.root
        // Passing 0 for both specs means MeasureSpec.UNSPECIFIED, so the content is measured at
        // its natural size and popupHeight is known before the window is ever shown.
        contentView.measure(
            0,
            0
        )

        popupHeight= contentView.measuredHeight
        elevation = 5.px.toFloat()

        // A callback left null is skipped, but the menu still closes, and that close also fires
        // the dismiss listener below.
        mViewBinding.edit.setOnClickListener {
            onEditClicked?.invoke(setCoordinateItem)
            dismiss()
        }
        mViewBinding.copy.setOnClickListener {
            onCopyClicked?.invoke(setCoordinateItem)
            dismiss()
        }
        mViewBinding.duplicate.setOnClickListener {
            onDuplicateClicked?.invoke(setCoordinateItem)
            dismiss()
        }
        mViewBinding.delete.setOnClickListener {
            onDeleteClicked?.invoke(setCoordinateItem)
            dismiss()
        }
        setOnDismissListener(){
            dismissedAt = System.currentTimeMillis()
        }
    }

    fun showAsDropDown(anchor: View?, coordinate : Pair<Int, LatLng>){
        setCoordinateItem = coordinate
        super.showAsDropDown(anchor)
        onStart()
    }
    fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, coordinate : Pair<Int, LatLng>){
        setCoordinateItem = coordinate
        super.showAsDropDown(anchor, xoff, yoff)
        onStart()
    }
    fun showAsDropDown(anchor: View?, gravity: Int, coordinate : Pair<Int, LatLng>){
        setCoordinateItem = coordinate
        super.showAsDropDown(anchor, 0, 0, gravity)
        onStart()
    }
    fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int, coordinate : Pair<Int, LatLng>){
        setCoordinateItem = coordinate
        super.showAsDropDown(anchor, xoff, yoff, gravity)
        onStart()
    }

    fun onStart(){

    }


    /**
     * Showing at a fixed location always throws IllegalCallException, and the ERROR deprecation
     * level stops Kotlin callers from compiling a call to it.
     */
    @Deprecated("dont use", ReplaceWith(""), level = DeprecationLevel.ERROR)
    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        throw IllegalCallException("Do not use this option")
    }

    /**
     * These plain overrides only forward to PopupWindow and leave setCoordinateItem unchanged.
     */
    @Deprecated("Do not use without group", ReplaceWith("super.showAsDropDown(anchor, group)", "lt.bratero.fieldsareameasure.dialogs.GroupMoreWindow"))
    override fun showAsDropDown(anchor: View?) {
        super.showAsDropDown(anchor)
    }

    @Deprecated("Do not use without group", ReplaceWith("super.showAsDropDown(anchor, xoff, yoff, group)", "lt.bratero.fieldsareameasure.dialogs.GroupMoreWindow"))
    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int) {
        super.showAsDropDown(anchor, xoff, yoff)
    }

    @Deprecated("Do not use without group", ReplaceWith("super.showAsDropDown(anchor, xoff, yoff, gravity, group)", "lt.bratero.fieldsareameasure.dialogs.GroupMoreWindow"))
    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }


}
