/*
 * Collects values from a flow for a MapFragment, and the variant byte picks one of three
 * behaviours. Variant 0 takes MapEvent objects and turns each into a side effect on the fragment:
 * permission requests, starting the tracking service, opening other activities, toasts, clipboard
 * writes, dialogs and coroutines. Most branches that act on map data first read the map view
 * model's current state value and go on only when it has the type the branch needs, so an event
 * that arrives in any other state is dropped without feedback. Variant 1 passes each value to
 * updateDrawerLockMode, and every other variant expects a Boolean and opens one blocking prompt
 * dialog when it is true.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import lt.aldeto.libraries.unitslibrary.UnitVariable;
import lt.taltavo.magicpreferences.MagicIntegerPreference;
import lt.bratero.fieldsareameasure.map.service.MapTaskService;
import lt.bratero.fieldsareameasure.views.activities.ActivityImageFullScreen;
import lt.bratero.fieldsareameasure.views.activities.UpdateRequiredActivity;

public final class ActionHandler4 implements FlowCollector {
    /**
     * Chosen once in the constructor: 0 handles map events, 1 updates the drawer lock mode, and
     * any other value handles the Boolean prompt flag.
     */
    public final byte variant;
    /**
     * The fragment every branch reads from and acts on; it must be attached, because many branches
     * call requireContext or requireActivity, and these throw otherwise.
     */
    public final MapFragment fragment;

    /**
     * Runs synchronously on each emitted value and returns Unit2.INSTANCE when handling ends
     * normally; the UnitsChangedEvent error paths are the only ones that return null. The
     * continuation is never used, so no branch suspends here, and longer work is handed to
     * launched coroutines.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // A value is handled only by the branch for the variant fixed at construction; a value of
        // the wrong type for that branch fails its cast with a ClassCastException.
        switch (this.variant) {
            case 0: {
                // Singleton events are matched with equals on their INSTANCE, and events that
                // carry data are matched with instanceof; the first match in this chain wins, and
                // an event with no match falls through to return Unit.
                MapEvent mapEvent = (MapEvent) obj;
                // The side-effect bridge supplies the shared paywall launcher, dialog instances
                // and helpers that several branches below reuse.
                GpsSettingsController gpsSettingsController = this.fragment.getSideEffectBridge();
                PaywallLauncher paywallLauncher = gpsSettingsController.mapStore;
                MapFragment mapFragment = gpsSettingsController.host;
                if (mapEvent.equals(NotificationPermissionEvent.INSTANCE)) {
                    LocationPermissionHelper permissions = mapFragment.getPermissions();
                    MapFragment permissionHost = permissions.activity;
                    Object state = permissionHost.getMapViewModel().stateFlow().getValue();
                    // When the state is not a PermissionToggle, the permission helper makes the
                    // request itself; when it is one, the checks below decide between the launcher
                    // and simply turning notifications on.
                    PermissionToggle permissionToggle = state instanceof PermissionToggle ? (PermissionToggle) state : null;
                    if (permissionToggle == null) {
                        permissions.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"});
                    } else if (Build.VERSION.SDK_INT >= 33
                            && ContextCompat.checkSelfPermission(permissionHost.requireContext(), "android.permission.POST_NOTIFICATIONS") != 0) {
                        // A checkSelfPermission result other than 0 (PERMISSION_GRANTED) on API 33
                        // or higher means the runtime permission is still missing, so the
                        // fragment's launcher asks for it.
                        permissionHost.getPermissionLauncher().launch(new String[]{"android.permission.POST_NOTIFICATIONS"}, null);
                    } else {
                        // Below API 33 POST_NOTIFICATIONS needs no runtime grant, and at 33 or
                        // higher this point means it is already granted, so the toggle is switched
                        // on directly.
                        permissionToggle.setNotificationsEnabled(true);
                    }
                } else if (mapEvent.equals(LocationPermissionEvent.INSTANCE)) {
                    LocationPermissionHelper permissions = mapFragment.getPermissions();
                    MapFragment permissionHost = permissions.activity;
                    Object state = permissionHost.getMapViewModel().stateFlow().getValue();
                    PermissionToggle permissionToggle = state instanceof PermissionToggle ? (PermissionToggle) state : null;
                    // Location events are ignored unless the state is a PermissionToggle; there is
                    // no fallback request here, unlike the notification branch.
                    if (permissionToggle != null) {
                        if (permissions.hasLocationPermission()) {
                            // With permission already held, the view model is reset before the
                            // provider is re-enabled and asked for updates, and only then is the
                            // toggle marked active.
                            permissionHost.getMapViewModel().reset();
                            AppLocationProvider appLocationProvider = permissionHost.getMapViewModel().mLocationProvider;
                            if (appLocationProvider == null) {
                                // A provider that was never assigned ends emit with an exception,
                                // either from fail or from the throw null after it, before any
                                // update request is made.
                                ObjectEquality.fail("mLocationProvider");
                                throw null;
                            }
                            appLocationProvider.relayEnabled = true;
                            appLocationProvider.requestUpdates(2);
                            permissionToggle.setActive(true);
                        } else {
                            // Fine and coarse location are requested together in one launch; the
                            // toggle is not activated here, so activation waits for a later event
                            // once permission exists.
                            permissionHost.getPermissionLauncher().launch(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, null);
                        }
                    }
                } else if (mapEvent instanceof ServiceAction) {
                    TrackingMode trackingMode = ((ServiceAction) mapEvent).action;
                    Intent serviceIntent = new Intent(mapFragment.requireContext().getApplicationContext(), MapTaskService.class);
                    // The tracking mode's toString becomes the intent action, so renaming a
                    // TrackingMode constant changes the action string the service receives.
                    serviceIntent.setAction(trackingMode.toString());
                    mapFragment.requireContext().startService(serviceIntent);
                } else if (mapEvent instanceof LengthEvent) {
                    double length = ((LengthEvent) mapEvent).value;
                    Object state = mapFragment.getMapViewModel().stateFlow().getValue();
                    PermissionToggle permissionToggle = state instanceof PermissionToggle ? (PermissionToggle) state : null;
                    if (permissionToggle != null) {
                        // The measured length and the toggle go to a MapCoroutine with variant 1,
                        // launched in the scope of the fragment's view lifecycle owner; AreaEvent
                        // below uses variant 0.
                        AnalyticsHolder.launch(LifecycleScopesKt.lifecycleScope(mapFragment.getViewLifecycleOwner()), null, null, new MapCoroutine(gpsSettingsController, length, permissionToggle, null, (byte) 1), 3);
                    }
                } else if (mapEvent instanceof KeepScreenOnEvent) {
                    boolean keepOn = ((KeepScreenOnEvent) mapEvent).value;
                    Activity activity = mapFragment.getActivity();
                    if (activity != null) {
                        Window window = activity.getWindow();
                        if (window != null) {
                            // 128 = FLAG_KEEP_SCREEN_ON
                            if (keepOn) {
                                window.addFlags(128);
                            } else {
                                window.clearFlags(128);
                            }
                        }
                    }
                } else if (mapEvent.equals(ReconnectEvent.INSTANCE)) {
                    // Reconnection is launched in the view model's scope instead of the view's, so
                    // it is tied to the view model rather than to the fragment's view.
                    MapViewModel mapViewModel = mapFragment.getMapViewModel();
                    BluetoothConnector bluetoothConnector = mapViewModel.mReconnectionManager;
                    // As with the location provider, a reconnection manager that was never set
                    // ends emit with an exception.
                    if (bluetoothConnector == null) {
                        ObjectEquality.fail("mReconnectionManager");
                        throw null;
                    }
                    AnalyticsHolder.launch(ViewModelScopes.viewModelScope(mapViewModel), null, null, new ExternalGpsConnector(bluetoothConnector, null), 3);
                } else if (mapEvent.equals(GpsRefreshEvent.INSTANCE)) {
                    MapViewModel mapViewModel = mapFragment.getMapViewModel();
                    // The refresh task runs on the io dispatcher within the view model scope;
                    // SuspendTaskRunner's variant 19 selects which task it performs.
                    AnalyticsHolder.launch(ViewModelScopes.viewModelScope(mapViewModel), CoroutineDispatchers.io, null, new SuspendTaskRunner(mapViewModel, null, (byte) 19), 2);
                } else if (mapEvent.equals(LocationSettingsEvent.INSTANCE)) {
                    try {
                        // When no activity handles the location source settings action, the
                        // general settings screen opens instead; a failure of that second start is
                        // not caught.
                        mapFragment.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                    } catch (ActivityNotFoundException e) {
                        mapFragment.startActivity(new Intent("android.settings.SETTINGS"));
                    }
                } else if (mapEvent instanceof OpenMapsEvent) {
                    LatLng latLng = ((OpenMapsEvent) mapEvent).value;
                    try {
                        double latitude = latLng.latitude;
                        double longitude = latLng.longitude;
                        String uriText = "" + latitude + "," + longitude + "" + latitude + "," + longitude;
                        // The parsed coordinate text is shown with ACTION_VIEW to whatever app
                        // handles it, and the flag below lets it start in its own task.
                        Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(uriText));
                        // 268435456 = FLAG_ACTIVITY_NEW_TASK
                        viewIntent.setFlags(268435456);
                        mapFragment.startActivity(viewIntent);
                    } catch (ActivityNotFoundException e) {
                        // The same string resource and short duration (0) are used when no app
                        // handles the Street View link below.
                        Toast.makeText(mapFragment.requireContext(), 2132017548, 0).show();
                    }
                } else if (mapEvent instanceof StreetViewEvent) {
                    LatLng latLng = ((StreetViewEvent) mapEvent).value;
                    try {
                        // The Street View link uses the URL form with api=1, map_action=pano and
                        // the viewpoint as latitude,longitude in the default decimal format of
                        // Java doubles, for example viewpoint=54.6872,25.2797.
                        String url = "https://www.google.com/maps/@?api=1&map_action=pano&viewpoint=" + latLng.latitude + "," + latLng.longitude;
                        IntentBundle build = new IntentBuilder((byte) 0).build();
                        Context context = mapFragment.requireContext();
                        Uri uri = Uri.parse(url);
                        Intent intent = (Intent) build.first;
                        intent.setData(uri);
                        // The builder's pair supplies the intent as its first item and the start
                        // options bundle as its second; only the data URI is set here.
                        context.startActivity(intent, (Bundle) build.second);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(mapFragment.requireContext(), 2132017548, 0).show();
                    }
                } else if (mapEvent.equals(FalseValue.INSTANCE)) {
                    // The FalseValue singleton finishes the host activity, and the TrueValue
                    // singleton below restarts the app.
                    ActivityFinisher.finish(mapFragment.requireActivity());
                } else if (mapEvent.equals(TrueValue.INSTANCE)) {
                    int updateRequiredValue = UpdateRequiredActivity.defaultValue;
                    ShapeToken.restartApp(mapFragment.requireContext());
                } else if (mapEvent instanceof PhotoViewEvent) {
                    PhotoViewEvent photoViewEvent = (PhotoViewEvent) mapEvent;
                    int firstImage = photoViewEvent.index;
                    Iterable pictures = photoViewEvent.pictures;
                    // Each PictureModel is wrapped in a PictureRecord so the full-screen activity
                    // gets parcelable items, in the same order as the event's pictures.
                    ArrayList records = new ArrayList<>(CollectionUtils.collectionSize(pictures, 10));
                    for (PictureModel picture : (Iterable<PictureModel>) pictures) {
                        records.add(new PictureRecord(picture));
                    }
                    ArrayList imageUrls = new ArrayList<>(records);
                    Intent imageIntent = new Intent(mapFragment.requireContext(), ActivityImageFullScreen.class);
                    // The extra keys images_urls and first_image are the contract with
                    // ActivityImageFullScreen; first_image is the index of the picture to open
                    // with.
                    imageIntent.putParcelableArrayListExtra("images_urls", imageUrls);
                    imageIntent.putExtra("first_image", firstImage);
                    mapFragment.startActivity(imageIntent);
                } else if (mapEvent instanceof ImportEvent) {
                    List list = ((ImportEvent) mapEvent).value;
                    // A new import dialog is made per event, bound to the controller's location
                    // tracker.
                    ImportDialog importDialog = new ImportDialog((Context) Objects.requireNonNull(mapFragment.requireContext()), gpsSettingsController.locationTracker);
                    // Confirm and cancel share one dispatcher over the imported list, separated by
                    // the TaggedLambda and DispatchingAction variants, while dismiss gets a task
                    // that holds the dialog itself.
                    CallbackDispatcher callbackDispatcher = new CallbackDispatcher(gpsSettingsController, list, (byte) 12);
                    importDialog.onConfirm = new TaggedLambda(callbackDispatcher, (byte) 27);
                    importDialog.onCancel = new DispatchingAction(callbackDispatcher, (byte) 25);
                    importDialog.onDismiss = new DispatchTask2(gpsSettingsController, importDialog, (byte) 14);
                    importDialog.show();
                } else if (mapEvent.equals(ConfirmDeleteEvent.INSTANCE)) {
                    Object state = mapFragment.getMapViewModel().stateFlow().getValue();
                    MeasureDetailsViewModel measureDetails = state instanceof MeasureDetailsViewModel ? (MeasureDetailsViewModel) state : null;
                    if (measureDetails != null) {
                        // Delete and clear confirmations build the same kind of dialog and differ
                        // only in the title string and the DialogAction variant (0 for delete, 1
                        // for clear) run on the positive button.
                        LanguageDialog languageDialog = new LanguageDialog((Context) Objects.requireNonNull(mapFragment.requireContext()));
                        String string = mapFragment.getString(2132017406);
                        languageDialog.title.setValue(string);
                        languageDialog.onPositive = new DialogAction(measureDetails, (byte) 0);
                        languageDialog.show();
                    }
                } else if (mapEvent.equals(ConfirmClearEvent.INSTANCE)) {
                    Object state = mapFragment.getMapViewModel().stateFlow().getValue();
                    MeasureDetailsViewModel measureDetails = state instanceof MeasureDetailsViewModel ? (MeasureDetailsViewModel) state : null;
                    if (measureDetails != null) {
                        LanguageDialog languageDialog = new LanguageDialog((Context) Objects.requireNonNull(mapFragment.requireContext()));
                        String string = mapFragment.getString(2132017295);
                        languageDialog.title.setValue(string);
                        languageDialog.onPositive = new DialogAction(measureDetails, (byte) 1);
                        languageDialog.show();
                    }
                } else if (mapEvent instanceof AlertEvent) {
                    Context context = mapFragment.requireContext();
                    AlertEvent alertEvent = (AlertEvent) mapEvent;
                    String resolveMessage = LifecycleScopesKt.resolveMessage(alertEvent.message, mapFragment.requireContext());
                    // longToast chooses Toast.LENGTH_LONG (1) over LENGTH_SHORT (0).
                    Toast.makeText(context, resolveMessage, alertEvent.longToast ? 1 : 0).show();
                } else if (mapEvent instanceof CopyTextEvent) {
                    String text = ((CopyTextEvent) mapEvent).value;
                    // The copied text serves as both the clip label and its content.
                    Object systemService = mapFragment.requireContext().getSystemService("clipboard");
                    ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText(text, text));
                } else if (mapEvent instanceof ShowLocationDialogEvent) {
                    LatLng latLng = ((ShowLocationDialogEvent) mapEvent).value;
                    // The controller's single dialog instance is reused; setting the dismiss
                    // listener each time means dismissal reports the latest coordinates.
                    ActionDialog actionDialog = gpsSettingsController.dialogBuilder;
                    actionDialog.setOnDismissListener(new DismissAction(gpsSettingsController, latLng, (byte) 1));
                    String string = mapFragment.getString(2132018674);
                    actionDialog.title.setValue(string);
                    actionDialog.show();
                } else if (mapEvent.equals(HapticEvent.INSTANCE)) {
                    View view = mapFragment.getView();
                    if (view != null) {
                        // getView returns null when the fragment has no view, and the haptic
                        // feedback is skipped then.
                        view.performHapticFeedback(0);
                    }
                } else if (mapEvent.equals(KmlImportEvent.INSTANCE)) {
                    FeatureAccess featureAccess = gpsSettingsController.navigator;
                    FeatureId featureId = FeatureId.KML;
                    // KML import is gated by feature ownership; without it the paywall opens for a
                    // one-item list holding only the KML feature.
                    if (featureAccess.hasFeature(featureId)) {
                        gpsSettingsController.areaRepository.checkAndShow(mapFragment.requireActivity());
                    } else {
                        paywallLauncher.show(mapFragment.requireActivity(), CollectionUtils.listOf(featureId));
                    }
                } else if (mapEvent.equals(OverlayImageEvent.INSTANCE)) {
                    ExportLauncher exportLauncher = mapFragment.mOverlayImageLauncher;
                    if (exportLauncher != null) {
                        exportLauncher.launch("image/*", null);
                    } else {
                        ObjectEquality.fail("mOverlayImageLauncher");
                        throw null;
                    }
                } else if (mapEvent instanceof MultiChoiceEvent) {
                    ArrayList choices = ((MultiChoiceEvent) mapEvent).value;
                    Object state = mapFragment.getMapViewModel().stateFlow().getValue();
                    MergeToolController mergeToolController = state instanceof MergeToolController ? (MergeToolController) state : null;
                    if (mergeToolController != null) {
                        ActionDialog actionDialog = new ActionDialog((Context) Objects.requireNonNull(mapFragment.requireContext()), (byte) 0);
                        String string = mapFragment.getString(2132018117);
                        actionDialog.title.setValue(string);
                        // One ActionItem is built per choice; each item's action carries the
                        // choice's zero-based position, so picking the second choice passes index
                        // 1 to the merge tool controller.
                        ArrayList items = new ArrayList<>(CollectionUtils.collectionSize(choices, 10));
                        int index = 0;
                        for (Object choice : choices) {
                            int nextIndex = index + 1;
                            // The index can only be negative after int overflow, that is, with
                            // more than Integer.MAX_VALUE choices, and that throws.
                            if (index < 0) {
                                CollectionUtils.throwIndexOverflow();
                                throw null;
                            }
                            items.add(new ActionItem((String) choice, null, false, new SelectItemAction(mergeToolController, index, (byte) 2)));
                            index = nextIndex;
                        }
                        // The dialog receives an immutable copy of the items, so later changes to
                        // this list do not reach it.
                        actionDialog.items.setValue(ListUtils.toImmutableList(items));
                        actionDialog.show();
                    }
                } else if (mapEvent instanceof DialogMessageEvent) {
                    DialogMessageEvent dialogMessageEvent = (DialogMessageEvent) mapEvent;
                    AlertMessage title = dialogMessageEvent.title;
                    AlertMessage message = dialogMessageEvent.message;
                    ActionDialog actionDialog = new ActionDialog((Context) Objects.requireNonNull(mapFragment.requireContext()), (byte) 1);
                    actionDialog.title.setValue(LifecycleScopesKt.resolveMessage(title, mapFragment.requireContext()));
                    actionDialog.message.setValue(LifecycleScopesKt.resolveMessage(message, mapFragment.requireContext()));
                    String string = mapFragment.getString(2132017807);
                    // Here items is given a single string from resources rather than a list as in
                    // the multi-choice branch.
                    actionDialog.items.setValue(string);
                    actionDialog.show();
                } else if (mapEvent instanceof ShowModelsEvent) {
                    // Showing passes the event's list with true; hiding wraps the single model in
                    // a one-item list and passes false.
                    gpsSettingsController.syncModels(((ShowModelsEvent) mapEvent).value, true);
                } else if (mapEvent instanceof HideModelsEvent) {
                    gpsSettingsController.syncModels(CollectionUtils.listOf(((HideModelsEvent) mapEvent).value), false);
                } else if (mapEvent.equals(OpenMeasureToolEvent.INSTANCE)) {
                    Object state = mapFragment.getMapViewModel().stateFlow().getValue();
                    MeasureTool measureTool = state instanceof MeasureTool ? (MeasureTool) state : null;
                    if (measureTool != null) {
                        LanguageDialog languageDialog = new LanguageDialog((Context) Objects.requireNonNull(mapFragment.requireContext()));
                        String string = mapFragment.getString(2132017425);
                        languageDialog.title.setValue(string);
                        languageDialog.onPositive = new SelectionAction(measureTool, (byte) 0);
                        languageDialog.show();
                    }
                } else if (mapEvent instanceof PhotoPickerEvent) {
                    // The event's value goes straight to the paywall as the feature list, with no
                    // ownership check first.
                    paywallLauncher.show(mapFragment.requireActivity(), ((PhotoPickerEvent) mapEvent).value);
                } else if (mapEvent instanceof AreaEvent) {
                    double area = ((AreaEvent) mapEvent).value;
                    Object state = mapFragment.getMapViewModel().stateFlow().getValue();
                    SettingsStore settingsStore = state instanceof SettingsStore ? (SettingsStore) state : null;
                    if (settingsStore != null) {
                        // The area and the SettingsStore state go to MapCoroutine variant 0 in the
                        // view lifecycle scope.
                        AnalyticsHolder.launch(LifecycleScopesKt.lifecycleScope(mapFragment.getViewLifecycleOwner()), null, null, new MapCoroutine(gpsSettingsController, area, settingsStore, null, (byte) 0), 3);
                    }
                } else if (mapEvent.equals(OpenInteractionEvent.INSTANCE)) {
                    Object state = mapFragment.getMapViewModel().stateFlow().getValue();
                    MapInteractionListener mapInteractionListener = state instanceof MapInteractionListener ? (MapInteractionListener) state : null;
                    if (mapInteractionListener != null) {
                        InteractionDialog interactionDialog = new InteractionDialog((Context) Objects.requireNonNull(mapFragment.requireContext()), (byte) 0);
                        // The interaction dialog cannot be cancelled, so it closes only through
                        // its positive or negative action, variants 0 and 1 on the same listener.
                        interactionDialog.cancelable = false;
                        interactionDialog.onPositive = new InteractionAction(mapInteractionListener, (byte) 0);
                        interactionDialog.onNegative = new InteractionAction(mapInteractionListener, (byte) 1);
                        interactionDialog.show();
                    }
                } else if (mapEvent instanceof ZoomToVertex) {
                    LatLng latLng = ((ZoomToVertex) mapEvent).value;
                    CoordinateInputPanel coordinateInputPanel = gpsSettingsController.analytics;
                    Object state = mapFragment.getMapViewModel().stateFlow().getValue();
                    FeatureTouchListener featureTouchListener = state instanceof FeatureTouchListener ? (FeatureTouchListener) state : null;
                    if (featureTouchListener != null) {
                        // The controller's one input panel is reused: it is set to the vertex, its
                        // hint is hidden and its change callback is bound to the current touch
                        // listener before it is shown.
                        coordinateInputPanel.latLng = latLng;
                        coordinateInputPanel.showHint.setValue(Boolean.FALSE);
                        coordinateInputPanel.onChange = new TaggedLambda(featureTouchListener, (byte) 28);
                        coordinateInputPanel.show();
                    }
                } else if (mapEvent instanceof PhotoScanEvent) {
                    List scans = ((PhotoScanEvent) mapEvent).value;
                    Object state = mapFragment.getMapViewModel().stateFlow().getValue();
                    ListConsumer listConsumer = state instanceof ListConsumer ? (ListConsumer) state : null;
                    if (listConsumer != null) {
                        // The scan view model is fetched from selectionState and stored on the
                        // controller, so the retry and cancel handlers built from the controller
                        // can reach it.
                        PhotoScanViewModel photoScanViewModel = (PhotoScanViewModel) gpsSettingsController.selectionState.get();
                        gpsSettingsController.viewModel = photoScanViewModel;
                        ArrayList scanList = new ArrayList<>(scans);
                        ItemList2 itemList2 = photoScanViewModel.items;
                        // The items are cleared before the copied scans are added, so the dialog
                        // shows only this event's scans and not any from earlier events.
                        itemList2.clear();
                        itemList2.addAll(scanList);
                        // Save binds both the list consumer state and the view model; retry and
                        // cancel are ClickHandler2 variants 1 and 2 on the controller.
                        photoScanViewModel.onSave = new CallbackDispatcher(listConsumer, photoScanViewModel, (byte) 13);
                        photoScanViewModel.onRetry = new ClickHandler2(gpsSettingsController, (byte) 1);
                        photoScanViewModel.onCancel = new ClickHandler2(gpsSettingsController, (byte) 2);
                        photoScanViewModel.setOnDismissListener(new DismissAction(gpsSettingsController, photoScanViewModel, (byte) 0));
                        photoScanViewModel.show();
                    }
                } else if (mapEvent.equals(ShowGpsDialogEvent.INSTANCE)) {
                    gpsSettingsController.showGpsDialog(1033, 1034, new ClickHandler2(gpsSettingsController, (byte) 0));
                } else if (mapEvent instanceof MeasureDrawEvent) {
                    // The persisted draw count is raised only when the event's flag is true, as a
                    // read, add one and write on the preference; for example a stored 4 becomes 5.
                    if (((MeasureDrawEvent) mapEvent).value) {
                        Context context = mapFragment.requireContext();
                        MagicIntegerPreference magicIntegerPreference = MeasureTypeStats.drawCount;
                        magicIntegerPreference.set(context, Integer.valueOf(magicIntegerPreference.get(context).intValue() + 1));
                    }
                    // The usage counter is raised on every draw event, whatever the flag's value.
                    CursorUtils.incrementCounter(UsageCounter.MEASUREMENT_DRAW_COUNT);
                    AppReviewManager appReviewManager = mapFragment.mAppReviewManager;
                    if (appReviewManager == null) {
                        ObjectEquality.fail("mAppReviewManager");
                        throw null;
                    }
                    // The pending action must be set before launchFallback runs, so the review
                    // flow has the fragment action to run.
                    appReviewManager.pendingAction = new FragmentAction(mapFragment, (byte) 13);
                    appReviewManager.launchFallback();
                } else if (mapEvent instanceof UnitsChangedEvent) {
                    UnitsChangedEvent unitsChangedEvent = (UnitsChangedEvent) mapEvent;
                    UnitVariable area = unitsChangedEvent.area;
                    UnitVariable distance = unitsChangedEvent.distance;
                    UnitVariable perimeter = unitsChangedEvent.perimeter;
                    // The unit dialog comes from the controller's visibilityState holder and is
                    // reused across events.
                    UnitDialog unitDialog = (UnitDialog) gpsSettingsController.visibilityState.get();
                    // Area and distance are stored before the check, so the dialog keeps them even
                    // when the check below fails.
                    unitDialog.area = area;
                    unitDialog.distance = distance;
                    // This test reads the perimeter left from an earlier event: a new distance
                    // with an old perimeter still set is logged as an error and the dialog is not
                    // shown.
                    if (distance != null && unitDialog.perimeter != null) {
                        RealmLog2.error("both distance and perimeter values are non null at the same time");
                    } else {
                        unitDialog.perimeter = perimeter;
                        // The dialog is shown only when at most one of distance and perimeter is
                        // set; for example distance set with perimeter null shows it.
                        if (distance == null || perimeter == null) {
                            unitDialog.show();
                            return Unit2.INSTANCE;
                        }
                        // Both values set in the same event is also logged as an error, after the
                        // perimeter has already been stored.
                        RealmLog2.error("both distance and perimeter values are non null at the same time");
                    }
                    // Both error paths return null instead of Unit2.INSTANCE and skip show.
                    return null;
                } else if (mapEvent instanceof ShowDistanceDialogEvent) {
                    // Distance and area dialogs share the ByteDispatchFunction variant 21 callback
                    // and differ only in the two int arguments.
                    gpsSettingsController.showGpsDialog(1025, 1026, new ByteDispatchFunction((byte) 21));
                } else if (mapEvent.equals(ShowAreaDialogEvent.INSTANCE)) {
                    gpsSettingsController.showGpsDialog(1027, 1028, new ByteDispatchFunction((byte) 21));
                }
                // Any event with no matching branch ends here with nothing done.
                return Unit2.INSTANCE;
            }
            // Variant 1 treats each value as a BaseMapEventListener and forwards it to the
            // fragment.
            case 1:
                this.fragment.updateDrawerLockMode((BaseMapEventListener) obj);
                return Unit2.INSTANCE;
            // Every variant other than 0 and 1 treats the value as a Boolean; false does nothing
            // and does not dismiss a prompt that is already open.
            default:
                if (((Boolean) obj).booleanValue()) {
                    Dialog promptDialog = this.fragment.mPromptDialog;
                    // Only one prompt is shown at a time: a new one is built only when none exists
                    // or the stored one is no longer showing.
                    if (promptDialog == null || !promptDialog.isShowing()) {
                        MapFragment host = this.fragment;
                        LanguageDialog languageDialog = new LanguageDialog((Context) Objects.requireNonNull(host.requireContext()));
                        String title = host.getString(2132018610);
                        languageDialog.title.setValue(title);
                        String message = host.getString(2132018609);
                        languageDialog.message.setValue(message);
                        String positiveText = host.getString(2132017836);
                        languageDialog.positiveText.setValue(positiveText);
                        String negativeText = host.getString(2132017417);
                        ((MutableState) languageDialog.negativeText).setValue(negativeText);
                        // Neither back nor outside touches close the prompt, so the user must pick
                        // one of the two FragmentAction variants (0 or 8).
                        languageDialog.cancelable = false;
                        languageDialog.canceledOnTouchOutside = false;
                        languageDialog.onPositive = new FragmentAction(host, (byte) 0);
                        languageDialog.onNegative = new FragmentAction(host, (byte) 8);
                        languageDialog.show();
                        // The new dialog is stored so the showing check above stops repeated true
                        // values from stacking prompts.
                        host.mPromptDialog = languageDialog;
                    }
                }
                return Unit2.INSTANCE;
        }
    }

    /**
     * The byte fixes which of the three emit behaviours this collector uses for its whole life.
     */
    public ActionHandler4(MapFragment mapFragment, byte b) {
        this.variant = b;
        this.fragment = mapFragment;
    }
}
