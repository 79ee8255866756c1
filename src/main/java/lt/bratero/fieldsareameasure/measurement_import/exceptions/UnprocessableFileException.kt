/*
 * Exception subclass that adds no message, cause or fields of its own.
 */
package lt.bratero.fieldsareameasure.measurement_import.exceptions

class UnprocessableFileException : Exception() {
}
