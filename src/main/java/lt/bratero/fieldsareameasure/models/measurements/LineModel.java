/*
 * Draws a distance line on a Google Map, built on MeasurementModel's vertex and marker lists. In
 * mVertexList main points alternate with midpoints, and a single Polyline mirrors that list on the
 * map. Each edit first saves state, then changes the lists through base-class helpers. It then
 * either pushes mVertexList into the existing polyline or redraws to create one, and finally calls
 * doCalculations, which does nothing here. Stroke colours are mColor mixed with white, and widths
 * are fixed dp values converted to pixels.
 */
package lt.bratero.fieldsareameasure.models.measurements;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

import lt.bratero.fieldsareameasure.FAMApp;
import lt.bratero.fieldsareameasure.models.ShapeType;
import lt.bratero.fieldsareameasure.utils.Drawing;
import lt.bratero.fieldsareameasure.utils.Mathematics;
import lt.bratero.fieldsareameasure.utils.ScreenHelper;
import lt.bratero.fieldsareameasure.utils.WktUtils;
import lt.bratero.fieldsareameasure.utils.aldeto_utils.ColorUtils;

public class LineModel extends MeasurementModel {

    @Override
    protected boolean shouldDrawMidPoints() {
        return true;
    }

    private Polyline mPolyline;
    /**
     * Base colour. The stroke and marked-stroke colours are derived from it on each call.
     */
    private int mColor;
    /**
     * Only changes while a polyline exists.
     */
    private boolean visible=true;

    @Override
    public int getFillColor() {
        // A line encloses no area, so its fill colour is 0.
        return 0;
    }


    public LineModel() {
        super();
        // addPoint keeps midpoints in the list from the first edit, so the flag starts true.
        setMidPointsCreated(true);
        mColor = -1170910; // default line color
    }

    /**
     * Add point to shape
     *
     * @param point Point coordinates
     */
    @Override
    public void addPoint(LatLng point) {
        saveState();
        // A midpoint is added only when a vertex already exists. Adding A and then B gives [A,
        // mid(A,B), B].
        if (mVertexList.size() > 0) {
            insertPreviousMidPoint(point);
        }
        insertPoint(point);
        // Reuses the existing polyline when there is one; otherwise redraw creates it.
        if (mPolyline != null) {
            mPolyline.setPoints(mVertexList);
        } else {
            redraw();
        }
        doCalculations();
    }

    /**
     * Remove shape
     */
    public void remove() {
        removePolyline();
        super.remove();
    }

    /**
     * Delete point from shape
     *
     * @param marker Marker to delete
     */
    public void deletePoint(Marker marker) {
        saveState();
        int removePointIndex = mMarkerList.indexOf(marker);
        // The first marker loses only its following midpoint and the last loses only its preceding
        // one. A middle marker loses both, and then insertMidPointInPlaceOf runs for its slot.
        if (removePointIndex == 0) {
            removeNextMidPoint(marker);
        } else if (removePointIndex == mMarkerList.size() - 1) {
            removePreviousMidPoint(marker);
        } else {
            removeNextMidPoint(marker);
            removePreviousMidPoint(marker);
            insertMidPointInPlaceOf(marker);
        }
        removePoint(marker);

        if (mPolyline != null) {
            mPolyline.setPoints(mVertexList);
        } else {
            // With no polyline, this path redraws markers as well, unlike addPoint.
            redrawWithMarkers();
        }
        doCalculations();
    }

    /**
     * Add mid points
     */
    public void addMidPoints() {
        // Treats every current entry as a main vertex. Each step adds a midpoint between the last
        // entry added and the next vertex, so [A,B,C] becomes [A, mid(A,B), B, mid(B,C), C].
        List<LatLng> tempList = new ArrayList<>(mVertexList);

        mVertexList.clear();
        for (int i = 0; i < tempList.size(); i++) {
            LatLng currentVertex = tempList.get(i);
            if (i > 0) {
                mVertexList.add(Mathematics.getMidPoint(mVertexList.get(mVertexList.size() - 1), currentVertex));
            }
            mVertexList.add(currentVertex);
        }
        setMidPointsCreated(true);
    }


    /**
     * Redraw shape
     */
    public void redraw() {
        // Removing the old polyline first keeps two copies off the map.
        removePolyline();
        draw();
    }

    public void draw() {
        super.draw();
        mPolyline = Drawing.drawPolyline(mVertexList, getStrokeColor(), getStrokeWidth());
        // The polyline is tagged with the shape id so map callbacks can find its model. Drawing
        // may return null, so the tag is set only when a polyline was made.
        if (mPolyline != null) mPolyline.setTag(getId());
    }

    @Override
    public int getColor() {
        return mColor;
    }

    @Override
    public void setColor(int color) {
        // A color of 0 leaves mColor unchanged; the polyline keeps the stroke color of mColor.
        if (color != 0) mColor = color;
        if (mPolyline != null) mPolyline.setColor(getStrokeColor());
    }

    @Override
    public void markMeasure() {
        if (mPolyline != null) {
            mPolyline.setWidth(getMarkedStrokeWidth());
            mPolyline.setColor(getMarkedStrokeColor());
        }
    }

    @Override
    public void unmarkMeasure() {
        if (mPolyline != null) {
            mPolyline.setWidth(getStrokeWidth());
            mPolyline.setColor(getStrokeColor());
        }
    }

    @Override
    public void doCalculations() {
        // A line has no area to compute, but edits still call this for consistency with other
        // shapes.
        return;
    }
    @Override
    public ShapeType getType() {
        return ShapeType.DISTANCE;
    }

    @Override
    public String getWkt() {
        // The WKT is built from getMainVertexList, not from the full mVertexList.
        return WktUtils.INSTANCE.linePoints2WKT(getMainVertexList());
    }

    @Override
    public void setForEditing() {
        super.setForEditing();

        doCalculations();
    }

    @Override
    public void setClickable(boolean clickable) {
        if (mPolyline != null) mPolyline.setClickable(clickable);
    }

    @Override
    public void updatePoint(int index, LatLng latLng, boolean inPlace) {
        // The base class always receives false. inPlace only decides between a full redraw and
        // updating the polyline points when a polyline exists.
        super.updatePoint(index, latLng, false);
        if (!inPlace || mPolyline == null) {
            redraw();
        } else {
            mPolyline.setPoints(mVertexList);
        }
    }

    private void removePolyline() {
        if (mPolyline != null) mPolyline.remove();
        mPolyline = null;
    }

    //Save visibility of shape
    @Override
    public void setVisibility(boolean visible) {
        // Calls made before drawing are dropped, and getVisibility then returns null rather than a
        // stored value.
        if (mPolyline!=null){
            mPolyline.setVisible(visible);
            this.visible = visible;
        }
    }
    @Override
    public Boolean getVisibility() {
        if (mPolyline!=null){
            return this.visible;
        }
        else return null;
    }

    @Override
    public int getStrokeColor() {
        // Normal strokes mix in 0.4 white and marked strokes 0.6, so a marked line looks different
        // from its normal state.
        return ColorUtils.addWhite(getColor(), 0.4f);
    }

    @Override
    public int getMarkedStrokeColor() {
        return ColorUtils.addWhite(getColor(), 0.6f);
    }

    @Override
    public int getStrokeWidth() {
        // The normal width is 3 dp and the marked width 6 dp, converted with the application
        // context.
        return ScreenHelper.dpToPx(3.0, FAMApp.Companion.getContext());
    }

    @Override
    public int getMarkedStrokeWidth() {
        return ScreenHelper.dpToPx(6.0, FAMApp.Companion.getContext());
    }

    @Override
    public boolean isDrawn() {
        // Drawn means a polyline currently exists; removePolyline makes this false again.
        return mPolyline != null;
    }


}
