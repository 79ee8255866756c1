/*
 * Holds string constants naming sync collections and keys; COLLECTION_POI and POI share the value
 * "poi", so they cannot be told apart by value.
 */
package lt.bratero.fieldsareameasure.synchro.configs;

public class Names {

    public static final String COLLECTIONS_FIELD_GROUPS = "groups";
    public static final String COLLECTIONS_FIELDS = "fields";
    public static final String COLLECTION_DISTANCE = "distance";
    public static final String COLLECTION_POI = "poi";
    public static final String AREA = "area";
    public static final String POI = "poi";
    public static final String ID = "id";
    public static final String SEASON = "season";

}
