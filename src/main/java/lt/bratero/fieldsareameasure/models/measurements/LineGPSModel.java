/*
 * Models a distance measurement drawn as one polyline over an in-memory vertex list, rather than
 * as editable markers. addPoint appends vertices and updatePoint moves them. Each change is pushed
 * into the existing polyline, or the polyline is redrawn, and distances are computed through the
 * shared Calculations instance. Marker-based editing operations, balance and undo throw
 * IllegalStateException. The sharing getters and the visibility methods throw NotImplementedError.
 * Save, name and id setters do nothing, and the matching getters return null or 0. Stroke colours
 * are derived from mColor through ColorUtils.addWhite.
 */
package lt.bratero.fieldsareameasure.models.measurements;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.List;

import kotlin.NotImplementedError;

import lt.aldeto.libraries.shape_import_android.models.share.ShareableGroupInterface;
import lt.bratero.fieldsareameasure.App;
import lt.bratero.fieldsareameasure.Data;
import lt.bratero.fieldsareameasure.db.realm.model.FamSynchronizableModelInterface;
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface;
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel;
import lt.bratero.fieldsareameasure.db.realm.model.helpers.BaseMeasurementHelper;
import lt.bratero.fieldsareameasure.db.realm.model.helpers.DistanceMeasurementHelper;
import lt.bratero.fieldsareameasure.models.ShapeType;
import lt.bratero.fieldsareameasure.states.map_states.DistanceDrawingState;
import lt.bratero.fieldsareameasure.utils.Calculations;
import lt.bratero.fieldsareameasure.utils.Drawing;
import lt.bratero.fieldsareameasure.utils.Mathematics;
import lt.bratero.fieldsareameasure.utils.ScreenHelper;
import lt.bratero.fieldsareameasure.utils.WktUtils;
import lt.bratero.fieldsareameasure.utils.aldeto_utils.ColorUtils;

public class LineGPSModel extends MeasurementModel implements MeasurementModelInterface, FamSynchronizableModelInterface {

    private Polyline mPolyline;
    /**
     * The helper is bound to this model at construction, so it is available before any point is
     * added.
     */
    private BaseMeasurementHelper helper = new DistanceMeasurementHelper<>(this);
    private int mColor;

    /**
     * Mid points are flagged as already created. The default colour is opaque ARGB red.
     */
    public LineGPSModel() {
        super();
        setMidPointsCreated(true);
        this.mColor = 0xFFEE2222;
    }

    @Override
    public void addPoint(LatLng point){
        // The state is saved before the list is changed, so it reflects the shape without the new
        // point. An existing polyline is updated in place; otherwise redraw creates one. The
        // calculations run last, so they see the added vertex.
        saveState();
        insertPoint(point);
        if(mPolyline != null){
            mPolyline.setPoints(mVertexList);
        } else {
            redraw();
        }
        doCalculations();
    }

    /**
     * Removes by index, so an index outside the list throws IndexOutOfBoundsException. No
     * recalculation is done here, and no polyline is created if none is drawn.
     */
    public void removePoint(int position){
        mVertexList.remove(position);
        if(mPolyline != null){
            mPolyline.setPoints(mVertexList);
        }
    }

    @Override
    protected void insertPoint(LatLng point) {
        mVertexList.add(point);
    }

    @Override
    public List<LatLng> getCoordinateList() {
        // Returns the live vertex list itself, so a caller that changes it changes this model.
        return (List<LatLng>)getMainVertexList();
    }

    @Override
    public List<LatLng> getMainVertexList() {
        return mVertexList;
    }

    @Override
    public void remove() {
        // The polyline is taken off the map before the superclass cleanup runs.
        removePolyline();
        super.remove();
    }

    @Override
    public void redrawWithMarkers() { // redraw everything
        removeMarkers();
        redraw();
    }

    @Override
    public void deletePoint(Marker vertex) {
        throw new IllegalStateException("deletePoint(Marker) is not supported for LineGPSModel");
    }

    @Override
    public void redraw(){
        // The old polyline is removed first, so at most one polyline per model is on the map.
        removePolyline();
        draw();
    }

    @Override
    public void draw() {
        super.draw();
        // The polyline is tagged with the model id so that click handlers can map it back to this
        // model. If Drawing returns null, no tag is set and isDrawn reports false.
        mPolyline = Drawing.drawPolyline(mVertexList, getStrokeColor(), getStrokeWidth());
        if(mPolyline != null) {
            mPolyline.setTag(getId());
        }
    }

    @Override
    public void markMeasure() {
        // Marking switches to the 6 dp width and the 0.6 colour variant; unmarking restores 3 dp
        // and the 0.4 variant.
        if(mPolyline != null) {
            mPolyline.setWidth(getMarkedStrokeWidth());
            mPolyline.setColor(getMarkedStrokeColor());
        }
    }

    @Override
    public void unmarkMeasure() {
        if(mPolyline != null) {
            mPolyline.setWidth(getStrokeWidth());
            mPolyline.setColor(getStrokeColor());
        }
    }

    @Override
    public ShapeType getType() {
        return ShapeType.DISTANCE;
    }

    @Override
    public String getWkt() {
        return WktUtils.INSTANCE.linePoints2WKT(getMainVertexList());
    }

    @Override
    public void addMarkers() {
        throw new IllegalStateException("addMarkers() is not supported for LineGPSModel");
    }

    @Override
    public void addMidPoints() {
    }

    @Override
    protected Marker getNextMarker(Marker leftPoint) {
        throw new IllegalStateException("getNextMarker(Marker) is not supported for LineGPSModel");
    }

    @Override
    protected Marker getPreviousMarker(Marker rightPoint) {
        throw new IllegalStateException("getPreviousMarker(Marker) is not supported for LineGPSModel");
    }

    @Override
    public int getColor() {
        return mColor;
    }

    /**
     * Sets color of the measure and applies it to the drawn polyline
     * @param color new color; 0 keeps the stored color
     */
    @Override
    public void setColor(int color) {
        // A colour of 0 keeps the stored colour but still reapplies the stroke colour to the
        // polyline.
        if(color != 0){
            mColor = color;
        }
        if(mPolyline != null) {
            mPolyline.setColor(getStrokeColor());
        }
    }

    @Override
    public void doCalculations() {
        Calculations.getInstance().doDistanceCalculations();
    }

    @Override
    public void setForEditing() {
        // The distance drawing state is set before the superclass prepares editing, and the
        // calculations run after that.
        Data.getInstance().getMapStatesController().setCurrentState(new DistanceDrawingState());
        super.setForEditing();
        doCalculations();
    }

    @Override
    public void setClickable(boolean clickable) {
        if(mPolyline != null) {
            mPolyline.setClickable(clickable);
        }
    }

    @Override
    protected void insertMidPointInPlaceOf(Marker currentPoint) {
        throw new IllegalStateException("insertMidPointInPlaceOf(Marker) is not supported for LineGPSModel");
    }

    @Override
    protected void insertMidPointBetween(Marker firstPoint, Marker secondPoint) {
        throw new IllegalStateException("removePoint(Marker, Marker) is not supported for LineGPSModel");
    }

    @Override
    protected void insertNextMidPoint(LatLng mainPointPosition) {
        // Appends the midpoint between the given position and the first vertex. For vertices [A]
        // and position B, the list becomes [A, mid(B, A)]. An empty list throws
        // IndexOutOfBoundsException.
        mVertexList.add(Mathematics.getMidPoint(mainPointPosition, mVertexList.get(0)));
    }

    @Override
    protected void insertPreviousMidPoint(LatLng mainPointPosition) {
        // Do no implementation
    }

    @Override
    protected void removePoint(Marker markerToRemove) {
        throw new IllegalStateException("removePoint(Marker) is not supported for LineGPSModel");
    }

    @Override
    protected void removeLastAddedMidPoint() {
        // Removes the final vertex whatever it is; an empty list throws IndexOutOfBoundsException.
        mVertexList.remove(mVertexList.size() - 1);
    }

    @Override
    protected void removePreviousMidPoint(Marker currentPoint) {
        throw new IllegalStateException("removePreviousMidPoint(Marker) is not supported for LineGPSModel");
    }

    @Override
    protected void removeNextMidPoint(Marker currentPoint) {
        throw new IllegalStateException("removeNextMidPoint(Marker) is not supported for LineGPSModel");
    }

    @Override
    protected void removeRemainingMidPoints() {
        throw new IllegalStateException("removeRemainingMidPoints() is not supported for LineGPSModel");
    }

    @Override
    protected boolean hasRemainingMidPoints() {
        return false;
    }

    @Override
    protected boolean shouldDrawMidPoints() {
        return true;
    }

    @Override
    protected boolean balance() {
        throw new IllegalStateException("balance() is not supported for LineGPSModel");
    }

    @Override
    public void updatePoint(int position, LatLng latLng, boolean lastChange) {
        // The superclass always receives false. The polyline is updated in place only when
        // lastChange is true and a polyline exists; every other call, such as each intermediate
        // drag step, redraws the polyline in full.
        super.updatePoint(position, latLng, false);
        if(lastChange && mPolyline != null){
            mPolyline.setPoints(mVertexList);
        } else {
            redraw();
        }
    }

    @Override
    public void setCoordinateList(List<LatLng> mainPolygonPoints) {
        super.setMainPoints(mainPolygonPoints);
    }

    /**
     * Nulling the field after removal keeps isDrawn and the null checks elsewhere accurate.
     */
    private void removePolyline() {
        if (mPolyline != null) {
            mPolyline.remove();
            mPolyline = null;
        }
    }

    @Override
    public int getStrokeColor() {
        // The normal stroke uses getColor passed through addWhite with 0.4; the marked stroke uses
        // 0.6.
        return ColorUtils.addWhite(getColor(), 0.4f);
    }

    @Override
    public int getMarkedStrokeColor() {
        return ColorUtils.addWhite(getColor(), 0.6f);
    }

    @Override
    public void removeMarkers() {
        // Do not do anything
    }



    @Override
    public BaseMeasurementHelper getHelper(){
        return helper;
    }

    @Override
    public void undo() {
        // No undo for this model
        throw new IllegalStateException("undo() is not supported for LineGPSModel");
    }

    @Override
    public int getStrokeWidth() {
        // The widths are converted from dp with the application context: 3 dp normally, 6 dp when
        // marked.
        return ScreenHelper.dpToPx(3, App.getContext());
    }

    @Override
    public int getMarkedStrokeWidth() {
        return ScreenHelper.dpToPx(6, App.getContext());
    }

    @Override
    public void delete() {
        // Deleting only removes the polyline from the map through remove; save() does nothing, so
        // nothing is stored.
        remove();
    }

    @Override
    public RlGroupModel getGroupModel() {
        return null;
    }

    @Override
    public void setGroupModel(RlGroupModel model) {
        // Do nothing here
    }

    @Override
    public long getLocalId() {
        return 0;
    }

    @Override
    public void setLocalId(long id) {
        // Do nothing here
    }

    @Override
    public long getRemoteId() {
        return 0;
    }

    @Override
    public void setRemoteId(long id) {
        // Do nothing here
    }

    @Override
    public void setUniqueId(String id) {
        // Do nothing here
    }

    @Override
    public void setDescriptionString(String description) {
        // Do nothing here
    }

    @Override
    public String getDescriptionString() {
        return null;
    }

    @Override
    public void setNameString(String name) {
        // Do nothing here
    }

    @Override
    public String getNameString() {
        return null;
    }

    @Override
    public int getDefaultColor() {
        return 0;
    }

    @Override
    public int getFillColor() {
        return 0;
    }

    @Override
    public void save() {
        // Do nothing here
    }

    @Override
    public void generateNextId(Realm realm) {
        // Do nothing here
    }

    @Override
    public String getUniqueId() {
        return null;
    }

    @Override
    public List<Marker> getMarkers() {
        return null;
    }

    @Override
    public void restoreInitialState() {
        remove();
    }

    @Override
    public String getUniqueMeasureIdString() {
        return "";
    }

    @Override
    public void setUniqueMeasureIdString(String measureGeneratedId) {

    }

    @Override
    public RealmObject getRealmModel() {
        return null;
    }

    @Override
    public boolean isDrawn() {
        // True only while a polyline object is held.
        return mPolyline != null;
    }

    @Override
    public String getGeneratedUUID() {
        // Returns getUniqueId, which is always null for this model.
        return getUniqueId();
    }

    @Override
    public Boolean getVisibility() {
        throw new NotImplementedError();
    }

    @Override
    public void setVisibility(boolean visibility) {
        throw new NotImplementedError();
    }

    @Override
    public String getHashKey() {
        // The leading "" makes + join strings rather than add numbers. For a list hash of 12345
        // and the default colour, the key is "12345-1170910".
        return "" + getCoordinateList().hashCode() + getColor();
    }

    @Override
    public long shareableGetId() {
        throw new NotImplementedError();
    }

    @Override
    public String shareableGetName() {
        throw new NotImplementedError();
    }

    @Override
    public String shareableGetDescription() {
        throw new NotImplementedError();
    }

    @Override
    public ShareableGroupInterface shareableGetGroup() {
        throw new NotImplementedError();
    }

    @Override
    public lt.aldeto.libraries.shape_import_android.enums.ShapeType shareableGetType() {
        throw new NotImplementedError();
    }

    @Override
    public Object shareableGetCoordinates() {
        throw new NotImplementedError();
    }

    @Override
    public Object shareableGetCenter() {
        throw new NotImplementedError();
    }

    @Override
    public Double shareableGetRadius() {
        throw new NotImplementedError();
    }

    @Override
    public Shape createShapeModel(){
        // The model is its own shape, so no separate object is built.
        return this;
    }
}
