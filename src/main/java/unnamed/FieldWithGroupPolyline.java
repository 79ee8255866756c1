/*
 * Adapts a distance item and its pictures into a clickable map polyline. The points live in one
 * mutable LineCoordinates list that the setters refill in place. updateBounds caches their bounds,
 * and syncCoordinates writes the points back to the item as LINESTRING text. Two color pairs hold
 * the gray inactive style and the group-colored selected style, and applyStyle rescales the alpha
 * of both. The summary key mixes the item key, group color, a checksum of picture URLs, width and
 * alpha, so a change to any of them yields a different key.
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
import lt.aldeto.libraries.map.measure.models.PolylineModelInterface;

public final class FieldWithGroupPolyline implements PolylineModelInterface, FeatureItem, Serializable, Parcelable {

    public static final Parcelable.Creator<FieldWithGroupPolyline> CREATOR = new ParcelCreator((byte) 19);

    public final DistanceItemType field;

    public final LineCoordinates lineCoordinates;

    public final List pictures;

    public float alpha;
    public LatLngBounds bounds;
    public float strokeWidth;

    public ParcelableIntPair normalStyle;
    public ParcelableIntPair selectedStyle;


    public FieldWithGroupPolyline(DistanceItemType field, List pictures) {
        // A null coordinate string falls back to the empty-geometry literal, so LineCoordinates
        // always receives text.
        this(field, pictures, new LineCoordinates(field.getCoordinates() == null ? "LINESTRING EMPTY" : field.getCoordinates()));
    }

    public FieldWithGroupPolyline(DistanceItemType field, List pictures, LineCoordinates polyline) {
        // getClass() throws NullPointerException, so a null argument fails here before any field
        // is set.
        field.getClass();
        pictures.getClass();
        polyline.getClass();
        this.field = field;
        this.pictures = pictures;
        this.lineCoordinates = polyline;
        int grayColor = Color.parseColor("#D9D9D6");
        // The pair holds the color and the same color with alpha 160 of 255.
        normalStyle = new ParcelableIntPair(grayColor, ColorUtil.withAlpha(grayColor, 160));
        ItemGroup groupModel = field.getGroupModel();
        // Without a group, a fixed color int is used for the selected style.
        int groupColor = groupModel != null ? groupModel.getColorInt() : -14488030;
        selectedStyle = new ParcelableIntPair(groupColor, ColorUtil.withAlpha(groupColor, 160));
        updateBounds();
        strokeWidth = 8.0F;
        alpha = 1;
    }

    @Override
    public final List getPictures() {
        return pictures;
    }

    @Override
    public final ItemData getItemData() {
        return field;
    }

    public final void syncCoordinates() {
        ArrayList points = lineCoordinates.points;
        String lineString;
        if (points.isEmpty()) {
            lineString = "LINESTRING EMPTY";
        } else {
            // A non-empty point list is flattened and formatted after the LINESTRING prefix. An
            // empty list writes the literal empty geometry instead.
            lineString = PolygonRealmUtils.formatWkt("LINESTRING ", CollectionUtils.flatten((List[]) new List[]{points}), false);
        }
        field.setCoordinates(lineString);
    }

    /**
     * Width is always applied. A negative opacity leaves alpha and both styles untouched.
     * Otherwise each style keeps its color and gets alpha (int)(255 * opacity), e.g. 0.5 gives
     * 127.
     */
    public final void applyStyle(float width, float opacity) {
        strokeWidth = width;
        if (opacity >= 0.0F) {
            alpha = opacity;
            int normalColor = normalStyle.color;
            int normalAlpha = (int) (255 * opacity);
            normalStyle = new ParcelableIntPair(normalColor, ColorUtil.withAlpha(normalColor, normalAlpha));
            int selectedColor = selectedStyle.color;
            int selectedAlpha = (int) (255 * opacity);
            selectedStyle = new ParcelableIntPair(selectedColor, ColorUtil.withAlpha(selectedColor, selectedAlpha));
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final Boundaries getBounds_2() {
        // Rebuilds Boundaries from the current points on every call, unlike getBounds, which uses
        // the cached value.
        ArrayList points = lineCoordinates.points;
        Builder builder = new Builder();
        for (LatLng point : (ArrayList<LatLng>) points) {
            builder.include(new LatLong(point.latitude, point.longitude));
        }
        return builder.build();
    }

    @Override
    public final double getDistance() {
        return field.getDistance();
    }

    @Override
    public final String getId() {
        return getIdKey();
    }

    @Override
    public final String getIdKey() {
        DistanceItemType item = field;
        long id = item.getId();
        // A positive id wins, e.g. id 42 gives "DISTANCE_42"; otherwise the item's hash key is
        // used.
        String key = id > 0 ? String.valueOf(item.getId()) : item.getHasKey();
        return StringUtils2.concat("DISTANCE_", key);
    }

    @Override
    public final int getInactiveStrokeColor() {
        return normalStyle.color;
    }

    @Override
    public final String getLabelName() {
        String name = field.getNameString();
        return name == null ? "" : name;
    }

    @Override
    public final List getLineString() {
        // Returns a fresh list of converted points, so changes to it do not touch the stored line.
        ArrayList points = lineCoordinates.points;
        List lineString = new ArrayList<>();
        for (LatLng point : (ArrayList<LatLng>) points) {
            lineString.add(new LatLong(point.latitude, point.longitude));
        }
        return lineString;
    }

    @Override
    public final List getPolylineCoordinates() {
        // Returns the live stored list, so callers that change it change this polyline's points.
        List points = lineCoordinates.points;
        return points;
    }

    @Override
    public final LatLong getPosition() {
        LatLng first = (LatLng) ListUtils.firstOrNull(lineCoordinates.points);
        // An empty line reports position (0, 0).
        return first != null ? new LatLong(first.latitude, first.longitude) : new LatLong(0.0, 0.0);
    }

    @Override
    public final int getSelectedStrokeColor() {
        // The selected color is derived from the group color through strokeColorOf rather than
        // returned directly.
        return ParcelableIntPair.strokeColorOf(selectedStyle.color);
    }

    @Override
    public final float getSelectedStrokeWidth() {
        return strokeWidth;
    }

    @Override
    public final int getStrokeColor() {
        // The plain stroke color is the group color, while getInactiveStrokeColor returns the gray
        // one.
        return selectedStyle.color;
    }

    @Override
    public final float getStrokeWidth() {
        return strokeWidth;
    }

    @Override
    public final String getSummary() {
        return getSummaryKey();
    }

    @Override
    public final String getSummaryKey() {
        String hasKey = field.getHasKey();
        ItemGroup groupModel = field.getGroupModel();
        String color = groupModel != null ? groupModel.getColor() : null;
        StringBuilder urls = new StringBuilder();
        // URLs are joined in list order before checksumming, so reordering pictures changes the
        // key.
        Iterator iterator = pictures.iterator();
        while (iterator.hasNext()) {
            urls.append(((PictureModel) iterator.next()).getPictureUrl());
        }
        String pictureUrls = urls.toString();
        StringBuilder summary = new StringBuilder();
        summary.append(hasKey);
        summary.append(color);
        summary.append(Checksums.checksum(pictureUrls));
        summary.append("|");
        summary.append(strokeWidth);
        summary.append("|");
        summary.append(alpha);
        return summary.toString();
    }

    @Override
    public final float getZIndex() {
        return 10.0F;
    }

    @Override
    public final int hashCode() {
        // Only the item id feeds the hash, so items without a positive id can share hash values.
        long id = field.getId();
        return Long.hashCode(id);
    }

    @Override
    public final boolean isClickable() {
        return true;
    }

    @Override
    public final void setBounds(Boundaries bounds) {
        // Only null-checks the argument; the cached bounds come from updateBounds alone.
        bounds.getClass();
    }

    @Override
    public final void setLineString(List lineString) {
        ArrayList points = ParserUtils.newArrayList(lineString);
        for (LatLong point : (List<LatLong>) lineString) {
            points.add(new LatLng(point.getLatitude(), point.getLongitude()));
        }
        // The converted points replace the stored ones, and the cached bounds are then recomputed
        // to match.
        setPolylineCoordinates(points);
        updateBounds();
    }

    @Override
    public final void setPolylineCoordinates(List polylineCoordinates) {
        polylineCoordinates.getClass();
        LineCoordinates coordinates = lineCoordinates;
        // Clearing and refilling keeps the same list instance that getPolylineCoordinates hands
        // out.
        coordinates.points.clear();
        coordinates.points.addAll(polylineCoordinates);
    }

    @Override
    public final void setPosition(LatLong position) {
        position.getClass();
        ArrayList points = lineCoordinates.points;
        // An empty line gains its first vertex; otherwise the first vertex is replaced.
        if (points.isEmpty()) {
            LatLng point = new LatLng(position.getLatitude(), position.getLongitude());
            points.add(point);
        } else {
            LatLng point = new LatLng(position.getLatitude(), position.getLongitude());
            points.set(0, point);
        }
        // A copy is passed because setPolylineCoordinates clears the stored list before copying
        // from its argument. Passing the list itself would empty it.
        setPolylineCoordinates(new ArrayList(points));
        updateBounds();
    }

    @Override
    public final boolean shouldDisplayCluster(float bounds) {
        // Clusters show only when the global setting is on and the interface default also agrees.
        return ClusterSettings.displayClusters && PolylineModelInterface.super.shouldDisplayCluster(bounds);
    }

    @Override
    public final String toString() {
        ItemData item = field;
        ItemGroup group = item.getGroupModel();
        String groupName = group != null ? group.getName() : null;
        StringBuilder text = new StringBuilder();
        text.append("FieldWithGroup(field=");
        text.append(item);
        text.append(", group=");
        text.append(groupName);
        text.append(")");
        return text.toString();
    }

    @Override
    public final void updateBounds() {
        ArrayList points = lineCoordinates.points;
        // An empty or null point list leaves bounds null.
        if (points != null && !points.isEmpty()) {
            BoundsBuilder builder = new BoundsBuilder();
            for (LatLng point : (ArrayList<LatLng>) points) {
                builder.include(point);
            }
            bounds = builder.build();
            return;
        }
        bounds = null;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.getClass();
        // Writes the field, then the picture count, then each picture. Pictures must be Parcelable
        // and must be read back in this order.
        parcel.writeParcelable(field, flags);
        List items = pictures;
        parcel.writeInt(items.size());
        for (Parcelable item : (List<Parcelable>) items) {
            parcel.writeParcelable(item, flags);
        }
    }

    @Override
    public final LatLngBounds getBounds() {
        LatLngBounds latLngBounds;
        // Recomputes lazily when nothing is cached; this still returns null for a line with no
        // points.
        if (bounds == null) {
            updateBounds();
        }
        latLngBounds = bounds;
        return latLngBounds;
    }
}
