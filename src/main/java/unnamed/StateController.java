/*
 * Turns the event held in actionHolder into the listener object that drives the map screen,
 * publishes that listener in a state flow and retires the previous one. The constructor builds a
 * starting listener from the factory and wraps the flow in a read-only view. apply reads the
 * current action and builds a listener for its type, pulling dependencies from the matching
 * module's component. It then installs the listener with a retry loop, resets the old listener if
 * it was replaced, notifies the callback and shows the new one. All fields are final, so screen
 * state changes only through the flow.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import lt.aldeto.libraries.map.measure.measures.edit.history.CircleHistoryItem;
import lt.aldeto.libraries.map.measure.measures.edit.history.PolygonHistoryItem;
import lt.aldeto.libraries.unitslibrary.Units;

public final class StateController {
    /**
     * Gives access to the per-event modules, the starting listener factory, shapeFactory and
     * stateFactory. apply reaches it through this wherever a local appComponent shadows it.
     */
    public final ScreenDependencies appComponent;
    /**
     * Passed first to nearly every listener built in apply; MapSearchViewModel is the exception
     * and takes it second, after scope.
     */
    public final CoroutineScope3 context;
    /**
     * Invoked once per completed apply with the new listener, after any reset of the old one and
     * before onShow.
     */
    public final MapEventHandler3 callback;
    /**
     * Holds the listener currently in use; getState and apply both cast its value to
     * BaseMapEventListener.
     */
    public final if8 stateFlow;
    /**
     * A read-only wrapper made once in the constructor from the same flow object that stateFlow
     * holds.
     */
    public final ReadOnlyStateFlow coroutineScope;
    /**
     * Carries the event that apply turns into a listener; this class only reads its action field
     * and never writes it.
     */
    public final ActionHolder actionHolder;
    /**
     * Passed to every listener apply builds and to the factory call that makes the starting
     * listener.
     */
    public final MeasureEventBus scope;
    /**
     * Passed on only by the starting factory call and the NoOpEvent, MergeEvent and MeasureEvent
     * branches; AreaProfileViewModel gets the action's own params instead.
     */
    public final MapScreenDispatcher params;

    /**
     * The getClass calls throw NullPointerException for a null builder or lifecycleOwner before
     * any field is assigned. The other three arguments are stored without a check.
     */
    public StateController(ScreenDependencies builder, CoroutineScope3 coroutineScope, MeasureEventBus lifecycleOwner, MapScreenDispatcher lifecycle, MapEventHandler3 callback) {
        builder.getClass();
        lifecycleOwner.getClass();
        this.appComponent = builder;
        this.context = coroutineScope;
        this.scope = lifecycleOwner;
        this.params = lifecycle;
        this.callback = callback;
        this.actionHolder = new ActionHolder((byte)22);
        // Builds the starting listener with the same factory call and arguments as the NoOpEvent
        // branch of apply, so a NoOpEvent goes back through that path.
        if8 stateFlow = StateFlowFactory.create(builder.factory.create(lifecycleOwner, lifecycle));
        this.stateFlow = stateFlow;
        this.coroutineScope = FlowUtilsKt.asReadOnly(stateFlow);
    }

    public final BaseMapEventListener getState() {
        // The cast throws ClassCastException if the flow ever holds a value that is not a
        // BaseMapEventListener.
        return ((BaseMapEventListener) stateFlow.getValue());
    }

    /**
     * Turns the current action into a new listener, then installs it. An if-else chain picks the
     * builder, so the first matching test wins; a branch for a subtype must sit above any branch
     * that tests its supertype.
     */
    public final void apply() {
        // The cast throws ClassCastException for an action that is not a MapStateEvent. A null
        // action fails every instanceof test, so it can only match one of the two EqualityUtils
        // checks or reach the final fallback.
        MapStateEvent accounts = (MapStateEvent) actionHolder.action;
        BaseMapEventListener listener;
        if (accounts instanceof NoOpEvent) {
            // Makes the same call, with the same arguments, that the constructor used for the
            // starting listener.
            listener = appComponent.factory.create(scope, params);
        } else {
            if (accounts instanceof ScreenOpenEvent) {
                // Each module branch reads its module from the field first, then declares a local
                // appComponent from that module's factory. That local shadows the field for the
                // rest of the branch.
                AreaProfileModule moduleHolder = appComponent.areaProfileModule;
                ScreenOpenEvent action = (ScreenOpenEvent)accounts;
                ActionParams actionParams = action.params;
                AppComponent appComponent = moduleHolder.factory.module;
                // Takes its params from the action, not from this controller's params field, and
                // needs only the preferences, analytics and repository providers.
                listener = new AreaProfileViewModel(context, scope, actionParams,
                        (PreferencesViewModel)appComponent.lazyProvider17.get(),
                        (AnalyticsLogger) appComponent.lazyProvider15.get(),
                        (MeasurementRepository)appComponent.lazyProvider21.get());
            } else if (accounts instanceof DistanceEditEvent) {
                DistanceEditModule moduleHolder = appComponent.distanceEditModule;
                DistanceEditEvent action = (DistanceEditEvent)accounts;

                // All six action fields are read up front and passed to the constructor as
                // references, without copying the list or the holders.
                FieldWithGroupPolyline arg1 = action.polyline;
                List list = action.items;
                boolean bool = action.isNew;
                boolean bool2 = action.isModified;
                DataHolder2 accountCheckFlag = action.accountCheckFlag;
                ChangeHolder change = action.change;

                AppComponent appComponent = moduleHolder.factory.module;
                // Each provider number maps to one type across all branches, for example 17 to
                // PreferencesViewModel, 21 to MeasurementRepository, 18 to Units and 51 to
                // MathHelper. A wrong pairing still compiles and fails only as a
                // ClassCastException when the branch runs.
                PreferencesViewModel preferences = (PreferencesViewModel) appComponent.lazyProvider17.get();
                MeasurementRepository repository = (MeasurementRepository) appComponent.lazyProvider21.get();
                Units units = (Units) appComponent.lazyProvider18.get();
                MathHelper mathHelper = (MathHelper) appComponent.lazyProvider51.get();
                FeatureAccess featureAccess = (FeatureAccess) appComponent.lazyProvider36.get();
                AppLocationProvider appLocationProvider = (AppLocationProvider) appComponent.lazyProvider44.get();
                AnalyticsLogger analyticsLogger = (AnalyticsLogger) appComponent.lazyProvider15.get();

                // Arguments are positional, with isNew before isModified. Both are plain booleans,
                // so swapping the locals compiles but swaps their meaning.
                listener = new DistanceEditLocalMapState(context, scope, arg1, list, bool, bool2, accountCheckFlag, change, preferences, repository, units,
                        mathHelper, featureAccess, appLocationProvider, analyticsLogger );

            } else if (accounts instanceof FeatureLayerEvent) {
                FeatureLayerModule moduleHolder = appComponent.featureLayerModule;
                FeatureLayerEvent action = (FeatureLayerEvent)accounts;

                LayerFeature arg1 = action.feature;
                ChangeHolder change = action.change;
                boolean bool = action.selected;

                AppComponent appComponent = moduleHolder.factory.module;
                MeasurementRepository measurementRepository = (MeasurementRepository) appComponent.lazyProvider21.get();
                // Besides the repository and analytics, this branch needs DeviceStore,
                // GroupSource, Cache and IconRenderer from providers 53, 32, 14 and 46.
                DeviceStore deviceStore = (DeviceStore) appComponent.lazyProvider53.get();
                GroupSource groupRepository = (GroupSource) appComponent.lazyProvider32.get();
                Cache cache = (Cache) appComponent.lazyProvider14.get();
                FeatureAccess featureLimiter = (FeatureAccess) appComponent.lazyProvider36.get();
                AnalyticsLogger analyticsLogger = (AnalyticsLogger) appComponent.lazyProvider15.get();
                IconRenderer iconRenderer = (IconRenderer) appComponent.lazyProvider46.get();

                // The action's selected flag is passed after change. This is one of two branches
                // that use IconRenderer, provider 46.
                listener = new MapFeatureLayer(context, scope, arg1, change, bool, measurementRepository, deviceStore,
                        groupRepository, cache, featureLimiter, analyticsLogger,
                        iconRenderer
                );

            } else if (accounts instanceof FieldEditEvent) {
                FieldEditModule moduleHolder = appComponent.fieldEditModule;
                FieldEditEvent action = (FieldEditEvent)accounts;
                FieldWithGroupPolyline arg1 = action.polyline;
                ChangeHolder change = action.change;

                AppComponent appComponent = moduleHolder.factory.module;
                PreferencesViewModel preferences = (PreferencesViewModel) appComponent.lazyProvider17.get();
                MeasurementRepository repository = (MeasurementRepository) appComponent.lazyProvider21.get();
                Units units = (Units) appComponent.lazyProvider18.get();
                MathHelper mathHelper = (MathHelper) appComponent.lazyProvider51.get();
                AnalyticsLogger analyticsLogger = (AnalyticsLogger) appComponent.lazyProvider15.get();

                // Uses the same polyline type as the distance-edit branch, but without items,
                // flags, feature access or the location provider.
                listener = new MoveHandleOwner(context, scope, arg1, change, preferences,repository, units, mathHelper, analyticsLogger);

            } else if (EqualityUtils.equal(accounts, SingletonZeroSize.EMPTY)) {
                // Matched by EqualityUtils.equal against the shared EMPTY constant rather than by
                // type. The local is declared on this line, so the field has to be reached through
                // this.
                AppComponent appComponent = this.appComponent.measureModule.factory.module;
                PreferencesViewModel arg1 = (PreferencesViewModel) appComponent.lazyProvider17.get();
                Units arg2 = (Units) appComponent.lazyProvider18.get();
                MathHelper arg3 = (MathHelper) appComponent.lazyProvider51.get();
                AppLocationProvider arg4 = (AppLocationProvider) appComponent.lazyProvider44.get();
                // Built fresh on each call from a fixed byte rather than taken from a provider;
                // the grid and shift branches build theirs the same way.
                CacheSizeConfig arg5 = new CacheSizeConfig((byte)12);
                Tracker arg6 = (Tracker) appComponent.lazyProvider65.get();
                AnalyticsLogger arg7 = (AnalyticsLogger) appComponent.lazyProvider15.get();
                MeasurementRepository arg8 = (MeasurementRepository) appComponent.lazyProvider21.get();

                MeasureEventBus lifecycleOwner = scope;

                listener = new MapMeasureViewModel(context,
                        lifecycleOwner, arg1,
                        arg2, arg3, arg4,
                        arg5, arg6, arg7,
                        arg8);

            } else if (accounts instanceof CircleEditEvent) {
                CircleModule moduleHolder = appComponent.circleModule;
                CircleEditEvent action = (CircleEditEvent)accounts;

                // The item comes from the action's circle field, where the polygon branches pass a
                // PolygonHistoryItem instead.
                FieldPolygon arg1 = action.polygon;
                CircleHistoryItem arg2 = action.circle;
                boolean bool = action.isNew;
                DataHolder2 accountCheckFlag = action.accountCheckFlag;
                ChangeHolder change = action.change;

                AppComponent appComponent = moduleHolder.factory.module;
                PreferencesViewModel preferences = (PreferencesViewModel) appComponent.lazyProvider17.get();
                MeasurementRepository repository = (MeasurementRepository) appComponent.lazyProvider21.get();
                MapStyles mapStyles = (MapStyles) appComponent.lazyProvider49.get();
                GroupSource selectController = (GroupSource) appComponent.lazyProvider32.get();
                Units units = (Units) appComponent.lazyProvider18.get();
                MathHelper mathHelper = (MathHelper) appComponent.lazyProvider51.get();
                FeatureAccess featureAccess = (FeatureAccess) appComponent.lazyProvider36.get();
                AppLocationProvider appLocationProvider = (AppLocationProvider) appComponent.lazyProvider44.get();
                AnalyticsLogger analyticsLogger = (AnalyticsLogger) appComponent.lazyProvider15.get();

                // Only isNew is passed, with no modified flag, unlike the polygon-history branch
                // that follows.
                listener = new FieldCircleEditState(context, scope,
                        arg1, arg2, bool,
                        accountCheckFlag,
                        change, preferences, repository,
                        mapStyles, selectController, units,
                        mathHelper, featureAccess, appLocationProvider,
                        analyticsLogger
                );

            } else if (accounts instanceof MeasureHistoryAction) {
                PolygonHistoryModule moduleHolder = appComponent.polygonHistoryModule;
                MeasureHistoryAction action = (MeasureHistoryAction)accounts;

                FieldPolygon arg1 = action.polygon;
                PolygonHistoryItem arg2 = action.history;
                boolean bool = action.isNew;
                boolean bool2 = action.isModified;
                DataHolder2 accountCheckFlag = action.accountCheckFlag;
                ChangeHolder change = action.change;

                AppComponent appComponent = moduleHolder.factory.module;
                PreferencesViewModel preferences = (PreferencesViewModel) appComponent.lazyProvider17.get();
                MeasurementRepository repository = (MeasurementRepository) appComponent.lazyProvider21.get();
                MapStyles mapStyles = (MapStyles) appComponent.lazyProvider49.get();
                GroupSource selectController = (GroupSource) appComponent.lazyProvider32.get();
                Units units = (Units) appComponent.lazyProvider18.get();
                MathHelper mathHelper = (MathHelper) appComponent.lazyProvider51.get();
                FeatureAccess featureAccess = (FeatureAccess) appComponent.lazyProvider36.get();
                AppLocationProvider appLocationProvider = (AppLocationProvider) appComponent.lazyProvider44.get();
                AnalyticsLogger analyticsLogger = (AnalyticsLogger) appComponent.lazyProvider15.get();

                // Takes the same dependency list as the circle branch, plus the action's
                // isModified flag right after isNew.
                listener = new FieldEditLocalMapState(context, scope,
                        arg1, arg2,
                        bool, bool2, accountCheckFlag,
                        change, preferences, repository,
                        mapStyles, selectController, units,
                        mathHelper, featureAccess, appLocationProvider,
                        analyticsLogger
                        );

            } else if (accounts instanceof PolygonSelectEvent) {
                PolygonSelectModule moduleHolder = appComponent.polygonSelectModule;
                PolygonSelectEvent action = (PolygonSelectEvent)accounts;

                FieldPolygon polygon = action.polygon;
                // holeIndex is an int from the action, passed right after the polygon and before
                // the history item.
                int holeIndex = action.holeIndex;
                PolygonHistoryItem history = action.history;
                DataHolder2 accountCheckFlag = action.accountCheckFlag;
                ChangeHolder change = action.change;

                AppComponent appComponent = moduleHolder.factory.module;
                PreferencesViewModel preferences = (PreferencesViewModel) appComponent.lazyProvider17.get();
                Units units = (Units) appComponent.lazyProvider18.get();
                MathHelper mathHelper = (MathHelper) appComponent.lazyProvider51.get();
                AppLocationProvider appLocationProvider = (AppLocationProvider) appComponent.lazyProvider44.get();
                AnalyticsLogger analyticsLogger = (AnalyticsLogger) appComponent.lazyProvider15.get();

                listener = new PolygonHoleEditor(context, scope,
                        polygon, holeIndex,
                        history,
                        accountCheckFlag, change, preferences,
                        units, mathHelper, appLocationProvider,
                        analyticsLogger);

            } else if (accounts instanceof GridEvent) {
                GridModule moduleHolder = appComponent.gridModule;
                GridEvent action = (GridEvent)accounts;

                FieldPolygon arg1 = action.polygon;
                PolygonHistoryItem arg2 = action.history;
                ChangeHolder change = action.change;

                AppComponent appComponent = moduleHolder.factory.module;
                PreferencesViewModel preferences = (PreferencesViewModel) appComponent.lazyProvider17.get();
                Units units = (Units) appComponent.lazyProvider18.get();
                MathHelper mathHelper = (MathHelper) appComponent.lazyProvider51.get();
                AppLocationProvider appLocationProvider = (AppLocationProvider) appComponent.lazyProvider44.get();
                CacheSizeConfig cacheSizeConfig = new CacheSizeConfig((byte)12);
                Tracker tracker = (Tracker) appComponent.lazyProvider65.get();
                AnalyticsLogger analyticsLogger = (AnalyticsLogger) appComponent.lazyProvider15.get();

                // Shares the measure branch's fresh CacheSizeConfig and its Tracker from provider
                // 65, and adds the action's polygon, history and change.
                listener = new SliderState(context, scope,
                        arg1, arg2,
                        change, preferences, units,
                        mathHelper, appLocationProvider, cacheSizeConfig,
                        tracker, analyticsLogger
                );

            } else if (accounts instanceof MergeEvent) {
                MergeModule moduleHolder = appComponent.mergeModule;
                MergeEvent action = (MergeEvent)accounts;
                FieldPolygon arg1 = action.polygon;
                List list = action.polygons;

                ComponentFactory f = moduleHolder.factory;
                // The helper's repository comes from the factory's config cast to
                // ActivityComponent, while the other dependencies come from f.module. A config of
                // any other type throws ClassCastException.
                MeasurementRepository repository = (MeasurementRepository) ((ActivityComponent) f.config).appComponent.lazyProvider21.get();
                WorkDispatcher dispatcher = BaseCoroutineDispatcher.get();
                // A dispatcher is looked up on each call and paired with the repository in a new
                // helper, so each merge listener gets its own helper object.
                ObjectEquality shapesProvider = new ObjectEquality(repository, dispatcher, (byte)1);
                AppComponent appComponent = f.module;
                GroupSource selectController = (GroupSource) appComponent.lazyProvider32.get();
                MapStyles mapStyles = (MapStyles) appComponent.lazyProvider49.get();
                // UnitGroups, provider 31, is used only by the merge, split and area-measure
                // branches.
                UnitGroups unitGroups = (UnitGroups) appComponent.lazyProvider31.get();
                AnalyticsLogger analyticsLogger = (AnalyticsLogger) appComponent.lazyProvider15.get();

                // Passes this controller's params along with the action's polygon and polygon
                // list.
                listener = new MergeToolController(context, scope,
                        arg1, list, params,
                        shapesProvider,
                        selectController, mapStyles,
                        unitGroups, analyticsLogger
                        );

            } else if (accounts instanceof PoiEvent) {
                PolygonEditModule moduleHolder = appComponent.polygonEditModule;
                PoiEvent action = (PoiEvent)accounts;

                FieldPolygon arg1 = action.polygon;
                ChangeHolder change = action.change;

                AppComponent appComponent = moduleHolder.factory.module;
                PreferencesViewModel preferences = (PreferencesViewModel) appComponent.lazyProvider17.get();
                MeasurementRepository measurementRepository = (MeasurementRepository) appComponent.lazyProvider21.get();
                Units units = (Units) appComponent.lazyProvider18.get();
                MathHelper mathHelper = (MathHelper) appComponent.lazyProvider51.get();
                AnalyticsLogger analyticsLogger = (AnalyticsLogger) appComponent.lazyProvider15.get();

                // Reads only the polygon and change from the action; no map styles, location
                // provider or feature access are needed.
                listener = new PolygonEditOverlay(context, scope,
                        arg1, change,
                preferences, measurementRepository, units,
                mathHelper,
                analyticsLogger
                        );

            } else if (EqualityUtils.equal(accounts, SingletonZeroSize.DEFAULT)) {
                // The second constant matched by EqualityUtils.equal. Like the EMPTY branch, it
                // reads nothing from the action, so the listener depends only on providers.
                AppComponent appComponent = this.appComponent.shiftModule.factory.module;

                PreferencesViewModel preferences = (PreferencesViewModel) appComponent.lazyProvider17.get();
                Units units = (Units) appComponent.lazyProvider18.get();
                MathHelper mathHelper = (MathHelper) appComponent.lazyProvider51.get();
                AppLocationProvider appLocationProvider = (AppLocationProvider) appComponent.lazyProvider44.get();
                CacheSizeConfig cacheSizeConfig = new CacheSizeConfig((byte)12);
                Tracker tracker = (Tracker) appComponent.lazyProvider65.get();
                AnalyticsLogger analyticsLogger = (AnalyticsLogger) appComponent.lazyProvider15.get();
                MeasurementRepository measurementRepository = (MeasurementRepository) appComponent.lazyProvider21.get();

                listener = new ShiftHost(context, scope,
                        preferences, units, mathHelper,
                        appLocationProvider, cacheSizeConfig, tracker,
                        analyticsLogger, measurementRepository
                );

            } else if (accounts instanceof SplitEvent) {
                SplitModule moduleHolder = appComponent.splitModule;
                FieldPolygon arg1 = ((SplitEvent) accounts).polygon;

                ComponentFactory f = moduleHolder.factory;
                ActivityComponent config = (ActivityComponent) f.config;
                AppComponent appComponent = f.module;

                MeasurementRepository repository = (MeasurementRepository) config.appComponent.lazyProvider21.get();
                WorkDispatcher dispatcher = BaseCoroutineDispatcher.get();
                // A new ProjectHolder on each call wraps the config-side repository and a
                // dispatcher lookup; the area-measure branch builds the same pair.
                ProjectHolder projectHolder = new ProjectHolder(repository, dispatcher);
                PreferencesViewModel preferences = (PreferencesViewModel) appComponent.lazyProvider17.get();
                UnitGroups unitGroups = (UnitGroups) appComponent.lazyProvider31.get();
                Units units = (Units) appComponent.lazyProvider18.get();
                AnalyticsLogger analyticsLogger = (AnalyticsLogger) appComponent.lazyProvider15.get();

                listener = new PolygonSplitOverlay(context, scope,
                        arg1, projectHolder, preferences,
                        unitGroups, units, analyticsLogger
                        );

            } else if (accounts instanceof AreaMeasureEvent) {
                AreaOverlayModule moduleHolder = appComponent.areaOverlayModule;
                FieldPolygon arg1 = ((AreaMeasureEvent) accounts).polygon;
                // getClass throws NullPointerException for a null module before its factory is
                // read.
                moduleHolder.getClass();
                Object companion = AreaMeasureOverlay.Companion;
                ComponentFactory f = moduleHolder.factory;
                ActivityComponent config = (ActivityComponent) f.config;
                AppComponent appComponent = f.module;

                MeasurementRepository repository = (MeasurementRepository) config.appComponent.lazyProvider21.get();
                WorkDispatcher dispatcher = BaseCoroutineDispatcher.get();
                ProjectHolder projectHolder = new ProjectHolder(repository, dispatcher);
                PreferencesViewModel preferences = (PreferencesViewModel) appComponent.lazyProvider17.get();
                UnitGroups unitGroups = (UnitGroups) appComponent.lazyProvider31.get();
                Units units = (Units) appComponent.lazyProvider18.get();
                AnalyticsLogger analyticsLogger = (AnalyticsLogger) appComponent.lazyProvider15.get();

                // Uses the same constructor argument order as the split branch: polygon, holder,
                // preferences, unit groups, units, analytics.
                listener = new AreaMeasureOverlay(context, scope,
                        arg1, projectHolder,
                        preferences, unitGroups,
                        units, analyticsLogger
                        );

            } else if (accounts instanceof DistancePolygonUpdate) {
                DistancePolygonUpdate action = (DistancePolygonUpdate)accounts;
                // This branch and the next two leave the listener type to shapeFactory, passing
                // only context, the action's shape and scope.
                listener = appComponent.shapeFactory.create(context, action.polyline, scope);

            } else if (accounts instanceof AreaPolygonUpdate) {
                AreaPolygonUpdate action = (AreaPolygonUpdate)accounts;
                listener = appComponent.shapeFactory.create(context, action.polygon, scope);

            } else if (accounts instanceof PoiUiState) {
                PoiUiState action = (PoiUiState)accounts;
                listener = appComponent.shapeFactory.create(context, action.poi, scope);

            } else if (accounts instanceof MeasureEvent) {
                // Polylines, polygons and pois are added to one builder in that order, then built
                // into the single collection the tool receives.
                ArrayBuilder builder = CollectionUtils.newBuilder();
                MeasureEvent action = (MeasureEvent)accounts;
                builder.addAll(action.polylines);
                builder.addAll(action.polygons);
                builder.addAll(action.pois);
                ArrayBuilder betaBoundaryValue = CollectionUtils.build(builder);

                // As in the EMPTY, DEFAULT and search branches, the module is read through
                // this.appComponent on the same line that declares the shadowing local.
                AppComponent appComponent = this.appComponent.measureToolModule.factory.module;

                PreferencesViewModel preferences = (PreferencesViewModel) appComponent.lazyProvider17.get();
                MeasurementRepository measurementRepository = (MeasurementRepository) appComponent.lazyProvider21.get();
                FeatureAccess featureAccess = (FeatureAccess) appComponent.lazyProvider36.get();
                Units units = (Units) appComponent.lazyProvider18.get();
                AnalyticsLogger analyticsLogger = (AnalyticsLogger) appComponent.lazyProvider15.get();

                listener = new MeasureTool (
                        context, scope, betaBoundaryValue,
                        params, preferences, measurementRepository,
                        featureAccess, units, analyticsLogger

                );

            } else if (accounts instanceof OverlayEvent) {
                MarkerModule moduleHolder = appComponent.markerModule;
                OverlayEvent action = (OverlayEvent)accounts;
                ParcelableMarker arg1 = action.marker;

                AppComponent appComponent = moduleHolder.factory.module;

                StateHolder state = (StateHolder) appComponent.lazyProvider66.get();
                OutputWriterHolder provider = (OutputWriterHolder) appComponent.lazyProvider60.get();
                AnalyticsLogger analyticsLogger = (AnalyticsLogger) appComponent.lazyProvider15.get();

                // Needs only the marker, a state holder from provider 66, an output provider from
                // provider 60, and analytics.
                listener = new GroundOverlayController2(context, scope,
                        arg1, state, provider, analyticsLogger);

            } else if (accounts instanceof PoiEditEvent) {
                PoiModule moduleHolder = appComponent.poiModule;
                PoiEditEvent action = (PoiEditEvent)accounts;
                FieldWithGroupPoi arg1 = action.poi;
                // position is a LatLng, passed second, right after the poi.
                LatLng arg2 = action.position;
                boolean arg3 = action.isNew;
                boolean arg4 = action.isModified;
                boolean arg5 = action.isSelected;
                ChangeHolder change = action.change;

                AppComponent appComponent = moduleHolder.factory.module;

                PreferencesViewModel preferences = (PreferencesViewModel) appComponent.lazyProvider17.get();
                MeasurementRepository measurementRepository = (MeasurementRepository) appComponent.lazyProvider21.get();
                AppLocationProvider appLocationProvider = (AppLocationProvider) appComponent.lazyProvider44.get();
                IconRenderer iconRenderer = (IconRenderer) appComponent.lazyProvider46.get();
                AnalyticsLogger analyticsLogger = (AnalyticsLogger) appComponent.lazyProvider15.get();
                // Four action values come before change in a fixed order: position, then isNew,
                // isModified and isSelected. The three booleans compile in any order, so keep them
                // matched.
                listener = new PoiEditLocalMapState(context, scope,
                        arg1, arg2, arg3, arg4,
                        arg5, change, preferences, measurementRepository, appLocationProvider,
                        iconRenderer, analyticsLogger
                );

            } else if (accounts instanceof SearchEvent) {
                AppComponent appComponent = this.appComponent.searchModule.factory.module;

                // The only branch that reads networkStateMonitorProvider and providers 62 to 64.
                CategoryRepository categoryRepository = (CategoryRepository) appComponent.lazyProvider62.get();
                UnitRepository unitRepository = (UnitRepository) appComponent.lazyProvider63.get();
                MeasurementRepository measurementRepository = (MeasurementRepository) appComponent.lazyProvider21.get();
                ListRepository listRepository = (ListRepository) appComponent.lazyProvider64.get();
                NetworkStateMonitor networkStateMonitor = (NetworkStateMonitor) appComponent.networkStateMonitorProvider.get();
                PreferencesViewModel preferences = (PreferencesViewModel) appComponent.lazyProvider17.get();
                FeatureAccess featureAccess = (FeatureAccess) appComponent.lazyProvider36.get();
                AnalyticsLogger analyticsLogger = (AnalyticsLogger) appComponent.lazyProvider15.get();

                MapSearchViewModel mapSearchViewModel = new MapSearchViewModel(scope, context,
                        categoryRepository, unitRepository, measurementRepository,
                        listRepository, networkStateMonitor, preferences,
                        featureAccess, analyticsLogger
                        );

                // initialize is called before the listener is published, and so before the
                // callback and onShow.
                mapSearchViewModel.initialize("");

                listener = mapSearchViewModel;

            } else if (accounts instanceof WmsEvent) {
                LayerStateFactory moduleHolder = appComponent.stateFactory;
                WmsEvent action = (WmsEvent)accounts;

                String providerName = action.providerName;
                String url = action.url;
                String name = action.name;

                // The WMS and clear branches both go through stateFactory.provide, wrapping the
                // action's values in a new event object.
                listener = moduleHolder.provide(
                        context, scope, new WmsSetupEvent(providerName, url, name));

            } else {
                if (!(accounts instanceof ClearEvent)) {
                    // If Unreachable.fail returns, apply stops here without changing the flow,
                    // resetting the old listener or calling the callback.
                    Unreachable.fail();

                    return;
                }

                LayerStateFactory moduleHolder = appComponent.stateFactory;
                String key = ((ClearEvent) accounts).key;

                listener = moduleHolder.provide(context, scope,
                        new ClearSignalEvent(key));

            }
        }

        // publish the new listener and release the previous one
        if8 stateFlow;
        BaseMapEventListener old;

        // Each pass rereads this.stateFlow and its value. The loop repeats while k(old, listener)
        // returns false, so old ends as the value read on the pass that returned true.
        do {
            stateFlow = this.stateFlow;
            old = (BaseMapEventListener)stateFlow.getValue();
        } while (!stateFlow.k(old, listener));

        // Skipped when the built listener is the same object already in the flow, so a listener is
        // not reset and then shown again.
        if (old != listener) {
            old.onReset();

        }
        // The callback sees the new listener before its onShow runs.
        callback.invoke(listener);
        // Called last, after the flow holds the listener and the callback has run.
        listener.onShow();
    }
}
