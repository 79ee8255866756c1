/*
 * Holds the plots a merge tool works on, starting with the base plot plus the candidates, and
 * repaints them whenever that set or the preview changes. refreshOverlays recomputes which held
 * plots connect to the base through overlapping geometry, splits their shapes into selected and
 * unselected lists on the shared painter state, and updates the label state with the selected
 * count and preview flag. Clicks on plots or their highlight overlays toggle plots in and out,
 * while hiding the tool either drops the merge preview or, when none is shown, cancels the tool.
 */
package unnamed;

import lt.bratero.fieldsareameasure.analytics.UIAnalytics;

import android.graphics.Color;
import android.graphics.PointF;

import com.aldeto.geocommons.LatLong;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import lt.aldeto.libraries.basemap.Overlay;
import lt.aldeto.libraries.basemap.feature.Feature;
import lt.aldeto.libraries.basemap.gesture.ToolArmMode;
import lt.aldeto.libraries.basemap.gesture.ToolDragEvent;
import lt.aldeto.libraries.basemap.painter.FeaturePainter;

/**
 * Map tool for merging plots. Plots are toggled by tapping them; the selection holds the plots
 * reachable from the base plot through intersecting geometries.
 */
public final class MergeToolController extends BaseMapEventListener {

    public final FieldPolygon baseFeature;
    public final MapScreenDispatcher featureStyle;
    public final DragSelectionHandler dragHandler;
    public final GroupSource mergeStyle;
    public final MapStyles mergeCallbacks;
    public final AnalyticsLogger eventBus;
    public final UIAnalytics.Event layerStyle;

    /**
     * Observable label state; getFeatureBounds reads its feature count to decide whether any
     * bounds exist.
     */
    public final qi6 mergeState;
    /**
     * Insertion order is kept, with the base plot first, so shape lists and bounds follow the
     * order plots were added.
     */
    public final LinkedHashMap featuresById;
    public final GeometryUtil geometryUtil;

    public final MergePainterState mergePainterState;
    /**
     * Refers to the same painter state object as the field above, and is what getPainter hands
     * out.
     */
    public final MergePainterState painter;
    /**
     * Non-null while a merge preview is shown; every toggle, hide or error sets it back to null.
     */
    public List mergePreview;
    public List selectedIds;

    public final CoroutineScope3 context;
    public final GeometryHelper geometryHelper;

    public MergeToolController(
            CoroutineScope3 context,
            MeasureEventBus mapController,
            FieldPolygon baseFeature,
            List candidateFeatures,
            MapScreenDispatcher featureStyle,
            GeometryHelper geometryHelper,
            GroupSource mergeStyle,
            MapStyles mergeCallbacks,
            UnitGroups unitGroups,
            AnalyticsLogger eventBus) {
        super(mapController);
        this.context = context;
        this.baseFeature = baseFeature;
        this.featureStyle = featureStyle;
        this.geometryHelper = geometryHelper;
        this.mergeStyle = mergeStyle;
        this.mergeCallbacks = mergeCallbacks;
        this.eventBus = eventBus;
        this.layerStyle = AnalyticsEvents.MAP_FIELD_MERGE;
        this.mergeState = LazyFactory2.mutableStateOf(new LabelState(0, false, false, false));
        geometryUtil = new GeometryUtil((byte) 17);
        featuresById = new LinkedHashMap();
        selectedIds = of2.a;
        MergePainterState mergePainterState = new MergePainterState();
        ParcelableIntPair parcelableIntPair = baseFeature.selectedStyle;
        // Selected shapes use the base plot's style pair, with the second value as fill and the
        // first as stroke.
        mergePainterState.selectedFillColor = parcelableIntPair.second;
        mergePainterState.selectedStrokeColor = parcelableIntPair.first;
        Object colors;
        try {
            // Preview colours come from the first palette entry, with the fill being that colour
            // at alpha 160 of 255; a bad colour string or an empty palette is caught and leaves
            // the preview colours at their defaults.
            int color = Color.parseColor(UnitGroups.getColorPalette()[0]);
            colors = new ParcelableIntPair(color, ColorUtil.withAlpha(color, 160));
        } catch (Throwable th) {
            colors = new FailureResult(th);
        }
        ParcelableIntPair parcelableIntPair2 = (ParcelableIntPair) (colors instanceof FailureResult ? null : colors);
        if (parcelableIntPair2 != null) {
            mergePainterState.previewFillColor = parcelableIntPair2.second;
            mergePainterState.previewStrokeColor = parcelableIntPair2.first;
        }
        this.mergePainterState = mergePainterState;
        painter = this.mergePainterState;
        DragSelectionHandler handler = new DragSelectionHandler();
        handler.onDragEnd = new ComposeLambda5(this, (byte) 18);
        dragHandler = handler;
        // The base plot goes in first, and candidates sharing its id are skipped so the base
        // instance is the one held; a repeated candidate id replaces the earlier value but keeps
        // its position.
        this.featuresById.put(baseFeature.getIdKey(), baseFeature);
        for (FieldPolygon feature : (List<FieldPolygon>) candidateFeatures) {
            if (!feature.getIdKey().equals(baseFeature.getIdKey())) {
                this.featuresById.put(feature.getIdKey(), feature);
            }
        }
        // Paints the initial state so the overlays match the plots before any click arrives.
        refreshOverlays();
    }

    /**
     * Rebuild the overlay shapes and update the label state.
     */
    public final void refreshOverlays() {
        Set connectedIds = collectConnectedIds();

        // Separate selected and unselected shapes
        ArrayList selectedShapes = new ArrayList();
        ArrayList unselectedShapes = new ArrayList();

        for (Object o : featuresById.values()) {
            FieldPolygon feature = (FieldPolygon) o;
            String id = feature.getIdKey();
            ArrayBuilder builder = CollectionUtils.create();
            // The outer boundary is always the first ring, followed by any holes.
            builder.add(feature.getBoundryCoordinates());
            builder.addAll(feature.rings.getHoles());
            ArrayBuilder rings = CollectionUtils.build(builder);
            LabeledPolygon shape = new LabeledPolygon(id, rings);
            if (connectedIds.contains(feature.getIdKey())) {
                selectedShapes.add(shape);
            } else {
                unselectedShapes.add(shape);
            }
        }

        MergePainterState mergePainterState = this.mergePainterState;
        mergePainterState.selectedShapes = selectedShapes;
        mergePainterState.unselectedShapes = unselectedShapes;
        // The preview list is passed as it stands and may be null.
        mergePainterState.previewShapes = mergePreview;
        mergePainterState.paint();

        int selectedCount = 0;
        Collection values = featuresById.values();
        for (Object element : values) {
            FieldPolygon feature = (FieldPolygon) element;
            if (connectedIds.contains(feature.getIdKey())) {
                selectedCount++;
                // Only an int overflow can make the count negative.
                if (selectedCount < 0) {
                    CollectionUtils.throwCountOverflow();
                    throw null;
                }
            }
        }

        mergeState.setValue(LabelState.copy(
                (LabelState) mergeState.getValue(),
                selectedCount > 1,
                mergePreview != null,
                false,
                featuresById.size(),
                4
        ));
    }

    /**
     * Removes the plot with the given id if it is present, otherwise adds the given plot.
     * The base plot is never toggled. Clears the merge preview.
     */
    public final void toggleFeature(String id, FieldPolygon feature) {
        if (id.equals(baseFeature.getIdKey())) return;
        if (featuresById.containsKey(id)) {
            featuresById.remove(id);
        } else {
            // An unknown id with no plot to add returns early, leaving the preview and overlays
            // untouched.
            if (feature == null) return;
            featuresById.put(id, feature);
        }
        // Any change to the held plots invalidates the preview.
        mergePreview = null;
        refreshOverlays();
    }

    @Override
    public final boolean featureClicked(Feature feature) {
        FieldPolygon field = feature instanceof FieldPolygon ? (FieldPolygon) feature : null;
        // Features that are not plots are not consumed, so the click passes on.
        if (field == null) return false;
        toggleFeature(field.getIdKey(), field);
        return true;
    }

    @Override
    public final LatLngBounds getFeatureBounds() {
        if (((LabelState) mergeState.getValue()).featureCount == 0) return null;
        // Covers every held plot, selected or not.
        return MapUtil.boundsOfModels(featuresById.values());
    }

    @Override
    public final UIAnalytics.Event createController() {
        return layerStyle;
    }

    @Override
    public final boolean isInteractive() {
        return true;
    }

    @Override
    public final boolean overlayClicked(Overlay overlay) {
        MergePainterState painter = mergePainterState;
        String id = overlay.getId();
        // For example the overlay id "merge-highlight-abc" yields the plot id "abc".
        String id2 = RegexStrings.startsWith(id, "merge-highlight-", false)
                ? id.substring("merge-highlight-".length()) : null;
        // The id counts only when the painter holds a selected or preview highlight under it.
        String id3 = id2 == null || (!painter.highlightSelected.containsKey(id2)
                && !painter.highlightPreview.containsKey(id2)) ? null : id2;
        if (id3 != null) {
            // If the id is not held, get returns null and toggleFeature does nothing, yet the
            // click is still consumed.
            toggleFeature(id3, (FieldPolygon) featuresById.get(id3));
            return true;
        }
        // A click on the preview overlay is consumed with no action; any other overlay is left
        // unhandled.
        return ObjectEquality.areEqual(overlay.getId(), "merge-preview");
    }

    @Override
    public final FeaturePainter getPainter() {
        return painter;
    }

    @Override
    public final void onHide() {
        // With a preview shown, hiding returns to the selection step instead of leaving the tool.
        if (mergePreview != null) {
            eventBus.log(AnalyticsEvents.MAP_FIELD_MERGE.plus(AnalyticsEvents.BACK_TO_SELECTION).plus(AnalyticsEvents.CLICK), null);
            mergePreview = null;
            refreshOverlays();
        } else {
            eventBus.log(AnalyticsEvents.MAP_FIELD_MERGE.plus(AnalyticsEvents.CANCEL).plus(AnalyticsEvents.CLICK), null);
            // The mode change runs only when the pending-edits callback returns false.
            if (!(Boolean) ((xa3) mapController.hasPendingEdits).invoke()) {
                ((lb3) mapController.onModeChange).invoke(NoOpEvent.INSTANCE, CollectionUpdateMode.REPLACE);
            }
        }
    }

    @Override
    public final ToolArmMode getArmMode(PointF originPixel, LatLong originCoordinate) {
        // The tool is armed only by a long press.
        return ToolArmMode.LONG_PRESS;
    }

    @Override
    public final boolean handleToolDrag(ToolDragEvent event) {
        DispatchingAction navigateAction = new DispatchingAction(this, (byte) 5);
        return dragHandler.handleDrag(event, navigateAction);
    }

    /** Show an error alert and return to the selection phase. */
    public final void showMergeError(AlertMessage alertMessage) {
        // The preview is dropped and overlays repainted before the alert, so the selection step is
        // showing behind it.
        mergePreview = null;
        refreshOverlays();
        ErrorAlert alert = new ErrorAlert(
                new AlertMessage(2132018118),
                alertMessage
        );
        MeasureEventBus bus = mapController;
        ((ab3) bus.onMessage).invoke(alert);
    }

    /**
     * Breadth-first search from the base plot: collects the ids of plots whose bounds and
     * geometry intersect the base plot or an already connected plot.
     */
    public final LinkedHashSet collectConnectedIds() {
        // Seeding the result with the base id means the base is never enqueued twice and is always
        // part of the result.
        String[] elements = {baseFeature.getIdKey()};
        LinkedHashSet result = new LinkedHashSet(CollectionUtils2.initialCapacity(1));
        ArrayUtils.addAllInto(elements, result);
        EntryDeque queue = new EntryDeque();
        queue.addLast(baseFeature);
        while (!queue.isEmpty()) {
            FieldPolygon current = (FieldPolygon) queue.removeFirst();
            // A plot is added to the result as it is enqueued, so each one is visited at most
            // once; for example, if A overlaps B and B overlaps C but not A, C is found while B is
            // being processed.
            for (Object otherObj : featuresById.values()) {
                FieldPolygon other = (FieldPolygon) otherObj;
                if (result.contains(other.getIdKey())) continue;
                LatLngBounds bb = current.getBounds();
                boolean inRange = false;
                // A null bounds on either side counts as not in range, so such a plot is never
                // connected.
                if (bb != null) {
                    LatLngBounds otherBb = other.getBounds();
                    Boolean intersects = otherBb != null
                            ? SphericalGeometry.intersects(bb, otherBb)
                            : null;
                    inRange = intersects != null && intersects;
                }
                if (inRange) {
                    PolygonData currentRings = current.rings;
                    PolygonData otherRings = other.rings;
                    PolygonGeometry2 currentPolygon = GeometryUtil.createPolygon(
                            currentRings.getOuterRing(), currentRings.getHoles());
                    ne3 currentGeom = currentPolygon != null ? GeometryUtil.toGeometry(currentPolygon) : null;
                    PolygonGeometry2 otherPolygon = GeometryUtil.createPolygon(
                            otherRings.getOuterRing(), otherRings.getHoles());
                    ne3 otherGeom = otherPolygon != null ? GeometryUtil.toGeometry(otherPolygon) : null;
                    // Both geometries are rebuilt for each pair; if either polygon cannot be
                    // built, the pair is not connected.
                    boolean overlaps = currentGeom != null && otherGeom != null
                            && currentGeom.G(otherGeom);
                    if (overlaps) {
                        result.add(other.getIdKey());
                        queue.addLast(other);
                    }
                }
            }
        }
        return result;
    }
}
