/*
 * Produces ids for new Realm objects as one more than the largest stored value of the key field,
 * or 1 when the table is empty or that maximum is not positive. For example, a max of 41 yields
 * 42.
 */
package lt.bratero.fieldsareameasure.db.realm;

import io.realm.Realm;
import io.realm.RealmModel;

import java.util.UUID;

public class RealmUtils {
  public static long nextId(Realm realmInstance, Class<? extends RealmModel> model) {
    return nextId(realmInstance, "rlLocalId", model);
  }

  /**
   * max returns null for an empty table; that case, and a max of 0 or below, both fall back to 1.
   */
  public static long nextId(Realm realmInstance, String primaryKey, Class<? extends RealmModel> model) {
    final Number currentIdNum = realmInstance.where(model).max(primaryKey);
    long nextId = 1L;
    if(currentIdNum != null && currentIdNum.longValue() > 0) {
      nextId = currentIdNum.longValue() + 1L;
    }
    return nextId;
  }

  public static String generateRandomUniqueId() {
    return UUID.randomUUID().toString();
  }
}
