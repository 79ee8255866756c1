/*
 * Two export targets: saving on the device or sending as an attachment.
 */
package unnamed;

public enum ExportDestination {
    SAVE_TO_DEVICE,
    SEND_AS_ATTACHMENT;
}
