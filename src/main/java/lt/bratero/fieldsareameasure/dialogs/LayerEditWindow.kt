/*
 * A drop-down popup offering settings, edit and delete actions for one RlTileProviderModel. The
 * overloads that take a model store it in setTileProvider before showing, then call the empty
 * onStart hook. Each action button passes that stored model to its optional callback and then
 * dismisses, and every dismissal records its time in dismissedAt. showAtLocation always throws,
 * while the overloads without a model show the popup with whatever model an earlier call stored. A
 * button tap before any model was stored hits an uninitialized lateinit and throws.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import kotlin.DeprecationLevel
import kotlin.ReplaceWith
import lt.aldeto.libraries.map.utils.px
import lt.aldeto.libraries.synchronization.exceptions.IllegalCallException
import lt.bratero.fieldsareameasure.databinding.LayerEditWindowBinding
import lt.bratero.fieldsareameasure.db.realm.model.RlTileProviderModel

class LayerEditWindow constructor(val context: Context) : PopupWindow(context) {

    /**
     * Wall-clock milliseconds of the latest dismissal; it stays 0 until the popup has been
     * dismissed once.
     */
    var dismissedAt = 0L

    var onSettingsClicked : ((RlTileProviderModel) -> Unit)? = null
    var onNameClicked : ((RlTileProviderModel) -> Unit)? = null
    var deleteClicked : ((RlTileProviderModel) -> Unit)? = null
    /**
     * Natural height of the content, measured once in init and never refreshed afterwards.
     */
    val popupHeight: Int

    var mViewBinding : LayerEditWindowBinding
    lateinit var setTileProvider : RlTileProviderModel

    init {
        setBackgroundDrawable(null);
        setFocusable(true)
        mViewBinding = LayerEditWindowBinding.inflate(LayoutInflater.from(context))
        contentView = mViewBinding.root
        // MeasureSpec.UNSPECIFIED is 0, so each argument works as a spec with no size limit, and
        // the view reports the height it wants.
        contentView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED,
        )
        popupHeight = contentView.measuredHeight
        // 5 dp is turned into pixels by px; at a density of 2 that gives 10 px of shadow
        // elevation.
        setElevation(5.px.toFloat()) // 5 dp
        // The callback runs before dismiss; if it is null, the tap only closes the popup.
        mViewBinding.settings.setOnClickListener {
            onSettingsClicked?.invoke(setTileProvider)
            dismiss()
        }
        mViewBinding.edit.setOnClickListener {
            onNameClicked?.invoke(setTileProvider)
            dismiss()
        }
        mViewBinding.delete.setOnClickListener {
            deleteClicked?.invoke(setTileProvider)
            dismiss()
        }
        setOnDismissListener {
            dismissedAt = System.currentTimeMillis()
        }
    }

    /**
     * Empty hook called right after every model-taking show.
     */
    fun onStart() {

    }

    /**
     * The popup is aligned to the anchor's end edge with no offset.
     */
    fun showAsDropDown(anchor: View?, tileProvider: RlTileProviderModel) {
        setTileProvider = tileProvider
        super.showAsDropDown(anchor, 0, 0, Gravity.END)
        onStart()
    }

    fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, tileProvider: RlTileProviderModel) {
        setTileProvider = tileProvider
        // No gravity is passed, so the framework's default drop-down alignment applies.
        super.showAsDropDown(anchor, xoff, yoff)
        onStart()
    }

    fun showAsDropDown(anchor: View?, gravity: Int, tileProvider: RlTileProviderModel) {
        setTileProvider = tileProvider
        super.showAsDropDown(anchor, 0, 0, gravity)
        onStart()
    }

    fun showAsDropDown(
        anchor: View?, xoff: Int, yoff: Int, gravity: Int, tileProvider: RlTileProviderModel,
    ) {
        setTileProvider = tileProvider
        super.showAsDropDown(anchor, xoff, yoff, gravity)
        onStart()
    }

    /**
     * Not supported; always throws.
     */
    @Deprecated(
        "dont use",
        ReplaceWith(""),
        DeprecationLevel.ERROR
    )
    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        throw IllegalCallException("Do not use this option")
    }

    /**
     * This is deprecated and should be used with extra param
     */
    @Deprecated(
        "Do not use without group",
        ReplaceWith(
            "super.showAsDropDown(anchor, group)",
            "lt.bratero.fieldsareameasure.dialogs.GroupMoreWindow"
        )
    )
    /**
     * Does not set setTileProvider, so the buttons act on the model from an earlier show.
     */
    override fun showAsDropDown(anchor: View?) {
        super.showAsDropDown(anchor)
    }

    /**
     * This is deprecated and should be used with extra param
     */
    @Deprecated(
        "Do not use without group",
        ReplaceWith(
            "super.showAsDropDown(anchor, xoff, yoff, group)",
            "lt.bratero.fieldsareameasure.dialogs.GroupMoreWindow"
        )
    )
    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int) {
        super.showAsDropDown(anchor, xoff, yoff)
    }

    /**
     * This is deprecated and should be used with extra param
     */
    @Deprecated(
        "Do not use without group",
        ReplaceWith(
            "super.showAsDropDown(anchor, xoff, yoff, gravity, group)",
            "lt.bratero.fieldsareameasure.dialogs.GroupMoreWindow"
        )
    )
    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }

}
