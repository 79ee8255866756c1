package lt.bratero.fieldsareameasure.events

import androidx.fragment.app.Fragment
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel
import org.greenrobot.eventbus.EventBus

/**
 * The app's events, sent over the default EventBus. Subscribers register while started and
 * receive them in their @Subscribe methods.
 */
object AppEvents {

    /** Shows the map; with a model it is shown on the map, with a group that group is filtered. */
    class OpenMapFragment @JvmOverloads constructor(
        val model: MeasurementModelInterface?,
        val clearBackStack: Boolean,
        val showTutorial: Boolean,
        val group: RlGroupModel? = null,
    )

    /** Opens the fragment in the drawer's content. */
    class OpenFragmentEvent(val fragment: Fragment, val addToBackStack: Boolean)

    /** The signed-in user or their subscription changed. */
    class UserModifiedEvent

    /** Measurements were added or changed outside the screen that shows them. */
    class DataModifiedEvent

    fun register(subscriber: Any) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber)
        }
    }

    fun unregister(subscriber: Any) {
        EventBus.getDefault().unregister(subscriber)
    }

    fun send(event: Any) {
        EventBus.getDefault().post(event)
    }
}
