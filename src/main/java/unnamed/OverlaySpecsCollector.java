/*
 * Runs as a four-argument coroutine lambda whose work is chosen by caseIndex. invoke builds a
 * fresh instance, stores the three arguments in first, filter and extra, and runs invokeSuspend at
 * once. For overlay specs, it keeps active groups whose name differs from the excluded one. It
 * then gathers selected entries from those groups and from the state holder's entries, and turns
 * each into a TileOverlaySpec keyed by the entry key plus a rounded opacity percentage.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lt.aldeto.libraries.basemap.tile.TileOverlaySpec;

public final class OverlaySpecsCollector extends SuspendLambda implements Function4 {

    public Object extra;

    public Object filter;

    public Object first;

    public final byte caseIndex;

    public OverlaySpecsCollector(int arity, Continuation continuation, byte caseIndex) {
        super(arity, continuation);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object continuation) {
        byte caseIndex = this.caseIndex;
        Unit2 unit = Unit2.INSTANCE;
        switch (caseIndex) {
            case 0: {
                // A new instance per call keeps each call's arguments off this shared template
                // instance.
                OverlaySpecsCollector collector = new OverlaySpecsCollector(4, (Continuation) continuation, ((byte) 0));
                collector.first = (CurrentPurchase) first;
                collector.filter = (FeatureLockState) second;
                collector.extra = (ActiveSubscriptionDenial) third;
                return (collector.invokeSuspend(unit));
            }
            default: {
                OverlaySpecsCollector collector = new OverlaySpecsCollector(4, (Continuation) continuation, ((byte) 1));
                collector.first = (Map) first;
                collector.filter = (String) second;
                collector.extra = (StateHolderInit) third;
                return (collector.invokeSuspend(unit));
            }
        }
    }

    // Case 0 builds the purchase lock state; any other case builds the tile overlay specs.
    @Override
    public final Object invokeSuspend(Object first) {
        ResultKt.throwOnFailure(first);
        switch (this.caseIndex) {
            case 0:
                // The lock flag is true exactly when a subscription denial was passed.
                return (new PurchaseLockState((CurrentPurchase) this.first, (FeatureLockState) this.filter, ((ActiveSubscriptionDenial) this.extra) != null));
            default:
                break;
        }
        StateHolderInit state = (StateHolderInit) this.extra;
        String excludedName = (String) this.filter;
        Map groups = (Map) this.first;
        // LinkedHashMap keeps the input group order, which sets the order of the resulting specs.
        Map activeGroups = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
            if ((((FieldValue) entry.getKey()).active) && (!Intrinsics.areEqual(((FieldValue) entry.getKey()).name, excludedName))) {
                activeGroups.put(entry.getKey(), entry.getValue());
            }
        }
        ArrayList selected = new ArrayList<>();
        Iterator it = activeGroups.entrySet().iterator();
        while (it.hasNext()) {
            List entries = (List) ((Map.Entry) it.next()).getValue();
            ArrayList selectedInGroup = new ArrayList<>();
            for (Object entry : entries) {
                if (((FieldEntry) entry).selected) {
                    selectedInGroup.add(entry);
                }
            }
            CollectionHelper.addAll(selected, selectedInGroup);
        }
        Iterable stateEntries = state.entries;
        ArrayList selectedInState = new ArrayList<>();
        for (Object entry : stateEntries) {
            if (((FieldEntry) entry).selected) {
                selectedInState.add(entry);
            }
        }
        // Group selections come first, then the state holder's selections.
        List allSelected = ListUtils.plus(selected, selectedInState);
        ArrayList specs = new ArrayList<>(CollectionUtils.limitedSize(allSelected, 10));
        for (FieldEntry entry : (List<FieldEntry>) allSelected) {
            FieldValue fieldValue = entry.fieldValue;
            // Opacity is the field's opacity, or 1 without a field value, times the entry weight,
            // clamped to [0, 1]. For example 0.8 × 0.5 gives 0.4, so the suffix is about "@40".
            float opacity = MathUtils.clamp((fieldValue != null ? (fieldValue.opacity) : 1) * entry.weight, 0.0F, 1.0F);
            String key = entry.key;
            String suffix = "@" + MathRounding.round(opacity * 100.0F);
            FieldEntryRenderer renderer = new FieldEntryRenderer(entry, opacity);
            // Including the opacity in the key gives a distinct spec whenever the rounded opacity
            // changes.
            specs.add(new TileOverlaySpec(key + suffix, renderer, 0.0F, 4, null));
        }
        return (specs);
    }

}
