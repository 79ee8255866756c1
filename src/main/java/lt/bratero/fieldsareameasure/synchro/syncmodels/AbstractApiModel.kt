package lt.bratero.fieldsareameasure.synchro.syncmodels

import io.realm.RealmModel
import lt.bratero.fieldsareameasure.db.realm.model.FamSynchronizableModelInterface

/**
 * An item of the paged first download (GET /rest/...), turned into its Realm model with
 * getRlModel; ids and associations as in AbstractSyncModel.
 */
abstract class AbstractApiModel<T> : AbstractSyncModel<T>() where T : FamSynchronizableModelInterface, T : RealmModel
