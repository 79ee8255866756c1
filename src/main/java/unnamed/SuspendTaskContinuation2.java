/*
 * Runs one of thirty short coroutine bodies, picked by caseIndex, that handle import lists, map
 * export previews, subscription prices, PDF progress, Bluetooth discovery, rating prompts, photo
 * coordinate scans, thumbnails, measure editing and lifecycle registration. invoke never reuses an
 * instance: it calls create, which copies the captured values into a new instance and puts the
 * coroutine argument into whichever slot that body reads, then runs invokeSuspend on it once with
 * Unit. No body suspends; each finishes in that one call after first rethrowing a failed
 * resumption value. Every throwable leaves through sneakyThrow, so checked exceptions pass through
 * unwrapped.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.net.Network;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLngBounds;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Currency;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import lt.aldeto.libraries.map.measure.measures.edit.history.PolygonHistoryItem;
import lt.taltavo.magicpreferences.MagicBooleanPreference;
import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.views.activities.ActivityImportSelection;
import lt.bratero.fieldsareameasure.views.activities.ActivityJPGExport;
import lt.bratero.fieldsareameasure.views.activities.ActivityLandingPage;
import lt.bratero.fieldsareameasure.views.activities.ActivityPdfGenerator2;

import sun.misc.Unsafe;

/* Several coroutine lambdas merged into one class; caseIndex selects the body. */
public final class SuspendTaskContinuation2 extends SuspendLambda implements Function2 {
    /**
     * Selects the body in create, invoke and invokeSuspend. Values 0 to 28 each have their own
     * case. Any other value falls to the default body, and create rebuilds such an instance with
     * index 29, so a copy keeps running that same default body.
     */
    public final byte caseIndex;
    /**
     * Untyped first slot whose content depends on caseIndex. Cases 0 to 3 hold the
     * ActivityImportSelection here. Cases 7, 8, 11, 13, 15 to 18, 20, 24, 25, 28 and the default
     * hold the value passed to invoke here. The remaining cases hold a captured object. The casts
     * in invokeSuspend must match what create stored, or a ClassCastException is thrown.
     */
    public Object primaryArg;
    /**
     * Untyped second slot. In most cases it holds the captured owner object, such as a view model,
     * controller or edit state. Case 3 instead receives the emitted Pair here.
     */
    public Object secondaryArg;

    /**
     * Generic two-value constructor: the first value goes to primaryArg and the second to
     * secondaryArg. Arity 2 is handed to SuspendLambda to match the two-argument invoke. Java
     * overload resolution picks this constructor only when the second argument is not statically
     * an ActivityImportSelection.
     */
    public SuspendTaskContinuation2(Object obj, Object obj2, Continuation continuation, byte caseIndexValue) {
        super(2, continuation);
        this.caseIndex = caseIndexValue;
        this.primaryArg = obj;
        this.secondaryArg = obj2;
    }

    /**
     * Builds the per-call instance that invoke runs. Captured values are cast back to their
     * expected types and passed to a constructor together with the same index. Where a body needs
     * the coroutine argument, that argument is written into the slot the body reads right after
     * construction. In the other cases obj is ignored, and the body works only from the captured
     * values.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SuspendTaskContinuation2 created;
        switch (this.caseIndex) {
            case 0:
                // The second argument is a Throwable, not an activity, so this call uses the
                // generic constructor: the activity lands in primaryArg and the throwable in
                // secondaryArg.
                created = new SuspendTaskContinuation2((ActivityImportSelection) this.primaryArg, (Throwable) this.secondaryArg, continuation, (byte) 0);
                break;
            case 1:
                // The list comes first and the activity second, which selects the overload typed
                // with ActivityImportSelection. That overload stores the activity in primaryArg
                // and the list in secondaryArg, the layout case 1 of invokeSuspend expects. Case 2
                // below follows the same pattern with a String.
                created = new SuspendTaskContinuation2((List) this.secondaryArg, (ActivityImportSelection) this.primaryArg, continuation, (byte) 1);
                break;
            case 2:
                created = new SuspendTaskContinuation2((String) this.secondaryArg, (ActivityImportSelection) this.primaryArg, continuation, (byte) 2);
                break;
            case 3:
                // The index-3 constructor fills only primaryArg, so the incoming Pair of items and
                // type filter is placed into secondaryArg on the next line.
                created = new SuspendTaskContinuation2((ActivityImportSelection) this.primaryArg, continuation);
                created.secondaryArg = obj;
                break;
            case 4:
                created = new SuspendTaskContinuation2((GoogleMapHandle) this.primaryArg, (ActivityJPGExport) this.secondaryArg, continuation, (byte) 4);
                break;
            case 5:
                created = new SuspendTaskContinuation2((PricesResult) this.primaryArg, (ActivityLandingPage) this.secondaryArg, continuation, (byte) 5);
                break;
            case 6:
                created = new SuspendTaskContinuation2((ActivityPdfGenerator2) this.primaryArg, (Pair) this.secondaryArg, continuation, (byte) 6);
                break;
            case 7:
                // The one-value constructor keeps the captured observer in secondaryArg. The
                // emitted OperationState then goes into primaryArg, the slot the body reads it
                // from.
                created = new SuspendTaskContinuation2((OperationObserver) this.secondaryArg, continuation, (byte) 7);
                created.primaryArg = obj;
                break;
            case 8:
                created = new SuspendTaskContinuation2((TextEntryModel) this.secondaryArg, continuation, (byte) 8);
                created.primaryArg = obj;
                break;
            case 9:
                created = new SuspendTaskContinuation2((Intent) this.primaryArg, (BluetoothScanViewModel) this.secondaryArg, continuation, (byte) 9);
                break;
            case 10:
                created = new SuspendTaskContinuation2((BluetoothScanViewModel) this.primaryArg, (BluetoothDevice) this.secondaryArg, continuation, (byte) 10);
                break;
            case 11:
                created = new SuspendTaskContinuation2((RateUsController) this.secondaryArg, continuation, (byte) 11);
                created.primaryArg = obj;
                break;
            case 12:
                created = new SuspendTaskContinuation2((NetworkStateMonitor) this.primaryArg, (Network) this.secondaryArg, continuation, (byte) 12);
                break;
            case 13:
                created = new SuspendTaskContinuation2((PhotoScanFragment) this.secondaryArg, continuation, (byte) 13);
                created.primaryArg = obj;
                break;
            case 14:
                created = new SuspendTaskContinuation2((CoordinateScanner) this.primaryArg, (List) this.secondaryArg, continuation, (byte) 14);
                break;
            case 15:
                created = new SuspendTaskContinuation2((PurchaseRepository) this.secondaryArg, continuation, (byte) 15);
                created.primaryArg = obj;
                break;
            case 16:
                created = new SuspendTaskContinuation2((SessionState) this.secondaryArg, continuation, (byte) 16);
                created.primaryArg = obj;
                break;
            case 17:
                created = new SuspendTaskContinuation2((AppThumbObserver2) this.secondaryArg, continuation, (byte) 17);
                created.primaryArg = obj;
                break;
            case 18:
                created = new SuspendTaskContinuation2((DistanceEditLocalMapState) this.secondaryArg, continuation, (byte) 18);
                created.primaryArg = obj;
                break;
            case 19:
                created = new SuspendTaskContinuation2((DistanceEditLocalMapState) this.primaryArg, (FieldWithGroupPolyline) this.secondaryArg, continuation, (byte) 19);
                break;
            case 20:
                created = new SuspendTaskContinuation2((MoveHandleOwner) this.secondaryArg, continuation, (byte) 20);
                created.primaryArg = obj;
                break;
            case 21:
                created = new SuspendTaskContinuation2((MeasureGeometryEvent) this.primaryArg, (FieldCircleEditState) this.secondaryArg, continuation, (byte) 21);
                break;
            case 22:
                created = new SuspendTaskContinuation2((MeasureGeometryEvent) this.primaryArg, (FieldEditLocalMapState) this.secondaryArg, continuation, (byte) 22);
                break;
            case 23:
                created = new SuspendTaskContinuation2((FieldEditLocalMapState) this.primaryArg, (FieldPolygon) this.secondaryArg, continuation, (byte) 23);
                break;
            case 24:
                created = new SuspendTaskContinuation2((GridSplitHost) this.secondaryArg, continuation, (byte) 24);
                created.primaryArg = obj;
                break;
            case 25:
                created = new SuspendTaskContinuation2((AreaMeasureOverlay) this.secondaryArg, continuation, (byte) 25);
                created.primaryArg = obj;
                break;
            case 26:
                created = new SuspendTaskContinuation2((MeasureStateController) this.primaryArg, (MeasureSelectionEvent) this.secondaryArg, continuation, (byte) 26);
                break;
            case 27:
                created = new SuspendTaskContinuation2((MeasureStateController) this.primaryArg, (MeasureToggleEvent) this.secondaryArg, continuation, (byte) 27);
                break;
            case 28:
                created = new SuspendTaskContinuation2((Function0) this.secondaryArg, continuation, (byte) 28);
                created.primaryArg = obj;
                break;
            default:
                // Any index not matched above is rebuilt as 29. The copy therefore still reaches
                // this default arm and runs the lifecycle-registration body.
                created = new SuspendTaskContinuation2((LifecycleJobScope) this.secondaryArg, continuation, (byte) 29);
                created.primaryArg = obj;
                break;
        }
        return created;
    }

    /**
     * Each call creates a fresh instance bound to obj2 and runs it at once. Most cases discard the
     * body's value and return Unit. Cases 2, 15, 16 and 28 return the body's own value: a Boolean
     * for the first three and the block's result for 28. Case 1 returns null. The cast of obj, for
     * example to CoroutineScope, Pair, List or String, fails fast if a caller passes the wrong
     * type.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte index = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 0:
                ((SuspendTaskContinuation2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 1:
                ((SuspendTaskContinuation2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return null;
            case 2:
                // The result here is Boolean true when a search query was stored, and false when
                // the activity was closed because the query was null.
                return ((SuspendTaskContinuation2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 3:
                ((SuspendTaskContinuation2) create((Pair) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 4:
                ((SuspendTaskContinuation2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 5:
                ((SuspendTaskContinuation2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 6:
                ((SuspendTaskContinuation2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 7:
                ((SuspendTaskContinuation2) create((OperationState) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 8:
                ((SuspendTaskContinuation2) create((String) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 9:
                ((SuspendTaskContinuation2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 10:
                ((SuspendTaskContinuation2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 11:
                ((SuspendTaskContinuation2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 12:
                ((SuspendTaskContinuation2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 13:
                ((SuspendTaskContinuation2) create((ScannerState) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 14:
                ((SuspendTaskContinuation2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 15:
                return ((SuspendTaskContinuation2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 16:
                // The Boolean from the priority comparison is returned, so callers of this lambda
                // get a predicate result rather than Unit.
                return ((SuspendTaskContinuation2) create((SessionState) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 17:
                ((SuspendTaskContinuation2) create((List) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 18:
                ((SuspendTaskContinuation2) create((List) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 19:
                ((SuspendTaskContinuation2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 20:
                ((SuspendTaskContinuation2) create((List) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 21:
                ((SuspendTaskContinuation2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 22:
                ((SuspendTaskContinuation2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 23:
                ((SuspendTaskContinuation2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 24:
                ((SuspendTaskContinuation2) create((List) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 25:
                ((SuspendTaskContinuation2) create((List) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 26:
                ((SuspendTaskContinuation2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 27:
                ((SuspendTaskContinuation2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 28:
                return ((SuspendTaskContinuation2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            default:
                ((SuspendTaskContinuation2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
        }
    }

    /**
     * Runs the body chosen by caseIndex using the two slots. The shared locals below are read only
     * by some cases. cleared is used by 13 and 14, and replaceMode by 21 and 22. result starts as
     * true and is changed only by cases 2 and 15.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            byte index = this.caseIndex;
            CoordinatesCleared cleared = CoordinatesCleared.INSTANCE;
            CollectionUpdateMode replaceMode = CollectionUpdateMode.REPLACE;
            boolean result = true;
            Unit unit = Unit.INSTANCE;
            switch (index) {
                // Reports an import failure and leaves the screen. The throwable's message is used
                // when it has one; otherwise a generic unhandled-error string is loaded. Toast
                // length 1 is Toast.LENGTH_LONG. Select-all is cleared before finish, so the flag
                // is already off while the activity closes.
                case 0: {
                    ResultKt.throwOnFailure(obj);
                    ActivityImportSelection activity = (ActivityImportSelection) this.primaryArg;
                    String message = ((Throwable) this.secondaryArg).getMessage();
                    if (message == null) {
                        message = activity.getString(R.string.exception_unhandled);
                        // getClass here only dereferences the string, so a null lookup fails at
                        // this point instead of inside Toast.
                        message.getClass();
                    }
                    Toast.makeText(activity, message, 1).show();
                    int flags = ActivityImportSelection.DEFAULT_FLAGS;
                    activity.setSelectAll(false);
                    activity.finish();
                    return unit;
                }
                // Converts parsed import items into ImageFile wrappers by runtime type. Area
                // sources become FieldPolygon, distance items become FieldWithGroupPolyline and
                // POI items become FieldWithGroupPoi, each with an empty group list. Anything else
                // is dropped. Example: an input of [area, distance, unknown] yields two
                // ImageFiles.
                case 1: {
                    ResultKt.throwOnFailure(obj);
                    List<ItemData> list = (List) this.secondaryArg;
                    ArrayList arrayListNewArrayList = ParserUtils.newArrayList(list);
                    for (ItemData itemData : list) {
                        ImageFile imageFile = itemData instanceof AreaMeasureSource ? new ImageFile(new FieldPolygon((AreaMeasureSource) itemData, EmptyGroupList.INSTANCE)) : itemData instanceof DistanceItemType ? new ImageFile(new FieldWithGroupPolyline((DistanceItemType) itemData, EmptyGroupList.INSTANCE)) : itemData instanceof PoiItemType ? new ImageFile(new FieldWithGroupPoi((PoiItemType) itemData, EmptyGroupList.INSTANCE)) : null;
                        if (imageFile != null) {
                            arrayListNewArrayList.add(imageFile);
                        }
                    }
                    // Publishes the result with a read and compare-and-set loop. If another writer
                    // changes itemsList between getValue and compareAndSet, the loop rereads and
                    // tries again. A new ArrayList copy is stored, so the flow never holds the
                    // list built above.
                    MutableStateFlow mutableStateFlow = ((ActivityImportSelection) this.primaryArg).itemsList;
                    Object value;
                    do {
                        value = mutableStateFlow.getValue();
                    } while (!mutableStateFlow.compareAndSet(value, new ArrayList(arrayListNewArrayList)));
                    return null;
                }
                case 2: {
                    ResultKt.throwOnFailure(obj);
                    String str = (String) this.secondaryArg;
                    ActivityImportSelection activityImportSelection2 = (ActivityImportSelection) this.primaryArg;
                    // A null query cannot be searched, so the screen shows an error, finishes, and
                    // the lambda reports false. Otherwise the query is written to searchQuery and
                    // true is returned.
                    if (str == null) {
                        Toast.makeText(activityImportSelection2, R.string.exception_unhandled, 1).show();
                        activityImportSelection2.finish();
                        result = false;
                    } else {
                        int flags = ActivityImportSelection.DEFAULT_FLAGS;
                        activityImportSelection2.searchQuery.setValue(str);
                    }
                    return result;
                }
                // Filters the loaded items by the per-type flags in the Pair's map. An empty map
                // keeps every item. Otherwise an item stays only when the entry for its geometry
                // kind is exactly Boolean.TRUE. A missing key, FALSE, or a feature of another
                // class removes it.
                case 3: {
                    Pair pair = (Pair) this.secondaryArg;
                    ResultKt.throwOnFailure(obj);
                    Iterable allItems = (List) pair.first;
                    Map map = (Map) pair.second;
                    ActivityImportSelection activityImportSelection3 = (ActivityImportSelection) this.primaryArg;
                    ArrayList arrayList = new ArrayList();
                    for (Object element : allItems) {
                        ImageFile imageFile2 = (ImageFile) element;
                        boolean include;
                        if (map.isEmpty()) {
                            include = true;
                        } else {
                            MeasureFeature geom = imageFile2.feature;
                            // Example: with the map {AREA=true, POI=false}, polygons are kept,
                            // POIs are dropped by FALSE, and polylines are dropped because
                            // DISTANCE has no entry.
                            include = geom instanceof FieldPolygon ? Intrinsics.areEqual(map.get(GeometryType.AREA), Boolean.TRUE)
                                    : geom instanceof FieldWithGroupPolyline ? Intrinsics.areEqual(map.get(GeometryType.DISTANCE), Boolean.TRUE)
                                    : geom instanceof FieldWithGroupPoi ? Intrinsics.areEqual(map.get(GeometryType.POI), Boolean.TRUE) : false;
                        }
                        if (include) {
                            arrayList.add(element);
                        }
                    }
                    int flags = ActivityImportSelection.DEFAULT_FLAGS;
                    // The shown list is replaced and any selection is reset to empty, because
                    // indices into the previous list would no longer match.
                    activityImportSelection3.displayItems.setValue(arrayList);
                    activityImportSelection3.selectedIndices.setValue(EmptySelection.INSTANCE);
                    // Only on the first emission is select-all turned off and the items reloaded.
                    // firstLoad is then cleared unconditionally, so later filter changes skip this
                    // step.
                    if (activityImportSelection3.firstLoad) {
                        activityImportSelection3.setSelectAll(false);
                        activityImportSelection3.reloadItems();
                    }
                    activityImportSelection3.firstLoad = false;
                    return unit;
                }
                case 4: {
                    ResultKt.throwOnFailure(obj);
                    GoogleMapHandle googleMapHandle = (GoogleMapHandle) this.primaryArg;
                    ActivityJPGExport activityJPGExport = (ActivityJPGExport) this.secondaryArg;
                    // The export bounds must be set before this body runs. If they are null, an
                    // uninitialized-property exception naming "bounding" is thrown and no overlays
                    // are shown.
                    LatLngBounds latLngBounds = activityJPGExport.measuresBounds;
                    if (latLngBounds == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bounding");
                        throw null;
                    }
                    // Overlays are built for the bounds and drawn on the map first. The preview
                    // flag is switched off only after that.
                    googleMapHandle.showOverlays(activityJPGExport.createOverlays(latLngBounds));
                    activityJPGExport.previewEnabled.setValue(Boolean.FALSE);
                    return unit;
                }
                // Turns a subscription price query into landing-page text, or skips the landing
                // page. Only a PricesLoaded result fills the UI. Billing errors and exceptions are
                // logged, and every non-loaded result ends in skipLanding.
                case 5: {
                    ActivityLandingPage landingPage = (ActivityLandingPage) this.secondaryArg;
                    ObservableState uiState = landingPage.uiState;
                    ResultKt.throwOnFailure(obj);
                    PricesResult pricesResult = (PricesResult) this.primaryArg;
                    if (pricesResult instanceof PricesLoaded) {
                        OfferDetails offer = ((PricesLoaded) pricesResult).details.getOffer();
                        PricePhases phases = offer.pricingPhases;
                        // first free phase is the trial
                        Iterator iterator = phases.phaseList.iterator();
                        Object foundTrial;
                        do {
                            if (!iterator.hasNext()) {
                                // If no phase is free, the trial is null and the trial text below
                                // is left out.
                                foundTrial = null;
                                break;
                            }
                            foundTrial = iterator.next();
                        } while (((PricePhase) foundTrial).priceMicros != 0L);
                        PricePhase trialPhase = (PricePhase) foundTrial;
                        // first infinitely recurring phase is the full price
                        Iterator iterator1 = phases.phaseList.iterator();
                        Object foundFull;
                        do {
                            if (!iterator1.hasNext()) {
                                // If no phase has recurrence mode 1, the full price is null, which
                                // ends this branch early below.
                                foundFull = null;
                                break;
                            }
                            foundFull = iterator1.next();
                        } while (((PricePhase) foundFull).recurrenceMode != 1);
                        PricePhase fullPricePhase = (PricePhase) foundFull;
                        // The pending purchase action is set before the full-price check, so it is
                        // in place even when that check skips the landing page.
                        landingPage.pendingPurchase = new LandingAction(landingPage, pricesResult, offer, (byte) 1);
                        LandingUiState value = (LandingUiState) uiState.getValue();
                        String string = landingPage.getString(2132017703);
                        string.getClass();
                        // The copy keeps the current state and replaces only the fields chosen by
                        // the trailing mask. Here the button text string is the new value.
                        uiState.setValue(LandingUiState.copy(value, null, null, null, null, null, null, string, 191));
                        // Without a full-price phase there is nothing to show. The failure is
                        // logged with a status parameter and the landing page is skipped.
                        if (fullPricePhase == null) {
                            landingPage.getAnalytics().logWithParam(AppEvent.Companion.toEvent(AppEvent.PRICES_FAILED), "status", "Full price - null");
                            landingPage.skipLanding();
                            return unit;
                        }
                        landingPage.getAnalytics().log(AppEvent.Companion.toEvent(AppEvent.PRICES_LOADED), null);
                        // With a free phase, its billing period is parsed and the length in days
                        // becomes the single format argument. That string and the trial label are
                        // written into the UI state.
                        if (trialPhase != null) {
                            Object[] formatArgs = new Object[1];
                            PeriodParser trialParser = new PeriodParser((byte) 7);
                            String trialPeriod = trialPhase.billingPeriod;
                            trialPeriod.getClass();
                            BillingPeriod trialLength = trialParser.parse(trialPeriod);
                            LandingUiState trialValue = (LandingUiState) uiState.getValue();
                            String trialLabel = landingPage.getString(2132017862);
                            trialLabel.getClass();
                            formatArgs[0] = String.valueOf(trialLength.days());
                            uiState.setValue(LandingUiState.copy(trialValue, null, null, null, null, null, landingPage.getString(2132017874, formatArgs),
                                    trialLabel, 31));
                        }
                        PeriodParser parser = new PeriodParser((byte) 7);
                        String fullPeriod = fullPricePhase.billingPeriod;
                        fullPeriod.getClass();
                        BillingPeriod period = parser.parse(fullPeriod);
                        // Prices arrive in micros, so dividing by 1E06 gives currency units.
                        // Example: 29,990,000 micros over a 12-month period gives a price of
                        // 29.99. The monthly figure is about 2,499,166 micros, shown as roughly
                        // 2.50.
                        long priceMicros = fullPricePhase.priceMicros;
                        double price = priceMicros / 1E06;
                        double monthlyPrice = priceMicros / period.months() / 1E06;
                        // The formatter follows the device locale for digits and grouping. Its
                        // currency is set from the phase's currency code, so the symbol matches
                        // the billed currency rather than the locale's default.
                        NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(Locale.getDefault());
                        currencyInstance.setCurrency(Currency.getInstance(fullPricePhase.currencyCode));
                        LandingUiState priceValue = (LandingUiState) uiState.getValue();
                        // The period label depends on length in months. 12 or more selects the
                        // first string. More than 6 but under 12 selects the second string,
                        // formatted with 6. 6 or fewer selects the third. Example: 9 months gives
                        // the second string.
                        String periodLabel = period.months() >= 12 ? landingPage.getString(2132017887)
                                : period.months() > 6 ? landingPage.getString(2132017794, Integer.valueOf(6)) : landingPage.getString(2132017796);
                        periodLabel.getClass();
                        // The value put into the oldPrice field is 1.6 times the current price.
                        // Example: 10.00 is shown as 16.00 next to a current price of 10.00.
                        String oldPrice = String.valueOf(currencyInstance.format(0.6 * price + price));
                        String currentPrice = String.valueOf(currencyInstance.format(price));
                        String perMonth = landingPage.getString(2132018742, Texts.concat(" ", currencyInstance.format(monthlyPrice)));
                        perMonth.getClass();
                        uiState.setValue(LandingUiState.copy(priceValue, null, periodLabel, oldPrice, currentPrice, perMonth, null, null, 225));
                        return unit;
                    }
                    // A BillingError logs its numeric response code. A PricesException logs its
                    // error text under the same key. Any other result type logs nothing before the
                    // landing page is skipped.
                    if (pricesResult instanceof BillingError) {
                        AnalyticsLogger analytics = landingPage.getAnalytics();
                        AnalyticsEvent event = AppEvent.Companion.toEvent(AppEvent.PRICES_FAILED);
                        int responseCode = ((BillingError) pricesResult).result.responseCode;
                        analytics.logWithParam(event, "responseCode", Integer.valueOf(responseCode));
                    } else if (pricesResult instanceof PricesException) {
                        landingPage.getAnalytics().logWithParam(AppEvent.Companion.toEvent(AppEvent.PRICES_FAILED), "responseCode", ((PricesException) pricesResult).error.toString());
                    }
                    int flags = ActivityLandingPage.DEFAULT_FLAGS;
                    landingPage.skipLanding();
                    return unit;
                }
                case 6: {
                    ResultKt.throwOnFailure(obj);
                    // Writes PDF generation progress. The Pair holds the current and total counts,
                    // which must both be Numbers or the intValue casts throw.
                    ActivityPdfGenerator2 pdfGenerator = (ActivityPdfGenerator2) this.primaryArg;
                    String string = pdfGenerator.getString(2132018349);
                    Pair progress = (Pair) this.secondaryArg;
                    Object current = progress.first;
                    Object total = progress.second;
                    // Example: with the label "Generating" and the Pair (3, 10), the text becomes
                    // "Generating 3 / 10". The counters are then set to total 10 and current 3.
                    String text = string + " " + current + " / " + total;
                    pdfGenerator.progressText.setValue(text);
                    int totalValue = ((Number) total).intValue();
                    pdfGenerator.totalCount.setIntValue(totalValue);
                    int currentValue = ((Number) progress.first).intValue();
                    pdfGenerator.progressCount.setIntValue(currentValue);
                    return unit;
                }
                // Forwards only terminal operation states to the observer: success calls onSuccess
                // and failure passes its error to onFailure. Any other OperationState is ignored.
                case 7: {
                    OperationObserver observer = (OperationObserver) this.secondaryArg;
                    OperationState state = (OperationState) this.primaryArg;
                    ResultKt.throwOnFailure(obj);
                    if (state instanceof OperationSuccess) {
                        observer.onSuccess();
                    } else if (state instanceof OperationFailure) {
                        observer.onFailure(((OperationFailure) state).error);
                    }
                    return unit;
                }
                // The text is stored on the model before validate and preview run, so both see the
                // newly typed value.
                case 8: {
                    String text = (String) this.primaryArg;
                    ResultKt.throwOnFailure(obj);
                    TextEntryModel model = (TextEntryModel) this.secondaryArg;
                    model.currentText = text;
                    ObservableState modelState = model.uiState;
                    TextEntryState value = (TextEntryState) modelState.getValue();
                    ValidationResult validation = model.validate();
                    PreviewResult preview = model.preview();
                    // getClass only checks that the previous state is non-null. That state is then
                    // replaced wholesale by a new one built from the fresh validation and preview.
                    value.getClass();
                    modelState.setValue(new TextEntryState(validation, preview));
                    return unit;
                }
                // Maps Bluetooth discovery broadcasts onto the scan state. A null action, or any
                // action other than the two compared, leaves the state unchanged.
                case 9: {
                    MutableStateFlow mutableStateFlow5 = ((BluetoothScanViewModel) this.secondaryArg).scanState;
                    ResultKt.throwOnFailure(obj);
                    String action = ((Intent) this.primaryArg).getAction();
                    if (action != null) {
                        Object value;
                        // The switch first matches on the string's hash. Each case then confirms
                        // the action with equals, so a different string with the same hash cannot
                        // change the state.
                        switch (action.hashCode()) {
                            case -1780914469:
                                if (action.equals("android.bluetooth.adapter.action.DISCOVERY_FINISHED")) {
                                    do {
                                        value = mutableStateFlow5.getValue();
                                    } while (!mutableStateFlow5.compareAndSet(value, BluetoothScanState.NOT_SCANNING));
                                }
                                break;
                            case 6759640:
                                if (action.equals("android.bluetooth.adapter.action.DISCOVERY_STARTED")) {
                                    do {
                                        value = mutableStateFlow5.getValue();
                                    } while (!mutableStateFlow5.compareAndSet(value, BluetoothScanState.SCANNING));
                                }
                                break;
                        }
                    }
                    return unit;
                }
                // Records a discovered device once. contains relies on BluetoothDevice equality,
                // so a repeated discovery is not added twice.
                case 10: {
                    ResultKt.throwOnFailure(obj);
                    BluetoothScanViewModel bluetoothScanViewModel = (BluetoothScanViewModel) this.primaryArg;
                    ArrayList devices = bluetoothScanViewModel.devices;
                    BluetoothDevice device = (BluetoothDevice) this.secondaryArg;
                    if (!devices.contains(device)) {
                        devices.add(device);
                    }
                    // The device list is republished through a compare-and-set retry loop.
                    // Concurrent writers to deviceFlow therefore cannot overwrite each other's
                    // update.
                    MutableStateFlow mutableStateFlow6 = bluetoothScanViewModel.deviceFlow;
                    Object value;
                    do {
                        value = mutableStateFlow6.getValue();
                    } while (!mutableStateFlow6.compareAndSet(value, ListUtils.toList(devices)));
                    return unit;
                }
                // Decides whether to show a rating prompt from stored counters and the saved
                // rating state. The count, prompt count and flag preferences are dereferenced with
                // getClass, so a null stored value fails here.
                case 11: {
                    CoroutineScope scope = (CoroutineScope) this.primaryArg;
                    ResultKt.throwOnFailure(obj);
                    RateUsController rateUsController = (RateUsController) this.secondaryArg;
                    MeasureTypeStats prefs = rateUsController.prefs;
                    AppContext activity = rateUsController.activity;
                    Number measureCount = MeasureTypeStats.measureCountPref.get(activity);
                    measureCount.getClass();
                    int measures = measureCount.intValue();
                    Number countAtPrompt = MeasureTypeStats.measureCountAtPromptPref.get(activity);
                    countAtPrompt.getClass();
                    int measuresAtPrompt = countAtPrompt.intValue();
                    MeasureTypeStats.rateShownPref.get(activity).getClass();
                    MeasureTypeStats.rateDismissedPref.get(activity).getClass();
                    String feedbackSubject = MeasureTypeStats.feedbackSubjectPref.get(activity);
                    // Missing feedback subject or body preferences are replaced by empty strings
                    // before they reach launchRequest.
                    String feedbackBody = "";
                    if (feedbackSubject == null) {
                        feedbackSubject = "";
                    }
                    String storedBody = MeasureTypeStats.feedbackBodyPref.get(activity);
                    if (storedBody != null) {
                        feedbackBody = storedBody;
                    }
                    RatingState ratingState = MeasureTypeStats.ratingStatePref.get(activity);
                    MagicBooleanPreference featureFlag = AppSettings.featureFlag;
                    // The remote config value "AppRateTriggerMeasuresCount" is cut to an int. A
                    // value of 0 skips the whole switch, so no prompt is launched and no pending
                    // action is run.
                    int triggerCount = (int) RemoteConfigProvider.getInstance().getLong("AppRateTriggerMeasuresCount");
                    if (triggerCount != 0) {
                        // Branches on the stored rating state's ordinal. Ordinals above 7 do
                        // nothing. Each prompt is launched on the main dispatcher as a
                        // RatingPromptCoroutine whose byte picks the prompt step.
                        switch (ratingState.ordinal()) {
                            case 0:
                                // Example: with trigger 5, the fifth measure records the current
                                // count and opens the prompt. Below the trigger, and while no
                                // prompt is showing, the pending action runs instead.
                                if (measures >= triggerCount && !rateUsController.rateShown) {
                                    RateUsController.rememberMeasureCount(prefs, activity);
                                    TaskDispatcher defaultDispatcher = DispatcherHolder.defaultDispatcher;
                                    BuildersKt.launch(scope, MainDispatcherHolder.dispatcher, null, new RatingPromptCoroutine(rateUsController, null, (byte) 12), 2);
                                    break;
                                }
                                if (!rateUsController.rateShown) {
                                    rateUsController.runPendingAction();
                                }
                                break;
                            case 1: {
                                TaskDispatcher defaultDispatcher = DispatcherHolder.defaultDispatcher;
                                BuildersKt.launch(scope, MainDispatcherHolder.dispatcher, null, new RatingPromptCoroutine(rateUsController, null, (byte) 13), 2);
                                break;
                            }
                            case 2:
                                if (!rateUsController.ready) {
                                    TaskDispatcher defaultDispatcher = DispatcherHolder.defaultDispatcher;
                                    BuildersKt.launch(scope, MainDispatcherHolder.dispatcher, null, new RatingPromptCoroutine(rateUsController, null, (byte) 14), 2);
                                }
                                break;
                            case 3:
                                // The three flags are reset first. The prompt reappears once at
                                // least the trigger count of new measures has passed since the
                                // last prompt. Example: 12 measures now, 5 at the prompt and a
                                // trigger of 5 gives 7, which opens the prompt again.
                                rateUsController.rateShown = false;
                                rateUsController.dismissed = false;
                                rateUsController.ready = false;
                                if (measures - measuresAtPrompt >= triggerCount) {
                                    RateUsController.rememberMeasureCount(prefs, activity);
                                    TaskDispatcher defaultDispatcher = DispatcherHolder.defaultDispatcher;
                                    BuildersKt.launch(scope, MainDispatcherHolder.dispatcher, null, new RatingPromptCoroutine(rateUsController, null, (byte) 15), 2);
                                    break;
                                }
                                rateUsController.runPendingAction();
                                break;
                            case 4:
                                // The state is stored as RATING_FINISHED, so later calls take the
                                // branch for that ordinal. Then the pending action runs.
                                RateUsController.updateRatingState(prefs, activity, RatingState.RATING_FINISHED);
                                rateUsController.runPendingAction();
                                break;
                            case 5:
                                rateUsController.runPendingAction();
                                break;
                            case 6:
                                rateUsController.runPendingAction();
                                break;
                            case 7:
                                // The feedback request is sent with the stored subject and body
                                // before the pending action continues.
                                rateUsController.launchRequest(feedbackSubject, feedbackBody);
                                rateUsController.runPendingAction();
                                break;
                            default:
                                break;
                        }
                    }
                    return unit;
                }
                // Adds the newly available network to the monitor's set. A scan coroutine is then
                // launched in the monitor's own scope, so it lives as long as that scope and not
                // this lambda.
                case 12: {
                    ResultKt.throwOnFailure(obj);
                    NetworkStateMonitor networkStateMonitor = (NetworkStateMonitor) this.primaryArg;
                    networkStateMonitor.networks.add((Network) this.secondaryArg);
                    BuildersKt.launch(networkStateMonitor.scope, null, null, new NetworkScanCoroutine(networkStateMonitor, null, (byte) 1), 3);
                    return unit;
                }
                // Handles each scanner state emission. The state is logged by its class name at
                // error level and copied into the fragment's scanState before any branching, so
                // the UI sees every state, including errors.
                case 13: {
                    ScannerState scannerState = (ScannerState) this.primaryArg;
                    ResultKt.throwOnFailure(obj);
                    Class type = scannerState.getClass();
                    Log.e("SDASDASDASD", "SCANNER STATUS: " + Reflection.factory.getOrCreateKotlinClass(type).getSimpleName());
                    PhotoScanFragment fragment = (PhotoScanFragment) this.secondaryArg;
                    ScanCoordinateList coordinates = fragment.coordinates;
                    int limit = PhotoScanFragment.SCAN_LIMIT;
                    fragment.scanState.setValue(scannerState);
                    // An error state reports its wrapped error, and a failure state reports a
                    // message built from code and text. Neither changes the coordinates or resets
                    // the scanner.
                    if (scannerState instanceof ScannerErrorState) {
                        ErrorReporter2.instance().report(new ScannerException(((ScannerErrorState) scannerState).error, (byte) 0));
                    } else if (scannerState instanceof ScannerFailureState) {
                        ScannerFailureState scannerFailureState = (ScannerFailureState) scannerState;
                        ErrorReporter2.instance().report(new ScannerException((byte) 0, "Error: " + scannerFailureState.code + " " + scannerFailureState.message));
                    } else if (scannerState instanceof CoordinatesSuccess) {
                        Collection found = ((CoordinatesSuccess) scannerState).coordinates;
                        if (!found.isEmpty()) {
                            // When coordinates already exist, a two-choice dialog lets the user
                            // decide how to combine them. Each choice carries the same scanner
                            // state and a different ScanChoiceAction variant. The fragment must
                            // still have a context, or requireNonNull throws.
                            if (!coordinates.isEmpty()) {
                                // existing coordinates: let the user choose what to do with the new ones
                                ActionItem[] actionItemArr = new ActionItem[2];
                                ActionDialog actionDialog = new ActionDialog(Objects.requireNonNull(fragment.getContext()), (byte) 0);
                                String string = actionDialog.getContext().getString(2132017708);
                                string.getClass();
                                actionDialog.title.setValue(string);
                                actionItemArr[0] = new ActionItem(Objects.requireNonNull(actionDialog.getContext().getString(2132017198)),
                                        null, false, new ScanChoiceAction(fragment, scannerState, (byte) 0));
                                actionItemArr[1] = new ActionItem(Objects.requireNonNull(actionDialog.getContext().getString(2132018646)),
                                        null, false, new ScanChoiceAction(fragment, scannerState, (byte) 1));
                                List<ActionItem> listAsList = ListUtils.toList(CollectionUtils.asList(actionItemArr));
                                actionDialog.items.setValue(listAsList);
                                actionDialog.show();
                            } else {
                                // With no existing coordinates, the found ones are added directly
                                // and no dialog is shown.
                                coordinates.addAll(found);
                            }
                        }
                        // After any success, even one with an empty list, the scanner's flow is
                        // set to CoordinatesCleared with a compare-and-set retry. Error and
                        // failure states leave the flow as it is.
                        MutableStateFlow mutableStateFlow8 = fragment.scanner.stateFlow;
                        Object value;
                        do {
                            value = mutableStateFlow8.getValue();
                        } while (!mutableStateFlow8.compareAndSet(value, cleared));
                    }
                    return unit;
                }
                // Publishes a finished coordinate scan, but only while the scanner's job exists
                // and is not cancelled. A non-empty list becomes CoordinatesSuccess, and an empty
                // one becomes an error state. When the job is null or cancelled, the found list is
                // discarded and the flow is set to CoordinatesCleared.
                case 14: {
                    ResultKt.throwOnFailure(obj);
                    CoordinateScanner scanner = (CoordinateScanner) this.primaryArg;
                    ScanJob job = scanner.job;
                    MutableStateFlow mutableStateFlow9 = scanner.stateFlow;
                    Object value;
                    if (job != null && !job.isCancelled()) {
                        List list2 = (List) this.secondaryArg;
                        do {
                            value = mutableStateFlow9.getValue();
                        } while (!mutableStateFlow9.compareAndSet(value,
                                !list2.isEmpty() ? new CoordinatesSuccess(list2)
                                : new ScannerErrorState(new Exception("AI failed to find coordinates in given picture"))));
                    } else {
                        do {
                            value = mutableStateFlow9.getValue();
                        } while (!mutableStateFlow9.compareAndSet(value, cleared));
                    }
                    return unit;
                }
                // Replaces the repository's pending job. The previous job is taken atomically and
                // the slot is emptied. A new coroutine that receives that previous job is launched
                // in the given scope.
                case 15: {
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope scope = (CoroutineScope) this.primaryArg;
                    PurchaseRepository purchaseRepository = (PurchaseRepository) this.secondaryArg;
                    AtomicReference atomicReference = purchaseRepository.pendingJob;
                    JobHandle previousJob = (JobHandle) atomicReference.getAndSet(null);
                    LaunchedJob launchedJob = BuildersKt.launch(scope, null, null, new CoroutineStateMachine(previousJob, purchaseRepository, null, (byte) 5), 3);
                    // The loop tries to install the new job into the empty slot. If compareAndSet
                    // fails because another job is already there, the result is false. If it fails
                    // but the slot reads null again, the loop retries. A successful install leaves
                    // result true.
                    while (!atomicReference.compareAndSet(null, launchedJob)) {
                        if (atomicReference.get() != null) {
                            result = false;
                            break;
                        }
                    }
                    return result;
                }
                case 16: {
                    ResultKt.throwOnFailure(obj);
                    SessionState sessionState = (SessionState) this.primaryArg;
                    // True only when the first state is a ValueLimit whose priority is at most the
                    // other state's priority. Example: priorities 2 against 3 gives true, and 4
                    // against 3 gives false. Any non-ValueLimit first state gives false.
                    return Boolean.valueOf((sessionState instanceof ValueLimit) && sessionState.priority <= ((SessionState) this.secondaryArg).priority);
                }
                // Creates missing map thumbnails for the given items. A thumbnail counts as
                // present when a file named by the SHA-256 of the item's cache key exists in the
                // cache directory. Only items without such a file are generated, and a null
                // generation result skips the item.
                case 17: {
                    List<ItemData> list3 = (List) this.primaryArg;
                    ResultKt.throwOnFailure(obj);
                    AppThumbObserver2 thumbObserver = (AppThumbObserver2) this.secondaryArg;
                    MapThumbnailCache mapThumbnailCache = thumbObserver.store;
                    for (ItemData root : list3) {
                        if (!new File(mapThumbnailCache.cacheDir, ThumbnailKeys.sha256FileName(root.getThumbCacheKey())).exists()) {
                            try {
                                ThumbnailResult thumbnailResultGenerateThumbnail = CollectionUtils.generateThumbnail(root, thumbObserver.context);
                                if (thumbnailResultGenerateThumbnail == null) {
                                    continue;
                                }
                                mapThumbnailCache.requestThumbnail(thumbnailResultGenerateThumbnail);
                            } catch (CancellationException e) {
                                throw e;
                            } catch (Exception e2) {
                                // Any other exception, and even OutOfMemoryError, is logged and
                                // reported for that item only. The loop then moves on to the next
                                // item.
                                Log.e("AppThumbObserver", "Thumbnail generation failed", e2);
                                ErrorReporter2.instance().report(e2);
                            } catch (OutOfMemoryError e3) {
                                Log.e("AppThumbObserver", "Thumbnail generation ran out of memory", e3);
                                ErrorReporter2.instance().report(e3);
                            }
                        }
                    }
                    return unit;
                }
                case 18: {
                    List list4 = (List) this.primaryArg;
                    ResultKt.throwOnFailure(obj);
                    DistanceEditLocalMapState distanceEditLocalMapState = (DistanceEditLocalMapState) this.secondaryArg;
                    // The new selection is stored before refreshUi and paint run, so both redraw
                    // from the updated list.
                    distanceEditLocalMapState.selection = list4;
                    distanceEditLocalMapState.refreshUi();
                    distanceEditLocalMapState.linePainter.paint();
                    return unit;
                }
                case 19:
                    ResultKt.throwOnFailure(obj);
                    // Sends a distance update for the given polyline over the edit state's event
                    // bus.
                    MeasureEventBus.dispatch(((DistanceEditLocalMapState) this.primaryArg).bus, new DistancePolygonUpdate((FieldWithGroupPolyline) this.secondaryArg));
                    return unit;
                case 20: {
                    List list5 = (List) this.primaryArg;
                    ResultKt.throwOnFailure(obj);
                    MoveHandleOwner moveHandleOwner = (MoveHandleOwner) this.secondaryArg;
                    // The handle list is assigned before updateHandles, which then works from the
                    // new list.
                    moveHandleOwner.handles = list5;
                    moveHandleOwner.updateHandles();
                    return unit;
                }
                // Applies a geometry operation result to the circle being edited. Any event other
                // than an update is turned into an alert when it maps to one; a null mapping sends
                // nothing.
                case 21: {
                    FieldCircleEditState fieldCircleEditState3 = (FieldCircleEditState) this.secondaryArg;
                    ResultKt.throwOnFailure(obj);
                    MeasureGeometryEvent measureGeometryEvent3 = (MeasureGeometryEvent) this.primaryArg;
                    if (!(measureGeometryEvent3 instanceof MeasureGeometryUpdate)) {
                        AlertMessage alertMessage3 = MeasureGeometryConverter.toAlertMessage(measureGeometryEvent3);
                        if (alertMessage3 != null) {
                            MeasureEventBus measureEventBus5 = fieldCircleEditState3.bus;
                            AlertEvent alertEvent = new AlertEvent(alertMessage3);
                            measureEventBus5.getClass();
                            ((Function1) measureEventBus5.onEvent).invoke(alertEvent);
                        }
                    } else {
                        PolygonData polygonData3 = ((MeasureGeometryUpdate) measureGeometryEvent3).data;
                        FieldPolygon fieldPolygon4 = fieldCircleEditState3.circleModel;
                        MeasureEventBus measureEventBus = fieldCircleEditState3.bus;
                        // The new rings replace the old ones. Bounds are recomputed before the
                        // coordinates are refreshed. After that, a fixed success alert is sent.
                        fieldPolygon4.rings = polygonData3;
                        fieldPolygon4.updateBounds();
                        fieldCircleEditState3.circleModel.updateCoordinates();
                        AlertEvent alertEvent = new AlertEvent(new AlertMessage(2132018783));
                        measureEventBus.getClass();
                        ((Function1) measureEventBus.onEvent).invoke(alertEvent);
                        // A history action holding the new outer ring and holes goes through
                        // onChange with REPLACE mode. The edit stays undoable through the circle's
                        // history.
                        MeasureHistoryAction measureHistoryAction = new MeasureHistoryAction(fieldCircleEditState3.circleModel, new PolygonHistoryItem(polygonData3.getOuterRing(), polygonData3.getHoles()), true, false, null, fieldCircleEditState3.history, 24);
                        ((Function2) measureEventBus.onChange).invoke(measureHistoryAction, replaceMode);
                    }
                    return unit;
                }
                // Works like the circle case, but the target is the currently selected measure.
                // The action state's selection must be a SelectedMeasure holding a FieldPolygon,
                // or the casts throw.
                case 22: {
                    FieldEditLocalMapState fieldEditLocalMapState = (FieldEditLocalMapState) this.secondaryArg;
                    ResultKt.throwOnFailure(obj);
                    MeasureGeometryEvent measureGeometryEvent4 = (MeasureGeometryEvent) this.primaryArg;
                    if (!(measureGeometryEvent4 instanceof MeasureGeometryUpdate)) {
                        AlertMessage alertMessage4 = MeasureGeometryConverter.toAlertMessage(measureGeometryEvent4);
                        if (alertMessage4 != null) {
                            MeasureEventBus measureEventBus6 = fieldEditLocalMapState.bus;
                            AlertEvent alertEvent = new AlertEvent(alertMessage4);
                            measureEventBus6.getClass();
                            ((Function1) measureEventBus6.onEvent).invoke(alertEvent);
                        }
                    } else {
                        PolygonData polygonData4 = ((MeasureGeometryUpdate) measureGeometryEvent4).data;
                        ActionState actionState = fieldEditLocalMapState.actionState;
                        MeasureEventBus measureEventBus2 = fieldEditLocalMapState.bus;
                        FieldPolygon fieldPolygon6 = (FieldPolygon) ((SelectedMeasure) actionState.selection).measure;
                        fieldPolygon6.rings = polygonData4;
                        fieldPolygon6.updateBounds();
                        // The measurements are recalculated from the new rings. A snapshot is
                        // pushed to the history manager before the alert and history action go
                        // out. The history action also receives that same manager.
                        fieldEditLocalMapState.updateMeasurements(fieldPolygon6);
                        fieldPolygon6.updateCoordinates();
                        fieldEditLocalMapState.historyManager.push(ReflectionUtils.snapshotPolygon(fieldPolygon6));
                        AlertEvent alertEvent = new AlertEvent(new AlertMessage(2132018783));
                        measureEventBus2.getClass();
                        ((Function1) measureEventBus2.onEvent).invoke(alertEvent);
                        MeasureHistoryAction measureHistoryAction2 = new MeasureHistoryAction(fieldPolygon6, new PolygonHistoryItem(polygonData4.getOuterRing(), polygonData4.getHoles()), true, false, fieldEditLocalMapState.historyManager, fieldEditLocalMapState.history, 8);
                        ((Function2) measureEventBus2.onChange).invoke(measureHistoryAction2, replaceMode);
                    }
                    return unit;
                }
                case 23:
                    ResultKt.throwOnFailure(obj);
                    // Sends an area update for the given polygon over the field edit state's event
                    // bus.
                    MeasureEventBus.dispatch(((FieldEditLocalMapState) this.primaryArg).bus, new AreaPolygonUpdate((FieldPolygon) this.secondaryArg));
                    return unit;
                case 24: {
                    List list7 = (List) this.primaryArg;
                    ResultKt.throwOnFailure(obj);
                    ((GridSplitHost) this.secondaryArg).selectedIds = list7;
                    return unit;
                }
                case 25: {
                    List list6 = (List) this.primaryArg;
                    ResultKt.throwOnFailure(obj);
                    ((AreaMeasureOverlay) this.secondaryArg).selectedFeatures = list6;
                    return unit;
                }
                case 26:
                    ResultKt.throwOnFailure(obj);
                    ((MeasureStateController) this.primaryArg).handleSelection((MeasureSelectionEvent) this.secondaryArg);
                    return unit;
                case 27:
                    ResultKt.throwOnFailure(obj);
                    ((MeasureStateController) this.primaryArg).handleToggle((MeasureToggleEvent) this.secondaryArg);
                    return unit;
                // Runs a blocking block and ties thread interruption to cancellation of the
                // scope's job. A cancellation handler is attached to that job before the block
                // starts, so cancelling the job can interrupt the running block.
                case 28: {
                    CoroutineScope scope = (CoroutineScope) this.primaryArg;
                    ResultKt.throwOnFailure(obj);
                    CoroutineContext context = scope.getCoroutineContext();
                    Function0 block = (Function0) this.secondaryArg;
                    try {
                        // lets the checked InterruptedException be caught below
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        InterruptState interruptState = new InterruptState();
                        interruptState.cancelHandle = JobUtils.attachCancellationHandler(JobUtils.jobOf(context), true, interruptState);
                        // The loop reads the shared state field with a volatile read. A state of 0
                        // is confirmed by a compare-and-swap and retried if it changed in between.
                        // States 2 and 3 go straight to the block. Any other value is reported
                        // through invalidState, which throws.
                        while (true) {
                            Unsafe unsafe = UnsafeAccess.UNSAFE;
                            long offset = InterruptState.STATE_OFFSET;
                            int intVolatile = unsafe.getIntVolatile(interruptState, offset);
                            if (intVolatile != 0) {
                                if (intVolatile != 2 && intVolatile != 3) {
                                    InterruptState.invalidState(intVolatile);
                                    throw null;
                                }
                            } else if (!unsafe.compareAndSwapInt(interruptState, offset, intVolatile, 0)) {
                                continue;
                            }
                            try {
                                return block.invoke();
                            } finally {
                                // The interrupt is cleared in finally, whether the block returns
                                // or throws. A pending cancellation interrupt therefore does not
                                // leak into later work on this thread.
                                interruptState.clearInterrupt();
                            }
                        }
                    } catch (InterruptedException e4) {
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation")
                                .initCause(e4);
                    }
                }
                default: {
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope scope = (CoroutineScope) this.primaryArg;
                    LifecycleJobScope lifecycleScope = (LifecycleJobScope) this.secondaryArg;
                    // Attaches the scope to its lifecycle only when the lifecycle state compares
                    // at or above INITIALIZED. Otherwise the scope's coroutine context is
                    // cancelled at once, so the scope never outlives the lifecycle.
                    AppLifecycle lifecycle = lifecycleScope.lifecycle;
                    if (((AppLifecycleRegistry) lifecycle).currentState.compareTo(LifecycleStage.INITIALIZED) >= 0) {
                        lifecycle.addObserver(lifecycleScope);
                    } else {
                        JobUtils.cancelContext(scope.getCoroutineContext(), null);
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Every exception from the bodies, checked ones included, is rethrown as-is.
            // sneakyThrow never returns; its RuntimeException return type only lets this throw
            // statement compile.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * One-value constructor: only the captured object is stored, in secondaryArg. primaryArg stays
     * null until create fills it with the coroutine argument.
     */
    public SuspendTaskContinuation2(Object obj, Continuation continuation, byte caseIndexValue) {
        super(2, continuation);
        this.caseIndex = caseIndexValue;
        this.secondaryArg = obj;
    }

    /**
     * Overload picked when the second argument is statically an ActivityImportSelection. It stores
     * the activity in primaryArg and the other value in secondaryArg.
     */
    public SuspendTaskContinuation2(Object obj, ActivityImportSelection selection, Continuation continuation, byte caseIndexValue) {
        super(2, continuation);
        this.caseIndex = caseIndexValue;
        this.secondaryArg = obj;
        this.primaryArg = selection;
    }

    /**
     * Fixes the index at 3 and stores only the activity. create then supplies the Pair in
     * secondaryArg.
     */
    public SuspendTaskContinuation2(ActivityImportSelection selection, Continuation continuation) {
        super(2, continuation);
        this.caseIndex = 3;
        this.primaryArg = selection;
    }

    /**
     * Rethrows any throwable without wrapping. The unchecked generic cast is erased at runtime, so
     * a checked exception escapes even though no throws clause names it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
