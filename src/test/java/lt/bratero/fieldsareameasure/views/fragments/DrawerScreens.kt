package lt.bratero.fieldsareameasure.views.fragments

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import java.time.Duration
import lt.bratero.fieldsareameasure.map.states.MeasureSelectedState
import org.robolectric.shadows.ShadowDialog
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel
import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer
import lt.bratero.fieldsareameasure.views.adapters.MeasuresRecyclerAdapter
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Lets the main loop and the store's background work run a while. */
fun settle() = repeat(10) { Thread.sleep(30); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) }

/** A paid store: the share menu's file formats, link and PDF are subscription features. */
fun paid() = BillingClient.setTestPurchases(listOf(Purchase(
    """{"productIds":["premium"],"packageName":"lt.bratero.fieldsareameasure","purchaseToken":"t","purchaseState":1,"acknowledged":true}""", "")))

/** Taps the row of the latest dialog that shows [text]. */
fun tapInDialog(text: String) {
    fun rows(v: View): List<View> = when {
        v is TextView && v.text.toString() == text -> listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { rows(v.getChildAt(it)) }
        else -> emptyList()
    }
    rows(ShadowDialog.getLatestDialog().window!!.decorView).mapNotNull { var r: View? = it; while (r != null && !r.hasOnClickListeners()) r = r.parent as? View; r }.first().performClick()
    settle()
}

/** The app's main screen as it starts, its store, and the drawer's screens opened by a tap (1 the list, 2 the groups). */
class Drawer {
    val activity: ActivityDrawer = Robolectric.buildActivity(ActivityDrawer::class.java).setup().get().also { settle() }
    val db = activity.mapFragment!!.mViewModel.mRlDbProviderLive

    /** Saves a square field of side [d] degrees at 25 E 54 N. */
    fun field(name: String, d: Double, group: RlGroupModel? = null, created: Long? = null) = db.save(RlFieldModel().also {
        it.name = name; it.groupModel = group; created?.let { c -> it.creationDate = c }
        it.coordinates = "POLYGON ((25 54, ${25 + d} 54, ${25 + d} ${54 + d}, 25 ${54 + d}, 25 54))" })

    /** Taps the map in the middle of a field saved by [field] with side [d]: its card opens. */
    fun tapField(d: Double): MeasureSelectedState {
        val map = activity.mapFragment!!.googleMap
        val middle = LatLng(54 + d / 2, 25 + d / 2)
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(middle, 16f))
        settle()
        map.performClick(map.projection.toScreenLocation(middle))
        settle()
        return activity.mapFragment!!.mMapStatesManager.attachedState() as MeasureSelectedState
    }

    /** In the open share menu: the destination [to] ("Share" unless told), then the [format] row; returns what the app starts next (a chooser's content). */
    fun shareAs(format: Int, to: Int = lt.bratero.fieldsareameasure.R.string.g_share_btn): Intent {
        shadowOf(activity).clearNextStartedActivities()
        tapInDialog(activity.getString(to))
        tapInDialog(activity.getString(format))
        repeat(60) { shadowOf(activity).nextStartedActivity?.let { return it.getParcelableExtra(Intent.EXTRA_INTENT) ?: it }; settle() }
        error("nothing started")
    }

    fun <T> open(item: Int): T {
        val list = activity.navigationDrawer.navigationDrawerList
        list.adapter.getView(item, null, list).performClick()
        settle()
        @Suppress("UNCHECKED_CAST") return activity.pendingFragment as T
    }
}

/** The names of the measures the list shows. */
val MeasureMultiSelectFragment2.names get() = (mViewBinding.measurementsRecyclerView.adapter as MeasuresRecyclerAdapter).getDataClone().map { it.model.model.nameString }

/** The report [screen] that the card of a stored field of side [d] starts from its share menu's [format], its [make] button tapped: the screen and the shared file's bytes. */
fun <T : android.app.Activity> Drawer.report(d: Double, format: Int, screen: Class<T>, make: (T) -> View): Pair<T, ByteArray> {
    tapField(d).fieldPropertiesTab.mViewBinding.shareInfo.performClick()
    settle()
    val report = Robolectric.buildActivity(screen, shareAs(format)).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    make(report).performClick()
    var shared: Intent? = null
    for (i in 0 until 100) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        shared = shadowOf(report).nextStartedActivity ?: continue
        break
    }
    val uri = shared!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
    return report to report.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
}
