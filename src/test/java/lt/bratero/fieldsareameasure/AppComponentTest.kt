package lt.bratero.fieldsareameasure

import android.os.Looper
import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's own Hilt component fills the main activity, its map fragment and the fragment's view model with one set of singletons. */
@RunWith(RobolectricTestRunner::class)
class AppComponentTest {

    @Test
    fun activityFragmentAndViewModelShareTheAppsSingletons() {
        val app = RuntimeEnvironment.getApplication() as FAMApp
        val activity = Robolectric.buildActivity(ActivityDrawer::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.mapFragment!!
        assertSame(app.mAccount, activity.account)
        assertSame(app.uiAnalytics, activity.mUIAnalytics)
        assertSame(app.uiAnalytics, fragment.mUIAnalytics)
        assertSame(app.preferenceManager, fragment.mViewModel.preferencesManager)
    }
}
