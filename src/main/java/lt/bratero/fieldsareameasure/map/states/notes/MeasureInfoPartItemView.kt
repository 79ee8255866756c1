/*
 * Shows one info row made of a caption, a message and an optional icon. These are filled either
 * from XML styled attributes at construction or later through the setters. Each constructor
 * inflates before initAttrs because initAttrs writes into the binding. The four-argument
 * constructor stores defStyleRes first so it is used as the default style resource. The
 * single-argument constructor reads no attributes, so the row keeps the layout's own content.
 */
package lt.bratero.fieldsareameasure.map.states.notes

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.databinding.ComponentMeasureInfoPartItemBinding

class MeasureInfoPartItemView: ConstraintLayout {

    constructor(context: Context): super(context) {
        inflate()
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        inflate()
        initAttrs(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        inflate()
        initAttrs(context, attrs, defStyleAttr)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): super(context, attrs, defStyleAttr, defStyleRes) {
        inflate()
        mDefStyleRes = defStyleRes
        initAttrs(context, attrs, defStyleAttr)
    }

    /**
     * Clears existing children before inflating, so calling it again replaces the row instead of
     * duplicating it.
     */
    fun inflate() {
        removeAllViews()
        mViewBinding = ComponentMeasureInfoPartItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun initAttrs(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Each text prefers the string value, then a nonzero resource id, then an empty string.
        // For example, an unset message gives a null string and id 0, so it is shown empty. The
        // array is recycled only after every value has been read.
        val array = context.obtainStyledAttributes(attrs, R.styleable.MeasureInfoPartItemView, defStyleAttr, mDefStyleRes)
        // Styleable indices: 0 caption, 1 icon, 2 message
        val icon = array.getResourceId(1, 0)

        val captionRaw = array.getString(0)
        val captionRes = array.getResourceId(0, 0)

        val messageRaw = array.getString(2)
        val messageRes = array.getResourceId(2, 0)

        array.recycle()
        mViewBinding.caption.text = captionRaw ?: if (captionRes != 0) {
            context.getString(captionRes)
        } else { "" }
        mViewBinding.message.text = messageRaw ?: if (messageRes != 0) {
            context.getString(messageRes)
        } else { "" }
        // An id of 0 means no icon attribute was given, so the icon is removed from layout with
        // GONE.
        if (icon != 0) {
            mViewBinding.icon.setImageResource(icon)
            mViewBinding.icon.visibility = View.VISIBLE
        } else {
            mViewBinding.icon.visibility = View.GONE
        }
    }

    lateinit var mViewBinding: ComponentMeasureInfoPartItemBinding

    /**
     * Default style resource given to the constructor, or 0 when none was given.
     */
    private var mDefStyleRes = 0

    fun setMessage(text: String) {
        mViewBinding.message.text = text
    }

    fun setCaption(text: String) {
        mViewBinding.caption.text = text
    }

    /**
     * Null hides the icon with GONE. Any other value is loaded as a drawable resource and shown.
     */
    fun setIcon(icon: Int?) {
        if (icon != null) {
            mViewBinding.icon.setImageResource(icon)
            mViewBinding.icon.visibility = View.VISIBLE
        } else {
            mViewBinding.icon.visibility = View.GONE
        }
    }

}
