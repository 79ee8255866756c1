/*
 * Tests the import selection screen. Import files are written into the app cache and handed over
 * as FileProvider uris. `open` builds the screen from an intent and polls with `waitFor` until
 * rows exist or a toast appears. It then measures and lays out the recycler so that row view
 * holders can be clicked. The first test goes from the drawer's file result, through row and group
 * choice, to stored measures seen on the map and in the measure list. The others feed one file per
 * format and check that the expected names are read or that the file is refused.
 */
package lt.bratero.fieldsareameasure.views.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.core.content.FileProvider
import com.google.android.gms.maps.model.Polygon
import java.io.File
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import localserver.LocalServer
import lt.aldeto.libraries.shape_import_android.enums.ExportType
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel
import lt.bratero.fieldsareameasure.dialogs.GroupSelectionDialog
import lt.bratero.fieldsareameasure.map.models.FieldMapModel
import lt.bratero.fieldsareameasure.share.Share
import lt.bratero.fieldsareameasure.share.field
import lt.bratero.fieldsareameasure.share.well
import lt.bratero.fieldsareameasure.views.fragments.Drawer
import lt.bratero.fieldsareameasure.views.fragments.MeasureMultiSelectFragment2
import lt.bratero.fieldsareameasure.views.fragments.names
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Import from the main screen: a file's shapes are previewed, some are chosen with a group and stored; each format family is read. */
@RunWith(RobolectricTestRunner::class)
class ActivityImportSelectionTest {

    private val ctx = RuntimeEnvironment.getApplication()

    /** FileProvider keeps the first folder it saw for good, and each test has a cache folder of its own. */
    @Before @After
    fun forgetProviderRoots() = (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()

    /**
     * The file is written by `write` before its uri is made. The authority string must match the
     * app's declared provider, or getUriForFile throws.
     */
    private fun uri(name: String, write: (File) -> Unit) =
        FileProvider.getUriForFile(ctx, "lt.bratero.fieldsareameasure.provider", File(ctx.cacheDir, name).also(write))

    /**
     * The loop runs up to 300 times, idling the main looper, checking `done` and sleeping 20 ms,
     * which is about six seconds in all. On a timeout it simply returns, so the following
     * assertions report the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 300) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(20) }
    }

    /** Opens the screen as the drawer does for a picked file, and returns it once the file is read. */
    private fun open(intent: Intent): ActivityImportSelection {
        val screen = Robolectric.buildActivity(ActivityImportSelection::class.java, intent).setup().get()
        // Either condition ends the wait. Rows appear for a readable file, and a toast appears for
        // one that is refused.
        waitFor { screen.items.isNotEmpty() || ShadowToast.getLatestToast() != null }
        // Giving the recycler a size lets it bind rows, so findViewHolderForAdapterPosition can
        // return a holder.
        screen.binding.fieldRecycler.measure(1000, 2000); screen.binding.fieldRecycler.layout(0, 0, 1000, 2000)
        return screen
    }

    /**
     * Returns the stored name of each preview row, in the order of `items`.
     */
    private fun names(screen: ActivityImportSelection) = screen.items.map { it.model.model.nameString }

    @Test
    fun kmlShapesArePreviewedChosenAndStoredInAGroup() {
        val drawerScreen = Robolectric.buildActivity(ActivityDrawer::class.java).setup()
        val drawer = drawerScreen.get()
        // receiveResult needs a request the activity started, so a pick is started first with code
        // 4130.
        val picked = Intent("pick"); drawer.startActivityForResult(picked, 4130)
        shadowOf(drawer).receiveResult(picked, Activity.RESULT_OK, Intent().setData(uri("farm.kml") { it.writeText("""<?xml version="1.0" encoding="UTF-8"?>
<kml xmlns="http://www.opengis.net/kml/2.2"><Document>
<Placemark><name>Meadow</name><Polygon><outerBoundaryIs><LinearRing><coordinates>25,54,0 25.01,54,0 25.01,54.01,0 25,54,0</coordinates></LinearRing></outerBoundaryIs></Polygon></Placemark>
<Placemark><name>Road</name><LineString><coordinates>25,54,0 25.02,54.01,0</coordinates></LineString></Placemark>
<Placemark><name>Well</name><Point><coordinates>25.005,54.005,0</coordinates></Point></Placemark>
</Document></kml>""") }))
        // The drawer reacts to the picked file by starting the selection screen for a result.
        val started = shadowOf(drawer).nextStartedActivityForResult
        drawerScreen.pause().stop().destroy() // leaves the app's event bus
        assertEquals(1337, started.requestCode)
        // The screen is opened with the exact intent the drawer built, which carries the picked
        // uri.
        val screen = open(started.intent)
        assertEquals("farm.kml", screen.binding.fileName.text.toString())
        // The polygon, the line and the point each become a row, in the order they appear in the
        // file.
        assertEquals(listOf("Meadow", "Road", "Well"), names(screen))
        // All three rows start out selected.
        assertEquals(setOf(0, 1, 2), screen.selected)
        // Leave the road out, put the rest into the group "Farm".
        screen.binding.fieldRecycler.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Clicking row 1 removes it from the selection.
        assertEquals(setOf(0, 2), screen.selected)
        // The group is saved before the dialog opens, so that the dialog lists it.
        screen.databaseProvider.save(RlGroupModel().apply { name = "Farm" })
        screen.binding.selectGroupLayout.performClick()
        val groups = ShadowDialog.getLatestDialog() as GroupSelectionDialog
        // Rows: without group, then the groups, then "create new".
        groups.mViewBinding.listItemHolder.getChildAt(1).performClick()
        // Two seconds of looper time let the choice made in the dialog reach the screen's group
        // label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("Farm", screen.binding.selectedGroup.text.toString())
        screen.binding.importButton.performClick()
        // Import ends with the screen finishing with RESULT_OK.
        waitFor { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // Every stored measure must carry the group "Farm", including any measure without a group.
        assertTrue(screen.databaseProvider.getMeasurementList().all { it.groupModel?.name == "Farm" })
        // What the map and the measures list show.
        val main = Drawer()
        // Map polygons are matched by the field name in their FieldMapModel tag.
        assertTrue(main.activity.mapFragment!!.googleMap.overlays.any { (it as? Polygon)?.let { p -> (p.tag as? FieldMapModel)?.field?.name } == "Meadow" })
        // Item 1's measure list must show exactly the two chosen shapes and not the road.
        assertEquals(setOf("Meadow", "Well"), main.open<MeasureMultiSelectFragment2>(1).names.toSet())
    }

    @Test
    fun eachFormatFamilyIsPreviewedAndOtherFilesAreRefused() {
        LocalServer.start()
        // The intent carries only the uri, without going through the drawer.
        fun screenOf(name: String, write: (File) -> Unit) = open(Intent().setData(uri(name, write)))
        val kml = """<kml xmlns="http://www.opengis.net/kml/2.2"><Document><Placemark><name>North</name><Point><coordinates>25,54,0</coordinates></Point></Placemark>
<Placemark><name>South</name><LineString><coordinates>25,54,0 25.02,54.01,0</coordinates></LineString></Placemark></Document></kml>"""
        // The KMZ is a zip whose single doc.kml entry is read like plain KML.
        assertEquals(listOf("North", "South"), names(screenOf("farm.kmz") { f ->
            ZipOutputStream(f.outputStream()).use { it.putNextEntry(ZipEntry("doc.kml")); it.write(kml.toByteArray()) } }))
        // A waypoint and a track each become a row. Sets are compared, so the order is not
        // checked.
        assertEquals(setOf("Gate", "Walk"), names(screenOf("walk.gpx") { it.writeText("""<?xml version="1.0"?>
<gpx version="1.1" creator="t" xmlns="http://www.topografix.com/GPX/1/1"><wpt lat="54.0" lon="25.0"><name>Gate</name></wpt>
<trk><name>Walk</name><trkseg><trkpt lat="54.0" lon="25.0"/><trkpt lat="54.01" lon="25.01"/><trkpt lat="54.02" lon="25.0"/></trkseg></trk></gpx>""") }).toSet())
        assertEquals(setOf("Barn", "Plot"), names(screenOf("farm.geojson") { it.writeText("""{"type":"FeatureCollection","features":[
{"type":"Feature","properties":{"name":"Barn"},"geometry":{"type":"Point","coordinates":[25.0,54.0]}},
{"type":"Feature","properties":{"name":"Plot"},"geometry":{"type":"Polygon","coordinates":[[[25,54],[25.01,54],[25.01,54.01],[25,54]]]}}]}""") }).toSet())
        // The app's own Share exporter builds an ESRI shapefile zip from a field and a well.
        val zip = Share().export("shp.zip", listOf(field("Meadow"), well()), ExportType.ESRI_SHAPE)
        // The exported zip is copied over the cache file before its uri is handed to the screen.
        assertEquals(setOf("Meadow", "Well"), names(screenOf("farm.zip") { zip.copyTo(it, true) }).toSet())
        // The reset matters because `open` stops waiting at any toast, so an earlier toast could
        // end the next wait too soon.
        ShadowToast.reset()
        // Refused by its name, even with KML inside.
        val other = screenOf("notes.txt") { it.writeText(kml) }
        assertTrue(other.items.isEmpty())
        // The refusal toast must show the import failure message.
        assertEquals(other.getString(lt.bratero.fieldsareameasure.R.string.failed_to_import_message), ShadowToast.getTextOfLatestToast())
    }

    /** A GPX track whose times carry fractional seconds or an offset, as many devices write them, is read. */
    @Test
    fun gpxTrackWithFractionalSecondTimesIsRead() {
        // One track point's time has a fraction of a second in UTC, and the other has a +02:00
        // offset. 12:00:05+02:00 is 10:00:05Z, which is 4.75 s after 10:00:00.250Z.
        assertEquals(listOf("Walk"), names(open(Intent().setData(uri("walk.gpx") { it.writeText("""<?xml version="1.0"?>
<gpx version="1.1" creator="t" xmlns="http://www.topografix.com/GPX/1/1"><trk><name>Walk</name><trkseg>
<trkpt lat="54.0" lon="25.0"><time>2024-05-01T10:00:00.250Z</time></trkpt><trkpt lat="54.01" lon="25.01"><time>2024-05-01T12:00:05+02:00</time></trkpt>
</trkseg></trk></gpx>""") }))))
    }
}
