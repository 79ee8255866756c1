/*
 * A map area measurement drawn as one Google Maps polygon, with fill and stroke colours derived
 * from a single base colour. addPoint and deletePoint call saveState, then edit mVertexList, where
 * midpoints sit between the main points as ordinary entries. After that they push the list to the
 * existing polygon, or draw a new one, and call doCalculations. mPolygon is the state shared by
 * the drawing, marking, colour and visibility methods, and the guarded ones do nothing while it is
 * null. getWkt exports only the main points.
 */
package lt.bratero.fieldsareameasure.models.measurements;

import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lt.bratero.fieldsareameasure.FAMApp;
import lt.bratero.fieldsareameasure.models.ShapeType;
import lt.bratero.fieldsareameasure.utils.Drawing;
import lt.bratero.fieldsareameasure.utils.Mathematics;
import lt.bratero.fieldsareameasure.utils.ScreenHelper;
import lt.bratero.fieldsareameasure.utils.aldeto_utils.ColorUtils;
import lt.bratero.fieldsareameasure.utils.wkt.WKTWriter;

public class PolygonModel extends MeasurementModel {

    /**
     * Null before the first draw and after removePolygon.
     */
    private Polygon mPolygon;
    /**
     * Updated only while a polygon exists, so it is the last visibility actually applied.
     */
    private boolean visible = true;
    /**
     * The fill and both stroke colours are recomputed from this on every call, so setColor changes
     * all of them at once.
     */
    private int mColor = 0xFF22EE22;

    public int getFillColor() {
        return ColorUtils.addAlpha(mColor, 0.30f);
    }

    public int getStrokeColor() {
        return ColorUtils.addWhite(mColor, 0.4f);
    }

    public int getMarkedStrokeColor() {
        return ColorUtils.addWhite(mColor, 0.6f);
    }

    /**
     * Converted from dp through the application context on each call: 2 dp for the normal stroke,
     * 4 dp for the marked one.
     */
    public int getStrokeWidth() {
        return ScreenHelper.dpToPx(2.0, FAMApp.Companion.getContext());
    }

    public int getMarkedStrokeWidth() {
        return ScreenHelper.dpToPx(4.0, FAMApp.Companion.getContext());
    }

    public void addPoint(LatLng latLng) {
        saveState();
        // Each check reads the list as it stands at that moment. The first two see it before the
        // new point is inserted, and the last one sees it after.
        if (mVertexList.size() > 3) {
            removeLastAddedMidPoint();
        }
        if (mVertexList.size() > 0) {
            insertPreviousMidPoint(latLng);
        }
        insertPoint(latLng);
        if (mVertexList.size() > 3) {
            insertNextMidPoint(latLng);
        }

        // The first point added creates the polygon through redraw, and later points only replace
        // its points.
        if (mPolygon != null) {
            mPolygon.setPoints(mVertexList);
        } else {
            redraw();
        }

        doCalculations();
    }

    public void remove() {
        removePolygon();
        super.remove();
    }

    public void deletePoint(Marker marker) {
        saveState();
        //Handle removal of remaining markers
        if (mVertexList.size() > 5) {
            removeNextMidPoint(marker);
        }
        if (mVertexList.size() > 3) {
            removePreviousMidPoint(marker);
        }
        if (mVertexList.size() > 4) {
            insertMidPointInPlaceOf(marker);
        }
        if (mVertexList.size() == 3) {
            removeRemainingMidPoints();
        }

        //Remove clicked marker
        removePoint(marker);

        // If the list ends up empty, the drawn polygon keeps its previous points. With no polygon,
        // the shape is redrawn with its markers.
        if (mPolygon != null) {
            if (mVertexList.size() > 0) {
                mPolygon.setPoints(mVertexList);
            }
        } else {
            redrawWithMarkers();
        }

        doCalculations();
    }

    protected void removePoint(Marker marker) {
        super.removePoint(marker);

        // If the second marker's snippet is "marker" and midpoints remain, both lists rotate left
        // by one together. For example, [a, b, c] becomes [b, c, a], and each marker stays paired
        // with its vertex.
        if (mMarkerList.size() > 2 && mMarkerList.get(1).getSnippet().equals("marker")) {
            if (hasRemainingMidPoints()) {
                Collections.rotate(mMarkerList, -1);
                Collections.rotate(mVertexList, -1);

                Log.d("Balancing", "Additional balancing was applied...");
            }
        }
    }

    /**
     * Rebuilds the list so a midpoint follows each point. For example, [A, B, C] becomes A,
     * mid(A,B), B, mid(B,C), C, mid(A,C), and [A] becomes A, mid(A,A). An empty list stays empty.
     */
    public void addMidPoints() {
        ArrayList<LatLng> backupList = new ArrayList<>(mVertexList);
        mVertexList.clear();
        for (int i = 0; i < backupList.size(); i++) {
            LatLng point = backupList.get(i);
            if (i > 0) mVertexList.add(Mathematics.getMidPoint(mVertexList.get(mVertexList.size() - 1), point));
            mVertexList.add(point);
            // The closing midpoint uses entry 0, which is always the first original point.
            if (i == backupList.size() - 1) mVertexList.add(Mathematics.getMidPoint(mVertexList.get(0), point));
        }
        setMidPointsCreated(true);
    }

    public void doCalculations() {}

    protected boolean shouldDrawMidPoints() {
        return true;
    }

    public void redraw() {
        // Removing first matters because draw alone would add a second polygon and drop the
        // reference to the old one.
        removePolygon();
        draw();
    }

    public void draw() {
        super.draw();
        mPolygon = Drawing.drawPolygon(mVertexList, getFillColor(), getStrokeColor(), getStrokeWidth());
        if (mPolygon != null) mPolygon.setTag(getId());
    }

    @Override
    public int getColor() {
        return mColor;
    }

    @Override
    public void setColor(int color) {
        // A zero colour keeps mColor and only sets the drawn fill to 0. Any other colour becomes
        // the new base and refreshes fill and stroke.
        if (color != 0) {
            mColor = color;
            if(mPolygon != null){
                mPolygon.setFillColor(getFillColor());
                mPolygon.setStrokeColor(getStrokeColor());
            }
            return;
        }
        if(mPolygon != null){
            mPolygon.setFillColor(color);
        }
    }

    public void markMeasure() {
        if(mPolygon != null){
            mPolygon.setStrokeWidth(getMarkedStrokeWidth());
            mPolygon.setStrokeColor(getMarkedStrokeColor());
        }
    }

    public void unmarkMeasure() {
        if(mPolygon != null) {
            mPolygon.setStrokeWidth(getStrokeWidth());
            mPolygon.setStrokeColor(getStrokeColor());
        }
    }

    public ShapeType getType() {
        return ShapeType.AREA;
    }

    /**
     * The output is a single-ring polygon built from getMainVertexList, not from the full vertex
     * list.
     */
    public String getWkt() {
        List<List<LatLng>> points = new ArrayList<>();
        points.add(this.getMainVertexList());

        WKTWriter writer = new WKTWriter();
        return writer.writePolygon(points);
    }

    public void setForEditing() {
        super.setForEditing();
        doCalculations();
    }


    public void updatePoint(int position, LatLng point, boolean bulkEdit){
        // The super call always gets bulkEdit false. Here bulkEdit only chooses between a points
        // update on an existing polygon and a full redraw, which also runs when no polygon exists.
        super.updatePoint(position, point, false);
        if(bulkEdit && mPolygon != null){
            mPolygon.setPoints(mVertexList);
        } else {
            redraw();
        }
    }

    public void setClickable(boolean clickable) {
        if(mPolygon != null) {
            mPolygon.setClickable(clickable);
        }
    }

    public void setVisibility(boolean visible) {
        if(mPolygon != null){
            mPolygon.setVisible(visible);
            this.visible = visible;
        }
    }

    /**
     * Returns null when nothing is drawn, so callers can tell that apart from hidden.
     */
    public Boolean getVisibility() {
        if(mPolygon != null){
            return visible;
        }
        return null;
    }

    private void removePolygon() {
        if (mPolygon != null) mPolygon.remove();
        // Clearing the reference makes isDrawn false, so the next addPoint goes through redraw.
        mPolygon = null;
    }

    public boolean isDrawn() {
        return mPolygon != null;
    }
}
