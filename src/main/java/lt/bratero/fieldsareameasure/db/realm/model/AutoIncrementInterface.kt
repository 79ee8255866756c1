/*
 * Declares the hook that Realm models use to assign their own next local id.
 */
package lt.bratero.fieldsareameasure.db.realm.model

import io.realm.Realm

interface AutoIncrementInterface {
    fun generateNextId(realm: Realm)
}
