/*
 * Open base class that holds a Database and a Synchronizer for subclasses.
 */
package lt.bratero.fieldsareameasure.db

import lt.aldeto.libraries.synchronization.Synchronizer

open class SynchronizedRealmDataManager(val database: Database, val synchronizer: Synchronizer)
