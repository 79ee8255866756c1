/*
 * Lets the user bring measurements into the app, either from KML, KMZ or zipped shapefile files
 * picked from storage, or from another installed edition of the app through a data provider
 * authority. requestImport asks for storage read permission with Dexter, then shows a source list
 * whose choices open a file picker or start LocalFamMeasurementImportAsyncTask.
 * requestLocalImportOnly skips files and offers only the installed editions. Picker results come
 * back through the activity's result callback, and EventHandler turns them into an
 * ActivityImportSelection launch. The installed-edition flags are read once in the constructor,
 * and mListener, set by whichever request method ran last, is read by the dialogs and import tasks
 * started afterwards.
 */
package lt.bratero.fieldsareameasure.measurement_import;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.nbsp.materialfilepicker.MaterialFilePicker;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import lt.aldeto.libraries.shape_import_android.intefaces.OnImportEventListener;
import lt.bratero.fieldsareameasure.BuildFlavor;
import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.analytics.Analytics;
import lt.bratero.fieldsareameasure.analytics.FirebaseAnalytics;
import lt.bratero.fieldsareameasure.events.AppEvents;
import lt.bratero.fieldsareameasure.measurement_import.tasks.LocalFamMeasurementImportAsyncTask;
import lt.bratero.fieldsareameasure.utils.Utils;
import lt.bratero.fieldsareameasure.views.activities.ActivityImportSelection;

import org.jetbrains.annotations.NotNull;

public class MeasurementImporter {
    /**
     * Request codes passed to the file picker; EventHandler.onResultFromActivity switches on them
     * to tell which file type was chosen, so they must not collide with other request codes the
     * host activity handles.
     */
    public static final int REQUEST_CODE_SELECT_KML_FILE = 4130;
    public static final int REQUEST_CODE_SELECT_SHP_FILE = 4131;
    public static final int REQUEST_CODE_SELECT_KMZ_FILE = 4132;
    public static final String TAG = "MeasurementImporter";
    /**
     * Picker filters, case-sensitive because each ends in a literal lowercase extension anchored
     * by $: "field.kml" matches FILE_FORMAT_KML while "field.KML" does not. Shapefile imports are
     * picked as .zip archives.
     */
    public static final Pattern FILE_FORMAT_KML = Pattern.compile(".*\\.kml$");
    public static final Pattern FILE_FORMAT_KMZ = Pattern.compile(".*\\.kmz$");
    public static final Pattern FILE_FORMAT_SHP = Pattern.compile(".*\\.zip$");

    /**
     * Builds every dialog and string here and is handed to each import task.
     */
    private Context mContext;
    /**
     * Told about import results; replaced on each requestImport or requestLocalImportOnly call and
     * may be null after requestLocalImportOnly(null), which is why every cancel handler checks it
     * before calling.
     */
    private OnImportEventListener mListener;
    private EventHandler mEventHandler;
    /**
     * Whether the ad-free and basic editions are installed, fixed at construction; an edition
     * installed or removed later is not noticed by this instance.
     */
    private boolean doAdFreeExist;
    private boolean doBasicExist;
    private String mRequestedFileType;

    /**
     * Probes both edition package names once. Either check may find the running app itself, so the
     * source list also compares against the build flavor before offering an edition.
     */
    public MeasurementImporter(@NotNull Context context) {
        mContext = context;
        doBasicExist = Utils.isPackageExisted(mContext, "lt.bratero.fieldsareameasure");
        doAdFreeExist = Utils.isPackageExisted(mContext, "lt.bratero.fieldsareameasure.adfree");
    }

    /**
     * Starts an import from another edition by the data provider authority in s, reporting to
     * whatever mListener holds at this moment, possibly null.
     */
    private void executeLocalFamImportTask(@NotNull String s) {
        new LocalFamMeasurementImportAsyncTask(mContext, s, mListener).execute();
    }

    /**
     * Opens a picker showing files that match pattern, without hidden files; the chosen file comes
     * back to the activity's result callback tagged with requestCode, and EventHandler reads its
     * path from the result_file_path extra.
     */
    @RequiresPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    private void openFilePicker(@NotNull Activity activity, @NotNull Pattern pattern, @NotNull int requestCode) {
        new MaterialFilePicker()
                .withActivity(activity)
                .withRequestCode(requestCode)
                .withFilter(pattern)
                .withFilterDirectories(false)
                .withHiddenFiles(false)
                .start();
    }

    /**
     * Asks the user to confirm an import from the single installed edition named by version,
     * "basic" or "adfree". Any other value leaves the message empty and makes the import button do
     * nothing.
     */
    private void showImportConfirmationDialog(@NotNull final String version) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        String message = "";

        if (version.equals("basic")) {
            message = mContext.getString(R.string.import_from, mContext.getString(R.string.basic));
        } else if (version.equals("adfree")) {
            message = mContext.getString(R.string.import_from, mContext.getString(R.string.adfree));
        }

        builder
                .setTitle(R.string.import_measures)
                .setMessage(message)
                .setPositiveButton(R.string.import_, new DialogInterface.OnClickListener() {
                    // Maps the same version string to that edition's data provider authority.
                    @Override
                    public void onClick(DialogInterface dInterface, int i) {
                        if (version.equals("basic")) {
                            executeLocalFamImportTask("lt.bratero.fieldsareameasure.dataprovider");
                        } else if (version.equals("adfree")) {
                            executeLocalFamImportTask("lt.bratero.fieldsareameasure.adfree.dataprovider");
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    // The cancel button and dismissing the dialog both report onImportCanceled, so
                    // the listener hears a cancel however the user backs out.
                    @Override
                    public void onClick(DialogInterface dInterface, int i) {
                        if (mListener!=null) {
                            mListener.onImportCanceled();
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dInterface) {
                        if (mListener!=null) {
                            mListener.onImportCanceled();
                        }
                    }
                });
        builder.show();
    }

    /**
     * Shows an explanatory note before the shapefile picker; because it is not cancelable and has
     * only one button, closing it always opens the picker.
     */
    private void showImportDialiog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(mContext.getString(R.string.import_info))
                .setMessage(mContext.getString(R.string.import_info_msg))
                .setCancelable(false)
                .setPositiveButton(mContext.getString(R.string.understood), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        openFilePicker(activity, FILE_FORMAT_SHP, REQUEST_CODE_SELECT_SHP_FILE);
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Builds the source list: three file options at fixed indexes 0 to 2, then up to two edition
     * options, each appended only if that edition is installed and is not the flavor running now.
     */
    private void showImportSourceSelectionDialog(@NotNull final Activity activity) {
        List<CharSequence> cs = new ArrayList<>();
        cs.add(mContext.getString(R.string.from_kml_file));
        cs.add(mContext.getString(R.string.kmz_file));
        cs.add(mContext.getString(R.string.shp_file));

        // Whether option 3 is the basic version; otherwise it is the ad free version
        final boolean basicListed = doBasicExist && !BuildFlavor.isFlavourBasic();
        if (basicListed) {
            cs.add(mContext.getString(R.string.from_basic_version));
        }
        if (doAdFreeExist && !BuildFlavor.isFlavorAdFree()) {
            cs.add(mContext.getString(R.string.from_ad_free_version));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        builder.setTitle(R.string.import_measures_from)
                .setItems(cs.toArray(new CharSequence[cs.size()]), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dInterface, int option) {
                        // Indexes are positional, so case 3 is whichever edition was appended
                        // first. With both editions installed in a third flavor the list has five
                        // items, 3 being basic and 4 ad-free; with only ad-free listed, 3 is
                        // ad-free and 4 never appears.
                        switch (option) {
                            case 0:
                                openFilePicker(activity, FILE_FORMAT_KML, REQUEST_CODE_SELECT_KML_FILE);
                                break;
                            case 1:
                                openFilePicker(activity, FILE_FORMAT_KMZ, REQUEST_CODE_SELECT_KMZ_FILE);
                                break;
                            case 2:
                                showImportDialiog(activity);
                                break;
                            case 3:
                                if (basicListed) {
                                    executeLocalFamImportTask("lt.bratero.fieldsareameasure.dataprovider");
                                } else {
                                    executeLocalFamImportTask("lt.bratero.fieldsareameasure.adfree.dataprovider");
                                }
                                break;
                            case 4:
                                executeLocalFamImportTask("lt.bratero.fieldsareameasure.adfree.dataprovider");
                                break;
                            default:
                                break;
                        }
                        // Sent after the switch for every tapped index, including the file
                        // options, which at this point have only opened a picker or the note.
                        FirebaseAnalytics.INSTANCE.sendImportSelection(option);
                        Analytics.sendImportUsage();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dInterface, int i) {
                        if (mListener!=null) {
                            mListener.onImportCanceled();
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dInterface) {
                        if (mListener!=null) {
                            mListener.onImportCanceled();
                        }
                    }
                });
        builder.show();
    }

    /**
     * Reached only when both editions are installed: the positive button imports from basic, the
     * negative from ad-free, and the neutral button or dismissal reports a cancel.
     */
    private void showVersionToImportFromSelectionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        builder
                .setTitle(R.string.import_measures)
                .setMessage(R.string.versions_found_text)
                .setPositiveButton(R.string.basic, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        executeLocalFamImportTask("lt.bratero.fieldsareameasure.dataprovider");
                    }
                })
                .setNegativeButton(R.string.adfree, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dInterface, int i) {
                        executeLocalFamImportTask("lt.bratero.fieldsareameasure.adfree.dataprovider");
                    }
                })
                .setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dInterface, int i) {
                        if (mListener!=null) {
                            mListener.onImportCanceled();
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dInterface) {
                        if (mListener!=null) {
                            mListener.onImportCanceled();
                        }
                    }
                });
        builder.show();
    }

    /**
     * True if at least one other edition was found at construction; the file sources do not count
     * here.
     */
    public boolean areAnyImportSourcesAvailable() {
        return doBasicExist || doAdFreeExist;
    }

    public boolean doesAdFreeVersionExist() {
        return doAdFreeExist;
    }

    public boolean doesBasicVersionExist() {
        return doBasicExist;
    }

    /**
     * Created lazily and reused; as an inner class it shares this importer's request codes.
     */
    public EventHandler getEventHandler() {
        if (mEventHandler == null) {
            mEventHandler = new EventHandler();
        }
        return mEventHandler;
    }

    /**
     * Replaces mListener with one that only broadcasts DataModifiedEvent when an import completes
     * and ignores cancel and failure, then checks storage read permission before showing any
     * source list.
     */
    public void requestImport(final Activity activity) {
        mListener = new OnImportEventListener() {
            @Override public void onImportCompleted() {
                AppEvents.INSTANCE.send(new AppEvents.DataModifiedEvent());
            }
            @Override public void onImportCanceled() {}
            @Override public void onImportFailed() {}
        };

        Dexter.withActivity(activity)
                .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override public void onPermissionGranted(PermissionGrantedResponse response) {
                        // The same source list is shown whether or not another edition is
                        // installed, since the file options stay available either way.
                        if (doBasicExist || doAdFreeExist) {
                            showImportSourceSelectionDialog(activity);
                        } else {
                            showImportSourceSelectionDialog(activity);
                        }
                    }

                    // On denial nothing opens; a long snackbar explains why storage access is
                    // needed, and its Settings action opens this app's details screen through a
                    // package: URI built from the activity's package name, where the permission
                    // can be granted by hand.
                    @Override public void onPermissionDenied(PermissionDeniedResponse response) {
                        View rootView = activity.getWindow().getDecorView().getRootView();
                        Snackbar.make(rootView.findViewById(android.R.id.content),
                                R.string.request_storage_rational,
                                Snackbar.LENGTH_LONG)
                                .setAction(R.string.settings, new View.OnClickListener() {
                                    @Override public void onClick(View view) {
                                        // Build intent that displays the App settings screen.
                                        Intent intent = new Intent();
                                        intent.setAction(
                                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package",
                                                activity.getPackageName(), null);
                                        intent.setData(uri);
                                        activity.startActivity(intent);
                                    }
                                }).show();
                    }

                    // No custom rationale is shown; continuing lets the system permission dialog
                    // appear again.
                    @Override public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                                             PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Offers only imports from other editions and asks for no storage permission. When neither
     * edition is installed, no dialog appears and listener is never called, so callers can check
     * areAnyImportSourcesAvailable first.
     */
    public void requestLocalImportOnly(@Nullable OnImportEventListener listener){
        mListener = listener;

        if (doBasicExist && doAdFreeExist) {
            showVersionToImportFromSelectionDialog();
        } else if (doBasicExist) {
            showImportConfirmationDialog("basic");
        } else if (doAdFreeExist) {
            showImportConfirmationDialog("adfree");
        }
    }

    /**
     * Turns file picker results into an ActivityImportSelection launch; results that are not
     * RESULT_OK or carry an unknown request code are ignored.
     */
    public class EventHandler {
        public void onResultFromActivity(@NotNull final Activity activity,
                                         int requestCode,
                                         int resultCode,
                                         @NotNull Intent data) {
            // Each file type passes the path from the result_file_path extra plus a type number,
            // KML 0, SHP 1, KMZ 2, which does not follow the order of the request codes.
            if (resultCode == Activity.RESULT_OK) {
                switch (requestCode) {
                    case REQUEST_CODE_SELECT_KML_FILE: // Intent from selecting kml file
                        String path = data.getStringExtra("result_file_path");
                        ActivityImportSelection.Companion.start(activity, path, 0);
                        break;
                    case REQUEST_CODE_SELECT_KMZ_FILE: // Intent from selecting kmz file
                        String path1 = data.getStringExtra("result_file_path");
                        ActivityImportSelection.Companion.start(activity, path1, 2);
                        break;
                    case REQUEST_CODE_SELECT_SHP_FILE: // Intent from selecting shp file
                        String path2 = data.getStringExtra("result_file_path");
                        ActivityImportSelection.Companion.start(activity, path2, 1);
                        break;
                    default:
                        break;
                }
            }
        }

        public void onStoragePermissionGranted(@NotNull Activity activity) {
        }
    }
}
