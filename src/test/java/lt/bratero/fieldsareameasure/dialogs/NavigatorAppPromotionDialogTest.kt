/*
 * Starts the real ActivityDrawer and saves a field through its map fragment's store. It then asks
 * the map to edit field info and answers the started activity with RESULT_OK, carrying that field
 * under the Field extra. After the looper has run, the promotion dialog must be in the fragment
 * manager under its TAG.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.app.Activity
import android.content.Intent
import android.os.Looper
import java.time.Duration
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.map.models.FieldMapModel
import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Promotions: the first measure saved from the map, with no rating prompt due, opens the navigator app promotion. */
@RunWith(RobolectricTestRunner::class)
class NavigatorAppPromotionDialogTest {

    @Test
    fun firstSavedMeasureOpensThePromotion() {
        val activity = Robolectric.buildActivity(ActivityDrawer::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(1))
        val map = activity.mapFragment!!
        val field = map.mViewModel.mRlDbProviderLive.save(RlFieldModel().also {
            it.name = "North"
            it.coordinates = "POLYGON ((25 54, 25.001 54, 25.001 54.001, 25 54.001, 25 54))"
        }) as RlFieldModel

        // A new FieldMapModel holding only the saved coordinates is passed, and the edit request
        // starts an activity for result, which is picked up next.
        map.requestEditFieldInfo(FieldMapModel(RlFieldModel().also { it.coordinates = field.coordinates }, emptyList()))
        val save = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(save.intent, Activity.RESULT_OK, Intent().putExtra("Field", field as java.io.Serializable))
        // Twenty rounds of a short real sleep and 200 ms of looper time let work on other threads
        // finish and posted work run. That comes to about four seconds of main looper time in all.
        repeat(20) { Thread.sleep(20); looper.idleFor(Duration.ofMillis(200)) }

        assertNotNull(activity.supportFragmentManager.findFragmentByTag(NavigatorAppPromotionDialog.TAG))
    }
}
