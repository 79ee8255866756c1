/*
 * Base fragment that is registered with AppEvents only while started, and turns each data-modified
 * event into a call to onDataChanged, which subclasses override to refresh.
 */
package lt.bratero.fieldsareameasure.views.fragments

import android.os.Bundle

import androidx.fragment.app.Fragment

import lt.bratero.fieldsareameasure.events.AppEvents

import org.greenrobot.eventbus.Subscribe

abstract class FragmentSync() : Fragment(), DataChangesListener {

    override fun onStart() {
        super.onStart()
        AppEvents.register(this)
    }

    override fun onStop() {
        // Pairs with the register call in onStart, so events stop arriving once the fragment
        // stops.
        AppEvents.unregister(this)
        super.onStop()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    @Subscribe
    fun onDataModifiedEvent(event: AppEvents.DataModifiedEvent) {
        onDataChanged()
    }

    open override fun onDataChanged() {

    }
}
