/*
 * Runs one export or share step, chosen by actionType, for a list of geometries through an
 * ExportController. Most codes first check a feature permission: KML for the data formats, PDF for
 * PDF and JPG. They then set the controller's exportType, log a share analytics event and call
 * shareFiles. When the check fails, the controller's optionsDialog, if any, receives the missing
 * feature instead. Codes 8 to 10 open a dialog or menu, and code 13 inspects the geometries before
 * choosing a dialog. Normal branches return Unit2.INSTANCE.
 */
package unnamed;

import lt.bratero.fieldsareameasure.analytics.UIAnalytics;

import android.content.Context;

import java.util.Iterator;
import java.util.List;

import lt.aldeto.libraries.shape_import_android.geometries.BaseGeometryInterface;
import lt.aldeto.libraries.shape_import_android.geometries.LineGeometry;
import lt.aldeto.libraries.shape_import_android.geometries.PointGeometry;

/**
 * Captures a controller, a geometry list, a continuation and a selector byte, so one class serves
 * fifteen numbered actions plus a default.
 */
public final class ExportAction implements ValueProducer {
    /**
     * Selects the branch in invoke. Values 0 to 14 pick a specific action, and any other value,
     * including negatives, falls to the KMZ export.
     */
    public final byte actionType;
    public final ExportController exporter;
    public final List geometries;
    /**
     * Passed unchanged to shareFiles, showExportDialog or showExportMenu, whichever controller
     * step the branch runs.
     */
    public final ValueProducer callback;

    public ExportAction(ExportController exporter, List geometries, ValueProducer callback, byte actionType) {
        this.actionType = actionType;
        this.exporter = exporter;
        this.geometries = geometries;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        byte actionType = this.actionType;
        FeatureId pdf = FeatureId.PDF;
        FeatureId kml = FeatureId.KML;
        // Returned only by case 13. It is set to unitValue before the normal return and is still
        // null on the path after throwUnsupported.
        Unit2 unit = null;
        Unit2 unitValue = Unit2.INSTANCE;
        ValueProducer callback = this.callback;
        List geometries = this.geometries;
        ExportController exporter = this.exporter;
        switch (actionType) {
            case 0:
                // GeoJSON is gated by the KML feature id. exportType is assigned before shareFiles
                // is called, so it is already current when shareFiles runs.
                if (exporter.permissionChecker.check(kml)) {
                    exporter.exportType = ExportFormat.GEO_JSON;
                    exporter.dispatcherProvider.log(AnalyticsEvents.SHARE.plus(AnalyticsEvents.SHARE_GEO_JSON).plus(AnalyticsEvents.CLICK), null);
                    exporter.shareFiles(geometries, null, null, callback);
                } else {
                    // Without permission nothing is exported. optionsDialog is optional, and when
                    // it is null the denial produces no visible response.
                    FeatureCallback optionsDialog = exporter.optionsDialog;
                    if (optionsDialog != null) {
                        optionsDialog.invoke(kml);
                    }
                }
                return unitValue;
            case 1:
                if (exporter.permissionChecker.check(kml)) {
                    exporter.exportType = ExportFormat.ESRI_SHAPE;
                    exporter.dispatcherProvider.log(AnalyticsEvents.SHARE.plus(AnalyticsEvents.SHARE_ESRI_SHAPE).plus(AnalyticsEvents.CLICK), null);
                    exporter.shareFiles(geometries, null, null, callback);
                } else {
                    FeatureCallback optionsDialog = exporter.optionsDialog;
                    if (optionsDialog != null) {
                        optionsDialog.invoke(kml);
                    }
                }
                return unitValue;
            case 2:
                if (exporter.permissionChecker.check(kml)) {
                    exporter.exportType = ExportFormat.CSV;
                    exporter.dispatcherProvider.log(AnalyticsEvents.SHARE.plus(AnalyticsEvents.SHARE_CSV).plus(AnalyticsEvents.CLICK), null);
                    exporter.shareFiles(geometries, null, null, callback);
                } else {
                    FeatureCallback optionsDialog = exporter.optionsDialog;
                    if (optionsDialog != null) {
                        optionsDialog.invoke(kml);
                    }
                }
                return unitValue;
            case 3:
                if (exporter.permissionChecker.check(kml)) {
                    exporter.exportType = ExportFormat.TXT;
                    exporter.dispatcherProvider.log(AnalyticsEvents.SHARE.plus(AnalyticsEvents.SHARE_TXT).plus(AnalyticsEvents.CLICK), null);
                    // TXT here and XLS in case 4 pass the controller's projection as the third
                    // shareFiles argument; every other format passes null.
                    exporter.shareFiles(geometries, null, exporter.getProjection(), callback);
                } else {
                    FeatureCallback optionsDialog = exporter.optionsDialog;
                    if (optionsDialog != null) {
                        optionsDialog.invoke(kml);
                    }
                }
                return unitValue;
            case 4:
                if (exporter.permissionChecker.check(kml)) {
                    exporter.exportType = ExportFormat.XLS;
                    exporter.dispatcherProvider.log(AnalyticsEvents.SHARE.plus(AnalyticsEvents.SHARE_XLS).plus(AnalyticsEvents.CLICK), null);
                    exporter.shareFiles(geometries, null, exporter.getProjection(), callback);
                } else {
                    FeatureCallback optionsDialog = exporter.optionsDialog;
                    if (optionsDialog != null) {
                        optionsDialog.invoke(kml);
                    }
                }
                return unitValue;
            case 5:
                if (exporter.permissionChecker.check(kml)) {
                    exporter.exportType = ExportFormat.GPX;
                    exporter.dispatcherProvider.log(AnalyticsEvents.SHARE.plus(AnalyticsEvents.SHARE_GPX).plus(AnalyticsEvents.CLICK), null);
                    exporter.shareFiles(geometries, null, null, callback);
                } else {
                    FeatureCallback optionsDialog = exporter.optionsDialog;
                    if (optionsDialog != null) {
                        optionsDialog.invoke(kml);
                    }
                }
                return unitValue;
            case 6:
                if (exporter.permissionChecker.check(kml)) {
                    exporter.exportType = ExportFormat.DXF;
                    exporter.dispatcherProvider.log(AnalyticsEvents.SHARE.plus(AnalyticsEvents.SHARE_DXF).plus(AnalyticsEvents.CLICK), null);
                    exporter.shareFiles(geometries, null, null, callback);
                } else {
                    FeatureCallback optionsDialog = exporter.optionsDialog;
                    if (optionsDialog != null) {
                        optionsDialog.invoke(kml);
                    }
                }
                return unitValue;
            case 7:
                // PDF and JPG (case 12) check the PDF feature instead of KML, and a denial hands
                // pdf to optionsDialog.
                if (exporter.permissionChecker.check(pdf)) {
                    exporter.exportType = ExportFormat.PDF;
                    exporter.dispatcherProvider.log(AnalyticsEvents.SHARE.plus(AnalyticsEvents.SHARE_PDF).plus(AnalyticsEvents.CLICK), null);
                    exporter.shareFiles(geometries, null, null, callback);
                } else {
                    FeatureCallback optionsDialog = exporter.optionsDialog;
                    if (optionsDialog != null) {
                        optionsDialog.invoke(pdf);
                    }
                }
                return unitValue;
            case 8:
                // Opens the export dialog with no permission check. Case 13 also reaches this code
                // through a dialog callback.
                exporter.showExportDialog(geometries, callback);
                return unitValue;
            case 9:
                // shareOption is assigned before showExportMenu, so the chosen destination is
                // current when the menu opens: 9 saves to the device, 10 sends as an attachment.
                exporter.shareOption = ExportDestination.SAVE_TO_DEVICE;
                exporter.showExportMenu(geometries, callback);
                exporter.dispatcherProvider.log(AnalyticsEvents.SHARE.plus(AnalyticsEvents.SAVE_TO_DEVICE).plus(AnalyticsEvents.CLICK), null);
                return unitValue;
            case 10:
                exporter.shareOption = ExportDestination.SEND_AS_ATTACHMENT;
                exporter.showExportMenu(geometries, callback);
                exporter.dispatcherProvider.log(AnalyticsEvents.SHARE.plus(AnalyticsEvents.SHARE_AS_ATTACHMENT).plus(AnalyticsEvents.CLICK), null);
                return unitValue;
            case 11:
                if (exporter.permissionChecker.check(kml)) {
                    exporter.exportType = ExportFormat.KML;
                    // KML and KMZ (default) log after shareFiles; every other format logs before
                    // calling it.
                    exporter.shareFiles(geometries, null, null, callback);
                    exporter.dispatcherProvider.log(AnalyticsEvents.SHARE.plus(AnalyticsEvents.SHARE_KML).plus(AnalyticsEvents.CLICK), null);
                } else {
                    FeatureCallback optionsDialog = exporter.optionsDialog;
                    if (optionsDialog != null) {
                        optionsDialog.invoke(kml);
                    }
                }
                return unitValue;
            case 12:
                if (exporter.permissionChecker.check(pdf)) {
                    exporter.exportType = ExportFormat.JPG;
                    exporter.dispatcherProvider.log(AnalyticsEvents.SHARE.plus(AnalyticsEvents.SHARE_JPG).plus(AnalyticsEvents.CLICK), null);
                    exporter.shareFiles(geometries, null, null, callback);
                } else {
                    FeatureCallback optionsDialog = exporter.optionsDialog;
                    if (optionsDialog != null) {
                        optionsDialog.invoke(pdf);
                    }
                }
                return unitValue;
            case 13:
                {
                    // The job click is logged first, and this case has no feature gate.
                    AnalyticsLogger analyticsLogger = exporter.dispatcherProvider;
                    Context context = exporter.context;
                    analyticsLogger.log(AnalyticsEvents.SHARE.plus(AnalyticsEvents.SHARE_JOB).plus(AnalyticsEvents.CLICK), null);
                    // Fails fast with a NullPointerException if geometries is null.
                    geometries.getClass();
                    // Any point geometry blocks the export; line geometries only raise a warning.
                    ExportWarning warning;
                    // Labelled blocks act as early exits. The point scan runs first and breaks
                    // outer with MARKERS_ERROR on the first PointGeometry. The line scan then
                    // breaks with DISTANCES_WARNING on the first LineGeometry. Only if neither
                    // scan matches does warning become EXPORT. Example: [line, point] gives
                    // MARKERS_ERROR, because points are checked first; [line, other] gives
                    // DISTANCES_WARNING; an empty list skips both scans and gives EXPORT.
                    outer: {
                        markers: {
                            if (!geometries.isEmpty()) {
                                Iterator iterator = geometries.iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        break markers;
                                    }
                                } while (!((BaseGeometryInterface) iterator.next() instanceof PointGeometry));
                                warning = ExportWarning.MARKERS_ERROR;
                                break outer;
                            }
                        }
                        distances: {
                            if (!geometries.isEmpty()) {
                                Iterator iterator = geometries.iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        break distances;
                                    }
                                } while (!((BaseGeometryInterface) iterator.next() instanceof LineGeometry));
                                warning = ExportWarning.DISTANCES_WARNING;
                                break outer;
                            }
                        }
                        warning = ExportWarning.EXPORT;
                    }
                    // A warning may carry a format. If present, it becomes exportType before any
                    // dialog opens; if null, the previous exportType stays.
                    ExportFormat format = warning.format;
                    if (format != null) {
                        exporter.exportType = format;
                    }
                    // Branches by ordinal. Ordinal 0 shows a dialog with no callback, ending the
                    // flow. Ordinal 1 shows a dialog whose callback is this action as code 8.
                    // Ordinal 2 opens the export dialog at once. Any other ordinal is reported as
                    // unsupported.
                    int ordinal = warning.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                MixedRoleAdapter.throwUnsupported();
                                return unit;
                            }
                            exporter.showExportDialog(geometries, callback);
                        } else {
                            // The callback is attached after show(): a new ExportAction with code
                            // 8 over the same geometries and continuation, so invoking it runs
                            // showExportDialog.
                            ActionDialog dialog = new ActionDialog(context, (byte) 1);
                            // getClass() forces a NullPointerException if a resource lookup yields
                            // null, before the value reaches the dialog.
                            String title = context.getString(2132017880);
                            title.getClass();
                            dialog.title.setValue(title);
                            String message = context.getString(2132017567);
                            message.getClass();
                            dialog.message.setValue(message);
                            dialog.show();
                            dialog.callback = new ExportAction(exporter, geometries, callback, (byte) 8);
                        }
                    } else {
                        // No callback is attached to this dialog, so nothing follows it.
                        ActionDialog dialog = new ActionDialog(context, (byte) 1);
                        String title = context.getString(2132017742);
                        title.getClass();
                        dialog.title.setValue(title);
                        String message = context.getString(2132018787);
                        message.getClass();
                        dialog.message.setValue(message);
                        dialog.show();
                    }
                    unit = unitValue;
                    return unit;
                }
            case 14:
                if (exporter.permissionChecker.check(kml)) {
                    // Web-link sharing uses the same KML gate and log-then-share order as the file
                    // formats.
                    exporter.exportType = ExportFormat.WEB_SHARE;
                    exporter.dispatcherProvider.log(AnalyticsEvents.SHARE.plus(AnalyticsEvents.SHARE_WEB_LINK).plus(AnalyticsEvents.CLICK), null);
                    exporter.shareFiles(geometries, null, null, callback);
                } else {
                    FeatureCallback optionsDialog = exporter.optionsDialog;
                    if (optionsDialog != null) {
                        optionsDialog.invoke(kml);
                    }
                }
                return unitValue;
            default:
                // Also reached by any unlisted actionType, not only a dedicated KMZ code.
                if (exporter.permissionChecker.check(kml)) {
                    exporter.exportType = ExportFormat.KMZ;
                    exporter.shareFiles(geometries, null, null, callback);
                    exporter.dispatcherProvider.log(AnalyticsEvents.SHARE.plus(AnalyticsEvents.SHARE_KMZ).plus(AnalyticsEvents.CLICK), null);
                } else {
                    FeatureCallback optionsDialog = exporter.optionsDialog;
                    if (optionsDialog != null) {
                        optionsDialog.invoke(kml);
                    }
                }
                return unitValue;
        }
    }
}
