/*
 * Exports measured geometries after two option dialogs, one for the destination (save to device or
 * send) and one for the format. JPG and PDF open their own activities, file formats are serialized
 * into an export cache on an IO coroutine, and the link option uploads the measures and shares a
 * URL. Saving to device takes two steps: the generated file is kept in cacheFile, the
 * create-document launcher asks the user where to put it, and the launcher result copies the
 * cached file there. onCreate must run early in the host lifecycle, as registerForActivityResult
 * requires, and attachScope must run before requestShareFields, which checks for it. The dialog
 * callbacks set exportType and exportFormat, and every later step reads them.
 */
package lt.bratero.fieldsareameasure.share

import lt.bratero.fieldsareameasure.views.activities.ActivityPdfGenerator2
import lt.bratero.fieldsareameasure.views.activities.ActivityJPGExport
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import lt.aldeto.libraries.shape_import_android.enums.ExportType
import lt.aldeto.libraries.shape_import_android.exceptions.NetworkFailedException
import lt.aldeto.libraries.shape_import_android.geometries.BaseGeometryInterface
import lt.aldeto.libraries.shape_import_android.geometries.LineGeometry
import lt.aldeto.libraries.shape_import_android.geometries.PointGeometry
import lt.aldeto.libraries.shape_import_android.geometries.PolygonGeometry
import lt.aldeto.libraries.shape_import_android.serialize.SerializeProgressListener
import lt.bratero.fieldsareameasure.FeatureGuard
import lt.bratero.fieldsareameasure.FeatureGuard.FAM_FEATURE
import lt.bratero.fieldsareameasure.FeatureLockManager
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.dialogs.CountedProgressDialog
import lt.bratero.fieldsareameasure.dialogs.MultiOptionalDialog
import lt.bratero.fieldsareameasure.dialogs.MultiOptionalDialog.OptionItem
import lt.bratero.fieldsareameasure.dialogs.OkDialog
import lt.bratero.fieldsareameasure.dialogs.PictureShareRestrictionLoggedOutDialog
import lt.bratero.fieldsareameasure.login.Account
import lt.bratero.fieldsareameasure.synchro.SyncTask
import lt.bratero.fieldsareameasure.utils.debounceCustom

/**
 * Gets all its collaborators through field injection. The class is open, and its intent-building
 * methods are open, so a subclass can replace how text and files are handed to other apps.
 */
open class MeasureShareManager @Inject constructor() {

    /**
     * Does the actual serialization (exportFile) and link creation (shareLink) for the chosen
     * ExportType.
     */
    @Inject
    lateinit var fieldsShareManager: GeometryShareHandler

    @Inject
    lateinit var mRlDbProvider: RlDbProviderLive
    @Inject
    lateinit var mContext: Context
    /**
     * A separate dialog instance from mSelectShareTypeDialog, so setting the format options does
     * not overwrite the destination options.
     */
    @Inject
    lateinit var mSelectShareFormatDialog: MultiOptionalDialog
    @Inject
    lateinit var mSelectShareTypeDialog: MultiOptionalDialog
    @Inject
    lateinit var mFeatureLockManager: FeatureLockManager
    @Inject
    lateinit var preferencesManager: PreferencesManager
    @Inject
    lateinit var mProgressDialog: CountedProgressDialog
    @Inject
    lateinit var mSyncTask: SyncTask
    @Inject
    lateinit var mAccount: Account
    @Inject
    lateinit var errorDialog: OkDialog

    /**
     * Set by the destination dialog. It decides whether the link option appears and which branch
     * onOptionAndFormatSelected takes. While it is still null, a non-JPG, non-PDF format reaches
     * the IllegalArgumentException branch.
     */
    var exportType: ExportOption? = null
    /**
     * Set by the format option callbacks. Its shareType is null for PDF and JPG, which are routed
     * away before any code unwraps shareType with !!.
     */
    var exportFormat: ShareTypeOption? = null

    var errorListener: ((Int, String) -> Unit)? = null
    /**
     * Called with the locked feature when a format option fails validateFeature. If it is null,
     * the denial has no visible effect.
     */
    var featureDeniedListener: ((FAM_FEATURE) -> Unit)? = null
    /**
     * Receives the display name of the document the user created, after the copy succeeds.
     */
    var shareSuccessListener: ((String) -> Unit)? = null

    /**
     * Registered in onCreate and launched by requestToCreateFile. Its result comes back to
     * onExternalFileCreated.
     */
    lateinit var createFileLauncher: ActivityResultLauncher<GeometryShareHandler.CreateFileContract>
    /**
     * The last file generated for save-to-device, waiting for the user to pick a destination. Its
     * path survives recreation through onSaveInstanceState and onRestoreInstanceState.
     */
    var cacheFile: File? = null
    lateinit var cacheDir: File
    /**
     * Cancelled before a new collector starts, so only one coroutine forwards sync states at a
     * time.
     */
    var syncListenerJob: Job? = null
    lateinit var scope: CoroutineScope

    /**
     * Sets up the export cache directory and the create-document launcher for a fragment host.
     */
    fun onCreate(fragment: Fragment) {
        cacheDir = File(mContext.cacheDir.path + File.separator + "export_cache")
        cacheDir.mkdirs()
        // The result is null when the user cancels the picker, and nothing further happens.
        createFileLauncher = fragment.registerForActivityResult(GeometryShareHandler.CreateFile()) { result ->
            result?.apply {
                onExternalFileCreated(result)
            }
        }
    }

    /**
     * Same setup as the fragment overload, for an activity host.
     */
    fun onCreate(activity: AppCompatActivity) {
        cacheDir = File(mContext.cacheDir.path + File.separator + "export_cache")
        cacheDir.mkdirs()
        createFileLauncher = activity.registerForActivityResult(GeometryShareHandler.CreateFile()) { result ->
            result?.apply {
                onExternalFileCreated(result)
            }
        }
    }

    /**
     * Must follow onCreate, because the cleanup coroutine reads the lateinit cacheDir. It also
     * starts a collector that feeds progress into mProgressDialog for as long as the scope lives.
     */
    fun attachScope(scope: CoroutineScope) {
        this.scope = scope
        scope.launch {
        }
        // Clears files left in the export cache
        scope.launch(Dispatchers.IO) {
            cacheDir.listFiles()?.forEach {
                it.delete()
            }
        }
        // Passes progressState through debounceCustom with 300L before writing the value to the
        // dialog.
        progressState.debounceCustom(300L).onEach { progress ->
            mProgressDialog.progress = progress
        }.launchIn(scope)
    }

    /**
     * These MIME types are used only through INTENT_TYPE_MAP when asking the user to create a
     * document. WEB_SHARE has no entry, and a PDF or JPG format has no ExportType to look up.
     */
    private val TYPE_G_EARTH_KML: String = "application/vnd.google-earth.kml+xml"
    private val TYPE_G_EARTH_KMZ: String = "application/vnd.google-earth.kmz"
    private val TYPE_ZIP: String = "application/zip"
    private val TYPE_GEO_JSON: String = "application/vnd.geo+json"
    var INTENT_TYPE_MAP: Map<ExportType, String> = mapOf(
        ExportType.KML to TYPE_G_EARTH_KML,
        ExportType.KMZ to TYPE_G_EARTH_KMZ,
        ExportType.ESRI_SHAPE to TYPE_ZIP,
        ExportType.GEO_JSON to TYPE_GEO_JSON
    )
    /**
     * Created with the default MutableSharedFlow settings (no replay, no buffer). When nobody is
     * collecting, emitted sync states are dropped.
     */
    var syncListenerFlow: MutableSharedFlow<SyncTask.SyncState> = MutableSharedFlow()
    /**
     * Starts at 0. The manager only reads it here, and writers elsewhere push values that reach
     * the dialog through attachScope.
     */
    val progressState: MutableStateFlow<Int> = MutableStateFlow(0)

    /**
     * Stores only the path. The file itself stays on disk in the cache directory.
     */
    fun onSaveInstanceState(outState: Bundle) {
        cacheFile?.let {
            outState.putString("cacheFile", it.path)
        }
    }
    /**
     * Keeps the restored path only if the file still exists. Otherwise cacheFile becomes null, and
     * a later onExternalFileCreated shows errorDialog. If the key is absent, cacheFile is left
     * unchanged.
     */
    fun onRestoreInstanceState(savedInstanceState: Bundle) {
        val cacheFileStr = savedInstanceState.getString("cacheFile")
        cacheFileStr?.let {
            File(it).apply {
                cacheFile = if(exists()) {
                    this
                } else {
                    null
                }
            }
        }
    }

    /**
     * Entry point for sharing. It fails fast when attachScope was skipped, since every export path
     * later launches on scope.
     */
    fun requestShareFields(
        measures: List<BaseGeometryInterface<LatLng>>,
        onSelectionsMade: () -> Unit
    ) {
        if(!::scope.isInitialized) {
            throw IllegalStateException("scope not initialized check if you called attachScope")
        }
        showShareSelectTypeDialog(measures, onSelectionsMade)
    }

    protected fun showShareSelectTypeDialog(
        measures: List<BaseGeometryInterface<LatLng>>,
        onSelectionsMade: () -> Unit
    ) {
        // Both options reuse this dialog instance, so the title, options and cancel handler are
        // reset on every call.
        mSelectShareTypeDialog.dialogTitle = mContext.getString(R.string.g_share_btn)
        // Cancelling leaves exportType at whatever an earlier selection set.
        mSelectShareTypeDialog.onCancelled = { }
        mSelectShareTypeDialog.setOptionsList(ArrayList<OptionItem>().apply {
            add(OptionItem(
                mContext.getString(R.string.field_share_save_to_device_btn),
                R.drawable.ic_import_black_24
            ) {
                // exportType must be set before the format dialog is built, because that dialog
                // reads it to decide whether to add the link option.
                exportType = ExportOption.SAVE_TO_DEVICE
                showShareSelectFormatDialog(measures, onSelectionsMade)
            })
            add(OptionItem(mContext.getString(R.string.g_share_btn),
                R.drawable.ict_share
        ) {
                exportType = ExportOption.SEND_AS_ATTACHMENT
                showShareSelectFormatDialog(measures, onSelectionsMade)
            })
        })

        mSelectShareTypeDialog.show()
    }

    /**
     * Builds the format options. KML, KMZ, GeoJSON, shapefile and link are all gated by
     * FAM_FEATURE.KML, PDF by FAM_FEATURE.PDF, and image is not gated. For example, with KML
     * locked, picking KMZ calls featureDeniedListener with KML and leaves exportFormat untouched.
     */
    protected fun showShareSelectFormatDialog(
        measures: List<BaseGeometryInterface<LatLng>>,
        onSelectionsMade: () -> Unit
    ) {
        mSelectShareFormatDialog.dialogTitle = mContext
            .getString(R.string.g_choose_format_label)
        val optionsList = ArrayList<OptionItem>()
             optionsList.add(OptionItem(mContext
                .getString(R.string.g_kml_label), null
            ) {
                validateFeature(FAM_FEATURE.KML, {
                    exportFormat = ShareTypeOption.KML
                    onOptionAndFormatSelected(measures, onSelectionsMade)

                }) {
                    featureDeniedListener?.invoke(it)
                }

            })
            optionsList.add(OptionItem(mContext
                .getString(R.string.g_kmz_label), null
            ) {
                validateFeature(FAM_FEATURE.KML, {
                    exportFormat = ShareTypeOption.KMZ
                    onOptionAndFormatSelected(measures, onSelectionsMade)

                }) {
                    featureDeniedListener?.invoke(it)
                }
            })
        optionsList.add(OptionItem(mContext
            .getString(R.string.g_geo_json_label), null
        ) {
            validateFeature(FAM_FEATURE.KML, {
                exportFormat = ShareTypeOption.GEO_JSON
                onOptionAndFormatSelected(measures, onSelectionsMade)

            }) {
                featureDeniedListener?.invoke(it)
            }
        })
            optionsList.add(OptionItem(mContext
                .getString(R.string.g_shp_label), null
            ) {
                validateFeature(FAM_FEATURE.KML, {
                    exportFormat = ShareTypeOption.ESRI_SHAPE
                    onOptionAndFormatSelected(measures, onSelectionsMade)

                }) {
                    featureDeniedListener?.invoke(it)
                }

            })
            optionsList.add(OptionItem(mContext
            .getString(R.string.g_pdf_label), null
        ) {
            validateFeature(FAM_FEATURE.PDF, {
                exportFormat = ShareTypeOption.PDF
                onOptionAndFormatSelected(measures, onSelectionsMade)

            }) {
                featureDeniedListener?.invoke(it)
            }

        })

        optionsList.add(OptionItem(mContext
            .getString(R.string.g_image), null
        ) {
            // Image export skips validateFeature, so it proceeds whatever mFeatureLockManager
            // reports.
            exportFormat = ShareTypeOption.JPG
            onOptionAndFormatSelected(measures, onSelectionsMade)
        })

        // The link option is offered only when sending. WEB_SHARE has no file extension, so
        // requestToCreateFile would throw for it.
        if(exportType == ExportOption.SEND_AS_ATTACHMENT) {
            optionsList.add(OptionItem(mContext
                .getString(R.string.map_share_create_link_btn), null
            ) {
                validateFeature(FAM_FEATURE.KML, {
                    exportFormat = ShareTypeOption.WEB_SHARE
                    onOptionAndFormatSelected(measures, onSelectionsMade)

                }) {
                    featureDeniedListener?.invoke(it)
                }

            })
        }
        mSelectShareFormatDialog.setOptionsList(optionsList)
        mSelectShareFormatDialog.onCancelled = { }
        mSelectShareFormatDialog.show()
    }

    /**
     * Calls onSelectionsMade before any work starts. JPG and PDF are checked first, whatever the
     * destination: for example, SAVE_TO_DEVICE with PDF goes to startPdfActivity with its share
     * flag false. Every other format branches on exportType.
     */
    fun onOptionAndFormatSelected(
        measures: List<BaseGeometryInterface<LatLng>>,
        onSelectionsMade: () -> Unit
    ) {
        onSelectionsMade.invoke()
        if(exportFormat == ShareTypeOption.JPG) {
            startJpgActivity(
                measures,
                exportType == ExportOption.SEND_AS_ATTACHMENT,
            )
        } else if(exportFormat == ShareTypeOption.PDF) {
            startPdfActivity(
                measures,
            )
        } else when(exportType) {
            ExportOption.SAVE_TO_DEVICE -> saveFile(measures)
            ExportOption.SEND_AS_ATTACHMENT -> if(exportFormat == ShareTypeOption.WEB_SHARE) {
                shareLinkWithPictures(measures)
            } else {
                shareFile(measures)
            }
            else -> throw IllegalArgumentException("option ${exportType?.name} is invalid")
        }
    }

    /**
     * Generation runs on IO. Showing and dismissing the progress dialog are posted as separate
     * Main coroutines that are not awaited.
     */
    protected fun saveFile(measures: List<BaseGeometryInterface<LatLng>>) {
        scope.launch(Dispatchers.IO) {
            scope.launch(Dispatchers.Main) {
                mProgressDialog.show()
            }
            // Returns null only after a NetworkFailedException has already been handed to
            // handleNetworkFailedException, so null needs no further handling here.
            val file = generateFile(measures, MeasureShareManagerSaveFileListener(this@MeasureShareManager))
            scope.launch(Dispatchers.Main) {
                mProgressDialog.dismiss()
            }
            if(file != null) {
                // Set before launching the picker, because onExternalFileCreated reads cacheFile
                // to find what to copy.
                cacheFile = file
                withContext(Dispatchers.Main) {
                    requestToCreateFile()
                }
            }
        }
    }

    /**
     * Builds a suggested name and MIME type for the create-document picker. For ESRI_SHAPE this
     * gives the extension "zip" and the type application/zip. Either null exportFormat or a null
     * shareType makes the !! unwraps throw.
     */
    fun requestToCreateFile() {
        val fileExtension = getExtension()?: throw IllegalArgumentException("Web share " +
                "is unavailable when exporting to file")
        val fileName = "${generateFileNameWithoutExtension()}.$fileExtension"
        val mimeType = INTENT_TYPE_MAP[exportFormat!!.shareType!!]!!
        createFileLauncher.launch(GeometryShareHandler.CreateFileContract(mimeType, fileName))
    }

    /**
     * Like saveFile, but the file is handed straight to a share chooser through a FileProvider URI
     * and is not stored in cacheFile.
     */
    protected fun shareFile(measures: List<BaseGeometryInterface<LatLng>>) {
        scope.launch(Dispatchers.IO) {
            scope.launch(Dispatchers.Main) {
                mProgressDialog.show()
            }
            val file = generateFile(measures, ShareFileProgressListener(this@MeasureShareManager))
            scope.launch(Dispatchers.Main) {
                mProgressDialog.dismiss()
            }
            if(file != null) {
                withContext(Dispatchers.Main) {
                    // The authority is the package name plus ".provider", and the file must sit
                    // under a path that provider exposes.
                    shareFile(FileProvider.getUriForFile(mContext, "${mContext.packageName}.provider", file))
                }
            }
        }
    }

    /**
     * Callable from any thread. The handling always runs on Main through a coroutine in scope.
     */
    fun handleNetworkFailedException(e: NetworkFailedException) {
        scope.launch(Dispatchers.Main) {
            MeasureShareManagerHandleNetworkFailedException(e, this@MeasureShareManager).execute()
        }
    }

    /**
     * Serializes into a timestamped file in the export cache. Only NetworkFailedException is
     * caught and turned into null; any other failure propagates into the calling coroutine.
     */
    private fun generateFile(
        measures: List<BaseGeometryInterface<LatLng>>,
        progressListener: SerializeProgressListener
    ): File? {
        // The !! throws for WEB_SHARE, whose extension is null. onOptionAndFormatSelected sends
        // WEB_SHARE to shareLinkWithPictures instead, so it never arrives here.
        val file = generateFile(getExtension()!!)
        try {
            fieldsShareManager.exportFile(
                file,
                measures,
                this.exportFormat!!.shareType!!, null, progressListener)
        } catch (error: NetworkFailedException) {
            handleNetworkFailedException(error)
            return null
        }
        return file
    }

    /**
     * Maps the chosen format to a file extension. WEB_SHARE gives null. PDF and JPG, whose
     * shareType is null, and a null exportFormat all reach the else branch and throw.
     */
    fun getExtension(): String? {
        return when (exportFormat?.shareType) {
            ExportType.KML -> "kml"
            ExportType.KMZ -> "kmz"
            ExportType.ESRI_SHAPE -> "zip"
            ExportType.WEB_SHARE -> null
            ExportType.GEO_JSON -> "geojson"
            else -> throw IllegalArgumentException("" +
                    "format ${exportFormat?.shareType?.name} is not supported")
        }
    }

    /**
     * Loads the pictures and requests the link on IO, then shows a plain-text chooser on Main. A
     * network failure is printed and passed to handleNetworkFailedException.
     */
    fun shareLink(measures: List<BaseGeometryInterface<LatLng>>) {
        scope.launch(Dispatchers.IO) {
            try {
                val pictures = mRlDbProvider.getPictures(measures)
                val shareLink = fieldsShareManager.shareLink(measures, pictures)
                withContext(Dispatchers.Main) {
                    shareTextFragment(shareLink)
                }
            } catch (error: NetworkFailedException) {
                error.printStackTrace()
                withContext(Dispatchers.Main) {
                    handleNetworkFailedException(error)
                }
            }
        }
    }

    /**
     * The output stream is opened on the calling thread before the coroutine starts. It is closed
     * in finally on every path, including the early return when cacheFile is null.
     */
    protected fun onExternalFileCreated(uri: Uri) {
        val resolver = mContext.contentResolver
        val outputStream = resolver.openOutputStream(uri)!!
        scope.launch(Dispatchers.IO) {
            // The display name is read before the copy, so shareSuccessListener reports the name
            // the document provider assigned.
            val fileName = queryName(resolver, uri)
            try {
                // Copies the prepared cache file into the document picked by the user
                cacheFile?.let {
                    it.inputStream().use { input -> input.copyTo(outputStream) }
                    outputStream.flush()
                    cacheFile?.deleteOnExit()
                } ?: run {
                    withContext(Dispatchers.Main) {
                        errorDialog.show()
                    }
                    return@launch
                }
                withContext(Dispatchers.Main) {
                    shareSuccessListener?.invoke(fileName)
                }
            } catch (error: NetworkFailedException) {
                withContext(Dispatchers.Main) {
                    handleNetworkFailedException(error)
                }
            } finally {
                outputStream.close()
            }
        }
    }

    /**
     * Reads DISPLAY_NAME from the first row of the document's metadata. The !! makes a null cursor
     * throw.
     */
    private fun queryName(resolver: ContentResolver, uri: Uri): String {
        val returnCursor: Cursor = resolver.query(uri, null, null, null, null)!!
        val nameIndex: Int = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        returnCursor.moveToFirst()
        val name: String = returnCursor.getString(nameIndex)
        returnCursor.close()
        return name
    }

    /**
     * Rebuilds the same export_cache path that onCreate uses, so it does not depend on cacheDir
     * being set. Two exports with the same extension within one minute get the same path.
     */
    fun generateFile(extension: String): File {
        val cachePath = File(mContext.cacheDir.path + File.separator + "export_cache")
        cachePath.mkdirs()
        return File(cachePath.path + File.separator + generateFileNameWithoutExtension() + "." + extension)
    }

    fun generateFileNameWithoutExtension(): String {
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        // Any character other than letters, digits, dot or hyphen becomes an underscore. The space
        // after "Export", the space between date and time, and the colon are all replaced.
        return "Export ${df.format(Date())}".replace("[^a-zA-Z0-9.-]".toRegex(), "_")
    }

    private fun startPdfActivity(measures: List<BaseGeometryInterface<LatLng>>) {
        val items = ArrayList<Pair<Int, Long>>()
        measures.forEach { bgi ->
            val id = when(bgi) {
                is PolygonGeometry -> 2
                is LineGeometry -> 1
                is PointGeometry -> 4
                else -> null
            }
            id?.let {
                items.add(Pair(id, bgi.getGeometryId()))
            }

        }

        ActivityPdfGenerator2.start(mContext, items, exportType == ExportOption.SEND_AS_ATTACHMENT)
    }

    /**
     * Builds the same type-code pairs as startPdfActivity and passes them under EXTRA_MEASURES,
     * with EXTRA_SHARE telling the image screen whether to share.
     */
    private fun startJpgActivity(measures: List<BaseGeometryInterface<LatLng>>, share: Boolean) {
        val items = ArrayList<Pair<Int, Long>>()
        measures.forEach { bgi ->
            val id = when(bgi) {
                is PolygonGeometry -> 2
                is LineGeometry -> 1
                is PointGeometry -> 4
                else -> null
            }
            id?.let {
                items.add(Pair(id, bgi.getGeometryId()))
            }

        }
        Intent(mContext, ActivityJPGExport::class.java).apply {
            putExtra("EXTRA_MEASURES", items)
            putExtra("EXTRA_SHARE", share)
        }.also {
            mContext.startActivity(it)
        }

    }


    /**
     * Open so a subclass can replace how the link is handed out. The subject is the app name and
     * the body is the URL.
     */
    open fun shareTextFragment(url: String) {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.app_name))
        share.putExtra(Intent.EXTRA_TEXT, url)
        mContext.startActivity(Intent.createChooser(share, mContext.getString(R.string.g_share_btn)))
    }

    /**
     * This overload takes a Uri, which distinguishes it from the protected shareFile that takes
     * measures. The read-permission flag lets the chosen app open the FileProvider URI.
     */
    open fun shareFile(uri: Uri) {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "*/*"
        share.putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.app_name))
        share.putExtra(Intent.EXTRA_STREAM, uri)
        share.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        mContext.startActivity(Intent.createChooser(share, mContext.getString(R.string.g_share_btn)))
    }

    /**
     * Runs exactly one of the two callbacks. The featureDeniedListener parameter shadows the
     * property of the same name, so callers pass a lambda that forwards to the property.
     */
    protected fun validateFeature(
        feature: FeatureGuard.FAM_FEATURE,
        featureGranted: () -> Unit,
        featureDeniedListener: (FAM_FEATURE) -> Unit
    ) {
        if(mFeatureLockManager.isFeatureEnabled(feature)) {
            featureGranted.invoke()
        } else {
            featureDeniedListener.invoke(feature)
        }
    }

    /**
     * Requires mContext to be an AppCompatActivity, otherwise the cast throws ClassCastException.
     * With no non-uploaded pictures, it shares the link directly. When logged out, it shows the
     * restriction dialog with a callback that calls shareLink. When logged in, it starts
     * forwarding sync states and passes the first sync availability, read on IO, to
     * showSyncRestrictionDialog on Main.
     */
    protected fun shareLinkWithPictures(measures: List<BaseGeometryInterface<LatLng>>) {
        val activity = mContext as AppCompatActivity
        val measuresWithPictures = mRlDbProvider.getNonUploadedPicturesCount(measures)
        if(measuresWithPictures > 0) {
            val measuresCount = mRlDbProvider.getPicturesCount(measures)
            if(!mAccount.isLoggedIn()) {
                PictureShareRestrictionLoggedOutDialog.show(activity,
                    measuresWithPictures, measuresCount) {
                    shareLink(measures)
                }
                return
            }
            // Forwards sync state changes to syncListenerFlow
            syncListenerJob?.cancel()
            syncListenerJob = scope.launch {
                mSyncTask.mutableStateFlow.collect {
                    syncListenerFlow.emit(it)
                }
            }
            scope.launch(Dispatchers.IO) {
                // first() takes a single value and stops collecting, so later availability changes
                // are not observed.
                val syncAvailability = mFeatureLockManager.syncAvailability.first()
                launch(Dispatchers.Main) {
                    showSyncRestrictionDialog(syncAvailability, activity, measuresWithPictures, measuresCount, measures)
                }
            }
        } else {
            shareLink(measures)
        }
    }

    /**
     * Pairs each menu format with the library's ExportType. A null shareType marks formats that
     * are produced by activities rather than by exportFile.
     */
    enum class ShareTypeOption(val shareType: ExportType?) {
        KML(ExportType.KML),
        KMZ(ExportType.KMZ),
        ESRI_SHAPE(ExportType.ESRI_SHAPE),
        GEO_JSON(ExportType.GEO_JSON),
        WEB_SHARE(ExportType.WEB_SHARE),
        PDF(null),
        JPG(null)
    }

    /**
     * The destination chosen in the first dialog. It decides between the create-document picker
     * and a share chooser.
     */
    enum class ExportOption {
        SAVE_TO_DEVICE,
        SEND_AS_ATTACHMENT,
    }
}
