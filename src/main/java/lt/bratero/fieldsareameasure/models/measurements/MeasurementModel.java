/*
 * Base class for map measurements made of several vertices. It keeps the vertex coordinates and
 * their map markers as two index-aligned lists, plus an undo history of vertex lists. The insert,
 * remove and mid point helpers change both lists together, and balance rotates them so that a main
 * vertex comes first. When mid points are created, main vertices sit at even indices and mid
 * points between them at odd ones. Drawing and calculations come from redraw, doCalculations and
 * addMidPoints, which are not implemented here. setForEditing clears the history and stores the
 * current vertices as its first state, and restoreInitialState later returns to that state.
 */
package lt.bratero.fieldsareameasure.models.measurements;

import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lt.bratero.fieldsareameasure.undo.AbstractMemento;
import lt.bratero.fieldsareameasure.undo.Caretaker;
import lt.bratero.fieldsareameasure.undo.Originator;
import lt.bratero.fieldsareameasure.utils.Drawing;
import lt.bratero.fieldsareameasure.utils.Mathematics;
import lt.bratero.fieldsareameasure.utils.Utils;

public abstract class MeasurementModel implements Shape {

    /**
     * Vertex coordinates. mMarkerList holds the matching marker at the same index, and the insert,
     * remove and rotate helpers below keep the two lists in step.
     */
    protected List<LatLng> mVertexList;
    protected List<Marker> mMarkerList;
    private long mShapeId;
    /**
     * Starts true, so draw does not add mid points until this is set to false. getMainVertexList
     * also relies on it to know whether odd indices hold mid points.
     */
    private boolean isMidPointsCreated = true;
    private boolean isAddableNewPoints = false;
    /**
     * Undo history: mOriginator converts the vertex list to and from mementos, and mCaretaker
     * stores them.
     */
    protected Caretaker mCaretaker = new Caretaker();
    protected Originator mOriginator = new Originator();

    private MeasurementModel(long shapeId, List<LatLng> vertexList, List<Marker> markerList){
        this.mVertexList = vertexList;
        this.mMarkerList = markerList;
        this.mShapeId = shapeId;
    }

    /**
     * Long.MIN_VALUE is the default id until setId is called.
     */
    public MeasurementModel(){
        this(Long.MIN_VALUE, new ArrayList<>(), new ArrayList<>());
    }

    public MeasurementModel(List<LatLng> vertexList){
        this(Long.MIN_VALUE, vertexList, new ArrayList<>());
    }

    public MeasurementModel(List<LatLng> vertexList, List<Marker> markerList) {
        this(Long.MIN_VALUE, vertexList, markerList);
    }

    /**
     * Markers are created before the history is cleared and the current vertices are saved. That
     * saved state becomes the first memento, the one restoreInitialState returns to.
     */
    @Override
    public void setForEditing(){
        addMarkers();
        unmarkMeasure();
        mCaretaker.clear();
        saveState();
    }

    /**
     * The coordinate is not stored here; this only redraws and recalculates from the current
     * vertex list.
     */
    @Override
    public void addPoint(LatLng latLng) {
        redraw();
        doCalculations();
    }

    @Override
    public void remove() {
        removeMarkers();
    }

    @Override
    public void deletePoint(Marker marker) {
        redrawWithMarkers();
        doCalculations();
    }

    /**
     * Sets mid point creation state
     * @param state True if the mid points were created, false otherwise.
     */
    @Override
    public void setMidPointsCreated(boolean state) {
        isMidPointsCreated = state;
    }

    @Override
    public boolean isMidPointsCreated() {
        return isMidPointsCreated;
    }

    /**
     * Saves the current vertex list as a new state
     */
    @Override
    public void saveState() {
        mOriginator.setState(mVertexList);
        mCaretaker.add(mOriginator.saveToMemento());
    }

    @Override
    public void draw() {
        if(!isMidPointsCreated){
            addMidPoints();
        }
    }

    /**
     * Restores to the very first saved state
     */
    @Override
    public void restoreInitialState() {
        // With no saved state there is nothing to return to, so the shape is left as it is.
        // Markers are removed and not re-added, leaving only the redrawn shape.
        if(mCaretaker.getSavedStatesCount() != 0) {
            mOriginator.restoreFromMemento(mCaretaker.getFirstMemento());
            mVertexList = mOriginator.getState();
            removeMarkers();
            redraw();
        }
    }

    /**
     * Restores the model from the saved previous state (that one before the last measure change)
     */
    @Override
    public void undo() {
        AbstractMemento lastState = mCaretaker.getLastMemento();
        // A nil memento means there is no earlier state, and the lists are then left unchanged.
        if(!lastState.isNil()){
            mOriginator.restoreFromMemento(lastState);
            mVertexList = mOriginator.getState();
            // Markers are rebuilt because the restored vertex list may differ in length from the
            // current marker list.
            redrawWithMarkers();
            doCalculations();
        }
    }

    @Override
    public List<LatLng> getPoints() {
        return mVertexList;
    }

    @Override
    public List<LatLng> getMainVertexList() {
        // With mid points, vertices alternate main and mid, so only even indices are kept: [A, m1,
        // B, m2, C, m3] gives [A, B, C]. Without mid points the live list is returned, not a copy.
        if (isMidPointsCreated){
            List<LatLng> mainVertexList = new ArrayList<>();

            for(int i=0; i<mVertexList.size(); i++){
                if(i % 2 == 0){
                    mainVertexList.add(mVertexList.get(i));
                }
            }

            return mainVertexList;
        }
        else {
            return mVertexList;
        }
    }

    @Override
    public void setPoints(List<LatLng> pointsList) {
        // Every point is rounded to 7 decimal places. The last point is dropped when the list has
        // more than 3 points and it equals the first, which removes a closing duplicate: [A, B, C,
        // A] becomes [A, B, C], while [A, B, A] keeps all three. The equality check uses the
        // unrounded coordinates.
        List<LatLng> vertexList = new ArrayList<>();

        for (int i = 0; i < pointsList.size(); i++) {
            LatLng latLng = pointsList.get(i);
            if(i < pointsList.size()-1){
                LatLng point = new LatLng(Utils.round(latLng.latitude, 7), Utils.round(latLng.longitude, 7));
                vertexList.add(point);
            }
            else {
                if(pointsList.size() > 3) {
                    LatLng firstPoint = pointsList.get(0);
                    if (latLng.latitude != firstPoint.latitude || latLng.longitude != firstPoint.longitude) {
                        LatLng point = new LatLng(Utils.round(latLng.latitude, 7), Utils.round(latLng.longitude, 7));
                        vertexList.add(point);
                    }
                }
                else {
                    LatLng point = new LatLng(Utils.round(latLng.latitude, 7), Utils.round(latLng.longitude, 7));
                    vertexList.add(point);
                }
            }
        }
        this.mVertexList = vertexList;
    }

    @Override
    public void setMainPoints(List<LatLng> points){
        this.mVertexList = points;
    }

    @Override
    public void updatePoint(int index, LatLng point, boolean saveState) {
        // Out-of-range indices are ignored. An in-range vertex is always changed, but the shape is
        // redrawn only when the flag is true.
        if(index >= 0 && index < mVertexList.size()) {
            mVertexList.set(index, point);
            if(saveState) {
                redraw();
            }
        }
    }

    @Override
    public List<Marker> getMarkers() {
        return mMarkerList;
    }

    @Override
    public void addMarkers() {
        // Only the list reference is replaced here, and earlier markers are not removed, which is
        // why redrawWithMarkers calls removeMarkers first.
        List<Marker> markerList = Drawing.addMarkers(mVertexList, shouldDrawMidPoints());
        this.mMarkerList = markerList;
    }

    @Override
    public void removeMarkers() {
        // Each marker is taken off the map before the list is emptied.
        for(Marker marker : mMarkerList){
            marker.remove();
        }
        mMarkerList.clear();
    }

    @Override
    public long getId() {
        return mShapeId;
    }

    @Override
    public void setId(long id) {
        mShapeId = id;
    }

    /**
     * Old markers are removed first so none stay on the map. Then the shape is redrawn and new
     * markers are built from the current vertex list.
     */
    public void redrawWithMarkers() {
        removeMarkers();
        redraw();
        addMarkers();
    }

    /**
     * Wraps around, so the next marker after the last is the first. A marker not in the list
     * yields the last marker, and an empty list yields null.
     */
    protected Marker getNextMarker(Marker currentMarker) {
        if(mMarkerList.isEmpty()){
            return null;
        }
        int markerIndex = mMarkerList.indexOf(currentMarker);
        if (markerIndex != -1) {
            if(markerIndex < getMarkers().size()) {
                if (markerIndex == getMarkers().size() - 1) {
                    return getMarkers().get(0);
                }
                return getMarkers().get(markerIndex + 1);
            }
        }

        return getMarkers().get(getMarkers().size()-1);
    }

    /**
     * Mirror of getNextMarker: the previous marker before the first is the last, and a marker not
     * in the list yields the first.
     */
    protected Marker getPreviousMarker(Marker currentMarker) {
        if(mMarkerList.isEmpty()){
            return null;
        }
        int markerIndex = mMarkerList.indexOf(currentMarker);
        if (markerIndex != -1) {
            if(markerIndex < getMarkers().size()) {
                if (markerIndex == 0) {
                    return getMarkers().get(getMarkers().size() - 1);
                }
                return getMarkers().get(markerIndex - 1);
            }
        }

        return getMarkers().get(0);
    }

    protected void insertPoint(LatLng point){
        mVertexList.add(point);
        Marker marker = Drawing.addMarker(point);
        mMarkerList.add(marker);
    }

    /**
     * The new point is the midpoint of the reference marker's two neighbours. It is inserted right
     * after the reference in both lists, and the vertex index is found by matching the reference
     * marker's position.
     */
    protected void insertMidPointInPlaceOf(Marker markerReference) {
        Marker previousMarker = getPreviousMarker(markerReference);
        Marker nextMarker = getNextMarker(markerReference);

        if(previousMarker != null && nextMarker != null) {
            LatLng midPoint = Mathematics.getMidPoint(previousMarker.getPosition(), nextMarker.getPosition());
            mVertexList.add(mVertexList.indexOf(markerReference.getPosition()) + 1, midPoint);
            mMarkerList.add(mMarkerList.indexOf(markerReference) + 1, Drawing.addMidMarker(midPoint));
        }
    }

    /**
     * Puts the midpoint of A and B right after A in both lists, finding A's vertex by its
     * position.
     */
    protected void insertMidPointBetween(Marker markerA, Marker markerB) {
        LatLng midPoint = Mathematics.getMidPoint(markerA.getPosition(), markerB.getPosition());
        mVertexList.add(mVertexList.indexOf(markerA.getPosition()) + 1, midPoint);
        mMarkerList.add(mMarkerList.indexOf(markerA) + 1, Drawing.addMidMarker(midPoint));
    }

    /**
     * Appends the midpoint between the current last vertex and startPoint, then adds a mid marker
     * at that new last vertex.
     */
    protected void insertPreviousMidPoint(LatLng startPoint) {
        mVertexList.add(Mathematics.getMidPoint(mVertexList.get(mVertexList.size() - 1), startPoint));
        mMarkerList.add(Drawing.addMidMarker(mVertexList.get(mVertexList.size() - 1)));
    }

    /**
     * Appends the midpoint between endPoint and the first vertex, then adds a mid marker at it.
     */
    protected void insertNextMidPoint(LatLng endPoint) {
        mVertexList.add(Mathematics.getMidPoint(endPoint, mVertexList.get(0)));
        mMarkerList.add(Drawing.addMidMarker(mVertexList.get(mVertexList.size() - 1)));
    }

    /**
     * The vertex is removed by position equality, so the first vertex with the same coordinates is
     * the one removed. Afterwards both lists are rotated so that a main vertex is first again.
     */
    protected void removePoint(Marker marker){
        mVertexList.remove(marker.getPosition());
        mMarkerList.remove(marker);
        marker.remove();

        boolean wasTranslation = balance();
        Log.d("Balancing", "Was balancing applied? " + wasTranslation);
    }

    protected void removeLastAddedMidPoint() {
        // The vertex is removed outside the try. If the marker list is already empty, the
        // resulting IndexOutOfBoundsException is logged to Crashlytics together with both lists
        // instead of being thrown.
        mVertexList.remove(mVertexList.size() - 1);
        try {
            mMarkerList.get(mMarkerList.size() - 1).remove();
            mMarkerList.remove(mMarkerList.size() - 1);
        }
        catch (IndexOutOfBoundsException exception) {
            FirebaseCrashlytics.getInstance().log("mVertexList: " + mVertexList.toString());
            FirebaseCrashlytics.getInstance().log("mMarkerList: " + mMarkerList.toString());
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    /**
     * The neighbour is removed only when its snippet marks it as a mid point, so main vertices are
     * never removed here.
     */
    protected void removePreviousMidPoint(Marker markerReference) {
        Marker previousMarker = getPreviousMarker(markerReference);
        if(previousMarker != null && previousMarker.getSnippet().equals("marker_mid")){
            removePoint(previousMarker);
        }
    }

    protected void removeNextMidPoint(Marker markerReference) {
        Marker nextMarker = getNextMarker(markerReference);
        if(nextMarker != null && nextMarker.getSnippet().equals("marker_mid")){
            removePoint(nextMarker);
        }
    }

    protected void removeRemainingMidPoints() {
        // The loop runs over a copy because removePoint removes from and rotates mMarkerList while
        // the loop is running.
        ArrayList<Marker> markerCopyList = new ArrayList<>(mMarkerList);
        for(Marker marker : markerCopyList){
            if(marker.getSnippet().equals("marker_mid")){
                removePoint(marker);
            }
        }
    }

    /**
     * Makes first mVertexList point to be the one with Marker Type "marker" which is real main
     * shape vertex then
     * @return Returns if any translations were made
     */
    protected boolean balance() {
        // Example: snippets [mid, mid, marker, mid] give rotateTimes 2, and rotating by -2 moves
        // index 2 to the front, giving [marker, mid, mid, mid]. Both lists rotate by the same
        // amount, so their indices stay aligned.
        if(mMarkerList != null && !mMarkerList.isEmpty()) {
            if(mMarkerList.get(0).getSnippet().equals("marker")){
                return false;
            } else {
                int rotateTimes = 0;
                for (int i = 1; i < mMarkerList.size(); i++) {
                    if (mMarkerList.get(i).getSnippet().equals("marker")) {
                        rotateTimes = i;
                        break;
                    }
                }
                Collections.rotate(mMarkerList, -rotateTimes);
                Collections.rotate(mVertexList, -rotateTimes);
                return true;
            }

        }
        return false;
    }

    /**
     * Returns true as soon as any marker's snippet is marker_mid.
     */
    protected boolean hasRemainingMidPoints(){
        for (Marker marker : mMarkerList){
            if(marker.getSnippet().equals("marker_mid")){
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAddableNewPoints(boolean canAddNewPoints) {
        isAddableNewPoints = canAddNewPoints;
    }

    @Override
    public boolean isAddableNewPoints() {
        return isAddableNewPoints;
    }

    /**
     * Implemented by each concrete measurement; its value is passed to Drawing.addMarkers whenever
     * markers are rebuilt.
     */
    protected abstract boolean shouldDrawMidPoints();
}
