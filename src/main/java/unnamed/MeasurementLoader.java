/*
 * Builds the flow, or the state holder, that the view model observes for one mode. It draws on the
 * repository, the preference settings and the view model's own state holders. Modes 0, 2 and the
 * default need mMeasurementRepository set beforehand; otherwise throwUninitialized throws.
 */
package unnamed;

public final class MeasurementLoader implements ValueProducer {
    // Selects which flow invoke() builds for the view model.
    public final byte mode;
    public final MapViewStateCoroutine viewModel;

    public MeasurementLoader(MapViewStateCoroutine viewModel, byte mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        StateFlowHolder2 defaultStart = Sentinels.defaultStart;
        MapViewStateCoroutine viewModel = this.viewModel;
        switch (mode) {
            case 0: {
                MeasurementRepository repository = viewModel.mMeasurementRepository;
                if (repository == null) {
                    Intrinsics2.throwUninitialized("mMeasurementRepository");
                    // Reached only if throwUninitialized returns. It keeps the repository from
                    // being used as null.
                    throw null;
                }
                // Observation starts from the repository's activeFilter as read at this moment.
                FlowSource measurements = repository.observe(repository.activeFilter);
                DispatcherHandle dispatcher = Dispatchers2.shared;
                WorkerDispatcher worker = WorkerDispatcher.shared;
                // Moves the measurement stream onto the shared worker dispatcher before it is
                // combined.
                FlowSource measurementsOnWorker = Flows.runOn(measurements, worker);
                MutableStateHolder filterState = viewModel.filterState;
                PairCombiner pairCombiner = new PairCombiner(3, null, (byte) 1);
                // Pairs each measurement emission with the current filterState.
                FlowOperator filtered = new FlowOperator(measurementsOnWorker, filterState, pairCombiner, (byte) 1);
                SettingFlow firstSetting = viewModel.preferences().firstUnitSetting.asFlow();
                SettingFlow secondSetting = viewModel.preferences().secondUnitSetting.asFlow();
                SettingsCombiner settingsCombiner = new SettingsCombiner(3, null, (byte) 0);
                // The two unit settings are combined with combiner variant 0 and then moved to the
                // worker.
                FlowSource settings = Flows.runOn(new FlowOperator(firstSetting, secondSetting, settingsCombiner, (byte) 1), worker);
                MeasurementCombiner measurementCombiner = new MeasurementCombiner(viewModel, null, (byte) 1);
                // Filtered measurements and unit settings are merged, then throttled with 200L, so
                // bursts of changes produce fewer downstream emissions.
                FlowSource throttled = FlowTiming.throttle(Flows.runOn(new FlowOperator(filtered, settings, measurementCombiner, (byte) 1), worker), 200L);
                SuspendTaskContinuation collector = new SuspendTaskContinuation(viewModel, null, (byte) 13);
                TransformedFlow transformed = new TransformedFlow(throttled, collector, (byte) 1);
                WrapperScope scope = ScopeProvider.scopeOf(viewModel);
                // The subscription policy takes 5000L and Long.MAX_VALUE. It is compared with
                // defaultStart below to choose the start mode.
                SubscriptionPolicy policy = new SubscriptionPolicy(5000L, Long.MAX_VALUE);
                SharingConfig config = FlowUtilsKt.configureSharing(transformed);
                // The shared buffer is sized from 1 plus the sharing config's extra capacity and
                // uses its overflow policy.
                SharedBuffer buffer = SharedFlows.create(1, config.extraCapacity, (OverflowPolicy) config.overflowPolicy);
                ContextElement context = (ContextElement) config.context;
                FlowSource upstream = (FlowSource) config.upstream;
                // The sharing coroutine is launched in the view model's scope. It starts as
                // DEFAULT only when the policy equals defaultStart, and otherwise as UNDISPATCHED.
                LaunchedJob job = CancelableStateFlow.launch(scope, context, policy.equals(defaultStart) ? StartMode.DEFAULT : StartMode.UNDISPATCHED, new SharingCoroutine(policy, upstream, buffer, SharedFlows.EMPTY, null));
                // The returned flow reads from the shared buffer and is tied to the launched job.
                return new ReceiveChannelFlow(buffer, job);
            }
            case 1:
                // Reuses the view model's lazy measurement flow and passes it through
                // FlowGuards.distinct.
                return FlowGuards.distinct((FlowSource) viewModel.lazyMeasurements.getValue());
            case 2: {
                MeasurementRepository repository = viewModel.mMeasurementRepository;
                if (repository == null) {
                    Intrinsics2.throwUninitialized("mMeasurementRepository");
                    throw null;
                }
                FlowSource stored = repository.dao.observeAll();
                // Stored records from the DAO, mapped with variant 5 and passed through
                // FlowGuards.distinct.
                return FlowGuards.distinct(new MappedFlow(stored, (byte) 5));
            }
            case 3: {
                SettingFlow firstSetting = viewModel.preferences().firstUnitSetting.asFlow();
                SettingFlow secondSetting = viewModel.preferences().secondUnitSetting.asFlow();
                // Same two settings as mode 0, but combined with variant 1 and left on the
                // caller's dispatcher.
                SettingsCombiner settingsCombiner = new SettingsCombiner(3, null, (byte) 1);
                return new FlowOperator(firstSetting, secondSetting, settingsCombiner, (byte) 1);
            }
            case 4:
                // Mode setting as state in the view model scope under defaultStart, seeded with
                // the setting's current value.
                return FlowUtilsKt.toState(viewModel.preferences().modeSetting.asFlow(), ScopeProvider.scopeOf(viewModel), defaultStart, viewModel.preferences().modeSetting.currentValue());
            default: {
                // The lazy flows are read before the repository check below, so they are evaluated
                // even when that check then throws.
                FlowSource measurements = (FlowSource) viewModel.lazyMeasurements.getValue();
                MutableStateHolder sortState = viewModel.sortState;
                WrapperSource wrapperSource = viewModel.wrapperSource;
                FlowSource sourceFlow = Flows.withBuffer(FlowBuilders.fromBlock(new SourceFlowBlock(wrapperSource, null, (byte) 9)), -1);
                FlowSource groups = (FlowSource) viewModel.lazyGroups.getValue();
                ReadableFlow selection = (ReadableFlow) viewModel.lazySelection.getValue();
                UiStateCombiner uiStateCombiner = new UiStateCombiner(null);
                FlowSource[] flows = {measurements, sortState, sourceFlow, groups, selection};
                // Merges five sources in this array order: measurements, sort state, buffered
                // source flow, groups and selection.
                CombinedFlow combined = new CombinedFlow(flows, uiStateCombiner, (byte) 7);
                MutableStateHolder filterState = viewModel.filterState;
                PairCombiner pairCombiner = new PairCombiner(3, null, (byte) 2);
                FlowOperator filtered = new FlowOperator(combined, filterState, pairCombiner, (byte) 1);
                MeasurementRepository repository = viewModel.mMeasurementRepository;
                if (repository == null) {
                    Intrinsics2.throwUninitialized("mMeasurementRepository");
                    throw null;
                }
                FlowSource stored = repository.dao.observeAll();
                MappedFlow mapped = new MappedFlow(stored, (byte) 5);
                RepositoryCombiner repositoryCombiner = new RepositoryCombiner(3, null, (byte) 2);
                // The final combined flow becomes state with the 5000L policy, and its initial
                // value is an empty MeasuresUiState.
                return FlowUtilsKt.toState(new FlowOperator(filtered, mapped, repositoryCombiner, (byte) 1), ScopeProvider.scopeOf(viewModel), new SubscriptionPolicy(5000L, Long.MAX_VALUE),
                        new MeasuresUiState(null, null, false, 0, false, 0, 255));
            }
        }
    }
}
