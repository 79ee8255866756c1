/*
 * Shows a full-screen dialog with a row of preset size tags. Tapping a tag stores its width and
 * height in displayedX and displayedY and writes them into the X and Y text inputs. Both setTitle
 * overloads store the text in currentTitle and do not pass it on to the base dialog. getRoot must
 * run before onDialogCreated, since the listeners and tags all reach through mViewBinding.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import lt.aldeto.libraries.unitslibrary.Units
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.databinding.DialogImageSizeSelectBinding
import lt.bratero.fieldsareameasure.databinding.ItemTagBinding
import lt.bratero.fieldsareameasure.di.factory.UnitsRenderersFactory
import lt.bratero.fieldsareameasure.dialogs.base.BaseDialog

class SelectImageSizeDialog(
    context: Context,
    val units: Units,
    unitsRenderersFactory: UnitsRenderersFactory
) : BaseDialog(context) {

    /**
     * Starts as the edit-button string; setTitle(null) stores the text "null", because toString is
     * called on the nullable value.
     */
    var currentTitle: String? = context.getString(R.string.g_edit_btn)

    /**
     * Assigned only in getRoot; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewBinding: DialogImageSizeSelectBinding
    var onDoubleSelected: ((Double) -> Unit)? = null

    var selectedX = 0
    var selectedY = 0

    /**
     * These hold the last preset tapped and stay 0 until a tag is clicked; only a tag click writes
     * them here.
     */
    var displayedX = 0
    var displayedY = 0

    override fun getRoot(parent: ViewGroup): View {
        mViewBinding = DialogImageSizeSelectBinding.inflate(layoutInflater, parent, false)
        return mViewBinding.root
    }

    override fun onDialogCreated() {
        super.onDialogCreated()
        // The non-null assertion requires an attached window; the dialog is stretched to fill the
        // screen in both directions.
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

        mViewBinding.cancel.setOnClickListener {
            dismiss()
        }

        val inflater = LayoutInflater.from(mViewBinding.presentsLayout.context)

        // Tags appear in call order, and each pair is width then height: for example, 1280, 720
        // puts 1280 in X and 720 in Y.
        inflater.addTag("480p", 854, 480)
        inflater.addTag("SVGA", 800, 600)
        inflater.addTag("WSVGA", 1024, 600)
        inflater.addTag("720p", 1280, 720)
        inflater.addTag("SXVGA", 1280, 1024)
        inflater.addTag("UXGA", 1600, 1200)
        inflater.addTag("1080p", 1920, 1080)
        inflater.addTag("UXGA+", 1920, 1200)
        inflater.addTag("QWXGA", 2048, 1152)
        inflater.addTag("4K UHD", 3840, 2160)
        inflater.addTag("8K UHD", 7680, 4320)
    }

    override fun setTitle(title: CharSequence?) {
        currentTitle = title.toString()
    }

    /**
     * Resolves the string resource and then routes through the CharSequence overload, so both
     * overloads end in currentTitle.
     */
    override fun setTitle(titleId: Int) {
        setTitle(context.getString(titleId))
    }

    override fun onStart() {
        super.onStart()
    }

    // Adds a preset tag that fills the size inputs when clicked
    fun LayoutInflater.addTag(name: String, x: Int, y: Int) {
        // Inflated without a parent and then added to presentsLayout explicitly; each click
        // listener captures its own x and y.
        ItemTagBinding.inflate(this).apply {
            root.setOnClickListener {
                displayedX = x
                displayedY = y
                mViewBinding.xInputEditText.setText(displayedX.toString())
                mViewBinding.yInputEditText.setText(displayedY.toString())
            }
            tagText.text = name
            mViewBinding.presentsLayout.addView(root)
        }
    }
}
