/*
 * Drives the settings screen inside ActivityDrawer, opened through the drawer row as a user would.
 * One test picks imperial area and distance units and checks that they show in the settings rows,
 * the measure list and a field's map card. Another changes language, label, colour and long-press
 * settings and checks that they survive an activity recreate. The last checks that the privacy
 * policy opens in the in-app web view when no browser is installed. Each test instance sets up its
 * own controller, torn down after the test.
 */
package lt.bratero.fieldsareameasure.views.fragments

import android.os.Looper
import androidx.core.view.GravityCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import java.time.Duration
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.data.MapLongClickOption
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.dialogs.units.UnitSelectionDialog
import lt.bratero.fieldsareameasure.map.states.MeasureSelectedState
import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer
import lt.bratero.fieldsareameasure.views.activities.PrivacyPolicyActivity
import lt.bratero.fieldsareameasure.views.activities.login.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings screen, opened from the drawer as the app does. */
@RunWith(RobolectricTestRunner::class)
class FragmentSettings2Test {

    // The app's flows run on real background threads: give them real time as well as looper time.
    private val controller = Robolectric.buildActivity(ActivityDrawer::class.java)

    // The activity registers on the process-wide event bus; a finished test must not leave it there.
    @After
    fun close() { controller.pause().stop().destroy() }

    /**
     * Eight rounds of a 60 ms sleep plus 100 ms of looper time: about half a second of real time
     * and 800 ms of looper time per call.
     */
    private fun idle() = repeat(8) { Thread.sleep(60); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    /**
     * Opens the drawer without animation, taps the row and returns the fragment the activity holds
     * as pending; the cast fails if another screen opened.
     */
    private fun openSettings(activity: ActivityDrawer): FragmentSettings2 {
        activity.drawer_layout.openDrawer(GravityCompat.START, false)
        idle()
        val list = activity.navigationDrawer.navigationDrawerList
        list.adapter.getView(4, null, list).performClick() // the drawer's Settings row
        idle()
        return activity.pendingFragment as FragmentSettings2
    }

    /**
     * Collects the text of every TextView under view, depth first, so assertions can search a row
     * without knowing its layout.
     */
    private fun texts(view: android.view.View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Opens a units dialog from its settings row and switches to imperial. It then taps the first
     * laid-out row whose text holds the unit in parentheses, e.g. (ac), and confirms.
     */
    private fun chooseImperial(setting: android.view.View, dialog: UnitSelectionDialog, unit: String) {
        setting.performClick()
        idle()
        dialog.mViewBinding.imperialToggleButton.performClick()
        idle()
        val rows = dialog.mViewBinding.unitsRecyclerview
        rows.scrollToPosition(rows.adapter!!.itemCount - 1) // the list may show fewer rows than it holds
        idle()
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { texts(it).any { t -> "($unit)" in t } }.performClick()
        dialog.mViewBinding.doneButton.performClick()
        idle()
    }

    @Test
    fun unitsChosenInSettingsShowInTheListAndTheMapCard() {
        val activity = controller.setup().get()
        val settings = openSettings(activity)
        // Saved through the fragment's own store after settings opens; the list and the map card
        // checked below show this field.
        settings.mRlDbProviderLive.save(RlFieldModel().also {
            it.name = "Meadow"
            // A square of 0.01 degrees with its corner at 25 E 54 N; its middle, 54.005 N 25.005
            // E, is where the map is tapped below.
            it.coordinates = "POLYGON ((25 54, 25.01 54, 25.01 54.01, 25 54.01, 25 54))"
        })
        chooseImperial(settings.mViewBinding.areaUnits, settings.areaUnitsDialog, "ac")
        chooseImperial(settings.mViewBinding.distanceUnits, settings.distanceUnitsDialog, "mi")
        // The choice is written on a background thread and may take a while to reach the screen.
        until { texts(settings.mViewBinding.areaUnits).contains("ac.") && texts(settings.mViewBinding.distanceUnits).contains("mi.") }
        activity.drawer_layout.openDrawer(GravityCompat.START, false)
        idle()
        val list = activity.navigationDrawer.navigationDrawerList
        list.adapter.getView(1, null, list).performClick() // the drawer's list row
        idle()
        val listFragment = activity.pendingFragment as MeasureMultiSelectFragment2
        // Some text in the list must end with the area unit's short form after a space.
        assertTrue(texts(listFragment.requireView()).any { it.endsWith(" ac") })
        activity.drawer_layout.openDrawer(GravityCompat.START, false)
        idle()
        list.adapter.getView(0, null, list).performClick() // back to the map: tap the field for its card
        idle()
        val map = activity.mapFragment!!
        val middle = LatLng(54.005, 25.005)
        // At zoom 14 the projected middle falls on the field, so the tap selects it and the
        // attached state is its card.
        map.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(middle, 14f))
        idle()
        map.googleMap.performClick(map.googleMap.projection.toScreenLocation(middle))
        idle()
        val card = map.mMapStatesManager.attachedState() as MeasureSelectedState
        val info = card.fieldPropertiesTab.mViewBinding
        assertTrue(info.area.mViewBinding.message.text.endsWith(" ac") && info.perimeter.mViewBinding.message.text.endsWith(" mi"))
    }

    @Test
    fun languageLabelsColoursAndLongPressSurviveARestart() {
        controller.setup()
        var settings = openSettings(controller.get())
        settings.mViewBinding.displayLanguage.performClick()
        idle()
        val languages = settings.displayLanguageDialog.mViewBinding.unitsRecyclerview
        // The check after the restart looks for this row's label in the language setting.
        languages.getChildAt(1).performClick() // Deutsch
        settings.displayLanguageDialog.mViewBinding.doneButton.performClick()
        idle()
        settings.mViewBinding.measuresLabels.performClick()
        idle()
        // The label state is read before the toggle, so the check after the restart can expect its
        // inverse whatever the default was.
        val poiLabels = settings.mLabelEnablingDialog.binding.poisLabelsCheckBox.isChecked
        settings.mLabelEnablingDialog.binding.poisLabels.performClick()
        settings.mLabelEnablingDialog.binding.doneButton.performClick()
        settings.mViewBinding.measureAppearance.performClick()
        idle()
        settings.mapColorsOptionsDialog.binding.fieldStrokeHandle.value = 7f
        settings.mapColorsOptionsDialog.binding.doneButton.performClick()
        settings.mViewBinding.longPressOptions.performClick()
        idle()
        val line = settings.mLongClickOptsDialog.mViewBinding.listItemHolder.getChildAt(1)
        line.findViewById<android.view.View>(R.id.mainItem).performClick()
        line.findViewById<android.view.ViewGroup>(R.id.extraOptions).getChildAt(0).performClick() // line, manual
        idle()

        // recreate destroys and rebuilds the activity, so the values checked next must come from
        // stored settings, not the old fragment.
        controller.recreate()
        idle()
        settings = openSettings(controller.get())
        assertTrue(texts(settings.mViewBinding.displayLanguage).contains("Deutsch"))
        assertTrue(texts(settings.mViewBinding.longPressOptions).contains(MapLongClickOption.convertToString(MapLongClickOption.DISTANCE_MANUAL, settings.requireContext())))
        settings.mViewBinding.measuresLabels.performClick()
        settings.mViewBinding.measureAppearance.performClick()
        idle()
        // Both dialogs were opened by the taps above, so their views show the reloaded values.
        assertEquals(!poiLabels, settings.mLabelEnablingDialog.binding.poisLabelsCheckBox.isChecked)
        assertEquals(7f, settings.mapColorsOptionsDialog.binding.fieldStrokeHandle.value)
    }

    @Test
    fun privacyPolicyOpensInTheAppWithoutABrowser() {
        val activity = controller.setup().get()
        // checkActivities(true) makes starting an activity fail when nothing resolves it.
        shadowOf(activity.application).checkActivities(true) // no browser installed
        openSettings(activity).mViewBinding.privacyPolicy.performClick()
        val started = shadowOf(activity).nextStartedActivity
        // The app must start its own PrivacyPolicyActivity instead, whose web view loads the
        // policy link string.
        assertEquals(PrivacyPolicyActivity::class.java.name, started.component?.className)
        val policy = Robolectric.buildActivity(PrivacyPolicyActivity::class.java, started).setup().get()
        assertEquals(policy.getString(R.string.aldeto_privacy_policy_link), shadowOf(policy.mViewBinding.webview).lastLoadedUrl)
    }
}
