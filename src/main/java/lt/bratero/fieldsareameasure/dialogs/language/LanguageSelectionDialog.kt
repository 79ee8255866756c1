/*
 * Shows a searchable list of locales and reports the one the user picks. The constructor puts
 * `availableLocales` into the adapter in selection mode. `show()` only opens the dialog once
 * `currentlySelectedLocale` is set, copying it into `displayedLocale`. `onStart()` then reselects
 * that locale. `onDialogCreated()` wires up the search filter, row taps and the two buttons. Done
 * passes the first selected locale to `localeSelectedListener` after the dismiss animation.
 * `onDialogHeightChanged()` caps the list height so it does not run under the bottom button bar.
 */
package lt.bratero.fieldsareameasure.dialogs.language

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import lt.aldeto.libraries.map.utils.getPx
import lt.bratero.fieldnavigator.utils.adapters.FilterInterface
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.databinding.DialogSelectLanguageBinding
import lt.bratero.fieldsareameasure.dialogs.base.BaseDialog

class LanguageSelectionDialog(context: Context, val availableLocales : MutableList<Locale>) : BaseDialog(context) {

    lateinit var mViewBinding: DialogSelectLanguageBinding
    var localeSelectedListener : ((Locale) -> Unit) ? = null
    var adapter : LanguageSelectionAdapter = LanguageSelectionAdapter()

    var currentlySelectedLocale : Locale ? = null
    set(value) {
        field = value
    }
    var displayedLocale : Locale ? = null
    set(value) {
        field = value
    }

    init {
        adapter.setNewDataset(availableLocales)
        adapter.selectionMode = true
    }

    override fun getRoot(parent: ViewGroup): View {
        mViewBinding = DialogSelectLanguageBinding.inflate(layoutInflater, parent, false)

        return mViewBinding.root
    }

    /**
     * Shows the dialog only when a currently selected locale has been set
     */
    override fun show() {
        // When `currentlySelectedLocale` is null, `show()` does nothing and the dialog never
        // appears.
        currentlySelectedLocale?.let {
            displayedLocale = it
            super.show()
        }
    }

    override fun onStart() {
        super.onStart()

        /*
            Restore the selection of the displayed locale
         */
        displayedLocale?.let {
            // Clearing first leaves only the displayed locale highlighted, even if an earlier
            // session left another row selected.
            adapter.deselectAll()
            adapter.selectOrEnsureSelected(it)

        }

        mViewBinding.unitsRecyclerview.apply {
            // Posting waits until layout has run, so the container and row heights are measured
            // rather than zero.
            post{
                onDialogHeightChanged(dialogContainer.height)
            }
        }
    }


    override fun onDialogCreated() {
        super.onDialogCreated()

        mViewBinding.errorMessageLayout.visibility = View.GONE
        mViewBinding.searchView.setIconifiedByDefault(false)
        mViewBinding.searchView.isIconified = false

        mViewBinding.searchView.setOnQueryTextListener(object: SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                adapter.applyFilter(object : FilterInterface<Locale> {
                    override fun checkIfCorrespondsToFilter(item: Locale): Boolean {
                        // The match text joins the language name in its own language, the name in
                        // the default locale, and language_country. For `Locale("de","DE")` with
                        // an English default this gives "Deutsch German de_DE", so "germ" or "de_"
                        // both match, ignoring case.
                        val communityName = item.getDisplayLanguage(item) + " " + item.displayLanguage + " " + item.language + "_" + item.country
                        return communityName.contains(newText ?: "", true)
                    }
                })
                return true
            }
        })
        mViewBinding.unitsRecyclerview.apply {
            layoutManager = LinearLayoutManager(this@LanguageSelectionDialog.context, RecyclerView.VERTICAL, false)
            adapter = this@LanguageSelectionDialog.adapter
        }

        // The `selected` flag is ignored, so tapping a row that is already selected keeps it
        // selected.
        adapter.onItemSelectedListener = { item, selected ->
            val locale = item
            adapter.selectOrEnsureSelected(locale)
        }

        mViewBinding.cancel.setOnClickListener {
            dismissAnimation { dismiss() }
        }

        mViewBinding.doneButton.setOnClickListener {
            val selectedItemsList = adapter.getSelectedItemsList()

            // With nothing selected, the dialog stays open and shows an error message.
            if (selectedItemsList.isEmpty()) {
                mViewBinding.errorMessageLayout.visibility = View.VISIBLE
                mViewBinding.message.text = context.getString(R.string.select_display_language)
                return@setOnClickListener
            }

            dismissAnimation {
                // Only the first selected locale is reported.
                localeSelectedListener?.invoke(selectedItemsList[0])
                dismiss()
            }
        }
    }

    override fun onDialogHeightChanged(newHeight: Int) {
        super.onDialogHeightChanged(newHeight)

        val bottomButtonPanelHeight =  mViewBinding.buttonsBottomBar.height + 16.getPx()

        // Estimates the full list height as the first laid-out row's height times the item count.
        // For example, 48 px rows and 20 items give 960. With no rows laid out, the estimate is 0
        // and no resize happens.
        val totalRecyclerViewHeight = mViewBinding.unitsRecyclerview.layoutManager?.let {
            if (it.childCount > 0) {
                it.getChildAt(0)?.height?.times(adapter.itemCount) ?: 0
            } else { 0 }
        } ?: 0

        // Resize is needed when the list's estimated bottom would reach past the top of the button
        // bar plus its 16 dp margin.
        val irRecyclerViewNeedsResize = (mViewBinding.unitsRecyclerview.top + totalRecyclerViewHeight) > (newHeight - bottomButtonPanelHeight)

        if (irRecyclerViewNeedsResize) {
            val layoutParams = mViewBinding.unitsRecyclerview
                .layoutParams as ConstraintLayout.LayoutParams
            // For example, with content 1200 px, bar plus margin 150, list top 100 and 16 dp as 40
            // px, the cap is 910 px.
            layoutParams.matchConstraintMaxHeight =
                contentLayout.height - bottomButtonPanelHeight - mViewBinding.unitsRecyclerview.top - 16.getPx()
            mViewBinding.unitsRecyclerview.layoutParams = layoutParams
        }
    }
}
