/*
 * Shows the last user's image, name and email, then sets up the login options.
 */
package lt.bratero.fieldsareameasure.views.activities.login.scenes

internal suspend fun ReLoginMainScene.restoreLastUser() {
    val user = lastUser
    loadimage(user)
    userDisplayName.text = user.account.name
    userEmail.text = user.account.email
    setupLoginOptions()
}
