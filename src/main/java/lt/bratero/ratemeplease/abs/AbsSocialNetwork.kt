/*
 * Base for a social network entry bound to a dialog, with a package name and key.
 */
package lt.bratero.ratemeplease.abs

abstract class AbsSocialNetwork(val dialog: AbsDialogFragment) {

    abstract val packageName: String
    abstract val key: String
}
