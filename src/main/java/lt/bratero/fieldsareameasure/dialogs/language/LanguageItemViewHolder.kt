/*
 * Binds one Locale to a row in the language list. The title shows the language name written in
 * that locale's own language, plus the country name when a country is set. The subtitle shows the
 * raw codes. The base SelectionViewHolder calls the overrides that hide or check the radio button.
 */
package lt.bratero.fieldsareameasure.dialogs.language

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale
import lt.bratero.fieldnavigator.utils.adapters.SelectionViewHolder
import lt.bratero.fieldsareameasure.R

class LanguageItemViewHolder(view: View): SelectionViewHolder<Locale>(view){
    val title: AppCompatTextView = view.findViewById(R.id.title)
    val subtitle: AppCompatTextView = view.findViewById(R.id.subtitle)
    val radioButton: AppCompatRadioButton = view.findViewById(R.id.radioButton)

    override fun bindItem(item: Locale, itemClicked: (SelectionViewHolder<Locale>, Locale) -> Unit) {
        // Example: Locale("lt","LT") gets the subtitle "lt_LT", while Locale("lt") has an empty
        // country and gets just "lt".
        if (TextUtils.isEmpty(item.country)) {
            subtitle.text = item.language
            title.text = item.getDisplayLanguage(item)
        } else {
            subtitle.text  = item.language + "_" + item.country
            // displayCountry uses the device's default locale, while the language name uses the
            // item's own locale.
            title.text = item.getDisplayLanguage(item) + " " + item.displayCountry
        }
        super.bindItem(item, itemClicked)
    }

    override fun selectionModeEnabled(enabled: Boolean) {
        // Outside selection mode the radio button is GONE, so it takes up no space in the row.
        radioButton.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    override fun displayAsSelected(selected: Boolean) {
        radioButton.isChecked = selected
    }

    companion object{
        /**
         * attachToRoot is false because the RecyclerView attaches each row itself.
         */
        fun newInstance(parent: ViewGroup): LanguageItemViewHolder {
            return LanguageItemViewHolder(
                LayoutInflater.from(
                    parent.context).inflate(
                        R.layout.item_language_single_selection,
                        parent,
                        false
                    )
            )
        }

    }
}
