/*
 * Realm transaction that, for each listed model class, deletes every row whose rlRemoteId is above
 * zero and adds the number deleted to a shared counter.
 */
package lt.bratero.fieldsareameasure.db

import io.realm.Realm
import io.realm.RealmModel
import kotlin.reflect.KClass
import kotlin.jvm.internal.Ref

internal class RemoveSynchronizedTransaction(
    val db: Realm,
    val kClasses: List<KClass<out RealmModel>>,
    val count: Ref.IntRef
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        kClasses.forEach {
            // The size is added before the rows are deleted, and the counter is never reset here,
            // so deleting 3 rows and then 2 rows raises count by 5.
            db.where(it.java)
                .greaterThan("rlRemoteId", 0L)
                .findAll().also { count.element += it.size }
                .deleteAllFromRealm()
        }
    }
}
