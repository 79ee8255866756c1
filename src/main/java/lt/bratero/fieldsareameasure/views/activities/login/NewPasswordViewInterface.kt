/*
 * Marker view contract for the new-password screen, declaring no members.
 */
package lt.bratero.fieldsareameasure.views.activities.login

interface NewPasswordViewInterface : BaseActivityViewInterface {
}
