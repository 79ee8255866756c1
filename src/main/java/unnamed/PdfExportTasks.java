/*
 * Runs one of seven actions against an ActivityPdfGenerator2, chosen by the byte passed at
 * construction. The actions build the pending-export settings holder, purge stale exported PDFs
 * from the cache, call b().d(), start saving or sharing the PDF, show the dialog, set the UI state
 * to SELECTION, or cancel the report builder. Case 0 returns the new SettingsHolder, and every
 * other case returns Unit2.INSTANCE. Any byte above 5 falls to the cancel branch.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.core.content.FileProvider;

import java.io.File;

import lt.bratero.fieldsareameasure.views.activities.ActivityPdfGenerator2;

public final class PdfExportTasks implements ActionFunction {
    public final byte $r8$classId;
    public final ActivityPdfGenerator2 activity;

    public PdfExportTasks(ActivityPdfGenerator2 activityPdfGenerator2, byte b) {
        this.$r8$classId = b;
        this.activity = activityPdfGenerator2;
    }

    @Override // unnamed.ActionFunction
    public final Object invoke() {
        Unit2 unit2 = Unit2.INSTANCE;
        ActivityPdfGenerator2 activityPdfGenerator2 = this.activity;
        int i = 0;
        switch (this.$r8$classId) {
            case 0:
                int i2 = ActivityPdfGenerator2.DEFAULT_INDEX;
                Context applicationContext = activityPdfGenerator2.getApplicationContext();
                // Mode 0 is Context.MODE_PRIVATE, so only this app can read the preferences file.
                SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("pending_export_file", 0);
                PendingExportPreferences pendingExportPreferences = new PendingExportPreferences(sharedPreferences);
                // Both ExportFileHandler instances share the application context and differ only
                // in their byte, 1 and 2.
                return new SettingsHolder(pendingExportPreferences, new ExportFileHandler(applicationContext, (byte) 1), new ExportFileHandler(applicationContext, (byte) 2));
            case 1:
                int i3 = ActivityPdfGenerator2.DEFAULT_INDEX;
                // Deletes exported PDFs that have stayed in the cache for more than two minutes.
                File cacheDir = activityPdfGenerator2.getCacheDir();
                // getCacheDir and listFiles can each return null, and either case skips the sweep.
                if (cacheDir != null) {
                    File[] files = cacheDir.listFiles();
                    if (files != null) {
                        int length = files.length;
                        while (i < length) {
                            File file = files[i];
                            String name = file.getName();
                            name.getClass();
                            // Only names starting with GFAM- and ending in .pdf are candidates,
                            // and other cache files are left alone.
                            if (RegexStrings.startsWith(name, "GFAM-", true)) {
                                String name2 = file.getName();
                                name2.getClass();
                                // A file modified 90 s ago is kept and one modified 150 s ago is
                                // deleted. The result of delete is ignored, so a file that fails
                                // to delete stays for the next run.
                                if (RegexStrings.endsWith(name2, ".pdf", true) && System.currentTimeMillis() - file.lastModified() > 120000) {
                                    file.delete();
                                }
                            }
                            i++;
                        }
                    }
                }
                break;
            case 2:
                int i4 = ActivityPdfGenerator2.DEFAULT_INDEX;
                activityPdfGenerator2.b().d();
                break;
            case 3:
                int i5 = ActivityPdfGenerator2.DEFAULT_INDEX;
                AnalyticsLogger analyticsLogger = activityPdfGenerator2.eventLogger;
                if (analyticsLogger == null) {
                    // The analytics logger must be set before this runs; otherwise
                    // throwUninitialized is called and throw null ends the branch.
                    ObjectEquality.throwUninitialized("uiAnalytics");
                    throw null;
                }
                analyticsLogger.logEvent(AnalyticsEvent.SAVE_PDF_CLICKED, null);
                // Sharing builds a content URI through the FileProvider authority for a file in
                // the cache and starts generation right away. Saving instead asks the user for a
                // location through the system document picker.
                if (activityPdfGenerator2.isShare) {
                    activityPdfGenerator2.selectedUri = FileProvider.getUriForFile(activityPdfGenerator2, "lt.bratero.fieldsareameasure.provider", new File(activityPdfGenerator2.getCacheDir(), ActivityPdfGenerator2.generateFileName().concat(".pdf")));
                    activityPdfGenerator2.startPdfGeneration(activityPdfGenerator2.selectedUri);
                } else {
                    String fileName = ActivityPdfGenerator2.generateFileName();
                    // .pdf is appended only when the generated name lacks it, so the suggested
                    // title never ends in .pdf.pdf.
                    if (!RegexStrings.endsWith(fileName, ".pdf", true)) {
                        fileName = fileName.concat(".pdf");
                    }
                    Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
                    intent.addCategory("android.intent.category.OPENABLE");
                    intent.setType("application/pdf");
                    intent.putExtra("android.intent.extra.TITLE", fileName);
                    // Request code 10 identifies this CREATE_DOCUMENT result when it comes back to
                    // the activity.
                    activityPdfGenerator2.startActivityForResult(intent, 10);
                }
                break;
            case 4:
                Dialog dialog = activityPdfGenerator2.dialogView;
                // A null dialog makes this case a no-op.
                if (dialog != null) {
                    dialog.show();
                    break;
                }
                break;
            case 5:
                int i6 = ActivityPdfGenerator2.DEFAULT_INDEX;
                ActivityStatus activityStatus = ActivityStatus.SELECTION;
                activityPdfGenerator2.uiState.setValue(activityStatus);
                break;
            default:
                PdfReportBuilder pdfReportBuilder = activityPdfGenerator2.pdfGenerator;
                if (pdfReportBuilder != null) {
                    // Cancelling only sets the builder's cancelled flag and stops nothing
                    // directly; a missing builder goes to throwUninitialized instead.
                    pdfReportBuilder.cancelled.set(true);
                    break;
                } else {
                    ObjectEquality.throwUninitialized("mPDFPageRenderer");
                    throw null;
                }
        }
        return unit2;
    }
}
