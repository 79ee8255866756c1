/*
 * Runs one of five import actions chosen by kind. Kinds 0 to 3 open a document picker filtered to
 * MIME types for KML, KMZ, GeoJSON, or the first six shared supported types. Any other kind shows
 * a dialog with the import title and the password-missing message. Every branch logs
 * IMPORT_OPTION_SELECTED and returns Unit2.INSTANCE.
 */
package unnamed;

import android.content.Context;

import java.util.Arrays;

public final class ImportOptionAction implements xa3 {
    public final FileImportDialog importer;
    public final androidx.fragment.app.t fragment;
    public final byte kind;

    /**
     * kind is fixed at construction, so a given instance always takes the same branch.
     */
    public ImportOptionAction(FileImportDialog importer, androidx.fragment.app.t fragment, byte kind) {
        this.kind = kind;
        this.importer = importer;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit2 unit2 = Unit2.INSTANCE;
        androidx.fragment.app.t fragment = this.fragment;
        FileImportDialog importer = this.importer;
        switch (kind) {
            case 0:
                // Each picker branch passes a distinct request code first, followed by the
                // accepted MIME types.
                FileImportDialog.openDocumentPicker(4130, fragment, "application/vnd.google-earth.kml+xml", "application/kml", "application/kml+xml", "application/vnd.google-earth.kml", "", "text/kml+xml", "text/xml+kml");
                importer.preferences.logEvent(AnalyticsEvent.IMPORT_OPTION_SELECTED, MapHelpers.singletonMap(new AspectRatio("option", "")));
                return unit2;
            case 1:
                FileImportDialog.openDocumentPicker(4132, fragment, "application/vnd.google-earth.kmz", "application/kmz", "application/kmz+xml", "application/vnd.google-earth.kmz+xml", "", "text/kmz+xml", "text/xml+kmz");
                importer.preferences.logEvent(AnalyticsEvent.IMPORT_OPTION_SELECTED, MapHelpers.singletonMap(new AspectRatio("option", "")));
                return unit2;
            case 2:
                FileImportDialog.openDocumentPicker(4133, fragment, "application/geo+json", "application/geo+json-seq", "application/vnd.geo+json", "application/octet-stream", "application/x-binary");
                importer.preferences.logEvent(AnalyticsEvent.IMPORT_OPTION_SELECTED, MapHelpers.singletonMap(new AspectRatio("option", "")));
                return unit2;
            case 3:
                // Copies only the first six entries of MimeTypes.supportedTypes; Arrays.copyOf
                // pads with null if that array is shorter.
                FileImportDialog.openDocumentPicker(4134, fragment, Arrays.copyOf(MimeTypes.supportedTypes, 6));
                importer.preferences.logEvent(AnalyticsEvent.IMPORT_OPTION_SELECTED, MapHelpers.singletonMap(new AspectRatio("option", "")));
                return unit2;
            default:
                MessageDialog dialog = new MessageDialog(fragment, (byte) 1);
                Context context = importer.context;
                String title = context.getString(R.string.import_file);
                dialog.title.setValue(title);
                String message = context.getString(R.string.fragment_file_import_password_missing);
                dialog.message.setValue(message);
                // setCancelable(false) stops back presses and outside taps from dismissing the
                // dialog. The confirm action goes to an ImportConfirmListener holding the same
                // importer and fragment.
                dialog.setCancelable(false);
                String confirmLabel = context.getString(2132018828);
                dialog.confirmLabel.setValue(confirmLabel);
                dialog.onConfirm = new ImportConfirmListener(importer, fragment);
                dialog.show();
                importer.preferences.logEvent(AnalyticsEvent.IMPORT_OPTION_SELECTED, MapHelpers.singletonMap(new AspectRatio("option", "")));
                return unit2;
        }
    }
}
