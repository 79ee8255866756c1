/*
 * Hosts the map screen as a fragment that sets up its dependencies on attach, shows Compose
 * content, and saves and rebuilds the map's stack of screens across recreation. Attach builds the
 * context wrapper and fills the injected fields. onCreate then registers the permission launchers,
 * rebuilds the screen history from a snapshot file once per restore state, and starts list
 * collectors in the view model scope. onViewCreated starts the review dialogs, location updates
 * and view-scoped collectors, and onStop encodes every screen on the history stack into the
 * snapshot that the next onCreate decodes. Picture picks come back through onActivityResult, and
 * the picture managers survive recreation through the saved-state bundle.
 */
package unnamed

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.aldeto.geocommons.LatLong
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import io.realm.Realm
import io.realm.RealmQuery
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Objects
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import lt.aldeto.libraries.basemap.camera.CameraSnapshot
import lt.aldeto.libraries.basemap.painter.PolygonSplitEditPainter
import lt.aldeto.libraries.externalgps.ExternalGPS
import lt.aldeto.libraries.map.measure.measures.edit.history.CircleHistoryItem
import lt.aldeto.libraries.map.measure.measures.edit.history.PolygonHistoryItem
import lt.aldeto.libraries.map.utils.toLatLng
import lt.aldeto.libraries.unitslibrary.Unit as MeasureUnit
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlGroundOverlay
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel
import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer

/**
 * Implements ComponentHolder through generatedComponent, which creates its FragmentComponents
 * lazily. Most lateinit fields below are filled by injectDependencies during attach, the launchers
 * in onCreate and mInstanceCache in onViewCreated, so each must not be read before its step has
 * run.
 */
class MapFragment : Fragment(), ComponentHolder {

    /**
     * Set when a location permission request arrives before the fragment is added or has a view;
     * onViewCreated clears it and replays the request.
     */
    var permissionRequestPending = false

    /**
     * Registered in onCreate, next to mPermissionLauncher, with its own PermissionRequestContract
     * and result callback.
     */
    lateinit var mSinglePermissionLauncher: ActivityResultLauncher<*>

    /**
     * Mirrors the lock mode last pushed to the activity drawer, where true means
     * LOCK_MODE_LOCKED_CLOSED. updateDrawerLockMode compares against it so the drawer is only
     * touched on a change.
     */
    var drawerLocked = false

    /**
     * Wrapper handed out by getContext. initContextWrapper creates it once, and onAttach checks it
     * against the newly attached activity.
     */
    var componentManagerContext: FragmentContextWrapper? = null

    @Volatile
    var componentManager: FragmentComponents? = null

    /**
     * Contract behind mPermissionLauncher. injectDependencies assigns it during attach, which is
     * what lets onCreate read it.
     */
    lateinit var mMultiplePermissionsActivityResultContract: PermissionRequestContract

    lateinit var mDispatchers: AppDispatchers

    lateinit var mUIAnalytics: UiAnalytics

    lateinit var mAppReviewManager: AppReviewManager

    // initialized in injectDependencies()
    lateinit var mLocationStore: LocationStore

    lateinit var mToolbarController: ToolbarController

    // initialized in injectDependencies()
    lateinit var mChoosePicture: ChoosePicture

    /**
     * Read through getPermissions to check isGranted and to request location permissions.
     */
    lateinit var mPermissions: LocationPermissions

    lateinit var mSideEffectBridge: SideEffectBridge

    lateinit var mChrome: MapChrome

    /**
     * Built in onViewCreated from the host activity, so it does not exist before the view does.
     */
    lateinit var mInstanceCache: ObjectHolder

    /**
     * Launcher for the multi-permission contract. It is registered in onCreate, so it must not be
     * read earlier.
     */
    lateinit var mPermissionLauncher: ActivityResultLauncher<*>

    lateinit var mSettings: AppSettings

    /**
     * Records whether the base context counted as attached when the wrapper was built. getContext
     * uses it to keep returning the wrapper even after super.getContext() turns null.
     */
    var mContextAttached = false

    /**
     * Monitor that guards the one-time creation of componentManager.
     */
    val mComponentLock = Any()

    /**
     * Guards injectDependencies so that the two onAttach overloads, or a repeated attach, inject
     * only once.
     */
    var mInjected = false

    /**
     * Holds true while the fragment is shown. onCreateView seeds it from isHidden and
     * onHiddenChanged updates it.
     */
    val visibilityFlow = MutableStateFlow(true)

    /**
     * Scoped to this fragment by viewModels(), which builds it with the factory from
     * getDefaultViewModelProviderFactory.
     */
    private val mapViewModelProvider: MapViewModel by viewModels()

    /**
     * Jobs launched in onCreate on the view model's scope, which outlives this fragment instance.
     * onDestroy cancels and clears them so that a recreated fragment does not leave a second set
     * of collectors running.
     */
    private val mCollectorJobs = ArrayList<Job>()

    /**
     * Double-checked lazy creation. The first check skips the lock once componentManager exists,
     * and the second, inside the lock, stops two threads that both saw null from each creating a
     * manager. The !! holds because the field is only ever set to a non-null value.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(mComponentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponents(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Returns null only when there is no base context and the wrapper was not built from an
     * attached one. Otherwise it makes sure the wrapper exists and hands that out instead of the
     * raw context.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !mContextAttached) {
            return null
        }
        initContextWrapper()
        return componentManagerContext
    }

    /**
     * Wraps the default factory through ViewModelFactories.getFragmentFactory;
     * mapViewModelProvider builds MapViewModel with this factory.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
    }

    /**
     * Locks the drawer closed only while the fragment is visible and the mode asks for it, and a
     * hidden fragment always unlocks it. Example: the mode locks, the fragment is shown and
     * drawerLocked is false, so the desired LOCKED_CLOSED differs, drawerLocked becomes true and
     * the activity's DrawerLayout is set. Repeating the same call then changes nothing.
     */
    fun updateDrawerLockMode(state: MapMode) {
        val desiredLockMode = if (!isHidden && state.locksDrawer()) {
            DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        } else {
            DrawerLayout.LOCK_MODE_UNLOCKED
        }
        // Compares against the mode implied by drawerLocked rather than reading the DrawerLayout,
        // so the activity is only called when the lock actually changes.
        if (desiredLockMode != (if (drawerLocked) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED)) {
            drawerLocked = desiredLockMode != DrawerLayout.LOCK_MODE_UNLOCKED
            // A host that is not an ActivityDrawer still gets drawerLocked updated, but no drawer
            // is changed.
            val activityDrawer = activity as? ActivityDrawer
            if (activityDrawer != null) {
                activityDrawer.getDrawerLayout().setDrawerLockMode(desiredLockMode)
            }
        }
    }

    fun getChrome(): MapChrome = mChrome

    fun getPermissionLauncher(): ActivityResultLauncher<*> = mPermissionLauncher

    fun getPermissions(): LocationPermissions = mPermissions

    fun getSideEffectBridge(): SideEffectBridge = mSideEffectBridge

    /**
     * Routes a result to the camera manager first and then to the album manager, matching
     * requestCode against each manager's own code. -1 is Activity.RESULT_OK, so cancelled picks
     * are ignored. Each path runs the picture through PictureProcessor and reports a URI to that
     * manager's callback as ready or failed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val actionChoosePicture = mChoosePicture
        val cameraManager = actionChoosePicture.cameraManager
        val cameraActivity = actionChoosePicture.hostActivity()
        // If the camera code matches but the result is not OK, control falls to the album branch,
        // whose own requestCode check then decides.
        if (requestCode == cameraManager.requestCode && resultCode == -1) {
            // A null photoUri means no capture target was set up, so nothing is reported to the
            // callback.
            if (cameraManager.photoUri != null) {
                try {
                    // A false result from process is reported through onPictureFailed rather than
                    // thrown.
                    val processed = PictureProcessor(17).process(cameraActivity, cameraManager.photoFile!!)
                    val callback = cameraManager.callback as PictureCallback?
                    if (processed) {
                        callback?.onPictureReady(requestCode, cameraManager.photoUri!!.toString())
                    } else {
                        callback?.onPictureFailed(requestCode, cameraManager.photoUri!!.toString())
                    }
                } catch (e: Exception) {
                    // Any exception during processing is printed and still reported as a failure
                    // with the same photo URI, so the callback hears back once.
                    e.printStackTrace()
                    val callback = cameraManager.callback as PictureCallback?
                    callback?.onPictureFailed(requestCode, cameraManager.photoUri!!.toString())
                }
            }
        } else {
            val albumManager = actionChoosePicture.albumManager
            val albumActivity = actionChoosePicture.hostActivity()
            // A null Intent carries no picked item, so the album result is dropped.
            if (requestCode == albumManager.requestCode && resultCode == -1 && data != null) {
                var uri: Uri? = null
                try {
                    val contentResolver: ContentResolver = albumActivity.contentResolver
                    // The picked item is copied into a new file from the manager's
                    // PictureFileFactory, and later processing works on that local copy. A null
                    // data URI throws at the !! and ends in the generic catch.
                    val input: InputStream? = contentResolver.openInputStream(data.data!!)
                    val file = (albumManager.fileFactory as PictureFileFactory).createFile(albumActivity)
                    val output = FileOutputStream(file)
                    input?.use { source ->
                        output.use { target -> source.copyTo(target) }
                    }
                    // The callback receives a FileProvider URI for the local copy, built with the
                    // app's provider authority, not the picked content URI.
                    uri = FileProvider.getUriForFile(albumActivity, "lt.bratero.fieldsareameasure.provider", file)
                    val processed = PictureProcessor(17).process(albumActivity, file)
                    val callback = albumManager.callback as PictureCallback?
                    if (processed) {
                        callback?.onPictureReady(albumManager.requestCode, uri.toString())
                    } else {
                        callback?.onPictureFailed(albumManager.requestCode, uri.toString())
                    }
                } catch (e: FileNotFoundException) {
                    val callback = albumManager.callback as PictureCallback?
                    callback?.onPictureFailed(albumManager.requestCode, "N/A")
                } catch (e: Exception) {
                    val callback = albumManager.callback as PictureCallback?
                    callback?.onPictureFailed(albumManager.requestCode, uri.toString())
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentManagerContext
        // Fails when the fragment already holds a wrapper from a different activity, so one
        // fragment instance is never reused across activities with stale injected objects.
        ContextChecks.checkState(
            contextWrapper == null || FragmentComponents.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContextWrapper()
        injectDependencies()
    }

    /**
     * Registers both permission launchers, wires the screenshot handler, rebuilds the map screen
     * stack once per restore state, and then starts the list collectors and the external GPS
     * listener. Launchers are registered first because registerForActivityResult is only allowed
     * before the fragment reaches the started state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPermissionLauncher = registerForActivityResult(
            mMultiplePermissionsActivityResultContract,
            PermissionResultCallback(this, 0)
        )
        mSinglePermissionLauncher = registerForActivityResult(
            PermissionRequestContract(0),
            PermissionResultCallback(this, 1)
        )
        val bridge = getSideEffectBridge()
        val screenshotHandler = bridge.screenshotHandler
        val bridgeFragment = bridge.fragment
        // Binds the handler to the bridge's fragment and its lifecycleScope, then gives it bridge
        // callbacks for a saved bitmap, a started download and a failed download.
        screenshotHandler.attach(bridgeFragment)
        screenshotHandler.setScope(bridgeFragment.lifecycleScope)
        screenshotHandler.onBitmapSaved = SideEffectCallback(bridge, 8)
        screenshotHandler.onDownloadStarted = SideEffectAction(bridge, 4)
        screenshotHandler.onDownloadFailed = SideEffectAction(bridge, 5)
        val mapViewModel = getMapViewModel()
        // mapRestore lives in the view model, so its restoreAttempted flag survives fragment
        // recreation and stops a second restore.
        val restore = mapViewModel.mapRestore.value
        val history = restore.history
        // Each return@restoreState leaves only this block, so the list collectors below start
        // however the restore ended.
        run restoreState@{
            if (restore.restoreAttempted) {
                return@restoreState
            }
            restore.restoreAttempted = true
            // A running measuring service takes priority. The restore attaches to it and does not
            // read the saved screen snapshot.
            val service = MeasuringService.instance
            if (service != null && service.state == ServiceState.RUNNING) {
                restore.attachToRunningService()
                return@restoreState
            }
            // The pending service snapshot is checked only when no service instance exists. A
            // service that exists but is not running skips straight to the screen snapshot.
            if (service == null) {
                val pendingFile = restore.serviceSnapshotStore.file
                // An unreadable or undecodable file is treated the same as no file.
                val pending = if (pendingFile.exists()) {
                    try {
                        ServiceSnapshotCodec.decode(FileUtils.readBytes(pendingFile))
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
                // A decoded service snapshot is kept and flagged through
                // hasPendingServiceSnapshot, and screen restore is skipped.
                if (pending != null) {
                    restore.pendingServiceSnapshot = pending
                    restore.hasPendingServiceSnapshot.value = true
                    return@restoreState
                }
            }
            val token = restore.restoreToken
            val baseDir = restore.baseDir
            // Without a token no snapshot can be addressed, so the whole map_restore directory is
            // deleted.
            if (token == null) {
                FileUtils.deleteRecursively(File(baseDir, "map_restore"))
                return@restoreState
            }
            // Same path that onStop writes to: map_restore/<token>.snapshot under baseDir.
            val snapshotFile = File(File(baseDir, "map_restore"), token + ".snapshot")
            val savedEntries = if (snapshotFile.exists()) {
                try {
                    SnapshotCodec.decode(FileUtils.readBytes(snapshotFile))
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            // A missing or corrupt snapshot leaves the history as it is.
            if (savedEntries == null) {
                return@restoreState
            }
            // Each entry is kept beside its screen because panel, list and editor state is later
            // restored from the last entry.
            val restored = ArrayList<Pair<SnapshotEntry, MapScreen>>()
            // Entries whose stored measure no longer resolves become null and are dropped, so the
            // rebuilt stack can be shorter than the saved one.
            for (entry in savedEntries) {
                val repository = restore.repository
                val overlayStore = restore.overlayStore
                val factory = restore.factory
                // Empty hole list shared by new distance and POI measures and by shapes saved
                // without holes.
                val noHoles: List<List<Any>> = emptyList()
                val screen: MapScreen? = when (entry) {
                    is EmptyEntry -> EmptyScreen
                    is SearchEntry -> SearchScreen
                    is OverlayEntry -> {
                        val overlayId = entry.overlayId
                        var overlay: GroundOverlayItem? = null
                        if (overlayId != null) {
                            // Opens one Realm instance per overlay entry and closes it in finally.
                            // The model is copied out with copyFromRealm first, so the overlay
                            // item stays usable after close.
                            val realm = Realm.getInstance(overlayStore.database.configHolder.configuration)
                            try {
                                val query: RealmQuery<RlGroundOverlay> = realm.where(RlGroundOverlay::class.java)
                                query.equalTo("id", overlayId)
                                val model = query.findFirst()
                                if (model != null) {
                                    overlay = OverlayStore.toOverlayItem(realm.copyFromRealm(model))
                                }
                            } finally {
                                realm.close()
                            }
                        }
                        // An overlay id that is null or not found still restores an OverlayScreen,
                        // with a null overlay.
                        OverlayScreen(overlay)
                    }
                    is WmsEntry -> {
                        val layerId = entry.layerId
                        // A layer id wins. Otherwise a source screen is built, and a missing url,
                        // title or extra becomes an empty string.
                        if (layerId != null) {
                            WmsLayerScreen(layerId)
                        } else {
                            WmsSourceScreen(entry.url ?: "", entry.title ?: "", entry.extra ?: "")
                        }
                    }
                    is FieldEntry -> repository.findField(entry.id)?.let { FieldScreen(it) }
                    is DistanceEntry -> repository.findDistance(entry.id)?.let { DistanceScreen(it) }
                    is PoiEntry -> repository.findPoi(entry.id)?.let { PoiScreen(it) }
                    is GroupEntry -> {
                        // Groups with id 0 or below are restored without a lookup; a positive id
                        // must still exist in the repository.
                        var groupScreen: MapScreen? = GroupScreen(entry.group)
                        val group = entry.group
                        val groupId = group.id
                        if (groupId > 0L) {
                            // Ordinal 0 is looked up as a field group, 1 as a distance group and 2
                            // as a POI group. Any other ordinal counts as missing, so such a group
                            // is dropped.
                            val ordinal = group.type.ordinal
                            val missing = if (ordinal != 0) {
                                if (ordinal != 1) {
                                    ordinal != 2 || repository.findPoiGroup(groupId) == null
                                } else {
                                    repository.findDistanceGroup(groupId) == null
                                }
                            } else {
                                repository.findFieldGroup(groupId) == null
                            }
                            if (missing) {
                                groupScreen = null
                            }
                        }
                        groupScreen
                    }
                    is SearchPlaceEntry -> PlaceScreen(
                        SearchPlace(entry.kind, entry.title, entry.subtitle, entry.latitude, entry.longitude, entry.timestamp)
                    )
                    is SelectionEntry -> SelectionScreen(
                        entry.fieldIds.mapNotNull { repository.findField(it.toLong()) },
                        entry.distanceIds.mapNotNull { repository.findDistance(it.toLong()) },
                        entry.poiIds.mapNotNull { repository.findPoi(it.toLong()) }
                    )
                    is MergeEntry -> {
                        // Example: main id 3 with saved fieldIds [4, 5] gives [field 3, field 4,
                        // field 5], because 3 was absent from the list. A main field that no
                        // longer exists drops the whole entry.
                        val mainId = entry.id
                        val field = repository.findField(mainId)
                        if (field != null) {
                            var fields: List<FieldMeasure> = entry.fieldIds.mapNotNull { repository.findField(it.toLong()) }
                            if (fields.none { it.model.id == mainId }) {
                                fields = listOf(field) + fields
                            }
                            MergeScreen(field, fields)
                        } else {
                            null
                        }
                    }
                    is FieldEditEntry -> {
                        val id = entry.id
                        // An id of 0 or below marks an unsaved field, so a fresh one comes from
                        // the factory instead of the repository.
                        val field = if (id > 0L) repository.findField(id) else factory.createField()
                        if (field != null) {
                            // Saved points become the editor's polygon history item with holes;
                            // with no points the editor starts without one.
                            val points = entry.points
                            val item: PolygonHistoryItem? =
                                if (points != null) SnapshotMapper.toPolygonHistory(points, entry.holes) else null
                            FieldEditScreen(field, item, entry.changed)
                        } else {
                            null
                        }
                    }
                    is FieldCutEntry -> {
                        val id = entry.id
                        // Same id rule as the field editor; the saved step is restored along with
                        // the polygon.
                        val field = if (id > 0L) repository.findField(id) else factory.createField()
                        if (field != null) {
                            val points = entry.points
                            val item: PolygonHistoryItem? =
                                if (points != null) SnapshotMapper.toPolygonHistory(points, entry.holes) else null
                            FieldCutScreen(field, entry.step, item)
                        } else {
                            null
                        }
                    }
                    is DistanceEditEntry -> {
                        val id = entry.id
                        val distance = if (id > 0L) {
                            repository.findDistance(id)
                        } else {
                            // An unsaved distance gets a blank model and no holes.
                            DistanceMeasure(RlDistanceModel(), noHoles)
                        }
                        if (distance != null) {
                            val points = entry.points
                            val line = if (points != null) SnapshotMapper.toLatLngs(points) else null
                            DistanceEditScreen(distance, line, entry.changed)
                        } else {
                            null
                        }
                    }
                    is PoiEditEntry -> {
                        val longitude = entry.longitude
                        val id = entry.id
                        val poi = if (id > 0L) {
                            repository.findPoi(id)
                        } else {
                            // A new POI takes its measure settings from the factory's owner, which
                            // must be a MapRestoreStore or the cast throws.
                            val owner = factory.owner as MapRestoreStore
                            PoiMeasure(owner.measureSettings, RlPoiModel(), noHoles)
                        }
                        if (poi != null) {
                            val latitude = entry.latitude
                            // A location is restored only when both coordinates were saved.
                            val location = if (latitude != null && longitude != null) {
                                LatLng(latitude, longitude)
                            } else {
                                null
                            }
                            PoiEditScreen(poi, location, entry.changed)
                        } else {
                            null
                        }
                    }
                    is CircleEditEntry -> {
                        val longitude = entry.longitude
                        val id = entry.id
                        val field = if (id > 0L) repository.findField(id) else factory.createField()
                        if (field != null) {
                            val latitude = entry.latitude
                            // The circle center needs both coordinates, and the radius is passed
                            // on as saved.
                            val item = if (latitude != null && longitude != null) {
                                CircleHistoryItem(LatLng(latitude, longitude), entry.radius)
                            } else {
                                null
                            }
                            CircleEditScreen(field, item, entry.changed)
                        } else {
                            null
                        }
                    }
                    is FieldSplitEntry -> repository.findField(entry.id)?.let { FieldSplitScreen(it) }
                    is FieldShapeEntry -> {
                        val field = repository.findField(entry.id)
                        if (field != null) {
                            val points = entry.points
                            // Saved points overwrite the stored field's boundary and holes before
                            // the screen opens, and bounds and geometry are then recomputed to
                            // match the new outline. Without points, the stored shape is used.
                            if (points != null) {
                                val boundary = SnapshotMapper.toLatLngs(points)
                                field.setBoundryCoordinates(ArrayList(boundary))
                                val holeLists = entry.holes ?: noHoles
                                val holes = ArrayList<ArrayList<LatLng>>()
                                for (hole in holeLists) {
                                    holes.add(ArrayList(SnapshotMapper.toLatLngs(hole)))
                                }
                                field.setHoles(holes)
                                field.updateBounds()
                                field.refreshGeometry()
                            }
                            FieldShapeScreen(field)
                        } else {
                            null
                        }
                    }
                    is DistanceShapeEntry -> {
                        val distance = repository.findDistance(entry.id)
                        if (distance != null) {
                            val points = entry.points
                            // Same for a distance: saved points replace the line, then bounds and
                            // geometry are recomputed.
                            if (points != null) {
                                val line = SnapshotMapper.toLatLngs(points)
                                distance.setPolylineCoordinates(ArrayList(line))
                                distance.updateBounds()
                                distance.refreshGeometry()
                            }
                            DistanceShapeScreen(distance)
                        } else {
                            null
                        }
                    }
                    is FieldDivideEntry -> repository.findField(entry.id)?.let { FieldDivideScreen(it) }
                }
                if (screen != null) {
                    restored.add(Pair(entry, screen))
                }
            }
            // If no screen survived, the current history is left untouched.
            if (restored.isEmpty()) {
                return@restoreState
            }
            val screens = restored.map { it.second }
            // A group opened from an editor keeps that editor's result
            val linked = screens.mapIndexed { index, screen ->
                val previous = screens.getOrNull(index - 1)
                // Looks only at the screen directly before a group. Editor screens pass their
                // result and any other screen gives null, while screens that are not groups pass
                // through unchanged.
                if (screen is GroupScreen && previous != null) {
                    val result: ScreenResult? = when (previous) {
                        is FieldEditScreen -> previous.result
                        is CircleEditScreen -> previous.result
                        is FieldCutScreen -> previous.result
                        is FieldInfoScreen -> previous.result
                        is DistanceEditScreen -> previous.result
                        is PoiEditScreen -> previous.result
                        is FieldShapeScreen -> previous.result
                        is DistanceShapeScreen -> previous.result
                        else -> null
                    }
                    // Builds a new GroupScreen because the result is a constructor argument;
                    // fromEdit is carried over.
                    GroupScreen(screen.group, result, screen.fromEdit)
                } else {
                    screen
                }
            }
            // Example: restored screens [A, B, C] become back stack [A, B] with C current, and a
            // single screen gives an empty back stack.
            val backStack = linked.dropLast(1)
            val current = linked.last()
            val stack = history.stack
            // The deque is cleared before it is refilled so that no earlier screens mix with the
            // restored ones, and notifyChanged then publishes the new stack.
            val deque = stack.first as ArrayDeque<MapScreen>
            deque.clear()
            deque.addAll(backStack)
            stack.second = current
            history.notifyChanged()
            val lastEntry = restored.last().first
            // currentMode is read after notifyChanged so it reflects the restored current screen.
            // Each branch below acts only when that mode has the expected type.
            val mode = history.currentMode()
            when (lastEntry) {
                is FieldEntry -> {
                    // Panel state is restored only for the topmost entry, because onStop saves
                    // live mode state only for the current screen.
                    val panel = lastEntry.panel
                    if (panel != null) {
                        (mode as? PanelMode)?.restorePanel(SnapshotMapper.toPanelState(panel))
                    }
                }
                is DistanceEntry -> {
                    val panel = lastEntry.panel
                    if (panel != null) {
                        (mode as? PanelMode)?.restorePanel(SnapshotMapper.toPanelState(panel))
                    }
                }
                is PoiEntry -> {
                    val panel = lastEntry.panel
                    if (panel != null) {
                        (mode as? PanelMode)?.restorePanel(SnapshotMapper.toPanelState(panel))
                    }
                }
                is GroupEntry -> {
                    val listState = lastEntry.listState
                    if (listState != null) {
                        // The saved list state is restored only when the current mode is a
                        // GroupMode.
                        val groupMode = mode as? GroupMode
                        if (groupMode != null) {
                            groupMode.list.restore(listState)
                        }
                    }
                }
                is SearchEntry -> {
                    (mode as? SearchMode)?.search(lastEntry.query)
                }
                is OverlayEntry -> {
                    val overlayMode = mode as? OverlayMode
                    if (overlayMode != null) {
                        val imageUri = lastEntry.imageUri
                        val name = lastEntry.name
                        val opacity = lastEntry.opacity
                        val imagePending = lastEntry.imagePending
                        val latitude = lastEntry.latitude
                        val longitude = lastEntry.longitude
                        val width = lastEntry.width
                        val height = lastEntry.height
                        val rotation = lastEntry.rotation
                        // The name is applied even when the image cannot be reloaded.
                        overlayMode.setState(overlayMode.state().copy(name = name))
                        // The image is reloaded only if it was still pending and a URI and center
                        // were saved. A bitmap that fails to load leaves the overlay without an
                        // image and still pending.
                        if (imagePending && imageUri != null && latitude != null && longitude != null) {
                            val uri = Uri.parse(imageUri)
                            val loader = overlayMode.imageLoader
                            val bitmap: Bitmap? = BitmapLoader.load(loader.context, uri)
                            if (bitmap != null) {
                                overlayMode.bitmap = bitmap
                                overlayMode.imageUri = uri
                                overlayMode.placement.set(LatLng(latitude, longitude), width, height, rotation)
                                // Opacity is applied only together with a loaded image, and
                                // imagePending then turns false.
                                overlayMode.setState(overlayMode.state().copy(opacity = opacity, imagePending = false))
                                overlayMode.refresh()
                            }
                        }
                    }
                }
                is WmsEntry -> {
                    val wmsMode = mode as? WmsMode
                    if (wmsMode != null) {
                        val layers = lastEntry.layers.map {
                            WmsLayerState(it.name, it.enabled, it.opacity, it.zIndex, it.expanded)
                        }
                        // Stores the layer selection as pending and applies it at once only if the
                        // WMS data has already loaded.
                        wmsMode.pendingSelection = PendingSelection(lastEntry.selectedStyle, layers, 7)
                        if (wmsMode.uiState().loaded) {
                            wmsMode.applyPendingSelection()
                        }
                    }
                }
                is FieldDivideEntry -> {
                    val divideMode = mode as? FieldDivideMode
                    if (divideMode != null) {
                        val line = SnapshotMapper.toLatLngs(lastEntry.points)
                        // An empty saved line leaves the painter's split line untouched.
                        if (line.isNotEmpty()) {
                            val painter: PolygonSplitEditPainter = divideMode.painter
                            painter.splitLine = line.map { LatLong(it.latitude, it.longitude) }
                            divideMode.refresh()
                        }
                    }
                }
                is FieldCutEntry -> {
                    // Only a changed cut marks the editor modified and recomputes the cut.
                    if (lastEntry.changed) {
                        val cutMode = mode as? FieldCutMode
                        if (cutMode != null) {
                            cutMode.editor.modified = true
                            cutMode.refreshCut()
                        }
                    }
                }
                is FieldSplitEntry -> {
                    val splitMode = mode as? FieldSplitMode
                    if (splitMode != null) {
                        val areaUnitId = lastEntry.areaUnitId
                        val lengthUnitId = lastEntry.lengthUnitId
                        // Split parameters are copied back before the units, so the formatted
                        // texts below use the restored values.
                        splitMode.method = lastEntry.method
                        splitMode.rows = lastEntry.rows
                        splitMode.columns = lastEntry.columns
                        splitMode.area = lastEntry.area
                        splitMode.direction = lastEntry.direction
                        splitMode.width = lastEntry.width
                        splitMode.height = lastEntry.height
                        // A unit id not found among the available units leaves the current unit in
                        // place.
                        if (areaUnitId != null) {
                            val unit: MeasureUnit? = splitMode.uiState().areaUnits.firstOrNull { it.id == areaUnitId }
                            if (unit != null) {
                                splitMode.areaUnit = unit
                            }
                        }
                        if (lengthUnitId != null) {
                            val unit: MeasureUnit? = splitMode.uiState().lengthUnits.firstOrNull { it.id == lengthUnitId }
                            if (unit != null) {
                                splitMode.lengthUnit = unit
                            }
                        }
                        val uiState = splitMode.uiState()
                        // The UI text is rebuilt from the restored values, and a null unit falls
                        // back to the default unit name from the UI state.
                        val areaText = splitMode.formatArea(splitMode.area)
                        val areaUnitName = splitMode.areaUnit?.name ?: splitMode.uiState().defaultAreaUnitName
                        val direction = splitMode.direction
                        val widthText = splitMode.formatLength(splitMode.width)
                        val heightText = splitMode.formatLength(splitMode.height)
                        val lengthUnitName = splitMode.lengthUnit?.name ?: splitMode.uiState().defaultLengthUnitName
                        // The two flags come from direction: VERTICAL gives (false, true),
                        // HORIZONTAL gives (true, false), and any other value, such as BOTH, gives
                        // (true, true).
                        splitMode.setUiState(
                            uiState.copy(
                                splitMode.method,
                                splitMode.rows,
                                splitMode.columns,
                                areaText,
                                areaUnitName,
                                direction != SplitDirection.VERTICAL,
                                direction != SplitDirection.HORIZONTAL,
                                widthText,
                                heightText,
                                lengthUnitName
                            )
                        )
                        splitMode.refresh()
                    }
                }
                else -> {}
            }
        }
        // The list pipeline runs in viewModelScope, and each launched job is added to
        // mCollectorJobs for onDestroy.
        val controller = mapViewModel.listController()
        val scope = mapViewModel.viewModelScope
        controller.scope = scope
        val preferences = controller.preferences as AppPreferences
        val fieldsVisible = preferences.fieldsVisible.asFlow()
        val distancesVisible = preferences.distancesVisible.asFlow()
        val poisVisible = preferences.poisVisible.asFlow()
        val groupFilter = controller.groupFilter as MutableStateFlow<*>
        // Merges the three visibility preferences and the group filter into one filter flow.
        // combine emits only after each source has emitted once.
        val filters = combine(fieldsVisible, distancesVisible, poisVisible, groupFilter, ListFilterCombiner(5, null))
        // Measure updates are debounced by 200 ms, so a burst of database changes yields one list
        // rebuild.
        val measures = (controller.repository as MeasuresRepository)
            .observeMeasures(controller.measureSettings as MeasureSettings)
            .debounce(200L)
        // Any change in measures, sorting or filters recombines the list state and hands it to the
        // controller.
        mCollectorJobs += combine(
            measures,
            (controller.preferences as AppPreferences).listSorting.asFlow(),
            filters,
            ListStateCombiner(controller, null)
        ).onEach(ControllerFlowAction(controller, null, 4)).launchIn(scope)
        (controller.measureSettings as MeasureSettings).onChanged = ControllerCallback(controller, 17)
        // Refresh requests are debounced by 150 ms before the controller re-queries.
        mCollectorJobs += (controller.refreshRequests as RefreshRequests)
            .debounce(150L)
            .onEach(ControllerQueryAction(controller, null, 18))
            .launchIn(scope)
        val externalGPS: ExternalGPS = mapViewModel.externalGPS
        // The listener is added here and removed in onDestroy. The state flow is seeded with the
        // current GPS state so it does not wait for the first status callback.
        externalGPS.statusListeners.add(mapViewModel.gpsStatusListener)
        mapViewModel.externalGpsState.value = mapViewModel.externalGPS.externalGPSState
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Seeds visibility from isHidden, because a fragment created hidden gets no
        // onHiddenChanged for that state.
        visibilityFlow.value = !isHidden
        val composeView = ComposeHostView(Objects.requireNonNull(requireContext()))
        // -1 is MATCH_PARENT in both directions, so the Compose host fills its container.
        composeView.setLayoutParams(
            ViewGroup.LayoutParams(-1, -1)
        )
        composeView.setViewCompositionStrategy(
            CompositionStrategies.fragmentStrategy
        )
        composeView.setContent(
            ComposableContent(-1379080133, true, MapFragmentContent(this, 3))
        )

        return composeView
    }

    /**
     * Inflaters from this fragment are cloned onto a FragmentContextWrapper, so views inflated
     * through them see a wrapped context too.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return layoutInflater.cloneInContext(
            FragmentContextWrapper(layoutInflater, this)
        )
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Visibility changes also re-check the drawer lock, since updateDrawerLockMode unlocks the
        // drawer whenever the fragment is hidden.
        visibilityFlow.value = !hidden
        updateDrawerLockMode(getMapViewModel().currentMode().value)
    }

    /**
     * Stores the current camera in the camera preference. With no snapshot yet, the stored
     * location is left unchanged.
     */
    override fun onPause() {
        super.onPause()
        // Save map position
        val snapshot: CameraSnapshot? = getMapViewModel().cameraController().cameraState.snapshot.value
        if (snapshot != null) {
            val viewModel = getMapViewModel()
            val position = CameraPosition(
                LatLng(snapshot.target.latitude, snapshot.target.longitude),
                snapshot.zoom, snapshot.tilt, snapshot.bearing
            )
            val camera = viewModel.cameraController()
            val cameraPreference = camera.preferences.cameraLocation
            val target = position.target
            // Rejects NaN and infinite coordinates: NaN fails any comparison and infinity exceeds
            // Double.MAX_VALUE. Such a position stores null rather than a bad location.
            val cameraLocation = if (Math.abs(target.latitude) <= Double.MAX_VALUE &&
                Math.abs(target.longitude) <= Double.MAX_VALUE
            ) {
                PreferencesManager.CameraLocation(
                    target.latitude, target.longitude, position.zoom, position.tilt, position.bearing
                )
            } else {
                null
            }
            cameraPreference.set(cameraLocation)
        }
    }

    /**
     * Stores both picture managers so that a camera or album request still in flight can be
     * matched after recreation. onViewStateRestored reads the same keys back, so the key strings
     * must stay identical, spelling included.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val actionChoosePicture = mChoosePicture
        outState.putParcelable("mAlbumPictureManger", actionChoosePicture.albumManager)
        outState.putParcelable("mCameraPictureManger", actionChoosePicture.cameraManager)
        // The screenshot cache file is saved by path only, and only when one exists.
        getSideEffectBridge().screenshotHandler.cacheFile?.let {
            outState.putString("cacheFile", it.path)
        }
    }

    /**
     * Serializes the whole history stack, back stack first and current screen last, into
     * map_restore/<token>.snapshot, using the mapRestoreToken from saved state. Without a token
     * nothing is written or deleted. Only the current screen contributes live mode state; the
     * others are saved from their screen objects.
     */
    override fun onStop() {
        super.onStop()
        val restore = getMapViewModel().mapRestore.value
        val baseDirectory = restore.baseDir
        val history = restore.history
        val fragId = restore.savedState.get("mapRestoreToken") as String? ?: return
        val stack = history.stack
        // Order matters: onCreate treats the last decoded entry as the current screen and all
        // earlier ones as the back stack.
        val layerRefs = (stack.first as ArrayDeque<MapScreen>).toList() + (stack.second as MapScreen)
        val selection = history.currentMode()
        val entries = layerRefs.mapIndexedNotNull { i, layerRef ->
            val liveSelection = if (i == layerRefs.size - 1) selection else null
            val entry: SnapshotEntry? = when (layerRef) {
                is EmptyScreen -> EmptyEntry
                is SearchScreen -> SearchEntry((liveSelection as? SearchMode)?.query ?: "")
                is WmsSourceScreen -> SnapshotMapper.wmsEntry(
                    null, layerRef.url, layerRef.title, layerRef.extra, liveSelection
                )
                is WmsLayerScreen -> SnapshotMapper.wmsEntry(layerRef.layerId, null, null, null, liveSelection)
                is OverlayScreen -> {
                    val overlayMode = liveSelection as? OverlayMode
                    val overlaySnapshot = if (overlayMode != null) {
                        val placement = overlayMode.placement
                        val center = placement.center
                        OverlaySnapshot(
                            overlayMode.imageUri?.toString(),
                            overlayMode.state().name,
                            overlayMode.state().opacity,
                            overlayMode.state().imagePending,
                            center?.latitude,
                            center?.longitude,
                            placement.width,
                            placement.height,
                            placement.rotation
                        )
                    } else {
                        null
                    }
                    // Without a live overlay mode, the entry still saves the overlay id, with
                    // opacity 0.5 and the other fields empty, false or zero.
                    OverlayEntry(
                        layerRef.overlay?.id,
                        overlaySnapshot?.imageUri,
                        overlaySnapshot?.name ?: "",
                        overlaySnapshot?.opacity ?: 0.5f,
                        overlaySnapshot?.imagePending ?: false,
                        overlaySnapshot?.latitude,
                        overlaySnapshot?.longitude,
                        overlaySnapshot?.width ?: 0.0,
                        overlaySnapshot?.height ?: 0.0,
                        overlaySnapshot?.rotation ?: 0.0f
                    )
                }
                is FieldScreen -> layerRef.field.model.id.takeIf { it > 0L }?.let {
                    // Screens of unsaved measures, with id 0 or below, are skipped because they
                    // could not be looked up again.
                    FieldEntry(it, SnapshotMapper.panelEntry(liveSelection))
                }
                is DistanceScreen -> layerRef.distance.model.id.takeIf { it > 0L }?.let {
                    DistanceEntry(it, SnapshotMapper.panelEntry(liveSelection))
                }
                is PoiScreen -> layerRef.poi.model.id.takeIf { it > 0L }?.let {
                    PoiEntry(it, SnapshotMapper.panelEntry(liveSelection))
                }
                is PlaceScreen -> {
                    val place = layerRef.place
                    SearchPlaceEntry(place.title, place.kind, place.subtitle, place.latitude, place.longitude, place.timestamp)
                }
                is SelectionScreen -> {
                    val selectionMode = liveSelection as? SelectionMode
                    // The live selection wins. Without it, the screen's original fields, distances
                    // and POIs are saved, and items with id 0 or below are filtered out.
                    val selected: Iterable<Any?> = (if (selectionMode != null) {
                        selectionMode.selected.values.toList()
                    } else {
                        null
                    }) ?: (layerRef.fields + layerRef.distances + layerRef.pois)
                    SelectionEntry(
                        selected.filterIsInstance<FieldMeasure>().mapNotNull { it.model.id.takeIf { id -> id > 0L } },
                        selected.filterIsInstance<DistanceMeasure>().mapNotNull { it.model.id.takeIf { id -> id > 0L } },
                        selected.filterIsInstance<PoiMeasure>().mapNotNull { it.model.id.takeIf { id -> id > 0L } }
                    )
                }
                is MergeScreen -> layerRef.field.model.id.takeIf { it > 0L }?.let { mainId ->
                    MergeEntry(mainId, layerRef.fields.mapNotNull { it.model.id.takeIf { id -> id > 0L } })
                }
                is FieldEditScreen -> {
                    val editMode = liveSelection as? FieldEditMode
                    val editState: StateHolder? = if (editMode != null) {
                        val session = editMode.session
                        val editor = session.editor as PolygonEditor
                        // applyChanges flushes pending edits into the field before its boundary
                        // and holes are read.
                        editor.applyChanges()
                        val field = editor.target as FieldMeasure
                        val points = field.getBoundryCoordinates().toList()
                        val holes = field.holesModel.holes().map { it.toList() }
                        val changed = (session.editor as PolygonEditor).modified || editMode.history.hasChanges()
                        StateHolder(points, holes, changed, 4)
                    } else {
                        // An editor that is not on top saves the current item of its own edit
                        // history instead.
                        val editHistory = layerRef.history
                        val item = editHistory.current as PolygonItem?
                        if (item != null) {
                            val points = item.points.map { it.toLatLng() }
                            val holes = item.holes.map { hole -> hole.map { it.toLatLng() } }
                            StateHolder(points, holes, layerRef.changed || editHistory.hasChanges(), 4)
                        } else {
                            null
                        }
                    }
                    val id = layerRef.field.model.id
                    // An unsaved field is kept only if it has shape state. Its id then stays 0 or
                    // below, and onCreate creates a fresh field from the entry.
                    if (id <= 0L && editState == null) {
                        null
                    } else {
                        // Empty point or hole lists are saved as null, which onCreate reads as no
                        // history item.
                        val points = editState?.let { (it.first as List<LatLng>).takeIf { p -> p.isNotEmpty() } }
                            ?.let { SnapshotMapper.toPoints(it) }
                        val holes = editState?.let { (it.second as List<List<LatLng>>).takeIf { h -> h.isNotEmpty() } }
                            ?.map { SnapshotMapper.toPoints(it) }
                        FieldEditEntry(id, points, holes, editState?.flag ?: false)
                    }
                }
                is FieldCutScreen -> {
                    val cutMode = liveSelection as? FieldCutMode
                    val shape: ShapeHolder? = if (cutMode != null) {
                        val editor = cutMode.editor
                        editor.applyChanges()
                        val field = editor.target as FieldMeasure
                        val points = field.getBoundryCoordinates().toList()
                        val holes = field.holesModel.holes().map { it.toList() }
                        ShapeHolder(points, holes, cutMode.step, cutMode.isChanged())
                    } else {
                        null
                    }
                    val id = layerRef.field.model.id
                    if (id <= 0L && shape == null) {
                        null
                    } else {
                        // Without live state, the screen's own step is kept.
                        val step = shape?.step ?: layerRef.step
                        val points = shape?.let { (it.points as List<LatLng>).takeIf { p -> p.isNotEmpty() } }
                            ?.let { SnapshotMapper.toPoints(it) }
                        val holes = shape?.let { (it.holes as List<List<LatLng>>).takeIf { h -> h.isNotEmpty() } }
                            ?.map { SnapshotMapper.toPoints(it) }
                        FieldCutEntry(id, step, points, holes, shape?.changed ?: false)
                    }
                }
                is DistanceEditScreen -> {
                    val lineMode = liveSelection as? DistanceEditMode
                    val line: LineHolder? = if (lineMode != null) {
                        lineMode.applyChanges()
                        val points = lineMode.lineEditor.line.points.toList()
                        LineHolder(points, lineMode.changed || lineMode.history.hasChanges())
                    } else {
                        val editHistory = layerRef.history
                        val item = editHistory.current as LineItem?
                        if (item != null) {
                            val points = item.points.map { it.toLatLng() }
                            LineHolder(points, layerRef.changed || editHistory.hasChanges())
                        } else {
                            null
                        }
                    }
                    val id = layerRef.distance.model.id
                    if (id <= 0L && line == null) {
                        null
                    } else {
                        val points = line?.let { it.points.takeIf { p -> p.isNotEmpty() } }
                            ?.let { SnapshotMapper.toPoints(it) }
                        DistanceEditEntry(id, points, line?.changed ?: false)
                    }
                }
                is PoiEditScreen -> {
                    val poiMode = liveSelection as? PoiEditMode
                    // A POI location is saved only from a live edit mode. A POI editor that is not
                    // on top saves no location and no change flag.
                    val point: PointHolder? = if (poiMode != null) {
                        poiMode.applyChanges()
                        val location: LatLng = poiMode.marker.location
                        PointHolder(location, poiMode.isChanged(), 7)
                    } else {
                        null
                    }
                    val id = layerRef.poi.model.id
                    if (id <= 0L && point == null) {
                        null
                    } else {
                        val location = point?.value as LatLng?
                        PoiEditEntry(id, location?.latitude, location?.longitude, point?.flag ?: false)
                    }
                }
                is CircleEditScreen -> {
                    val circleMode = liveSelection as? CircleEditMode
                    val circle: StateHolder? = if (circleMode != null) {
                        val shape = circleMode.circle
                        val center = shape.center
                        val radius = shape.radius
                        // The circle is saved as center, radius and a changed flag that is set if
                        // either the mode or its history reports changes.
                        StateHolder(center, radius, circleMode.changed || circleMode.history.hasChanges(), 3)
                    } else {
                        val editHistory = layerRef.history
                        val item = editHistory.current as CircleItem?
                        if (item != null) {
                            StateHolder(item.center, item.radius, layerRef.changed || editHistory.hasChanges(), 3)
                        } else {
                            null
                        }
                    }
                    val id = layerRef.field.model.id
                    if (id <= 0L && circle == null) {
                        null
                    } else {
                        val center = circle?.first as LatLng?
                        CircleEditEntry(
                            id,
                            center?.latitude,
                            center?.longitude,
                            circle?.second as Double?,
                            circle?.flag ?: false
                        )
                    }
                }
                is FieldSplitScreen -> layerRef.field.model.id.takeIf { it > 0L }?.let { fieldId ->
                    val splitMode = liveSelection as? FieldSplitMode
                    // Without a live split mode the entry falls back to BY_COUNT, 2 rows by 2
                    // columns, area 10000.0, BOTH directions, zero width and height, and no unit
                    // ids.
                    val settings: SplitSettings? = if (splitMode != null) {
                        val method = splitMode.method
                        val rows = splitMode.rows
                        val columns = splitMode.columns
                        val area = splitMode.area
                        val direction = splitMode.direction
                        val width = splitMode.width
                        val height = splitMode.height
                        val areaUnitId = splitMode.areaUnit?.id
                        val lengthUnitId = splitMode.lengthUnit?.id
                        val split = SplitSettings()
                        split.method = method
                        split.rows = rows
                        split.columns = columns
                        split.area = area
                        split.direction = direction
                        split.width = width
                        split.height = height
                        split.areaUnitId = areaUnitId
                        split.lengthUnitId = lengthUnitId
                        split
                    } else {
                        null
                    }
                    FieldSplitEntry(
                        fieldId,
                        settings?.method as SplitMethod? ?: SplitMethod.BY_COUNT,
                        settings?.rows ?: 2,
                        settings?.columns ?: 2,
                        settings?.area ?: 10000.0,
                        settings?.direction as SplitDirection? ?: SplitDirection.BOTH,
                        settings?.width ?: 0.0,
                        settings?.height ?: 0.0,
                        settings?.areaUnitId as String?,
                        settings?.lengthUnitId as String?
                    )
                }
                is FieldShapeScreen -> layerRef.field.model.id.takeIf { it > 0L }?.let { fieldId ->
                    val shapeMode = liveSelection as? FieldShapeMode
                    val shape: DataHolder? = if (shapeMode != null) {
                        shapeMode.applyChanges()
                        val field = shapeMode.field
                        val points = field.getBoundryCoordinates().toList()
                        val holes = field.holesModel.holes().map { it.toList() }
                        DataHolder(points, holes, 15)
                    } else {
                        null
                    }
                    val points = shape?.let { (it.first as List<LatLng>).takeIf { p -> p.isNotEmpty() } }
                        ?.let { SnapshotMapper.toPoints(it) }
                    // Unlike the points, an empty hole list is saved as an empty list, not as
                    // null.
                    val holes = shape?.let { (it.second as List<List<LatLng>>).map { hole -> SnapshotMapper.toPoints(hole) } }
                    FieldShapeEntry(fieldId, points, holes)
                }
                is DistanceShapeScreen -> layerRef.distance.model.id.takeIf { it > 0L }?.let { distanceId ->
                    val shapeMode = liveSelection as? DistanceShapeMode
                    val line: List<LatLng>? = if (shapeMode != null) {
                        shapeMode.applyChanges()
                        shapeMode.lineEditor.line.points.toList()
                    } else {
                        null
                    }
                    val points = line?.takeIf { it.isNotEmpty() }?.let { SnapshotMapper.toPoints(it) }
                    DistanceShapeEntry(distanceId, points)
                }
                is GroupScreen -> {
                    val groupMode = liveSelection as? GroupMode
                    // List state is saved only for the current group; other groups save null.
                    val listState = if (groupMode != null) groupMode.list.saveState() else null
                    GroupEntry(layerRef.group, listState)
                }
                is FieldDivideScreen -> layerRef.field.model.id.takeIf { it > 0L }?.let { fieldId ->
                    val divideMode = liveSelection as? FieldDivideMode
                    // A divide screen that is not on top saves an empty line, which onCreate then
                    // skips.
                    val line: List<LatLng> = (if (divideMode != null) {
                        divideMode.painter.splitLine.map { LatLng(it.latitude, it.longitude) }
                    } else {
                        null
                    }) ?: emptyList()
                    FieldDivideEntry(fieldId, SnapshotMapper.toPoints(line))
                }
                else -> null
            }
            entry
        }
        // A stack holding nothing or only EmptyEntry items is not worth restoring, so its files
        // are deleted instead.
        if (entries.isNotEmpty() && entries.any { it !is EmptyEntry }) {
            val tmp = File(File(baseDirectory, "map_restore"), "$fragId.tmp")
            val final = File(File(baseDirectory, "map_restore"), "$fragId.snapshot")
            try {
                File(baseDirectory, "map_restore").mkdirs()
                // Write-then-rename: the data goes to a .tmp file and is synced to disk with
                // fd.sync before it replaces the snapshot, so a crash mid-write leaves the
                // previous snapshot intact.
                FileOutputStream(tmp).use { fos ->
                    fos.write(SnapshotCodec.encode(entries))
                    fos.flush()
                    fos.fd.sync()
                }
                // If the rename fails, the temp file is copied over the snapshot and then deleted.
                if (!tmp.renameTo(final)) {
                    FileUtils.copyFile(tmp, final)
                    tmp.delete()
                }
            } catch (e: Exception) {
                // On any failure only the temp file is removed, and an existing snapshot is kept.
                tmp.delete()
            }
            return
        }
        File(File(baseDirectory, "map_restore"), "$fragId.snapshot").delete()
        File(File(baseDirectory, "map_restore"), "$fragId.tmp").delete()
    }

    /**
     * Starts view-scoped work: the review dialogs on lifecycleScope, location updates when
     * permission is already granted, any deferred permission request, and three collectors on the
     * view lifecycle scope, which stop when the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host activity must be a BaseActivity, or this cast throws.
        mInstanceCache = ObjectHolder(requireActivity() as BaseActivity)
        val reviewManager = mAppReviewManager
        val scope = lifecycleScope
        reviewManager.scope = scope
        // The handled flags are reset on every new view so that the review flow can run again.
        // Each dialog button, cancel and dismiss is then routed back to the manager before start.
        reviewManager.requestHandled = false
        reviewManager.ratingHandled = false
        reviewManager.feedbackHandled = false
        reviewManager.flowFinished = false
        val requestDialog = reviewManager.requestDialog
        requestDialog.onPositive = ReviewRequestAction(reviewManager, scope, 5)
        val ratingDialog = reviewManager.ratingDialog
        ratingDialog.onPositive = ReviewDialogAction(reviewManager, scope, 1)
        ratingDialog.onNegative = ReviewDialogAction(reviewManager, scope, 2)
        val feedbackDialog = reviewManager.feedbackDialog
        feedbackDialog.onPositive = ReviewDialogAction(reviewManager, scope, 3)
        feedbackDialog.onNegative = ReviewDismissAction(reviewManager, 4)
        requestDialog.setOnCancelListener(ReviewCancelListener(reviewManager, scope, 1))
        requestDialog.onDismiss = ReviewDialogAction(reviewManager, scope, 4)
        ratingDialog.setOnCancelListener(ReviewCancelListener(reviewManager, scope, 2))
        ratingDialog.onDismiss = ReviewDialogAction(reviewManager, scope, 5)
        feedbackDialog.setOnCancelListener(ReviewCancelListener(reviewManager, scope, 0))
        feedbackDialog.onDismiss = ReviewDialogAction(reviewManager, scope, 0)
        reviewManager.start()
        // With permission already granted, the view model is told and the location provider is
        // enabled and started.
        if (getPermissions().isGranted()) {
            getMapViewModel().onLocationPermissionGranted()
            val locationProvider = getMapViewModel().mLocationProvider
            locationProvider.enabled = true
            locationProvider.start(1)
        }
        // A request deferred by requestLocationPermissionsIfNeeded is replayed now that a view
        // exists.
        if (permissionRequestPending) {
            permissionRequestPending = false
            requestLocationPermissionsIfNeeded()
        }
        viewLifecycleOwner.lifecycleScope.launch(block = MapFragmentCollector(this, null, 1))
        viewLifecycleOwner.lifecycleScope.launch(block = MapFragmentCollector(this, null, 3))
        viewLifecycleOwner.lifecycleScope.launch(block = MapFragmentCollector(this, null, 5))
        val activityDrawer = activity as? ActivityDrawer
        if (activityDrawer != null) {
            // Tells the drawer activity that the map is visible, then has it refresh its
            // navigation state.
            activityDrawer.isMapFragmentVisible = true
            activityDrawer.updateNavigationState()
        }
        val actionChoosePicture = mChoosePicture
        // Picture results are delivered to the bridge's picture listener.
        actionChoosePicture.resultListener = getSideEffectBridge().pictureListener
    }

    /**
     * Restores the picture managers saved in onSaveInstanceState, then reattaches the chooser's
     * callbacks to whichever managers are current, restored or not. A saved cache path is kept
     * only if the file still exists.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            val actionChoosePicture = mChoosePicture
            val albumManager = BundleUtils.getParcelable(
                savedInstanceState,
                "mAlbumPictureManger",
                AlbumPictureManager::class
            ) as AlbumPictureManager?
            if (albumManager != null) {
                actionChoosePicture.albumManager = albumManager
            }
            val cameraManager = BundleUtils.getParcelable(
                savedInstanceState,
                "mCameraPictureManger",
                CameraPictureManager::class
            ) as CameraPictureManager?
            if (cameraManager != null) {
                actionChoosePicture.cameraManager = cameraManager
            }
            actionChoosePicture.albumManager.callback = actionChoosePicture.albumCallback
            actionChoosePicture.cameraManager.callback = actionChoosePicture.cameraCallback
            val handler = getSideEffectBridge().screenshotHandler
            val cachePath = savedInstanceState.getString("cacheFile")
            if (cachePath != null) {
                val cacheFile = File(cachePath)
                handler.cacheFile = cacheFile
                // The file is assigned first and cleared again if it is missing, so a stale path
                // never stays on the handler.
                if (!cacheFile.exists()) handler.cacheFile = null
            }
        }
    }

    fun getMapViewModel(): MapViewModel = mapViewModelProvider

    /**
     * Builds the wrapper once from the base context and records whether that context counted as
     * attached; later calls do nothing.
     */
    fun initContextWrapper() {
        if (componentManagerContext == null) {
            componentManagerContext = FragmentContextWrapper(super.getContext(), this)
            mContextAttached = ContextChecks.isContextAttached(super.getContext())
        }
    }

    /**
     * Fills the lateinit fields from the fragment, activity and singleton components, on the first
     * call only. The flag is set before the lookups, so an exception partway leaves later fields
     * unset and is not retried.
     */
    fun injectDependencies() {
        if (!mInjected) {
            mInjected = true
            val fragmentComponent = generatedComponent() as FragmentComponentImpl
            // onCreate reads this contract, and since it runs after attach, registering
            // mPermissionLauncher depends on this assignment.
            mMultiplePermissionsActivityResultContract = PermissionRequestContract(1)
            val singletonComponent = fragmentComponent.singletonComponent
            mDispatchers = singletonComponent.dispatchersProvider.get() as AppDispatchers
            mUIAnalytics = singletonComponent.uiAnalyticsProvider.get() as UiAnalytics
            val activityComponent = fragmentComponent.activityComponent
            mAppReviewManager = activityComponent.appReviewManagerProvider.get() as AppReviewManager
            mLocationStore = singletonComponent.locationStoreProvider.get() as LocationStore
            mToolbarController = activityComponent.toolbarController()
            mChoosePicture = activityComponent.choosePictureProvider.get() as ChoosePicture
            mPermissions = fragmentComponent.permissionsProvider.get() as LocationPermissions
            mSideEffectBridge = fragmentComponent.sideEffectBridgeProvider.get() as SideEffectBridge
            mChrome = fragmentComponent.chromeProvider.get() as MapChrome
        }
    }

    /**
     * Builds the event name from the current mode's analytics path with event and then screen
     * appended, and logs it with the bundle through the analytics logger.
     */
    fun logUiEvent(event: AnalyticsPath, screen: AnalyticsPath, bundle: Bundle?) {
        val helper = mUIAnalytics
        var analyticsPoint = getMapViewModel().currentMode().value.analyticsPath()
        for (part in arrayOf(event, screen)) {
            analyticsPoint = analyticsPoint.append(part)
        }
        val eventName = analyticsPoint.value
        helper.logger.logEvent(eventName, bundle)
        helper.settings.analyticsLogging.get() as Boolean
    }

    /**
     * Defers the request when the fragment is not added or has no view, setting
     * permissionRequestPending for onViewCreated. Once a view exists, it asks for fine and coarse
     * location together unless permission is already granted.
     */
    fun requestLocationPermissionsIfNeeded() {
        if (!isAdded() || getView() == null) {
            permissionRequestPending = true
            return
        }
        val permissions = getPermissions()
        if (permissions.isGranted()) return
        permissions.request(
            arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION)
        )
    }

    /**
     * Cancels the view-model-scoped jobs and removes the GPS listener added in onCreate. Without
     * this, each recreated fragment would add another set of collectors and listeners to the
     * surviving view model.
     */
    override fun onDestroy() {
        super.onDestroy()
        mCollectorJobs.forEach { it.cancel() }
        mCollectorJobs.clear()
        getMapViewModel().externalGPS.statusListeners.remove(getMapViewModel().gpsStatusListener)
    }

    /**
     * Runs the same setup as the Activity overload; initContextWrapper and the mInjected flag make
     * whichever call runs second a no-op.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        injectDependencies()
    }
}
