/*
 * Represents a single point of interest: one coordinate and at most one map marker, with an undo
 * history stored as lists of zero or one coordinate. addPoint and updatePoint save the current
 * state before replacing the point and show the new coordinates in the coordinates bar. Mid point,
 * marker list and style methods do nothing or return fixed values, since there is only one point.
 * setForEditing clears the history and saves a baseline, and restoreInitialState returns to it
 * when the id is non-negative.
 */
package lt.bratero.fieldsareameasure.models.measurements;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

import lt.bratero.fieldsareameasure.FAMApp;
import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.models.ShapeType;
import lt.bratero.fieldsareameasure.undo.AbstractMemento;
import lt.bratero.fieldsareameasure.undo.Caretaker;
import lt.bratero.fieldsareameasure.undo.Originator;
import lt.bratero.fieldsareameasure.utils.Drawing;
import lt.bratero.fieldsareameasure.utils.Utils;
import lt.bratero.fieldsareameasure.views.components.CoordinatesBar;

public class PoiShape implements Shape {
    private LatLng point;
    private Marker marker;
    /**
     * Negative until setId is called. With a negative id, restoreInitialState only removes the
     * marker instead of restoring history.
     */
    private long shapeId = Long.MIN_VALUE;
    private int color;
    private boolean isAddableNewPoints = true;
    private boolean visible = true;
    protected Caretaker mCaretaker = new Caretaker();
    protected Originator mOriginator = new Originator();

    @Override
    public long getId() {
        return shapeId;
    }

    @Override
    public void setId(long id) {
        shapeId = id;
    }

    @Override
    public void addPoint(LatLng latLng) {
        // The previous point is saved before being replaced, so undo returns to it. The old marker
        // is removed so that only one marker is shown.
        saveState();
        //remove previous marker
        remove();
        marker = Drawing.addPOI(shapeId, latLng, color);
        point = latLng;
        CoordinatesBar.getInstance(false).setCoordinates(latLng.latitude, latLng.longitude);
    }

    @Override
    public void addMidPoints() {

    }

    @Override
    public void updatePoint(int position, LatLng latLng, boolean addMidPoints) {
        // Only the stored point and the coordinates bar change. The marker is not moved here, and
        // the position and flag are ignored.
        saveState();
        point = latLng;
        CoordinatesBar.getInstance(false).setCoordinates(latLng.latitude, latLng.longitude);
    }

    @Override
    public void deletePoint(Marker pointMarker) {

    }

    @Override
    public void remove() {
        // Clearing the reference makes isDrawn return false and getVisibility return null.
        if(marker != null){
            marker.remove();
            marker = null;
        }
    }

    @Override
    public void redraw() {
        remove();
        draw();
    }

    @Override
    public void draw() {
        // Adds a marker without removing an existing one; redraw calls remove first so that two
        // markers are not left on the map.
        marker = Drawing.addPOI(shapeId, point, color);
    }

    @Override
    public void setMidPointsCreated(boolean state) {

    }

    @Override
    public boolean isMidPointsCreated() {
        return false;
    }

    @Override
    public List<LatLng> getPoints() {
        // Returns a new list with zero or one coordinate, so changes to it do not affect the
        // shape.
        ArrayList<LatLng> list = new ArrayList<>();
        if(point != null)
            list.add(point);
        return list;
    }

    @Override
    public List<LatLng> getMainVertexList() {
        return null;
    }

    @Override
    public void setPoints(List<LatLng> pointsList) {
        // Only the first coordinate is used; null or empty input leaves the point unchanged.
        if(pointsList != null) {
            if (pointsList.size() > 0) {
                point = pointsList.get(0);
            }
        }
    }

    @Override
    public void setMainPoints(List<LatLng> points) {

    }

    @Override
    public void setAddableNewPoints(boolean canAddNewPoints) {
        this.isAddableNewPoints = canAddNewPoints;
    }

    @Override
    public boolean isAddableNewPoints() {
        return isAddableNewPoints;
    }

    @Override
    public List<Marker> getMarkers() {
        // Always returns one element, which is null when no marker is drawn.
        List<Marker> list = new ArrayList<>();
        list.add(marker);
        return list;
    }

    @Override
    public void addMarkers() {

    }

    @Override
    public void removeMarkers() {

    }

    @Override
    public void restoreInitialState() {
        // With a negative id the marker is simply removed. Otherwise the first memento, saved by
        // setForEditing, is restored.
        if(getId() < 0){
            remove();
        }else{
            restoreFromMemento(mCaretaker.getFirstMemento());
        }
    }

    @Override
    public ShapeType getType() {
        return ShapeType.POI;
    }

    @Override
    public int getFillColor() {
        return 0;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public int getStrokeColor() {
        return 0;
    }

    @Override
    public int getStrokeWidth() {
        return 0;
    }

    @Override
    public int getMarkedStrokeColor() {
        return 0;
    }

    @Override
    public int getMarkedStrokeWidth() {
        return 0;
    }

    @Override
    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public void setClickable(boolean isClickable) {

    }

    @Override
    public void saveState() {
        // A null point is saved as an empty list. Restoring such a state leaves the current point
        // unchanged, because restoreFromMemento skips empty lists.
        List<LatLng> list = new ArrayList<>();
        if(point != null)
            list.add(point);
        mOriginator.setState(list);
        mCaretaker.add(mOriginator.saveToMemento());
    }

    @Override
    public void undo() {
        restoreFromMemento(mCaretaker.getLastMemento());
    }

    private void restoreFromMemento(AbstractMemento memento) {
        // Nil mementos and empty lists are ignored. Otherwise the first coordinate becomes the
        // point, and the marker is redrawn and calculations rerun.
        if(!memento.isNil()){
            mOriginator.restoreFromMemento(memento);
            List<LatLng> list = mOriginator.getState();
            if(list.size() > 0) {
                point = list.get(0);
                redraw();
                doCalculations();
            }
        }
    }

    @Override
    public void markMeasure() {
        if(marker != null) {
            // The POI icon is recoloured white while the shape is marked.
            Bitmap bitmap = BitmapFactory.decodeResource(FAMApp.Companion.getContext().getResources(), R.drawable.poi_icon);
            bitmap = Utils.changeBitmapColor(bitmap, Color.WHITE);
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
        }
    }

    @Override
    public void unmarkMeasure() {
        // Restores the icon in the shape's own colour. An IllegalArgumentException raised while
        // building the icon is printed rather than thrown.
        try {
            if(marker != null) {
                Bitmap bitmap = BitmapFactory.decodeResource(FAMApp.Companion.getContext().getResources(), R.drawable.poi_icon);
                bitmap = Utils.changeBitmapColor(bitmap, color);
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
            }
        } catch (IllegalArgumentException exception){
            exception.printStackTrace();
        }
    }

    @Override
    public void setForEditing() {
        // History is cleared first, so the saved current point becomes the first memento.
        mCaretaker.clear();
        saveState();
        if(marker != null)
            Drawing.selectMarker(marker);
    }

    @Override
    public void setVisibility(boolean visible) {
        // The flag is stored only when a marker exists, so without a marker the call has no
        // effect.
        if (marker != null) {
            marker.setVisible(visible);
            this.visible = visible;
        }
    }

    @Override
    public Boolean getVisibility() {
        // Null signals that there is no marker, as distinct from a hidden one.
        if(marker != null){
            return visible;
        } else {
            return null;
        }
    }

    @Override
    public boolean isDrawn() {
        if(marker != null) {
            return true;
        }
        return false;
    }

    @Override
    public String getWkt() {
        return null;
    }

    @Override
    public void doCalculations() {

    }
}
