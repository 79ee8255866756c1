/*
 * Contract with one method, share, which takes no arguments and returns nothing.
 */
package lt.bratero.fieldsareameasure.measurement_import.share

interface SharerInterface {

    fun share()

}
