/*
 * Map overlay for splitting one field polygon along a drawn line. Drawing and gestures go to a
 * PolygonSplitEditPainter, and this class mirrors the painter's results and undo and redo state
 * into a state flow. The constructor sets up the painter in order: marker icons, fill and stroke
 * palettes, styles, callbacks, then a copy of the feature's rings. It then ties collection of the
 * preferences flow to the given scope. Touch down and touch up record the screen point, so a tap
 * on an overlay that the painter ignores can be turned into a map click at that point.
 */
package unnamed;

import lt.bratero.fieldsareameasure.analytics.UIAnalytics;

import android.graphics.Color;

import com.aldeto.geocommons.LatLong;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lt.aldeto.libraries.basemap.Overlay;
import lt.aldeto.libraries.basemap.feature.Feature;
import lt.aldeto.libraries.basemap.painter.FeaturePainter;
import lt.aldeto.libraries.basemap.painter.MapGestures;
import lt.aldeto.libraries.basemap.painter.PolygonSplitEditPainter;
import lt.aldeto.libraries.basemap.style.OverlayStyle;
import lt.aldeto.libraries.map.google.GMSOverlay;
import lt.aldeto.libraries.unitslibrary.Units;

public final class PolygonSplitOverlay extends BaseMapEventListener {

    public final StateCell stateFlow;
    public final PolygonSplitEditPainter splitEditPainter;
    /**
     * The same object as splitEditPainter, exposed through getPainter and used for all gesture
     * forwarding.
     */
    public final PolygonSplitEditPainter activePainter;
    public final FieldPolygon splitFeature;
    public final ProjectHolder sessionIdProvider;
    public final PreferencesViewModel splitGeometryProvider;
    public final Units units;
    public final String featureIdKey;
    public final AnalyticsLogger unitsConversionLibrary;
    public final WorkScope scope;
    public static final OverlayStyle[] sourcePolygonStyles;
    public static final OverlayStyle[] splitLineStyles;
    public final UIAnalytics.Event featureStyleSet;
    public List selectedIds;
    /**
     * Screen coordinates of the latest touch down or touch up; null until the first touch.
     */
    public LatLongPair lastTouchPoint;

    public PolygonSplitOverlay(WorkScope scope, ChangeListenerHolder listenerHolder, FieldPolygon feature, ProjectHolder projectHolder, PreferencesViewModel preferences, UnitGroups unitGroups, Units units, AnalyticsLogger logger) {
        super(listenerHolder);
        // Each getClass call throws NullPointerException at once for a null argument; scope and
        // projectHolder are not checked.
        listenerHolder.getClass();
        feature.getClass();
        preferences.getClass();
        unitGroups.getClass();
        units.getClass();
        logger.getClass();
        String idKey = feature.getIdKey();
        this.scope = scope;
        this.splitFeature = feature;
        this.sessionIdProvider = projectHolder;
        this.splitGeometryProvider = preferences;
        this.units = units;
        this.featureIdKey = idKey;
        this.unitsConversionLibrary = logger;
        this.featureStyleSet = AnalyticsEvents.polygonSplit;
        this.selectedIds = EmptyListHolder.instance;
        // Every flag starts false until updateState or refreshActions copies in new values.
        this.stateFlow = LazyFactory2.stateFlowOf(new SplitState(false, false, false, false, false));
        PolygonSplitEditPainter painter = new PolygonSplitEditPainter();
        painter.setVertexMarkerIconResId(2131231352);
        painter.setMidMarkerIconResId(2131231353);
        painter.setSelectedMarkerIconResId(2131231356);
        this.splitEditPainter = painter;
        this.activePainter = painter;
        String[] colors = UnitGroups.getColorPalette();
        List pairs = new ArrayList();
        int index;
        // Reads exactly the first 20 palette entries, so the palette must have at least 20 or the
        // loop throws ArrayIndexOutOfBoundsException.
        for(index = 0; index < 20; ++index) {
            String colorString = colors[index];
            Object result;
            // A string that cannot be parsed becomes a FailureResult, which is mapped to null and
            // skipped, so one bad entry drops only its own color.
            try {
                int color = Color.parseColor(colorString);
                // first is the parsed color as given, used for strokes; second is the same color
                // with alpha set to 0xA0 (160 of 255), used for fills.
                result = new ParcelableIntPair(color, ColorUtil.withAlpha(color, 0xA0));
            }
            catch(Throwable throwable) {
                result = new FailureResult(throwable);
            }

            if((result instanceof FailureResult)) {
                result = null;
            }

            ParcelableIntPair pair = (ParcelableIntPair)result;
            if(pair != null) {
                pairs.add(pair);
            }
        }

        // If every entry fails to parse, the painter keeps its own default colors.
        if(!pairs.isEmpty()) {
            PolygonSplitEditPainter target = this.splitEditPainter;
            // Both lists are built from pairs in the same order, so fill i and stroke i come from
            // the same palette color.
            List colorValues = new ArrayList(CollectionUtils.sizeOrDefault(pairs, 10));
            Iterator fillIterator = pairs.iterator();
            while(fillIterator.hasNext()) {
                colorValues.add(Integer.valueOf(((ParcelableIntPair)fillIterator.next()).second));
            }

            target.setResultFillColors(colorValues);
            target = this.splitEditPainter;
            colorValues = new ArrayList(CollectionUtils.sizeOrDefault(pairs, 10));
            Iterator strokeIterator = pairs.iterator();
            while(strokeIterator.hasNext()) {
                colorValues.add(Integer.valueOf(((ParcelableIntPair)strokeIterator.next()).first));
            }

            target.setResultStrokeColors(colorValues);
        }

        this.splitEditPainter.setAreaLabelProvider(new PolygonSplitCallback(this, ((byte)0)));
        this.splitEditPainter.setSourcePolygonStyle(sourcePolygonStyles);
        this.splitEditPainter.setSplitLineStyle(splitLineStyles);
        this.splitEditPainter.setOnSplitResultsChanged(new PolygonSplitCallback(this, ((byte)1)));
        PolygonSplitEditPainter editPainter = this.splitEditPainter;
        String featureId = feature.getIdKey();
        String summaryKey = feature.getSummaryKey();
        List outerBoundary = feature.getOuterBoundary();
        // The outer ring goes into a new ArrayList, so the painter's list is not the feature's own
        // list; each inner ring goes through ListUtils.copyOf.
        List outerCopy = new ArrayList(outerBoundary);
        List innerBoundaries = feature.getInnerBoundaries();
        List innerCopies = new ArrayList();
        for(Object boundary: ((Iterable)innerBoundaries)) {
            innerCopies.add(ListUtils.copyOf(((List)boundary)));
        }

        editPainter.setEditedFeature(new LatLngHolder(featureId, summaryKey, outerCopy, innerCopies));
        // Collection of the preferences flow runs in the overlay's scope, not the caller's.
        CoroutineLauncher.launchIn(new SuspendTask(this.splitGeometryProvider.preferencesFlow(), new SuspendTaskContinuation2(this, null, ((byte)25)), ((byte)1)), this.scope);
    }

    public final SplitState getState() {
        return (SplitState)this.stateFlow.getValue();
    }

    /**
     * Called from onHide. With a split line drawn, the state is copied with its last flag true and
     * nothing else happens. With no line, the holder's action runs with DefaultRoute and REPLACE,
     * but only when its condition returns false.
     */
    public final void refreshActions() {
        if(!this.splitEditPainter.getSplitLine().isEmpty()) {
            this.setState(SplitState.copyWith(this.getState(), false, false, false, false, true, 15));
            return;
        }

        ChangeListenerHolder holder = this.changeListeners;
        if(!((Boolean)((ValueProducer)holder.condition).invoke()).booleanValue()) {
            ((BiCallback)holder.action).invoke(DefaultRoute.instance, CollectionUpdateMode.REPLACE);
        }
    }

    @Override
    public final UIAnalytics.Event createController() {
        return this.featureStyleSet;
    }

    @Override
    public final List filterFeatures(List features) {
        features.getClass();
        return MapUtil.filterFeatures(this.featureIdKey, features);
    }

    @Override
    public final LatLngBounds getFeatureBounds() {
        LatLngBounds bounds = this.splitFeature.getBounds();
        this.getState();
        return bounds;
    }

    @Override
    public final FeaturePainter getPainter() {
        return this.activePainter;
    }

    @Override
    public final boolean isEditable() {
        return true;
    }

    @Override
    public final boolean isInteractive() {
        return true;
    }

    @Override
    public final void mapClicked(LatLong location) {
        location.getClass();
        MapGestures gestures = this.activePainter;
        if(gestures != null) {
            gestures.onMapClick(location);
            return;
        }
    }

    /**
     * The painter gets the tap first. If it declines, the last recorded screen point is converted
     * to a map location. For example, a touch at (120, 340) becomes fromScreenLocation(120f, 340f)
     * and is passed to mapClicked. There is no result if no touch has been recorded or the
     * conversion throws, and then the method returns false.
     */
    @Override
    public final boolean overlayClicked(Overlay overlay) {
        overlay.getClass();
        MapGestures gestures = this.activePainter;
        if(gestures != null) {
            if(gestures.onOverlayTap(((GMSOverlay)overlay))) {
                return true;
            }

            LatLongPair touchPoint = this.lastTouchPoint;
            LatLong location = null;
            if(touchPoint != null) {
                float x = ((Number)touchPoint.x).floatValue();
                float y = ((Number)touchPoint.y).floatValue();
                Object result;
                try {
                    result = this.splitEditPainter.getAdapter().fromScreenLocation(x, y);
                }
                catch(Throwable throwable) {
                    result = new FailureResult(throwable);
                }

                if((result instanceof FailureResult)) {
                    result = null;
                }

                location = (LatLong)result;
            }

            if(location != null) {
                this.mapClicked(location);
                return true;
            }
        }

        return false;
    }

    @Override
    public final void onHide() {
        this.refreshActions();
    }

    /**
     * Clears everything the painter has drawn or edited.
     */
    @Override
    public final void onReset() {
        FeaturePainter painter = this.activePainter;
        if(painter != null) {
            painter.clear();
            return;
        }
    }

    @Override
    public final OverlayStyle[] overlayStyles(Feature feature) {
        return BaseMapEventListener.stylesFor(feature);
    }

    @Override
    public final boolean rawTouchCancel(float x, float y) {
        MapGestures gestures = this.activePainter;
        if(gestures != null) {
            return gestures.onTouchCancel(x, y);
        }

        return false;
    }

    @Override
    public final boolean rawTouchDown(float x, float y) {
        // Stored before forwarding so overlayClicked can reuse the point even if the painter
        // consumes the event.
        this.lastTouchPoint = new LatLongPair(Float.valueOf(x), Float.valueOf(y));
        MapGestures gestures = this.activePainter;
        if(gestures != null) {
            return gestures.onTouchDown(x, y);
        }

        return false;
    }

    @Override
    public final boolean rawTouchMove(float x, float y) {
        MapGestures gestures = this.activePainter;
        if(gestures != null) {
            return gestures.onTouchMove(x, y);
        }

        return false;
    }

    @Override
    public final boolean rawTouchUp(float x, float y) {
        // Overwrites the touch-down point, so overlayClicked uses the position where the finger
        // lifted.
        this.lastTouchPoint = new LatLongPair(Float.valueOf(x), Float.valueOf(y));
        MapGestures gestures = this.activePainter;
        if(gestures != null) {
            return gestures.onTouchUp(x, y);
        }

        return false;
    }

    static {
        // Source polygon: translucent grey fill (alpha 110), near-white stroke of width 7, z-index
        // 0.8. The split line below uses z-index 50, so it draws above the source polygon.
        OverlayStyle[] styles = new OverlayStyle[]{new OverlayStyle.Anchor(0.5f, 1f), new OverlayStyle.ZIndex(0.8f), new OverlayStyle.FillColor(Color.argb(110, 130, 130, 130)), new OverlayStyle.StrokeColor(Color.argb(0xFF, 0xF5, 0xF5, 0xF5)), new OverlayStyle.StrokeWidth(7f), new OverlayStyle.Visibility(true)};
        sourcePolygonStyles = styles;
        // The split line has fill 0, which is fully transparent, and an opaque red stroke of the
        // same width.
        styles = new OverlayStyle[]{new OverlayStyle.Anchor(0.5f, 1f), new OverlayStyle.ZIndex(50f), new OverlayStyle.FillColor(0), new OverlayStyle.StrokeColor(Color.argb(0xFF, 220, 0, 0)), new OverlayStyle.StrokeWidth(7f), new OverlayStyle.Visibility(true)};
        splitLineStyles = styles;
    }

    public final void setState(SplitState state) {
        this.stateFlow.setValue(state);
    }

    public final void updateState() {
        SplitState current = this.getState();
        PolygonSplitEditPainter painter = this.splitEditPainter;
        // The first flag is true only when the painter holds at least two results: a line that
        // cuts the field into two pieces gives 2, so true, while one piece gives false. Undo and
        // redo availability come straight from the painter.
        this.setState(SplitState.copyWith(current, painter.getSplitResults().size() >= 2, painter.canUndo(), painter.canRedo(), false, false, 24));
    }
}
