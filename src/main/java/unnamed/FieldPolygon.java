/*
 * Presents a stored area record together with its pictures and polygon rings as a clickable map
 * polygon with stroke and fill styling. The rings list keeps the outer boundary at index 0 and
 * holes after it. Boundary setters replace rings and then refresh the cached bounds, which
 * updateBounds derives from the outer ring only. updateCoordinates writes the current rings back
 * into the record as a WKT string, so edits reach the record only when it is called. Styles are
 * fixed in the constructor from the record's group colour and can then be rescaled by applyStyle.
 */
package unnamed;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.aldeto.geocommons.LatLong;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lt.aldeto.libraries.basemap.model.Boundaries;
import lt.aldeto.libraries.basemap.model.Builder;
import lt.aldeto.libraries.map.measure.models.PolygonModelInterface;

public final class FieldPolygon implements PolygonModelInterface, FeatureItem, Serializable, Parcelable {
    @Override
    public final ItemData getField() {
        return this.field;
    }

    public FieldPolygon(AreaMeasureSource field, List pictures, PolygonData rings) {
        super();
        this.field = field;
        this.pictures = pictures;
        this.rings = rings;
        // Despite its name, this local holds a colour: first the grey inactive stroke, then the
        // selected stroke.
        int strokeWidth = Color.parseColor("#D9D9D6");
        // Inactive style pairs the grey stroke with the same colour at alpha 160 as its fill.
        this.inactiveStyle = new ParcelableIntPair(strokeWidth, ColorUtil.withAlpha(strokeWidth, 160));
        ItemGroup res = field.getGroupModel();
        // The selected colour comes from the record's group when there is one; otherwise a fixed
        // fallback colour is used.
        if (res != null) {
            strokeWidth = res.getColorInt();
        } else {
            strokeWidth = -14488030;
        }
        this.selectedStyle = new ParcelableIntPair(strokeWidth, ColorUtil.withAlpha(strokeWidth, 160));
        this.strokeWidth = 8.0f;
        this.opacity = 1.0f;
        // Bounds are computed eagerly here, so getBounds returns a value without recomputing
        // unless the outer ring is empty.
        this.updateBounds();
    }

    @Override
    public List getPictures() {
        return this.pictures;
    }

    /**
     * Builds a polygon on a cloned record with rings taken from closeRings(), then copies this
     * record's coordinate string and the currently cached bounds onto the clone; the cached bounds
     * can be null when the outer ring is empty.
     */
    public FieldPolygon copy() {
        AreaMeasureSource field = this.field;
        AreaMeasureSource fieldCopy = field.clone();
        FieldPolygon copy = new FieldPolygon(fieldCopy, ListUtils.toMutableList(this.pictures), rings.closeRings());
        fieldCopy.setCoordinates(field.getCoordinates());
        fieldCopy.setFieldBoundaries(this.bounds);
        return copy;
    }

    /**
     * Serialises all rings, outer ring first, to WKT and stores it on the record; null rings store
     * null coordinates.
     */
    public void updateCoordinates() {
        PolygonData rings = this.rings;
        String polygonAsString;
        if (rings != null) {
            polygonAsString = PolygonRealmUtils.polygonToWkt(rings.rings);
        } else {
            polygonAsString = null;
        }
        this.field.setCoordinates(polygonAsString);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Stroke width is always replaced; a negative opacity leaves the opacity and both fill colours
     * unchanged. Fill alpha is (int)(255 * opacity), so 0.5 gives 127, while stroke colours keep
     * their own alpha.
     */
    public void applyStyle(float strokeWidth, float opacity) {
        this.strokeWidth = strokeWidth;
        if (opacity >= 0.0f) {
            this.opacity = opacity;
            int fillColor = ColorUtil.withAlpha(this.inactiveStyle.first, (int) (255.0f * opacity));
            this.inactiveStyle = new ParcelableIntPair(this.inactiveStyle.first, fillColor);

            fillColor = ColorUtil.withAlpha(this.selectedStyle.first, (int) (255.0f * opacity));

            this.selectedStyle = new ParcelableIntPair(this.selectedStyle.first, fillColor);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        Class type;
        if (other != null) {
            type = other.getClass();
        } else {
            type = null;
        }

        // Requires the exact class, so a null argument gives false. Stroke width and opacity are
        // not compared directly, though opacity shows up through the fill alphas.
        if (!FieldPolygon.class.equals(type)) {
            return false;
        }
        FieldPolygon other1 = (FieldPolygon) other;
        if (!EqualityUtils.areEqual(field, other1.field)) {
            return false;
        }
        if (!EqualityUtils.areEqual(pictures, other1.pictures)) {
            return false;
        }
        if (!EqualityUtils.areEqual(bounds, other1.bounds)) {
            return false;
        }
        if (!EqualityUtils.areEqual(inactiveStyle, other1.inactiveStyle)) {
            return false;
        }
        if (!EqualityUtils.areEqual(selectedStyle, other1.selectedStyle)) {
            return false;
        }
        return EqualityUtils.areEqual(rings, other1.rings);
    }

    @Override
    public final double getArea() {
        return this.field.getArea();
    }

    // The first ring is the outer boundary
    @Override
    public List getBoundryCoordinates() {
        // Returns the live outer ring, so callers mutating it change this polygon; with no rings
        // the fresh empty list is detached.
        List firstRing = (List) ListUtils.firstOrNull(rings.rings);
        List result;
        if (firstRing != null) {
            result = firstRing;
        } else {
            result = new ArrayList<>();
        }

        return result;
    }

    /**
     * Every element must be a LatLong or the cast fails; the result is a new list of LatLng in the
     * same order.
     */
    public static ArrayList toLatLngs(List points) {
        ArrayList latLngs = new ArrayList<>();
        for (LatLong point : (List<LatLong>) points) {
            latLngs.add(new LatLng(point.getLatitude(), point.getLongitude()));
        }
        return latLngs;
    }

    @Override
    public Boundaries getBounds_2() {
        // Built from the outer ring only; holes never widen these bounds.
        Iterable boundryCoordinates = this.getBoundryCoordinates();
        Builder builder = new Builder();
        for (LatLng point : (Iterable<LatLng>) boundryCoordinates) {
            builder.include(new LatLong(point.latitude, point.longitude));
        }
        return builder.build();
    }

    @Override
    public int getFillColor() {
        return this.selectedStyle.second;
    }

    @Override
    public List getHoles() {
        return this.rings.getHoles();
    }

    @Override
    public String getId() {
        return this.getIdKey();
    }

    @Override
    public String getIdKey() {
        AreaMeasureSource field = this.field;
        // A positive id wins, so id 42 gives "FIELD_42"; an id of zero or below falls back to the
        // record's hasKey.
        return StringUtils2.concat("FIELD_", field.getId() > 0L ? String.valueOf(field.getId()) : field.getHasKey());
    }

    @Override
    public int getInactiveFillColor() {
        return this.inactiveStyle.second;
    }

    @Override
    public int getInactiveStrokeColor() {
        return this.inactiveStyle.first;
    }

    @Override
    public List getInnerBoundaries() {
        // Converts each hole from LatLng to LatLong, producing new lists rather than exposing the
        // stored ones.
        List holes = this.getHoles();
        ArrayList boundaries = new ArrayList<>();
        Iterator iterator = holes.iterator();
        while (iterator.hasNext()) {
            Iterable hole = (List) iterator.next();
            ArrayList boundary = new ArrayList<>();
            for (LatLng point : (Iterable<LatLng>) hole) {
                boundary.add(new LatLong(point.latitude, point.longitude));
            }
            boundaries.add(boundary);
        }
        return boundaries;
    }

    @Override
    public String getLabelName() {
        String name = this.field.getNameString();
        return name != null ? name : "";
    }

    @Override
    public List getOuterBoundary() {
        Iterable boundryCoordinates = this.getBoundryCoordinates();
        ArrayList boundary = new ArrayList<>();
        for (LatLng point : (Iterable<LatLng>) boundryCoordinates) {
            boundary.add(new LatLong(point.latitude, point.longitude));
        }
        return boundary;
    }

    @Override
    public LatLong getPosition() {
        Boundaries bounds = this.getBounds_2();
        LatLong position;
        // An empty outer ring yields position (0, 0).
        if (EqualityUtils.areEqual(bounds, Boundaries.Empty.INSTANCE)) {
            position = new LatLong(0.0, 0.0);
        } else if (bounds instanceof Boundaries.Point) {
            position = ((Boundaries.Point) bounds).getPoint();
        } else {
            if (!(bounds instanceof Boundaries.LatLongBounds)) {
                // Any other Boundaries variant is handed to throwUnsupported; the null return only
                // follows that call.
                MixedRoleAdapter.throwUnsupported();
                return null;
            }

            // Midpoint between the south-west and north-east corners
            Boundaries.LatLongBounds latLongBounds = (Boundaries.LatLongBounds) bounds;
            // Midpoint of the bounding box: south-west (54.0, 25.0) and north-east (55.0, 26.0)
            // give (54.5, 25.5).
            double southLatitude = latLongBounds.getSouthWest().getLatitude();
            double latitude = (latLongBounds.getNorthEast().getLatitude() + southLatitude) / 2.0;
            double westLongitude = latLongBounds.getSouthWest().getLongitude();
            double longitude = (latLongBounds.getNorthEast().getLongitude() + westLongitude) / 2.0;
            position = new LatLong(latitude, longitude);
        }

        return position;
    }

    @Override
    public int getSelectedFillColor() {
        // Both selected colours are the selected style passed through toSelectedColor, while
        // getFillColor and getStrokeColor return it unchanged.
        return ParcelableIntPair.toSelectedColor(this.selectedStyle.second);
    }

    @Override
    public int getSelectedStrokeColor() {
        return ParcelableIntPair.toSelectedColor(this.selectedStyle.first);
    }

    @Override
    public float getSelectedStrokeWidth() {
        return this.strokeWidth;
    }

    @Override
    public int getStrokeColor() {
        return this.selectedStyle.first;
    }

    @Override
    public float getStrokeWidth() {
        return this.strokeWidth;
    }

    @Override
    public String getSummary() {
        return this.getSummaryKey();
    }

    @Override
    public String getSummaryKey() {
        AreaMeasureSource field = this.field;
        String hasKey = field.getHasKey();
        ItemGroup group = field.getGroupModel();
        String color;
        // A missing group or group colour contributes the literal text "null".
        if (group == null || (color = group.getColor()) == null) {
            color = "null";
        }
        Iterator iterator = this.pictures.iterator();
        String pictureUrls = "";
        while (iterator.hasNext()) {
            String pictureUrl = ((PictureModel) iterator.next()).getPictureUrl();
            pictureUrls = pictureUrls + pictureUrl;
        }
        // Concatenates hasKey, colour, a hash of all picture URLs joined in order, stroke width
        // and opacity; for example key "k", colour "#FF0000", width 8.0 and opacity 1.0 give
        // "k#FF0000" + hash + "|8.0|1.0", so a change in any of these inputs alters the key.
        return hasKey + color + StringHasher.hash(pictureUrls) + "|" + this.strokeWidth + "|" + this.opacity;
    }

    @Override
    public float getZIndex() {
        return 10.0f;
    }

    @Override
    public int hashCode() {
        // Combines field, pictures, both styles and rings; bounds are left out, which keeps equal
        // objects hashing alike since bounds also take part in equals.
        return this.rings.rings.hashCode() + (this.selectedStyle.hashCode() + (this.inactiveStyle.hashCode() + StringUtils2.addHash(this.field.hashCode() * 31, 31, this.pictures)) * 31) * 31;
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    public void setBoundryCoordinates(List coordinates) {
        PolygonData rings = this.rings;
        // Replaces the outer ring in place, or adds it as the first ring when none exists; bounds
        // are not refreshed here.
        if (rings.rings.isEmpty()) {
            rings.rings.add(coordinates);
        } else {
            rings.rings.set(0, coordinates);
        }

    }

    /**
     * Ignored: bounds come only from updateBounds over the outer ring.
     */
    @Override
    public void setBounds(Boundaries bounds) {
    }

    @Override
    public void setHoles(List holes) {
        PolygonData rings = this.rings;
        // Locks on the shared rings object while restructuring. An empty list first gets a
        // placeholder outer ring so holes never land at index 0; rings [outer, h1, h2] with new
        // holes [h3] become [outer, h3].
        synchronized (rings) {
            if (rings.rings.isEmpty()) {
                rings.rings.add(new ArrayList());
            }
            // Keep only the outer ring, then append the new holes
            while (rings.rings.size() > 1) {
                rings.rings.remove(rings.rings.size() - 1);
            }
            rings.rings.addAll(holes);
        }
    }

    @Override
    public void setInnerBoundaries(List rings) {
        ArrayList new_rings = ParserUtils.newArrayList(rings);

        // Each incoming ring of LatLong points is converted to LatLng before it replaces the
        // holes.
        Iterator iterator = rings.iterator();
        while (iterator.hasNext()) {
            List ring = (List) iterator.next();
            new_rings.add(toLatLngs(ring));
        }

        this.setHoles(new_rings);
        // The refresh reads only the outer ring, so new holes do not change the bounds.
        this.updateBounds();
    }

    @Override
    public void setOuterBoundary(List boundary) {
        // Converts the LatLong boundary, stores it at index 0, then rebuilds the cached bounds
        // from it.
        this.setBoundryCoordinates(toLatLngs(boundary));
        this.updateBounds();
    }

    /**
     * Ignored: getPosition always derives the position from the outer ring.
     */
    @Override
    public void setPosition(LatLong latLong) {
    }

    @Override
    public boolean shouldDisplayCluster(float mapZoom) {
        // The global flag must be on and the interface's default check must agree for a cluster to
        // be shown.
        return MapFeatureFlags.clusteringEnabled && PolygonModelInterface.super.shouldDisplayCluster(mapZoom);
    }

    @Override
    public String toString() {
        ItemData item = this.field;
        ItemGroup res = item.getGroupModel();
        String groupName;
        if (res == null || (groupName = res.getName()) == null) {
            groupName = "null";
        }
        // Uses the group's name, or "null" when the group or its name is missing.
        return "FieldWithGroup(field=" + item + ", group=" + groupName + ")";
    }

    @Override
    public void updateBounds() {
        // Only the outer ring counts, and each element must be a LatLng; a missing or empty ring
        // leaves bounds null.
        List outerRing = (List) ListUtils.firstOrNull(rings.rings);
        if (outerRing != null && !outerRing.isEmpty()) {
            BoundsBuilder new_bounds = new BoundsBuilder();

            for (Object element : outerRing) {
                new_bounds.include((LatLng) element);
            }
            this.bounds = new_bounds.build();
        } else {
            this.bounds = null;
        }

    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the record, the picture count, then each picture in list order; rings, bounds and
        // styles are not written.
        parcel.writeParcelable(this.field, flags);
        List pictures = this.pictures;
        parcel.writeInt(pictures.size());
        Iterator iterator = pictures.iterator();

        while (iterator.hasNext()) {
            Parcelable picture = (Parcelable) iterator.next();
            parcel.writeParcelable(picture, flags);
        }

    }

    @Override
    public LatLngBounds getBounds() {
        // Lazily retries the computation when nothing is cached; the result stays null while the
        // outer ring is empty.
        if (this.bounds == null) {
            this.updateBounds();
        }

        return this.bounds;
    }

    public FieldPolygon(AreaMeasureSource field, List pictures) {
        // A record without coordinates is treated as the WKT "POLYGON EMPTY", giving no outer ring
        // and null bounds.
        this(field, pictures, new PolygonData(field.getCoordinates() == null ? "POLYGON EMPTY" : field.getCoordinates()));
    }

    public static final Parcelable.Creator<FieldPolygon> CREATOR = new SharedParcelCreator((byte) 21);
    public final AreaMeasureSource field;
    public final List pictures;
    /**
     * Index 0 holds the outer ring and later entries are holes; setHoles synchronises on this
     * object.
     */
    public PolygonData rings;
    public LatLngBounds bounds;
    /**
     * In both style pairs, first is the stroke colour and second the fill colour.
     */
    public ParcelableIntPair inactiveStyle;
    public ParcelableIntPair selectedStyle;
    /**
     * Starts at 8 and shared by the normal and selected stroke-width getters.
     */
    public float strokeWidth;
    public float opacity;
}
