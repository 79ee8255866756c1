/*
 * Maps a one-byte action id to one handler on the owning fragment: filter, multi-select mode,
 * import, share, delete, group selection, drawer, select-all, toast, search and clearing filters.
 * Several handlers chain by creating new instances of this class as callbacks, as delete (6)
 * wiring its confirmation to id 8 and the group dialog (7) wiring id 9. Most branches first log a
 * click through the fragment's UI analytics, then read fragment fields that may still be null and
 * stop via throwUninitialized when they are. Work in 8, 9 and the default branch is handed to
 * AnalyticsHolder.launch on the fragment's lifecycle scope, 8 and 9 after a progress dialog is
 * shown.
 */
package unnamed;

import lt.bratero.fieldsareameasure.analytics.UIAnalytics;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer;

public final class MeasureMultiSelectAction implements ValueProducer {

    /**
     * Chooses the branch of invoke; 0 to 13 have their own cases and every other value, including
     * negative bytes, falls to the clear-filter default.
     */
    public final byte actionId;
    public final MeasureMultiSelectFragment fragment;

    public MeasureMultiSelectAction(MeasureMultiSelectFragment measureMultiSelectFragment, byte actionId) {
        this.actionId = actionId;
        this.fragment = measureMultiSelectFragment;
    }

    /**
     * Runs the branch for actionId and returns Unit2.INSTANCE on every completing path; a branch
     * that finds a required fragment field null calls throwUninitialized with that property name
     * and never returns normally, since throw null follows it.
     */
    @Override
    public final Object invoke() {
        byte action = this.actionId;
        ActivityDrawer activityDrawer = null;
        Unit2 unit2 = Unit2.INSTANCE;
        MeasureMultiSelectFragment measureMultiSelectFragment = this.fragment;
        switch (action) {
            case 0:
                List list = MeasureMultiSelectFragment.SHARE_MULTIPLE_ACTIONS;
                measureMultiSelectFragment.getUiAnalytics().logEvent(MeasureMultiSelectFragment.DEFAULT_STRATEGY.append(AnalyticsEvents.FILTER).append(AnalyticsEvents.CLICK), null);
                Dialog dialog = measureMultiSelectFragment.navigator;
                if (dialog != null) {
                    dialog.show();
                    return unit2;
                }
                ObjectEquality.throwUninitialized("mMapFilterBottomSheet");
                throw null;
            case 1:
                List list2 = MeasureMultiSelectFragment.SHARE_MULTIPLE_ACTIONS;
                measureMultiSelectFragment.getUiAnalytics().logEvent(AnalyticsEvents.FIELD_LIST.plus(AnalyticsEvents.MULTI_SELECT).plus(AnalyticsEvents.CLICK), null);
                MeasureStateController measureStateController = measureMultiSelectFragment.getViewModel().multiSelectMode;
                Boolean bool = Boolean.TRUE;
                // setValue is called only when the mode is not already TRUE, so a repeated tap
                // leaves the value untouched.
                if (!ObjectEquality.areEqual(measureStateController.getValue(), bool)) {
                    measureStateController.setValue(bool);
                }
                return unit2;
            case 2:
                List list3 = MeasureMultiSelectFragment.SHARE_MULTIPLE_ACTIONS;
                // Closing multi-select is delegated entirely to the view model and is not logged.
                measureMultiSelectFragment.getViewModel().closeMultiSelect();
                return unit2;
            case 3:
                List list4 = MeasureMultiSelectFragment.SHARE_MULTIPLE_ACTIONS;
                measureMultiSelectFragment.getUiAnalytics().logEvent(MeasureMultiSelectFragment.DEFAULT_STRATEGY.append(AnalyticsEvents.IMPORT_ITEM).append(AnalyticsEvents.CLICK), null);
                // Import needs the KML feature: when it is unlocked the importer starts from the
                // host activity, otherwise the paywall opens for this same single-item list.
                List requiredFeatures = CollectionUtils.singletonList(FeatureId.KML);
                FeatureAccess featureAccess = measureMultiSelectFragment.selectionTracker;
                if (featureAccess == null) {
                    ObjectEquality.throwUninitialized("mFeatureLockManager");
                    throw null;
                } else if (featureAccess.areUnlocked(requiredFeatures)) {
                    FileImportDialog fileImportDialog = measureMultiSelectFragment.itemSelector;
                    if (fileImportDialog != null) {
                        FragmentActivity requireActivity = measureMultiSelectFragment.requireActivity();
                        Objects.requireNonNull(requireActivity);
                        fileImportDialog.startImport(requireActivity);
                    } else {
                        ObjectEquality.throwUninitialized("mMeasurementImporter");
                        throw null;
                    }
                } else if (measureMultiSelectFragment.measureRepository != null) {
                    FragmentActivity requireActivity2 = measureMultiSelectFragment.requireActivity();
                    Objects.requireNonNull(requireActivity2);
                    PaywallLauncher.launch(requireActivity2, requiredFeatures);
                } else {
                    ObjectEquality.throwUninitialized("paywallLauncher");
                    throw null;
                }
                return unit2;
            case 4:
                List list5 = MeasureMultiSelectFragment.SHARE_MULTIPLE_ACTIONS;
                measureMultiSelectFragment.getUiAnalytics().logEvent(MeasureMultiSelectFragment.DEFAULT_STRATEGY.append(AnalyticsEvents.GRID).append(AnalyticsEvents.CLICK), null);
                // The grid action only records the click here.
                return unit2;
            case 5:
                List list6 = MeasureMultiSelectFragment.SHARE_MULTIPLE_ACTIONS;
                measureMultiSelectFragment.getUiAnalytics().logEvent(MeasureMultiSelectFragment.DEFAULT_STRATEGY.append(AnalyticsEvents.SHARE).append(AnalyticsEvents.CLICK), null);
                ArrayList selectedMeasures = measureMultiSelectFragment.getViewModel().getSelectedMeasures();
                // Zero or one selected measure is shared without a feature check; with more than
                // one, SHARE_MULTIPLE must be unlocked or the paywall opens and nothing is shared.
                // Example: 3 selected while locked opens the paywall, 1 selected shares at once.
                if (selectedMeasures.size() > 1) {
                    FeatureAccess featureAccess2 = measureMultiSelectFragment.selectionTracker;
                    if (featureAccess2 == null) {
                        ObjectEquality.throwUninitialized("mFeatureLockManager");
                        throw null;
                    } else if (!featureAccess2.isUnlocked(FeatureId.SHARE_MULTIPLE)) {
                        if (measureMultiSelectFragment.measureRepository != null) {
                            FragmentActivity requireActivity3 = measureMultiSelectFragment.requireActivity();
                            Objects.requireNonNull(requireActivity3);
                            PaywallLauncher.launch(requireActivity3, CollectionUtils.listOf(new FeatureId[]{FeatureId.SHARE_MULTIPLE}));
                            return unit2;
                        }
                        ObjectEquality.throwUninitialized("paywallLauncher");
                        throw null;
                    }
                }
                measureMultiSelectFragment.getMeasureShareManager().share(selectedMeasures, new DefaultValueFactory((byte) 9));
                return unit2;
            case 6:
                List list7 = MeasureMultiSelectFragment.SHARE_MULTIPLE_ACTIONS;
                measureMultiSelectFragment.getUiAnalytics().logEvent(MeasureMultiSelectFragment.DEFAULT_STRATEGY.append(AnalyticsEvents.DELETE).append(AnalyticsEvents.CLICK), null);
                Context requireContext = measureMultiSelectFragment.requireContext();
                Objects.requireNonNull(requireContext);
                // When the device check blocks the action, no dialog is configured or shown and
                // the branch just returns.
                if (!DeviceChecksKt.isActionBlocked(requireContext)) {
                    int size = measureMultiSelectFragment.getViewModel().getSelectedMeasures().size();
                    LanguageDialog yesNoDialog = measureMultiSelectFragment.getYesNoDialog();
                    // The title uses the string formatted with the count when more than one item
                    // is selected, so 4 selected passes Integer 4 as the argument; 0 or 1 uses the
                    // single-item string.
                    if (size > 1) {
                        yesNoDialog.title.setValue(measureMultiSelectFragment.getString(2132017408, Integer.valueOf(size)));
                    } else {
                        yesNoDialog.title.setValue(measureMultiSelectFragment.getString(2132017406));
                    }
                    measureMultiSelectFragment.getYesNoDialog().positiveText.setValue(measureMultiSelectFragment.getString(2132017416));
                    ((SettableValue) measureMultiSelectFragment.getYesNoDialog().negativeText).setValue(measureMultiSelectFragment.getString(2132017707));
                    // Confirming runs action 8, which performs the deletion; the callback is
                    // assigned before show so it is in place once the dialog is visible.
                    measureMultiSelectFragment.getYesNoDialog().onPositive = new MeasureMultiSelectAction(measureMultiSelectFragment, (byte) 8);
                    measureMultiSelectFragment.getYesNoDialog().show();
                }
                return unit2;
            case 7:
                List list8 = MeasureMultiSelectFragment.SHARE_MULTIPLE_ACTIONS;
                measureMultiSelectFragment.getUiAnalytics().logEvent(MeasureMultiSelectFragment.DEFAULT_STRATEGY.append(AnalyticsEvents.SELECT_GROUP_ITEM).append(AnalyticsEvents.CLICK), null);
                Context requireContext2 = measureMultiSelectFragment.requireContext();
                Objects.requireNonNull(requireContext2);
                if (!DeviceChecksKt.isActionBlocked(requireContext2)) {
                    Context requireContext3 = measureMultiSelectFragment.requireContext();
                    Objects.requireNonNull(requireContext3);
                    // The group repository is read from the field named actionsAdapter; the dialog
                    // needs it at construction, so a null field stops here before any dialog is
                    // built.
                    DeviceStore deviceStore = measureMultiSelectFragment.actionsAdapter;
                    if (deviceStore == null) {
                        ObjectEquality.throwUninitialized("groupRepository");
                        throw null;
                    }
                    ImportDialog importDialog = new ImportDialog(requireContext3, deviceStore);
                    importDialog.importCallback = new ImportCallback(measureMultiSelectFragment, (byte) 5);
                    // Processing in the dialog is routed back through action 9, which shows
                    // progress and launches its task.
                    importDialog.processAction = new MeasureMultiSelectAction(measureMultiSelectFragment, (byte) 9);
                    importDialog.dispatchTask = new DispatchTask2(measureMultiSelectFragment, importDialog, (byte) 17);
                    importDialog.show();
                }
                return unit2;
            case 8:
                List list9 = MeasureMultiSelectFragment.SHARE_MULTIPLE_ACTIONS;
                AnalyticsStrategy event = AnalyticsEvents.FIELD_LIST.plus(AnalyticsEvents.MULTI_SELECT).plus(AnalyticsEvents.DELETE).plus(AnalyticsEvents.CLICK);
                // The event carries the number of selected measures as its count value, read
                // before the deletion task is launched.
                measureMultiSelectFragment.getUiAnalytics().logEventWithValue(event, "count", measureMultiSelectFragment.getViewModel().getSelectedMeasures().size());
                String string = measureMultiSelectFragment.getString(2132017729);
                Objects.requireNonNull(string);
                // The progress dialog is shown before the launch so it is already visible when the
                // task begins.
                measureMultiSelectFragment.showProgressDialog(string);
                AnalyticsHolder.launch(LifecycleScopesKt.getLifecycleScope(measureMultiSelectFragment), null, null, new SuspendAction(measureMultiSelectFragment, null, (byte) 2), 3);
                return unit2;
            case 9:
                List list10 = MeasureMultiSelectFragment.SHARE_MULTIPLE_ACTIONS;
                String string2 = measureMultiSelectFragment.getString(2132017246);
                Objects.requireNonNull(string2);
                measureMultiSelectFragment.showProgressDialog(string2);
                AnalyticsHolder.launch(LifecycleScopesKt.getLifecycleScope(measureMultiSelectFragment), null, null, new SuspendTask(measureMultiSelectFragment, null, null, (byte) 21), 3);
                return unit2;
            case 10:
                List list11 = MeasureMultiSelectFragment.SHARE_MULTIPLE_ACTIONS;
                FragmentActivity requireActivity4 = measureMultiSelectFragment.requireActivity();
                // Only an ActivityDrawer host is acted on; any other activity leaves
                // activityDrawer null and the branch does nothing.
                if (requireActivity4 instanceof ActivityDrawer) {
                    activityDrawer = (ActivityDrawer) requireActivity4;
                }
                if (activityDrawer != null) {
                    activityDrawer.getDrawerLayout().k(8388611);
                }
                return unit2;
            case 11:
                List list12 = MeasureMultiSelectFragment.SHARE_MULTIPLE_ACTIONS;
                measureMultiSelectFragment.getUiAnalytics().logEvent(MeasureMultiSelectFragment.DEFAULT_STRATEGY.append(AnalyticsEvents.SELECT_ALL).append(AnalyticsEvents.CLICK), null);
                MeasureSelectionState selectionState = (MeasureSelectionState) ((FeatureLockFlow) measureMultiSelectFragment.getViewModel().selectionState.getValue()).getValue();
                List list13 = selectionState.items;
                // Toggles the selection: with no items, or with fewer selected than there are
                // items, everything is selected; only when the counts are equal is the selection
                // cleared. Example: 5 items with 3 selected selects all, 5 with 5 clears.
                if (list13.isEmpty() || selectionState.selected.size() != list13.size()) {
                    // select every item
                    MeasureMapViewModel viewModel = measureMultiSelectFragment.getViewModel();
                    StateHolder stateHolder = viewModel.selectedItems;
                    // The current selection is turned into a LinkedHashMap and then filled by
                    // getIdKey, so an item already selected keeps a single entry under its key.
                    Map linkedHashMap = ListFactory.toLinkedHashMap((Map) stateHolder.getValue());
                    for (ImageFile imageFile : (List<ImageFile>) viewModel.items) {
                        linkedHashMap.put(imageFile.entity.getIdKey(), imageFile);
                    }
                    Object value;
                    // The loop only retries the swap until compareAndSet succeeds; the new map was
                    // built once, before it, from an earlier snapshot.
                    do {
                        value = stateHolder.getValue();
                    } while (!stateHolder.compareAndSet(value, linkedHashMap));
                } else {
                    // everything is already selected: clear the selection
                    StateHolder stateHolder2 = measureMultiSelectFragment.getViewModel().selectedItems;
                    LinkedHashMap clearedMap = ListFactory.toLinkedHashMap((Map) stateHolder2.getValue());
                    clearedMap.clear();
                    Object value2;
                    do {
                        value2 = stateHolder2.getValue();
                    } while (!stateHolder2.compareAndSet(value2, clearedMap));
                }
                return unit2;
            case 12:
                List list14 = MeasureMultiSelectFragment.SHARE_MULTIPLE_ACTIONS;
                Context context = measureMultiSelectFragment.getContext();
                // A null context, as when the fragment is not attached, skips the toast entirely.
                if (context != null) {
                    // The previous toast kept on the fragment is cancelled before the new one is
                    // stored and shown, so each trigger removes the earlier message before showing
                    // its own.
                    Toast toast = measureMultiSelectFragment.toast;
                    if (toast != null) {
                        toast.cancel();
                    }
                    Toast makeText = Toast.makeText(context, context.getString(2132018288), 0);
                    measureMultiSelectFragment.toast = makeText;
                    if (makeText != null) {
                        makeText.show();
                    }
                }
                return unit2;
            case 13:
                List list15 = MeasureMultiSelectFragment.SHARE_MULTIPLE_ACTIONS;
                // Search only records the click.
                measureMultiSelectFragment.getUiAnalytics().logEvent(MeasureMultiSelectFragment.DEFAULT_STRATEGY.append(AnalyticsEvents.SEARCH).append(AnalyticsEvents.CLICK), null);
                return unit2;
            default:
                // Any id not matched above clears filters: after logging, the work runs as a
                // launched SuspendAction on the lifecycle scope.
                List list16 = MeasureMultiSelectFragment.SHARE_MULTIPLE_ACTIONS;
                measureMultiSelectFragment.getUiAnalytics().logEvent(MeasureMultiSelectFragment.DEFAULT_STRATEGY.append(AnalyticsEvents.CLEAR_FILTER).append(AnalyticsEvents.CLICK), null);
                AnalyticsHolder.launch(LifecycleScopesKt.getLifecycleScope(measureMultiSelectFragment), null, null, new SuspendAction(measureMultiSelectFragment, null, (byte) 0), 3);
                return unit2;
        }
    }
}
