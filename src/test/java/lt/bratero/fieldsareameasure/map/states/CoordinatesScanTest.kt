/*
 * Runs a stored field's coordinate list through a picture scan under Robolectric with native
 * graphics, so text drawn on a bitmap becomes a real PNG. The picture helper draws lines of text
 * into a temp file. The scan helper opens Scan -> Gallery, answers the gallery launch with that
 * file and waits for the progress bar to hide. The first test covers a scan that finds nothing and
 * one that finds two coordinates. The other two tests check the request bodies on their own: the
 * picture's bytes must arrive whole, and progress totals must count the whole body.
 */
package lt.bratero.fieldsareameasure.map.states

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.util.Base64
import com.google.android.gms.maps.model.LatLng
import java.io.File
import localserver.LocalServer
import lt.aldeto.libraries.shape_import_android.utils.ProgressListener
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.api.api.ProgressFinishRequestBody
import lt.bratero.fieldsareameasure.api.api.StreamAIRequestBody
import lt.bratero.fieldsareameasure.dialogs.CoordinatesListDialog
import lt.bratero.fieldsareameasure.views.fragments.Drawer
import lt.bratero.fieldsareameasure.views.fragments.paid
import lt.bratero.fieldsareameasure.views.fragments.settle
import lt.bratero.fieldsareameasure.views.fragments.tapInDialog
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** A stored field's coordinate list scans a gallery picture: the text read from it goes to the scan worker. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CoordinatesScanTest {

    /** A picture with [lines] printed in black type on white. */
    private fun picture(vararg lines: String): Uri {
        // The height grows by 60 px a line on top of an 80 px margin, so two lines give a bitmap
        // of 540 by 200.
        val bitmap = Bitmap.createBitmap(540, 80 + 60 * lines.size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap).apply { drawColor(Color.WHITE) }
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK; textSize = 36f }
        lines.forEachIndexed { i, line -> canvas.drawText(line, 24f, 72f + 60 * i, paint) }
        // The bitmap is written as a lossless PNG at quality 100 to a temp file, and the URI of
        // that file is what the gallery pick hands back.
        val file = File.createTempFile("scan", ".png").also { f -> f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        return Uri.fromFile(file)
    }

    /** Scan -> Gallery in the coordinate list, picking [picture]; returns when the list shows the worker's answer. */
    private fun scan(drawer: Drawer, list: CoordinatesListDialog, picture: Uri) {
        list.mViewBinding.scan.performClick()
        settle()
        // The gallery option is found by its localized label in the dialog that opens after Scan.
        tapInDialog(drawer.activity.getString(R.string.g_gallery_btn))
        // The gallery launch is taken from the activity's started-for-result queue, so its own
        // intent can be answered with RESULT_OK and the picture's URI.
        val pick = shadowOf(drawer.activity).nextStartedActivityForResult
        shadowOf(drawer.activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picture))
        // The picture is read and sent on background threads.
        for (i in 1..100) { settle(); if (!list.mViewBinding.progressBar.isShown) break }
    }

    @Test
    fun coordinatesPrintedOnAPictureFillTheList() {
        LocalServer.start()
        paid()
        val drawer = Drawer()
        // The field is created with 0.001 and tapped with the same value to select it; its edit
        // info button then leads into FieldEditState.
        drawer.field("Orchard", 0.001)
        settle()
        drawer.tapField(0.001).fieldPropertiesTab.mViewBinding.editInfo.performClick()
        settle()
        // The cast fails the test if any state other than FieldEditState is attached.
        val state = drawer.activity.mapFragment!!.mMapStatesManager.attachedState() as FieldEditState
        // The edit-coordinates entry sits in the state's mMore panel, and clicking it opens
        // mCoordinatesListDialog.
        state.mMore.findViewById<android.view.View>(R.id.editCoordinates).performClick()
        settle()
        val list = state.mCoordinatesListDialog
        // A copy of the corners taken before any scan, so the list can be compared after a
        // cancelled scan.
        val corners = list.adapter.list.toList()

        // This text has no numbers, so the scan must end with the failure message in progressText
        // and leave the list alone.
        scan(drawer, list, picture("Field notes", "no numbers here"))
        assertEquals("AI failed to find coordinates in given picture", list.mViewBinding.progressText.text.toString())
        list.mViewBinding.cancelProgressButton.performClick()
        settle()
        // Cancelling after a failed scan must leave the list exactly as it was.
        assertEquals(corners, list.adapter.list.toList())

        scan(drawer, list, picture("55.7012, 24.5011", "55.7020, 24.5030"))
        // Once coordinates are found, a dialog asks what to do with them; choosing replace swaps
        // the corners for the two that were read.
        tapInDialog(drawer.activity.getString(R.string.scan_replace_coordinates))
        // 55.7020 and 24.5030 parse to the same doubles as 55.702 and 24.503, so LatLng equality
        // holds.
        assertEquals(listOf(LatLng(55.7012, 24.5011), LatLng(55.702, 24.503)), list.adapter.list.toList())
    }

    @Test
    fun theScannedPictureIsUploadedWhole() {
        // Four arbitrary bytes rather than an image, since only the byte round trip is checked.
        val bytes = byteArrayOf(1, 2, 3, 4)
        val file = File.createTempFile("scan", ".jpg").also { it.writeBytes(bytes) }
        val body = StreamAIRequestBody(RuntimeEnvironment.getApplication(), Uri.fromFile(file), "55.7012, 24.5011")
        // The body is written into an okio Buffer and read back as UTF-8 JSON.
        val sent = JSONObject(Buffer().also { body.writeTo(it) }.readUtf8())
        // The "base64" field must decode to exactly the file's bytes, with none dropped or added.
        assertArrayEquals(bytes, Base64.decode(sent.getString("base64"), Base64.DEFAULT))
    }

    @Test
    fun uploadProgressIsCountedOutOfTheWholeBody() {
        val totals = mutableListOf<Long>()
        // The listener records the total it is given on each progress call; the block run after
        // finishing is empty.
        val body = ProgressFinishRequestBody("55.7012, 24.5011".toRequestBody(), ProgressListener { _, total -> totals.add(total) }) {}
        body.writeTo(Buffer())
        // "55.7012, 24.5011" is 16 ASCII characters, so the UTF-8 body is 16 bytes and the only
        // total reported is 16.
        assertEquals(listOf(16L), totals)
    }
}
