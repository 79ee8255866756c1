/*
 * Prepares the options object for one map overlay: a tinted marker, a polygon with holes, or a
 * polyline. Each constructor sets kind to 0, 1 or 2, keeps its input geometry in data, and fills
 * the matching options parcel in builder. Callers can therefore cast builder according to kind.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import lt.aldeto.libraries.map.utils.RenderingHelperKt;
import lt.bratero.fieldsareameasure.views.activities.ActivityPdfGenerator2;

public final class MapOverlayBuilder {
    public final AbstractSafeParcelable builder;
    public final Object data;
    public final byte kind;

    public MapOverlayBuilder(ActivityPdfGenerator2 activity, LatLng position, int color) {
        this.kind = 0;
        this.data = position;
        // The drawable resource is decoded, then recolored with the given color before it is
        // wrapped as the marker icon.
        Bitmap bitmap = MapUtils.tint(BitmapFactory.decodeResource(activity.getResources(), 2131231487), color);
        this.builder = new MarkerOptions();
        ((MarkerOptions)this.builder).position = position;
        ((MarkerOptions)this.builder).icon = DrawableLoader.fromBitmap(bitmap);
    }

    public MapOverlayBuilder(ArrayList outline, ArrayList holes, int strokeColor, int fillColor) {
        this.kind = 1;
        this.data = outline;
        this.builder = new PolygonOptionsParcel();
        ((PolygonOptionsParcel)this.builder).addAll(outline);
        // Each inner list of holes becomes one hole cut out of the outline.
        for(List hole : (ArrayList<List>)holes) {
            ((PolygonOptionsParcel)this.builder).addHole(hole);
        }

        ((PolygonOptionsParcel)this.builder).strokeColor = strokeColor;
        ((PolygonOptionsParcel)this.builder).fillColor = fillColor;
    }

    public MapOverlayBuilder(int color, ArrayList points) {
        this.kind = 2;
        this.data = points;
        // The polyline gets all the points, the given color, and a width of 3 converted to pixels
        // by RenderingHelperKt.getPx.
        this.builder = new PolylineOptionsParcel();
        ((PolylineOptionsParcel)this.builder).addAll(points);
        ((PolylineOptionsParcel)this.builder).color = color;
        ((PolylineOptionsParcel)this.builder).width = RenderingHelperKt.getPx(3);
    }
}
