/*
 * Wraps an inflated tooltip layout in a frame and fills its text and preferenceId from XML
 * attributes of the TooltipView styleable. Every constructor routes to init, which clears existing
 * children, adds the binding's root, reads the two attributes and releases the typed array.
 */
package lt.bratero.fieldsareameasure.views.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.databinding.ItemTooltipBinding

class TooltipPersistView : FrameLayout {

    companion object {
        const val PREFERENCE_COLLECTION = "tooltips"
    }


    lateinit var tooltipBinding: ItemTooltipBinding

    var preferenceId: String? = null

    constructor(context: Context) : super(context){
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs,defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs,defStyleAttr, defStyleRes) {
        init(context, attrs, defStyleAttr)
    }

    fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int){
        // Clearing children first means a repeated init call leaves only the newly inflated
        // tooltip.
        removeAllViews()
        tooltipBinding = ItemTooltipBinding.inflate(LayoutInflater.from(context), this, false)

        addView(tooltipBinding.root)

        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.TooltipView, defStyleAttr, 0
        )

        // index 1: tooltip text, index 0: preference id
        val text: String = typedArray.getString(1) ?: ""
        // A missing text attribute becomes an empty string above, while a missing preference id
        // leaves preferenceId null.
        preferenceId = typedArray.getString(0)
        typedArray.recycle()

        tooltipBinding.text.text = text
    }
}
