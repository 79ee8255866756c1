/*
 * Function object whose mode byte picks one of three jobs: mode 0 wraps an int with a type key for
 * the listener's class, mode 1 forwards a tool drag event to the listener, and any other mode
 * turns a map feature into an array of overlay styles. Styles from the listener win; otherwise
 * they depend on the feature kind. Labels take the most work: bitmaps and sizes come from
 * per-label render caches, and visibility comes from one layout over every label in
 * FeatureLayerCache, kept in FeatureLayerCache.cachedLayout and rebuilt only when the label list
 * object, zoom key, visible bounds or highlighted set changes.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import lt.aldeto.libraries.basemap.feature.Feature;
import lt.aldeto.libraries.basemap.gesture.ToolDragEvent;
import lt.aldeto.libraries.basemap.style.OverlayStyle;
import lt.aldeto.libraries.map.measure.models.MapModelInterface;
import lt.aldeto.libraries.map.measure.models.PolygonModelInterface;
import lt.aldeto.libraries.map.measure.models.PolylineModelInterface;
import lt.aldeto.libraries.map.utils.RenderingHelper;

public final class StyleFeatureFunction implements ab3 {
    public final byte mode;
    /**
     * Receives every call made in modes 0 and 1 and supplies the first choice of styles in the
     * feature mode.
     */
    public final BaseMapEventListener listener;

    public StyleFeatureFunction(BaseMapEventListener obj, byte b) {
        this.mode = b;
        this.listener = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseMapEventListener eventListener = this.listener;
        switch (this.mode) {
            case 0:
                // Unboxing the argument means a null or non-Integer input throws before any work
                // is done.
                int intValue = (Integer) obj;
                Class cls = eventListener.getClass();
                TypeKey typeKey = ReflectionFactory2.factory.classOf(cls);
                return new TypedValue2(typeKey, intValue);
            case 1:
                ToolDragEvent toolDragEvent = (ToolDragEvent) obj;
                // getClass() is called only so that a null event fails here with a
                // NullPointerException before reaching the listener.
                toolDragEvent.getClass();
                return eventListener.onToolDrag(toolDragEvent);
            default:
                Feature item = (Feature) obj;
                item.getClass();
                // Listener-provided styles take precedence; the built-in styling below runs only
                // when the listener returns null.
                OverlayStyle[] overlayStyleArr = eventListener.overlayStyles(item);
                if (overlayStyleArr == null) {
                    MapModelInterface mapModel = null;
                    // Features that are not map models keep z-index 1; map models supply their
                    // own, used by markers, polygons and polylines.
                    float zIndex = 1.0f;
                    if (item instanceof MapModelInterface) {
                        mapModel = (MapModelInterface) item;
                    }
                    if (mapModel != null) {
                        zIndex = mapModel.getZIndex();
                    }
                    // AreaFeature is tested first, so a feature that is both an area and a label
                    // or marker is styled as an area.
                    if (item instanceof AreaFeature) {
                        overlayStyleArr = OverlayStyleFactory.createMarkerStyles((AreaFeature) item, false);
                    } else {
                        if (item instanceof FeatureLabel) {
                            FeatureLabel label = (FeatureLabel) item;
                            // Anchor y is 0 when the label has a pointer and 0.5 otherwise, while
                            // x is always 0.5; the layout below uses the same rule for its boxes.
                            float f = label.getPointerHeight() > 0 ? 0.0f : 0.5f;
                            OverlayStyle.Anchor anchor = new OverlayStyle.Anchor(0.5f, f);
                            // Labels use a fixed z-index of 21 and ignore the feature's own
                            // z-index.
                            OverlayStyle.ZIndex zIndex2 = new OverlayStyle.ZIndex(21.0f);
                            LabelRenderCache labelRenderCache = label.renderCache;
                            String str = label.title;
                            String str2 = label.subtitle;
                            int c = label.getPointerHeight();
                            labelRenderCache.getClass();
                            Bitmap bitmap = null;
                            // Lookup and insert happen under the cache's lock, so concurrent
                            // styling calls for the same key render the bitmap only once.
                            synchronized (labelRenderCache.lock) {
                                String d = TextUtils2.normalize(str);
                                // The key combines normalized title, subtitle and pointer height,
                                // so the same text with a different pointer height gets its own
                                // bitmap.
                                String str3 = d + "" + str2 + "" + c;
                                Bitmap bitmap2 = (Bitmap) labelRenderCache.bitmapCache.get(str3);
                                if (!(bitmap2 != null)) {
                                    try {
                                        // Rendering runs only on a miss; its result is stored so
                                        // later calls with the same key reuse it.
                                        bitmap2 = labelRenderCache.renderBitmap(c, d, str2);
                                        labelRenderCache.bitmapCache.put(str3, bitmap2);
                                    } catch (OutOfMemoryError unused) {
                                        labelRenderCache.bitmapCache.evictAll();
                                        bitmap2 = (Bitmap) labelRenderCache.errorBitmap.getValue();
                                    }
                                }
                                bitmap = bitmap2;
                            }
                            OverlayStyle.IconBitmap iconBitmap = new OverlayStyle.IconBitmap(bitmap);
                            List list = FeatureLayerCache.labels;
                            List list2 = FeatureLayerCache.labels;
                            // Zoom, visible bounds, layer key and highlighted keys are read from
                            // shared static state, not from the feature being styled.
                            float f2 = ViewportState.zoom;
                            LatLngBounds latLngBounds = ViewportState.visibleBounds;
                            LayerKey layerKey = LayerState.key;
                            Set set = LayerState.highlightedKeys;
                            CachedLayout cachedLayout = FeatureLayerCache.cachedLayout;
                            // The cached layout is reused only if it was built for this very list
                            // object (compared by identity, not contents), the same vh5.g value of
                            // zoom times 20, equal visible bounds and an equal highlighted set;
                            // any difference, or no cached layout, triggers a full relayout of
                            // every label.
                            if (!(cachedLayout != null && (List) cachedLayout.labels == list2 && cachedLayout.zoomLevel == vh5.g(f2 * 20.0f) && ObjectEquality.areEqual((LatLngBounds) cachedLayout.bounds, latLngBounds) && ObjectEquality.areEqual((Set) cachedLayout.highlightedKeys, set))) {
                                Iterable iterable;
                                // An empty label list gives no boxes and so an empty visible set.
                                if (list2.isEmpty()) {
                                    iterable = EmptyListSingleton.INSTANCE;
                                } else {
                                    // Density comes from the system display metrics rather than
                                    // from any view.
                                    float density = Resources.getSystem().getDisplayMetrics().density;
                                    double zoomD = f2;
                                    // World size in pixels is 256 × 2^zoom × density; for zoom 10
                                    // and density 2 that is 256 × 1024 × 2 = 524288.
                                    double tileScale = Math.pow(2.0, zoomD) * 256.0;
                                    double densityD = density;
                                    double worldSize = tileScale * densityD;
                                    // A NaN, infinite or non-positive world size, for example with
                                    // density 0, skips layout entirely and leaves every label
                                    // hidden.
                                    if (!Double.isNaN(worldSize) && !Double.isInfinite(worldSize) && !(worldSize <= 0.0)) {
                                        // Visible area widened by a quarter on each side, latitude kept within [-90, 90]
                                        LatLngBounds expanded;
                                        if (latLngBounds != null) {
                                            LatLng northeast = latLngBounds.northeast;
                                            double neLat = northeast.latitude;
                                            LatLng southwest = latLngBounds.southwest;
                                            double swLat = southwest.latitude;
                                            // Example: bounds from latitude 40 to 48 get a padding
                                            // of 2, so the expanded range runs from 38 to 50.
                                            double latPad = (neLat - swLat) * 0.25;
                                            double neLng = northeast.longitude;
                                            double swLng = southwest.longitude;
                                            double lngPad = (neLng - swLng) * 0.25;
                                            // When either span is zero or negative the original
                                            // bounds are used without padding.
                                            if (!(latPad <= 0.0) && !(lngPad <= 0.0)) {
                                                double minLat = swLat - latPad;
                                                double clampedMinLat = minLat < -90.0 ? -90.0 : minLat;
                                                LatLng newSouthwest = new LatLng(clampedMinLat, swLng - lngPad);
                                                LatLng currentNortheast = latLngBounds.northeast;
                                                double maxLat = currentNortheast.latitude + latPad;
                                                double clampedMaxLat = maxLat > 90.0 ? 90.0 : maxLat;
                                                double maxLng = currentNortheast.longitude + lngPad;
                                                LatLng newNortheast = new LatLng(clampedMaxLat, maxLng);
                                                expanded = new LatLngBounds(newSouthwest, newNortheast);
                                            } else {
                                                expanded = latLngBounds;
                                            }
                                        } else {
                                            // With no visible bounds, every label is laid out
                                            // regardless of its position.
                                            expanded = null;
                                        }
                                        ArrayList boxes = new ArrayList();
                                        // Every label in the shared list is laid out here, not
                                        // just the one being styled; the result then serves all of
                                        // them until the cache is invalidated.
                                        for (FeatureLabel other : (List<FeatureLabel>) list2) {
                                            LabelBox box;
                                            // A label outside the expanded area gets no box, never
                                            // competes for space, and therefore ends up hidden.
                                            if (expanded != null && !expanded.contains(other.position)) {
                                                box = null;
                                            } else {
                                                LabelRenderCache cache = other.renderCache;
                                                String title = other.title;
                                                String subtitle = other.subtitle;
                                                int pointerHeight = other.getPointerHeight();
                                                cache.getClass();
                                                LabelSize labelSize;
                                                // Sizes use the same lock and key scheme as bitmaps
                                                // but live in a separate size cache, so measuring
                                                // does not render a bitmap.
                                                synchronized (cache.lock) {
                                                    String text = TextUtils2.normalize(title);
                                                    String key = text + "" + subtitle + "" + pointerHeight;
                                                    labelSize = (LabelSize) cache.sizeCache.get(key);
                                                    if (labelSize == null) {
                                                        RenderingHelper renderingHelper = cache.renderingHelper;
                                                        RenderingHelper.TextBitmapSize size;
                                                        // A label without a subtitle is measured as plain
                                                        // text; with a subtitle it is measured as area text,
                                                        // with the subtitle supplied through
                                                        // AreaTextProvider.
                                                        if (subtitle == null) {
                                                            size = renderingHelper.measureTextBitmapLabel(text,
                                                                    (RenderingHelper.PaintSet) cache.paintSet.getValue(),
                                                                    cache.labelOptions());
                                                        } else {
                                                            size = renderingHelper.measureTextBitmapArea(text, 0.0,
                                                                    new AreaTextProvider(subtitle),
                                                                    (RenderingHelper.PaintSet) cache.paintSet.getValue(),
                                                                    cache.labelOptions());
                                                        }
                                                        int width = size.getWidth();
                                                        // The pointer adds to the box height: text 40 pixels
                                                        // high with an 8-pixel pointer gives a box 48 high.
                                                        int height = size.getHeight() + pointerHeight;
                                                        labelSize = new LabelSize(width, height);
                                                        cache.sizeCache.put(key, labelSize);
                                                    }
                                                }
                                                // On-screen diagonal of the feature's bounds
                                                LatLngBounds featureBounds = other.bounds;
                                                double extent;
                                                // A feature without bounds gets extent 0, which
                                                // fails the size tests for the first two label types
                                                // below whenever the label width is zero or more.
                                                if (featureBounds == null) {
                                                    extent = 0.0;
                                                } else {
                                                    LatLng boundsSouthwest = featureBounds.southwest;
                                                    double southLat = boundsSouthwest.latitude;
                                                    double westLng = boundsSouthwest.longitude;
                                                    LatLng boundsNortheast = featureBounds.northeast;
                                                    double northLat = boundsNortheast.latitude;
                                                    double eastLng = boundsNortheast.longitude;
                                                    double scale = Math.pow(2.0, zoomD) * 256.0 * densityD;
                                                    // The longitude span becomes a fraction of 360 times
                                                    // the world size, the latitude span a difference of
                                                    // MercatorProjection.latitudeToY values times the
                                                    // same scale, and the extent is their hypotenuse; at
                                                    // world size 524288 a 0.1 degree longitude span
                                                    // alone is about 145.6 pixels.
                                                    extent = !Double.isNaN(scale) && !Double.isInfinite(scale)
                                                            ? Math.hypot(Math.abs(eastLng - westLng) / 360.0 * scale,
                                                            (MercatorProjection.latitudeToY(northLat) - MercatorProjection.latitudeToY(southLat)) * scale) : 0.0;
                                                }
                                                // Web Mercator projection of the label position into world pixels
                                                String id = other.getId();
                                                LatLng position = other.position;
                                                // x is 0 at longitude -180, worldSize at 180 and
                                                // worldSize/2 at longitude 0.
                                                double x = (position.longitude + 180.0) / 360.0 * worldSize;
                                                // Latitude is clamped to ±85.05112878, the Web
                                                // Mercator limit, which keeps the logarithm below
                                                // finite.
                                                double sin = Math.sin(Math.toRadians(NumberRanges.coerceIn(position.latitude, -85.05112878,
                                                        85.05112878)));
                                                // The divisor is 4π; y is worldSize/2 at the
                                                // equator, near 0 at the northern limit and grows
                                                // southward.
                                                double y = (0.5 - Math.log((1.0 + sin) / (1.0 - sin))
                                                        / 12.566370614359172) * worldSize;
                                                double boxWidth = labelSize.width;
                                                double boxHeight = labelSize.height;
                                                // Same anchor rule as the label style, so a box with
                                                // a pointer starts at the position and extends
                                                // downward, while one without is centred on it.
                                                float anchorY = other.getPointerHeight() > 0 ? 0.0f : 0.5f;
                                                LabelType type = other.type;
                                                // Highlighting is judged against the highlighted set
                                                // captured at the start of this layout, the same set
                                                // stored with the cache.
                                                boolean highlighted = set.contains(other.key);
                                                box = new LabelBox(id, x, y, boxWidth, boxHeight, anchorY, extent, type, highlighted);
                                            }
                                            if (box != null) {
                                                boxes.add(box);
                                            }
                                        }
                                        iterable = boxes;
                                    } else {
                                        iterable = EmptyListSingleton.INSTANCE;
                                    }
                                }
                                // The same zoom key used in the cache check is stored with the new
                                // layout.
                                int zoomLevel = vh5.g(f2 * 20.0f);
                                ArrayList candidates = new ArrayList();
                                for (Object candidate : iterable) {
                                    LabelBox box = (LabelBox) candidate;
                                    double width = box.width;
                                    double extent = box.extent;
                                    // Size filter by type ordinal: ordinal 0 is kept only when
                                    // extent × 1.5 exceeds the width, ordinal 1 only when extent ×
                                    // 2 does, ordinal 2 only above zoom 15, and any other ordinal
                                    // ends styling with WhenBranches.noMatch() and null. Example:
                                    // width 100 and extent 60 give 90 for ordinal 0, which is
                                    // dropped, and 120 for ordinal 1, which is kept.
                                    int ordinal = box.type.ordinal();
                                    if (ordinal != 0) {
                                        if (ordinal != 1) {
                                            if (ordinal != 2) {
                                                WhenBranches.noMatch();
                                                return null;
                                            }
                                            if (!(f2 > 15.0f)) {
                                                continue;
                                            }
                                        } else if (!(extent * 2.0 > width)) {
                                            continue;
                                        }
                                    } else if (!(extent * 1.5 > width)) {
                                        continue;
                                    }
                                    candidates.add(candidate);
                                }
                                Set visibleIds;
                                // No surviving candidates means an empty visible set and no
                                // placement work.
                                if (candidates.isEmpty()) {
                                    visibleIds = EmptySetSingleton.INSTANCE;
                                } else {
                                    ArrayList pois = new ArrayList();
                                    for (Object candidate : candidates) {
                                        if (((LabelBox) candidate).type == LabelType.POI) {
                                            pois.add(candidate);
                                        }
                                    }
                                    // Overlapping POI labels are grouped; each is ranked by its distance to the group's centre
                                    Object priorities;
                                    // With fewer than two POIs nothing can overlap, so the
                                    // priority map stays empty.
                                    if (pois.size() < 2) {
                                        priorities = EmptyMapSingleton.INSTANCE;
                                    } else {
                                        int capacity = CollectionHelpers.sizeOrDefault(pois, 10);
                                        ArrayList rects = new ArrayList(capacity);
                                        for (LabelBox box : (ArrayList<LabelBox>) pois) {
                                            double boxY = box.y;
                                            double anchorY = box.anchorY;
                                            double boxHeight = box.height;
                                            // Example: y 1000, height 48 and anchor 0.5 give a top
                                            // of 976 and a bottom of 1024; with anchor 0 the top
                                            // would be 1000.
                                            double top = boxY - anchorY * boxHeight;
                                            double boxX = box.x;
                                            double halfWidth = box.width / 2.0;
                                            rects.add(new LabelRect(boxX - halfWidth, top, halfWidth + boxX, top + boxHeight));
                                        }
                                        int poiCount = pois.size();
                                        // Each POI starts as its own group in the union-find,
                                        // indexed by its position in the POI list.
                                        UnionFind unionFind = new UnionFind(poiCount);
                                        SpatialGrid poiGrid = new SpatialGrid();
                                        int insertIndex = 0;
                                        // All POI rectangles go into the grid with their list
                                        // index before any query, so each query below can find
                                        // every other POI.
                                        for (Object rectObj : rects) {
                                            int nextInsertIndex = insertIndex + 1;
                                            // A negative counter means the int index wrapped
                                            // around, and the helper throws.
                                            if (insertIndex < 0) {
                                                CollectionHelpers.throwIndexOverflow();
                                                throw null;
                                            }
                                            poiGrid.insert((LabelRect) rectObj, insertIndex);
                                            insertIndex = nextInsertIndex;
                                        }
                                        int rectIndex = 0;
                                        for (Object rectObj : rects) {
                                            int nextRectIndex = rectIndex + 1;
                                            if (rectIndex < 0) {
                                                CollectionHelpers.throwIndexOverflow();
                                                throw null;
                                            }
                                            LabelRect rect = (LabelRect) rectObj;
                                            // The LinkedHashSet drops duplicates that appear when
                                            // a rectangle covers several cells holding the same
                                            // neighbour.
                                            LinkedHashSet overlapping = new LinkedHashSet();
                                            for (Number cell : (ArrayList<Number>) poiGrid.cellsFor(rect)) {
                                                long longValue = cell.longValue();
                                                Iterable entries = (List) poiGrid.cells.get(longValue);
                                                if (entries != null) {
                                                    for (GridEntry entry : (Iterable<GridEntry>) entries) {
                                                        // Only entries with a non-negative index are
                                                        // counted; when the rectangle matches its own entry
                                                        // both roots are equal and the union does nothing.
                                                        if (entry.index >= 0 && rect.intersects(entry.rect)) {
                                                            overlapping.add(entry.index);
                                                        }
                                                    }
                                                }
                                            }
                                            Iterator iterator = overlapping.iterator();
                                            while (iterator.hasNext()) {
                                                int otherIndex = ((Number) iterator.next()).intValue();
                                                int rootA = unionFind.find(rectIndex);
                                                int rootB = unionFind.find(otherIndex);
                                                if (rootA != rootB) {
                                                    // The neighbour's root is attached under this
                                                    // rectangle's root, so overlaps chain: A overlapping
                                                    // B and B overlapping C puts all three in one group.
                                                    unionFind.parent[rootB] = rootA;
                                                }
                                            }
                                            rectIndex = nextRectIndex;
                                        }
                                        // Per group, keyed by root index, the array holds the x
                                        // total, the y total and the member count.
                                        HashMap sums = new HashMap();
                                        int sumIndex = 0;
                                        for (Object boxObj : pois) {
                                            int nextSumIndex = sumIndex + 1;
                                            if (sumIndex < 0) {
                                                CollectionHelpers.throwIndexOverflow();
                                                throw null;
                                            }
                                            LabelBox box = (LabelBox) boxObj;
                                            // find is called again after all unions, so members of
                                            // one chain share the same final root.
                                            Integer root = unionFind.find(sumIndex);
                                            Object sumObj = sums.get(root);
                                            if (sumObj == null) {
                                                sumObj = new double[3];
                                                sums.put(root, sumObj);
                                            }
                                            double[] ds = (double[]) sumObj;
                                            ds[0] += box.x;
                                            ds[1] += box.y;
                                            ds[2] += 1.0;
                                            sumIndex = nextSumIndex;
                                        }
                                        int poiCount2 = pois.size();
                                        HashMap distances = new HashMap(poiCount2);
                                        priorities = distances;
                                        int distanceIndex = 0;
                                        for (Object boxObj : pois) {
                                            int nextDistanceIndex = distanceIndex + 1;
                                            if (distanceIndex < 0) {
                                                CollectionHelpers.throwIndexOverflow();
                                                throw null;
                                            }
                                            LabelBox box = (LabelBox) boxObj;
                                            // Each POI's priority is its distance to its group's
                                            // centroid, negated, so the POI nearest the centre
                                            // gets the highest value. Example: three POIs in a row
                                            // at x 0, 10 and 20 have centroid 10, so the middle
                                            // one gets 0 and the outer ones -10.
                                            double[] ds = (double[]) MapHelpers.getValue(unionFind.find(distanceIndex), sums);
                                            double sumX = ds[0];
                                            double count = ds[2];
                                            double meanY = ds[1] / count;
                                            distances.put(box.id, -Math.hypot(box.x - sumX / count, box.y - meanY));
                                            distanceIndex = nextDistanceIndex;
                                        }
                                    }
                                    // Labels are placed in priority order; one overlapping an already placed label is skipped
                                    LinkedHashSet placed = new LinkedHashSet();
                                    SpatialGrid grid = new SpatialGrid();
                                    SelectorLambda selector = new SelectorLambda((byte) 26);
                                    ComparatorAdapter adapter = new ComparatorAdapter(selector, (byte) 3);
                                    // Candidates of every type are sorted with a
                                    // LabelPriorityComparator built from a selector comparator and
                                    // the POI priority map, then placed greedily in that order.
                                    LabelPriorityComparator priorityComparator = new LabelPriorityComparator(adapter, priorities, (byte) 0);
                                    outer:
                                    for (LabelBox box : (List<LabelBox>) CollectionSorting.sortedWith(candidates, new ComparatorAdapter(priorityComparator, (byte) 2))) {
                                        double boxY = box.y;
                                        double anchorY = box.anchorY;
                                        double boxHeight = box.height;
                                        double top = boxY - anchorY * boxHeight;
                                        double boxX = box.x;
                                        double halfWidth = box.width / 2.0;
                                        LabelRect rect = new LabelRect(boxX - halfWidth, top, halfWidth + boxX, top + boxHeight);
                                        // This grid holds only labels already placed in this pass,
                                        // separate from the POI grid used for grouping.
                                        ArrayList cells = grid.cellsFor(rect);
                                        if (!cells.isEmpty()) {
                                            for (Number cell : (ArrayList<Number>) cells) {
                                                long longValue = cell.longValue();
                                                List entries = (List) grid.cells.get(longValue);
                                                if (entries != null && !entries.isEmpty()) {
                                                    Iterator iterator = entries.iterator();
                                                    while (iterator.hasNext()) {
                                                        if (rect.intersects(((GridEntry) iterator.next()).rect)) {
                                                            // Any intersection with an already placed label
                                                            // skips this one, so a label earlier in the sorted
                                                            // order always keeps its place.
                                                            continue outer;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // The index stored here is never read in this pass; only
                                        // the rectangle matters for later overlap tests.
                                        grid.insert(rect, -1);
                                        placed.add(box.id);
                                    }
                                    visibleIds = placed;
                                }
                                // The new layout replaces the shared cache, so styling the other
                                // labels of the same list reuses it instead of laying everything
                                // out again.
                                cachedLayout = FeatureLayerCache.cachedLayout = new CachedLayout(list2, zoomLevel, latLngBounds, set, visibleIds);
                            }
                            // Visibility is only whether this label's id is in the cached visible
                            // set.
                            OverlayStyle.Visibility visibility = new OverlayStyle.Visibility(((Set) cachedLayout.visibleIds).contains(label.getId()));
                            // Label styles are, in this order, the anchor, the fixed z-index, the
                            // bitmap and the visibility.
                            OverlayStyle[] overlayStyleArr2 = new OverlayStyle[4];
                            overlayStyleArr2[0] = anchor;
                            overlayStyleArr2[1] = zIndex2;
                            overlayStyleArr2[2] = iconBitmap;
                            overlayStyleArr2[3] = visibility;
                            return overlayStyleArr2;
                        } else if (item instanceof MarkerFeature) {
                            OverlayStyle[] overlayStyleArr3 = new OverlayStyle[4];
                            // Markers are anchored at their bottom centre, use the model z-index,
                            // and are always visible.
                            overlayStyleArr3[0] = new OverlayStyle.Anchor(0.5f, 1.0f);
                            overlayStyleArr3[1] = new OverlayStyle.ZIndex(zIndex);
                            MarkerFeature markerFeature = (MarkerFeature) item;
                            // The marker bitmap comes from the feature's own bitmap provider using
                            // its active style's icon key, a fixed placeholder colour and stroke
                            // width; nothing is cached here.
                            Bitmap markerBitmap = markerFeature.getBitmapProvider().createBitmap(markerFeature, markerFeature.activeStyle.iconKey, IconRenderer.PLACEHOLDER_COLOR, IconRenderer.STROKE_WIDTH);
                            overlayStyleArr3[2] = new OverlayStyle.IconBitmap(markerBitmap);
                            overlayStyleArr3[3] = new OverlayStyle.Visibility(true);
                            return overlayStyleArr3;
                        } else if (item instanceof PolygonModelInterface) {
                            // Polygons get z-index, fill colour, stroke colour, stroke width and
                            // visibility, and are always visible.
                            OverlayStyle[] overlayStyleArr4 = new OverlayStyle[5];
                            overlayStyleArr4[0] = new OverlayStyle.ZIndex(zIndex);
                            PolygonModelInterface polygonModelInterface = (PolygonModelInterface) item;
                            int fillColor = polygonModelInterface.getFillColor();
                            overlayStyleArr4[1] = new OverlayStyle.FillColor(fillColor);
                            int strokeColor = polygonModelInterface.getStrokeColor();
                            overlayStyleArr4[2] = new OverlayStyle.StrokeColor(strokeColor);
                            float strokeWidth = polygonModelInterface.getStrokeWidth();
                            overlayStyleArr4[3] = new OverlayStyle.StrokeWidth(strokeWidth);
                            overlayStyleArr4[4] = new OverlayStyle.Visibility(true);
                            return overlayStyleArr4;
                        } else if (item instanceof PolylineModelInterface) {
                            // Polylines get the same styles as polygons except the fill colour.
                            OverlayStyle[] overlayStyleArr5 = new OverlayStyle[4];
                            overlayStyleArr5[0] = new OverlayStyle.ZIndex(zIndex);
                            PolylineModelInterface polylineModelInterface = (PolylineModelInterface) item;
                            int strokeColor2 = polylineModelInterface.getStrokeColor();
                            overlayStyleArr5[1] = new OverlayStyle.StrokeColor(strokeColor2);
                            float strokeWidth2 = polylineModelInterface.getStrokeWidth();
                            overlayStyleArr5[2] = new OverlayStyle.StrokeWidth(strokeWidth2);
                            overlayStyleArr5[3] = new OverlayStyle.Visibility(true);
                            return overlayStyleArr5;
                        } else {
                            return null;
                        }
                    }
                    return overlayStyleArr;
                }
                return overlayStyleArr;
        }
    }
}
