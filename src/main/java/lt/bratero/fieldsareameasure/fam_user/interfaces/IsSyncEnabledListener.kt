/*
 * Callbacks reporting whether sync is enabled or disabled, or why it cannot run: no connection or
 * no logged-in user.
 */
package lt.bratero.fieldsareameasure.fam_user.interfaces

interface IsSyncEnabledListener {
    fun isEnabled()
    fun isDisabled()
    fun noConnection();
    fun notLoggedIn();
}
