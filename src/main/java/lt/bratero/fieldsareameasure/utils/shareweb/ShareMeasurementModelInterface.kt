/*
 * Common type that lets polygon, distance and point measurement models share one list.
 */
package lt.bratero.fieldsareameasure.utils.shareweb

interface ShareMeasurementModelInterface {
}
