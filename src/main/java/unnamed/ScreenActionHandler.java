/*
 * Dispatches two-argument callbacks for MeasureMultiSelectFragment, choosing the behaviour by the
 * variant byte fixed at construction. Variant 0 adds or removes an image entry in the view model's
 * selection map with a compare-and-set retry loop, and 1 applies a sort order and logs an
 * analytics event, or opens the paywall when sorting is locked. Variant 2 composes the measurement
 * cards, 3 shows a toast, and any other value wraps a new variant 2 handler in themed content.
 * Completed paths return UnitResult.INSTANCE, except the two bundle-type failures, which return
 * null.
 */
package unnamed;

import lt.bratero.fieldsareameasure.analytics.UIAnalytics;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lt.aldeto.libraries.map.utils.BiDirectionMapKeyed;
import lt.aldeto.libraries.unitslibrary.Units;

public final class ScreenActionHandler implements BinaryFunction {
    /**
     * Selects the branch of invoke; values 0 to 3 have their own cases and any other value runs
     * the default themed-content case.
     */
    public final byte variant;
    public final MeasureMultiSelectFragment fragment;

    public ScreenActionHandler(MeasureMultiSelectFragment measureMultiSelectFragment, byte variant) {
        this.variant = variant;
        this.fragment = measureMultiSelectFragment;
    }

    /**
     * The meaning of obj and obj2 depends on variant: an entry and a Boolean, a sort type and an
     * ascending flag, a composer and change flags, or a number and a toast message. The casts
     * throw ClassCastException when the caller passes other types.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitResult unit = UnitResult.INSTANCE;
        MeasureMultiSelectFragment measureMultiSelectFragment = this.fragment;
        switch (this.variant) {
            case 0: {
                // Adds or removes the entry from the selection
                ImageFileEntry imageFileEntry = (ImageFileEntry) obj;
                // True adds the entry to the selection and false removes it; both branches key the
                // map by keyedEntry's id key.
                boolean selected = ((Boolean) obj2).booleanValue();
                List list = MeasureMultiSelectFragment.ITEM_LIST;
                imageFileEntry.getClass();
                BiDirectionMapKeyed.KeyedEntry keyedEntry = imageFileEntry.keyedEntry;
                MeasureMapViewModel viewModel = measureMultiSelectFragment.getViewModel();
                if (selected) {
                    StateCell selectionState = viewModel.selection;
                    // Edits a copy, so the map currently held by the state cell is never mutated
                    // in place.
                    // Each retry rereads the cell and rebuilds the copy from it, so changes
                    // made after an earlier read are kept.
                    while (true) {
                        Object value = selectionState.getValue();
                        LinkedHashMap selectionCopy = ListFactory.toMutableMap((Map) value);
                        // An entry already stored under this id key means nothing to add, so the
                        // method returns without writing, even when the stored object is a
                        // different ImageFileEntry.
                        if (selectionCopy.get(keyedEntry.getIdKey()) != null) {
                            return unit;
                        }
                        selectionCopy.put(keyedEntry.getIdKey(), imageFileEntry);
                        if (selectionState.compareAndSet(value, selectionCopy)) {
                            return unit;
                        }
                    }
                } else {
                    StateCell selectionState = viewModel.selection;
                    while (true) {
                        Object value = selectionState.getValue();
                        LinkedHashMap selectionCopy = ListFactory.toMutableMap((Map) value);
                        // remove returns null when the id key is absent, so deselecting an
                        // unselected entry returns without a write.
                        if (((ImageFileEntry) selectionCopy.remove(keyedEntry.getIdKey())) == null) {
                            return unit;
                        }
                        // A failed swap means another writer changed the selection since the read,
                        // and the removal is retried against the newer map.
                        if (selectionState.compareAndSet(value, selectionCopy)) {
                            return unit;
                        }
                    }
                }
            }
            case 1: {
                // Applies the chosen sort order, or opens the paywall when sorting is locked
                int sortType = ((Integer) obj).intValue();
                Boolean ascendingValue = (Boolean) obj2;
                boolean ascending = ascendingValue.booleanValue();
                List list = MeasureMultiSelectFragment.ITEM_LIST;
                FeatureAccess featureAccess = measureMultiSelectFragment.selectionTracker;
                // The feature gate lives in selectionTracker; when it is unset, throwUninitialized
                // is called with the name mFeatureLockManager, and throw null ends the path should
                // that call return.
                if (featureAccess == null) {
                    MeasureSelectFragment.throwUninitialized("mFeatureLockManager");
                    throw null;
                }
                FeatureId featureId = FeatureId.MEASUREMENT_SORTING;
                if (featureAccess.hasAccess(featureId)) {
                    MeasureMapViewModel viewModel = measureMultiSelectFragment.getViewModel();
                    // Sort type 6, labelled PROXIMITY below, queues a SortTask only when the view
                    // model has a user location; without one nothing is sorted, yet the analytics
                    // event is still logged.
                    if (sortType != 6 || viewModel.userLocation != null) {
                        viewModel.getTaskRunner().submit(new SortTask(viewModel, sortType, ascending));
                    }
                    AnalyticsLogger uiAnalytics = measureMultiSelectFragment.getUiAnalytics();
                    UIAnalytics.Event eventName = MeasureMultiSelectFragment.DEFAULT_STRATEGY.child(AnalyticsEvents.SORT).child(AnalyticsEvents.CHOOSE);
                    // Maps sort types 1 to 6 to their analytics labels and any other value to an
                    // empty string; for example sortType 3 gives AREA_SIZE.
                    String name = sortType != 1 ? sortType != 2 ? sortType != 3 ? sortType != 4 ? sortType != 5 ? sortType != 6 ? "" : "PROXIMITY" : "DISTANCE_SIZE" : "PERIMETER_SIZE" : "AREA_SIZE" : "DATE" : "NAME";
                    // LatLongPair serves here as a key-value pair, so the event carries type and
                    // asc, the latter as the original Boolean object.
                    Map map = ListFactory.mapOf(new LatLongPair("type", name), new LatLongPair("asc", ascendingValue));
                    // Sized to the map's entry count, two for this event.
                    Bundle bundle = new Bundle(map.size());
                    // Copies each map value into the bundle by its runtime type
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        String key = (String) entry.getKey();
                        Object value = entry.getValue();
                        // A null value is stored with putString, so the key is still present in
                        // the bundle with a null value.
                        if (value == null) {
                            bundle.putString(key, null);
                            continue;
                        }
                        if (value instanceof Boolean) {
                            bundle.putBoolean(key, (Boolean) value);
                            continue;
                        }
                        if (value instanceof Byte) {
                            bundle.putByte(key, ((Number) value).byteValue());
                            continue;
                        }
                        if (value instanceof Character) {
                            bundle.putChar(key, (Character) value);
                            continue;
                        }
                        if (value instanceof Double) {
                            bundle.putDouble(key, ((Number) value).doubleValue());
                            continue;
                        }
                        if (value instanceof Float) {
                            bundle.putFloat(key, ((Number) value).floatValue());
                            continue;
                        }
                        if (value instanceof Integer) {
                            bundle.putInt(key, ((Number) value).intValue());
                            continue;
                        }
                        if (value instanceof Long) {
                            bundle.putLong(key, ((Number) value).longValue());
                            continue;
                        }
                        if (value instanceof Short) {
                            bundle.putShort(key, ((Number) value).shortValue());
                            continue;
                        }
                        if (value instanceof Size) {
                            bundle.putSize(key, (Size) value);
                            continue;
                        }
                        if (value instanceof IBinder) {
                            bundle.putBinder(key, (IBinder) value);
                            continue;
                        }
                        if (value instanceof SizeF) {
                            bundle.putSizeF(key, (SizeF) value);
                            continue;
                        }
                        // Bundle is checked before Parcelable because Bundle implements
                        // Parcelable; this order makes nested bundles use putBundle.
                        if (value instanceof Bundle) {
                            bundle.putBundle(key, (Bundle) value);
                            continue;
                        }
                        // CharSequence also precedes Parcelable and Serializable, so the String
                        // type label of this event goes through putCharSequence, while the Boolean
                        // asc value went through putBoolean above.
                        if (value instanceof CharSequence) {
                            bundle.putCharSequence(key, (CharSequence) value);
                            continue;
                        }
                        if (value instanceof Parcelable) {
                            bundle.putParcelable(key, (Parcelable) value);
                            continue;
                        }
                        if (value instanceof boolean[]) {
                            bundle.putBooleanArray(key, (boolean[]) value);
                            continue;
                        }
                        if (value instanceof byte[]) {
                            bundle.putByteArray(key, (byte[]) value);
                            continue;
                        }
                        if (value instanceof char[]) {
                            bundle.putCharArray(key, (char[]) value);
                            continue;
                        }
                        if (value instanceof double[]) {
                            bundle.putDoubleArray(key, (double[]) value);
                            continue;
                        }
                        if (value instanceof float[]) {
                            bundle.putFloatArray(key, (float[]) value);
                            continue;
                        }
                        if (value instanceof int[]) {
                            bundle.putIntArray(key, (int[]) value);
                            continue;
                        }
                        if (value instanceof long[]) {
                            bundle.putLongArray(key, (long[]) value);
                            continue;
                        }
                        if (value instanceof short[]) {
                            bundle.putShortArray(key, (short[]) value);
                            continue;
                        }
                        if (value instanceof Object[]) {
                            // Object arrays are classified by declared component type, not by
                            // their elements. String is tested before CharSequence so a String[]
                            // uses putStringArray, and an array whose component is only
                            // Serializable is stored whole with putSerializable.
                            Class<?> componentType = value.getClass().getComponentType();
                            if (Parcelable.class.isAssignableFrom(componentType)) {
                                bundle.putParcelableArray(key, (Parcelable[]) value);
                                continue;
                            }
                            if (String.class.isAssignableFrom(componentType)) {
                                bundle.putStringArray(key, (String[]) value);
                                continue;
                            }
                            if (CharSequence.class.isAssignableFrom(componentType)) {
                                bundle.putCharSequenceArray(key, (CharSequence[]) value);
                                continue;
                            }
                            if (Serializable.class.isAssignableFrom(componentType)) {
                                bundle.putSerializable(key, (Serializable) value);
                                continue;
                            }
                            // An unsupported component type is reported through
                            // Errors.illegalArgument with the type and key in the message; if that
                            // call returns, invoke returns null and no event is logged.
                            Errors.illegalArgument(StringConcat.concat("Illegal value array type ", componentType.getCanonicalName(),
                                    " for key \"", key, "\""));
                            return null;
                        }
                        if (value instanceof Serializable) {
                            bundle.putSerializable(key, (Serializable) value);
                            continue;
                        }
                        // A single value of an unsupported type is handled the same way: the
                        // message names its class and key, and invoke returns null without
                        // logging.
                        Errors.illegalArgument(StringConcat.concat("Illegal value type ", value.getClass().getCanonicalName(), " for key \"", key,
                                "\""));
                        return null;
                    }
                    // The event is sent only after every entry is copied, under the name built
                    // from DEFAULT_STRATEGY, SORT and CHOOSE.
                    uiAnalytics.tracker.logEvent(eventName.name, bundle);
                    uiAnalytics.settings.debugLogging.get();
                } else {
                    // Without sorting access, paywallLauncher must be initialized; the paywall is
                    // then opened for the fragment's activity with a one-element list holding
                    // MEASUREMENT_SORTING.
                    if (measureMultiSelectFragment.paywallLauncher == null) {
                        MeasureSelectFragment.throwUninitialized("paywallLauncher");
                        throw null;
                    }
                    FragmentActivity activity = measureMultiSelectFragment.requireActivity();
                    activity.getClass();
                    PaywallLauncher.open(activity, CollectionUtils.listOf(new FeatureId[]{featureId}));
                }
                return unit;
            }
            case 2: {
                // Composes the measurement cards
                UiComposer composer = (UiComposer) obj;
                int changedFlags = ((Integer) obj2).intValue();
                List list = MeasureMultiSelectFragment.ITEM_LIST;
                // shouldRun is false only when the low two bits of changedFlags equal 2; for
                // example 2 or 6 give false, while 0, 1 and 3 give true. Bit 0 and this flag go to
                // shouldExecute, and a false result skips the whole group.
                boolean shouldRun = (changedFlags & 3) != 2;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(changedFlags & 1, shouldRun)) {
                    // The UI state, primary items and secondary items are collected as observed
                    // states; both item lists start as EmptyItems.INSTANCE until their flows
                    // deliver a value.
                    ObservedState uiState = FlowStates.collect((FeatureLockFlow) measureMultiSelectFragment.getViewModel().uiState.getValue(), composerImpl);
                    ListFlow primaryFlow = measureMultiSelectFragment.getListSource().primaryItems();
                    EmptyItems emptyItems = EmptyItems.INSTANCE;
                    DpValue primaryState = FlowStates.collectWithInitial(primaryFlow, emptyItems, composerImpl);
                    DpValue secondaryState = FlowStates.collectWithInitial(measureMultiSelectFragment.getListSource().secondaryItems(), emptyItems, composerImpl);
                    List primaryItems = (List) primaryState.getValue();
                    List secondaryItems = (List) secondaryState.getValue();
                    // The non-short-circuit | runs both changed calls every time, even when the
                    // first already reports a change.
                    boolean changed = composerImpl.changed(primaryItems) | composerImpl.changed(secondaryItems);
                    Object remembered = composerImpl.rememberedValue();
                    // The ItemFormatter is rebuilt only when either list changed or nothing is
                    // remembered yet, marked by ComposeDefaults.EMPTY; otherwise the stored
                    // instance is reused across recompositions. Units must be initialized on the
                    // rebuild path.
                    if (changed || remembered == ComposeDefaults.EMPTY) {
                        Object formatterDefaults = ItemFormatter.DEFAULTS;
                        Units units = measureMultiSelectFragment.units;
                        if (units == null) {
                            MeasureSelectFragment.throwUninitialized("mUnits");
                            throw null;
                        }
                        List formatterPrimary = (List) primaryState.getValue();
                        List formatterSecondary = (List) secondaryState.getValue();
                        remembered = new ItemFormatter(units, formatterPrimary, formatterSecondary);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    ItemFormatter itemFormatter = (ItemFormatter) remembered;
                    // thumbImageLoader must be initialized. It is passed to ItemCardsKt.Avatar
                    // together with a card-content lambda built from the fragment, the formatter
                    // and the collected UI state.
                    ThumbImageLoader thumbImageLoader = measureMultiSelectFragment.thumbImageLoader;
                    if (thumbImageLoader == null) {
                        MeasureSelectFragment.throwUninitialized("thumbImageLoader");
                        throw null;
                    }
                    ItemCardsKt.Avatar(thumbImageLoader, ComposableLambdas.create(-1020846828, new ActionPanelLambda(measureMultiSelectFragment, itemFormatter, uiState, (byte) 21), composerImpl), composerImpl, 48);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // Only the message is used; the first argument is still cast to Number, so any other
            // type throws ClassCastException.
            case 3: {
                ((Number) obj).intValue();
                String message = (String) obj2;
                List list = MeasureMultiSelectFragment.ITEM_LIST;
                message.getClass();
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(measureMultiSelectFragment.requireContext(), message, 0).show();
                return unit;
            }
            default: {
                // Wraps the variant 2 content in the themed container
                UiComposer composer = (UiComposer) obj;
                int changedFlags = ((Integer) obj2).intValue();
                List list = MeasureMultiSelectFragment.ITEM_LIST;
                // Uses the same change-flag test as variant 2 and skips the group when
                // shouldExecute refuses.
                boolean shouldRun = (changedFlags & 3) != 2;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(changedFlags & 1, shouldRun)) {
                    // Each call builds a fresh handler with variant 2 as the composable content,
                    // so the card composition above runs inside ThemedContent.show.
                    ThemedContent.show(false, ComposableLambdas.create(38592007, new ScreenActionHandler(measureMultiSelectFragment, (byte) 2), composerImpl), composerImpl, 384, 3);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
