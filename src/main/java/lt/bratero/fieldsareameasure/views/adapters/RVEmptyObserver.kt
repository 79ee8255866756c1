/*
 * Watches a RecyclerView adapter and switches between the list and an empty-state view: it fades
 * the empty view in when there are no items and out when items come back. lastItemCount stores the
 * last count seen, so onChanged() skips work when the count has not changed, while range inserts
 * and removals always check again. The empty text and image are set once, on construction. If the
 * RecyclerView, empty view or image is null, a check records a NullPointerException to Crashlytics
 * instead of changing visibility.
 */
package lt.bratero.fieldsareameasure.views.adapters

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.crashlytics.FirebaseCrashlytics

import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.utils.Animations

class RVEmptyObserver(val context: Context, val recyclerView: RecyclerView?, val emptyView: View?, val emptyViewText: TextView?, val emptyViewImage: AppCompatImageView?) :
    RecyclerView.AdapterDataObserver() {

    /**
     * -1 means no count has been seen yet; checkIfEmpty uses it to skip the fade-out on the first
     * non-empty check.
     */
    var lastItemCount = -1

    init {
        checkIfEmpty()
        showEmptyState()
    }

    private fun showEmptyState() {
        emptyViewText?.text = context.getString(R.string.no_saved_measures)
        emptyViewImage?.setImageResource(R.drawable.empty_measures_list)
    }

    private fun checkIfEmpty() {
        if (recyclerView != null && emptyView != null && emptyView != null && emptyViewImage != null) {
            if (recyclerView.adapter != null) {
                val itemCount = recyclerView.adapter?.itemCount ?: 0
                if (itemCount == 0) {
                    recyclerView.visibility = View.GONE
                    emptyView.visibility = View.VISIBLE
                    Animations.fadeIn(context, emptyView, 200)
                } else {
                    // There is no fade-out on the first check or when the empty view is already
                    // hidden; the view is just set to gone.
                    if (lastItemCount == -1 || emptyView.visibility == View.GONE) {

                    } else {
                        Animations.fadeOut(context, emptyView, 100)
                    }
                    emptyView.visibility = View.GONE
                    recyclerView.visibility = View.VISIBLE
                }
            }
        }else{
            FirebaseCrashlytics.getInstance().recordException(NullPointerException("FAM-539 removed FAM-525 fix"))
        }
    }

    override fun onChanged() {

        // don't run if the item count has not changed
        if (recyclerView != null && recyclerView.adapter != null && lastItemCount == recyclerView.adapter!!.itemCount){

        }else{
            // The count is saved before checking, and only when both the RecyclerView and its
            // adapter exist.
            if (recyclerView?.adapter?.itemCount != null) {
                lastItemCount = recyclerView.adapter?.itemCount ?: 0
                checkIfEmpty()
            }
        }
    }

    /**
     * Insertions and removals always recheck and update lastItemCount.
     */
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        checkIfEmpty()
        // Keeps the previous count if the RecyclerView or its adapter is null.
        lastItemCount = recyclerView?.adapter?.itemCount ?: lastItemCount
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        checkIfEmpty()
        lastItemCount = recyclerView?.adapter?.itemCount ?: lastItemCount
    }
}
