/*
 * Holds the four sync type strings; FIELD and GROUP are singular, unlike the plural collection
 * names in Names.
 */
package lt.bratero.fieldsareameasure.synchro.configs;

public class SyncTypes {

    public static final String FIELD = "field";
    public static final String GROUP = "group";
    public static final String DISTANCE = "distance";
    public static final String POI = "poi";
}
