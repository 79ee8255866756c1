/*
 * Each test gets a new RlDbProviderLive from rlDbProviderLive(), because JUnit makes a new
 * instance of the class per test. The tests drive it through its public calls: saving, reading,
 * updating and deleting fields, distances and points; groups; pictures, notes and search entries;
 * map models built by MapMeasuresProvider; and the getAllMeasures flow. Counts are compared with a
 * getStatistics() snapshot taken first, not with fixed numbers. Flows are read with first() or
 * take(2) inside runBlocking. withTimeout makes a flow that never emits fail the test instead of
 * hanging it.
 */
package lt.bratero.fieldsareameasure.db

import android.app.Application
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import lt.aldeto.libraries.unitslibrary.Units
import lt.bratero.fieldsareameasure.Configs
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel
import lt.bratero.fieldsareameasure.db.realm.model.RlNoteModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel
import lt.bratero.fieldsareameasure.db.realm.model.RlSearchModel
import lt.bratero.fieldsareameasure.map.CachedScaleBitmapProvider
import lt.bratero.fieldsareameasure.stats.UserStatsModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The measurement store as the component's DatabaseModule builds it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RlDbProviderLiveTest {

    private val provider = rlDbProviderLive()

    @Test
    fun measuresAreSavedReadUpdatedAndDeleted() {
        // These counts are the baseline, so the check below holds whatever the store held
        // beforehand.
        val before = provider.getStatistics()
        val north = provider.field("North")
        provider.save(RlDistanceModel().also { it.name = "Fence"; it.coordinates = "LINESTRING (25 54, 25.001 54)" })
        provider.save(RlPoiModel().also { it.name = "Well"; it.pointString = "POINT (25 54)" })
        // The default field is 0.001° by 0.001° at 54 N, about 65 m by 111 m, or roughly 7,300 m².
        // The fence spans 0.001° of longitude, about 65 m. Both thresholds sit a little below the
        // true values.
        assertTrue(north.area > 7000 && provider.distance.first { it.name == "Fence" }.distance > 60)
        north.name = "North 2"
        provider.save(north)
        assertEquals("North 2", provider.getField(north.rlLocalId)!!.name)
        // Each save added exactly one field, one distance and one point, so each count rises by
        // one.
        assertEquals(UserStatsModel(before.fieldCount + 1, before.distanceCount + 1, before.poiCount + 1), provider.getStatistics())
        provider.delete(north)
        assertEquals(before.fieldCount, provider.getStatistics().fieldCount)
    }

    @Test
    fun dateRangeOfAnEmptyStoreIsUnset() {
        assertEquals(-1L to -1L, provider.getDateRange())
    }

    @Test
    fun groupsAreKeptAndAssigned() {
        // save hands back the stored model, which is cast to reach its group setters and id.
        val group = provider.save(RlGroupModel().also { it.setName("Farm") }) as RlGroupModel
        val south = provider.field("South")
        provider.setGroup(group, listOf(south))
        group.setName("Farm 2")
        group.setVisible(false)
        group.setColor("#FF0000")
        // The group is changed and saved after setGroup. The field's group then shows the new name
        // and color, so the field reads the group's current row, not a copy taken at assignment.
        provider.save(group)
        assertEquals(listOf("Farm 2" to "#FF0000"), provider.getMeasurementList(2, group).map { provider.getField(it.id)!!.group!!.let { g -> g.getName() to g.getColor() } })
        provider.setAllGroupsVisible()
        provider.deleteGroup(group)
        // Deleting the group removes it from groups and leaves South with no group. The field
        // itself stays, because getField must still find it.
        assertTrue(provider.groups.none { it.rlLocalId == group.rlLocalId } && provider.getField(south.rlLocalId)!!.group == null)
    }

    @Test
    fun picturesNotesAndSearchHistoryAreStored() = runBlocking {
        val east = provider.field("East")
        provider.saveFieldsPicture(east, "file:///photo.jpg", null)
        assertEquals(listOf("file:///photo.jpg"), provider.getFieldPictures(east).map { it.uri })
        provider.saveNote(RlNoteModel().also { it.content = "Wet corner"; it.field = east }, emptyList())
        // getFieldNotesFlow is read with first(), so only its current emission is checked.
        assertEquals(listOf("Wet corner"), provider.getFieldNotesFlow(east).first().map { it.note.content })
        provider.addSearchEntry(RlSearchModel("place-1", 1, "Vilnius", 54.7, 25.3, 5))
        assertEquals(listOf("Vilnius"), provider.getAllSearchEntries().map { it.description })
        // The search entry is deleted by the same place id it was created with, and the count then
        // drops to zero.
        provider.deleteSearchEntry("place-1")
        assertEquals(0L, provider.getSearchEntryCount())
    }

    @Test
    fun mapMeasuresCarryTheirPictures() = runBlocking {
        val east = provider.field("East")
        provider.saveFieldsPicture(east, "file:///photo.jpg", null)
        val well = provider.save(RlPoiModel().also { it.name = "Well"; it.pointString = "POINT (25 54)" }) as RlPoiModel
        provider.savePoiPicture(well, "file:///well.jpg", null)
        val units = Units.getInstance()
        val measures = MapMeasuresProvider(provider, CachedScaleBitmapProvider(), PreferencesManager(RuntimeEnvironment.getApplication(), units, Configs(units)))
        // The flow gives MapMeasuresProvider the provider's own Realm instance, so the models it
        // builds see the pictures saved above.
        val realm = flow { emit(provider.database.realmInstance) }
        val fields = withTimeout(20_000) { measures.getFieldsFlow(realm).first() }
        val pois = withTimeout(20_000) { measures.getPoisFlow(realm, CachedScaleBitmapProvider()).first() }
        assertEquals(listOf("file:///photo.jpg"), fields.first { it.field.name == "East" }.photos.map { it.uri })
        assertEquals(listOf("file:///well.jpg"), pois.first { it.poi.name == "Well" }.photos.map { it.uri })
    }

    @Test
    fun measureFlowEmitsAgainAfterASave() = runBlocking {
        provider.field("West")
        val sizes = mutableListOf<Int>()
        withTimeout(20_000) {
            val job = launch { provider.getAllMeasures().take(2).collect { sizes.add(it.size) } }
            // runBlocking runs on this one thread, so yield gives the launched collector its turn.
            // Idling the main looper runs work posted there, which lets the flow emit. The loop
            // ends once the first list has arrived.
            while (sizes.isEmpty()) { ShadowLooper.idleMainLooper(); yield() }
            // This second save must make the flow emit again. take(2) then completes the job, and
            // the second list is one item longer.
            provider.field("West 2")
            while (!job.isCompleted) { ShadowLooper.idleMainLooper(); yield() }
        }
        assertEquals(sizes[0] + 1, sizes[1])
    }
}
