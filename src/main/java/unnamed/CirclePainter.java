/*
 * Draws an editable rotated rectangle on a map through a MapAdapter: one polygon overlay for the
 * area and three icon overlays that act as move, scale and rotate handles. setCircle stores
 * center, width, height and bearingOffset, and paint turns them into overlays. paint creates each
 * overlay on first use and updates it afterwards, or removes all of them when the geometry is
 * missing or not positive. Corner positions come from circlePoints, and the move handle sits
 * either at a fixed offset from the center or at the centroid of the rectangle's on-screen part
 * from clipToScreen. Touch and overlay-tap events are forwarded to moveManager, and setAdapter
 * must run before painting, touch handling or clipping can do anything.
 */
package unnamed;

import android.graphics.Color;

import com.aldeto.geocommons.LatLong;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import lt.aldeto.libraries.basemap.MapAdapter;
import lt.aldeto.libraries.basemap.Overlay;
import lt.aldeto.libraries.basemap.painter.FeaturePainter;
import lt.aldeto.libraries.basemap.painter.MapGestures;
import lt.aldeto.libraries.basemap.painter.MarkerMoveManager;
import lt.aldeto.libraries.basemap.style.OverlayStyle;

// маркер перемещения и масштабирования
public final class CirclePainter implements FeaturePainter, MapGestures {

    /**
     * Handle padding in dp. clipToScreen multiplies it by display density and keeps the move
     * handle at least that far from each screen edge, capped at half the smaller screen side.
     */
    public static final int HANDLE_SIZE_DP = 28;
    /**
     * Threshold on the summed cross product in clipToScreen, which is twice the clipped polygon's
     * signed area in square pixels. Below it the polygon is treated as degenerate and the plain
     * vertex average is used.
     */
    public static final double SMALL_CIRCLE_EDGE_EPS = 0.001;

    /**
     * Set by setAdapter. While it is null, paint returns an empty list, setCircle and
     * setMapGesturesEnabled skip their work, and getAdapter throws.
     */
    public MapAdapter adapter;
    /**
     * Map objects owned by this painter. Each is created on the first paint, updated in place
     * afterwards, and removed and nulled by removeOverlays.
     */
    public Overlay areaOverlay;
    public Overlay moveHandle;
    public Overlay rotateHandle;
    public Overlay scaleHandle;
    /**
     * Ids kept in step with the handle overlay fields. Each is null whenever its handle is absent
     * or createMapObject returned null.
     */
    public String moveHandleId;
    public String rotateHandleId;
    public String scaleHandleId;
    /**
     * Rectangle geometry: paint draws only when center is non-null and both sizes are above zero.
     * width and height are full side lengths; circlePoints halves them and passes the resulting
     * distance to GeoMath.computeOffset.
     */
    public LatLng center;
    public double width;
    public double height;
    public double dragStartDistance;
    public float dragStartBearing;
    public double dragStartWidth;
    public double dragStartHeight;
    /**
     * When true, the move handle is placed at computeOffset(center, pivotDistance, pivotBearing)
     * instead of at the clipped on-screen centroid.
     */
    public boolean useFixedPivot;
    public double pivotDistance;
    public double pivotBearing;
    /**
     * Added to every corner bearing in circlePoints, so it rotates the whole rectangle and its
     * corner handles.
     */
    public float bearingOffset;

    /**
     * Receives every touch and overlay-tap event. clear() resets it only after the overlays are
     * gone.
     */
    public final MarkerMoveManager moveManager = new MarkerMoveManager<>(
            new PainterCallback(this, (byte) 0),
            new MapEventHandler2(this, (byte) 1),
            new MarkerCallback((byte) 9),
            new LambdaDispatcher(this, (byte) 25),
            new MarkerDragHandler(this, (byte) 2),
            new PainterCallback(this, (byte) 1),
            new MapEventHandler2(this, (byte) 2),
            new MapEventHandler2(this, (byte) 0),
            null,
            new DispatchingAction(this, (byte) 10),
            256,
            null
    );

    /**
     * Map position under the latest touch down, or null when the screen point could not be
     * converted.
     */
    public LatLng touchDownPoint;
    public LatLng pendingPoint;

    public ValueProducer fallbackProvider = new CodecConfig((byte) 11);
    /**
     * Must yield a LatLongPair of screen width and height in pixels. clipToScreen falls back to
     * the center if it yields null or a side that is not positive.
     */
    public ValueProducer screenSizeProvider = new CodecConfig((byte) 12);

    /**
     * Area polygon style. Fill colour 0x000000 has alpha zero as an Android colour int, so the
     * area shows only its outline. Its z-index of 2.5 is below the 6.0 that iconStyles gives the
     * handles.
     */
    public final OverlayStyle[] circleStyles = new OverlayStyle[]{
            new OverlayStyle.Anchor(0.5f, 1.0f),
            new OverlayStyle.ZIndex(2.5f),
            new OverlayStyle.FillColor(0x000000),
            new OverlayStyle.StrokeColor(Color.argb(220, 33, 150, 243)),
            new OverlayStyle.StrokeWidth(5f),
            new OverlayStyle.Visibility(true)
    };

    @Override
    public final void setAdapter(MapAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Stores the new geometry and repaints at once if an adapter is attached; otherwise the values
     * wait for the next paint call.
     */
    public final void setCircle(LatLng center, double width, double height, float bearingOffset) {
        this.center = center;
        this.width = width;
        this.height = height;
        this.bearingOffset = bearingOffset;
        if (adapter != null) {
            paint();
        }
    }

    @Override
    public final void clear() {
        // Overlays are removed first, then moveManager is reset.
        removeOverlays();
        moveManager.reset(true);
    }

    @Override
    public final MapAdapter getAdapter() {
        MapAdapter adapter = this.adapter;
        if (adapter != null) {
            return adapter;
        }
        // If throwUninitialized returns, throw null raises a NullPointerException, so this method
        // never returns null.
        ObjectEquality.throwUninitialized("adapter");
        throw null;
    }

    @Override
    public final boolean onTouchDown(float x, float y) {
        MapAdapter adapterRef = getAdapter();

        if (this.adapter == null) {
            adapterRef = null;
        }

        // Stays null when the adapter cannot map the screen point to a position.
        LatLng latLng = null;
        if (adapterRef != null) {
            LatLong latLong = adapterRef.fromScreenLocation(x, y);
            if (latLong != null) {
                latLng = toLatLng(latLong);
            }
        }

        // Stored before delegating, so touchDownPoint already holds this touch while moveManager
        // handles it.
        touchDownPoint = latLng;
        return moveManager.onTouchDown(x, y);
    }

    @Override
    public final boolean onTouchMove(float x, float y) {
        return moveManager.onTouchMove(x, y);
    }

    @Override
    public final boolean onTouchUp(float x, float y) {
        return moveManager.onTouchUp(x, y);
    }

    @Override
    public final boolean onTouchCancel(float x, float y) {
        return moveManager.onTouchCancel(x, y);
    }

    @Override
    public final boolean onOverlayTap(Overlay overlay) {
        return moveManager.onOverlayTap(overlay);
    }

    /**
     * Plain map clicks are ignored; this painter reacts only to touches and overlay taps.
     */
    @Override
    public final void onMapClick(LatLong latLong) {
    }

    @Override
    public final void setMapGesturesEnabled(boolean enabled) {
        // Does nothing until an adapter is attached.
        if (adapter != null) {
            getAdapter().setGesturesEnabled(enabled);
        }
    }

    /**
     * Recomputes and redraws only the move handle and leaves the area and the other handles
     * untouched. Nothing happens unless an adapter, an existing move handle, a center and positive
     * sizes are all present.
     */
    public final void updateMoveHandle() {
        OverlayOptions options;
        MapAdapter adapter;
        if (this.adapter != null && moveHandle != null && center != null && !(width <= 0.0) && !(height <= 0.0)) {
            // Uses the same position rule as paint: a fixed pivot offset, or else the clipped
            // on-screen centroid.
            LatLng latLng = useFixedPivot ? GeoMath.computeOffset(center, pivotDistance, pivotBearing) : clipToScreen(center);
            options = new OverlayOptions(
                    "overlay-move",
                    "overlay-move",
                    toLatLong(latLng)
            );
            OverlayStyle[] bitmapStyles = iconStyles(R.drawable.ic_overlay_create_move, "overlay-move");

            Overlay overlay = moveHandle;
            if (overlay != null) {
                adapter = getAdapter();
                adapter.updateMapObject(overlay, options, bitmapStyles);
                adapter.draw(CollectionUtils.listOf(overlay));
            } else {
                adapter = getAdapter();
                Overlay mapObject = adapter.createMapObject(options, bitmapStyles);
                moveHandle = mapObject;
                moveHandleId = mapObject != null ? mapObject.getId() : null;
                adapter = getAdapter();
                adapter.draw(CollectionUtils.listOf(mapObject));
            }
        }
    }

    /**
     * Draws in a fixed order: area polygon, move handle, scale handle, rotate handle. Every path
     * returns EmptyList.a.
     */
    @Override
    public final List paint() {
        MapAdapter adapter = this.adapter;
        List result;

        if (adapter == null) {
            return EmptyList.a;
        }
        // A missing center or a size of zero or below removes every overlay instead of drawing.
        if (center != null && !(width <= 0.0) && !(height <= 0.0)) {
            // Corner order from circlePoints decides handle placement: index 1 gets the scale
            // handle and index 0 the rotate handle. Example: width = height = 100 with
            // bearingOffset 0 puts corner 0 at bearing 45° and corner 1 at bearing 135° from the
            // center.
            final List<LatLng> body = circlePoints(center);
            final ArrayList<LatLong> boundary = new ArrayList<>();
            final ArrayList<LatLong> inner = new ArrayList<>();
            OverlayShape s = new OverlayShape();
            for (LatLng latLng : body) {
                boundary.add(toLatLong(latLng));
            }
            s.outerBoundary = boundary;
            // The polygon has no holes.
            s.innerBoundaries = inner;

            OverlayStyle[] background = circleStyles;
            final Overlay fill = this.areaOverlay;
            if (fill != null) {
                adapter.updateMapObject(fill, s, background);
                adapter.draw(CollectionUtils.listOf(fill));
            } else {
                Overlay mapObject = adapter.createMapObject(s, background);
                this.adapter.draw(CollectionUtils.listOf(mapObject));
                // Stored after drawing, so the next paint takes the update branch instead of
                // creating another polygon.
                this.areaOverlay = mapObject;
            }
            LatLng position = useFixedPivot ? GeoMath.computeOffset(center, pivotDistance, pivotBearing) : clipToScreen(center);
            OverlayOptions move = new OverlayOptions("overlay-move", "overlay-move", toLatLong(position));
            OverlayStyle[] moveIcon = iconStyles(R.drawable.ic_overlay_create_move, "overlay-move");
            Overlay m1 = moveHandle;
            if (m1 != null) {
                adapter.updateMapObject(m1, move, moveIcon);
                adapter.draw(CollectionUtils.listOf(m1));
            } else {
                Overlay o = adapter.createMapObject(move, moveIcon);
                moveHandle = o;
                moveHandleId = o != null ? o.getId() : null;
                adapter.draw(CollectionUtils.listOf(o));
            }

            OverlayOptions scalePos = new OverlayOptions("overlay-scale", "overlay-scale", toLatLong(body.get(1)));
            OverlayStyle[] scaleStyles = iconStyles(R.drawable.ic_overlay_create_scale, "overlay-scale");

            Overlay s1 = scaleHandle;
            if (s1 != null) {
                adapter.updateMapObject(s1, scalePos, scaleStyles);
                adapter.draw(CollectionUtils.listOf(s1));

            } else {
                Overlay o  = adapter.createMapObject(scalePos, scaleStyles);
                scaleHandle = o;
                scaleHandleId = o != null ? o.getId() : null;
                adapter.draw(CollectionUtils.listOf(o));
            }
            OverlayOptions rotatePos = new OverlayOptions("overlay-rotate", "overlay-rotate", toLatLong(body.get(0)));
            OverlayStyle[] rotateStyles = iconStyles(R.drawable.ic_overlay_create_rotate, "overlay-rotate");

            Overlay r1 = rotateHandle;
            if (r1 != null) {
                adapter.updateMapObject(r1, rotatePos, rotateStyles);
                adapter.draw(CollectionUtils.listOf(r1));
                result = EmptyList.a;
            } else {
                Overlay o = adapter.createMapObject(rotatePos, rotateStyles);
                rotateHandle = o;
                rotateHandleId = o != null ? o.getId() : null;
                adapter.draw(CollectionUtils.listOf(o));
                result = EmptyList.a;
            }
        } else {
            removeOverlays();
            return EmptyList.a;
        }
        return result;
    }

    /**
     * Removes each overlay that exists and nulls its field and id. Calling it twice is harmless,
     * and the next paint recreates everything.
     */
    public final void removeOverlays() {
        Overlay fill = areaOverlay;
        if (fill != null) {
            fill.remove();
        }
        areaOverlay = null;

        Overlay n = moveHandle;
        if (n != null) {
            n.remove();
        }
        moveHandle = null;
        moveHandleId = null;

        Overlay sc = scaleHandle;
        if (sc != null) {
            sc.remove();
        }
        scaleHandle = null;
        scaleHandleId = null;

        Overlay c = rotateHandle;
        if (c != null) {
            c.remove();
        }
        rotateHandle = null;
        rotateHandleId = null;
    }

    // Clips the rectangle's screen polygon to the visible map area and returns the clipped
    // area's centroid, kept at least one handle size away from the screen edges.
    public final LatLng clipToScreen(LatLng center) {
        // Every early return hands back the unchanged center: no adapter, no screen size, a side
        // that is not positive, a corner that cannot be projected, or a non-finite projected
        // coordinate.
        MapAdapter adapterRef = this.adapter;
        if (adapterRef == null) {
            return center;
        }

        LatLongPair screenSize = (LatLongPair) screenSizeProvider.invoke();
        if (screenSize == null) {
            return center;
        }
        int widthPx = ((Number) screenSize.first).intValue();
        int screenH = ((Number) screenSize.second).intValue();

        if (widthPx <= 0 || screenH <= 0) {
            return center;
        }

        float screenW = widthPx;
        float maxY = screenH;
        List<LatLng> corners = circlePoints(center);
        ArrayList<ScreenPoint> points = new ArrayList<>(corners.size());
        for (LatLng corner : corners) {
            LatLongPair p = getAdapter().toScreenLocation(toLatLong(corner));
            if (p == null) {
                return center;
            }
            float v0 = ((Number) p.first).floatValue();
            float v1 = ((Number) p.second).floatValue();
            // NaN and infinities both fail Math.abs(v) <= Float.MAX_VALUE, so this rejects any
            // non-finite coordinate.
            if (!(Math.abs(v0) <= Float.MAX_VALUE) || !(Math.abs(v1) <= Float.MAX_VALUE)) {
                return center;
            }
            points.add(new ScreenPoint(v0, v1));
        }
        // Sutherland–Hodgman clipping runs one pass per screen edge: x ≥ 0, x ≤ width, y ≥ 0 and y
        // ≤ height. Each pass walks the edges starting from the last vertex, adds the crossing
        // point wherever a segment changes side, and keeps the inside vertices. Example for x ≥ 0
        // with corners (-50,10), (50,10), (50,110), (-50,110): the output is (0,10), (50,10),
        // (50,110), (0,110).
        if (!points.isEmpty()) {
            ArrayList<ScreenPoint> clipped = new ArrayList<>(points.size() + 2);
            ScreenPoint last = (ScreenPoint) ListUtils.last(points);
            int prevInside = 0;
            if (last.x >= 0.0f) {
                prevInside = 1;
            }
            ScreenPoint prev = last;
            for (ScreenPoint p : points) {
                int inside = 0;
                if (p.x >= 0.0f) {
                    inside = 1;
                }
                if (inside != prevInside) {
                    clipped.add(crossingAtX(prev, p, 0.0f));
                }
                if (inside != 0) {
                    clipped.add(p);
                }
                prev = p;
                prevInside = inside;
            }
            points = clipped;
        }
        if (!points.isEmpty()) {
            ArrayList<ScreenPoint> clipped = new ArrayList<>(points.size() + 2);
            ScreenPoint last = (ScreenPoint) ListUtils.last(points);
            int prevInside = 0;
            if (last.x <= screenW) {
                prevInside = 1;
            }
            ScreenPoint prev = last;
            for (ScreenPoint p : points) {
                int inside = 0;
                if (p.x <= screenW) {
                    inside = 1;
                }
                if (inside != prevInside) {
                    clipped.add(crossingAtX(prev, p, screenW));
                }
                if (inside != 0) {
                    clipped.add(p);
                }
                prev = p;
                prevInside = inside;
            }
            points = clipped;
        }
        if (!points.isEmpty()) {
            ArrayList<ScreenPoint> clipped = new ArrayList<>(points.size() + 2);
            ScreenPoint last = (ScreenPoint) ListUtils.last(points);
            int prevInside = 0;
            if (last.y >= 0.0f) {
                prevInside = 1;
            }
            ScreenPoint prev = last;
            for (ScreenPoint p : points) {
                int inside = 0;
                if (p.y >= 0.0f) {
                    inside = 1;
                }
                if (inside != prevInside) {
                    clipped.add(crossingAtY(prev, p, 0.0f));
                }
                if (inside != 0) {
                    clipped.add(p);
                }
                prev = p;
                prevInside = inside;
            }
            points = clipped;
        }
        if (!points.isEmpty()) {
            ArrayList<ScreenPoint> clipped = new ArrayList<>(points.size() + 2);
            ScreenPoint last = (ScreenPoint) ListUtils.last(points);
            int prevInside = 0;
            if (last.y <= maxY) {
                prevInside = 1;
            }
            ScreenPoint prev = last;
            for (ScreenPoint p : points) {
                int inside = 0;
                if (p.y <= maxY) {
                    inside = 1;
                }
                if (inside != prevInside) {
                    clipped.add(crossingAtY(prev, p, maxY));
                }
                if (inside != 0) {
                    clipped.add(p);
                }
                prev = p;
                prevInside = inside;
            }
            points = clipped;
        }
        // Fewer than three vertices remain when the rectangle lies wholly off-screen or collapses,
        // leaving no area to take a centroid of.
        if (points.size() < 3) {
            return center;
        }

        // Shoelace sums: cross accumulates twice the signed area, and the centroid is each
        // coordinate sum divided by 3·cross. Example: the square (0,0), (10,0), (10,10), (0,10)
        // gives cross = 200 and both sums = 3000, so the centroid is (5,5). Reversed winding flips
        // the sign of every sum, so the ratio is unchanged.
        double cross = 0.0d;
        double centroidX = 0.0d;
        double centroidY = 0.0d;
        int size = points.size();
        int index = 0;
        while (index < size) {
            ScreenPoint curr0 = (ScreenPoint) points.get(index);
            index++;
            // The modulo wraps the last vertex back to the first, closing the polygon.
            ScreenPoint next = (ScreenPoint) points.get(index % points.size());
            double currX = (double) curr0.x;
            double nextY = (double) next.y;
            double nextX = (double) next.x;
            double currY = (double) curr0.y;
            double crossZ = (currX * nextY) - (nextX * currY);
            cross += crossZ;
            centroidX += (curr0.x + next.x) * crossZ;
            centroidY += (curr0.y + next.y) * crossZ;
        }

        ScreenPoint centroid;

        // A near-zero area would make the division below blow up, so the vertex mean is used
        // instead.
        if (Math.abs(cross) < SMALL_CIRCLE_EDGE_EPS) {
            double sumX = 0.0d;
            for (ScreenPoint p : points) {
                sumX += (double) p.x;
            }
            float cx = (float) sumX / points.size();

            double sumY = 0.0d;
            for (ScreenPoint p : points) {
                sumY += (double) p.y;
            }
            centroid = new ScreenPoint(cx, (float) sumY / points.size());
        } else {

            double invTimes3Area = 1.0d / (cross * 3.0d);

            centroid = new ScreenPoint(
                    (float) ((centroidX) * invTimes3Area),
                    (float) (centroidY * (1.0d / (cross * 3.0d)))
            );
        }

        // Example: density 2 gives a 56 px pad, so on a 1080 × 1920 screen x is kept within [56,
        // 1024]. If the shorter side is only 80 px, the pad drops to 40 and the range is never
        // inverted.
        float density = getAdapter().getMapViewDimensions().density;
        float pad = HANDLE_SIZE_DP * density;
        float minDim = Math.min(screenW, screenH);
        if (pad > minDim / 2.0f) {
            pad = minDim / 2.0f;
        }

        float clampedX = MathUtils.coerceIn(centroid.x, pad, screenW - pad);
        float clampedY = MathUtils.coerceIn(centroid.y, pad, screenH - pad);

        LatLong latLong = getAdapter().fromScreenLocation(clampedX, clampedY);
        // Falls back to the center if the clamped screen point cannot be mapped back.
        return latLong != null ? toLatLng(latLong) : center;
    }

    /**
     * maxDistPx is multiplied by density, then squared distances are compared so no square root is
     * needed. Example: maxDistPx 20 at density 3 gives 60 px, and an offset of (30, 40) gives 2500
     * ≤ 3600, so the result is true. Returns false when the point cannot be projected, and needs
     * an attached adapter because getAdapter throws otherwise.
     */
    public final boolean isNearPoint(LatLng latLng, float screenX, float screenY, float maxDistPx) {
        LatLongPair screenPos = getAdapter().toScreenLocation(toLatLong(latLng));

        if (screenPos != null) {
            float density = getAdapter().getMapViewDimensions().density;
            float d = maxDistPx * density;
            double dx = ((Number) screenPos.first).floatValue() - screenX;
            double dy = ((Number) screenPos.second).floatValue() - screenY;
            double wh = dx * dx + dy * dy;
            double dh = (double) d * d;
            return wh <= dh;
        }

        return false;
    }

    // Corners of the rectangle around latLng, rotated by bearingOffset.
    public final ArrayList<LatLng> circlePoints(LatLng latLng) {
        Double[] angles = new Double[4];

        double halfWidth = this.width / 2.0D;
        double halfHeight = this.height / 2.0D;
        // diag is the center-to-corner distance, and angle is the first corner's bearing measured
        // from the height direction; the four angles mirror it into each quadrant. Example: width
        // 100 and height 100 give diag ≈ 70.71 and angles 45, 135, 225 and 315.
        double diag = Math.sqrt(halfWidth * halfWidth + halfHeight * halfHeight);
        double angle = Math.toDegrees(Math.atan2(halfWidth, halfHeight));

        angles[0] = angle;
        angles[1] = 180.0D - angle;
        angles[2] = 180.0D + angle;
        angles[3] = 360.0D - angle;

        Iterable<Double> angleList = CollectionUtils.asList(angles);

        ArrayList<LatLng> circleCorners = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(angleList, 10));

        for (Double angle1 : angleList) {
            LatLng item = GeoMath.computeOffset(latLng, diag, angle1.doubleValue() + (double) bearingOffset);
            circleCorners.add(item);
        }

        return circleCorners;
    }

    /**
     * Converts between the geocommons LatLong used by MapAdapter and the Google LatLng used for
     * the geometry; only latitude and longitude are carried over.
     */
    public static LatLng toLatLng(LatLong latLng) {
        return new LatLng(latLng.getLatitude(), latLng.getLongitude());
    }

    public static LatLong toLatLong(LatLng latLng) {
        return new LatLong(latLng.latitude, latLng.longitude);
    }

    /**
     * Handle icon style: a centered anchor and z-index 6, so icons draw above the area's 2.5. The
     * icon key joins cacheTag and the drawable id, giving each handle its own key.
     */
    public static OverlayStyle[] iconStyles(int drawable, String cacheTag) {
        OverlayStyle[] iconStyles = new OverlayStyle[]{
                new OverlayStyle.Anchor(0.5f, 0.5f),
                new OverlayStyle.ZIndex(6.0f),
                new OverlayStyle.IconProvider(cacheTag + ":" + drawable, new IconProviderFactory((byte) 1, drawable)),
                new OverlayStyle.Visibility(true)
        };

        return iconStyles;
    }

    /**
     * Point where segment inA→inB meets the vertical line at x. t is the fraction of the way from
     * inA and is forced to 0 when the segment has no horizontal extent, which avoids a division by
     * zero; y comes from InlineHelpers.lerp with that t. Example: inA (-50,10), inB (50,10) and x
     * = 0 give t = 0.5.
     */
    public static ScreenPoint crossingAtX(ScreenPoint inA, ScreenPoint inB, float x) {
        float n = inB.x - inA.x;
        float t = n != 0.0f ? (x - inA.x) / n : 0.0f;
        float y = InlineHelpers.lerp(inB.y, inA.y, t, inA.y);
        return new ScreenPoint(x, y);
    }

    /**
     * Same as crossingAtX with the axes swapped.
     */
    public static ScreenPoint crossingAtY(ScreenPoint inA, ScreenPoint inB, float y) {
        float n = inB.y - inA.y;
        float t = n != 0.0f ? (y - inA.y) / n : 0.0f;
        float x = InlineHelpers.lerp(inB.x, inA.x, t, inA.x);
        return new ScreenPoint(x, y);
    }
}
