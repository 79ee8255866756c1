/*
 * Shows a share chooser dialog for a list of measurements and carries out the picked option: a map
 * link, sending a KML or KMZ file, saving a KML or KMZ file, or generating a PDF. Each file option
 * first asks FeatureGuard whether the feature is enabled and, if not, shows the pro ad dialog. If
 * it is enabled, Dexter requests storage read and write permission, and the action runs only when
 * both are granted. Measurements become ShapeModels just before sending or saving, while the PDF
 * path passes type and id pairs instead.
 */
package lt.bratero.fieldsareameasure.measurement_import.share;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.nbsp.materialfilepicker.MaterialFilePicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import lt.aldeto.libraries.shape_import_android.ShapeImport;
import lt.aldeto.libraries.shape_import_android.ShapeImport.FileType;
import lt.aldeto.libraries.shape_import_android.intefaces.OnShareEventListener;
import lt.aldeto.libraries.shape_import_android.models.ShapeModel;
import lt.bratero.fieldsareameasure.App;
import lt.bratero.fieldsareameasure.Data;
import lt.bratero.fieldsareameasure.FeatureGuard;
import lt.bratero.fieldsareameasure.FeatureGuard.FAM_FEATURE;
import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.analytics.FirebaseAnalytics;
import lt.bratero.fieldsareameasure.db.RlDbProvider;
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface;
import lt.bratero.fieldsareameasure.dialogs.ProAdDialogFragment;
import lt.bratero.fieldsareameasure.views.activities.ActivityPdfGenerator;

public class Share {

    /**
     * Builds one ShapeModel per measurement through its helper, keeping input order; an empty
     * input gives an empty list.
     */
    private static List<ShapeModel> convertMeasurementModelInterfaceToShapeModel(List<MeasurementModelInterface> list) {
        List<ShapeModel> shapeModels = new ArrayList<>();
        for (MeasurementModelInterface mmi : list) {
            shapeModels.add(mmi.getHelper().getShareModel());
        }
        return shapeModels;
    }

    /**
     * The picker is set to choose a folder, not to write anything, so the models and file type are
     * stored in the Data singleton first; whatever handles the picker's result under request code
     * 10236 can then read them back.
     */
    private static void saveFile(Activity activity, List<ShapeModel> list, FileType fileType) {
        Data.getInstance().setShareModels(list);
        Data.getInstance().setSharetype(fileType);

        // Folder-choosing mode with a save button, directories not filtered and hidden files not
        // shown.
        new MaterialFilePicker()
                .withActivity(activity)
                .withRequestCode(10236)
                .withFilter(Pattern.compile(""))
                .withFilterDirectories(false)
                .setSaveButtonText(activity.getString(R.string.save))
                .setChooseFolder(true)
                .withHiddenFiles(false)
                .start();
    }

    /**
     * Used for saving KML and KMZ files; the guard is given both the KML and PDF features. The
     * async callback decides whether to request permissions or show the denial dialog.
     */
    private static void saveFileWithChecks(AppCompatActivity activity, List<MeasurementModelInterface> shareModels, FileType fileType, ProAdDialogFragment.OnProAdDialogListener onProAdDialogListener) {
        FeatureGuard.INSTANCE.isFeatureEnabled(Arrays.asList(FAM_FEATURE.KML, FAM_FEATURE.PDF), new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                if (aBoolean) {
                    // Both storage permissions are requested together, and the report is read as a
                    // whole.
                    Dexter.withActivity(activity)
                            .withPermissions(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ).withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            // If either permission is refused, nothing else happens: there is no
                            // message and no retry.
                            if (report.areAllPermissionsGranted()) {
                                saveFile(activity, convertMeasurementModelInterfaceToShapeModel(shareModels), fileType);
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            // Asks again right away, with no rationale shown to the user.
                            token.continuePermissionRequest();
                        }
                    }).check();
                } else {
                    // showFeatureDenied picks the ad dialog from the file type.
                    showFeatureDenied(activity, fileType, onProAdDialogListener);
                }
                // The Kotlin Function1 type needs a Unit return; null stands for it from Java.
                return null;
            }
        });
    }

    /**
     * The intent comes from ShapeImport and is started from the application context rather than
     * the calling activity.
     */
    private static void sendFile(List<ShapeModel> list, FileType fileType) {
        Intent intent =
                ShapeImport.INSTANCE.createSendFileIntent(App.getContext(), list, fileType);

        App.getContext().startActivity(intent);
    }

    /**
     * Same flow as the saving variant, but the guard is given only the KML feature, and on success
     * the file is sent through an intent instead of a folder picker.
     */
    private static void sendFileWithChecks(AppCompatActivity activity, List<MeasurementModelInterface> shareModels, FileType fileType, ProAdDialogFragment.OnProAdDialogListener onProAdDialogListener) {
        FeatureGuard.INSTANCE.isFeatureEnabled(Arrays.asList(FAM_FEATURE.KML), new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                if (aBoolean) {
                    Dexter.withActivity(activity)
                            .withPermissions(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ).withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            if (report.areAllPermissionsGranted()) {
                                sendFile(convertMeasurementModelInterfaceToShapeModel(shareModels), fileType);
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            token.continuePermissionRequest();
                        }
                    }).check();
                } else {
                    showFeatureDenied(activity, fileType, onProAdDialogListener);
                }
                return null;
            }
        });
    }

    /**
     * All share choices are logged under one analytics item-share event; only the action string
     * differs.
     */
    private static void sendShareEvent(String action) {
        FirebaseAnalytics.INSTANCE.sendItemShare(action);
    }

    /**
     * Sends the map link only when the database reports no non-uploaded pictures for these
     * measurements; otherwise it returns without any feedback.
     */
    private static void shareLinkToMap(AppCompatActivity activity, List<MeasurementModelInterface> measurementModelInterfaces) {
        long nonUploadedPicturesCount = RlDbProvider.INSTANCE.getNonUploadedPictures(measurementModelInterfaces).size();

        if (nonUploadedPicturesCount > 0) {
            return;
        }

        ShareHelper.sendLinkToMap(activity, measurementModelInterfaces);
    }

    /**
     * Builds and shows a cancelable list dialog; all work happens in the item click handler, and
     * callback and listener may be passed through to later steps.
     */
    public static void shareMeasure(AppCompatActivity activity, List<MeasurementModelInterface> shareModels, OnShareEventListener callback, ProAdDialogFragment.OnProAdDialogListener listener) {

        final CharSequence choices[];

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setTitle(activity.getString(R.string.choose_share));

        builder.setCancelable(true);

        // The option array is chosen by Android version, KitKat and above using
        // share_options_higher_sdk. The switch below uses fixed positions, so both arrays must
        // list options in the same order.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            choices = activity.getResources().getStringArray(R.array.share_options_higher_sdk);
        } else {
            choices = activity.getResources().getStringArray(R.array.share_options);
        }

        builder.setItems(choices, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Positions of the items in the share options list
                switch (which) {
                    // Position 0 calls ShareHelper directly, with no feature or permission check
                    // and no picture-upload check.
                    case 0:
                        sendShareEvent("send_link_to_map");
                        ShareHelper.sendLinkToMap(activity, shareModels);
                        break;
                    // Positions 1 to 4 differ only in file type and in send versus save; each logs
                    // a distinct event name first.
                    case 1:
                        sendShareEvent("send_as_kml");
                        sendFileWithChecks(activity, shareModels, FileType.KML, listener);
                        break;
                    case 2:
                        sendShareEvent("send_as_kmz");
                        sendFileWithChecks(activity, shareModels, FileType.KMZ, listener);
                        break;
                    case 3:
                        sendShareEvent("save_to_device_kml");
                        saveFileWithChecks(activity, shareModels, FileType.KML, listener);
                        break;
                    case 4:
                        sendShareEvent("save_to_device_kmz");
                        saveFileWithChecks(activity, shareModels, FileType.KMZ, listener);
                        break;
                    // PDF uses the two-argument saveFileWithChecks overload, so the pro ad
                    // listener is not passed on.
                    case 5:
                        sendShareEvent("save_to_device_pdf");
                        saveFileWithChecks(activity, shareModels);
                        break;
                }
                // Runs for every tapped position once its action has been started, without waiting
                // for the feature guard or permission results.
                if (callback != null) {
                    callback.onShared();
                }
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * KMZ also shows the ad for the KML feature, since KMZ is gated by it as well. Other file
     * types reach no case and show nothing.
     */
    private static void showFeatureDenied(AppCompatActivity activity, FileType fileType, ProAdDialogFragment.OnProAdDialogListener onProAdDialogListener) {
        switch (fileType) {
            case KML:
                ProAdDialogFragment.Companion.show(activity, Arrays.asList(FAM_FEATURE.KML), onProAdDialogListener);
                break;
            case KMZ:
                ProAdDialogFragment.Companion.show(activity, Arrays.asList(FAM_FEATURE.KML), onProAdDialogListener);
                break;
        }
    }

    /**
     * PDF path: the same feature guard and permission steps as the KML or KMZ save, but on success
     * it opens the PDF generator instead of the folder picker.
     */
    private static void saveFileWithChecks(AppCompatActivity activity, List<MeasurementModelInterface> shareModels) {
        FeatureGuard.INSTANCE.isFeatureEnabled(Arrays.asList(FAM_FEATURE.KML, FAM_FEATURE.PDF), new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                if (aBoolean) {
                    Dexter.withActivity(activity)
                            .withPermissions(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ).withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            if (report.areAllPermissionsGranted()) {
                                // Each measurement becomes a (type, id) pair, for example a
                                // measurement of type 1 with id 42 becomes Pair(1, 42). The
                                // generator gets these identifiers rather than converted shape
                                // models.
                                List<Pair<Integer, Long>> list = new ArrayList<>();
                                for (MeasurementModelInterface mmi : shareModels) {
                                    list.add(new Pair(mmi.getType(), mmi.getId()));
                                }
                                ActivityPdfGenerator.Companion.start(activity, list);
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            token.continuePermissionRequest();
                        }
                    }).check();
                } else {
                    // This show overload takes no listener, unlike the KML and KMZ denial path.
                    ProAdDialogFragment.Companion.show(activity, Arrays.asList(FAM_FEATURE.PDF));
                }
                return null;
            }
        });
    }
}
