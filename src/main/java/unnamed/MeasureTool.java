/*
 * Lets the user pick map features and shows the summed area, perimeter and length of the picks.
 * Picks live in an insertion-ordered map from id key to model. Clicks, bounding-box selection and
 * drags change that map, and each change has to be followed by updateTotals. updateTotals
 * publishes the keys to the shared LayerState fields, bumps the revision counter and writes
 * formatted totals into the UI state. overlayStyles reads those shared keys to highlight picked
 * features, onReset clears them only while this tool owns them, and unit lists come from
 * preference flows collected in the given scope.
 */
package unnamed;

import android.graphics.PointF;

import com.aldeto.geocommons.LatLong;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Set;

import lt.aldeto.libraries.basemap.feature.Feature;
import lt.aldeto.libraries.basemap.gesture.ToolArmMode;
import lt.aldeto.libraries.basemap.gesture.ToolDragEvent;
import lt.aldeto.libraries.basemap.style.OverlayStyle;
import lt.aldeto.libraries.map.measure.models.MapModelInterface;
import lt.aldeto.libraries.unitslibrary.Unit;
import lt.aldeto.libraries.unitslibrary.UnitVariable;
import lt.aldeto.libraries.unitslibrary.UnitVariableRenderer;
import lt.aldeto.libraries.unitslibrary.Units;

public final class MeasureTool extends MapToolBase {
    public final CoroutineScopeWrapper scope;
    public final FeatureSupplier features;
    public final UnitPreferences unitPreferences;
    public final ListAdapters listAdapters;
    public final DataRepository repository;
    public final Units units;
    public final AnalyticsTracker analytics;
    public final MapPainter painter;
    public final StateHolder uiState;
    /**
     * Keyed by each model's id key, so a second put with the same key replaces the entry and a
     * feature can be picked only once.
     */
    public final LinkedHashMap selected;
    /**
     * Both start as an empty iterable, and formatMeasure receives them as the renderer's list of
     * units.
     */
    public List areaUnits;
    public List lengthUnits;
    /**
     * Bumped by every updateTotals and returned by getState, so each recomputation yields a new
     * state value even when the totals text does not change.
     */
    public final StateHolder revision;
    public final DragSelectionHandler dragHandler;

    public MeasureTool(CoroutineScopeWrapper scope, ChangeListenerHolder host, ModelList models, FeatureSupplier features, UnitPreferences unitPreferences, ListAdapters listAdapters, DataRepository repository, Units units, AnalyticsTracker analytics) {
        super(host);
        this.scope = scope;
        this.features = features;
        this.unitPreferences = unitPreferences;
        this.listAdapters = listAdapters;
        this.repository = repository;
        this.units = units;
        this.analytics = analytics;
        this.painter = AnalyticsEvents.measurePainter;
        this.uiState = MutableStateFactory.create(new MeasureUiState(0, 0, "", "", "", false));
        this.selected = new LinkedHashMap();
        this.lengthUnits = this.areaUnits = EmptyIterable.INSTANCE;
        this.revision = MutableStateFactory.create(0);
        DragSelectionHandler dragSelectionHandler = new DragSelectionHandler();
        dragSelectionHandler.listener = new SelectionListener(this, (byte) 12);
        this.dragHandler = dragSelectionHandler;
        // Every model passed in starts out selected, in list order.
        ListIterator iterator = models.listIterator(0);
        while (iterator.hasNext()) {
            MapModelInterface mapModelInterface = (MapModelInterface) iterator.next();
            this.selected.put(mapModelInterface.getIdKey(), mapModelInterface);
        }
        FlowSource areaUnitsFlow = this.unitPreferences.areaUnitsFlow();
        Launcher.launchIn(new CollectorJob(areaUnitsFlow, new StateCollector(this, null, (byte) 0), (byte) 1), this.scope);
        FlowSource lengthUnitsFlow = this.unitPreferences.lengthUnitsFlow();
        Launcher.launchIn(new CollectorJob(lengthUnitsFlow, new StateCollector(this, null, (byte) 1), (byte) 1), this.scope);
        // Runs once here so the UI state and the shared layer fields reflect the initial selection
        // before any user input.
        updateTotals();
    }

    /**
     * Formats a value given in the base unit as a number followed by the unit text. When precise
     * is set, the pattern "#.####" keeps up to four fractional digits instead of one, so 12.34567
     * is shown as 12.3457 rather than 12.3.
     */
    public static final String formatMeasure(double value, Unit unit, List unitList, boolean precise) {
        Locale locale = Locale.getDefault();
        locale.getClass();
        unit.getClass();
        unitList.getClass();
        String str = precise ? "#.####" : "#.#";
        // The holder is shared with the listener registered on the renderer. The returned text is
        // built from whatever UnitVariable the holder contains after setValue returns, not from
        // the arguments directly.
        ObjectHolder holder = new ObjectHolder();
        holder.value = new UnitVariable(value, unit, str);
        UnitVariableRenderer unitVariableRenderer = new UnitVariableRenderer();
        unitVariableRenderer.setUnits(unitList);
        unitVariableRenderer.setValueChangedListener(new UnitPatternAction(holder, (byte) 9));
        unitVariableRenderer.setValue(new UnitVariable(value, unit, str));
        return Text2.normalize(UnitFormatter.format((UnitVariable) holder.value, locale) + " " + ((UnitVariable) holder.value).getUnitString());
    }

    /**
     * Collects the geometry of each selected polygon, polyline or marker, in selection order.
     * Models of any other type are skipped.
     */
    public final ArrayList getSelectedValues() {
        Collection values = this.selected.values();
        values.getClass();
        ArrayList arrayList = new ArrayList();
        for (Object obj : values) {
            MapModelInterface mapModelInterface = (MapModelInterface) obj;
            Object geometry = mapModelInterface instanceof EditablePolygon ? ((EditablePolygon) mapModelInterface).geometry : mapModelInterface instanceof FieldWithGroupPolyline ? ((FieldWithGroupPolyline) mapModelInterface).geometry : mapModelInterface instanceof MarkerFeature ? ((MarkerFeature) mapModelInterface).geometry : null;
            if (geometry != null) {
                arrayList.add(geometry);
            }
        }
        return arrayList;
    }

    public final MeasureUiState getMeasureState() {
        return (MeasureUiState) this.uiState.getValue();
    }

    /**
     * Rebuilds everything that is derived from the selection. Call it after each change to
     * selected.
     */
    public final void updateTotals() {
        Units units = this.units;
        Set keys = this.selected.keySet();
        keys.getClass();
        // The live key view of the map is converted to a set before it goes into the static
        // LayerState fields that overlayStyles reads.
        Set selectedKeys = CollectionConversions.toLinkedHashSet(keys);
        // Claiming ownership here is what lets onReset later tell whether the shared state still
        // belongs to this tool.
        LayerState.owner = this;
        LayerState.mode = LayerKey.MULTI_SELECT;
        LayerState.selectedKeys = selectedKeys;
        int intValue = ((Number) this.revision.getValue()).intValue();
        this.revision.setValue(Integer.valueOf(intValue + 1));
        Collection values = this.selected.values();
        values.getClass();
        double totalArea = 0.0d;
        double totalPerimeter = 0.0d;
        double totalLength = 0.0d;
        // Polygons add both area and perimeter, polylines add only length, and markers add
        // nothing. Example: a 100 by 50 m rectangle plus a 30 m line give an area of 5000, a
        // perimeter of 300 and a length of 30.
        for (Object obj : values) {
            MapModelInterface mapModelInterface = (MapModelInterface) obj;
            if (mapModelInterface instanceof EditablePolygon) {
                PolygonMetrics polygonMetrics = ((EditablePolygon) mapModelInterface).geometry;
                totalArea += polygonMetrics.getArea();
                totalPerimeter += polygonMetrics.getDistance();
            } else if (mapModelInterface instanceof FieldWithGroupPolyline) {
                totalLength += ((FieldWithGroupPolyline) mapModelInterface).geometry.getDistance();
            }
        }
        // The chosen measure decides which figure gets the precise pattern: 2 selects area, 1
        // selects perimeter and 3 selects length.
        int selectedMeasure = getMeasureState().selectedMeasure;
        MeasureUiState measureState = getMeasureState();
        int size = this.selected.size();
        boolean hasSelection = !this.selected.isEmpty();
        Unit unit = units.SQUARE_METERS;
        unit.getClass();
        String areaText = formatMeasure(totalArea, unit, this.areaUnits, selectedMeasure == 2);
        Unit unit3 = units.METER;
        unit3.getClass();
        String perimeterText = formatMeasure(totalPerimeter, unit3, this.lengthUnits, selectedMeasure == 1);
        Unit unit4 = units.METER;
        unit4.getClass();
        String lengthText = formatMeasure(totalLength, unit4, this.lengthUnits, selectedMeasure == 3);
        // Size and hasSelection are written here from the map, and getFeatureBounds relies on
        // hasSelection.
        this.uiState.setValue(MeasureUiState.copy(measureState, size, hasSelection, areaText, perimeterText, lengthText, 0, 32));
    }

    /**
     * Toggles the clicked model in the selection. Features that are not map models are not
     * consumed and return false. Any model returns true after the totals are refreshed.
     */
    @Override
    public final boolean featureClicked(Feature feature) {
        feature.getClass();
        MapModelInterface mapModelInterface = feature instanceof MapModelInterface ? (MapModelInterface) feature : null;
        if (mapModelInterface == null) {
            return false;
        }
        String idKey = mapModelInterface.getIdKey();
        LinkedHashMap linkedHashMap = this.selected;
        if (linkedHashMap.containsKey(idKey)) {
            linkedHashMap.remove(idKey);
        } else {
            linkedHashMap.put(idKey, mapModelInterface);
        }
        updateTotals();
        return true;
    }

    /**
     * Clears the shared layer state only while this tool still owns it, so a tool that has claimed
     * it since then keeps its selection.
     */
    @Override
    public final void onReset() {
        if (LayerState.owner == this) {
            LayerState.owner = null;
            LayerState.mode = LayerKey.NONE;
            LayerState.selectedKeys = EmptyKeySet.INSTANCE;
        }
    }

    /**
     * Selected area features get marker styles, other selected models get feature styles, and
     * everything else gets null. Area features are matched by their key field, other models by
     * getIdKey.
     */
    @Override
    public final OverlayStyle[] overlayStyles(Feature feature) {
        if (!(feature instanceof AreaFeature)) {
            MapModelInterface mapModelInterface = feature instanceof MapModelInterface ? (MapModelInterface) feature : null;
            if (mapModelInterface != null) {
                if (LayerState.selectedKeys.contains(mapModelInterface.getIdKey())) {
                    return OverlayStyleFactory.createFeatureStyles(feature);
                }
                return null;
            }
            return null;
        }
        if (LayerState.selectedKeys.contains(((AreaFeature) feature).key)) {
            return OverlayStyleFactory.createMarkerStyles((AreaFeature) feature, true);
        }
        return null;
    }

    /**
     * Frames the selection when there is one, and otherwise frames every map model the feature
     * supplier currently returns. hasSelection comes from the last updateTotals, not from the map.
     */
    @Override
    public final LatLngBounds getFeatureBounds() {
        if (getMeasureState().hasSelection) {
            Collection values = this.selected.values();
            values.getClass();
            return BoundsUtil.boundsOf(values);
        }
        ArrayList arrayList = new ArrayList();
        for (Object obj : (Iterable) this.features.invoke()) {
            MapModelInterface mapModelInterface = ((Feature) obj) instanceof MapModelInterface ? (MapModelInterface) obj : null;
            if (mapModelInterface != null) {
                arrayList.add(mapModelInterface);
            }
        }
        return BoundsUtil.boundsOf(arrayList);
    }

    @Override
    public final MapPainter createController() {
        return this.painter;
    }

    /**
     * A click on empty map only forwards a change notice and leaves the selection as it is.
     */
    @Override
    public final void mapClicked(LatLong latLong) {
        latLong.getClass();
        notifyChanged();
    }

    @Override
    public final Object getState() {
        return Integer.valueOf(((Number) this.revision.getValue()).intValue());
    }

    @Override
    public final void onHide() {
        notifyChanged();
    }

    @Override
    public final ToolArmMode getArmMode(PointF pointF, LatLong latLong) {
        return ToolArmMode.LONG_PRESS;
    }

    /**
     * Each drag event goes to the one shared drag handler, together with a fresh DragHandler bound
     * to this tool.
     */
    @Override
    public final boolean onToolDrag(ToolDragEvent toolDragEvent) {
        return this.dragHandler.handleDrag(toolDragEvent, new DragHandler(this, (byte) 1));
    }

    /**
     * Adds each map model to the selection, or removes it when select is false, if
     * SphericalGeometry.isInside holds for its bounds against the visible map bounds. Models
     * without bounds are skipped.
     */
    public final void selectWithinBounds(boolean select, AlertMessage alertMessage) {
        ChangeListenerHolder host = this.host;
        LatLngBounds latLngBounds = (LatLngBounds) ((ValueProducer) host.visibleBounds).invoke();
        // Without visible bounds the method returns before changing anything and shows no alert.
        if (latLngBounds == null) {
            return;
        }
        for (Object obj : (Iterable) this.features.invoke()) {
            MapModelInterface mapModelInterface = ((Feature) obj) instanceof MapModelInterface ? (MapModelInterface) obj : null;
            if (mapModelInterface != null) {
                LatLngBounds bounds = mapModelInterface.getBounds();
                if (bounds != null && SphericalGeometry.isInside(bounds, latLngBounds)) {
                    String idKey = mapModelInterface.getIdKey();
                    if (select) {
                        this.selected.put(idKey, mapModelInterface);
                    } else {
                        this.selected.remove(idKey);
                    }
                }
            }
        }
        // Totals are refreshed once after the whole pass rather than once per feature, and only
        // then is the alert shown.
        updateTotals();
        ((UnaryFunction) host.showAlert).invoke(new AlertEvent(alertMessage));
    }

    /**
     * Sends a replace-mode navigate event to the host unless the host's busy check reports true.
     * In that case nothing is sent.
     */
    public final void notifyChanged() {
        ChangeListenerHolder changeListenerHolder = this.host;
        if (!((Boolean) ((ValueProducer) changeListenerHolder.isBusy).invoke()).booleanValue()) {
            ((BinaryFunction) changeListenerHolder.navigate).invoke(NoOpEvent.INSTANCE, CollectionUpdateMode.REPLACE);
        }
    }
}
