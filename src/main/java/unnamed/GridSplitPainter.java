/*
 * Divides a polygon on the map into cells with a rotatable grid and keeps the matching map
 * overlays in step with that result. The caller sets grid, origin, rotation and the two limits,
 * then calls rebuildGrid, which lays lines through the origin across slightly enlarged bounds,
 * splits the outer ring and holes into cells with their centres, and reports the cell count. paint
 * then reads gridLines, cells and cellCenters and creates, updates or removes overlays for the
 * polygon, each line, each cell, each cell's area label, the origin marker and the rotate handle,
 * keyed by index. paint draws nothing until adapter is set. Touch and overlay-tap events go to
 * dragManager, and onTouchDown first records the map position under the finger in touchLatLng.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.aldeto.geocommons.LatLong;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lt.aldeto.libraries.basemap.MapAdapter;
import lt.aldeto.libraries.basemap.Overlay;
import lt.aldeto.libraries.basemap.feature.Feature;
import lt.aldeto.libraries.basemap.painter.FeaturePainter;
import lt.aldeto.libraries.basemap.painter.MapGestures;
import lt.aldeto.libraries.basemap.painter.MarkerMoveManager;
import lt.aldeto.libraries.basemap.style.OverlayStyle;

public final class GridSplitPainter implements FeaturePainter, MapGestures {
    /**
     * While null, paint returns an empty list without touching overlays and setMapGesturesEnabled
     * does nothing.
     */
    public MapAdapter adapter;
    /**
     * Opaque red, used as the outline of every grid line and every cell.
     */
    public final int strokeColor = android.graphics.Color.argb(255, 255, 0, 0);
    public final float strokeWidth = 5.0f;
    /**
     * Resource ids that become part of the icon provider keys in originStyles and rotateStyles.
     */
    public final int originIconRes = 2131231106;
    public final int rotateIconRes = 2131231107;
    public final float originIconSize = 28.0f;
    public final float rotateIconSize = 24.0f;

    /**
     * Metrics for the area-label bitmaps built in paint; the sizes and paddings are in bitmap
     * pixels.
     */
    public final float labelTextSize = 35.0f;
    public final float labelPaddingX = 20.0f;
    public final float labelPaddingY = 12.0f;
    public final float labelCornerRadius = 12.0f;
    public final int labelBackgroundColor = android.graphics.Color.argb(150, 0, 0, 0);
    /**
     * As an ARGB colour int, -1 is opaque white.
     */
    public final int labelTextColor = -1;
    /**
     * Each cell is a list of rings of LatLng, with the outer ring first and any holes after it;
     * rebuildGrid replaces it only when a split yields at least two pieces.
     */
    public List cells = EmptyItemList.INSTANCE;
    /**
     * Index-aligned with cells; paint places the area label of cell i at element i and drops the
     * label when no centre exists for that index.
     */
    public List cellCenters = EmptyItemList.INSTANCE;
    /**
     * Called with the cell count after each completed rebuildGrid, including 0 when no split
     * happened.
     */
    public UnaryFunction cellCountListener = new SwitchFunction((byte) 6);
    /**
     * Cells pick colours by index modulo the list size, so the list must not be empty; the default
     * holds one translucent green.
     */
    public List<Integer> cellColors = CollectionUtils.listOf(android.graphics.Color.argb(95, 76, 175, 80));
    /**
     * Turns a cell's area, as a Double, into the label text drawn in paint.
     */
    public UnaryFunction areaFormatter = new SwitchFunction((byte) 7);
    public final LinkedHashMap<Integer, Overlay> cellAreaOverlays = new LinkedHashMap<>();
    /**
     * Centre-anchored, non-flat labels at z 4.5: above the grid lines (3.0) and below the origin
     * and rotate handles (6.0).
     */
    public final OverlayStyle[] areaLabelStyles = {new OverlayStyle.Anchor(0.5f, 0.5f), new OverlayStyle.ZIndex(4.5f), new OverlayStyle.Flat(false), new OverlayStyle.Visibility(true)};

    /**
     * Holds the outer ring in points and the inner rings in holes; rebuildGrid and paint both stop
     * early while it is null.
     */
    public LatLngHolder grid;
    /**
     * Each entry is a two-point list; horizontal lines come before vertical ones, so line overlay
     * ids follow that order.
     */
    public List gridLines = EmptyItemList.INSTANCE;
    public final LinkedHashMap<Integer, Overlay> gridLineOverlays = new LinkedHashMap<>();
    /**
     * Point the two grid axes pass through; rebuildGrid does nothing while it is null, and paint
     * shows the origin marker only when it is set.
     */
    public LatLng origin;
    public Overlay rotateOverlay;
    /**
     * Set together with rotateOverlay when the handle is created, and cleared together with it.
     */
    public String rotateOverlayId;
    /**
     * Both limits default to Double.MAX_VALUE, which rebuildGrid treats as no lines in that
     * direction.
     */
    public double horizontalLimit = Double.MAX_VALUE;
    public double verticalLimit = Double.MAX_VALUE;
    public LatLng pivot;
    public Overlay splitOverlay;
    public Overlay startOverlay;
    public String startOverlayId;
    /**
     * Map position of the latest touch-down, or null when there is no adapter or the screen point
     * could not be projected.
     */
    public LatLng touchLatLng;
    public double tolerance;
    /**
     * In degrees; rebuildGrid lays one axis at bearing -rotation and the other at -(rotation +
     * 90).
     */
    public float rotation;

    @Override
    public final void setAdapter(MapAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final MapAdapter getAdapter() {
        return adapter;
    }
    public final LinkedHashMap<Integer, Overlay> cellOverlays = new LinkedHashMap<>();
    public float handleRadius;

    /**
     * All touches and overlay taps are delegated here; clear resets it.
     */
    public final MarkerMoveManager dragManager = new MarkerMoveManager<>(new MoveCallback(this, (byte) 1), new TapCallback(this, (byte) 2), new SwitchFunction((byte) 8), new LambdaDispatcher(this, (byte) 24), new MarkerDragHandler(this, (byte) 1), new MoveCallback(this, (byte) 0), new TapCallback(this, (byte) 0), new TapCallback(this, (byte) 1), null, new IconFactory(this, (byte) 0), 256, null);

    // Bounding box of the grid's outer ring, or null when it has no points.
    public static LatLngBounds getBounds(LatLngHolder grid) {
        if (grid.points.isEmpty()) {
            return null;
        }
        // Only the outer ring feeds the bounds; holes are not read.
        BoundsBuilder builder = new BoundsBuilder();
        Iterator iterator = grid.points.iterator();
        while (iterator.hasNext()) {
            builder.include(toLatLng((LatLong) iterator.next()));
        }
        return builder.build();
    }

    // Pushes both corners outwards by 0.5% of the diagonal length.
    public static LatLngBounds expandBounds(GridSplitPainter painter, LatLngBounds bounds) {
        LatLng southwest = bounds.southwest;
        LatLng northeast = bounds.northeast;
        // Example: a 1000-unit diagonal gives 5 units; each corner then moves sqrt(2)*5, about
        // 7.07 units, along bearing 225 or 45, which is about 5 units in each of latitude and
        // longitude.
        double distance = GeoMath.distance(southwest, northeast) * 0.005d;
        LatLng destination = GeoMath.destination(southwest, Math.sqrt(2.0d) * distance, 225.0d);
        LatLng destination1 = GeoMath.destination(northeast, Math.sqrt(2.0d) * distance, 45.0d);
        return new LatLngBounds(destination, destination1);
    }

    public static LatLng toLatLng(LatLong latLong) {
        return new LatLng(latLong.getLatitude(), latLong.getLongitude());
    }

    public static LatLong toLatLong(LatLng latLng) {
        return new LatLong(latLng.latitude, latLng.longitude);
    }

    /**
     * Only the map objects and their ids are dropped; gridLines, cells and cellCenters stay, so
     * the next paint recreates every overlay from them.
     */
    public final void clearOverlays() {
        Overlay overlay = this.splitOverlay;
        if (overlay != null) {
            overlay.remove();
        }
        this.splitOverlay = null;
        Iterator<Overlay> it = this.gridLineOverlays.values().iterator();
        while (it.hasNext()) {
            it.next().remove();
        }
        this.gridLineOverlays.clear();
        Iterator<Overlay> it2 = this.cellOverlays.values().iterator();
        while (it2.hasNext()) {
            it2.next().remove();
        }
        this.cellOverlays.clear();
        Iterator<Overlay> it3 = this.cellAreaOverlays.values().iterator();
        while (it3.hasNext()) {
            it3.next().remove();
        }
        this.cellAreaOverlays.clear();
        Overlay overlay2 = this.startOverlay;
        if (overlay2 != null) {
            overlay2.remove();
        }
        this.startOverlay = null;
        this.startOverlayId = null;
        Overlay overlay3 = this.rotateOverlay;
        if (overlay3 != null) {
            overlay3.remove();
        }
        this.rotateOverlay = null;
        this.rotateOverlayId = null;
    }

    @Override
    public final void clear() {
        // Also drops the computed lines and cells, but keeps grid, origin, rotation and the
        // limits, so a later rebuildGrid can restore them.
        clearOverlays();
        this.dragManager.reset(true);
        this.gridLines = EmptyItemList.INSTANCE;
        this.cells = EmptyItemList.INSTANCE;
        this.cellCenters = EmptyItemList.INSTANCE;
    }

    @Override
    public final boolean onOverlayTap(Overlay overlay) {
        return this.dragManager.onOverlayTap(overlay);
    }

    @Override
    public final void setMapGesturesEnabled(boolean enabled) {
        // Gesture switching needs an adapter; without one the request is ignored.
        if (this.adapter != null) {
            getAdapter().setGesturesEnabled(enabled);
        }
    }

    @Override
    public final boolean onTouchCancel(float screenX, float screenY) {
        return this.dragManager.onTouchCancel(screenX, screenY);
    }

    @Override
    public final boolean onTouchDown(float screenX, float screenY) {
        LatLong latLong;
        MapAdapter adapter = getAdapter();
        LatLng latLng = null;
        if (this.adapter == null) {
            adapter = null;
        }
        if (adapter != null && (latLong = adapter.fromScreenLocation(screenX, screenY)) != null) {
            latLng = toLatLng(latLong);
        }
        // Stored before delegating, so the value reflects this touch by the time the drag manager
        // handles it.
        this.touchLatLng = latLng;
        return this.dragManager.onTouchDown(screenX, screenY);
    }

    @Override
    public final boolean onTouchMove(float screenX, float screenY) {
        return this.dragManager.onTouchMove(screenX, screenY);
    }

    @Override
    public final boolean onTouchUp(float screenX, float screenY) {
        return this.dragManager.onTouchUp(screenX, screenY);
    }

    @Override
    public final void onMapClick(LatLong latLong) {
        // Map clicks are not handled by this painter.
    }

    public final String getGridId() {
        // LatLngHolder is used as a Feature here, so its id names the whole set of overlays.
        Feature feature = this.grid;
        if (feature == null) {
            feature = null;
        }
        String id = feature == null ? null : feature.getId();
        // Falls back to "grid-split" when there is no grid or the grid has no id; every overlay id
        // built in paint starts with this value.
        return id == null ? "grid-split" : id;
    }

    // Builds the split lines of the rotated grid and cuts the grid polygon into cells.
    public final void rebuildGrid() {
        // Returns silently, without calling the listener or changing cells, when the grid, the
        // origin or the bounds are missing; the bounds are null when the outer ring is empty.
        LatLngHolder grid = this.grid;
        if (grid != null) {
            LatLng latLng = this.origin;
            if (latLng != null) {
                LatLngBounds latLngBounds = getBounds(grid);
                if (latLngBounds != null) {
                    LatLngBounds bounds = expandBounds(this, latLngBounds);
                    // Half the diagonal of the enlarged bounds; each axis is laid this far on both
                    // sides of the origin, since a negative distance goes the opposite way along
                    // the bearing.
                    double distance2 = GeoMath.distance(bounds.northeast, bounds.southwest) / 2.0d;
                    double rotation = this.rotation;
                    double d = -distance2;
                    double d2 = -rotation;
                    // This pair spans the axis at bearing -rotation and goes to the hatch builder
                    // with verticalLimit; for example, rotation 30 gives bearing -30.
                    LatLng destination2 = GeoMath.destination(latLng, d, d2);
                    LatLng destination3 = GeoMath.destination(latLng, distance2, d2);
                    double d3 = -(rotation + 90.0d);
                    // This pair spans the perpendicular axis, bearing -(rotation + 90), for
                    // example -120 when rotation is 30, and goes with horizontalLimit.
                    LatLng destination4 = GeoMath.destination(latLng, d, d3);
                    LatLng destination5 = GeoMath.destination(latLng, distance2, d3);
                    // Corners of the enlarged bounds, passed to the hatch builder alongside each
                    // axis.
                    ArrayList boundsCorners = SphericalGeometry.boundsCorners(bounds);
                    // A limit of half of Double.MAX_VALUE or more means no lines in that direction.
                    double horizontalLimit = this.horizontalLimit;
                    Map emptyMap = PolygonLookup.EMPTY;
                    Map horizontalLines = horizontalLimit < Double.MAX_VALUE / 2 ? TypefaceProvider2.buildHatchLines(destination4, destination5, horizontalLimit, boundsCorners) : emptyMap;
                    Map verticalLines = emptyMap;
                    double verticalLimit = this.verticalLimit;
                    if (verticalLimit < Double.MAX_VALUE / 2) {
                        verticalLines = TypefaceProvider2.buildHatchLines(destination2, destination3, verticalLimit, boundsCorners);
                    }
                    // Each map entry becomes a two-point line; horizontal entries are added first,
                    // then vertical ones.
                    ArrayList arrayList = new ArrayList();
                    for (Object entryObject : horizontalLines.entrySet()) {
                        Map.Entry entry = (Map.Entry) entryObject;
                        arrayList.add(CollectionUtils.listOfArray((LatLng) entry.getKey(), (LatLng) entry.getValue()));
                    }
                    for (Object entryObject : verticalLines.entrySet()) {
                        Map.Entry entry2 = (Map.Entry) entryObject;
                        arrayList.add(CollectionUtils.listOfArray((LatLng) entry2.getKey(), (LatLng) entry2.getValue()));
                    }
                    this.gridLines = arrayList;
                    ArrayList arrayList3 = new ArrayList();
                    List emptyList = EmptyItemList.INSTANCE;
                    List list;
                    if (!arrayList.isEmpty()) {
                        // Splitter input: the outer ring first, then each hole, all converted to
                        // LatLng.
                        ArrayList arrayList4 = new ArrayList();
                        Iterable iterable = grid.points;
                        ArrayList arrayList5 = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                        Iterator it = iterable.iterator();
                        while (it.hasNext()) {
                            arrayList5.add(toLatLng((LatLong) it.next()));
                        }
                        arrayList4.add(arrayList5);
                        Iterator holes = grid.holes.iterator();
                        while (holes.hasNext()) {
                            Iterable iterable2 = (List) holes.next();
                            ArrayList arrayList6 = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable2, 10));
                            Iterator it2 = iterable2.iterator();
                            while (it2.hasNext()) {
                                arrayList6.add(toLatLng((LatLong) it2.next()));
                            }
                            arrayList4.add(arrayList6);
                        }
                        // The third argument, arrayList3, is the list that becomes cellCenters; a
                        // GeometryException is printed and treated as no cells.
                        try {
                            list = PolygonSplitter.split(arrayList, arrayList4, arrayList3);
                        } catch (GeometryException e) {
                            e.printStackTrace();
                            list = emptyList;
                        }
                    } else {
                        list = emptyList;
                    }
                    // A single piece, or none, counts as no split. Both lists are emptied and the
                    // listener receives 0; two or more pieces are stored as they are.
                    if (list.size() < 2) {
                        this.cells = emptyList;
                        this.cellCenters = emptyList;
                        list = emptyList;
                    } else {
                        this.cells = list;
                        this.cellCenters = arrayList3;
                    }
                    this.cellCountListener.invoke(Integer.valueOf(list.size()));
                }
            }
        }
    }

    @Override
    public final List paint() {
        // Every adapter call below needs an adapter, so none is made without one.
        if (this.adapter == null) {
            return EmptyItemList.INSTANCE;
        }
        LatLngHolder grid = this.grid;
        // Without a grid, all overlays are removed, while the drag state and the computed lists
        // stay.
        if (grid == null) {
            clearOverlays();
            return EmptyItemList.INSTANCE;
        }
        String gridId = getGridId();
        // The whole polygon, outer ring plus holes, is drawn with cellStyles: grey fill at z 0.8,
        // beneath the cells and the lines.
        ArrayList outerPoints = new ArrayList(grid.points);
        ArrayList innerRings = new ArrayList();
        for (Object ring : grid.holes) {
            innerRings.add(ListUtils.toList((List) ring));
        }
        GridFeature gridFeature = new GridFeature(gridId, outerPoints, innerRings);
        Overlay overlay = this.splitOverlay;
        OverlayStyle[] overlayStyleArr = this.cellStyles;
        // An overlay that already exists is updated in place, otherwise one is created and
        // remembered; it is drawn either way. Every overlay below follows the same pattern.
        if (overlay != null) {
            getAdapter().updateMapObject(overlay, gridFeature, overlayStyleArr);
            getAdapter().draw(CollectionUtils.listOf(overlay));
        } else {
            Overlay createMapObject = getAdapter().createMapObject(gridFeature, overlayStyleArr);
            getAdapter().draw(CollectionUtils.listOf(createMapObject));
            this.splitOverlay = createMapObject;
        }
        // Removes line overlays whose index no longer exists. For example, going from 5 lines to 3
        // removes keys 3 and 4. The keys are copied first so the map can be changed while looping.
        Set set = ListUtils.toSet(CollectionUtils.getIndices(this.gridLines));
        Iterator it = new ArrayList(this.gridLineOverlays.keySet()).iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (!set.contains(Integer.valueOf(((Number) next).intValue()))) {
                Overlay remove = this.gridLineOverlays.remove(Integer.valueOf(((Number) next).intValue()));
                if (remove != null) {
                    remove.remove();
                }
            }
        }
        int i = 0;
        for (Object obj : this.gridLines) {
            int i2 = i + 1;
            // The index can only become negative if the counter wraps past Integer.MAX_VALUE.
            if (i < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            List<? extends LatLng> list3 = (List) obj;
            // Ids take the form "<gridId>-grid-line-<index>", for example
            // "grid-split-grid-line-2".
            String gridId2 = getGridId();
            StringBuilder sb = new StringBuilder();
            sb.append(gridId2);
            sb.append("-grid-line-");
            int i3 = i;
            sb.append(i3);
            String sb2 = sb.toString();
            String labelWithIndex = ObjectEquality.labelWithIndex(i3, "grid line ");
            ArrayList arrayList = new ArrayList();
            for (LatLng latLng : list3) {
                arrayList.add(new LatLong(latLng.latitude, latLng.longitude));
            }
            GridLineData gridLineData = new GridLineData(sb2, labelWithIndex, arrayList);
            Overlay overlay2 = this.gridLineOverlays.get(Integer.valueOf(i3));
            OverlayStyle[] overlayStyleArr2 = this.gridLineStyles;
            if (overlay2 != null) {
                getAdapter().updateMapObject(overlay2, gridLineData, overlayStyleArr2);
                getAdapter().draw(CollectionUtils.listOf(overlay2));
            } else {
                Overlay createMapObject2 = getAdapter().createMapObject(gridLineData, overlayStyleArr2);
                this.gridLineOverlays.put(Integer.valueOf(i3), createMapObject2);
                getAdapter().draw(CollectionUtils.listOf(createMapObject2));
            }
            i = i2;
        }
        // Cell overlays get the same cleanup, keyed by cell index.
        Set set2 = ListUtils.toSet(CollectionUtils.getIndices(this.cells));
        Iterator it2 = new ArrayList(this.cellOverlays.keySet()).iterator();
        while (it2.hasNext()) {
            Object next2 = it2.next();
            if (!set2.contains(Integer.valueOf(((Number) next2).intValue()))) {
                Overlay remove2 = this.cellOverlays.remove(Integer.valueOf(((Number) next2).intValue()));
                if (remove2 != null) {
                    remove2.remove();
                }
            }
        }
        int i4 = 0;
        for (Object obj2 : this.cells) {
            int i5 = i4 + 1;
            if (i4 < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            List list4 = (List) obj2;
            // The first ring is the cell's outline, and a cell with no rings gets an empty
            // outline; any later rings are passed as its holes.
            List list5 = (List) ListUtils.firstOrNull(list4);
            if (list5 == null) {
                list5 = EmptyItemList.INSTANCE;
            }
            ArrayList arrayList2 = new ArrayList();
            for (Object point : list5) {
                LatLng latLng2 = (LatLng) point;
                arrayList2.add(new LatLong(latLng2.latitude, latLng2.longitude));
            }
            ArrayList list;
            if (list4.size() > 1) {
                list = new ArrayList();
                for (Object ring : list4.subList(1, list4.size())) {
                    ArrayList ringPoints = new ArrayList();
                    for (Object point : (List) ring) {
                        ringPoints.add(toLatLong((LatLng) point));
                    }
                    list.add(ringPoints);
                }
            } else {
                list = new ArrayList();
            }
            String gridId3 = getGridId();
            StringBuilder sb3 = new StringBuilder();
            sb3.append(gridId3);
            sb3.append("-cell-");
            int i6 = i4;
            sb3.append(i6);
            GridCellData gridCellData = new GridCellData(sb3.toString(), ObjectEquality.labelWithIndex(i6, "grid cell "), arrayList2, list);
            List<Integer> list6 = this.cellColors;
            // Example: with 3 colours, cell 4 uses colour 1; the default green is used if the
            // lookup yields null.
            Integer num = (Integer) ListUtils.getOrNull(i4 % list6.size(), list6);
            int intValue = num != null ? num.intValue() : android.graphics.Color.argb(95, 76, 175, 80);
            Overlay overlay3 = this.cellOverlays.get(Integer.valueOf(i6));
            // The z-index rises by 0.01 per cell, so cell 3 sits at 1.53 and later cells stack
            // above earlier ones, all above the polygon at 0.8.
            OverlayStyle[] overlayStyleArr3 = {new OverlayStyle.Anchor(0.5f, 1.0f), new OverlayStyle.ZIndex((i4 * 0.01f) + 1.5f), new OverlayStyle.FillColor(intValue), new OverlayStyle.StrokeColor(this.strokeColor), new OverlayStyle.StrokeWidth(this.strokeWidth), new OverlayStyle.Visibility(true)};
            if (overlay3 != null) {
                getAdapter().updateMapObject(overlay3, gridCellData, overlayStyleArr3);
                getAdapter().draw(CollectionUtils.listOf(overlay3));
            } else {
                Overlay createMapObject3 = getAdapter().createMapObject(gridCellData, overlayStyleArr3);
                this.cellOverlays.put(Integer.valueOf(i6), createMapObject3);
                getAdapter().draw(CollectionUtils.listOf(createMapObject3));
            }
            i4 = i5;
        }
        // Area labels are cleaned up against the same cell indices as the cells.
        Set set3 = ListUtils.toSet(CollectionUtils.getIndices(this.cells));
        Iterator it3 = new ArrayList(this.cellAreaOverlays.keySet()).iterator();
        while (it3.hasNext()) {
            Object next3 = it3.next();
            if (!set3.contains(Integer.valueOf(((Number) next3).intValue()))) {
                Overlay remove3 = this.cellAreaOverlays.remove(Integer.valueOf(((Number) next3).intValue()));
                if (remove3 != null) {
                    remove3.remove();
                }
            }
        }
        int i7 = 0;
        for (Object obj3 : this.cells) {
            int i8 = i7 + 1;
            if (i7 < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            List list7 = (List) obj3;
            // The label sits at the cell's centre; without a centre, any earlier label for this
            // index is removed.
            LatLng latLng3 = (LatLng) ListUtils.getOrNull(i7, this.cellCenters);
            if (latLng3 != null) {
                // Cell area: the outer ring's area minus the areas of its holes.
                double d = 0.0;
                if (!list7.isEmpty()) {
                    double d2 = 0.0;
                    int i9 = 0;
                    for (Object obj4 : list7) {
                        int i10 = i9 + 1;
                        if (i9 < 0) {
                            CollectionUtils.throwIndexOverflow();
                            throw null;
                        }
                        List list8 = (List) obj4;
                        if (i9 == 0) {
                            d = GeoMath.area(list8);
                        } else {
                            d2 += GeoMath.area(list8);
                        }
                        i9 = i10;
                    }
                    d -= d2;
                }
                // Only a positive area gets a label. For example, an outer ring of 1200 with holes
                // totalling 200 gives 1000, while a zero or negative result removes the label.
                if (!(d <= 0.0d)) {
                    String gridId4 = getGridId();
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append(gridId4);
                    sb4.append("-cell-area-");
                    int i11 = i7;
                    sb4.append(i11);
                    MarkerPoint markerPoint = new MarkerPoint(sb4.toString(), ObjectEquality.labelWithIndex(i11, "grid cell area "), toLatLong(latLng3));
                    String invoke = (String) this.areaFormatter.invoke(Double.valueOf(d));
                    Paint paint = new Paint(1);
                    paint.setColor(this.labelTextColor);
                    paint.setTextSize(this.labelTextSize);
                    paint.setTextAlign(Paint.Align.LEFT);
                    // Text size is clamped to at least 1 px. The bitmap adds the padding on both
                    // sides: a text 100 px wide and 40 px tall gives 140 by 64 px. The clamp to 1
                    // matters because Bitmap.createBitmap rejects zero sizes.
                    float max = Math.max(1.0f, paint.measureText(invoke));
                    float max2 = Math.max(1.0f, paint.getFontMetrics().bottom - paint.getFontMetrics().top);
                    float f = this.labelPaddingX;
                    int i12 = (int) (max + (2.0f * f));
                    if (i12 < 1) {
                        i12 = 1;
                    }
                    float f2 = this.labelPaddingY;
                    int i13 = (int) (max2 + (2.0f * f2));
                    if (i13 < 1) {
                        i13 = 1;
                    }
                    Bitmap createBitmap = Bitmap.createBitmap(i12, i13, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(createBitmap);
                    Paint paint2 = new Paint(1);
                    paint2.setColor(this.labelBackgroundColor);
                    paint2.setStyle(Paint.Style.FILL);
                    RectF rectF = new RectF(0.0f, 0.0f, i12, i13);
                    float f3 = this.labelCornerRadius;
                    canvas.drawRoundRect(rectF, f3, f3, paint2);
                    // FontMetrics.top is negative, so a baseline at paddingY - top puts the top of
                    // the text paddingY below the bitmap's top edge, and paddingX from its left
                    // edge.
                    canvas.drawText(invoke, f, f2 - paint.getFontMetrics().top, paint);
                    // A new bitmap is built on every paint and appended to the shared label
                    // styles.
                    OverlayStyle[] overlayStyleArr4 = (OverlayStyle[]) ArrayUtils.plus(this.areaLabelStyles, new OverlayStyle[]{new OverlayStyle.IconBitmap(createBitmap)});
                    Overlay overlay4 = this.cellAreaOverlays.get(Integer.valueOf(i11));
                    if (overlay4 != null) {
                        getAdapter().updateMapObject(overlay4, markerPoint, overlayStyleArr4);
                        getAdapter().draw(CollectionUtils.listOf(overlay4));
                    } else {
                        Overlay createMapObject4 = getAdapter().createMapObject(markerPoint, overlayStyleArr4);
                        this.cellAreaOverlays.put(Integer.valueOf(i11), createMapObject4);
                        getAdapter().draw(CollectionUtils.listOf(createMapObject4));
                    }
                } else {
                    removeCellAreaLabel(i7);
                }
            } else {
                removeCellAreaLabel(i7);
            }
            i7 = i8;
        }
        // The origin marker follows origin; its id is kept in startOverlayId from the moment it is
        // created.
        if (this.origin == null) {
            Overlay overlay5 = this.startOverlay;
            if (overlay5 != null) {
                overlay5.remove();
            }
            this.startOverlay = null;
            this.startOverlayId = null;
        } else {
            MarkerPoint markerPoint2 = new MarkerPoint(getGridId() + "-origin", "grid origin", toLatLong(this.origin));
            Overlay overlay6 = this.startOverlay;
            OverlayStyle[] overlayStyleArr5 = this.originStyles;
            if (overlay6 != null) {
                getAdapter().updateMapObject(overlay6, markerPoint2, overlayStyleArr5);
                getAdapter().draw(CollectionUtils.listOf(overlay6));
            } else {
                Overlay createMapObject5 = getAdapter().createMapObject(markerPoint2, overlayStyleArr5);
                this.startOverlay = createMapObject5;
                this.startOverlayId = createMapObject5.getId();
                getAdapter().draw(CollectionUtils.listOf(createMapObject5));
            }
        }
        LatLngHolder latLngHolder2 = this.grid;
        LatLngBounds boundingBox;
        LatLng latLng4;
        // The rotate handle sits at the north-east corner of the enlarged bounds and is removed
        // when there is no grid or the outer ring is empty.
        if (latLngHolder2 != null && (boundingBox = getBounds(latLngHolder2)) != null) {
            latLng4 = expandBounds(this, boundingBox).northeast;
        } else {
            latLng4 = null;
        }
        if (latLng4 == null) {
            Overlay overlay7 = this.rotateOverlay;
            if (overlay7 != null) {
                overlay7.remove();
            }
            this.rotateOverlay = null;
            this.rotateOverlayId = null;
        } else {
            MarkerPoint markerPoint3 = new MarkerPoint(getGridId() + "-rotate", "grid rotate handle", toLatLong(latLng4));
            Overlay overlay8 = this.rotateOverlay;
            OverlayStyle[] overlayStyleArr6 = this.rotateStyles;
            if (overlay8 != null) {
                getAdapter().updateMapObject(overlay8, markerPoint3, overlayStyleArr6);
                getAdapter().draw(CollectionUtils.listOf(overlay8));
            } else {
                Overlay createMapObject6 = getAdapter().createMapObject(markerPoint3, overlayStyleArr6);
                this.rotateOverlay = createMapObject6;
                this.rotateOverlayId = createMapObject6.getId();
                getAdapter().draw(CollectionUtils.listOf(createMapObject6));
            }
        }
        // The returned list holds only the polygon feature, not the lines, cells or markers.
        ArrayBuilder createBuilder = CollectionUtils.createBuilder();
        createBuilder.add(gridFeature);
        return CollectionUtils.build(createBuilder);
    }

    /** Removes the area label that the cell at this index had on an earlier paint, if any. */
    private void removeCellAreaLabel(int index) {
        Overlay staleLabel = this.cellAreaOverlays.remove(Integer.valueOf(index));
        if (staleLabel != null) {
            staleLabel.remove();
        }
    }

    /**
     * These initializers use strokeColor, strokeWidth and the icon resources; field initializers
     * run in textual order, and those fields are declared earlier.
     */
    public final OverlayStyle[] gridLineStyles = {new OverlayStyle.ZIndex(3.0f), new OverlayStyle.FillColor(0), new OverlayStyle.StrokeColor(this.strokeColor), new OverlayStyle.StrokeWidth(this.strokeWidth), new OverlayStyle.Visibility(true)};
    public final OverlayStyle[] cellStyles = {new OverlayStyle.Anchor(0.5f, 1.0f), new OverlayStyle.ZIndex(0.8f), new OverlayStyle.FillColor(android.graphics.Color.argb(110, 130, 130, 130)), new OverlayStyle.StrokeColor(android.graphics.Color.argb(255, 245, 245, 245)), new OverlayStyle.StrokeWidth(7.0f), new OverlayStyle.Visibility(true)};
    /**
     * The icon key combines a fixed prefix with the resource id, so a different resource yields a
     * different key.
     */
    public final OverlayStyle[] originStyles = {new OverlayStyle.Anchor(0.5f, 0.5f), new OverlayStyle.ZIndex(6.0f), new OverlayStyle.IconProvider("grid-origin:" + this.originIconRes, new IconFactory(this, (byte) 1)), new OverlayStyle.Visibility(true)};
    public final OverlayStyle[] rotateStyles = {new OverlayStyle.Anchor(0.5f, 0.5f), new OverlayStyle.ZIndex(6.0f), new OverlayStyle.IconProvider("grid-rotate:" + this.rotateIconRes, new IconFactory(this, (byte) 2)), new OverlayStyle.Visibility(true)};

    // Whether the point lies within the given radius (in dp) of the screen position.
    public final boolean isWithinRadius(LatLng latLng, float screenX, float screenY, float radius) {
        // A point that cannot be projected to the screen counts as outside.
        LatLongPair screenLocation = getAdapter().toScreenLocation(toLatLong(latLng));
        if (screenLocation != null) {
            // The radius in dp becomes pixels through the display density, and squared distances
            // are compared, which avoids a square root. Example: 20 dp at density 2 is 40 px, and
            // an offset of 30 px on both axes gives 1800, which exceeds 1600, so the result is
            // false.
            float f = radius * getAdapter().getMapViewDimensions().density;
            double floatValue = ((Number) screenLocation.first).floatValue() - screenX;
            double floatValue2 = ((Number) screenLocation.second).floatValue() - screenY;
            double radiusPx = f;
            if ((floatValue2 * floatValue2) + (floatValue * floatValue) <= (radiusPx * radiusPx)) {
                return true;
            }
        }
        return false;
    }
}
