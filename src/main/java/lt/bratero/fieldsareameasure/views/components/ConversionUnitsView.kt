/*
 * Shows an icon, a title and one tappable text row per converted value, and each row copies its
 * number to the clipboard. Every constructor inflates the same binding as this view's only child.
 * In the layout editor preview only, the constructors fill it with five sample area units of 5.0.
 * Callers then pass real data through setUnitVariables, which rebuilds the rows from scratch on
 * each call. showToast is a separate helper that keeps at most one of its toasts on screen.
 */
package lt.bratero.fieldsareameasure.views.components

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import lt.aldeto.libraries.map.utils.getPx
import lt.aldeto.libraries.unitslibrary.UnitVariable
import lt.aldeto.libraries.unitslibrary.Units
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.databinding.ItemAllUnitConversionsBinding

class ConversionUnitsView : FrameLayout {
    /**
     * Every constructor assigns this, so it is set once construction ends; setUnitVariables relies
     * on it for the title, the icon and the converted container.
     */
    val viewBinding: ItemAllUnitConversionsBinding
    val list = mutableListOf<UnitVariable>()
    constructor(context: Context) : super(context) {
        removeAllViews()
        // The binding is inflated with attachToRoot false and then added explicitly, so its root
        // becomes a child of this FrameLayout.
        viewBinding = ItemAllUnitConversionsBinding.inflate(LayoutInflater.from(getContext()), this, false)
        addView(viewBinding.root)

        // isInEditMode is true only inside the layout editor, so the sample rows below never
        // appear at runtime.
        if (isInEditMode) {
            setUnitVariables(
                R.drawable.ict_area_outline,
                "Edit Text",
                mutableListOf<UnitVariable>(
                    UnitVariable(5.0, Units.getInstance().SQUARE_CENTIMETERS),
                    UnitVariable(5.0, Units.getInstance().SQUARE_METERS),
                    UnitVariable(5.0, Units.getInstance().ACRE),
                    UnitVariable(5.0, Units.getInstance().HECTARES),
                    UnitVariable(5.0, Units.getInstance().SQUARE_KILOMETERS),
                )
            )
            viewBinding.title.setText("Edit Text")
            viewBinding.icon.setImageResource(R.drawable.ict_area_outline)
        }
    }

    /**
     * Same body as the one-argument constructor; LayoutInflater uses this one when the view is
     * declared in XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        removeAllViews()
        viewBinding = ItemAllUnitConversionsBinding.inflate(LayoutInflater.from(getContext()), this, false)
        addView(viewBinding.root)

        if (isInEditMode) {
            setUnitVariables(
                R.drawable.ict_area_outline,
                "Edit Text",
                mutableListOf<UnitVariable>(
                    UnitVariable(5.0, Units.getInstance().SQUARE_CENTIMETERS),
                    UnitVariable(5.0, Units.getInstance().SQUARE_METERS),
                    UnitVariable(5.0, Units.getInstance().ACRE),
                    UnitVariable(5.0, Units.getInstance().HECTARES),
                    UnitVariable(5.0, Units.getInstance().SQUARE_KILOMETERS),
                )
            )
            viewBinding.title.setText("Edit Text")
            viewBinding.icon.setImageResource(R.drawable.ict_area_outline)
        }
    }

    /**
     * Same setup again, for callers that pass a default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        removeAllViews()
        viewBinding = ItemAllUnitConversionsBinding.inflate(LayoutInflater.from(getContext()), this, false)
        addView(viewBinding.root)

        if (isInEditMode) {
            setUnitVariables(
                R.drawable.ict_area_outline,
                "Edit Text",
                mutableListOf<UnitVariable>(
                    UnitVariable(5.0, Units.getInstance().SQUARE_CENTIMETERS),
                    UnitVariable(5.0, Units.getInstance().SQUARE_METERS),
                    UnitVariable(5.0, Units.getInstance().ACRE),
                    UnitVariable(5.0, Units.getInstance().HECTARES),
                    UnitVariable(5.0, Units.getInstance().SQUARE_KILOMETERS),
                )
            )
            viewBinding.title.setText("Edit Text")
            viewBinding.icon.setImageResource(R.drawable.ict_area_outline)
        }
    }

    /**
     * Same setup again, also taking a default style resource.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        removeAllViews()
        viewBinding = ItemAllUnitConversionsBinding.inflate(LayoutInflater.from(getContext()), this, false)
        addView(viewBinding.root)

        if (isInEditMode) {
            setUnitVariables(
                R.drawable.ict_area_outline,
                "Edit Text",
                mutableListOf<UnitVariable>(
                    UnitVariable(5.0, Units.getInstance().SQUARE_CENTIMETERS),
                    UnitVariable(5.0, Units.getInstance().SQUARE_METERS),
                    UnitVariable(5.0, Units.getInstance().ACRE),
                    UnitVariable(5.0, Units.getInstance().HECTARES),
                    UnitVariable(5.0, Units.getInstance().SQUARE_KILOMETERS),
                )
            )
            viewBinding.title.setText("Edit Text")
            viewBinding.icon.setImageResource(R.drawable.ict_area_outline)
        }
    }

    /**
     * Replaces the icon and title and builds one row per entry, in the order of variable. An empty
     * list leaves the title and icon showing with no rows.
     */
    fun setUnitVariables(
        @DrawableRes icon: Int,
        title: String,
        variable: List<UnitVariable>
    ) {
        viewBinding.icon.setImageResource(icon)
        viewBinding.title.setText(title)
        // Clearing first makes each call replace the previous rows instead of adding to them.
        viewBinding.converted.removeAllViews()

        for (l in variable) {
            val view = AppCompatTextView(context)
            TextViewCompat.setTextAppearance(view, R.style.AppTextView_Dialog_Message)
            // Row text is the rounded value, a space, then the unit string; for example,
            // roundedValue 2.5 with unitString ha shows 2.5 ha.
            view.text = "${l.roundedValue} ${l.unitString}"
            view.setPadding(0, getPx(4), 0, getPx(4))
            viewBinding.converted.addView(view)
            // The row keeps its UnitVariable in its tag, and the click listener reads it back from
            // there, so replacing the tag later changes what is copied.
            view.tag = l
            // Copies the tapped value to the clipboard
            view.setOnClickListener {
                (view.tag as UnitVariable).let { uv ->
                    (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                        ClipData.newPlainText(
                            "${uv.roundedValue} ${uv.unitString}",
                            uv.roundedValue
                        )
                    )
                }
            }
        }
    }

    /**
     * Holds the last toast from showToast so the next call can cancel it first; rapid calls
     * therefore replace the message instead of queueing several.
     */
    var toast: Toast? = null
    fun showToast(text: String) {
        toast?.cancel()
        toast = Toast.makeText(context, text, Toast.LENGTH_SHORT)
        toast?.show()
    }
}
