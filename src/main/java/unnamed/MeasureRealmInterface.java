/*
 * Accessor contract for a stored measure record, with a realmGet$/realmSet$ pair for each field:
 * string coordinates, name, icon, thumbnail path and ids, a group reference, long local and remote
 * ids, a creation date and a double distance.
 */
package unnamed;

import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel;

public interface MeasureRealmInterface {
    String realmGet$coordinates();

    String realmGet$hasKey();

    String realmGet$icon();

    String realmGet$name();

    String realmGet$rlUniqueId();

    String realmGet$thumbnailPath();

    String realmGet$uniqueMeasureId();

    RlGroupModel realmGet$group();

    long realmGet$rlLocalId();

    long realmGet$rlRemoteId();

    /**
     * This is a boxed Long, so unlike the primitive ids the creation date can be null.
     */
    Long realmGet$creationDate();

    double realmGet$distance();

    void realmSet$coordinates(String str);

    void realmSet$hasKey(String str);

    void realmSet$icon(String str);

    void realmSet$name(String str);

    void realmSet$rlUniqueId(String str);

    void realmSet$thumbnailPath(String str);

    void realmSet$uniqueMeasureId(String str);

    void realmSet$group(RlGroupModel rlGroupModel);

    void realmSet$rlLocalId(long j);

    void realmSet$rlRemoteId(long j);

    void realmSet$creationDate(Long l);

    void realmSet$distance(double d);
}
