/*
 * Runs one of three actions for a UnitsSettingsDialog, chosen by the type byte given at
 * construction. Type 0 launches a DialogCoroutineBlock through hu.c on the scope from og3.a. Type
 * 1 logs a reset-filters tap and launches a SuspendTask on the resource provider's scope, giving
 * it a new type 0 task. Any other type logs one analytics event per filter that differs from its
 * default, passes the adjusted bounds to the resource provider's update, and then calls cancel on
 * the dialog. Every branch returns mc9.a.
 */
package unnamed;

import lt.bratero.fieldsareameasure.analytics.UIAnalytics;

import java.util.Set;

public final class StatusUpdateTask implements xa3 {
    public final byte type;
    public final UnitsSettingsDialog owner;

    public StatusUpdateTask(UnitsSettingsDialog unitsSettingsDialog, byte type) {
        this.type = type;
        this.owner = unitsSettingsDialog;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                hu.c(og3.a(this.owner), null, null, new DialogCoroutineBlock(this.owner, null, (byte) 0), 3);
                return mc9.a;
            case 1:
                this.owner.numberFormatter.log(UnitsSettingsDialog.defaultColors.append(AnalyticsKeys.resetFilters).append(AnalyticsKeys.tapped), null);
                PreferencesViewModel preferencesViewModel = this.owner.resourceProvider;
                final DateRangeCallbackWrapper dateRangeCallbackWrapper = new DateRangeCallbackWrapper(this.owner, (byte) 9);
                // The SuspendTask gets the same action as case 0, wrapped in a fresh task for this
                // owner.
                final StatusUpdateTask statusUpdateTask = new StatusUpdateTask(this.owner, (byte) 0);
                hu.c(preferencesViewModel.scope, null, null, new SuspendTask(preferencesViewModel, dateRangeCallbackWrapper, statusUpdateTask, null, (byte) 19), 3);
                return mc9.a;
            default:
                UIAnalytics.Event analyticsEventName = UnitsSettingsDialog.defaultColors;
                AnalyticsLogger analyticsLogger = this.owner.numberFormatter;
                final MapFilterState state = this.owner.getState();
                final Set selectedTypes = state.selectedTypes;
                final RangeSelection distance = state.distance;
                final Set selectedSet = FilterTypes.resolve(selectedTypes);
                final RangeSelection area = state.area;
                // A bound sitting at its limit counts as "not set" and is reported as -1
                float f = area.start;
                // For example an area start of 0 becomes -1 and logs nothing, while 5 stays 5 and
                // logs areaMin; a start that is already -1 is also treated as unset.
                if (f == 0.0f) {
                    f = -1.0f;
                }
                if (f != -1.0f) {
                    analyticsLogger.log(analyticsEventName.append(AnalyticsKeys.areaMin).append(AnalyticsKeys.filterSet), null);
                }
                float f2 = area.end;
                // The end is compared with the range's own upperBound, so an end of 100 with
                // upperBound 100 becomes -1, while 80 stays and logs areaMax.
                if (f2 == area.upperBound) {
                    f2 = -1.0f;
                }
                if (f2 != -1.0f) {
                    analyticsLogger.log(analyticsEventName.append(AnalyticsKeys.areaMax).append(AnalyticsKeys.filterSet), null);
                }
                float f3 = distance.start;
                if (f3 == 0.0f) {
                    f3 = -1.0f;
                }
                if (f3 != -1.0f) {
                    analyticsLogger.log(analyticsEventName.append(AnalyticsKeys.distanceMin).append(AnalyticsKeys.filterSet), null);
                }
                float f4 = distance.end;
                if (f4 == distance.upperBound) {
                    f4 = -1.0f;
                }
                if (f4 != -1.0f) {
                    analyticsLogger.log(analyticsEventName.append(AnalyticsKeys.distanceMax).append(AnalyticsKeys.filterSet), null);
                }
                // The types event depends on the set returned by FilterTypes.resolve, not on the
                // raw selectedTypes.
                if (!selectedSet.isEmpty()) {
                    analyticsLogger.log(analyticsEventName.append(AnalyticsKeys.types).append(AnalyticsKeys.filterSet), null);
                }
                // Notes, description and photos each count as set whenever their value is anything
                // other than 3.
                if (state.notes != 3) {
                    analyticsLogger.log(analyticsEventName.append(AnalyticsKeys.notes).append(AnalyticsKeys.filterSet), null);
                }
                if (state.description != 3) {
                    analyticsLogger.log(analyticsEventName.append(AnalyticsKeys.description).append(AnalyticsKeys.filterSet), null);
                }
                if (state.photos != 3) {
                    analyticsLogger.log(analyticsEventName.append(AnalyticsKeys.photos).append(AnalyticsKeys.filterSet), null);
                }
                // Groups count as set when at least one active group exists or hasGlobalGroup is
                // true.
                if (!state.getActiveGroups().isEmpty() || state.hasGlobalGroup()) {
                    analyticsLogger.log(analyticsEventName.append(AnalyticsKeys.groups).append(AnalyticsKeys.filterSet), null);
                }
                // The updater receives the adjusted bounds, with -1 for each unset one, plus the
                // state and resolved types; cancel runs only after update returns.
                this.owner.resourceProvider.update(new FilterStateUpdater(this.owner, f, f2, f3, f4, state, selectedSet));
                this.owner.cancel();
                return mc9.a;
        }
    }
}
