/*
 * Runs one of thirty UI actions, picked by the variant byte fixed at construction. Each case casts
 * the receiver held by the base class to the type it expects, such as the measure tool, a password
 * or notification screen, a dialog, the overlay controller, the point editor or the product
 * screen, and then acts on it. Most cases report back by handing an event to one of the handlers
 * on the receiver's MeasureEventBus: alertHandler, boundsHandler or suspendHandler. Cases 0 to 8
 * share the measure tool's selectedEntries map and call updateTotals after changing it. Every
 * branch returns the Unit2 singleton, except that the purchase branch throws when its billing
 * manager is unset.
 */
package unnamed;

import lt.bratero.fieldsareameasure.analytics.UIAnalytics;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Pattern;

import lt.aldeto.libraries.basemap.feature.Feature;
import lt.aldeto.libraries.map.measure.models.MapModelInterface;
import lt.aldeto.libraries.map.utils.BiDirectionMapKeyed;
import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer;
import lt.bratero.fieldsareameasure.views.activities.NotificationDetailsActivity;
import lt.bratero.fieldsareameasure.views.activities.login.NewPasswordActivity;

public final class ActionSwitchLambda extends FunctionReferenceBase implements ValueProducer {
    /**
     * Picks the branch that invoke runs. Values 0 to 28 each have their own case, and any other
     * value falls through to the default purchase branch.
     */
    public final byte variant;

    /**
     * All arguments but the last go to the base class. The last byte only picks the branch, so the
     * receiver the base class holds must have the type that branch casts to, or invoke throws
     * ClassCastException.
     */
    public ActionSwitchLambda(int i, Object obj, Class cls, String str, String str2, int i2, byte b) {
        super(i, obj, cls, str, str2, i2);
        this.variant = b;
    }

    @Override
    public final Object invoke() {
        byte b = this.variant;
        // Several cases share these locals. The CLEAR mode and NoOpEvent go to suspendHandler in
        // cases 13 and 16, and alertMessage starts as null and is assigned only in case 16 when
        // the title is blank.
        CollectionUpdateMode collectionUpdateMode = CollectionUpdateMode.CLEAR;
        NoOpEvent noOpEvent = NoOpEvent.INSTANCE;
        AlertMessage alertMessage = null;
        Unit2 unit2 = Unit2.INSTANCE;
        switch (b) {
            case 0: {
                MeasureTool measureTool = (MeasureTool) this.receiver;
                // Logs the close click as one event, built by chaining plus on the analytics
                // constants, and then notifies listeners. The selection map is left untouched.
                measureTool.mapState.track(AnalyticsEvents.MAP_MULTI_SELECT.plus(AnalyticsEvents.CLOSE).plus(AnalyticsEvents.CLICK), null);
                measureTool.notifyChanged();
                return unit2;
            }
            case 1: {
                MeasureTool measureTool2 = (MeasureTool) this.receiver;
                MeasureEventBus measureEventBus = measureTool2.measureBus;
                LinkedHashMap linkedHashMap = measureTool2.selectedEntries;
                // With nothing selected, only a nothing-selected alert is raised and no share
                // event is sent.
                if (linkedHashMap.isEmpty()) {
                    AlertMessage alertMessage2 = new AlertMessage((int) R.string.alert_nothing_selected);
                    AlertEvent alertEvent = new AlertEvent(alertMessage2);
                    Function1 function1 = (Function1) measureEventBus.alertHandler;
                    function1.invoke(alertEvent);
                } else {
                    FeatureAccess featureAccess = measureTool2.resultsProvider;
                    // Sharing more than one entry needs the SHARE_MULTIPLE feature. For example,
                    // with 3 entries selected and the feature missing, the bus receives an event
                    // listing just that feature and the method returns early. A single entry is
                    // shared whether or not the feature is present.
                    if (linkedHashMap.size() > 1 && !featureAccess.hasFeature(FeatureId.SHARE_MULTIPLE)) {
                        List singletonList = CollectionUtils.singletonList(FeatureId.SHARE_MULTIPLE);
                        PhotoPickerEvent photoPickerEvent = new PhotoPickerEvent(singletonList);
                        Function1 function12 = (Function1) measureEventBus.alertHandler;
                        function12.invoke(photoPickerEvent);
                        return unit2;
                    }
                    Collection<MapModelInterface> values = linkedHashMap.values();
                    // The result of getClass is unused. Its only effect is to throw
                    // NullPointerException if values is null.
                    values.getClass();
                    // LinkedHashMap values iterate in the order their keys were first inserted, so
                    // entries reach the share event in that order.
                    ShareFeaturesEvent shareFeaturesEvent = new ShareFeaturesEvent(ListUtils.toList(values));
                    Function1 function13 = (Function1) measureEventBus.alertHandler;
                    function13.invoke(shareFeaturesEvent);
                }
                return unit2;
            }
            case 2: {
                MeasureTool measureTool3 = (MeasureTool) this.receiver;
                // Export follows the same empty-selection rule as share but has no feature check.
                // The event carries the list returned by getSelectedValues.
                if (measureTool3.selectedEntries.isEmpty()) {
                    AlertMessage alertMessage3 = new AlertMessage((int) R.string.alert_nothing_selected);
                    AlertEvent alertEvent2 = new AlertEvent(alertMessage3);
                    MeasureEventBus measureEventBus2 = measureTool3.measureBus;
                    Function1 function14 = (Function1) measureEventBus2.alertHandler;
                    function14.invoke(alertEvent2);
                } else {
                    ArrayList selectedValues = measureTool3.getSelectedValues();
                    ExportFeaturesEvent exportFeaturesEvent = new ExportFeaturesEvent(selectedValues);
                    MeasureEventBus measureEventBus3 = measureTool3.measureBus;
                    Function1 function15 = (Function1) measureEventBus3.alertHandler;
                    function15.invoke(exportFeaturesEvent);
                }
                return unit2;
            }
            case 3: {
                MeasureTool measureTool4 = (MeasureTool) this.receiver;
                // The selection is only checked for being empty. The event posted on success is a
                // singleton and carries no entries.
                if (measureTool4.selectedEntries.isEmpty()) {
                    AlertMessage alertMessage4 = new AlertMessage((int) R.string.alert_nothing_selected);
                    AlertEvent alertEvent22 = new AlertEvent(alertMessage4);
                    MeasureEventBus measureEventBus22 = measureTool4.measureBus;
                    Function1 function145 = (Function1) measureEventBus22.alertHandler;
                    function145.invoke(alertEvent22);
                } else {
                    MeasureEventBus measureEventBus32 = measureTool4.measureBus;
                    Function1 function152 = (Function1) measureEventBus32.alertHandler;
                    function152.invoke(PickerEvent.INSTANCE);
                }
                return unit2;
            }
            case 4: {
                MeasureTool measureTool5 = (MeasureTool) this.receiver;
                LatLngBounds featureBounds = measureTool5.getFeatureBounds();
                MeasureEventBus measureEventBus4 = measureTool5.measureBus;
                // getFeatureBounds gives null when there is nothing to frame. In that case an
                // operation-not-supported alert is raised instead of moving the camera.
                if (featureBounds == null) {
                    AlertMessage alertMessage5 = new AlertMessage((int) R.string.zq_operation_not_supported);
                    AlertEvent alertEvent3 = new AlertEvent(alertMessage5);
                    Function1 function16 = (Function1) measureEventBus4.alertHandler;
                    function16.invoke(alertEvent3);
                } else {
                    Function1 function17 = (Function1) measureEventBus4.boundsHandler;
                    function17.invoke(featureBounds);
                }
                return unit2;
            }
            case 5: {
                MeasureTool measureTool6 = (MeasureTool) this.receiver;
                measureTool6.mapState.track(AnalyticsEvents.MAP_MULTI_SELECT.plus(AnalyticsEvents.SELECT_VISIBLE).plus(AnalyticsEvents.CLICK), null);
                // The true flag selects entries inside the bounds. The alert passed in is the
                // message for that action, and case 6 makes the same call with false to deselect.
                measureTool6.selectWithinBounds(true, new AlertMessage((int) R.string.alert_select_visible));
                return unit2;
            }
            case 6: {
                MeasureTool measureTool7 = (MeasureTool) this.receiver;
                measureTool7.mapState.track(AnalyticsEvents.MAP_MULTI_SELECT.plus(AnalyticsEvents.DESELECT_VISIBLE).plus(AnalyticsEvents.CLICK), null);
                measureTool7.selectWithinBounds(false, new AlertMessage((int) R.string.alert_deselect_visible));
                return unit2;
            }
            case 7: {
                MeasureTool measureTool8 = (MeasureTool) this.receiver;
                // featuresProvider yields every feature. Only those that are MapModelInterface
                // instances are added, keyed by getIdKey. Re-putting an existing key replaces its
                // value but keeps its original position, so running Select All twice adds no
                // duplicates. For example, 5 features of which 2 are other types add at most 3
                // entries.
                Iterator it = ((Iterable) measureTool8.featuresProvider.invoke()).iterator();
                while (it.hasNext()) {
                    Feature feature = (Feature) it.next();
                    BiDirectionMapKeyed.KeyedEntry keyedEntry = feature instanceof MapModelInterface ? (MapModelInterface) feature : null;
                    if (keyedEntry != null) {
                        measureTool8.selectedEntries.put(keyedEntry.getIdKey(), keyedEntry);
                    }
                }
                // Totals are recomputed after the map changes and before the confirmation alert is
                // raised. Case 8 keeps the same order after clearing the map.
                measureTool8.updateTotals();
                MeasureEventBus measureEventBus5 = measureTool8.measureBus;
                AlertMessage alertMessage6 = new AlertMessage((int) R.string.selected_all_message);
                AlertEvent alertEvent4 = new AlertEvent(alertMessage6);
                Function1 function18 = (Function1) measureEventBus5.alertHandler;
                function18.invoke(alertEvent4);
                return unit2;
            }
            case 8: {
                MeasureTool measureTool9 = (MeasureTool) this.receiver;
                measureTool9.selectedEntries.clear();
                measureTool9.updateTotals();
                MeasureEventBus measureEventBus6 = measureTool9.measureBus;
                AlertMessage alertMessage7 = new AlertMessage((int) R.string.UnselectedAllItems);
                AlertEvent alertEvent5 = new AlertEvent(alertMessage7);
                Function1 function19 = (Function1) measureEventBus6.alertHandler;
                function19.invoke(alertEvent5);
                return unit2;
            }
            case 9: {
                final NewPasswordActivity newPasswordActivity = (NewPasswordActivity) this.receiver;
                int i = NewPasswordActivity.DEFAULT_STEP;
                NewPasswordActivity newPasswordActivity3 = newPasswordActivity;
                StateFlowHolder stateFlowHolder = newPasswordActivity3.loadingState;
                // While loadingState is true the click is ignored, which stops a second request
                // from starting before the first one ends.
                if (!((Boolean) stateFlowHolder.getValue()).booleanValue()) {
                    // Both inputs are trimmed before they are compared, so surrounding spaces are
                    // ignored. The match check runs before the length check. For example, " abc12
                    // " typed twice trims to "abc12", which is 5 characters and fails the minimum
                    // of 6.
                    String password = StringUtils.trim(newPasswordActivity.passwordInput.get().value.toString()).toString();
                    String confirmedPassword = StringUtils.trim(newPasswordActivity3.confirmInput.get().value.toString()).toString();
                    if (!password.equals(confirmedPassword)) {
                        String string = newPasswordActivity3.getString(R.string.actPass_incorrectPassword);
                        string.getClass();
                        newPasswordActivity3.showError(string);
                    } else if (password.length() < 6) {
                        String string2 = newPasswordActivity3.getString(R.string.actPass_passwordLenghtError);
                        string2.getClass();
                        newPasswordActivity3.showError(string2);
                    } else {
                        Intent intent = newPasswordActivity.getIntent();
                        Uri data = intent.getData();
                        List<String> pathSegments = data == null ? null : data.getPathSegments();
                        // The reset token is the path segment at index 1 of the intent's data URI.
                        // For a path /a/b the segments are [a, b] and the token is b. A missing
                        // URI or a null token shows the URL error instead.
                        String resetToken = pathSegments == null ? null : (String) ListUtils.getAt(1, pathSegments);
                        if (data == null || resetToken == null) {
                            String string3 = newPasswordActivity3.getString(R.string.actPass_urlErrorTitle2);
                            string3.getClass();
                            newPasswordActivity3.showError(string3);
                        } else {
                            // Loading is set before the coroutine is launched, so the guard above
                            // rejects repeat clicks while the request carries the password, the
                            // token, the activity and the URI.
                            stateFlowHolder.update((Object) null, true);
                            BuildersKt.launch$default(LifecycleScopesKt.getLifecycleScope(newPasswordActivity), null, null, new ParsedIntent(password, resetToken, newPasswordActivity, data, null, (byte) 10), 3);
                        }
                    }
                }
                return unit2;
            }
            case 10: {
                final NotificationDetailsActivity notificationDetailsActivity = (NotificationDetailsActivity) this.receiver;
                int i2 = NotificationDetailsActivity.defaultValue;
                notificationDetailsActivity.getClass();
                // Opens the drawer screen with fixed intent flags through the base context, then
                // finishes this screen.
                Intent intent2 = new Intent(notificationDetailsActivity, ActivityDrawer.class);
                intent2.addFlags(335544320);
                notificationDetailsActivity.getBaseContext().startActivity(intent2);
                notificationDetailsActivity.finish();
                return unit2;
            }
            case 11:
                // Cases 11 and 12 do the same thing: they only dismiss the receiver dialog.
                DialogHolder dialogHolder = (DialogHolder) this.receiver;
                dialogHolder.dismiss();
                return unit2;
            case 12:
                DialogHolder dialogHolder2 = (DialogHolder) this.receiver;
                dialogHolder2.dismiss();
                return unit2;
            case 13: {
                GroundOverlayController2 groundOverlayController2 = (GroundOverlayController2) this.receiver;
                // Cancelling overlay setup logs the click and then posts NoOpEvent with CLEAR mode
                // through suspendHandler. Nothing is saved.
                groundOverlayController2.dataSource.track(AnalyticsEvents.MAP_OVERLAY_SETUP.plus(AnalyticsEvents.CANCEL_MODE).plus(AnalyticsEvents.CLICK), null);
                MeasureEventBus measureEventBus32 = groundOverlayController2.measureBus;
                ((SuspendFunction2) measureEventBus32.suspendHandler).invoke(noOpEvent, collectionUpdateMode);
                return unit2;
            }
            case 14:
                MeasureEventBus measureEventBus7 = ((GroundOverlayController2) this.receiver).measureBus;
                measureEventBus7.getClass();
                ((Function1) measureEventBus7.alertHandler).invoke(DismissEvent.INSTANCE);
                return unit2;
            case 15: {
                GroundOverlayController2 groundOverlayController22 = (GroundOverlayController2) this.receiver;
                ViewState viewState = groundOverlayController22.getViewState();
                // Replaces the view state with a copy of itself, passing a null message and true
                // as the boolean argument. Case 18 makes the same call with false.
                groundOverlayController22.setViewState(ViewState.copy$default(viewState, null, (AlertMessage) null, 0.0f, true, 31));
                return unit2;
            }
            case 16:
                GroundOverlayController2 groundOverlayController23 = (GroundOverlayController2) this.receiver;
                ParcelableMarker parcelableMarker = groundOverlayController23.overlayInfo;
                MeasureEventBus measureEventBus32 = groundOverlayController23.measureBus;
                groundOverlayController23.dataSource.track(AnalyticsEvents.MAP_OVERLAY_SETUP.plus(AnalyticsEvents.SAVE).plus(AnalyticsEvents.CLICK), null);
                CirclePainter circlePainter = groundOverlayController23.overlay;
                LatLng latLng = circlePainter.center;
                Uri uri = groundOverlayController23.imageUri;
                // Saving needs three things: a confirmed view state, a non-null image URI and a
                // non-null overlay center. If any one is missing, the title-cannot-be-empty alert
                // is posted through the bus.
                if (groundOverlayController23.getViewState().confirmed && uri != null && latLng != null) {
                    // A blank title sets alertMessage. That message is stored in the view state
                    // rather than posted as an alert, and the save is skipped.
                    if (!StringUtils.isNotBlank(groundOverlayController23.getViewState().title)) {
                        alertMessage = new AlertMessage((int) R.string.design_title_cannot_be_empty);
                    }
                    if (alertMessage != null) {
                        ViewState viewState2 = groundOverlayController23.getViewState();
                        groundOverlayController23.setViewState(ViewState.copy$default(viewState2, null, alertMessage, 0.0f, false, 59));
                    } else {
                        ParcelableMarker baseMarker = parcelableMarker;
                        // An existing overlayInfo is reused as the base marker. When it is null, a
                        // new marker is built from overlayId with fixed defaults.
                        if (parcelableMarker == null) {
                            String str = groundOverlayController23.overlayId;
                            baseMarker = new ParcelableMarker(str, "", 0.0d, 0.0d, 0.0d, "", 1.0f, "", 0.5f, true);
                        }
                        // The marker takes its opacity and title from the view state, and its
                        // width, height and bearing offset from the overlay painter.
                        float f = groundOverlayController23.getViewState().opacity;
                        double d = circlePainter.width;
                        double d2 = circlePainter.height;
                        float f2 = circlePainter.bearingOffset;
                        String str2 = groundOverlayController23.getViewState().title;
                        // A new marker takes the image reference as its title
                        ParcelableMarker updatedMarker = ParcelableMarker.copy$default(baseMarker, parcelableMarker == null ? String.valueOf(uri) : baseMarker.title, f2, d, d2, (String) null, f, str2, 289);
                        Pattern pattern = WktUtils.pattern;
                        // The center is written as a WKT point in degrees.
                        ParcelableMarker copy$default = ParcelableMarker.copy$default(updatedMarker, (String) null, 0.0d, 0.0d, 0.0d, WktUtils.toWktPoint(new LatLng(latLng.latitude, latLng.longitude)), 0.0f, (String) null, 991);
                        WmsLayerMapper wmsLayerMapper = groundOverlayController23.options;
                        wmsLayerMapper.getClass();
                        // The finished marker is saved through a PoiSaveTask that holds the
                        // mapper's realm and the mapper itself. The suspend handler is then called
                        // with NoOpEvent and CLEAR.
                        DispatchUtils.dispatch(new PoiSaveTask(wmsLayerMapper.realm, wmsLayerMapper, copy$default, (byte) 5));
                        ((SuspendFunction2) measureEventBus32.suspendHandler).invoke(noOpEvent, collectionUpdateMode);
                    }
                } else {
                    AlertMessage alertMessage8 = new AlertMessage((int) R.string.design_title_cannot_be_empty);
                    AlertEvent alertEvent6 = new AlertEvent(alertMessage8);
                    Function1 function110 = (Function1) measureEventBus32.alertHandler;
                    function110.invoke(alertEvent6);
                }
                return unit2;
            case 17:
                GroundOverlayController2 groundOverlayController24 = (GroundOverlayController2) this.receiver;
                ViewState viewState3 = groundOverlayController24.getViewState();
                // Resets the view state with false, then dispatches an update task for the
                // existing overlayInfo with false as its flag, if one exists. NoOpEvent with CLEAR
                // is posted in both cases.
                groundOverlayController24.setViewState(ViewState.copy$default(viewState3, null, (AlertMessage) null, 0.0f, false, 31));
                ParcelableMarker parcelableMarker2 = groundOverlayController24.overlayInfo;
                if (parcelableMarker2 != null) {
                    WmsLayerMapper wmsLayerMapper2 = groundOverlayController24.options;
                    wmsLayerMapper2.getClass();
                    DispatchUtils.dispatch(new PoiUpdateTask(wmsLayerMapper2.realm, parcelableMarker2, false, (byte) 24));
                }
                SuspendFunction2 suspendFunction2 = (SuspendFunction2) groundOverlayController24.measureBus.suspendHandler;
                suspendFunction2.invoke(NoOpEvent.INSTANCE, CollectionUpdateMode.CLEAR);
                return unit2;
            case 18:
                GroundOverlayController2 groundOverlayController25 = (GroundOverlayController2) this.receiver;
                ViewState viewState4 = groundOverlayController25.getViewState();
                groundOverlayController25.setViewState(ViewState.copy$default(viewState4, null, (AlertMessage) null, 0.0f, false, 31));
                return unit2;
            case 19:
                ((PoiEditLocalMapState) this.receiver).save();
                return unit2;
            case 20:
                PoiEditLocalMapState poiEditLocalMapState = (PoiEditLocalMapState) this.receiver;
                measureEventBus32 = poiEditLocalMapState.measureBus;
                poiEditLocalMapState.navigator.track(AnalyticsEvents.MAP_POI_EDIT.plus(AnalyticsEvents.SAVE).plus(AnalyticsEvents.CLICK), null);
                // syncPosition runs before getLocation is read, so the null check below sees the
                // synced position.
                poiEditLocalMapState.syncPosition();
                FieldWithGroupPoi fieldWithGroupPoi = poiEditLocalMapState.poi;
                LatLng location = fieldWithGroupPoi.getLocation();
                PoiInfo item = fieldWithGroupPoi.field;
                if (location != null) {
                    LocationHolder locationHolder = fieldWithGroupPoi.location;
                    // The point string is set to a WKT POINT built from the location holder's
                    // position, or to null when there is no holder.
                    item.setPointString(locationHolder == null ? null : PolygonRealmUtils.formatWkt("POINT ", CollectionUtils.singletonList(CollectionUtils.singletonList(locationHolder.position)), false));
                    // An id above 0 updates the stored point in a coroutine on
                    // Dispatchers.Default. An id of 0 or below instead pushes a PoiEditEvent with
                    // PUSH mode.
                    if (item.getId() > 0) {
                        BuildersKt.launch$default(poiEditLocalMapState.scope, Dispatchers.Default, null, new ReceiverFunction(poiEditLocalMapState, location, null, (byte) 18), 2);
                    } else {
                        PoiEditEvent poiEditEvent = new PoiEditEvent(ComposeUiHelpers.toItemModel(item), poiEditLocalMapState.host, 4);
                        SuspendFunction2 suspendFunction22 = (SuspendFunction2) measureEventBus32.suspendHandler;
                        suspendFunction22.invoke(poiEditEvent, CollectionUpdateMode.PUSH);
                    }
                } else {
                    // A point with no location raises a missing-location alert, and nothing is
                    // saved or pushed.
                    AlertMessage alertMessage9 = new AlertMessage((int) R.string.match_manager_error_missing_poi_location);
                    AlertEvent alertEvent7 = new AlertEvent(alertMessage9);
                    Function1 function111 = (Function1) measureEventBus32.alertHandler;
                    function111.invoke(alertEvent7);
                }
                return unit2;
            case 21:
                PoiEditLocalMapState poiEditLocalMapState2 = (PoiEditLocalMapState) this.receiver;
                LatLng location2 = poiEditLocalMapState2.poi.getLocation();
                // The format chooser only opens, and the click is only logged, when the point has
                // a location. Otherwise the click does nothing.
                if (location2 != null) {
                    poiEditLocalMapState2.navigator.track(AnalyticsEvents.MAP_POI_EDIT.plus(AnalyticsEvents.DMS).plus(AnalyticsEvents.CLICK), null);
                    poiEditLocalMapState2.formatChooser.show(location2);
                }
                return unit2;
            case 22: {
                final PoiEditLocalMapState poiEditLocalMapState3 = (PoiEditLocalMapState) this.receiver;
                PoiEditUiState currentState = poiEditLocalMapState3.currentState();
                // Cases 22 and 23 apply the same state copy. Only case 22 also posts NoOpEvent to
                // the bus.
                PoiEditUiState copy$default2 = PoiEditUiState.copy$default(currentState, null, false, false, false, false, false, 95);
                poiEditLocalMapState3.stateFlow.setValue(copy$default2);
                MeasureEventBus measureEventBus8 = poiEditLocalMapState3.measureBus;
                MeasureEventBus.post(measureEventBus8, noOpEvent);
                return unit2;
            }
            case 23: {
                final PoiEditLocalMapState poiEditLocalMapState4 = (PoiEditLocalMapState) this.receiver;
                PoiEditUiState currentState2 = poiEditLocalMapState4.currentState();
                PoiEditUiState copy$default3 = PoiEditUiState.copy$default(currentState2, null, false, false, false, false, false, 95);
                poiEditLocalMapState4.stateFlow.setValue(copy$default3);
                return unit2;
            }
            case 24:
                PoiEditLocalMapState poiEditLocalMapState5 = (PoiEditLocalMapState) this.receiver;
                LatLngBounds bounds = poiEditLocalMapState5.poi.getBounds();
                // A point with no bounds leaves the camera as it is.
                if (bounds != null) {
                    MeasureEventBus measureEventBus9 = poiEditLocalMapState5.measureBus;
                    Function1 function112 = (Function1) measureEventBus9.boundsHandler;
                    function112.invoke(bounds);
                }
                return unit2;
            case 25:
                PoiEditLocalMapState poiEditLocalMapState6 = (PoiEditLocalMapState) this.receiver;
                PoiEditUiState currentState3 = poiEditLocalMapState6.currentState();
                // Flips the editable flag in a copy of the current state. For example, editable
                // true becomes false.
                boolean z = !poiEditLocalMapState6.currentState().editable;
                PoiEditUiState copy$default4 = PoiEditUiState.copy$default(currentState3, null, false, false, false, false, z, 63);
                poiEditLocalMapState6.stateFlow.setValue(copy$default4);
                return unit2;
            case 26:
                PoiEditLocalMapState poiEditLocalMapState7 = (PoiEditLocalMapState) this.receiver;
                poiEditLocalMapState7.navigator.track(AnalyticsEvents.MAP_POI_EDIT.plus(AnalyticsEvents.CURRENT_LOCATION).plus(AnalyticsEvents.CLICK), null);
                // Logs the click and subscribes a DataSource bound to this state to the event bus.
                poiEditLocalMapState7.eventBus.subscribe(new DataSource(poiEditLocalMapState7, (byte) 1));
                return unit2;
            case 27:
                ((PoiEditLocalMapState) this.receiver).navigateToLocation();
                return unit2;
            case 28:
                ProductViewModel productViewModel = (ProductViewModel) this.receiver;
                productViewModel.getAnalytics().track(ProductEventType.SHOW_MORE_, null);
                StateFlowHolder stateFlowHolder2 = productViewModel.uiState;
                Object value;
                // Compare-and-set loop: it reads the state, builds the copy and retries if another
                // writer changed uiState in between. The copy is given concat(items, selected)
                // followed by an empty list. For example, items [A, B] and selected [C] give [A,
                // B, C].
                do {
                    value = stateFlowHolder2.getValue();
                } while (!stateFlowHolder2.compareAndSet(value, ThemeHolder.copy$default((ThemeHolder) value, ListUtils.concat(((ThemeHolder) value).items, ((ThemeHolder) value).selected), EmptyList.INSTANCE, null, null, null, null, null, 252)));
                return unit2;
            default:
                ProductViewModel productViewModel2 = (ProductViewModel) this.receiver;
                OfferState offerState = productViewModel2.selectedOffer;
                // A purchase needs both a selected offer and an offer token. If either is null,
                // the click does nothing. An unset billing manager throws, and after the purchase
                // flow starts the screen is dismissed.
                if (offerState != null) {
                    String str3 = productViewModel2.offerToken;
                    if (str3 != null) {
                        productViewModel2.getAnalytics().track(ProductEventType.BUY_CLICKED, null);
                        BillingManager billingManager = productViewModel2.billingManager;
                        if (billingManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBillingManager");
                            throw null;
                        }
                        billingManager.launchPurchaseFlow(productViewModel2.requireActivity(), offerState, str3);
                        productViewModel2.dismiss();
                    }
                }
                return unit2;
        }
    }
}
