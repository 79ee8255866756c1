package lt.bratero.fieldsareameasure.views.fragments

import android.os.Looper
import java.time.Duration
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel
import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer
import lt.bratero.fieldsareameasure.views.adapters.MeasuresRecyclerAdapter
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Lets the main loop and the store's background work run a while. */
fun settle() = repeat(10) { Thread.sleep(30); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) }

/** The app's main screen as it starts, its store, and the drawer's screens opened by a tap (1 the list, 2 the groups). */
class Drawer {
    val activity: ActivityDrawer = Robolectric.buildActivity(ActivityDrawer::class.java).setup().get().also { settle() }
    val db = activity.mapFragment!!.mViewModel.mRlDbProviderLive

    /** Saves a square field of side [d] degrees at 25 E 54 N. */
    fun field(name: String, d: Double, group: RlGroupModel? = null, created: Long? = null) = db.save(RlFieldModel().also {
        it.name = name; it.groupModel = group; created?.let { c -> it.creationDate = c }
        it.coordinates = "POLYGON ((25 54, ${25 + d} 54, ${25 + d} ${54 + d}, 25 ${54 + d}, 25 54))" })

    fun <T> open(item: Int): T {
        val list = activity.navigationDrawer.navigationDrawerList
        list.adapter.getView(item, null, list).performClick()
        settle()
        @Suppress("UNCHECKED_CAST") return activity.pendingFragment as T
    }
}

/** The names of the measures the list shows. */
val MeasureMultiSelectFragment2.names get() = (mViewBinding.measurementsRecyclerView.adapter as MeasuresRecyclerAdapter).getDataClone().map { it.model.model.nameString }
