/*
 * Presents one EditCopy field and its pictures as a clickable map point of interest. The
 * constructor derives an inactive and an active colour pair, the first from a fixed colour and the
 * second from the field's group colour. It also parses the field's point string into a location
 * and builds a bounding box around it; setAlpha later rebuilds both colour pairs. Marker icons
 * come from a BitmapProvider, which only the three-argument constructor sets, so the icon getters
 * fail until a provider is assigned. Parceling writes the field, then the picture count, then each
 * picture in order.
 */
package unnamed;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.aldeto.geocommons.LatLong;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

import lt.aldeto.libraries.map.measure.models.POIModelInterface;

public final class FieldWithGroupPoi implements POIModelInterface, FeatureItem, Serializable, Parcelable {
    /**
     * Each entry is cast to PictureModel in getSummaryKey and to Parcelable in writeToParcel, so
     * every item must satisfy both casts.
     */
    public final List pictures;
    /**
     * Null when the field has no point string; then getLocation returns null, getCoordinate
     * returns (0, 0) and bounds stay null.
     */
    public PointLocation location;
    public LatLngBounds bounds;
    public final EditCopy field;

    public int sortOrder;

    /**
     * Holds the raw colour and that colour with the current alpha applied; the icon getters use
     * the second value.
     */
    public ParcelableIntPair inactiveStyle;

    public ParcelableIntPair activeStyle;

    public BitmapProvider bitmapProvider;

    public float alpha;

    public final static Parcelable.Creator<FieldWithGroupPoi> CREATOR = new PoiCreator((byte) 22);

    public FieldWithGroupPoi(EditCopy field, List pictures) {
        int color;

        // Both arguments are dereferenced here, so a null argument fails at once rather than on
        // later use.
        field.getClass();
        pictures.getClass();
        this.field = field;
        this.pictures = pictures;

        int inactiveColorRaw = Color.parseColor("#D9D9D6");
        int inactiveColorAlpha = ColorUtil.applyAlpha(inactiveColorRaw, 255);
        this.inactiveStyle = new ParcelableIntPair(inactiveColorRaw, inactiveColorAlpha);

        GroupItem groupItem = field.getGroupModel();

        if (groupItem != null) {
            color = groupItem.getColorInt();
        } else {
            // Fallback active colour when the field has no group.
            color = 0xFF22EE22;
        }

        int activeColorAlpha = ColorUtil.applyAlpha(color, 255);
        this.activeStyle = new ParcelableIntPair(color, activeColorAlpha);

        String pointString = field.getPointString();
        PointLocation pointLocation;

        if (pointString != null) {
            pointString = field.getPointString();
            pointString.getClass();
            pointLocation = new PointLocation(pointString);
        } else {
            pointLocation = null;
        }

        this.location = pointLocation;
        this.alpha = 1.0F;
        // Runs last because it reads the location assigned just above.
        this.updateBounds();
    }

    @Override
    public List getPictures() {
        return this.pictures;
    }

    @Override
    public ItemData getField() {
        return this.field;
    }

    public final BitmapProvider getBitmapProvider() {
        BitmapProvider bitmapProvider = this.bitmapProvider;
        if (bitmapProvider == null) {
            // Fails here when no provider was assigned, which is the state the two-argument
            // constructor leaves.
            ObjectEquality.throwUninitializedProperty("mBitmapProvider");
            throw null;
        }
        return bitmapProvider;
    }

    public final void setAlpha(float alpha) {
        this.alpha = alpha;
        // The alpha is stored in every case, but a negative value leaves both colour pairs as they
        // were. Otherwise the channel is 255 scaled by alpha and truncated, so 0.5 gives 127 and
        // 1.0 gives 255.
        if (alpha >= 0.0F) {

            int inactiveColorRaw = Color.parseColor("#D9D9D6");
            int inactiveColorAlpha = ColorUtil.applyAlpha(inactiveColorRaw, (int) (255.0F * alpha));
            this.inactiveStyle = new ParcelableIntPair(inactiveColorRaw, inactiveColorAlpha);

            int color;
            GroupItem groupItem = this.field.getGroupModel();

            if (groupItem != null) {
                color = groupItem.getColorInt();
            } else {
                color = 0xFF22EE22;
            }

            int activeColorAlpha = ColorUtil.applyAlpha(color, (int) (255.0F * alpha));
            this.activeStyle = new ParcelableIntPair(color, activeColorAlpha);
        }

    }

    @Override
    public float getZIndex() {
        return 10.0F;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        Class clazz1 = other != null ? other.getClass() : null;
        Class clazz = FieldWithGroupPoi.class;
        // A null other yields a null class here and so returns false.
        if (!clazz.equals(clazz1)) {
            return false;
        } else {
            other.getClass();
            FieldWithGroupPoi poi = (FieldWithGroupPoi) other;
            // Compares the field, pictures, bounds, both colour pairs, sort order and location;
            // alpha and the bitmap provider take no part.
            if (!ObjectEquality.areEqual(this.field, poi.field)) {
                return false;
            } else if (!ObjectEquality.areEqual(this.pictures, poi.pictures)) {
                return false;
            } else if (!ObjectEquality.areEqual(this.bounds, poi.bounds)) {
                return false;
            } else if (!ObjectEquality.areEqual(this.inactiveStyle, poi.inactiveStyle)) {
                return false;
            } else if (!ObjectEquality.areEqual(this.activeStyle, poi.activeStyle)) {
                return false;
            } else if (this.sortOrder != poi.sortOrder) {
                return false;
            } else {
                return ObjectEquality.areEqual(this.location, poi.location);
            }
        }
    }

    @Override
    public LatLngBounds getBounds() {
        // Bounds are rebuilt lazily here when absent, but they stay null while the location is
        // null.
        if (this.bounds == null) {
            this.updateBounds();
        }

        return this.bounds;
    }

    @Override
    public LatLong getCoordinate() {
        LatLng location = this.getLocation();
        return location != null ? new LatLong(location.latitude, location.longitude) : new LatLong(0.0, 0.0);
    }

    @Override
    public MarkerIcon getIcon() {
        BitmapProvider provider = this.getBitmapProvider();

        // The fill uses the alpha-applied active colour; the selected icon differs only by using
        // ERROR_COLOR for the stroke.
        int fillColor = this.activeStyle.second;
        int strokeColor = BitmapProvider.PLACEHOLDER_COLOR;

        return provider.getPlaceholder(this, fillColor, strokeColor);
    }

    @Override
    public MarkerIcon getIconInactive() {
        BitmapProvider provider = this.getBitmapProvider();

        int fillColor = this.inactiveStyle.second;
        int strokeColor = BitmapProvider.PLACEHOLDER_COLOR;
        return provider.getPlaceholder(this, fillColor, strokeColor);
    }

    @Override
    public MarkerIcon getIconSelected() {
        BitmapProvider provider = this.getBitmapProvider();
        int fillColor = this.activeStyle.second;
        int strokeColor = BitmapProvider.ERROR_COLOR;
        return provider.getPlaceholder(this, fillColor, strokeColor);
    }

    @Override
    public String getId() {
        return this.getIdKey();
    }

    @Override
    public String getIdKey() {
        EditCopy field = this.field;

        // Uses the numeric id after the "POI_" prefix when the id is above zero, and the field's
        // hash key otherwise.
        return HashUtils.concat("POI_",
                (field.getId() > 0L) ? String.valueOf(field.getId()) : field.getHasKey());
    }

    @Override
    public final String getLabelName() {
        String nameString = this.field.getNameString();
        return nameString != null ? nameString : "";
    }

    @Override
    public LatLng getLocation() {
        PointLocation location = this.location;
        return location != null ? location.latLng : null;
    }

    @Override
    public LatLong getPosition() {
        return this.getCoordinate();
    }

    @Override
    public String getSummary() {
        return this.getSummaryKey();
    }

    @Override
    public String getSummaryKey() {
        String result = "";

        EditCopy field = this.field;
        String key1 = field.getHasKey();
        GroupItem groupItem = field.getGroupModel();
        String key2;
        if (groupItem != null) {
            key2 = groupItem.getColor();
            if (key2 == null) {
                key2 = "null";
            }
        } else {
            key2 = "null";
        }

        Iterator pictures = this.pictures.iterator();

        while (pictures.hasNext()) {
            PictureModel picture = (PictureModel) pictures.next();
            result += picture.getPictureUrl();
        }

        // Combines the hash key, the group colour (or "null"), a digest of all picture URLs joined
        // in list order, and the alpha. The result therefore changes after setAlpha or when the
        // pictures change; with alpha 1 it ends in "1.0".
        return key1 + key2 + Digests.hash(result) + this.alpha;
    }

    @Override
    public int hashCode() {
        // Only the field id feeds the hash, so objects that differ in any other compared member
        // still collide.
        return Long.hashCode(this.field.getId());
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    public void setLocation(LatLng location) {
        location.getClass();
        // Bounds are not recomputed here; setPosition does that, and getBounds rebuilds them only
        // when they are null.
        this.location = new PointLocation(location);
    }

    @Override
    public void setPosition(LatLong value) {
        value.getClass();
        this.setLocation(new LatLng(value.getLatitude(), value.getLongitude()));
        this.updateBounds();
    }

    @Override
    public boolean shouldDisplayCluster(float zoom) {
        // With MeasureFlags.enabled off this always returns false. With it on, it returns false
        // only when the MEASURE_SELECTED layer is current and this key is among the selected keys;
        // otherwise the interface default decides.
        if (MeasureFlags.enabled) {
            if (LayerState.current != LayerKey.MEASURE_SELECTED || !LayerState.selectedKeys.contains(this.getIdKey())) {
                return POIModelInterface.super.shouldDisplayCluster(zoom);
            }
        }
        return false;
    }

    @Override
    public String toString() {
        EditCopy field = this.field;

        GroupItem groupItem = field.getGroupModel();
        String group;
        if (groupItem != null) {
            group = groupItem.getName();

            if (group == null) {
                group = "null";
            }
        } else {
            group = "null";
        }

        return "FieldWithGroup(field=" + field + ", group=" + group + ")";
    }

    // Bounds are a box spanning 50 units around the point in each compass direction.
    @Override
    public final void updateBounds() {
        PointLocation location = this.location;

        LatLngBounds bounds;

        // Four points are taken at headings 0, 90, 180 and 270 degrees, and the builder spans all
        // of them.
        if (location != null) {
            LatLng center = location.latLng;
            double distance = 50.0;
            BoundsBuilder builder = new BoundsBuilder();
            builder.include(GeoDistance.computeOffset(center, 50.0, 0.0));
            builder.include(GeoDistance.computeOffset(center, distance, 90.0));
            builder.include(GeoDistance.computeOffset(center, distance, 180.0));
            builder.include(GeoDistance.computeOffset(center, distance, 270.0));
            bounds = builder.build();
        } else {
            bounds = null;
        }

        this.bounds = bounds;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.getClass();
        // Writes the field first, then the picture count, then each picture, so a reader must
        // consume them in that order.
        dest.writeParcelable(this.field, flags);
        List pictures = this.pictures;
        dest.writeInt(pictures.size());

        Iterator entries = pictures.iterator();

        while (entries.hasNext()) {
            Parcelable item = (Parcelable) entries.next();
            dest.writeParcelable(item, flags);
        }
    }

    public FieldWithGroupPoi(BitmapProvider bitmapProvider, EditCopy field, List pictures) {
        this(field, pictures);

        // Sets the provider that the icon getters need; the two-argument constructor leaves it
        // unset.
        field.getClass();
        bitmapProvider.getClass();
        this.bitmapProvider = bitmapProvider;
    }
}
