/*
 * The calls a login presenter may make on its screen: navigation launches, the subscription result
 * and the lifecycle.
 */
package lt.bratero.fieldsareameasure.views.activities.login

import androidx.lifecycle.Lifecycle
import lt.bratero.fieldsareameasure.db.realm.cache_models.RlFamUserModel

/**
 *
 * For usage in presenters
 *
 */
interface LoginActivityViewInterface : BaseActivityViewInterface {

    fun launchSetupActivity()

    fun launchDrawerActivity()

    fun onSubscriptionsManaged(user: RlFamUserModel?)

    fun launchPrivacyPolicyActivity()

    fun obtainLifeCycle(): Lifecycle


}
