// Stand-in for Realm Java's Kotlin extensions (io.realm.kotlin): flows over results, objects and realms.
@file:JvmName("RealmFlows")

package io.realm.kotlin

import io.realm.OrderedRealmCollectionChangeListener
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmModel
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.rx.CollectionChange
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emptyFlow

private fun <T> RealmResults<T>.forFlow(): RealmResults<T> =
    if (realm?.configuration?.flowFactory?.returnsFrozen() == true) freeze() else this

/** Emits the results now and again after every commit that changes them. */
fun <T : RealmModel> RealmResults<T>.toFlow(): Flow<RealmResults<T>> {
    if (!isValid) return emptyFlow()
    val results = this
    return callbackFlow {
        val listener = RealmChangeListener<RealmResults<T>> { trySend(it.forFlow()) }
        results.addChangeListener(listener)
        trySend(results.forFlow())
        awaitClose { results.removeChangeListener(listener) }
    }
}

/** Like toFlow, with the change set of each update; the first emission has none. */
fun <T : RealmModel> RealmResults<T>.toChangesetFlow(): Flow<CollectionChange<RealmResults<T>>> {
    if (!isValid) return emptyFlow()
    val results = this
    return callbackFlow {
        val listener = OrderedRealmCollectionChangeListener<RealmResults<T>> { changed, changes ->
            trySend(CollectionChange(changed.forFlow(), changes))
        }
        results.addChangeListener(listener)
        trySend(CollectionChange(results.forFlow(), null))
        awaitClose { results.removeChangeListener(listener) }
    }
}

/** Emits the object now and after each commit that changes it; null once it is deleted. */
fun <T : RealmModel> T?.toFlow(): Flow<T?> {
    val model = this ?: return emptyFlow()
    if (!RealmObject.isManaged(model)) return kotlinx.coroutines.flow.flowOf(model)
    return callbackFlow {
        val listener = io.realm.RealmObjectChangeListener<T> { changed, changes ->
            trySend(if (changes.isDeleted) null else changed)
        }
        RealmObject.addChangeListener(model, listener)
        trySend(model)
        awaitClose { RealmObject.removeChangeListener(model, listener) }
    }
}

/** Emits the realm now and after every commit. */
fun Realm.toFlow(): Flow<Realm> {
    val realm = this
    return callbackFlow {
        val listener = RealmChangeListener<Realm> { trySend(it) }
        realm.addChangeListener(listener)
        trySend(realm)
        awaitClose { realm.removeChangeListener(listener) }
    }
}
