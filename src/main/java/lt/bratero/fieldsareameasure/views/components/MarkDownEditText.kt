/*
 * Subclasses AppCompatEditText and adds no behavior beyond forwarding the three standard
 * constructors, so it can be created from code or from XML.
 */
package lt.bratero.fieldsareameasure.views.components

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

class MarkDownEditText : AppCompatEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    fun sht(){

    }
}
