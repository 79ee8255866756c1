/*
 * Drives the contextual action bar for selecting several measures in a list. startActionMode opens
 * the mode and can switch the adapter into selection mode. The callbacks then inflate the menu,
 * show the selected count as the title and pass menu clicks on to the presenter. When the mode
 * ends, through finishActionMode or by the user, onDestroyActionMode clears the adapter selection
 * and tells the presenter; mActionModeActive blocks a second start meanwhile.
 */
package lt.bratero.fieldsareameasure.views.actionmodes

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.views.adapters.MeasureRecyclerAdapter
import lt.bratero.fieldsareameasure.views.fragments.MeasureMultiSelectPresenter

class MeasureMultiSelectActionMode( var mAdapter: MeasureRecyclerAdapter, var mPresenter: MeasureMultiSelectPresenter): ActionMode.Callback {

    private var mActionMode: ActionMode?=null
    private var mActionModeActive: Boolean = false

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?):Boolean {
        val itemId = item?.itemId
        when (itemId) {
            R.id.bar_share -> mPresenter.onShareClick()
            R.id.bar_delete -> mPresenter.onDeleteClick()
            R.id.bar_add_to_group-> mPresenter.onAddToGroupClicked()
            R.id.bar_select_all-> mPresenter.selectAllClicked()
        }
        // Every click is reported as handled, including ids not matched above.
        return true

    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?):Boolean {
        mode!!.menuInflater.inflate(R.menu.measures_list_selection_mode, menu)
        mActionMode = mode
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?):Boolean {
        // Runs after onCreateActionMode and whenever the mode is invalidated, so the title follows
        // the adapter's current selection size.
        mActionMode = mode
        setSelectionCount(mAdapter.selection.size)
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode?){
        mActionModeActive = false
        mAdapter.isSelectMode = false
        mAdapter.setSelectionMode(false)
        mAdapter.selection.clear()
        mAdapter.notifyDataSetChanged()
        mActionMode = null
        mPresenter.onActionModeFinish()
    }

    fun setSelectionCount(count:Int) {
        if (mActionMode != null) {
            if (mActionMode != null) {
                // Needs the presenter's view to be attached, since the !! throws if its context is
                // null.
                val context = mPresenter.view.context!!

                // The count and the selected string are joined and lowercased, so 3 and a string
                // reading Selected give 3 selected.
                var title = "$count ${context.getString(R.string.selected)}"
                title = title.toLowerCase()
                mActionMode!!.title = (title)
            }
        }
    }

    fun startActionMode(activity: AppCompatActivity, isSelection: Boolean) {
        if ( !mActionModeActive) {
            mActionMode = activity.startSupportActionMode(this)
            if (isSelection) {
                mAdapter.setSelectionMode(true)
                mAdapter.notifyDataSetChanged()
            }
            mActionModeActive = true
        }
    }

    fun finishActionMode() {
        if (mActionMode != null) {
            // finish makes the framework call onDestroyActionMode, which resets the adapter and
            // clears mActionMode.
            mActionMode!!.finish()
        }
        mActionModeActive = false
    }
}
