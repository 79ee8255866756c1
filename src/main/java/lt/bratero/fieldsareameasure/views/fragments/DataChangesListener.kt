/*
 * Callbacks for being notified that purchases or other data changed.
 */
package lt.bratero.fieldsareameasure.views.fragments

interface DataChangesListener {
    fun onPurchasesUpdated()
    fun onDataChanged()
}
