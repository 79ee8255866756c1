/*
 * Runs the supplied function on the captured db during a Realm write, and a null db throws before
 * the function runs.
 */
package lt.bratero.fieldsareameasure.db

import io.realm.Realm

class RlDbProviderLiveExecTrans1(
    internal val f: Function1<Realm, Unit>,
    internal val db: Realm?
) : Realm.Transaction {

    override fun execute(realm: Realm) {
        val transactionRealm = db!!
        f.invoke(transactionRealm)
    }
}
