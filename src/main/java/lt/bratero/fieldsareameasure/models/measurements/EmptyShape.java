/*
 * Implements Shape as a placeholder with no geometry. Nearly every method throws RuntimeException
 * with the same message. The visibility pair throws kotlin's NotImplementedError instead.
 * isMidPointsCreated and isDrawn return false rather than throwing, so code that only asks about
 * the shape's state can call them. The one piece of real state is the addable-new-points flag,
 * which its setter stores and its getter returns.
 */
package lt.bratero.fieldsareameasure.models.measurements;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.List;

import kotlin.NotImplementedError;

import lt.bratero.fieldsareameasure.models.ShapeType;

/**
 * Placeholder shape; most of its methods throw an exception when invoked.
 * It's used to indicate that the class should not be used.
 */
public class EmptyShape implements Shape {
    /**
     * Defaults to false. It is the only field and only its setter and getter touch it; addPoint
     * still throws whatever this holds.
     */
    boolean isAddableNewPoints = false;

    @Override
    public void addPoint(LatLng point) {
        // Every mutating geometry method below throws this same exception type and message, so
        // callers cannot tell them apart by message.
        throw new RuntimeException("EmptyShape is a stub class. Do not use it.");
    }

    @Override
    public void remove() {
        throw new RuntimeException("EmptyShape is a stub class. Do not use it.");
    }

    @Override
    public void deletePoint(Marker marker) {
        throw new RuntimeException("EmptyShape is a stub class. Do not use it.");
    }

    @Override
    public void undo() {
        throw new RuntimeException("EmptyShape is a stub class. Do not use it.");
    }

    @Override
    public List<LatLng> getPoints() {
        // The point and marker getters throw rather than return an empty list, so iterating over
        // this shape's points fails immediately.
        throw new RuntimeException("EmptyShape is a stub class. Do not use it.");
    }

    @Override
    public void setMainPoints(List<LatLng> latLngs) {
        throw new RuntimeException("EmptyShape is a stub class. Do not use it.");
    }

    @Override
    public void setPoints(List<LatLng> latLngs) {
        throw new RuntimeException("EmptyShape is a stub class. Do not use it.");
    }

    @Override
    public List<LatLng> getMainVertexList() {
        throw new RuntimeException("EmptyShape is a stub class. Do not use it.");
    }

    @Override
    public List<Marker> getMarkers() {
        throw new RuntimeException("EmptyShape is a stub class. Do not use it.");
    }

    @Override
    public void setMidPointsCreated(boolean value) {
        throw new RuntimeException("EmptyShape is a stub class. Do not use it.");
    }

    @Override
    public boolean isMidPointsCreated() {
        // Answers false instead of throwing, so a caller that checks this flag before adding
        // midpoints goes on without an exception.
        return false;
    }

    @Override
    public void addMidPoints() {
        throw new RuntimeException("EmptyShape is a stub class. Do not use it.");
    }

    @Override
    public void redraw() {
        throw new RuntimeException("EmptyShape is a stub class. Do not use it.");
    }

    @Override
    public void draw() {
        throw new RuntimeException("EmptyShape is a stub class. Do not use it.");
    }

    @Override
    public void setColor(int color) {
        throw new RuntimeException("EmptyShape is a stub class. Do not use it.");
    }

    @Override
    public int getColor() {
        // All colour and width getters throw, so no styling can be read from this shape.
        throw new RuntimeException("EmptyShape is a stub class. Do not use it.");
    }

    @Override
    public int getFillColor() {
        throw new RuntimeException("EmptyShape is a stub class. Do not use it.");
    }

    @Override
    public int getStrokeColor() {
        throw new RuntimeException("EmptyShape is a stub class. Do not use it.");
    }

    @Override
    public int getMarkedStrokeColor() {
        throw new RuntimeException("EmptyShape is a stub class. Do not use it.");
    }

    @Override
    public int getStrokeWidth() {
        throw new RuntimeException("EmptyShape is a stub class. Do not use it.");
    }

    @Override
    public int getMarkedStrokeWidth() {
        throw new RuntimeException("EmptyShape is a stub class. Do not use it.");
    }

    @Override
    public void doCalculations() {
        throw new RuntimeException("EmptyShape is a stub class. Do not use it.");
    }

    @Override
    public void saveState() {
        throw new RuntimeException("EmptyShape is a stub class. Do not use it.");
    }

    @Override
    public void removeMarkers() {
        throw new RuntimeException("EmptyShape is a stub class. Do not use it.");
    }

    @Override
    public boolean isDrawn() {
        // Returns false without throwing, so a caller checking whether the shape is on the map
        // sees it as not drawn.
        return false;
    }

    @Override
    public void markMeasure() {
        throw new RuntimeException("EmptyShape is a stub class. Do not use it.");
    }

    @Override
    public void unmarkMeasure() {
        throw new RuntimeException("EmptyShape is a stub class. Do not use it.");
    }

    @Override
    public void addMarkers() {
        throw new RuntimeException("EmptyShape is a stub class. Do not use it.");
    }

    @Override
    public void restoreInitialState() {
        throw new RuntimeException("EmptyShape is a stub class. Do not use it.");
    }

    @Override
    public ShapeType getType() {
        // The type and WKT getters throw, so this shape cannot be classified or exported.
        throw new RuntimeException("EmptyShape is a stub class. Do not use it.");
    }

    @Override
    public String getWkt() {
        throw new RuntimeException("EmptyShape is a stub class. Do not use it.");
    }

    @Override
    public void setForEditing() {
        throw new RuntimeException("EmptyShape is a stub class. Do not use it.");
    }

    @Override
    public void updatePoint(int position, LatLng point, boolean bulkEdit) {
        throw new RuntimeException("EmptyShape is a stub class. Do not use it.");
    }

    @Override
    public long getId() {
        // Even the id getter and setter throw, so this shape cannot be stored or looked up by id.
        throw new RuntimeException("EmptyShape is a stub class. Do not use it.");
    }

    @Override
    public void setId(long id) {
        throw new RuntimeException("EmptyShape is a stub class. Do not use it.");
    }

    @Override
    public void setClickable(boolean clickable) {
        throw new RuntimeException("EmptyShape is a stub class. Do not use it.");
    }

    @Override
    public void setVisibility(boolean visible) {
        // NotImplementedError extends Error, not RuntimeException, so a catch of RuntimeException
        // that handles the other methods lets this through.
        throw new NotImplementedError();
    }

    @Override
    public Boolean getVisibility() {
        throw new NotImplementedError();
    }

    @Override
    public void setAddableNewPoints(boolean addableNewPoints) {
        // Stores the flag with no other effect.
        this.isAddableNewPoints = addableNewPoints;
    }

    @Override
    public boolean isAddableNewPoints() {
        return isAddableNewPoints;
    }
}
