package lt.bratero.fieldsareameasure.db.realm.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import io.realm.RealmModel;
import lt.aldeto.libraries.shape_import_android.geometries.BaseGeometryInterface;
import lt.bratero.fieldsareameasure.models.ShapeType;
import lt.bratero.fieldsareameasure.models.measurements.Shape;

/**
 * What fields, distances and points have in common: a stored measure with a name, a description,
 * a measure id, its coordinates (kept as WKT), a group and a creation date.
 */
public interface MeasurementModelInterface extends FamSynchronizableModelInterface, BaseGeometryInterface<LatLng> {

    /**
     * The local id.
     */
    long getId();

    ShapeType getType();

    /**
     * Never null: a missing name reads as "".
     */
    String getNameString();

    void setNameString(String value);

    String getDescriptionString();

    void setDescriptionString(String value);

    String getUniqueMeasureIdString();

    void setUniqueMeasureIdString(String value);

    List<LatLng> getCoordinateList();

    void setCoordinateList(List<LatLng> pointList);

    RlGroupModel getGroupModel();

    void setGroupModel(RlGroupModel model);

    /**
     * The colour the measure is drawn in when it has no group.
     */
    int getDefaultColor();

    String getGeneratedUUID();

    /**
     * Changes whenever the shape or its group's colour changes; names cached thumbnails.
     */
    String getHashKey();

    Long getItemCreationDate();

    void setItemCreationDate(Long value);

    /**
     * Recomputes the stored values that are not synchronised (lengths, area, hash key) from the
     * synchronised ones.
     */
    void updateNonSynchronisingProperties();

    /**
     * A new, empty shape of this measure's kind, to draw it on the map.
     */
    Shape createShapeModel();

    /**
     * The Realm object behind this measure: the model itself.
     */
    default RealmModel getRealmModel() {
        return (RealmModel) this;
    }

    /**
     * The measure's colour: its group's colour, or the default colour when it has no group.
     */
    default int getColor() {
        RlGroupModel group = getGroupModel();
        return group == null || group.getColor() == null ? getDefaultColor() : group.getColorInt();
    }

    /**
     * The key its thumbnail is cached under: the shape and colour, so it changes with either.
     */
    default String getThumbCacheKey() {
        return getHashKey();
    }
}
