/*
 * Lets the user place and edit one circle on a map. A tap sets the center, and the radius falls
 * back to defaultRadius. paint() turns center and radiusMeters into a filled ring polygon and two
 * marker handles, one at the center and one on the edge. Existing overlays are updated in place,
 * and new ones are created only when their field is null. Touch and tap events go straight to the
 * MarkerMoveManager built in the constructor. onMapClick snapshots each new circle into history
 * and reports it through onHistoryChanged and onCircleChanged, while setCircle and clear drop
 * overlays and drag state before anything is redrawn.
 */
package unnamed;

import android.graphics.Color;

import com.aldeto.geocommons.LatLong;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import lt.aldeto.libraries.basemap.MapAdapter;
import lt.aldeto.libraries.basemap.Overlay;
import lt.aldeto.libraries.basemap.painter.FeatureHistory;
import lt.aldeto.libraries.basemap.painter.FeaturePainter;
import lt.aldeto.libraries.basemap.painter.MapGestures;
import lt.aldeto.libraries.basemap.painter.MarkerMoveManager;
import lt.aldeto.libraries.basemap.style.OverlayStyle;

public final class CircleDrawPainter implements FeaturePainter, MapGestures {
    public MapAdapter adapter;

    public LatLng center; // Given location (center).
    public Double radiusMeters; // Null means "not defined yet".
    /**
     * Used when a tap places a center while no radius is set, and by pushHistory whenever
     * radiusMeters is null.
     */
    public double defaultRadius = 100.0;
    public double startBearing = 90.0; // Which direction to place the radius point.

    // Center + radius snapshots for undo/redo.
    public FeatureHistory history = new FeatureHistory();

    // Receives the undo/redo counts.
    public HistoryCallback onHistoryChanged;

    public PainterCallback callback;

    // Drawn overlays.
    public Overlay circleOverlay;

    // Handles are separate drawables (higher z-index).
    public Overlay centerHandleOverlay;

    public Overlay radiusHandleOverlay;

    public final MarkerMoveManager moveManager;
    /**
     * paint compares this with ChartEvent.CENTER and ChartEvent.RADIUS to swap that handle's icon
     * and anchor; clear and setCircle reset it to null.
     */
    public ChartEvent dragHandle;

    // IDs of the current handle overlays.
    public String centerHandleId;
    /**
     * Each id is read from its overlay only when the overlay is first created, and it is nulled
     * wherever that overlay is removed, so a non-null id means the handle is on the map.
     */
    public String radiusHandleId;

    // Receives the center and radius.
    public HistoryCallback onCircleChanged;

    public CircleData savedCircle;

    /**
     * Shared by every circle overlay. z-index 11 keeps the ring under the radius handle (12) and
     * the center handle (13). The fill alpha of 70 out of 255 makes it translucent, while the
     * stroke is opaque.
     */
    public final OverlayStyle[] circleStyles = new OverlayStyle[]{
            new OverlayStyle.Anchor(0.5f, 1.0f),
            new OverlayStyle.ZIndex(11f),
            new OverlayStyle.FillColor(Color.argb(70, 255, 100, 100)),
            new OverlayStyle.StrokeColor(Color.argb(255, 0, 180, 0)),
            new OverlayStyle.StrokeWidth(6f),
            new OverlayStyle.Visibility(true),
    };

    /**
     * The manager is built once with listeners that all hold this painter, and it is never
     * replaced; clear and setCircle call reset(true) on it instead.
     */
    public CircleDrawPainter() {
        MarkerMoveManager manager =
                new MarkerMoveManager<>(
                        new MoveTapListener(this, (byte) 0),
                        new MoveGestureListener(this, (byte) 0),
                        new MoveGestureListener(this, (byte) 1),
                        new LambdaDispatcher(this, (byte) 8),
                        new MarkerDragHandler(this, (byte) 0),
                        new MoveTapListener(this, (byte) 1),
                        new MoveGestureListener(this, (byte) 2),
                        new MoveGestureListener(this, (byte) 3),
                        null,
                        new u(this, (byte) 16),
                        0x100,
                        null);
        this.moveManager = manager;
    }

    @Override
    public void clear() {
        // History is not touched here, so the undo and redo counts survive a clear.
        this.center = null;
        this.radiusMeters = null;
        this.dragHandle = null;
        this.moveManager.reset(true);
        this.removeOverlays();
    }

    @Override
    public final MapAdapter getAdapter() {
        MapAdapter mapAdapter = this.adapter;
        // With no adapter set, this never returns normally: throw null raises a
        // NullPointerException if the preceding call returns.
        if (mapAdapter == null) {
            l54.n("adapter");
            throw null;
        } else {
            return mapAdapter;
        }
    }

    @Override
    public void setAdapter(MapAdapter mapAdapter) {
        // A null argument fails here with a NullPointerException, before the field is assigned.
        mapAdapter.getClass();
        this.adapter = mapAdapter;
    }

    /**
     * Projects the point to screen coordinates and compares the squared distance to the touch with
     * 3600, which is 60 squared, so no square root is needed. For example, a touch 30 right and 50
     * below gives 900 + 2500 = 3400 and counts as near. Returns false when the adapter cannot
     * project the point.
     */
    public final boolean isNearScreenPoint(LatLng point, float rawX, float rawY) {
        LatLong latLong = new LatLong(point.latitude, point.longitude);
        AspectRatio aspectRatio = this.getAdapter().toScreenLocation(latLong);
        double diffY;
        if (aspectRatio != null) {
            double diffX = ((Number) aspectRatio.first).floatValue() - rawX;
            diffY = ((Number) aspectRatio.second).floatValue() - rawY;
            return (diffX * diffX + diffY * diffY) <= 3600.0;
        } else {
            return false;
        }
    }

    @Override
    public void onMapClick(LatLong latLong) {
        // A null location fails here, before any state changes.
        latLong.getClass();
        // Move center; keep radius if already defined.
        LatLng newCenter = new LatLng(latLong.getLatitude(), latLong.getLongitude());
        this.center = newCenter;
        // Only the first tap sets a radius; later taps move the circle and keep its size, so a 250
        // m circle stays 250 m.
        if (this.radiusMeters == null) {
            this.radiusMeters = this.defaultRadius;
        }
        // The snapshot is taken after both fields are set, so history holds the whole new circle
        // before listeners and the repaint see it.
        this.pushHistory();
        HistoryCallback historyCallback = this.onCircleChanged;
        if (historyCallback != null) {
            historyCallback.invoke(
                    newCenter,
                    this.radiusMeters);
        }
        this.paint();
    }

    @Override
    public boolean onOverlayTap(Overlay overlay) {
        // Each gesture method returns the manager's answer unchanged.
        return this.moveManager.onOverlayTap(overlay);
    }

    @Override
    public boolean onTouchCancel(float rawX, float rawY) {
        return this.moveManager.onTouchCancel(rawX, rawY);
    }

    @Override
    public boolean onTouchDown(float rawX, float rawY) {
        return this.moveManager.onTouchDown(rawX, rawY);
    }

    @Override
    public boolean onTouchMove(float rawX, float rawY) {
        return this.moveManager.onTouchMove(rawX, rawY);
    }

    @Override
    public boolean onTouchUp(float rawX, float rawY) {
        return this.moveManager.onTouchUp(rawX, rawY);
    }

    /**
     * Removes each overlay that exists and nulls both its field and its id, so the next paint
     * creates fresh overlays instead of updating removed ones.
     */
    public final void removeOverlays() {
        Overlay _CircleOverlay = this.circleOverlay;

        if (_CircleOverlay != null) {
            _CircleOverlay.remove();
        }

        this.circleOverlay = null;

        Overlay _CenterOverlay = this.centerHandleOverlay;
        if (_CenterOverlay != null) {
            _CenterOverlay.remove();
        }
        this.centerHandleOverlay = null;
        this.centerHandleId = null;

        Overlay _RadiusOverlay = this.radiusHandleOverlay;
        if (_RadiusOverlay != null) {
            _RadiusOverlay.remove();
        }
        this.radiusHandleOverlay = null;
        this.radiusHandleId = null;
    }

    public final void pushHistory() {
        LatLng _Center = this.center;
        // Without a center nothing is recorded and onHistoryChanged is not called.
        if (_Center == null) {
            return;
        }

        Double _RadiusMeters = this.radiusMeters;

        FeatureHistory circleHistory;
        // A missing radius is saved as defaultRadius, not as 0.
        double multiplier = _RadiusMeters != null ? _RadiusMeters : defaultRadius;

        CircleData circleData = toCircle(_Center, multiplier);
        circleHistory = history;

        circleHistory.addToHistory(circleData);

        HistoryCallback callback = this.onHistoryChanged;

        if (callback != null) {
            callback.invoke(circleHistory.getUndoList().size(), circleHistory.getRedoList().size());
        }
    }

    public final void updateCenterHandle() {
        LatLng _CenterLatLng = this.center;
        // With no center, the center handle is taken off the map.
        if (_CenterLatLng == null) {
            Overlay _CenterOverlay = this.centerHandleOverlay;
            if (_CenterOverlay != null) {
                _CenterOverlay.remove();
            }

            this.centerHandleOverlay = null;
            this.centerHandleId = null;

            return;
        }

        ChartEvent _DragHandle = this.dragHandle;
        boolean isDragged = (_DragHandle == ChartEvent.CENTER);
        // The icon changes while this handle is being dragged.
        int drawable = isDragged ? 2131231356 : 2131231352;

        LatLong latLong = new LatLong(_CenterLatLng.latitude, _CenterLatLng.longitude);
        CircleMarker marker = new CircleMarker("circle-edit-center", "circle center", latLong);
        // A dragged handle uses anchor y 0 instead of 0.5, so its icon is no longer centered on
        // the point.
        float anchor = isDragged ? 0f : 0.5f;
        OverlayStyle[] styles = createHandleStyles(13f, anchor, drawable);

        Overlay oldOverlay = this.centerHandleOverlay;

        // Reusing the overlay keeps centerHandleId stable across repaints; only a newly created
        // overlay records a new id.
        if (oldOverlay != null) {
            this.getAdapter().updateMapObject(oldOverlay, marker, styles);
            List collection = a01.j(oldOverlay);
            this.getAdapter().draw(collection);
        } else {
            Overlay newOverlay = this.getAdapter().createMapObject(marker, styles);
            this.centerHandleOverlay = newOverlay;
            this.centerHandleId = newOverlay.getId();

            List collection2 = a01.j(newOverlay);
            this.getAdapter().draw(collection2);
        }
    }

    @Override
    public List paint() {
        // Without an adapter nothing is drawn or removed; this check avoids the exception
        // getAdapter would throw.
        if (this.adapter == null) {
            return EmptyIterable.INSTANCE;
        } else {
            LatLng latLng = this.center;
            Double radiusValue = this.radiusMeters;

            if (latLng != null && radiusValue != null) {
                double distanceNear = radiusValue;

                // Only a positive radius draws. A radius of 0 or less falls to the branch that
                // removes the ring and the radius handle but keeps the center handle.
                if (!(distanceNear <= 0.0)) {
                    // Each vertex is the point radiusMeters from the center at one bearing taken
                    // from the 0 to 360 range built here; the points are then converted from
                    // LatLng to LatLong for the feature.
                    h34 step4 = mcg.i(4, new IntRange2(0, 360, 1));
                    ArrayList bearings = new ArrayList(a01.d(step4, 10));

                    for (i34 iterator = (i34) step4.iterator(); iterator.c; ) {
                        int nextInt = iterator.nextInt();
                        LatLng fix = GeoMath.computeOffset(latLng, distanceNear, nextInt);
                        bearings.add(fix);
                    }

                    ArrayList ring = new ArrayList<>();

                    for (Object next : bearings) {
                        LatLng pt = (LatLng) next;
                        LatLong latLong = new LatLong(pt.latitude, pt.longitude);
                        ring.add(latLong);
                    }

                    CircleFeature feature = new CircleFeature();
                    feature.points = ring;

                    // A plain ring with no holes.
                    feature.holes = new ArrayList();
                    Overlay oldOverlay = this.circleOverlay;

                    OverlayStyle[] styles = circleStyles;

                    if (oldOverlay != null) {
                        this.getAdapter().updateMapObject(oldOverlay, feature, styles);
                        List collection = a01.j(oldOverlay);
                        this.getAdapter().draw(collection);
                    } else {
                        Overlay newOverlay = this.getAdapter().createMapObject(feature, styles);
                        List collection2 = a01.j(newOverlay);
                        this.getAdapter().draw(collection2);
                        this.circleOverlay = newOverlay;
                    }

                    this.updateCenterHandle();
                    // The handle sits on the edge at startBearing. With a radius of 100 and a
                    // bearing of 90, it is the point 100 m from the center in that direction.
                    LatLng radiusPoint = this.getRadiusPoint();
                    float anchor;
                    Overlay oldRadiusOverlay;

                    if (radiusPoint == null) {
                        oldRadiusOverlay = this.radiusHandleOverlay;
                        if (oldRadiusOverlay != null) {
                            oldRadiusOverlay.remove();
                        }

                        this.radiusHandleOverlay = null;
                        this.radiusHandleId = null;
                    } else {
                        ChartEvent dragHandle = this.dragHandle;
                        boolean isRadiusDragged = (dragHandle == ChartEvent.RADIUS);
                        int radiusDrawable = isRadiusDragged ? 2131231356 : 2131231353;

                        LatLong radiusLatLong = new LatLong(radiusPoint.latitude, radiusPoint.longitude);
                        CircleMarker radiusMarker = new CircleMarker("circle-edit-radius", "circle radius handle", radiusLatLong);
                        anchor = isRadiusDragged ? 0f : 0.5f;

                        OverlayStyle[] radiusStyles = createHandleStyles(12.0f, anchor, radiusDrawable);
                        Overlay existingRadiusOverlay = this.radiusHandleOverlay;

                        if (existingRadiusOverlay != null) {
                            this.getAdapter().updateMapObject(existingRadiusOverlay, radiusMarker, radiusStyles);
                            List radiusCollection = a01.j(existingRadiusOverlay);
                            this.getAdapter().draw(radiusCollection);
                        } else {
                            Overlay newRadiusOverlay = this.getAdapter().createMapObject(radiusMarker, radiusStyles);
                            this.radiusHandleOverlay = newRadiusOverlay;
                            this.radiusHandleId = newRadiusOverlay.getId();

                            List radiusCollection2 = a01.j(newRadiusOverlay);
                            this.getAdapter().draw(radiusCollection2);
                        }
                    }

                    return a01.j(feature);
                } else {
                    Overlay existingOverlay = this.circleOverlay;

                    if (existingOverlay != null) {
                        existingOverlay.remove();
                    }

                    this.circleOverlay = null;
                    Overlay oldRadiusOverlay = this.radiusHandleOverlay;
                    if (oldRadiusOverlay != null) {
                        oldRadiusOverlay.remove();
                    }

                    this.radiusHandleOverlay = null;
                    this.radiusHandleId = null;

                    this.updateCenterHandle();
                    return EmptyIterable.INSTANCE;
                }
            } else {

                // When the center or the radius is missing, the ring and the radius handle go, and
                // updateCenterHandle still shows the center handle if a center exists.
                Overlay existingOverlay = this.circleOverlay;

                if (existingOverlay != null) {
                    existingOverlay.remove();
                }

                this.circleOverlay = null;
                Overlay oldRadiusOverlay = this.radiusHandleOverlay;
                if (oldRadiusOverlay != null) {
                    oldRadiusOverlay.remove();
                }

                this.radiusHandleOverlay = null;
                this.radiusHandleId = null;

                this.updateCenterHandle();
                return EmptyIterable.INSTANCE;
            }
        }
    }

    /**
     * Does not repaint. The overlays stay removed until paint is next called.
     */
    public final void setCircle(LatLng center, Double radius) {
        Double newRadius;

        this.center = center;
        if (radius != null) {
            newRadius = radius;
        } else {
            newRadius = null;
        }
        // A radius that is not above zero becomes null, so 0.0 or -5.0 both mean no radius.
        if (newRadius != null && !(newRadius.doubleValue() > 0.0)) {
            newRadius = null;
        }
        this.radiusMeters = newRadius;

        this.removeOverlays();
        this.dragHandle = null;
        this.moveManager.reset(true);
        // History restarts with at most one entry, the new circle, added only when both the center
        // and the radius are set.
        FeatureHistory historyManager = new FeatureHistory();
        this.history = historyManager;

        LatLng _Center = this.center;
        if (_Center != null) {
            Double _RadiusMeters = this.radiusMeters;
            if (_RadiusMeters != null) {
                CircleData circleData = toCircle(_Center, _RadiusMeters);
                historyManager.addToHistory(circleData);
            }
        }

        HistoryCallback historyCallback = this.onHistoryChanged;
        if (historyCallback != null) {
            historyCallback.invoke(historyManager.getUndoList().size(), historyManager.getRedoList().size());
        }

        // Listeners may receive a null center or radius here.
        HistoryCallback circleCallback = this.onCircleChanged;
        if (circleCallback != null) {
            circleCallback.invoke(this.center, this.radiusMeters);
        }
    }

    public static CircleData toCircle(LatLng center, Double radius) {
        // A null center becomes (0, 0) and a null radius becomes 0.0, so the snapshot never holds
        // nulls.
        if (center == null) {
            center = new LatLng(0.0, 0.0);
        }

        LatLong latLong = new LatLong(center.latitude, center.longitude);
        double r = radius != null ? radius : 0.0;

        return new CircleData(latLong, r);
    }

    /**
     * Neither repaints, pushes history nor notifies listeners; the map shows the old circle until
     * paint runs.
     */
    public final void setFromCircle(CircleData circle) {
        this.center = new LatLng(circle.center.getLatitude(), circle.center.getLongitude());

        // Reverses toCircle's null-to-0.0 mapping: a radius of 0 or less comes back as null.
        Double r = (circle.radius > 0.0) ? (Double) circle.radius : null;
        this.radiusMeters = r;

    }

    @Override
    public final void setMapGesturesEnabled(boolean enabled) {
        MapAdapter _Adapter = this.adapter;

        // Does nothing when no adapter is set, instead of letting getAdapter throw.
        if (_Adapter != null) {
            MapAdapter mapAdapter = this.getAdapter();
            mapAdapter.setGesturesEnabled(enabled);
        }
    }

    /**
     * Returns null unless there is a center and a positive radius.
     */
    public final LatLng getRadiusPoint() {
        LatLng _Center = this.center;

        if (_Center != null) {
            Double _RadiusMeters = this.radiusMeters;

            if (_RadiusMeters != null) {
                double radius = _RadiusMeters;

                if (!(radius <= 0.0)) {
                    double bearing = startBearing;

                    LatLng newLatLng = GeoMath.computeOffset(_Center, radius, bearing);

                    return newLatLng;
                }
            }
        }

        return null;
    }

    /**
     * The anchor x is fixed at 0.5. The icon provider is keyed by the resource id joined with the
     * "circle-marker:" prefix, so the center and radius icons get distinct keys.
     */
    public static OverlayStyle[] createHandleStyles(float ZIndex, float anchorY, int drawableRes) {
        return new OverlayStyle[]{
                new OverlayStyle.Anchor(0.5f, anchorY),
                new OverlayStyle.ZIndex(ZIndex),
                new OverlayStyle.IconProvider(IconKeys.withPrefix(drawableRes, "circle-marker:"), new IconProviderFactory((byte) 0, drawableRes)),
                new OverlayStyle.Visibility(true),
        };
    }
}
