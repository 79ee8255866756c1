/*
 * Renders a one-field PDF report with native graphics and checks the pages and progress it
 * produces. Each test builds one thumbnail map, a generator attached to it and a bitmap loader
 * caching thumbnails in the cache folder, then the renderer. writeDocument runs on the IO
 * dispatcher while the test thread idles the main looper until it completes. The first test also
 * writes the document to a file and checks its header. The second plants an undecodable cached
 * thumbnail and still expects a page.
 */
package lt.bratero.fieldsareameasure.utils.pdf

import android.app.Activity
import coil3.ImageLoader
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import lt.aldeto.libraries.unitslibrary.Units
import lt.bratero.fieldsareameasure.Configs
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.utils.pdf.mapthumb.MapThumbGenerationLayout
import lt.bratero.fieldsareameasure.utils.pdf.mapthumb.ThumbBitmapLoader
import lt.bratero.fieldsareameasure.utils.pdf.mapthumb.ThumbsGenerator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/** The PDF report of a field: map thumbnail, measures and coordinates on A4 pages, written to a file. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PDFExtendedDocumentRendererTest {

    @Test
    fun fieldReportIsWritten() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The layout becomes the activity's content before initMaps(1) creates the single map that
        // the generator below is attached to.
        val maps = MapThumbGenerationLayout(activity).also { activity.setContentView(it); it.initMaps(1) }
        val thumbs = ThumbsGenerator<ThumbBitmapLoader.BitmapConsumer>().apply { attachGenerators(maps.getMaps()) }
        val scope = CoroutineScope(Dispatchers.IO)
        val units = Units.getInstance()
        val renderer = PDFExtendedDocumentRenderer(activity, ThumbBitmapLoader(scope, thumbs, activity.cacheDir),
            ImageLoader(activity), PreferencesManager(activity, units, Configs(units)), units)
        val field = RlFieldModel().apply { name = "North field"; coordinates = "POLYGON ((25 54, 25.01 54, 25.01 54.01, 25 54))" }
        renderer.measures = listOf(MeasurePdfInfoModel(field, emptyList()))
        renderer.includeCoordinates = true
        val progress = mutableListOf<Pair<Int, Int>>()
        // Collects each progress step the renderer sends, and for this single measure the
        // assertion below expects exactly one step, (1, 1).
        scope.launch { for (step in renderer.callbackChangel) progress += step }
        val writing = scope.async { renderer.writeDocument() }
        // Waits at most 300 rounds, each idling the main looper by 100 ms of its clock and
        // sleeping 10 ms of real time. If the job is still running, the next line throws, since
        // getCompletionExceptionOrNull requires a completed job.
        for (i in 0 until 300) if (!writing.isCompleted) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS).also { Thread.sleep(10) }
        // Rethrows a failure from writeDocument, so the test reports the renderer's own error
        // rather than a later assertion mismatch.
        writing.getCompletionExceptionOrNull()?.let { throw it }
        val file = File(activity.cacheDir, "report.pdf")
        // The document is written out to the file here, after writeDocument has only filled its
        // pages.
        file.outputStream().use { renderer.document.writeTo(it) }
        assertEquals(listOf(1 to 1), progress)
        assertEquals(1, renderer.document.pages.size)
        // Only the first 8 bytes are decoded as text, which is where a PDF file's %PDF header
        // sits.
        assertTrue(file.readBytes().decodeToString(0, 8).startsWith("%PDF"))
    }

    @Test
    fun fieldReportIsWrittenOverUnreadableCachedThumb() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val maps = MapThumbGenerationLayout(activity).also { activity.setContentView(it); it.initMaps(1) }
        val thumbs = ThumbsGenerator<ThumbBitmapLoader.BitmapConsumer>().apply { attachGenerators(maps.getMaps()) }
        val scope = CoroutineScope(Dispatchers.IO)
        val units = Units.getInstance()
        val loader = ThumbBitmapLoader(scope, thumbs, activity.cacheDir)
        val renderer = PDFExtendedDocumentRenderer(activity, loader,
            ImageLoader(activity), PreferencesManager(activity, units, Configs(units)), units)
        val field = RlFieldModel().apply { name = "North field"; coordinates = "POLYGON ((25 54, 25.01 54, 25.01 54.01, 25 54))" }
        // The planted file's name comes from loader.getThumbCacheFileName for this measure, so it
        // sits exactly where the loader looks for its cached thumbnail.
        val measure = MeasurePdfInfoModel(field, emptyList())
        // A cached thumbnail that does not decode, as one cut short while it was written.
        File(loader.imagDir, loader.getThumbCacheFileName(measure)).writeText("not a picture")
        renderer.measures = listOf(measure)
        // Drains the progress channel without keeping the steps, as this test only checks that a
        // page is produced.
        scope.launch { for (step in renderer.callbackChangel) {} }
        val writing = scope.async { renderer.writeDocument() }
        for (i in 0 until 300) if (!writing.isCompleted) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS).also { Thread.sleep(10) }
        writing.getCompletionExceptionOrNull()?.let { throw it }
        // A page still being produced shows that writing went on past the thumbnail that does not
        // decode, with includeCoordinates left at its default.
        assertEquals(1, renderer.document.pages.size)
    }
}
