/*
 * The contract shared by map measurements: point editing, drawing, marker handling, undo state,
 * styling, visibility and WKT export. PolygonModel implements it as an area drawn with one
 * polygon.
 */
package lt.bratero.fieldsareameasure.models.measurements;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.List;

import lt.bratero.fieldsareameasure.models.ShapeType;

public interface Shape {
    /** Kinds of measuring, as numbered in ShapeType. */
    int DISTANCE = 1;
    int AREA = 2;

    void addPoint(LatLng latLng);
    void deletePoint(Marker marker);
    void addMidPoints();
    void redraw();
    void remove();
    void draw();

    List<LatLng> getPoints();
    List<LatLng> getMainVertexList();
    void setPoints(List<LatLng> list);
    void setMainPoints(List<LatLng> list);
    void addMarkers();
    List<Marker> getMarkers();
    void removeMarkers();
    /**
     * PolygonModel calls this before every point add or delete, so each edit can be undone.
     */
    void saveState();
    void restoreInitialState();

    int getColor();
    void setColor(int color);
    void setId(long id);
    long getId();
    boolean isMidPointsCreated();
    void setMidPointsCreated(boolean value);
    void undo();
    int getFillColor();
    int getStrokeColor();
    int getMarkedStrokeColor();
    int getStrokeWidth();
    int getMarkedStrokeWidth();
    void updatePoint(int position, LatLng point, boolean bulkEdit);
    void setClickable(boolean clickable);
    void markMeasure();
    void unmarkMeasure();

    ShapeType getType();
    String getWkt();
    void setForEditing();
    void doCalculations();

    boolean isAddableNewPoints();
    void setAddableNewPoints(boolean addableNewPoints);

    /**
     * In PolygonModel this only takes effect while the shape is drawn.
     */
    void setVisibility(boolean visible);

    /**
     * A Boolean, so it can return null; PolygonModel does so when nothing is drawn.
     */
    Boolean getVisibility();

    boolean isDrawn();
}
