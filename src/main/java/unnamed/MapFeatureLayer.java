/*
 * Drives the map overlay for one measured item (an area, a distance or a point of interest)
 * together with its info form. The constructor builds a TapResult form state and may restore it
 * from a saved holder. It opens Realm instances whose group and area, distance and POI query
 * results become state flows in the view-model scope, and then builds the selected feature from
 * the form item's type. filterFeatures and overlayStyles put that feature on the map. When the
 * layer is hidden, trySave either stores the form, closes quietly when nothing changed, or raises
 * a flag that observers read through stateFlow.
 */
package unnamed;

import lt.bratero.fieldsareameasure.analytics.UIAnalytics;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lt.aldeto.libraries.basemap.feature.Feature;
import lt.aldeto.libraries.basemap.style.OverlayStyle;
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel;

/**
 * An overlay that adds only a selected feature on top of others
 */
public final class MapFeatureLayer extends BaseMapEventListener {
	/**
	 * The same analytics event is returned by createController for every instance.
	 */
	public final UIAnalytics.Event overlayType = AnalyticsEvents.MAP_MEASURE_INFO;

	public final TapResult formState;
	/**
	 * Optional holder. When present, it seeds the form at construction, and trySave writes the
	 * form back to it instead of checking for unsaved changes.
	 */
	public final ChangeHolder savedState;
	/**
	 * When false, onShow logs nothing.
	 */
	public final boolean reportShown;
	public final MeasurementRepository source;
	public final DeviceStore contextHolder;
	public final GroupSource mapController2;
	public final FeatureAccess resourceLoader;
	public final AnalyticsLogger analytics;
	/**
	 * Feature selected at the time of creation.
	 */
	public final Feature selectedFeature;
	/**
	 * Group records read through the first Realm instance and converted to a state flow in
	 * viewModelScope.
	 */
	public final StateFlow groupsFlow;
	/**
	 * Area, distance and POI records from the cache's Realm, merged into one state flow.
	 */
	public final StateFlow measurementsFlow;
	/**
	 * Starts false. trySave sets it to true when the form holds unsaved changes, and stateFlow
	 * exposes it read-only.
	 */
	public final MutableStateFlow mutableState;
	public final StateFlow stateFlow;

	public MapFeatureLayer(
		CoroutineScope3 viewModelScope,
		MeasureEventBus mapController,
		SettingsSource preferenceRepository,
		ChangeHolder savedState,
		boolean reportShown,
		MeasurementRepository source,
		DeviceStore contextHolder,
		GroupSource mapController2,
		Cache cache,
		FeatureAccess resourceLoader,
		AnalyticsLogger analytics,
		IconRenderer iconRenderer) {
		super(mapController);
		this.savedState = savedState;
		this.reportShown = reportShown;
		this.source = source;
		this.contextHolder = contextHolder;
		this.mapController2 = mapController2;
		this.resourceLoader = resourceLoader;
		this.analytics = analytics;

		TapResult formState = new TapResult(
			preferenceRepository,
			source,
			contextHolder,
			mapController2
		);
		// A null holder, or a holder with a null value, leaves the form as TapResult built it from
		// the repositories.
		if (savedState != null) {
			SavedFormState itemData = (SavedFormState) savedState.value;
			if (itemData != null) {
				formState.restore(itemData);
			}
		}

		this.formState = formState;

		// The opened Realm instance is handed to the flow wrappers together with the query's flow.
		Realm realmInstance = Realm.open(contextHolder.storage.provider.configuration);
		RealmQuery realmQuery = realmInstance.where(RlGroupModel.class);
		realmQuery.r();
		realmQuery.t(1, "name");
		this.groupsFlow = FlowUtilsKt.toStateFlow(new SuspendHandler(new GestureJob(new SuspendHandler(new SwitchingSuspendLambda(RealmFlows.asFlow(realmQuery.g()), null, realmInstance), (byte) 9), null, contextHolder, realmInstance, (byte) 11), (byte) 9), viewModelScope, TaggedValues.DEFAULT, FP.INSTANCE);

		// The area, distance and POI queries share a second Realm instance, opened from the
		// cache's configuration rather than the device store's.
		Realm realmInstance2 = Realm.open(cache.storage.provider.configuration);
		RealmQuery allAreaModels = realmInstance2.where(RlFieldModel.class);
		allAreaModels.l();
		FlowSource allAreaModelsFlow = RealmFlows.asFlow(allAreaModels.h());
		FeatureLockAction flowUsingRealm = new FeatureLockAction(
			allAreaModelsFlow,
			(byte) 9
		);
		RealmQuery allDistanceModels = realmInstance2.where(RlDistanceModel.class);
		allDistanceModels.l();
		FlowSource allDistanceModelsFlow = RealmFlows.asFlow(allDistanceModels.h());
		FeatureLockAction flowUsingRealm2 = new FeatureLockAction(
			allDistanceModelsFlow,
			(byte) 10
		);
		RealmQuery allPoiModels = realmInstance2.where(RlPoiModel.class);
		allPoiModels.l();
		FlowSource allPoiModelsFlow = RealmFlows.asFlow(allPoiModels.h());
		FeatureLockAction flowUsingRealm3 = new FeatureLockAction(
			allPoiModelsFlow,
			(byte) 11
		);

		// Two nested CombinedFlow layers join the three sources: areas with distances first, then
		// that result with POIs.
		this.measurementsFlow = FlowUtilsKt.toStateFlow(
			new CombinedFlow(
				new CombinedFlow(
					flowUsingRealm,
					flowUsingRealm2,
					new PhotoJoinContinuation(3, null, (byte) 3),
					(byte) 1
				),
				flowUsingRealm3,
				new PhotoJoinContinuation(3, null, (byte) 4),
				(byte) 1
			),
			viewModelScope,
			TaggedValues.DEFAULT,
			FP.INSTANCE
		);

		this.mutableState = StateFlowFactory.create(false);
		this.stateFlow = FlowUtilsKt.asReadOnly(this.mutableState);
		// The feature shape follows the item type: an area gives a polygon, a distance gives a
		// polyline, and a POI gives an icon point drawn with iconRenderer. Any other type makes
		// construction fail.
		ItemData item = this.formState.item;
		if (item instanceof AreaMeasureSource) {
			this.selectedFeature = new FieldPolygon((AreaMeasureSource) item, FP.INSTANCE);
			return;
		}
		if (item instanceof DistanceItemType) {
			this.selectedFeature = new FieldWithGroupPolyline((DistanceItemType) item, FP.INSTANCE);
			return;
		}
		if (item instanceof PoiItemType) {
			this.selectedFeature = new FieldWithGroupPoi(iconRenderer, (PoiItemType) item, FP.INSTANCE);
		} else {
			RealmLog2.fail("No info form for " + item.getClass().getName());
			throw null;
		}
	}

	@Override
	public final OverlayStyle[] overlayStyles(Feature feature) {
		// Only a feature whose id equals the selected feature's id gets overlay styles; all others
		// get null.
		if (ObjectEquality.areEqual(feature.getId(), this.selectedFeature.getId())) {
			return OverlayStyleFactory.createFeatureStyles(feature);
		}
		return null;
	}

	@Override
	public final UIAnalytics.Event createController() {
		return this.overlayType;
	}

	@Override
	public final boolean isInteractive() {
		return true;
	}

	@Override
	public final void onShow() {
		// Logs one SHOWN_ event that matches the item type. An item of any other type logs
		// nothing.
		if (this.reportShown) {
			ItemData item = this.formState.item;
			if (item instanceof AreaMeasureSource) {
				this.analytics.log(FieldAnalyticsEvent.SHOWN_, null);
				return;
			}
			if (item instanceof DistanceItemType) {
				this.analytics.log(DistanceAnalyticsEvent.SHOWN_, null);
			} else if (item instanceof PoiItemType) {
				this.analytics.log(PoiAnalyticsEvent.SHOWN_, null);
			}
		}
	}

	@Override
	public final void onHide() {
		// The boolean from trySave is dropped here. Hiding with unsaved changes therefore only
		// raises the flag in mutableState.
		trySave();
	}

	@Override
	public final List filterFeatures(List list) {
		Feature feature = this.selectedFeature;
		// Passes the list through MapUtil.filterFeatures with the selected id, then appends the
		// selected feature as the last entry.
		return ListUtils.plus(
			MapUtil.filterFeatures(feature.getId(), list),
			feature
		);
	}

	public final void commitChanges() {
		MeasureEventBus controller = this.mapController;
		// A REPLACE event is posted only when suppressUpdates yields false.
		if (!(Boolean) ((ValueProducer) controller.suppressUpdates).invoke()) {
			((Function2) controller.postEvent).invoke(NoOpEvent.INSTANCE, CollectionUpdateMode.REPLACE);
		}
	}

	/**
	 * Returns true when the layer may close and false when unsaved changes must be handled first.
	 */
	public final boolean trySave() {
		ChangeHolder saved = this.savedState;
		if (saved != null) {
			// With a holder, the form is always written back and committed, with no check for
			// changes.
			saved.value = this.formState.save();
			commitChanges();
			return true;
		}
		TapResult state = this.formState;
		String name = ((InputValue) state.nameInput.getValue()).text;
		String note = ((InputValue) state.noteInput.getValue()).text;
		// A null name or note becomes empty text before the snapshot is compared with the form's
		// initial snapshot.
		FieldSnapshot snapshot = new FieldSnapshot(
			name == null ? "" : name,
			note == null ? "" : note,
			TapResult.selectionKey((FormSelection) state.selectionState.getValue()),
			(Long) state.groupIdState.getValue(),
			(String) state.labelState.getValue()
		);
		// Leave only when the form holds no unsaved changes
		if (snapshot.equals(state.initialSnapshot)) {
			ObjectHolder changes = state.changes();
			// An equal snapshot is not enough on its own: the added, removed and changed
			// collections must also be empty.
			if (((ArrayList) changes.added).isEmpty() && ((ArrayList) changes.removed).isEmpty() && ((Map) changes.changed).isEmpty()) {
				commitChanges();
				return true;
			}
		}
		// Unsaved changes are signalled to observers, and the layer reports that it should stay
		// open.
		this.mutableState.update(null, Boolean.TRUE);
		return false;
	}
}
