/*
 * Lets the user pick report options (coordinates, photos, map type) for the measures passed in the
 * launch intent, then writes them as a PDF either to a document the user creates or to a cache
 * file that is shared afterwards. savePdf either starts generation directly with a FileProvider
 * uri or asks for a document, whose result arrives in onActivityResult with request code 10, is
 * stored under "uri" and then passed to startPdfGeneration. ScanTaskCoroutine does the database
 * read, rendering and writing on a single-thread dispatcher while the flows uiState, shareLabel
 * and progressText drive which controls are visible. Back or cancel during progress opens a dialog
 * whose yes sets the renderer's cancellation flag.
 */
package lt.bratero.fieldsareameasure.views.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import coil3.ImageLoader
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Random
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Named
import kotlin.concurrent.thread
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lt.aldeto.libraries.unitslibrary.Units
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.databinding.ActivityPdfGenerator2Binding
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog
import lt.bratero.fieldsareameasure.measurement_import.share.ShareIntentLauncher
import lt.bratero.fieldsareameasure.utils.pdf.PDFExtendedDocumentRenderer
import lt.bratero.fieldsareameasure.utils.pdf.upscale
import lt.bratero.fieldsareameasure.utils.pdf.mapthumb.MapThumbGenerationLayout
import lt.bratero.fieldsareameasure.utils.pdf.mapthumb.MapThumbGenerationView
import lt.bratero.fieldsareameasure.utils.pdf.mapthumb.ThumbBitmapLoader
import lt.bratero.fieldsareameasure.utils.pdf.mapthumb.ThumbsGenerator
import unnamed.ActivityStatus

@AndroidEntryPoint
class ActivityPdfGenerator2 : Hilt_ActivityPdfGenerator2() {

    /**
     * Holds the report target: a FileProvider uri when sharing, or the document uri returned by
     * the picker.
     */
    var selectedUri: Uri? = null
    var isShare: Boolean = false
    lateinit var dialogView: YesNoDialog
    lateinit var pdfGenerator: PDFExtendedDocumentRenderer
    /**
     * Read from the "object_id_list" extra; ScanTaskCoroutine casts it to ArrayList<Pair<Int,
     * Long>>, the type that start puts in.
     */
    lateinit var objectIds: ArrayList<*>
    lateinit var binding: ActivityPdfGenerator2Binding

    @Inject
    lateinit var dbProviderLive: RlDbProviderLive

    @Inject
    @field:Named("authorizedImageLoader")
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var preferencesManager: PreferencesManager
    @Inject
    lateinit var units: Units
    lateinit var mapGenerationLayout: MapThumbGenerationLayout
    lateinit var generator: ThumbsGenerator<ThumbBitmapLoader.BitmapConsumer>

    /** The document being written ("uri"), kept until the report is done. */
    val uriStore = lazy { applicationContext.getSharedPreferences("pending_export_file", MODE_PRIVATE) }
    /**
     * A single thread, so the database read, rendering and stream writing of one report run
     * strictly one after another; it is closed in onDestroy.
     */
    val backgroundDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    /**
     * Only read when generation starts, so changes made after that do not affect the running
     * report.
     */
    val includeCoordinates = MutableStateFlow(false)
    val includePictures = MutableStateFlow(false)
    /**
     * Mirrored into generator.selectedMapType on creation, on every selection and on restore, so
     * the thumbs follow the chosen type.
     */
    val mapType = MutableStateFlow(4)
    /**
     * Each state shows one group of views in the combine block of onCreate; FINISHING hides all of
     * them.
     */
    val uiState = MutableStateFlow(ActivityStatus.SELECTION)
    val shareLabel = MutableStateFlow("")
    val progressText = MutableStateFlow("")
    val layerType = MutableStateFlow(0)
    val sortOrder = MutableStateFlow(0)
    /** While the report is being made, back asks whether to cancel it. */
    val backPressCallback = object : OnBackPressedCallback(true) {
        // dialogView is assigned in onCreate, and the state only becomes PROGRESS after that, so
        // show is not reached before it is set.
        override fun handleOnBackPressed() = if (uiState.value == ActivityStatus.PROGRESS) dialogView.show() else finish()
    }

    /**
     * A null uri shows a toast and closes the screen instead of starting a report.
     */
    fun startPdfGeneration(uri: Uri?) {
        if (uri == null) {
            Toast.makeText(this, "directory not chosen", Toast.LENGTH_LONG).show()
            finish()
            return
        }
        uiState.value = ActivityStatus.PROGRESS
        progressText.value = getString(R.string.pdf_progress)
        val scope = lifecycleScope
        // Launched in lifecycleScope, so destroying the activity cancels the report along with its
        // progress job.
        scope.launch { ScanTaskCoroutine(this@ActivityPdfGenerator2, uri).invoke() }
    }

    fun updateShareLabel() {
        shareLabel.value = if (isShare) getString(R.string.pdf_share_label) else getString(R.string.pdf_save_label)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Directory chosen by the user: remember it and start the export
        if (requestCode == 10 && resultCode == RESULT_OK) {
            val uri = data!!.data!!
            selectedUri = uri
            try {
                // A failure here is swallowed, so the export still goes ahead using the grant that
                // came with the result.
                contentResolver.takePersistableUriPermission(
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
            } catch (ignored: Throwable) {
            }
            val uriPreferences = uriStore.value
            val uriString = uri.toString()
            val editor = uriPreferences.edit()
            editor.putString("uri", uriString)
            // commit writes synchronously, so the pending uri is on disk before generation starts;
            // ScanTaskCoroutine removes it once the report ends without an error.
            editor.commit()
            startPdfGeneration(selectedUri)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered first, so the back handling is in place even if the screen closes early
        // below.
        onBackPressedDispatcher.addCallback(this, backPressCallback)

        binding = ActivityPdfGenerator2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            binding.topInset.setViewHeight(insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
            binding.bottomInset.setViewHeight(insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
            insets
        }

        val layout = binding.mapGenerationLayout
        mapGenerationLayout = layout
        // The snapshot view is added first and the full-size plain View after it, so the latter
        // lies on top of the map in the FrameLayout.
        layout.removeAllViews()
        val snapshotView: View = MapThumbGenerationView(layout.context)
        // The thumb is made in the size of MeasureInfoPDFItem's picture box, so it keeps its proportions there.
        snapshotView.layoutParams = FrameLayout.LayoutParams(
            270.upscale(),
            220.upscale()
        )
        layout.addView(snapshotView)
        val overlayView = View(layout.context)
        overlayView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        layout.addView(overlayView)

        generator = ThumbsGenerator()
        val snapshotGenerator = generator
        // The maps come from the layout after the snapshot view has been added to it.
        val maps = mapGenerationLayout.getMaps()
        // Every map gets its ready and failed callbacks.
        snapshotGenerator.attachGenerators(maps)

        generator.selectedMapType = mapType.value
        // The bitmap loader shares the generator, runs on lifecycleScope and is given cacheDir;
        // the renderer uses it for map pictures.
        val fne1 = ThumbBitmapLoader(lifecycleScope, generator, cacheDir)
        pdfGenerator = PDFExtendedDocumentRenderer(
            this,
            fne1,
            imageLoader,
            preferencesManager,
            units
        )

        dialogView = YesNoDialog(this).apply {
            dialogTitle = getString(R.string.pdf_progress)
            dialogMessage = getString(R.string.pdf_message)
            dialogYesOverride = getString(R.string.account_dialog_positive)
            dialogNoOverride = getString(R.string.account_dialog_negative)
            // Only sets the renderer's flag; No leaves the report running and just closes the
            // dialog.
            onYesClicked = { pdfGenerator.requestedCancellation.set(true) }
            onNoClicked = {}
        }

        val serializableExtra: Serializable? = intent.getSerializableExtra("object_id_list")
        var list = serializableExtra as? ArrayList<*>
        // A missing extra, or one that is not an ArrayList, becomes an empty list, and an empty
        // list closes the screen at once.
        if (list == null) {
            list = ArrayList<Any>()
        }
        objectIds = list

        if (list.isEmpty()) {
            finish()
            return
        }
        isShare = intent.getBooleanExtra("isShare", false)
        // Runs off the main thread so listing and deleting cache files does not block creation.
        thread(start = true) {
            // Deletes shared reports (GFAM-*.pdf) that have stayed in the cache for more than two minutes.
            cacheDir.listFiles()?.forEach { file ->
                if (file.name.startsWith("GFAM-", true) && file.name.endsWith(".pdf", true) && System.currentTimeMillis() - file.lastModified() > 120000) file.delete()
            }
        }
        // Set before the combine block starts, so its first emission already shows the right
        // button text.
        updateShareLabel()
        binding.toolbar.root.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.includeCoordinatesCheckBox.setOnCheckedChangeListener { _, checked -> includeCoordinates.value = checked }
        binding.includePhotosCheckBox.setOnCheckedChangeListener { _, checked -> includePictures.value = checked }
        binding.mapTypeSelect.selectionListener = { type -> mapType.value = type; generator.selectedMapType = type }
        binding.savePdfButton.setOnClickListener { savePdf() }
        binding.cancelButton.setOnClickListener { dialogView.show() }
        // Returning to SELECTION lets the user try again with the same options.
        binding.errorOkButton.setOnClickListener { uiState.value = ActivityStatus.SELECTION }
        // Every change of state, label or progress text rewrites both texts and the visibility of
        // all three groups; for example PROGRESS shows only the progress bar, progress text and
        // cancel button.
        combine(uiState, shareLabel, progressText) { state, label, progress ->
            binding.savePdfButton.text = label
            binding.progressText.text = progress
            val selecting = state == ActivityStatus.SELECTION
            listOf(binding.exportLabel, binding.includeCoordinatesCheckBox, binding.includePhotosCheckBox, binding.mapTypeLabel,
                binding.mapTypeSelect, binding.savePdfButton).forEach { it.isVisible = selecting }
            listOf(binding.exportingProgressBar2, binding.progressText, binding.cancelButton).forEach { it.isVisible = state == ActivityStatus.PROGRESS }
            listOf(binding.errorMessage, binding.errorOkButton).forEach { it.isVisible = state == ActivityStatus.ERROR }
        }.launchIn(lifecycleScope)
    }

    /** Shared: the report goes to a cache file given out by the FileProvider; saved: to a document the user creates. */
    fun savePdf() {
        if (isShare) {
            // The file name comes from generateFileName, for example GFAM-<eight date
            // digits>-4821.pdf, placed in cacheDir, where the cleanup in onCreate later removes
            // it.
            selectedUri = FileProvider.getUriForFile(this, "lt.bratero.fieldsareameasure.provider", File(cacheDir, generateFileName() + ".pdf"))
            startPdfGeneration(selectedUri)
        } else {
            val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("application/pdf")
            // The picker suggests the same generated name; the result comes back through
            // onActivityResult.
            startActivityForResult(intent.putExtra(Intent.EXTRA_TITLE, generateFileName() + ".pdf"), 10)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        includeCoordinates.value = savedInstanceState.getBoolean("includeCoordinates", false)
        // The keys match those written in onSaveInstanceState.
        includePictures.value = savedInstanceState.getBoolean("includePictrures", false)
        mapType.value = savedInstanceState.getInt("mapType", 4)
        // onCreate already copied the default map type into the generator, so the restored value
        // must be pushed again.
        generator.selectedMapType = mapType.value
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("includeCoordinates", includeCoordinates.value)
        outState.putBoolean("includePictrures", includePictures.value)
        outState.putInt("mapType", mapType.value)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the executor thread behind the dispatcher.
        backgroundDispatcher.close()
    }

    companion object Names {
        const val DEFAULT_INDEX = 0

        // Report name: GFAM-<date>-<four random digits>
        @JvmStatic
        fun generateFileName(): String {
            // Random().nextInt(8999) gives 0..8998, so the suffix runs from 1000 to 9998 and
            // always has four digits.
            val random = Random()
            // Formats the current date as eight digits, year then month then day.
            val simpleDateFormat = SimpleDateFormat("yyyyMMdd")
            val calendar = Calendar.getInstance()
            return "GFAM-" + simpleDateFormat.format(calendar.time) + "-" + (random.nextInt(8999) + 1000)
        }

        @JvmStatic
        fun start(context: Context, modelsId: ArrayList<Pair<Int, Long>>, isShare: Boolean) {
            val intent = Intent(context, ActivityPdfGenerator2::class.java)
            // The list must be non-empty, or onCreate closes the screen immediately.
            intent.putExtra("object_id_list", modelsId)
            intent.putExtra("isShare", isShare)
            context.startActivity(intent)
        }
    }
}

/**
 * Writes the report of the chosen measures (with their pictures) to uri on the background dispatcher,
 * showing the renderer's progress as "<label> n / total". The pending "uri" is then removed; a cancelled
 * report closes the screen, a finished one is shared when the screen was opened for sharing. A failure
 * shows the error state.
 */
class ScanTaskCoroutine(val activity: ActivityPdfGenerator2, val uri: Uri) {
    /**
     * Needed for the cast of objectIds to ArrayList<Pair<Int, Long>>.
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(): Unit = with(activity) {
        val renderer = pdfGenerator
        // The options are copied once here, so toggling the check boxes during generation has no
        // effect.
        renderer.includeCoordinates = includeCoordinates.value
        renderer.includePhotos = includePictures.value
        val progress = lifecycleScope.launch {
            // Each (current, total) pair sent by the renderer replaces the text; for example (3,
            // 12) shows "<progress label> 3 / 12".
            for ((current, total) in renderer.callbackChangel) progressText.value = getString(R.string.pdf_progress) + " " + current + " / " + total
        }
        var cancelled = false
        try {
            // Loading, rendering and writing all run on the single background thread, leaving the
            // main thread free for progress updates.
            withContext(backgroundDispatcher) {
                renderer.measures = dbProviderLive.getMeasurementPDFListById(objectIds as ArrayList<Pair<Int, Long>>)
                renderer.writeDocument()
                // The stream is opened only after the whole document is built, and use closes it
                // even if writing fails.
                contentResolver.openOutputStream(uri)!!.use { renderer.document.writeTo(it) }
            }
        } catch (e: CancellationException) {
            cancelled = true
        } catch (e: Exception) {
            e.printStackTrace()
            uiState.value = ActivityStatus.ERROR
            return
        } finally {
            // Stops progress collection on every path, including error and cancellation.
            progress.cancel()
        }
        uriStore.value.edit().remove("uri").commit()
        // The cancel dialog may still be open when the work ends, so it is closed before leaving.
        dialogView.dismiss()
        if (cancelled) {
            finish()
            return
        }
        uiState.value = ActivityStatus.FINISHING
        // Only the shared case hands the file on; a saved document is already at the place the
        // user chose.
        if (isShare) ShareIntentLauncher.shareFile(this, uri)
        finish()
    }
}
