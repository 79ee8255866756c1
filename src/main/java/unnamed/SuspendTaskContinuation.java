/*
 * Packs about thirty small suspend tasks into one two-argument suspend lambda, and a byte tag
 * decides which task a given instance runs. A caller builds an instance with the captured objects
 * and calls invoke. invoke calls create to make a fresh instance with the same tag, which may
 * store invoke's first argument in value, and then runs invokeSuspend on that copy. invokeSuspend
 * switches on the tag and does the task. The tasks include navigation, preference writes, Realm
 * counting, search-history updates, coordinate-system lookup, swipe settling and coroutine
 * launches. Because the tag fixes the runtime type of both value and input, constructors, create
 * and invokeSuspend must agree on which objects each tag expects.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import lt.aldeto.libraries.account_sdk.use_case.register.RegisterModel;
import lt.aldeto.libraries.map.measure.models.MapModelInterface;
import lt.aldeto.libraries.unitslibrary.UnitVariable;
import lt.aldeto.libraries.unitslibrary.UnitVariableRenderer;
import lt.aldeto.libraries.unitslibrary.Units;
import lt.bratero.fieldsareameasure.data.LastLocation;
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlDistancePhotoModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldPhotoModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlNoteModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiPhotoModel;
import lt.bratero.fieldsareameasure.map.service.MapTaskService;

import org.locationtech.proj4j.CRSFactory;
import org.locationtech.proj4j.CoordinateReferenceSystem;

public final class SuspendTaskContinuation extends SuspendLambda implements SuspendFunction2 {
    /**
     * Selects the branch in create, invoke and invokeSuspend. Tags 0 to 28 each have their own
     * branch, and any other tag falls to the last branch, which create rewrites to 29 on the copy
     * it builds.
     */
    public final byte kind;
    /**
     * Holds either an owner object captured at construction or, for the tags whose create stores
     * it, the first argument passed to invoke. It is left mutable because create fills it in after
     * constructing the copy.
     */
    public Object value;
    /**
     * The second captured object, cast in invokeSuspend to the type that the tag expects. For
     * example, tag 7 expects an AreaResult and tag 10 expects a File.
     */
    public final Object input;

    /**
     * Dedicated to tag 16, the plain preference write: it fixes the tag and keeps the preference
     * holder in input and the value to store in value. The 2 passed to super matches the two
     * arguments that invoke takes.
     */
    public SuspendTaskContinuation(PreferenceValue2 preferenceValue2, Object value, Continuation continuation) {
        super(2, continuation);
        this.kind = (byte) 16;
        this.input = preferenceValue2;
        this.value = value;
    }

    /**
     * Used by tags whose create later copies invoke's first argument into value, so value starts
     * unset here and is filled in by create.
     */
    public SuspendTaskContinuation(Object input, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.input = input;
    }

    /**
     * Used by tags that need two captured objects, an owner in value and a payload in input, and
     * that ignore invoke's first argument.
     */
    public SuspendTaskContinuation(Object value, Object input, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.value = value;
        this.input = input;
    }

    /**
     * Builds the fresh instance that invokeSuspend runs on, so the original can be invoked again
     * without its fields being overwritten. Tags 0, 4, 11, 12, 13, 15, 21, 25, 26 and the default
     * put obj into value. All other tags ignore obj and carry over this.value. Each cast here must
     * match the type invokeSuspend later reads back, or a ClassCastException is thrown when the
     * copy is made.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuationResume) {
        Object result;
        byte kindTag = this.kind;
        Object inputValue = this.input;
        switch (kindTag) {
            case 0:
                SuspendTaskContinuation state = new SuspendTaskContinuation((AutoLoginViewModel) inputValue, continuationResume, (byte) 0);
                state.value = obj;
                result = state;
                break;
            case 1:
                result = new SuspendTaskContinuation((RegistrationViewModel) this.value, (RegisterModel) inputValue, continuationResume, (byte) 1);
                break;
            case 2:
                result = new SuspendTaskContinuation((RegistrationViewModel) this.value, (AuthState) inputValue, continuationResume, (byte) 2);
                break;
            case 3:
                result = new SuspendTaskContinuation((ResetPasswordViewModel) this.value, (String) inputValue, continuationResume, (byte) 3);
                break;
            case 4:
                SuspendTaskContinuation state2 = new SuspendTaskContinuation((MapState2) inputValue, continuationResume, (byte) 4);
                state2.value = obj;
                result = state2;
                break;
            case 5:
                result = new SuspendTaskContinuation((UnitsSettingsDialog) this.value, (MapFilterState) inputValue, continuationResume, (byte) 5);
                break;
            case 6:
                result = new SuspendTaskContinuation((ReviewViewModel) this.value, (Context) inputValue, continuationResume, (byte) 6);
                break;
            case 7:
                result = new SuspendTaskContinuation((MapTaskService) this.value, (AreaResult) inputValue, continuationResume, (byte) 7);
                break;
            case 8:
                result = new SuspendTaskContinuation((MapModelInterface) this.value, (MeasureDetailsViewModel) inputValue, continuationResume, (byte) 8);
                break;
            case 9:
                result = new SuspendTaskContinuation((MeasureDetailsViewModel) this.value, (LatLongPair) inputValue, continuationResume, (byte) 9);
                break;
            case 10:
                result = new SuspendTaskContinuation((ExportController) this.value, (File) inputValue, continuationResume, (byte) 10);
                break;
            case 11:
                SuspendTaskContinuation state3 = new SuspendTaskContinuation((SyncTaskListener) inputValue, continuationResume, (byte) 11);
                state3.value = obj;
                result = state3;
                break;
            case 12:
                SuspendTaskContinuation state4 = new SuspendTaskContinuation((MeasureMultiSelectFragment) inputValue, continuationResume, (byte) 12);
                state4.value = obj;
                result = state4;
                break;
            case 13:
                SuspendTaskContinuation state5 = new SuspendTaskContinuation((MeasureMapViewModel) inputValue, continuationResume, (byte) 13);
                state5.value = obj;
                result = state5;
                break;
            case 14:
                result = new SuspendTaskContinuation((MeasureMapViewModel) this.value, (ArrayList) inputValue, continuationResume, (byte) 14);
                break;
            case 15:
                SuspendTaskContinuation state6 = new SuspendTaskContinuation((PoiEditLocalMapState) inputValue, continuationResume, (byte) 15);
                state6.value = obj;
                result = state6;
                break;
            case 16:
                // Goes through the three-argument constructor, which sets tag 16 itself, so the
                // new instance also writes this.value.
                result = new SuspendTaskContinuation((PreferenceValue2) inputValue, this.value, continuationResume);
                break;
            case 17:
                result = new SuspendTaskContinuation((PreferenceValue2) this.value, (ValueProducer) inputValue, continuationResume, (byte) 17);
                break;
            case 18:
                result = new SuspendTaskContinuation((PreferenceValue2) this.value, (ValueTransformer) inputValue, continuationResume, (byte) 18);
                break;
            case 19:
                result = new SuspendTaskContinuation((PreferencesViewModel) this.value, (ValueProducer) inputValue, continuationResume, (byte) 19);
                break;
            case 20:
                result = new SuspendTaskContinuation((ConnectionState) this.value, (CurrentPurchase) inputValue, continuationResume, (byte) 20);
                break;
            case 21:
                SuspendTaskContinuation state7 = new SuspendTaskContinuation((SuspendFunction2) inputValue, continuationResume, (byte) 21);
                state7.value = obj;
                result = state7;
                break;
            case 22:
                result = new SuspendTaskContinuation((MapSearchViewModel) this.value, (SearchEvent) inputValue, continuationResume, (byte) 22);
                break;
            case 23:
                result = new SuspendTaskContinuation((MapSearchViewModel) this.value, (SearchItem) inputValue, continuationResume, (byte) 23);
                break;
            case 24:
                result = new SuspendTaskContinuation((MapModelInterface) this.value, (MapSearchViewModel) inputValue, continuationResume, (byte) 24);
                break;
            case 25:
                SuspendTaskContinuation state8 = new SuspendTaskContinuation((MapSearchViewModel) inputValue, continuationResume, (byte) 25);
                state8.value = obj;
                result = state8;
                break;
            case 26:
                SuspendTaskContinuation state9 = new SuspendTaskContinuation((Set) inputValue, continuationResume, (byte) 26);
                state9.value = obj;
                result = state9;
                break;
            case 27:
                result = new SuspendTaskContinuation((SwipeState) this.value, (ValueProducer) inputValue, continuationResume, (byte) 27);
                break;
            case 28:
                result = new SuspendTaskContinuation((PurchaseFailureNotifier) this.value, (List) inputValue, continuationResume, (byte) 28);
                break;
            default:
                // Any unmatched tag is normalised to 29 on the copy, and invokeSuspend handles it
                // in its default branch.
                SuspendTaskContinuation state10 = new SuspendTaskContinuation((FetchOwner) inputValue, continuationResume, (byte) 29);
                state10.value = obj;
                result = state10;
                break;
        }
        return (Continuation) result;
    }

    /**
     * Entry point for callers: it casts obj2 to the continuation and obj to the argument type that
     * the tag expects, then runs create followed by invokeSuspend with Unit as the resumed result.
     * Tags 5, 9, 18, 21, 26 and the default pass back what invokeSuspend returns, such as a count,
     * a cached event or a boolean. The remaining tags discard it and return Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object result;
        byte kindTag = this.kind;
        Continuation continuation = (Continuation) obj2;
        Unit2 unit = Unit2.INSTANCE;
        switch (kindTag) {
            case 0:
                ((SuspendTaskContinuation) create((PurchaseEvent) obj, continuation)).invokeSuspend(unit);
                result = unit;
                break;
            case 1:
                ((SuspendTaskContinuation) create((CoroutineScope2) obj, continuation)).invokeSuspend(unit);
                result = unit;
                break;
            case 2:
                ((SuspendTaskContinuation) create((CoroutineScope2) obj, continuation)).invokeSuspend(unit);
                result = unit;
                break;
            case 3:
                ((SuspendTaskContinuation) create((CoroutineScope2) obj, continuation)).invokeSuspend(unit);
                result = unit;
                break;
            case 4:
                ((SuspendTaskContinuation) create((List) obj, continuation)).invokeSuspend(unit);
                result = unit;
                break;
            case 5:
                // Returns the Long marker count computed by invokeSuspend instead of Unit.
                return ((SuspendTaskContinuation) create((CoroutineScope2) obj, continuation)).invokeSuspend(unit);
            case 6:
                ((SuspendTaskContinuation) create((CoroutineScope2) obj, continuation)).invokeSuspend(unit);
                result = unit;
                break;
            case 7:
                ((SuspendTaskContinuation) create((CoroutineScope2) obj, continuation)).invokeSuspend(unit);
                result = unit;
                break;
            case 8:
                ((SuspendTaskContinuation) create((CoroutineScope2) obj, continuation)).invokeSuspend(unit);
                result = unit;
                break;
            case 9:
                // Returns the cached geometry event, or null when the cache does not match.
                return ((SuspendTaskContinuation) create((CoroutineScope2) obj, continuation)).invokeSuspend(unit);
            case 10:
                ((SuspendTaskContinuation) create((CoroutineScope2) obj, continuation)).invokeSuspend(unit);
                result = unit;
                break;
            case 11:
                ((SuspendTaskContinuation) create((CoroutineScope2) obj, continuation)).invokeSuspend(unit);
                throw null;
            case 12:
                ((SuspendTaskContinuation) create((LastLocation) obj, continuation)).invokeSuspend(unit);
                result = unit;
                break;
            case 13:
                ((SuspendTaskContinuation) create((List) obj, continuation)).invokeSuspend(unit);
                result = unit;
                break;
            case 14:
                ((SuspendTaskContinuation) create((CoroutineScope2) obj, continuation)).invokeSuspend(unit);
                result = unit;
                break;
            case 15:
                ((SuspendTaskContinuation) create((String) obj, continuation)).invokeSuspend(unit);
                result = unit;
                break;
            case 16:
                ((SuspendTaskContinuation) create((CoroutineScope2) obj, continuation)).invokeSuspend(unit);
                result = unit;
                break;
            case 17:
                ((SuspendTaskContinuation) create((CoroutineScope2) obj, continuation)).invokeSuspend(unit);
                result = unit;
                break;
            case 18:
                // Returns the Integer 1 produced by the transform-and-commit branch.
                return ((SuspendTaskContinuation) create((CoroutineScope2) obj, continuation)).invokeSuspend(unit);
            case 19:
                ((SuspendTaskContinuation) create((CoroutineScope2) obj, continuation)).invokeSuspend(unit);
                result = unit;
                break;
            case 20:
                ((SuspendTaskContinuation) create((CoroutineScope2) obj, continuation)).invokeSuspend(unit);
                result = unit;
                break;
            case 21:
                // Returns whatever the blocking wait in invokeSuspend produced.
                return ((SuspendTaskContinuation) create((CoroutineScope2) obj, continuation)).invokeSuspend(unit);
            case 22:
                ((SuspendTaskContinuation) create((CoroutineScope2) obj, continuation)).invokeSuspend(unit);
                result = unit;
                break;
            case 23:
                ((SuspendTaskContinuation) create((CoroutineScope2) obj, continuation)).invokeSuspend(unit);
                result = unit;
                break;
            case 24:
                ((SuspendTaskContinuation) create((CoroutineScope2) obj, continuation)).invokeSuspend(unit);
                result = unit;
                break;
            case 25:
                ((SuspendTaskContinuation) create((List) obj, continuation)).invokeSuspend(unit);
                result = unit;
                break;
            case 26:
                // Returns the boolean telling whether any required key is absent from the
                // snapshot.
                return ((SuspendTaskContinuation) create((PreferenceSnapshot) obj, continuation)).invokeSuspend(unit);
            case 27:
                ((SuspendTaskContinuation) create((CoroutineScope2) obj, continuation)).invokeSuspend(unit);
                result = unit;
                break;
            case 28:
                ((SuspendTaskContinuation) create((CoroutineScope2) obj, continuation)).invokeSuspend(unit);
                result = unit;
                break;
            default:
                return ((SuspendTaskContinuation) create((CoroutineScope2) obj, continuation)).invokeSuspend(unit);
        }
        return result;
    }

    /**
     * Runs the task selected by the tag against value and input. Every branch first passes obj,
     * the resumed result, to Preconditions.check before touching state. Branches end either by
     * breaking with a result or by returning directly, as tags 5, 21 and 26 do.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        byte kindTag = this.kind;
        Object result;
        // Both start as null so that the lookup branch (15) and the cache branch (9) fall back to
        // null when nothing matches.
        CrsEntry entry = null;
        Object found = null;
        switch (kindTag) {
            case 0:
                PurchaseEvent event = (PurchaseEvent) this.value;
                Preconditions.check(obj);
                AutoLoginViewModel viewModel = (AutoLoginViewModel) this.input;
                CoroutineScope2 uiScope = viewModel.getScope();
                BackgroundDispatcher default2 = DispatcherHolder.main;
                // Starts the sync work on the default dispatcher inside the view model's scope and
                // keeps the returned job in syncJob, so the view model holds on to the running
                // job. The purchase event taken from value is handed to the launched lambda.
                viewModel.syncJob = CoroutineLauncher.launch(uiScope, CoroutineDispatchers.DEFAULT, null, new ScopedSuspendLambda(viewModel, event, null, (byte) 10), 2);
                result = Unit2.INSTANCE;
                break;
            case 1:
                Preconditions.check(obj);
                SceneNavigator navigator = ((RegistrationViewModel) this.value).eventChannel;
                RegisterModel model = (RegisterModel) this.input;
                Bundle bundle = new Bundle();
                // The registration data travels to the success scene inside the Bundle under the
                // key "register_info", so the receiving scene has to read it with that same key.
                bundle.putParcelable("register_info", model);
                SceneNavigator.navigate(navigator, new LoginPasswordSuccessScene(bundle));
                result = Unit2.INSTANCE;
                break;
            case 2:
                Preconditions.check(obj);
                RegistrationViewModel viewModel3 = (RegistrationViewModel) this.value;
                AuthState state = (AuthState) this.input;
                // The auth state is sent before showErrors resets the screen to a single IDLE
                // state, so observers see the outcome before the form returns to idle.
                viewModel3.eventChannel.send(state);
                viewModel3.showErrors(CollectionUtils.singletonList(RegistrationState.IDLE), null);
                result = Unit2.INSTANCE;
                break;
            case 3:
                Preconditions.check(obj);
                ResetPasswordViewModel viewModel4 = (ResetPasswordViewModel) this.value;
                SceneNavigator navigator2 = viewModel4.eventChannel;
                String input = (String) this.input;
                boolean reAuthenticate = viewModel4.reAuthenticate;
                Bundle bundle2 = new Bundle();
                // Both the email and the re-authentication flag are read by the success scene from
                // this Bundle, under the keys "email" and "re_authenticate".
                bundle2.putString("email", input);
                bundle2.putBoolean("re_authenticate", reAuthenticate);
                SceneNavigator.navigate(navigator2, new ResetPasswordSuccessScene(bundle2));
                result = Unit2.INSTANCE;
                break;
            case 4:
                Iterable points = (List) this.value;
                Preconditions.check(obj);
                List previousFeatures = FeatureCache.features;
                ArrayList features = new ArrayList();
                // Only LabelFeature items go into the shared FeatureCache, while the full,
                // unfiltered list is still pushed to the items state below.
                for (Object point : points) {
                    if (point instanceof LabelFeature) {
                        features.add(point);
                    }
                }
                FeatureCache.features = features;
                // Clearing pending together with the replacement means the cache holds no leftover
                // pending data once the new feature list is installed.
                FeatureCache.pending = null;
                StateHolder state2 = (StateHolder) ((MapState2) this.input).itemsFlow;
                state2.updateState(null, points);
                result = Unit2.INSTANCE;
                break;
            case 5:
                Preconditions.check(obj);
                UnitsSettingsDialog fragment = (UnitsSettingsDialog) this.value;
                MapFilterState state3 = (MapFilterState) this.input;
                MapShapeUtils unused = UnitsSettingsDialog.defaultColors;
                Set variable = FilterTypes.toTypeSet(state3.selectedTypes);
                MeasurementRepository repository = fragment.areaUnitsStore;
                Bounds area = state3.area;
                float area2 = area.min;
                float currency = area.max;
                Bounds distance = state3.distance;
                float field = distance.min;
                float user = distance.max;
                // An empty selected-type set enables all three kinds. For example, selecting only
                // AREA gives measure true, token false and areas false, while an empty selection
                // gives true for all three.
                boolean measure = variable.isEmpty() || variable.contains(GeometryType.AREA);
                boolean token = variable.isEmpty() || variable.contains(GeometryType.DISTANCE);
                boolean areas = variable.isEmpty() || variable.contains(GeometryType.POI);
                // Combines the area and distance bounds, the three type flags, the sorting, the
                // first-load flag, the unit map and the date range into the filter that
                // MeasureCounter applies.
                MeasureFilterState filter = new MeasureFilterState(area2, currency, field, user, measure, token, areas, state3.sortType, state3.sortOrder, fragment.isFirstLoad, UnitsSettingsDialog.buildUnitMap(state3), state3.dateFrom, state3.dateTo, state3.periodType);
                Map unitNames = fragment.unitNames;
                // A Realm instance taken with getInstance must be closed on every path, which the
                // try block and its catch both do.
                Realm realm = Realm.getInstance(repository.realmSource.holder.configuration);
                try {
                    // The ids of fields, distances and POIs that have at least one note are
                    // gathered into three sets. The counter receives these sets so the filter can
                    // test for notes without querying each item.
                    Set noteFieldIds = new HashSet();
                    Set noteDistanceIds = new HashSet();
                    Set notePoiIds = new HashSet();
                    RealmResults notes = realm.where(RlNoteModel.class).findAll();
                    ModelList it = new ResultsItemGetter(notes);
                    while (it.hasNext()) {
                        RlNoteModel note = (RlNoteModel) it.next();
                        RlFieldModel field2 = note.getField();
                        if (field2 != null) {
                            noteFieldIds.add(field2.getRlLocalId());
                        }
                        RlDistanceModel distance2 = note.getDistance();
                        if (distance2 != null) {
                            noteDistanceIds.add(distance2.getRlLocalId());
                        }
                        RlPoiModel poi = note.getPoi();
                        if (poi != null) {
                            notePoiIds.add(poi.getRlLocalId());
                        }
                    }
                    RealmResults fieldPhotos = realm.where(RlFieldPhotoModel.class).findAll();
                    Set fieldsWithPhotos = new HashSet();
                    ModelList modelList = new ResultsItemGetter(fieldPhotos);
                    while (modelList.hasNext()) {
                        RlFieldPhotoModel photo = (RlFieldPhotoModel) modelList.next();
                        RlFieldModel field3 = photo.getField();
                        // Photos that are not linked to a field contribute nothing. Because the
                        // ids go into a set, several photos of one field count once.
                        Long id = field3 != null ? field3.getRlLocalId() : null;
                        if (id != null) {
                            fieldsWithPhotos.add(id);
                        }
                    }
                    RealmResults distancePhotos = realm.where(RlDistancePhotoModel.class).findAll();
                    Set distancesWithPhotos = new HashSet();
                    ModelList modelList2 = new ResultsItemGetter(distancePhotos);
                    while (modelList2.hasNext()) {
                        RlDistancePhotoModel photo2 = (RlDistancePhotoModel) modelList2.next();
                        RlDistanceModel distance3 = photo2.getDistance();
                        Long id2 = distance3 != null ? distance3.getRlLocalId() : null;
                        if (id2 != null) {
                            distancesWithPhotos.add(id2);
                        }
                    }
                    RealmResults poiPhotos = realm.where(RlPoiPhotoModel.class).findAll();
                    Set poisWithPhotos = new HashSet();
                    ModelList modelList3 = new ResultsItemGetter(poiPhotos);
                    while (modelList3.hasNext()) {
                        RlPoiPhotoModel photo3 = (RlPoiPhotoModel) modelList3.next();
                        RlPoiModel poi2 = photo3.getPoi();
                        Long id3 = poi2 != null ? poi2.getRlLocalId() : null;
                        if (id3 != null) {
                            poisWithPhotos.add(id3);
                        }
                    }
                    DataHolder2 photoData = new DataHolder2(fieldsWithPhotos, distancesWithPhotos, poisWithPhotos);
                    // The counter receives all fields, distances and POIs, along with the note-id
                    // sets and the photo-id sets, and returns how many items pass the filter.
                    long markerCount = MeasureCounter.countVisibleItems(filter, unitNames, realm.where(RlFieldModel.class).findAll(), realm.where(RlDistanceModel.class).findAll(), realm.where(RlPoiModel.class).findAll(), new DataHolder2(noteFieldIds, noteDistanceIds, notePoiIds), photoData);
                    // Closes the Realm before returning the Long, because returning directly skips
                    // the common return at the end of the method.
                    realm.close();
                    return new Long(markerCount);
                } catch (Throwable th) {
                    // Closes the Realm on failure too, then rethrows, so an exception during
                    // counting does not leave the instance open.
                    realm.close();
                    throw th;
                }
            case 6:
                Unit2 unit3 = Unit2.INSTANCE;
                Preconditions.check(obj);
                ReviewViewModel viewModel5 = (ReviewViewModel) this.value;
                Integer num = viewModel5.pendingResult;
                // The pending result is read and cleared in one step, so it is consumed once. A
                // second run with nothing pending shows no picker.
                viewModel5.pendingResult = null;
                if (num != null) {
                    int result2 = num.intValue();
                    CountryPickerViewModel picker = new CountryPickerViewModel((Context) this.input);
                    // The dismiss action carries the view model and the consumed result, under tag
                    // 2, so that dismissing the picker can act on that result.
                    TaggedAction dismissAction = new TaggedAction(viewModel5, result2, (byte) 2);
                    picker.dismissAction = dismissAction;
                    picker.show();
                }
                result = unit3;
                break;
            case 7:
                Preconditions.check(obj);
                UnitVariableRenderer renderer = ((MapTaskService) this.value).distanceRenderer;
                if (renderer != null) {
                    // The measured value is wrapped as metres, so the renderer receives it in
                    // metres. For example, 1250.0 becomes a UnitVariable of 1250 metres.
                    double distanceValue = ((AreaResult) this.input).value;
                    renderer.setValue(new UnitVariable(distanceValue, Units.getInstance().METER, null, 4, null));
                    result = Unit2.INSTANCE;
                } else {
                    // A renderer that was never assigned leads to the uninitialized-property
                    // exception named "distanceRenderer" instead of a silent skip.
                    Intrinsics.throwUninitializedPropertyAccessException("distanceRenderer");
                    throw null;
                }
                break;
            case 8:
                MeasurementRepository repository2 = ((MeasureDetailsViewModel) this.input).dataStore;
                Preconditions.check(obj);
                MapModelInterface model2 = (MapModelInterface) this.value;
                // Each of the three model kinds carries its own field to delete. A model of any
                // other kind is left alone, and the branch still returns Unit.
                if (model2 instanceof EditablePolygon) {
                    repository2.deleteSynced(((EditablePolygon) model2).field);
                } else if (model2 instanceof FieldWithGroupPolyline) {
                    repository2.deleteSynced(((FieldWithGroupPolyline) model2).field);
                } else if (model2 instanceof FieldWithGroupPoi) {
                    repository2.deleteSynced(((FieldWithGroupPoi) model2).field);
                }
                result = Unit2.INSTANCE;
                break;
            case 9:
                Preconditions.check(obj);
                LatLongPair latLongPair = ((MeasureDetailsViewModel) this.value).cachedGeometry;
                if (latLongPair != null) {
                    LatLongPair measureId = (LatLongPair) this.input;
                    // The cache is used only when its first element equals the requested id.
                    // Otherwise the branch returns null so the caller does not receive geometry
                    // for another measure.
                    if (!Intrinsics.areEqual(latLongPair.first, measureId)) {
                        latLongPair = null;
                    }
                    if (latLongPair != null) {
                        found = (MeasureGeometryEvent) latLongPair.second;
                    }
                }
                result = found;
                break;
            case 10:
                Preconditions.check(obj);
                ExportController viewModel6 = (ExportController) this.value;
                Context context = viewModel6.context;
                // FileProvider builds the content Uri from an authority made of the package name
                // followed by ".provider". That authority has to match a provider declared for the
                // app, or getUriForFile throws IllegalArgumentException.
                Uri parse = FileProvider.getUriForFile(context, StringUtils2.concat(context.getPackageName(), ".provider"), (File) this.input);
                viewModel6.handleUri(parse);
                result = Unit2.INSTANCE;
                break;
            case 11:
                Preconditions.check(obj);
                CoroutineScope2 scope = (CoroutineScope2) this.value;
                throw null;
            case 12:
                LastLocation location2 = (LastLocation) this.value;
                Preconditions.check(obj);
                // A null location leaves both the view model and the state untouched.
                if (location2 != null) {
                    MeasureMultiSelectFragment fragment2 = (MeasureMultiSelectFragment) this.input;
                    double lat = location2.getMLatitudeDegrees();
                    double lng = location2.getMLongitudeDegrees();
                    LatLng value2 = new LatLng(lat, lng);
                    // The same LatLng is stored as the view model's last position and pushed into
                    // the fragment's state, so both hold the same coordinate.
                    fragment2.getViewModel().lastPosition = value2;
                    fragment2.dateFormatState.setValue(value2);
                }
                result = Unit2.INSTANCE;
                break;
            case 13:
                List it2 = (List) this.value;
                Preconditions.check(obj);
                ((MeasureMapViewModel) this.input).pendingPoints = it2;
                result = Unit2.INSTANCE;
                break;
            case 14:
                Preconditions.check(obj);
                MeasurementRepository repository3 = ((MeasureMapViewModel) this.value).measurementRepository;
                if (repository3 != null) {
                    ArrayList pendingPhotos = (ArrayList) this.input;
                    RealmSource realmSource = repository3.realmSource;
                    // The photo update is dispatched as a task over the Realm source and the
                    // repository, and change listeners are notified right after dispatch.
                    DispatchUtils.dispatch(new PhotoUpdateTask(realmSource, repository3, pendingPhotos, (byte) 7));
                    repository3.changeNotifier.notifyChanged();
                    result = Unit2.INSTANCE;
                } else {
                    // If the repository was never set, this throws the uninitialized-property
                    // exception named "mMeasurementRepository".
                    Intrinsics.throwUninitializedPropertyAccessException("mMeasurementRepository");
                    throw null;
                }
                break;
            case 15:
                PoiEditLocalMapState state4 = (PoiEditLocalMapState) this.input;
                String query = (String) this.value;
                Preconditions.check(obj);
                // An empty query skips the lookup and leaves formatSource as it was, but
                // updateState still runs at the end.
                if (query.length() > 0) {
                    // The global systems are searched first, comparing codes without regard to
                    // case, and the first matching entry wins.
                    Iterator it3 = CrsLookup.GLOBAL_SYSTEMS.iterator();
                    while (true) {
                        if (!it3.hasNext()) {
                            entry = null;
                            break;
                        }
                        Object next = it3.next();
                        if (((CrsEntry) next).code.equalsIgnoreCase(query)) {
                            entry = (CrsEntry) next;
                            break;
                        }
                    }
                    CrsEntry foundInEpsg = entry;
                    if (foundInEpsg == null) {
                        // Only when no global entry matches is each country's list searched in key
                        // order. The search stops at the first country that has a case-insensitive
                        // match.
                        Iterator it4 = CrsLookup.BY_COUNTRY.keySet().iterator();
                        while (it4.hasNext()) {
                            Iterable systems = CrsLookup.findByCountry((String) it4.next());
                            if (systems != null) {
                                CrsEntry match = null;
                                Iterator it5 = systems.iterator();
                                while (it5.hasNext()) {
                                    Object next2 = it5.next();
                                    if (((CrsEntry) next2).code.equalsIgnoreCase(query)) {
                                        match = (CrsEntry) next2;
                                        break;
                                    }
                                }
                                if (match != null) {
                                    foundInEpsg = match;
                                    break;
                                }
                            }
                        }
                    }
                    if (foundInEpsg != null) {
                        CRSFactory factory = new CRSFactory();
                        // The matched code is lowercased with Locale.ROOT, which keeps the result
                        // the same whatever the device locale, before proj4j builds the coordinate
                        // system from that name.
                        String lowerCase = foundInEpsg.code.toLowerCase(Locale.ROOT);
                        CoordinateReferenceSystem crs = factory.createFromName(lowerCase);
                        // Objects.requireNonNull turns a null system from the factory into a
                        // NullPointerException rather than storing a null projection.
                        ProjectionWrapper e = new ProjectionWrapper(Objects.requireNonNull(crs));
                        state4.formatSource = e;
                    }
                }
                // Runs whether or not a system was found, so the state is refreshed after every
                // query.
                state4.updateState();
                result = Unit2.INSTANCE;
                break;
            case 16:
                Preconditions.check(obj);
                PreferenceValue2 preferenceValue2 = (PreferenceValue2) this.input;
                // Writes the new value through the editor, updates the in-memory cache, and then
                // commits. commit writes synchronously and blocks until the preferences are saved.
                SharedPreferences.Editor putWithExplicitTyping = preferenceValue2.preferences.edit();
                Object newValue0 = this.value;
                preferenceValue2.writeToEditor(putWithExplicitTyping, newValue0);
                preferenceValue2.setCachedValue(new Wrapper(newValue0));
                putWithExplicitTyping.commit();
                Unit2 result3 = Unit2.INSTANCE;
                result = result3;
                break;
            case 17:
                Preconditions.check(obj);
                PreferenceValue2 preferenceValue22 = (PreferenceValue2) this.value;
                // Reads the stored value, passes it to the caller's producer and writes back
                // whatever the producer returns. For example, a producer that adds 1 turns a
                // stored 4 into 5.
                Object oldValue = preferenceValue22.readFromPreferences();
                SharedPreferences.Editor putWithExplicitTyping2 = preferenceValue22.preferences.edit();
                ValueProducer callback = (ValueProducer) this.input;
                Object newValue = callback.invoke(oldValue);
                preferenceValue22.writeToEditor(putWithExplicitTyping2, newValue);
                preferenceValue22.setCachedValue(new Wrapper(newValue));
                putWithExplicitTyping2.commit();
                Unit2 result4 = Unit2.INSTANCE;
                result = result4;
                break;
            case 18:
                Preconditions.check(obj);
                PreferenceValue2 preferenceValue23 = (PreferenceValue2) this.value;
                Object previous = preferenceValue23.readFromPreferences();
                // Does the same read-transform-write as tag 17, but commits before updating the
                // cache. It returns the Integer 1 instead of Unit.
                SharedPreferences.Editor hasNoPersistedValue = preferenceValue23.preferences.edit();
                ValueTransformer valueProducer = (ValueTransformer) this.input;
                Object newValue2 = valueProducer.invoke(previous);
                preferenceValue23.writeToEditor(hasNoPersistedValue, newValue2);
                hasNoPersistedValue.commit();
                preferenceValue23.setCachedValue(new Wrapper(newValue2));
                result = new Integer(1);
                break;
            case 19:
                Preconditions.check(obj);
                SharedPreferences.Editor updateBlock = ((PreferencesViewModel) this.value).preferences.edit();
                ValueProducer block = (ValueProducer) this.input;
                // The caller's block receives the raw editor, so it can make several edits that
                // this single commit then saves together.
                block.invoke(updateBlock);
                updateBlock.commit();
                result = Unit2.INSTANCE;
                break;
            case 20:
                Preconditions.check(obj);
                ConnectionState source = (ConnectionState) this.value;
                String[] emails = new String[1];
                // Builds a one-element list holding the purchase account's email, which the alert
                // message takes as its arguments.
                emails[0] = ((CurrentPurchase) this.input).account.getEmail();
                List emailList = ArrayUtils.toList(emails);
                AlertMessage alertMessage = new AlertMessage(2132018880, emailList);
                source.eventChannel.send(alertMessage);
                // The state goes back to IDLE after the alert is sent, so the alert is queued
                // before the UI leaves its busy state.
                source.setState(UiState.IDLE);
                result = Unit2.INSTANCE;
                break;
            case 21:
                Preconditions.check(obj);
                // Reads the dispatcher from the current coroutine context using ConfigToken.KEY.
                // This dispatcher is used both to start the task and to run the blocking wait.
                CoroutineContextElement element = ((CoroutineScope2) this.value).getCoroutineContext().get(ConfigToken.KEY);
                ContextDispatcher mainContext = (ContextDispatcher) element;
                PendingResult ready = PendingResults.create();
                AppDispatcher globalScope = AppDispatcher.INSTANCE;
                CoroutineStart coroutineStart = CoroutineStart.UNDISPATCHED;
                SuspendFunction2 unit4 = (SuspendFunction2) this.input;
                // With CoroutineStart.UNDISPATCHED the task starts on the calling thread and runs
                // until its first suspension, so it may already have finished before the wait
                // loop.
                CoroutineLauncher.launchWithStart(globalScope, mainContext, coroutineStart, new SwitchingSuspendLambda(ready, unit4, null, (byte) 9));
                Object blockingResult;
                // Retries the blocking wait whenever the calling thread is interrupted
                while (!ready.isDone()) {
                    try {
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        // Blocks on the dispatcher until the pending result is ready and returns
                        // that value straight away. An interruption skips back to the loop test
                        // instead of failing.
                        blockingResult = BlockingRunner.run(mainContext, new TaggedSuspendLambda(ready, null, (byte) 2));
                    } catch (InterruptedException e2) {
                        continue;
                    }
                    return blockingResult;
                }
                // Reached only when the task had already completed before the loop, in which case
                // the stored value is taken directly without blocking.
                result = ready.getCompletedValue();
                break;
            case 22:
                Preconditions.check(obj);
                MapSearchViewModel viewModel7 = (MapSearchViewModel) this.value;
                StateHolder state5 = viewModel7.resultsFlow;
                SearchEvent event2 = (SearchEvent) this.input;
                // Pushes the search event into the results state flow as its new value.
                state5.updateState(null, event2);
                result = Unit2.INSTANCE;
                break;
            case 23:
                Preconditions.check(obj);
                ((MapSearchViewModel) this.value).repository.add((SearchItem) this.input);
                result = Unit2.INSTANCE;
                break;
            case 24:
                MapSearchViewModel viewModel8 = (MapSearchViewModel) this.input;
                Preconditions.check(obj);
                MapModelInterface model3 = (MapModelInterface) this.value;
                if (model3 instanceof FieldWithGroupPoi) {
                    ListRepository listRepository = viewModel8.repository;
                    // Each supported model becomes a search entry that carries its shape kind, its
                    // id as a string and its name, with the coordinates and the long value left at
                    // zero. POI is checked first, then distance, then area, and any other model
                    // adds nothing.
                    byte b = ShapeKind.POI.kind.value;
                    ItemData itemData = ((FieldWithGroupPoi) model3).field;
                    String valueOf = String.valueOf(itemData.getId());
                    String nameString = itemData.getNameString();
                    SearchItem searchItem = new SearchItem(b, valueOf, nameString, 0.0, 0.0, 0L, null, null, 248);
                    listRepository.add(searchItem);
                } else if (model3 instanceof FieldWithGroupPolyline) {
                    ListRepository listRepository2 = viewModel8.repository;
                    byte b2 = ShapeKind.DISTANCE.kind.value;
                    ItemData itemData2 = ((FieldWithGroupPolyline) model3).field;
                    String valueOf2 = String.valueOf(itemData2.getId());
                    String nameString2 = itemData2.getNameString();
                    SearchItem searchItem2 = new SearchItem(b2, valueOf2, nameString2, 0.0, 0.0, 0L, null, null, 248);
                    listRepository2.add(searchItem2);
                } else if (model3 instanceof EditablePolygon) {
                    ListRepository listRepository3 = viewModel8.repository;
                    byte b2 = ShapeKind.AREA.kind.value;
                    ItemData itemData3 = ((EditablePolygon) model3).field;
                    String valueOf2 = String.valueOf(itemData3.getId());
                    String nameString2 = itemData3.getNameString();
                    SearchItem searchItem3 = new SearchItem(b2, valueOf2, nameString2, 0.0, 0.0, 0L, null, null, 248);
                    listRepository3.add(searchItem3);
                }
                result = Unit2.INSTANCE;
                break;
            case 25:
                List results = (List) this.value;
                Preconditions.check(obj);
                ((MapSearchViewModel) this.input).resultsLiveData.postValue(results);
                result = Unit2.INSTANCE;
                break;
            case 26:
                Preconditions.check(obj);
                // Collects the payload of every key in the preference snapshot. The keys are sized
                // with a default of 10 when their count is unknown.
                Iterable keys = (Iterable) ((PreferenceSnapshot) this.value).asMap().keySet();
                ArrayList requests = new ArrayList(CollectionUtils.collectionSizeOrDefault(keys, 10));
                for (ConsentState request : (Iterable<ConsentState>) keys) {
                    requests.add(request.payload);
                }
                Set required = (Set) this.input;
                // True when some required key is not present
                boolean missing = false;
                // The NoValue sentinel counts as missing, and an empty required set counts as
                // complete. For example, if required is {a, b} and the snapshot holds only a, the
                // walk stops at b and the result is true.
                if (required != NoValue.INSTANCE) {
                    Iterable requiredKeys = required;
                    if (!(requiredKeys instanceof Collection) || !((Collection) requiredKeys).isEmpty()) {
                        Iterator it6 = requiredKeys.iterator();
                        do {
                            if (!it6.hasNext()) {
                                // Returns false as soon as the iterator runs out with every
                                // required key found, bypassing the common return.
                                return missing;
                            }
                        } while (requests.contains((String) it6.next()));
                        missing = true;
                    }
                } else {
                    missing = true;
                }
                result = missing;
                break;
            case 27:
                Preconditions.check(obj);
                SwipeState state6 = (SwipeState) this.value;
                AnimationState2 anchoredDraggableState = state6.a;
                AnimationState2 value4 = state6.a;
                // Acts only while the swipe has not settled. Both locals refer to the same
                // animation state.
                if (((SwipeDirection) anchoredDraggableState.state.getValue()) != SwipeDirection.Settled) {
                    ValueProducer callback2 = (ValueProducer) this.input;
                    // The direction is chosen from the velocity: zero or NaN gives Settled, a
                    // positive value gives StartToEnd and a negative value gives EndToStart. For
                    // example, a velocity of -120.0 reports EndToStart to the callback.
                    Object obj3 = value4.velocity.getFloatValue() == 0.0f || Float.isNaN(value4.velocity.getFloatValue()) ? SwipeDirection.Settled : value4.velocity.getFloatValue() > 0.0f ? SwipeDirection.StartToEnd : SwipeDirection.EndToStart;
                    callback2.invoke(obj3);
                }
                result = Unit2.INSTANCE;
                break;
            case 28:
                Preconditions.check(obj);
                EventChannel2 eventChannel = ((PurchaseFailureNotifier) this.value).resultChannel;
                List failedPurchases = (List) this.input;
                // The failed purchases are wrapped as one failure and sent on the notifier's
                // result channel as a single event.
                FailureWrapper failure = new FailureWrapper(failedPurchases);
                eventChannel.send(new PurchaseFailureEvent(failure));
                result = Unit2.INSTANCE;
                break;
            default:
                Preconditions.check(obj);
                CoroutineScope2 uiScope2 = (CoroutineScope2) this.value;
                FetchOwner viewModel9 = (FetchOwner) this.input;
                // Launches two coroutines in the same scope for the owner, under tags 1 and 2, and
                // they run independently of each other. Only the job of the second launch is
                // returned as the result.
                CoroutineLauncher.launch(uiScope2, null, null, new Extensions(viewModel9, null, (byte) 1), 3);
                result = CoroutineLauncher.launch(uiScope2, null, null, new Extensions(viewModel9, null, (byte) 2), 3);
                break;
        }
        return result;
    }
}
