/*
 * Holds a screen's UI state in a mutable flow and exposes it read-only as state. The flow starts
 * as a BlockGroup with no items. refresh launches a suspend block in this view model's scope.
 */
package unnamed;

import java.util.Map;

public final class ConfigViewModel extends ViewModelBase {
    public final DeviceStore repository;
    public final PreferencesViewModel dispatcher;
    public final MutableFlowState uiState;
    public final ReadOnlyStateFlow state;
    public Map items;

    public ConfigViewModel(DeviceStore repository, PreferencesViewModel dispatcher) {
        // Calling getClass makes a null repository or dispatcher fail here with
        // NullPointerException.
        repository.getClass();
        dispatcher.getClass();
        this.repository = repository;
        this.dispatcher = dispatcher;
        this.uiState = StateFlowFactory.create(new BlockGroup(EmptyItems.INSTANCE, "", false, true));
        this.state = FlowUtilsKt.asReadOnly(uiState);
        this.items = EmptyLayout.INSTANCE;
    }

    public final void refresh() {
        AnalyticsHolder.launch(ViewModelScopes.of(this), null, null, new SuspendBlock(this, null, (byte) 18), 3);
    }
}
