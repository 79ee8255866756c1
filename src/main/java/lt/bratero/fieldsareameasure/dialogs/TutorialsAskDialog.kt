/*
 * An empty singleton that declares no members.
 */
package lt.bratero.fieldsareameasure.dialogs

object TutorialsAskDialog {
}
