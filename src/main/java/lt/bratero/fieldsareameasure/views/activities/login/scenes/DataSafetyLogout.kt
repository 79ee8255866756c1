/*
 * Lets ReLoginMainScene report a finished logout through its manager.
 */
package lt.bratero.fieldsareameasure.views.activities.login.scenes

fun ReLoginMainScene.logoutAfterDataSafety() {
    manager.logoutHappened()
}
