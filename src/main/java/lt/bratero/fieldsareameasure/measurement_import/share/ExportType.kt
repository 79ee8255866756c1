/*
 * Two export destinations: saving on the device or sending as an attachment.
 */
package lt.bratero.fieldsareameasure.measurement_import.share

enum class ExportType {
    SAVE_TO_DEVICE,
    SEND_AS_ATTACHMENT,
}
