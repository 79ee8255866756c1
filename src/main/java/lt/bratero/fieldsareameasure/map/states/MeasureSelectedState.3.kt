package lt.bratero.fieldsareameasure.map.states

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.github.pengrad.mapscaleview.MapScaleView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textview.MaterialTextView
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import lt.aldeto.libraries.externalgps.transport.Status
import lt.aldeto.libraries.map.measure.measures.MapMeasure
import lt.aldeto.libraries.map.measure.models.MapModelInterface
import lt.bratero.fieldsareameasure.Configs
import lt.bratero.fieldsareameasure.FeatureGuard
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.db.realm.model.RlNotePhotoModel
import lt.bratero.fieldsareameasure.map.PassThroughBottomSheetBehavior
import lt.bratero.fieldsareameasure.map.models.DistanceMapModel
import lt.bratero.fieldsareameasure.map.models.FieldMapModel
import lt.bratero.fieldsareameasure.map.models.PoiMapModel
import lt.bratero.fieldsareameasure.map.states.notes.EditNoteView
import lt.bratero.fieldsareameasure.map.states.notes.MeasureInfoView
import lt.bratero.fieldsareameasure.map.states.outside_view.DistancePointerView
import lt.bratero.fieldsareameasure.map.views.BasicMyLocationButton
import lt.bratero.fieldsareameasure.map.views.CompassButton
import lt.bratero.fieldsareameasure.map.views.ExternalGPSStatusButton
import lt.bratero.fieldsareameasure.utils.picture.OnPictureReadyListener
import lt.bratero.fieldsareameasure.views.PolyDrawView
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView

class MeasureSelectedState : MapState() {

    lateinit var addPicture: FloatingActionButton
    lateinit var bluetoothIndicator: ExternalGPSStatusButton
    lateinit var bottomInset: CustomHeightView
    lateinit var bottomInset2: CustomHeightView
    lateinit var bottomInset3: CustomHeightView
    lateinit var closeSelection: AppCompatImageView
    lateinit var compass: CompassButton
    lateinit var contentView: ConstraintLayout
    lateinit var coordinatorLayout: CoordinatorLayout
    lateinit var dragHandleView: LinearLayoutCompat
    lateinit var draggableView: MaterialCardView
    lateinit var fieldInfoCard: CardView
    lateinit var fieldName: MaterialTextView
    lateinit var fieldPropertiesTab: MeasureInfoView
    lateinit var mapUiCenterMeasures: AppCompatImageView
    lateinit var mapUiLocation: BasicMyLocationButton
    lateinit var nameLayout: ConstraintLayout
    lateinit var newNoteButtonMain: ConstraintLayout
    lateinit var noteEditView: EditNoteView
    lateinit var outsideView: DistancePointerView
    lateinit var polydraw: PolyDrawView
    lateinit var scaleView: MapScaleView
    lateinit var shareButton: AppCompatImageView
    lateinit var topInset: CustomHeightView

    /**
     * SupervisorJob keeps one failing collector or job from cancelling the others on this scope.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private var mPolygonMeasure: MapMeasure<*>? = null

    private var editableNotePhotos = mutableListOf<RlNotePhotoModel>()

    lateinit var mMeasure: MapModelInterface

    override fun onAttach() {
        super.onAttach()


        // This needs a looper on the calling thread; without one, `!!` throws.
        setHandler(Handler(Looper.myLooper()!!))

        displayMetrics = mContext.resources.displayMetrics
        contentView = scene.sceneRoot.findViewById(R.id.contentView)
        topInset = scene.sceneRoot.findViewById(R.id.topInset)
        bluetoothIndicator = scene.sceneRoot.findViewById(R.id.bluetoothIndicator)
        compass = scene.sceneRoot.findViewById(R.id.compass)
        mapUiLocation = scene.sceneRoot.findViewById(R.id.mapUiLocation)
        mapUiCenterMeasures = scene.sceneRoot.findViewById(R.id.mapUiCenterMeasures)
        addPicture = scene.sceneRoot.findViewById(R.id.addPicture)
        scaleView = scene.sceneRoot.findViewById(R.id.scaleView)
        bottomInset = scene.sceneRoot.findViewById(R.id.bottomInset)
        outsideView = scene.sceneRoot.findViewById(R.id.outsideView)
        fieldInfoCard = scene.sceneRoot.findViewById(R.id.fieldInfoCard)
        noteEditView = scene.sceneRoot.findViewById(R.id.noteEditView)
        fieldPropertiesTab = scene.sceneRoot.findViewById(R.id.fieldPropertiesTab)
        bottomInset2 = scene.sceneRoot.findViewById(R.id.bottomInset2)
        nameLayout = scene.sceneRoot.findViewById(R.id.nameLayout)
        dragHandleView = scene.sceneRoot.findViewById(R.id.dragHandleView)
        draggableView = scene.sceneRoot.findViewById(R.id.draggableView)
        fieldName = scene.sceneRoot.findViewById(R.id.fieldName)
        closeSelection = scene.sceneRoot.findViewById(R.id.closeSelection)
        polydraw = scene.sceneRoot.findViewById(R.id.polydraw)
        bottomInset3 = scene.sceneRoot.findViewById(R.id.bottomInset3)
        newNoteButtonMain = scene.sceneRoot.findViewById(R.id.newNoteButtonMain)
        coordinatorLayout = scene.sceneRoot.findViewById(R.id.coordinatorLayout)

        shareButton = scene.sceneRoot.findViewById(R.id.shareButton)
        mMore = scene.sceneRoot.findViewById(R.id.more)
        noteEditView = scene.sceneRoot.findViewById(R.id.noteEditView)

        noteEditView.visibility = View.GONE
        outsideView.visibility = View.INVISIBLE
        // The premium flag depends on the measurement-tools feature. A denied premium tool opens
        // the paywall.
        mMore.setPremium(mFeatureLockManager.isFeatureEnabled(FeatureGuard.FAM_FEATURE.MEASUREMENT_TOOLS))
        mMore.setOnPremiumToolDenied {
            mMapStatesManager.navigateTo(MapStateType.PAYWALL_MAP_STATE)
        }
        fieldPropertiesTab.initAdapter(pictureLoader)

        val sheet = BottomSheetBehavior.from(fieldInfoCard)
        mBottomSheetBehavior = sheet
        fieldPropertiesTab.attachLoader(pictureLoader)

        distRenderer = unitsRenderersFactory.newInstanceOfUnitRenderer()

        mDistancePointerManager.apply {
            setContentView(this@MeasureSelectedState.contentView)
            setOutsideView(this@MeasureSelectedState.outsideView)
            setDistRenderer(this@MeasureSelectedState.distRenderer)
            setDisplayMetrics(this@MeasureSelectedState.displayMetrics)
            setFieldInfoCard(this@MeasureSelectedState.fieldInfoCard)
            setProjectionProvider {
                mMapStatesManager.getMapProjection()
            }
            setCoordinatesProvider {
                mMapStatesManager.getCoordinatesToPush()
            }
            // The menu is ignored as a whole, but its expand button is still counted as an extra
            // child.
            childIgnoreList.add(mMore)
            additionalChild.add(mMore.binding.expandBtn)
        }

        fieldPropertiesTab.setUnitsClick {
            mMapStatesManager.navigateTo(MapStateType.UNITS_STATE_MAP_TYPE)
        }

        compass.setCompassClick {
            // A rotate starts only when no camera animation is playing. Sheet gestures are
            // disabled for 250 ms while it runs.
            if (!mCameraManager.isPlaying) {
                disableBottomSheetManipulations(250L)
                mCameraManager.newCameraRotate(Configs.DEFAULT_CAMERA_ROTATE).start()
            }
        }

        outsideView.setOnClickListener {
            mCameraManager.newCameraZoom(
                mMeasure.measure.measureCoordinates.zoomLevel,
                mMeasure.getMeasureMapCoordinates().getDistanceCenterCoordinates()
            ).apply {
                // The delay is posted while the zoom is being built, before start(). Selection
                // happens about 50 ms later, whether or not the zoom has finished.
                Handler(Looper.getMainLooper()).postDelayed({
                    mMeasure.setSelected(true)
                }, 50)
            }.start()
        }

        compass.setCompassVisibilityChange {
            mPreferencesManager.mapPreference.set(
                mPreferencesManager.mapPreference.get()
                    .copy(compassVisible = it)
            )
        }

        closeSelection.setOnClickListener {
            // Pending camera callbacks are dropped first, so a queued camera step cannot run after
            // the measure is deselected.
            mCameraManager.handler.removeCallbacksAndMessages(null)
            mMapStatesManager.handleMeasureDeselected(mMeasure)
        }

        // The id defaults to -1 and the type to an empty string. Any type other than "poi",
        // "field" or "distance" yields null and sends the map back to idle. A missing scene
        // argument throws here.
        val id = sceneArgument!!.getLong("extra_measure", -1)
        val type = sceneArgument!!.getString("extra_measure_type", "")!!
        val objectToCenter = when (type) {
            "poi" -> rlDbProviderLive.getPoiMapModel(mContext, id)
            "field" -> rlDbProviderLive.getFieldMapModel(id)
            "distance" -> rlDbProviderLive.getDistanceMapModel(id)
            else -> null
        }
        //finish if id is invalid
        if (objectToCenter == null) {
            // Returning here is required: mMeasure is still unset, and every later step and
            // listener reads it, which would throw UninitializedPropertyAccessException.
            mMapStatesManager.navigateTo(MapStateType.IDLE_MAP_STATE, null)
            return
        }

        mMeasure = objectToCenter as MapModelInterface

        sceneArgument?.also {
            // The picture chooser state is restored from the same scene argument, so a capture in
            // progress can still be delivered.
            mChoosePicture.restoreInstanceState(it)
        }

        noteEditView.mViewBinding.dateSelectionButton.setFragmentManager(mMapStatesManager.fragmentManager)

        mChoosePicture.setPictureReadyListener(object : OnPictureReadyListener {
            override fun onPictureReady(requestInt: Int, localPath: String) {
                // The request code picks the target. Measure pictures are saved straight to the
                // database. Note pictures are only held in editableNotePhotos until the note is
                // saved.
                when (requestInt) {
                    lt.bratero.fieldsareameasure.Configs.IntentRequestCode.REQUEST_ALBUM_PICTURE_SELECTED_MEASURE.getCode(),
                    lt.bratero.fieldsareameasure.Configs.IntentRequestCode.REQUEST_CAMERA_PICTURE_SELECTED_MEASURE.getCode(),
                    -> {
                        when (val model = mMeasure) {
                            is FieldMapModel -> rlDbProviderLive.saveFieldsPicture(
                                model.field,
                                localPath,
                                null
                            )

                            is DistanceMapModel -> rlDbProviderLive.saveDistancesPicture(
                                model.distance_2,
                                localPath,
                                null
                            )

                            is PoiMapModel -> rlDbProviderLive.savePoiPicture(
                                model.poi,
                                localPath,
                                null
                            )
                        }

                    }

                    lt.bratero.fieldsareameasure.Configs.IntentRequestCode.REQUEST_ALBUM_PICTURE_NOTE.getCode(),
                    lt.bratero.fieldsareameasure.Configs.IntentRequestCode.REQUEST_CAMERA_PICTURE_NOTE.getCode(),
                    -> {
                        // A null editableNote means no note is being edited, so the picture is
                        // dropped. The new-note and edit-note handlers set it to a non-null value
                        // before capture can start.
                        if (editableNote != null) {
                            editableNotePhotos.add(RlNotePhotoModel().apply {
                                // A random unique id lets the remove handler drop exactly this
                                // photo, even when two photos share the same uri.
                                rlUniqueId = UUID.randomUUID().toString()
                                this.uri = localPath
                                this.note = editableNote
                                this.creationDate = System.currentTimeMillis()
                            })
                            noteEditView.setPhotos(editableNotePhotos.toList())
                            noteEditView.closeKeyBoard()
                        }

                    }
                }

            }

            override fun onPictureValidationError(requestInt: Int, localPath: String) {
                // The validation error handler always runs on Main, whatever thread reported the
                // error.
                scope.launch(Dispatchers.Main) {
                    onPictureValidationErrorHandler(this@MeasureSelectedState)
                }
            }

        })

        distRenderer.setValueChangedListener {
            if (mPreferencesManager.directionArrowEnabled.inMemoryValue)
                mDistancePointerManager.renderDistances()
        }

        // A false first flag maps to state 1 and a true one to 0. The status in second is passed
        // through unchanged.
        bluetoothIndicator.setState(
            if (!externalGPsState.first) {
                1
            } else {
                0
            }, externalGPsState.second
        )


        // The click only writes the preference; the collector below does the work. TRYING and
        // SUCCESS map to STOPPED, PAUSED maps to LAST_CONNECTED, and IDLE and STOPPED do nothing.
        bluetoothIndicator.setOnClicked {
            when (externalGPsState.second) {
                Status.STATUS_IDLE -> {}
                Status.STATUS_TRYING -> {
                    mPreferenceManager.setLastConnectedExternalGPS(
                        Configs.LastConnectedExternalGPS.STOPPED
                    )
                }

                Status.STATUS_PAUSED -> {
                    mPreferencesManager.setLastConnectedExternalGPS(
                        Configs.LastConnectedExternalGPS.LAST_CONNECTED
                    )
                }

                Status.STATUS_SUCCESS -> {
                    mPreferencesManager.setLastConnectedExternalGPS(
                        Configs.LastConnectedExternalGPS.STOPPED
                    )
                }

                Status.STATUS_STOPPED -> {}
            }
        }

        mGPSReceiverDialog.setOnGpsReceiverSettingsClicked {
            mMapStatesManager.navigateTo(
                MapStateType.GPS_RECEIVER_SETTINGS_STATE_MAP_TYPE
            )
        }

        mGPSReceiverDialog.setOnConnect {
            // This toggles. When LAST_CONNECTED is already stored it stops the receiver. Otherwise
            // it shows the indicator, starts tracking the user and stores LAST_CONNECTED.
            if (mPreferenceManager.lastConnectedExternalGPS.get() == Configs.LastConnectedExternalGPS.LAST_CONNECTED) {
                mPreferencesManager.setLastConnectedExternalGPS(
                    Configs.LastConnectedExternalGPS.STOPPED
                )
            } else {
                if (!bluetoothIndicator.isShown) bluetoothIndicator.show()
                mCameraManager.newCameraTrackLocation(
                    Bundle().apply {
                        putBoolean(
                            Configs.NavigationArguments.EXTRA_KEY_TRACK_USER, true
                        )
                    }
                ).start()

                mPreferenceManager.setLastConnectedExternalGPS(
                    Configs.LastConnectedExternalGPS.LAST_CONNECTED
                )
            }
        }

        mGPSReceiverDialog.setOnDeleteClick {
            mPreferenceManager.setLastConnectedExternalGPS(
                Configs.LastConnectedExternalGPS.DELETE
            )
        }

        mapUiCenterMeasures.setOnClickListener {
            // Queued callbacks and any running animation are stopped first, so they cannot
            // override the move to the selected measure.
            mCameraManager.handler.removeCallbacksAndMessages(null)
            mCameraManager.cancel()
            mCameraManager.newCameraMoveToSelected().start()
        }

        mapUiLocation.attachToCameraManager(mCameraManager)
        mapUiLocation.setMyLocationButtonClickedListener {
            // The first attempt asks the system and records that it asked. Later attempts open the
            // permission state instead. The listener returns true whenever permission is missing.
            if (!mMapStatesManager.checkLocationPermissionStatus()) {
                if (mPreferencesManager.getLocationPermissionsAlreadyAsked()) {
                    mMapStatesManager.navigateTo(MapStateType.ASK_LOCATION_PERMISSION_STATE)
                } else {
                    mPreferencesManager.setLocationPermissionsAlreadyAsked(true)
                    mMapStatesManager.requestLocationPermissions()
                }
                return@setMyLocationButtonClickedListener true
            }

            // Without a known location it shows a toast instead of centering; both paths return
            // false.
            if (mLocationProvider.lastKnownLocation == null) {
                Toaster.appToast(getString(R.string.location_provider_trying_to_find_location_wait_while))
            } else {
                mMapStatesManager.centerToMyLocation()
            }
            false
        }

        mapUiLocation.setOnMyLocationClickDispatcher {
            mTronService.logEvent(TronService.SELECTED_MAP_SPACE_CLICKED)
        }

        mapUiLocation.setOnMyLocationFailedListener {
            throw it
        }

        noteEditView.attachLoader(pictureLoader)

        fieldPropertiesTab.setOnAddPictureClickListener {
            mMapStatesManager.apply {
                mChoosePicture.capture(
                    navigationCallLauncher,
                    mTronService,
                    requestCodeProvider()
                )
            }
            mTronService.logEvent(PhotoEvent.AddPicture)
        }

        fieldPropertiesTab.setOnPictureClickListener {
            mMapStatesManager.apply {
                mChoosePicture.capture(
                    navigationCallLauncher,
                    mTronService,
                    requestCodeProvider()
                )
            }
            mTronService.logEvent(PhotoEvent.AddPicture)
        }

        mAreaVariableRenderer = unitsRenderersFactory.newInstanceOfUnitRenderer()
        mDistanceVariableRenderer = unitsRenderersFactory.newInstanceOfUnitRenderer()

        mAreaVariableRenderer.setValueChangedListener {
            if (mPreferencesManager.directionArrowEnabled.inMemoryValue)
                mMapStatesManager.renderPushCoordinates()
        }

        mDistanceVariableRenderer.setValueChangedListener {
            if (mPreferencesManager.directionArrowEnabled.inMemoryValue)
                mDistancePointerManager.renderDistances()
        }

        fieldPropertiesTab.setEditClicked {
            mMapStatesManager.navigateToEditMeasure(mMeasure)
        }

        fieldPropertiesTab.setShareClicked {
            mMapStatesManager.shareMeasure(mMeasure)
        }

        fieldPropertiesTab.setDeleteClicked {

            MaterialDialog(mContext).show {
                // The dialog is bound to the context's lifecycle only when the context is a
                // LifecycleOwner.
                lifecycleOwner(mContext as? androidx.lifecycle.LifecycleOwner)
                title(text = getString(R.string.are_you_sure))
                positiveButton(text = getString(R.string.ok)) {
                    mMapStatesManager.handleRemoveMeasureClicked(mMeasure)
                }
                negativeButton(text = getString(R.string.cancel)) {
                    it.dismiss()
                }
            }
        }

        shareButton.visibility = View.GONE

        shareButton.setOnClickListener {
            mMapStatesManager.shareMeasure(mMeasure)
        }

        // Area units feed only the area renderer. Distance units feed both distRenderer and the
        // distance renderer.
        mPreferencesManager.selectedAreaUnits.onEach {
            mAreaVariableRenderer.setUnits(it)
        }.launchIn(scope)

        mPreferencesManager.selectedDistanceUnits.onEach {
            distRenderer.setUnits(it)
            mDistanceVariableRenderer.setUnits(it)
        }.launchIn(scope)

        // This is null when the measure is not among the displayed ones; selection is then
        // skipped.
        mPolygonMeasure = mMapStatesManager.getDisplayedMeasure(mMeasure)
        mPolygonMeasure?.setSelected(true)

        // Preference values are collected on IO. Each value is handled on Main after a 50 ms
        // delay, because it touches views and the GPS service.
        scope.launch(Dispatchers.IO) {
            mPreferenceManager.getLastConnectedExternalGPS().onEach { lastConnected ->
                launch(Dispatchers.Main) {
                    try {
                        delay(50)
                    } catch (e: Throwable) {
                        CrashCollector.logCrash(e)
                    }
                    when (lastConnected) {
                        Configs.LastConnectedExternalGPS.LAST_CONNECTED -> {
                            when (externalGPsState.second) {
                                Status.STATUS_IDLE -> {}
                                Status.STATUS_SUCCESS -> {
                                    if (!bluetoothIndicator.isShown) bluetoothIndicator.show()
                                    mCameraManager.newCameraTrackLocation(
                                        Bundle().apply {
                                            putBoolean(
                                                Configs.NavigationArguments.EXTRA_KEY_TRACK_USER, true
                                            )
                                        }
                                    ).start()
                                }

                                Status.STATUS_PAUSED -> {

                                    if (!bluetoothIndicator.isShown) bluetoothIndicator.show()
                                    bluetoothIndicator.setState(
                                        ExternalGPSStatusButton.STATUS_GPS_LOST,
                                        Status.STATUS_PAUSED
                                    )
                                }

                                Status.STATUS_STOPPED -> {}
                                Status.STATUS_TRYING -> {
                                    if (!bluetoothIndicator.isShown) bluetoothIndicator.show()
                                    bluetoothIndicator.setState(
                                        ExternalGPSStatusButton.STATUS_SEARCHING_DEVICE,
                                        Status.STATUS_TRYING
                                    )
                                }
                            }
                        }

                        Configs.LastConnectedExternalGPS.INITIAL -> {
                        }

                        // DELETE disconnects, removes the stored device and hides the indicator.
                        Configs.LastConnectedExternalGPS.DELETE -> {
                            externalGpsService.disconnectFromDevice()
                            externalGpsService.remove()
                            bluetoothIndicator.hide()
                        }

                        Configs.LastConnectedExternalGPS.STOPPED -> {
                            // STOPPED acts only when the receiver is not idle. An idle receiver
                            // keeps its indicator state and is not stopped.
                            if (externalGPsState.second != Status.STATUS_IDLE) {
                                bluetoothIndicator.hide()
                                externalGpsService.stop()
                            }
                        }
                    }
                }
            }.collect()
        }

        // A failure to start the location provider is only printed. The map location layer is
        // still enabled after it.
        if (isLocationPermissionGiven()) {
            mMapStatesManager.locationPermissionGiven()
            try {
                mLocationProvider.startFree()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
            mMapStatesManager.defaultMapLocationEnable(true)
        } else {
            requestLocationPermission()
        }

        // leave this state when the selected measure no longer exists in the database
        scope.launch(Dispatchers.IO) {
            // The lookup runs on IO. Navigation back to idle runs on Main.
            val field = when (mMeasure) {
                is FieldMapModel -> rlDbProviderLive.getField((mMeasure as FieldMapModel).field.rlLocalId)
                is DistanceMapModel -> rlDbProviderLive.getDistance((mMeasure as DistanceMapModel).distance_2.rlLocalId)
                is PoiMapModel -> rlDbProviderLive.getPoi((mMeasure as PoiMapModel).poi.rlLocalId)
                else -> null
            }

            if (field == null) launch(Dispatchers.Main) {
                navigateTo(MapStateType.IDLE_MAP_STATE)
            }
        }


        scope.launch(Dispatchers.IO) {
            // Each emission re-renders the properties tab for the matching model type. The value
            // passed is read through getValue() rather than taken from the emitted item.
            mPreferencesManager.measurementSystem.subscribe().collect {
                when (mMeasure) {
                    is FieldMapModel -> {
                        (mMeasure as FieldMapModel).apply {
                            fieldPropertiesTab.setData(this.field, this.measure.getMeasureMapCoordinates(), mPreferencesManager.measurementSystem.getValue())
                        }
                    }
                    is DistanceMapModel -> {
                        (mMeasure as DistanceMapModel).apply {
                            fieldPropertiesTab.setData(this.distance_2, this.measure.getMeasureMapCoordinates(), mPreferencesManager.measurementSystem.getValue())
                        }
                    }
                    is PoiMapModel -> {
                        (mMeasure as PoiMapModel).apply {
                            fieldPropertiesTab.setData(this.poi, this.measure.getMeasureMapCoordinates(), mPreferencesManager.measurementSystem.getValue())
                        }
                    }
                }
            }
        }

        scope.launch(Dispatchers.IO) {
            mPreferencesManager.directionArrowEnabled.subscribe().collect { value ->
                if (value) {
                    mDistancePointerManager.enableAnimation()
                } else {
                    mDistancePointerManager.disableAnimation()
                }
            }
        }

        scaleView.setTextFont(Typeface.SANS_SERIF)
        val cameraPosition = mMapStatesManager.map.cameraPosition
        scaleView.update(cameraPosition.zoom, cameraPosition.target.latitude)
        compass.setInitial(cameraPosition.bearing, cameraPosition.tilt)

        // This runs once, on the first layout pass when view sizes are known, to place the
        // distance pointer. It then unregisters itself.
        outsideView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                onMapCameraMoved()
                outsideView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        // The scale view stays hidden for 100 ms after its first update, then becomes visible.
        scaleView.visibility = View.INVISIBLE

        scaleView.postDelayed({
            scaleView.visibility = View.VISIBLE
        }, 100)

        fieldInfoCard.layoutParams = (fieldInfoCard.layoutParams as CoordinatorLayout.LayoutParams).apply {
            mBottomSheetBehavior = PassThroughBottomSheetBehavior()
            behavior = mBottomSheetBehavior
        }

        mBottomSheetBehavior
            .apply {
                // The sheet does not size to its content, can be hidden, and starts hidden.
                isFitToContents = false
                isGestureInsetBottomIgnored = true
                setSignificantVelocityThreshold(200)
                setSignificantVelocityThreshold(200)
                isHideable = true
                isSkipCollapsed = false
                state = BottomSheetBehavior.STATE_HIDDEN


            }.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            // The properties tab and menu are shown again only when
                            // closeKeyBoard() returns false.
                            if (!noteEditView.closeKeyBoard()) {
                                fieldPropertiesTab.isGone = false
                                mMore.isGone = false
                            }
                        }

                        // Hiding the sheet clears the selection.
                        BottomSheetBehavior.STATE_HIDDEN -> {
                            clearSelectedSelected()
                        }
                    }
                }

                // For a hideable sheet the offset runs from -1 (hidden) through 0 (collapsed) to 1
                // (expanded). At 0.5, halfway between collapsed and expanded, the pointer has
                // alpha 0.5. At exactly 0 it is removed from layout.
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    outsideView.alpha = slideOffset
                    outsideView.isGone = slideOffset == 0f
                    mDistancePointerManager.setExpandingOffset(slideOffset)
                    mMore.setExpandingOffset(slideOffset)

                }
            })

        // Setting editableNote to an empty string marks a new note as in progress, so note photos
        // are accepted. The draft photo list starts empty.
        fieldPropertiesTab.setOnNewNoteClicked {
            enableBottomSheetManipulationsAnimated()
            mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            noteEditView.closeKeyBoard()
            editableNotePhotos.clear()
            editableNote = ""
            fieldPropertiesTab.isGone = true
            noteEditView.isGone = false
            noteEditView.setEditableNote(null)
            noteEditView.isGone = false
            noteEditView.setPhotos(emptyList())
            noteEditView.setDateSelection(System.currentTimeMillis())

        }

        newNoteButtonMain.setOnClickListener {
            // The sheet is hidden and gestures are disabled for one second. The draft text and
            // photos are discarded.
            disableBottomSheetManipulations(1000)
            mBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            noteEditView.clearFocus()
            noteEditView.closeKeyBoard()
            editableNote = ""
            editableNotePhotos.clear()
            noteEditView.isGone = true
            fieldPropertiesTab.isGone = true
        }


        fieldInfoCard.setOnClickListener {
            noteEditView.closeKeyBoard()
        }

        fieldPropertiesTab.setOnEditClicked {
            noteEditView.closeKeyBoard()
            noteEditView.isGone = true
            // Editing an existing note seeds the draft from its description and its current
            // photos.
            editableNote = (it.description)
            editableNotePhotos.clear()
            editableNotePhotos.addAll(it.photos)

            fieldPropertiesTab.isGone = true
            enableBottomSheetManipulationsAnimated()
            mBottomSheetBehavior.isGestureInsetBottomIgnored = true
            noteEditView.clearFocus()
            noteEditView.isGone = false
            noteEditView.setEditableNote(it)
            mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            noteEditView.closeKeyBoard()
        }

        fieldPropertiesTab.setOnImageClicked {
            openPictureFullscreen(it.parseUri(), it.note ?: "")
        }

        fieldPropertiesTab.setAssignGroupClicked {
            when (mMeasure) {
                is FieldMapModel -> navigateTo(
                    PolygonAssignToGroupState.newTransaction(
                        (mMeasure as FieldMapModel).field.rlLocalId, Configs.MapMeasureType.FIELD
                    )
                )

                is DistanceMapModel -> {
                    navigateTo(
                        PolygonAssignToGroupState.newTransaction(
                            (mMeasure as DistanceMapModel).distance_2.rlLocalId, Configs.MapMeasureType.DISTANCE
                        )
                    )
                }

                is PoiMapModel -> {
                    navigateTo(
                        PolygonAssignToGroupState.newTransaction(
                            (mMeasure as PoiMapModel).poi.rlLocalId, Configs.MapMeasureType.POI
                        )
                    )
                }
            }
        }

        fieldPropertiesTab.setNewNoteButtonScroll {
            newNoteButtonMain.isVisible = it
        }

        //note editing
        noteEditView.setAddPhotoClicked {
            mMapStatesManager.apply {
                // The note request codes must be set before capture, so the result reaches the
                // note branch of the picture listener rather than the measure branch.
                mChoosePicture.setupImageRequestCodes(
                    Configs.IntentRequestCode.REQUEST_ALBUM_PICTURE_NOTE.getCode(),
                    Configs.IntentRequestCode.REQUEST_CAMERA_PICTURE_NOTE.getCode()
                )
                mChoosePicture.capture(
                    navigationCallLauncher,
                    mTronService,
                    requestCodeProvider()
                )
            }
        }

        noteEditView.setPhotoRemoveClicked { photo: RlNotePhotoModel ->
            noteEditView.closeKeyBoard()
            editableNotePhotos.removeIf { it.rlUniqueId == photo.rlUniqueId }
            noteEditView.setPhotos(editableNotePhotos)
        }

        noteEditView.setDoneClicked {
            // A note with no text and no photos triggers a confirmation to delete it.
            if (it.noteText == null && it.photos.isEmpty()) {
                MaterialDialog(mContext).show {
                    lifecycleOwner(mContext as? androidx.lifecycle.LifecycleOwner)
                    title(text = getString(R.string.empty_note_content))
                    message(text = getString(R.string.delete_note))
                    positiveButton(text = getString(R.string.delete)) { dialog ->
                        rlDbProviderLive.removeNote(it)
                        dialog.dismiss()
                        noteEditView.isGone = true
                        fieldPropertiesTab.isGone = false
                        (mMeasure as? FieldMapModel)?.field?.let { field ->
                            when (it.noteType) {
                                Configs.NoteType.NOTE_TYPE_FIELD -> {
                                    rlDbProviderLive.saveFieldNote(field, it)
                                }

                                Configs.NoteType.NOTE_TYPE_DISTANCE -> {
                                    rlDbProviderLive.saveFieldDistanceNote(
                                        field,
                                        it
                                    )
                                }

                                Configs.NoteType.NOTE_TYPE_POI -> {
                                    rlDbProviderLive.saveFieldSubFieldNote(field, it)
                                }
                            }
                        }
                        for (photo in it.photos) {

                            when (it.noteType) {
                                Configs.NoteType.NOTE_TYPE_FIELD -> {
                                    rlDbProviderLive.saveFieldNotePicture(it, photo.uri, null)

                                }

                                Configs.NoteType.NOTE_TYPE_DISTANCE -> {
                                    rlDbProviderLive.saveFieldDistanceNotePicture(
                                        it,
                                        photo.uri,
                                        null
                                    )
                                }

                                Configs.NoteType.NOTE_TYPE_POI -> {
                                    rlDbProviderLive.saveFieldSubFieldNotePicture(
                                        it,
                                        photo.uri,
                                        null
                                    )
                                }
                            }
                        }
                    }
                    negativeButton(text = getString(R.string.cancel)) { dialog ->
                        dialog.dismiss()
                    }
                }
            } else {
                noteEditView.isGone = true
                fieldPropertiesTab.isGone = false
                noteEditView.clearFocus()
                (mMeasure as? FieldMapModel)?.field?.let { field ->
                    when (it.noteType) {
                        Configs.NoteType.NOTE_TYPE_FIELD -> {
                            rlDbProviderLive.saveFieldNote(field, it)
                        }

                        Configs.NoteType.NOTE_TYPE_DISTANCE -> {
                            rlDbProviderLive.saveFieldDistanceNote(
                                field,
                                it
                            )
                        }

                        Configs.NoteType.NOTE_TYPE_POI -> {
                            rlDbProviderLive.saveFieldSubFieldNote(field, it)
                        }
                    }
                }
                // Delete then save, so the stored temporary photos match the current list exactly
                // and removed photos do not remain.
                rlDbProviderLive.deleteTempNotesPhotos(it)
                rlDbProviderLive.saveTempNotesPhotos(it.photos, it)

            }

        }

        noteEditView.setCloseClicked {
            //ask if user wants to quit
            launchOnMain {
                MaterialDialog(mContext).show {
                    lifecycleOwner(mContext as? androidx.lifecycle.LifecycleOwner)
                    title(text = getString(R.string.close_without_saving_confirmation))
                    positiveButton(text = getString(R.string.ok)) {
                        it.dismiss()
                        noteEditView.isGone = true
                        fieldPropertiesTab.isGone = false
                        noteEditView.clearFocus()
                        noteEditView.closeKeyBoard()
                    }
                    negativeButton(text = getString(R.string.close)) {
                        it.dismiss()
                    }
                }
            }
        }

        noteEditView.setContentChanged { note, hasPhotos ->
            if (note == null && !hasPhotos) {
                newNoteButtonMain.visibility = View.VISIBLE
            } else {
                newNoteButtonMain.visibility = View.GONE
                editableNote = (note ?: "")
            }
        }


        noteEditView.setPhotoClicked {
            openPictureFullscreen(it.parseUri(), it.note ?: "")
        }

        // Every menu action hides the note editor before leaving this state.
        mMore.setMovePolygonClicked {
            noteEditView.isGone = true
            mMapStatesManager.navigateTo(
                MovePolygonState.newTransaction(mMeasure)
            )
        }

        // Cut hole, merge, duplicate and coordinates all cast mMeasure to FieldMapModel, so they
        // require a field measure.
        mMore.setCutHoleClicked {
            noteEditView.isGone = true
            mMapStatesManager.navigateTo(MapStateType.HOLE_CUTTER_STATE, Bundle().apply {
                putBoolean(Configs.NavigationArguments.EXTRA_IS_FAR_AWAY, true)
                // The hole cutter gets the field's local id and the far-away flag set to true.
                putLong(Configs.IntentExtraKeys.EXTRA_MEASURE, (mMeasure as FieldMapModel).field.rlLocalId)
            })
        }

        mMore.setSplitClicked {
            noteEditView.isGone = true
            mMapStatesManager.navigateTo(MapStateType.ICO_STATE)
        }

        mMore.setMergeClicked {
            noteEditView.isGone = true
            mMapStatesManager.navigateTo(MergePolygonState.newTransaction(
                (mMeasure as FieldMapModel).field
            ))
        }

        mMore.setOnDuplicateClick {
            noteEditView.isGone = true
            mMapStatesManager.navigateTo(FieldDuplicationState.newTransaction((mMeasure as FieldMapModel).field))
        }

        mMore.setOnCoordinatesClick {
            noteEditView.isGone = true
            mMapStatesManager.navigateTo(CoordinatesState.newTransaction((mMeasure as FieldMapModel).field))
        }

        mMore.setOnExpand {
            noteEditView.isGone = true
        }

        // The selected measure is an existing one, not a new field.
        mMore.setNewField(false)

        // This runs last, after every view is bound and every listener is set.
        setupUI()
    }

}
