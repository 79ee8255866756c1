/*
 * Base for networks tied to a dialog, each identified by a string key.
 */
package com.aldeto.feedme.abs

abstract class AbsSocialNetwork(val dialog: AbsDialogFragment) {
    abstract fun getKey(): String

}
