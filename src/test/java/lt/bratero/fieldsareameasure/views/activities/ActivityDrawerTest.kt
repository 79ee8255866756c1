package lt.bratero.fieldsareameasure.views.activities

import android.os.Looper
import androidx.core.view.GravityCompat
import java.time.Duration
import lt.bratero.fieldsareameasure.views.fragments.MeasureMultiSelectFragment2
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen: its drawer opens, and the list item opens the measurements list. */
@RunWith(RobolectricTestRunner::class)
class ActivityDrawerTest {

    @Test
    fun drawerOpensAndListItemOpensTheList() {
        val activity = Robolectric.buildActivity(ActivityDrawer::class.java).setup().get()
        activity.drawer_layout.openDrawer(GravityCompat.START, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.drawer_layout.isDrawerOpen(GravityCompat.START))

        val list = activity.navigationDrawer.navigationDrawerList
        list.adapter.getView(1, null, list).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertTrue(activity.pendingFragment is MeasureMultiSelectFragment2)
    }
}
