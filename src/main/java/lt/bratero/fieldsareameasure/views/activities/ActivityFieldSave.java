/*
 * Lets the user name the current measurement, tag it, pick its group and attach photos, then saves
 * it and returns the result to the caller. onCreate takes the measurement from the Data singleton.
 * If its id is not -1 it reloads it from RlDbProvider and, for field models, loads its stored
 * photos. Camera and gallery buttons pass a count limit and a FeatureGuard check before
 * ChoosePicture starts; chosen images come back through onPictureReady into the picture adapter.
 * The save menu item validates the name, writes the model and its pictures, removes unused photo
 * files and finishes with RESULT_OK and a SaveResultModel bundle, while back returns
 * RESULT_CANCELED.
 */
package lt.bratero.fieldsareameasure.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import lt.bratero.fieldsareameasure.App;
import lt.bratero.fieldsareameasure.Data;
import lt.bratero.fieldsareameasure.FeatureGuard;
import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.analytics.FirebaseAnalytics;
import lt.bratero.fieldsareameasure.analytics.GAnalytics;
import lt.bratero.fieldsareameasure.controllers.GroupsController;
import lt.bratero.fieldsareameasure.db.RlDbProvider;
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface;
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldPhotoModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel;
import lt.bratero.fieldsareameasure.dialogs.ProAdDialogFragment;
import lt.bratero.fieldsareameasure.models.SaveResultModel;
import lt.bratero.fieldsareameasure.models.ShapeType;
import lt.bratero.fieldsareameasure.synchro.photo.UnusedPhotoRemover;
import lt.bratero.fieldsareameasure.utils.Utils;
import lt.bratero.fieldsareameasure.utils.Validator;
import lt.bratero.fieldsareameasure.utils.picture.ChoosePicture;
import lt.bratero.fieldsareameasure.utils.picture.OnPictureReadyListener;
import lt.bratero.fieldsareameasure.views.adapters.pictures.LinearListView;
import lt.bratero.fieldsareameasure.views.adapters.pictures.PictureItemInterface;
import lt.bratero.fieldsareameasure.views.adapters.pictures.PicturesLinearAdapter;
import lt.bratero.fieldsareameasure.views.adapters.pictures.SimplePictureModel;

import org.jetbrains.annotations.NotNull;

/**
 * Acts as the GroupsController listener so a group made from the spinner's create entry is
 * inserted and selected here, and as the ChoosePicture listener so picked or captured images reach
 * the picture list.
 */
public class ActivityFieldSave extends ActivityToolbar implements GroupsController.OnChangeListener<RlGroupModel>, OnPictureReadyListener {

    private static final String TAG = "ActivitySave";

    public static final int SAVE_DISTANCE = 1;
    public static final int SAVE_AREA     = 2;
    public static final int EDIT          = 3;

    /**
     * Passed to GroupsController.createOrEditGroup; login and show events only record analytics on
     * this screen.
     */
    private ProAdDialogFragment.OnProAdDialogListener mProDialogListener = new ProAdDialogFragment.OnProAdDialogListener() {
        @Override
        public void onBuySubscription() {

        }

        @Override
        public void onOpenLogin() {
            ActivityFieldSave.this.onOpenLogin();
        }

        @Override
        public void onShow() {
            onShowProDialog();
        }
    };


    /**
     * Spinner rows in order: "no group" (local id 0) at position 0, the database groups, then the
     * create entry (local id Long.MIN_VALUE) last. setCurrentGroup searches this list by local id,
     * so its positions must match the adapter's.
     */
    private List<RlGroupModel> mGroups;

    private ArrayAdapter<RlGroupModel> mGroupAdapter;


    /**
     * An id of -1 marks a measurement not yet stored; any other id is treated as an edit of a
     * stored record.
     */
    private MeasurementModelInterface mMeasuringModel;

    private Spinner mMeasureGroup;

    private Validator mValidator;
    private EditText  mMeasureName, measureUniqueId;
    private LinearListView picturesHoldLayout;
    private View            addPhoto;
    private View            addPircture;


    public static final int REQUEST_IMAGE_CAPTURE = 10;
    public static final int REQUEST_IMAGE_ALBUM   = 11;


    private ChoosePicture mChoosePicture;

    private PicturesLinearAdapter<RlFieldPhotoModel> picturesLinearAdapter;

    private GAnalytics analytics = new GAnalytics(TAG);
    /**
     * Photos already stored for the measurement when the screen opened; it stays empty for new or
     * non-field measurements. It is passed to saveFieldsPicturesList next to the adapter's current
     * pictures and also feeds the PRO photo check.
     */
    private List<RlFieldPhotoModel> mFieldPicturesList = new ArrayList<>();


    private void attachResultBundle(Intent intent) {
        SaveResultModel model = new SaveResultModel(mMeasuringModel);
        intent.putExtras(model.toBundle());
    }

    /**
     * Runs after the model and its pictures are saved, so the unused-photo pass sees the final set
     * of pictures.
     */
    private void finishSave() {
        //remove photos that are no longer used
        UnusedPhotoRemover.INSTANCE.removeUnused(this);

        Intent intent = new Intent();
        attachResultBundle(intent);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    /**
     * Only the name field is required; the unique id and the group may be left empty.
     */
    private boolean isInputsValid() {
        boolean valid = true;
        if (mValidator.isEmpty(mMeasureName)) valid = false;
        return valid;
    }

    private void onAddPhotoCameraClicked() {
        // First gate: the number of pictures already shown must stay below FeatureGuard's limit,
        // otherwise a toast is shown and no picker starts.
        if (picturesLinearAdapter.getCount() >= FeatureGuard.INSTANCE.getPicturesLimitations()) {
            Toast.makeText(ActivityFieldSave.this, getString(R.string.error_cant_add_more_photos_description), Toast.LENGTH_LONG).show();
            return;
        }

        FeatureGuard.INSTANCE.isFeatureEnabled(FeatureGuard.FAM_FEATURE.MEASURE_PHOTOS, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isPro) {
                long photoMeasurementsCount = RlDbProvider.INSTANCE.getItemsWithPicturesCount();

                // Non-PRO users are blocked only when at least 3 stored measurements already have
                // pictures and this one has none. For example, 3 such measurements and 0 photos
                // here shows the PRO dialog, while 3 measurements and 1 photo here goes on to the
                // camera.
                if (!isPro && photoMeasurementsCount >= 3 &&
                        (picturesLinearAdapter.getCount() == 0 && mFieldPicturesList.size() == 0)) {
                    //can't add more photos need PRO

                    ProAdDialogFragment.Companion.show(ActivityFieldSave.this, FeatureGuard.FAM_FEATURE.MEASURE_PHOTOS);
                } else {
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.INSTANCE;
                    firebaseAnalytics.sendMediaFieldCameraPressed();

                    firebaseAnalytics.addPhotoFromCameraClicked();

                    mChoosePicture.startCaptureIntent(2);
                }
                return null;
            }
        });
    }

    /**
     * Same two gates as the camera button, but it opens the album picker and sends the gallery
     * analytics events.
     */
    private void onAddPhotoGalleryClicked() {
        if (picturesLinearAdapter.getCount() >= FeatureGuard.INSTANCE.getPicturesLimitations()) {
            Toast.makeText(ActivityFieldSave.this, getString(R.string.error_cant_add_more_photos_description), Toast.LENGTH_LONG).show();
            return;
        }

        FeatureGuard.INSTANCE.isFeatureEnabled(FeatureGuard.FAM_FEATURE.MEASURE_PHOTOS, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isPro) {
                long photoMeasurementsCount = RlDbProvider.INSTANCE.getItemsWithPicturesCount();

                if (!isPro && photoMeasurementsCount >= 3 &&
                        (picturesLinearAdapter.getCount() == 0 && mFieldPicturesList.size() == 0)) {
                    //can't add more photos need PRO

                    ProAdDialogFragment.Companion.show(ActivityFieldSave.this, FeatureGuard.FAM_FEATURE.MEASURE_PHOTOS);
                } else {
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.INSTANCE;
                    firebaseAnalytics.sendMediaFieldAlbumPressed();

                    firebaseAnalytics.addPhotoFromGalleryClicked();

                    mChoosePicture.startAlbumIntent(1);
                }
                return null;
            }
        });

    }

    /**
     * These helpers only send screen analytics events; they do not change any state.
     */
    private void onCreateGroup() {
        FirebaseAnalytics.INSTANCE.sendGroupCreateDialogOpen(TAG);
        analytics.sendEvent("Save Screen", "Create a group", null, null);
    }

    private void onOpen() {
        analytics.sendEvent("Save Screen", "Open", null, null);
    }

    private void onOpenLogin() {
        analytics.sendEvent("Save Screen", "Open Color PRO", null, null);
    }

    private void onSaveEdit() {
        analytics.sendEvent("Save Screen", "Save", "Edit", null);
    }

    private void onSaveNew() {
        analytics.sendEvent("Save Screen", "Save", "Save New", null);
    }

    private void onShowProDialog() {
        analytics.sendEvent("Save Screen", "Show Color Pro Ad Dialog", null, null);
    }


    /**
     * ChoosePicture handles the camera and album results and reports back through onPictureReady
     * or onPictureValidationError.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mChoosePicture.processImageSelectionResult(requestCode, resultCode, data);

    }

    /**
     * Also called from onCreate when there is no current measurement, so the caller receives
     * RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_CANCELED, new Intent());
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getTracker();

        FirebaseAnalytics.INSTANCE.measureSaveInfoWindowOpened();

        onOpen();

        mMeasuringModel = Data.getInstance().getCurrentMeasuring();

        // Created before the null check so the picture listener is set up whenever the screen goes
        // on.
        mChoosePicture = new ChoosePicture(this);
        mChoosePicture.setPictureReadyListener(this);
        if (mMeasuringModel == null) {

            onBackPressed();
            return;
        }

        // Editing: the in-memory copy is swapped for the stored record. If the record no longer
        // exists, an error toast is shown and the screen closes before any layout is built.
        if (mMeasuringModel.getId() != -1) {
            mMeasuringModel = RlDbProvider.INSTANCE.getUpdated(mMeasuringModel);
            //if is serving edit
            if (mMeasuringModel == null) {
                Toast.makeText(this, getString(R.string.g_error_label), Toast.LENGTH_SHORT).show();
                finish();
                return;
            }

            // Only field models carry stored photos.
            if (mMeasuringModel instanceof RlFieldModel) {

                mFieldPicturesList = RlDbProvider.INSTANCE.getFieldPictures ((RlFieldModel) mMeasuringModel);

            }
        }


        // The layout is inflated only after the early exits, so a missing or deleted measurement
        // never builds the form.
        setContentView(R.layout.activity_save);

        mGroups = new ArrayList<>();

        // get Validator
        mValidator = new Validator(this);

        // find form elements
        mMeasureName = findViewById(R.id.measure_name);
        measureUniqueId = findViewById(R.id.measure_id);
        mMeasureGroup = findViewById(R.id.measure_group);
        picturesHoldLayout = findViewById(R.id.picturesList);
        addPircture = findViewById(R.id.addPicture);
        addPhoto = findViewById(R.id.addPhoto);

        addPircture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAddPhotoGalleryClicked();
            }
        });

        addPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAddPhotoCameraClicked();
            }
        });


        // The adapter keeps this first, empty list; populateGroupsAdapter later points mGroups at
        // a new list. From then on the adapter and mGroups are separate lists holding the same
        // rows, which is why onGroupCreated inserts into both.
        mGroupAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, mGroups);
        mGroupAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mMeasureGroup.setAdapter(mGroupAdapter);
        mMeasureGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing the create entry opens the group dialog. Its outcome returns through
                // onGroupCreated or onGroupUnchanged, and both reselect a real group so the
                // spinner does not stay on the create entry.
                if (((RlGroupModel) mMeasureGroup.getSelectedItem()).getLocalId() == Long.MIN_VALUE) {
                    onCreateGroup();

                    GroupsController.createOrEditGroup(ActivityFieldSave.this, new RlGroupModel(), ActivityFieldSave.this, mProDialogListener);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        picturesLinearAdapter = new PicturesLinearAdapter<>();
        // Opens the full-screen viewer with just the tapped picture, starting at index 0.
        picturesLinearAdapter.setOnPictureClick(new Function1<PictureItemInterface, Unit>() {
            @Override
            public Unit invoke(PictureItemInterface model) {
                Intent intent = new Intent(ActivityFieldSave.this, ActivityImageFullScreen.class);

                ArrayList<SimplePictureModel> pics = new ArrayList<>();
                pics.add(new SimplePictureModel(model));

                intent.putParcelableArrayListExtra("images_urls", pics);
                intent.putExtra("first_image", 0);

                FirebaseAnalytics.INSTANCE.sendFullScreenImageOpen(ShapeType.AREA, "save_activity");

                startActivity(intent);
                return null;
            }
        });
        picturesHoldLayout.removeAllViews();
        picturesHoldLayout.setAdapter(picturesLinearAdapter);

        // Stored photos are shown first, so the pictures passed at save are the full list the user
        // kept plus any new ones.
        for (RlFieldPhotoModel item : mFieldPicturesList) {
            picturesLinearAdapter.addItem(item);
        }

        // Groups must be loaded before populateForm calls setCurrentGroup, otherwise the model's
        // group cannot be found and "no group" would be selected.
        populateGroupsAdapter();
        populateForm();

        super.enableBackArrow();

        // The state change is reported 300 ms after creation rather than during onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                App.stateChanged("save_window_opened", ActivityFieldSave.this);
            }
        }, 300);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.save_menu, menu);
        return true;
    }

    /**
     * The new group is set on the model in memory at once and inserted at position 1, right after
     * "no group", in both lists. setCurrentGroup then finds it by local id at position 1.
     */
    @Override
    public void onGroupCreated(RlGroupModel group) {
        mMeasuringModel.setGroupModel(group);

        mGroups.add(1, group);
        mGroupAdapter.insert(group, 1);
        setCurrentGroup();
    }

    @Override
    public void onGroupDeleted(RlGroupModel group) {

    }

    /**
     * After the create dialog is dismissed without a change, this moves the spinner off the create
     * entry back to the model's group.
     */
    @Override
    public void onGroupUnchanged() {
        setCurrentGroup();
    }

    @Override
    public void onGroupUpdated(RlGroupModel group) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.bar_save:
                // The item is consumed even when validation fails, so nothing is saved and the
                // screen stays open.
                if (isInputsValid()) {
                    saveMeasure();
                }
                return true;

        }

        return super.onOptionsItemSelected(item);
    }

    private void populateForm() {
        mMeasureName.setText(mMeasuringModel.getNameString());
        measureUniqueId.setText(mMeasuringModel.getUniqueMeasureIdString());

        setCurrentGroup();
    }

    /**
     * Example: if the database returns groups A and B, the rows become [no group, A, B, create] at
     * positions 0 to 3. clear and addAll refill the adapter with these rows.
     */
    private void populateGroupsAdapter() {
        RlGroupModel plusGroup = new RlGroupModel();
        plusGroup.setLocalId(Long.MIN_VALUE);
        plusGroup.setName(getString(R.string.plus_create_new_group));

        RlGroupModel noGroup = new RlGroupModel();
        noGroup.setLocalId(0);
        noGroup.setName(getString(R.string.no_group));

        mGroups = RlDbProvider.INSTANCE.getGroups();
        mGroups.add(plusGroup);
        mGroups.add(0, noGroup);
        mGroupAdapter.clear();
        mGroupAdapter.addAll(mGroups);
        setCurrentGroup();
    }


    /**
     * The photo model holds only the file path here; it is written to the database only when the
     * measurement is saved.
     */
    @Override
    public void onPictureReady(@NotNull String filePath) {
        RlFieldPhotoModel fieldPhotoModel = new RlFieldPhotoModel();
        fieldPhotoModel.setUri(filePath);
        picturesLinearAdapter.addItem(fieldPhotoModel);
    }

    /**
     * The given text is ignored and a generic error label is shown. The toast is posted to the UI
     * thread so it works whichever thread reports the error.
     */
    @Override
    public void onPictureValidationError(@NotNull String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ActivityFieldSave.this, getString(R.string.g_error_label), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Order matters: the form values are copied into the model, the model is saved, then the
     * pictures are written against it, and finally finishSave cleans up photos and returns the
     * result.
     */
    private void saveMeasure() {
        mMeasuringModel.setNameString(Utils.getString(mMeasureName).trim());

        // Position 0 is "no group", so only a higher position assigns a group; otherwise the
        // model's group is cleared.
        if (mMeasureGroup.getSelectedItemPosition() > 0) {
            RlGroupModel selectedGroup = (RlGroupModel) mMeasureGroup.getSelectedItem();
            // A hidden group is made visible once a measurement is placed in it.
            setGroupVisibility(selectedGroup);
            mMeasuringModel.setGroupModel(selectedGroup);
        } else {
            mMeasuringModel.setGroupModel(null);
        }

        mMeasuringModel.setUniqueMeasureIdString(Utils.getString(measureUniqueId).trim());

        // The new-or-edit analytics event is chosen from the id before the model is saved.
        if (mMeasuringModel.getId() == -1) {
            onSaveNew();
        } else {
            onSaveEdit();
        }

        mMeasuringModel.getHelper().save();

        if (picturesLinearAdapter.getPictures().size() > 0) {
            FirebaseAnalytics.INSTANCE.sendMediaFieldSavePressed(picturesLinearAdapter.getPictures().size());
        }

        // Pictures are stored only when the current measuring is an RlFieldModel. Both the pictures loaded
        // at open and the ones now shown are passed in.
        if (mMeasuringModel instanceof RlFieldModel) {
            RlDbProvider.INSTANCE.saveFieldsPicturesList(((RlFieldModel) mMeasuringModel), mFieldPicturesList, picturesLinearAdapter.getPictures());
        }

        finishSave();
    }

    /**
     * Falls back to position 0 ("no group") when the model has no group or its local id is not in
     * the list. Example: with a model group id of 7 and local ids [0, 5, 7, Long.MIN_VALUE],
     * position 2 is selected.
     */
    private void setCurrentGroup() {
        int position = 0;
        if (mMeasuringModel.getGroupModel() != null && mGroups.size() > 0) {
            for (int i = 0; i < mGroups.size(); i++) {
                if (mGroups.get(i).getLocalId() == mMeasuringModel.getGroupModel().getLocalId()) {
                    position = i;
                    break;
                }
            }
        }

        mMeasureGroup.setSelection(position);
    }


    /**
     * The group is saved only when its visibility actually changes.
     */
    private void setGroupVisibility(RlGroupModel group) {
        if (!group.isVisible()) {
            group.setVisible(true);
            group.save();
        }
    }

    @Override
    public void onPurchasesUpdated() {

    }
}
