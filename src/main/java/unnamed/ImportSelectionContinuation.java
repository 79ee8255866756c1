/*
 * Coroutine body bound to an ActivityImportSelection, with a variant byte choosing between two
 * actions. Variant 0 takes a coroutine scope and sets the activity's page size to 100 and turns on
 * select-all. Any other variant takes a list, resets the selected-items state to an empty map and
 * sets firstLoad. invoke gets a fresh copy through create and runs invokeSuspend on it with
 * Unit2.INSTANCE, so each call starts from a new instance holding the same activity and variant.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;

import lt.bratero.fieldsareameasure.views.activities.ActivityImportSelection;

public final class ImportSelectionContinuation extends ml8 implements SuspendFunction2 {
    public final byte variant;
    public final ActivityImportSelection activity;

    public ImportSelectionContinuation(ActivityImportSelection activityImportSelection, oc1 continuation, byte variant) {
        super(2, continuation);
        this.variant = variant;
        this.activity = activityImportSelection;
    }

    @Override
    public final oc1 create(Object value, oc1 continuation) {
        // Any non-zero variant is copied as 1, which leaves behaviour unchanged because
        // invokeSuspend treats every non-zero value the same way.
        switch (this.variant) {
            case 0:
                return new ImportSelectionContinuation(this.activity, continuation, (byte) 0);
            default:
                return new ImportSelectionContinuation(this.activity, continuation, (byte) 1);
        }
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object input, Object continuation) {

        switch (this.variant) {
            case 0:
                // The input is only cast and then ignored by create, so an argument of the wrong
                // type fails here with ClassCastException instead of reaching invokeSuspend.
                return ((ImportSelectionContinuation) create((CoroutineScope2) input, (oc1) continuation)).invokeSuspend(Unit2.INSTANCE);
            default:
                return ((ImportSelectionContinuation) create((List) input, (oc1) continuation)).invokeSuspend(Unit2.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {

        ActivityImportSelection activityImportSelection = this.activity;
        switch (this.variant) {
            case 0:
                njg.c(result);
                int mode = ActivityImportSelection.DEFAULT_MODE;
                activityImportSelection.pageSize.setValue(100);
                activityImportSelection.setSelectAll(true);
                return Unit2.INSTANCE;
            default:
                njg.c(result);
                StateFlowHolder stateFlowHolder = activityImportSelection.selectedItemsByKey;
                // A new LinkedHashMap is passed in, so the selection starts empty and entries
                // added later keep their insertion order.
                stateFlowHolder.updateState(null, new LinkedHashMap());
                activityImportSelection.firstLoad = true;
                return Unit2.INSTANCE;
        }
    }
}
