/*
 * Accessors that a picture item exposes: its editable description, its location string, its local
 * id and its collection.
 */
package lt.bratero.fieldsareameasure.views.adapters.pictures;

public interface PictureItemInterface {
    String getPictureDescription();
    void setPictureDescription(String desc);
    String getPictureUrl();
    void setPictureUri(String uri);
    Long getPictureLocalId();
    String getCollection();
}
