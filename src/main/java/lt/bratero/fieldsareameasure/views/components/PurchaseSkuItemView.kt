/*
 * Builds a card that inflates the premium price item layout and exposes its text switchers and its
 * content row as public fields for callers to fill. Each constructor forwards to initialize, which
 * inflates the layout, adds it as a child of the card and looks up the seven views by id. Because
 * of this, the fields are ready to use once construction returns.
 */
package lt.bratero.fieldsareameasure.views.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextSwitcher

import androidx.cardview.widget.CardView

import lt.bratero.fieldsareameasure.R

class PurchaseSkuItemView : CardView {

    constructor(context: Context) : super(context) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(context, attrs, defStyleAttr)
    }

    lateinit var olfPrice: TextSwitcher
    lateinit var priceTag: TextSwitcher
    lateinit var priceSavings: TextSwitcher
    lateinit var periodName: TextSwitcher
    lateinit var periodNr: TextSwitcher
    lateinit var userValue: TextSwitcher
    lateinit var rootViewContent: LinearLayout

    fun initialize(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = -1
    ) {
        // Inflating with attachToRoot false and then calling addView keeps the inflated root as a
        // separate child of the card, and the lookups below search that child rather than the card
        // itself.
        LayoutInflater.from(context).inflate(R.layout.dialog_premium_price_item_inactive, this, false)
            .also { view ->
                addView(view)
                rootViewContent = view.findViewById<LinearLayout>(R.id.rootViewContent)
                userValue = view.findViewById<TextSwitcher>(R.id.userValue)
                periodNr = view.findViewById<TextSwitcher>(R.id.periodNr)
                periodName = view.findViewById<TextSwitcher>(R.id.periodName)
                olfPrice = view.findViewById<TextSwitcher>(R.id.olfPrice)
                priceTag = view.findViewById<TextSwitcher>(R.id.priceTag)
                priceSavings = view.findViewById<TextSwitcher>(R.id.priceSavings)
            }
    }

}
