/*
 * Lets the user place a single selected point on a map and draws it as overlays through a
 * MapAdapter. A map click builds a MapPoint from featureType, featureName and the clicked
 * position, records it in history, reports undo and redo counts to the listener, updates
 * moveManager and repaints. paint creates the point marker on first use and updates it afterwards,
 * and adds or removes a second selected marker depending on showSelected, keeping each overlay's
 * id beside it. Touch and overlay-tap events go straight to moveManager, and nothing is drawn
 * until setAdapter has run.
 */
package unnamed;

import android.graphics.Bitmap;

import com.aldeto.geocommons.LatLong;

import java.util.List;

import lt.aldeto.libraries.basemap.MapAdapter;
import lt.aldeto.libraries.basemap.Overlay;
import lt.aldeto.libraries.basemap.painter.FeatureHistory;
import lt.aldeto.libraries.basemap.painter.FeaturePainter;
import lt.aldeto.libraries.basemap.painter.MapGestures;
import lt.aldeto.libraries.basemap.painter.MarkerMoveManager;
import lt.aldeto.libraries.basemap.style.OverlayStyle;

public final class SelectionPainter implements FeaturePainter, MapGestures {
    public MapPoint selected;
    public String featureType = "";
    public String featureName = "";
    public Bitmap icon;
    public SelectionListener selectionListener;
    public FeatureHistory history = new FeatureHistory();
    public DataSource helper;
    public Overlay pointMarker;
    public Overlay selectedMarker;
    public String pointMarkerId;
    public String selectedMarkerId;
    public boolean showSelected;
    public MapPoint pendingPoint;
    public float pendingX;
    public float pendingY;
    public MapAdapter adapter;
    /**
     * Every handler is built with this painter, so the manager's gesture callbacks read and change
     * this object's selection and marker fields.
     */
    public final MarkerMoveManager moveManager = new MarkerMoveManager<>(
            new MapGestureHandler(this, (byte) 0),
            new TouchHandler(this, (byte) 0),
            new TouchHandler(this, (byte) 1),
            new ComposeLambda(this, (byte) 13),
            new MarkerDragHandler(this, (byte) 3),
            new MapGestureHandler(this, (byte) 1),
            new TouchHandler(this, (byte) 2),
            new TouchHandler(this, (byte) 3),
            null,
            new DispatchingAction2(this, (byte) 7),
            256,
            null
    );

    /**
     * Each touch callback returns whatever moveManager reports, so whether an event is consumed is
     * decided there.
     */
    @Override
    public final boolean onTouchDown(float x, float y) {
        return this.moveManager.onTouchDown(x, y);
    }

    @Override
    public final boolean onTouchMove(float x, float y) {
        return this.moveManager.onTouchMove(x, y);
    }

    @Override
    public final boolean onTouchUp(float x, float y) {
        return this.moveManager.onTouchUp(x, y);
    }

    @Override
    public final boolean onTouchCancel(float x, float y) {
        return this.moveManager.onTouchCancel(x, y);
    }

    @Override
    public final boolean onOverlayTap(Overlay overlay) {
        return this.moveManager.onOverlayTap(overlay);
    }

    @Override
    public final List paint() {
        // With no adapter nothing is drawn and an empty list is returned, so paint can be called
        // before setAdapter without throwing.
        MapAdapter currentAdapter = this.adapter;
        EmptyList emptyList = EmptyList.INSTANCE;
        if (currentAdapter == null) {
            return emptyList;
        }
        MapPoint mapPoint = this.selected;
        // Having no selection removes both markers, so stale overlays do not stay on the map.
        if (mapPoint == null) {
            removeOverlays();
            return emptyList;
        }
        Bitmap bitmap = this.icon;
        // A set bitmap is used directly; otherwise the icon comes from an IconProvider with an
        // empty key and a factory bound to this painter.
        OverlayStyle iconStyle = bitmap != null ? new OverlayStyle.IconBitmap(bitmap) : new OverlayStyle.IconProvider("", new DefaultValueFactory(this, (byte) 18));
        // The point marker uses anchor (0.5, 1.0) and ZIndex 3, while the selected marker below
        // uses anchor (0.5, 0.0) and ZIndex 2, so the two are placed and ordered differently at
        // the same point.
        OverlayStyle[] pointStyles = {
                new OverlayStyle.Anchor(0.5f, 1.0f),
                new OverlayStyle.ZIndex(3.0f),
                iconStyle,
                new OverlayStyle.Visibility(true)
        };
        Overlay overlay = this.pointMarker;
        // An existing overlay is updated in place and redrawn; only the first paint after
        // removeOverlays creates one and records its id.
        if (overlay != null) {
            getAdapter().updateMapObject(overlay, mapPoint, pointStyles);
            getAdapter().draw(CollectionUtils.listOf(overlay));
        } else {
            Overlay createdOverlay = getAdapter().createMapObject(mapPoint, pointStyles);
            this.pointMarker = createdOverlay;
            this.pointMarkerId = createdOverlay.getId();
            getAdapter().draw(CollectionUtils.listOf(createdOverlay));
        }
        // With showSelected false the selected marker is removed and its id cleared, so turning it
        // back on creates a fresh overlay.
        if (!this.showSelected) {
            Overlay selectedOverlay = this.selectedMarker;
            if (selectedOverlay != null) {
                selectedOverlay.remove();
            }
            this.selectedMarker = null;
            this.selectedMarkerId = null;
        } else {
            OverlayStyle[] selectedStyles = {
                    new OverlayStyle.Anchor(0.5f, 0.0f),
                    new OverlayStyle.ZIndex(2.0f),
                    new OverlayStyle.IconProvider("poi-selected:2131231356", new DefaultValueFactory(this, (byte) 19)),
                    new OverlayStyle.Visibility(true)
            };
            Overlay selectedOverlay = this.selectedMarker;
            if (selectedOverlay != null) {
                getAdapter().updateMapObject(selectedOverlay, mapPoint, selectedStyles);
                getAdapter().draw(CollectionUtils.listOf(selectedOverlay));
            } else {
                Overlay createdSelectedOverlay = getAdapter().createMapObject(mapPoint, selectedStyles);
                this.selectedMarker = createdSelectedOverlay;
                this.selectedMarkerId = createdSelectedOverlay.getId();
                getAdapter().draw(CollectionUtils.listOf(createdSelectedOverlay));
            }
        }
        return CollectionUtils.listOf(mapPoint);
    }

    @Override
    public final void onMapClick(LatLong latLong) {
        // Each click replaces the selection and is added to history before the listener runs, so
        // the counts it receives already include this point.
        this.selected = new MapPoint(this.featureType, this.featureName, latLong);
        this.history.addToHistory(this.selected);
        SelectionListener listener = this.selectionListener;
        if (listener != null) {
            listener.invoke(this.history.getUndoList().size(), this.history.getRedoList().size());
        }
        this.moveManager.updateSelection(Unit2.INSTANCE);
        paint();
    }

    public final void removeOverlays() {
        // Ids are cleared even when the overlay is already null, so paint's null checks always
        // lead to creating new overlays afterwards.
        Overlay overlay = this.pointMarker;
        if (overlay != null) {
            overlay.remove();
        }
        this.pointMarker = null;
        this.pointMarkerId = null;
        Overlay overlay2 = this.selectedMarker;
        if (overlay2 != null) {
            overlay2.remove();
        }
        this.selectedMarker = null;
        this.selectedMarkerId = null;
    }

    @Override
    public final void clear() {
        // Resets the selection, the pending drag data and showSelected, and calls
        // moveManager.reset(true); history is left as it is.
        removeOverlays();
        this.selected = null;
        this.pendingPoint = null;
        this.pendingX = 0.0f;
        this.pendingY = 0.0f;
        this.moveManager.reset(true);
        this.showSelected = false;
    }

    @Override
    public final MapAdapter getAdapter() {
        MapAdapter mapAdapter = this.adapter;
        if (mapAdapter != null) {
            return mapAdapter;
        }
        // An unset adapter throws through ObjectEquality with the property name, so callers that
        // may run before setAdapter check the field first.
        ObjectEquality.throwUninitializedProperty("adapter");
        throw null;
    }

    @Override
    public final void setAdapter(MapAdapter mapAdapter) {
        this.adapter = mapAdapter;
    }

    @Override
    public final void setMapGesturesEnabled(boolean z) {
        // Reads the field rather than calling getAdapter, so before an adapter is set the call is
        // ignored instead of throwing.
        if (this.adapter != null) {
            getAdapter().setGesturesEnabled(z);
        }
    }

    public static boolean isWithinRadius(LatLongPair latLongPair, float x, float y, float radius) {
        // Compares squared distances in double, so no square root is needed; pair (10, 10), point
        // (13, 14) and radius 5 give 9 + 16 = 25, which counts as within.
        double dx = ((Number) latLongPair.x).floatValue() - x;
        double dy = ((Number) latLongPair.y).floatValue() - y;
        double r = radius;
        return (dy * dy) + (dx * dx) <= r * r;
    }

    /**
     * Returns null when the adapter cannot project the position; otherwise a projection of (100,
     * 200) yields (100, 152).
     */
    public final LatLongPair toScreenPoint(LatLong latLong) {
        LatLongPair screenLocation = getAdapter().toScreenLocation(latLong);
        if (screenLocation == null) {
            return null;
        }
        // The point is moved 48 pixels up from the projected location.
        return new LatLongPair(Float.valueOf(((Number) screenLocation.x).floatValue()), Float.valueOf(((Number) screenLocation.y).floatValue() + -48.0f));
    }
}
