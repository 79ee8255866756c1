/*
 * Lets the user name, group, tag with a unique id and attach photos to the measurement currently
 * held by the Data singleton, then saves it and returns a result to the caller. onCreate takes the
 * current measurement, reloads it from the database if it is already stored, and loads that
 * distance's stored photos before building the form and the group spinner. Adding a photo passes a
 * count limit and a feature check, then goes through ChoosePicture; the result arrives in
 * onActivityResult and comes back as onPictureReady, which adds it to the picture adapter. The
 * save menu item validates the name, writes the form into the model, persists the model and its
 * photo list, and finishes with RESULT_OK, while back finishes with RESULT_CANCELED.
 */
package lt.bratero.fieldsareameasure.views.activities;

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
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlDistancePhotoModel;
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
 * Listens for group dialog outcomes so a newly created group can be selected here, and for picture
 * results from ChoosePicture.
 */
public class ActivityDistanceSave extends ActivityToolbar implements GroupsController.OnChangeListener<RlGroupModel>, OnPictureReadyListener {

    public static final int SAVE_DISTANCE = 1;
    public static final int SAVE_AREA = 2;
    public static final int EDIT = 3;
    public static final int REQUEST_IMAGE_CAPTURE = 10;
    public static final int REQUEST_IMAGE_ALBUM = 11;
    private static final String TAG = "ActivitySave";

    /**
     * Measurement being edited; an id of -1 means it has not been stored yet, which decides both
     * the reload in onCreate and the analytics event on save.
     */
    private MeasurementModelInterface mMeasuringModel;
    /**
     * Spinner entries: index 0 is the "no group" entry with local id 0, the last is the "create
     * new" entry with local id Long.MIN_VALUE, and stored groups sit between them. After
     * populateGroupsAdapter this is a different list object from the adapter's own list, so both
     * must be changed together, as onGroupCreated does.
     */
    private List<RlGroupModel> mGroups;
    private ArrayAdapter<RlGroupModel> mGroupAdapter;

    /**
     * Views
     */
    private EditText mMeasureName;
    private EditText measureUniqueId;
    private Spinner mMeasureGroup;
    private LinearListView picturesHoldLayout;
    private PicturesLinearAdapter<RlDistancePhotoModel> picturesLinearAdapter;
    private View addPircture, addPhoto;
    private Validator mValidator;
    private ChoosePicture mChoosePicture;
    /**
     * Photos already stored for this distance when the screen opened; the save passes them
     * alongside the adapter's current photos, and the pro-ad check reads their count.
     */
    private List<RlDistancePhotoModel> mDistancePicturesList = new ArrayList<>();

    private GAnalytics analytics;

    /**
     * The tracker is created in the constructor so it exists before onCreate calls onOpen.
     */
    public ActivityDistanceSave(){
        analytics = new GAnalytics(TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        App.getTracker();
        FirebaseAnalytics.INSTANCE.measureSaveInfoWindowOpened();
        onOpen();
        mMeasuringModel = Data.getInstance().getCurrentMeasuring();
        this.mChoosePicture = new ChoosePicture(this);
        mChoosePicture.setPictureReadyListener(this);
        // Without a current measurement there is nothing to edit; onBackPressed sets
        // RESULT_CANCELED and the return keeps the rest of onCreate from touching a null model.
        if (mMeasuringModel == null) {
            this.onBackPressed();
            return;
        }
        if (mMeasuringModel.getId() != -1) {
            /*
                Reload the stored measurement so the latest data is used.
             */
            mMeasuringModel = RlDbProvider.INSTANCE.getUpdated(mMeasuringModel);
            // The reload can fail to find the stored record, which is handled like having no
            // measurement.
            if (mMeasuringModel == null) {
                this.onBackPressed();
                return;
            }
            // Only distance models have stored photos; any other model keeps the empty list.
            if(mMeasuringModel != null && mMeasuringModel instanceof RlDistanceModel){
                mDistancePicturesList = RlDbProvider.INSTANCE.getDistancePictures((RlDistanceModel) mMeasuringModel);
            }
        }

        // The layout is inflated only after the model checks, so an early exit never builds the
        // views.
        setContentView(R.layout.activity_save);
        mGroups = new ArrayList<>();
        mValidator = new Validator(this);
        /*
                Initialize views
             */
        mMeasureName = findViewById(R.id.measure_name);
        measureUniqueId = findViewById(R.id.measure_id);
        mMeasureGroup = findViewById(R.id.measure_group);
        picturesHoldLayout = findViewById(R.id.picturesList);
        addPircture = findViewById(R.id.addPicture);
        addPhoto = findViewById(R.id.addPhoto);

        addPircture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddPhotoGalleryClicked();
            }
        });

        addPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddPhotoCameraClicked();
            }
        });

        // The adapter is built over the list created just above; populateGroupsAdapter later
        // refills it through clear and addAll.
        mGroupAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, mGroups);
        mGroupAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mMeasureGroup.setAdapter(mGroupAdapter);
        mMeasureGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Choosing the Long.MIN_VALUE entry opens the create-group dialog; its outcome
                // arrives in onGroupCreated or onGroupUnchanged, and both reselect the model's
                // group so the spinner leaves that entry.
                if (((RlGroupModel) mMeasureGroup.getSelectedItem()).getLocalId() == Long.MIN_VALUE) {
                    onCreateGroup();
                    GroupsController.createOrEditGroup(ActivityDistanceSave.this, new RlGroupModel(), ActivityDistanceSave.this, mProDialogListener);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        picturesLinearAdapter = new PicturesLinearAdapter<>();
        // A tap shows just the tapped picture full screen, as a one-item list opened at index 0;
        // returning null satisfies the Unit return type of Function1.
        picturesLinearAdapter.setOnPictureClick(new Function1<PictureItemInterface, Unit>() {
            @Override
            public Unit invoke(PictureItemInterface pictureItem) {
                Intent intent = new Intent(ActivityDistanceSave.this, ActivityImageFullScreen.class);
                ArrayList stringList = new ArrayList<>();
                stringList.add(new SimplePictureModel(pictureItem));

                intent.putParcelableArrayListExtra("images_urls", stringList);
                intent.putExtra("first_image", 0);
                FirebaseAnalytics.INSTANCE.sendFullScreenImageOpen(ShapeType.DISTANCE, "save_activity");
                startActivity(intent);
                return null;
            }
        });
        picturesHoldLayout.removeAllViews();
        picturesHoldLayout.setAdapter(picturesLinearAdapter);
        // Stored photos are shown first; photos picked on this screen are appended after them.
        for(RlDistancePhotoModel photoModel: mDistancePicturesList){
            picturesLinearAdapter.addItem(photoModel);
        }

        // populateForm calls setCurrentGroup again, so the selection stays correct after the group
        // list is filled.
        populateGroupsAdapter();
        populateForm();
        super.enableBackArrow();

        // The state change is reported 300 ms later, after the window has had time to open.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                App.stateChanged("save_window_opened", ActivityDistanceSave.this);
            }
        }, 300);
    }

    /**
     * Two gates apply. The hard limit counts pictures already in the adapter, so with a limit of 5
     * and 5 pictures a toast is shown and nothing starts. The feature check then shows the pro ad
     * only when the feature is off, at least 3 items in the database already have pictures, and
     * this measurement has no pictures either in the adapter or stored. A free user adding a first
     * photo to a fourth item sees the ad; adding a second photo to an item that already has one
     * goes straight to the camera.
     */
    private void onAddPhotoCameraClicked() {
        int pictures = picturesLinearAdapter.getCount();
        if(pictures >= FeatureGuard.INSTANCE.getPicturesLimitations()){
            Toast.makeText(this, getString(R.string.error_cant_add_more_photos_description), Toast.LENGTH_LONG).show();
            return;
        }

        FeatureGuard.INSTANCE.isFeatureEnabled(FeatureGuard.FAM_FEATURE.MEASURE_PHOTOS,  new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isEnabled) {
                long picturedItems = RlDbProvider.INSTANCE.getItemsWithPicturesCount();
                if(!isEnabled && picturedItems >= 3
                        && picturesLinearAdapter.getCount() == 0
                        && mDistancePicturesList.size() == 0){
                    //show dialog
                    ProAdDialogFragment.Companion.show(ActivityDistanceSave.this, FeatureGuard.FAM_FEATURE.MEASURE_PHOTOS);
                } else {
                    FirebaseAnalytics.INSTANCE.sendMediaDistanceCameraPressed();
                    FirebaseAnalytics.INSTANCE.addPhotoFromCameraClicked();
                    mChoosePicture.startCaptureIntent(2);
                }
                return null;
            }
        });
    }

    /**
     * Same two gates as the camera path, but it opens the album picker instead.
     */
    private void onAddPhotoGalleryClicked(){
        int pictures = picturesLinearAdapter.getCount();

        if(pictures >= FeatureGuard.INSTANCE.getPicturesLimitations()){
            Toast.makeText(this, getString(R.string.error_cant_add_more_photos_description), Toast.LENGTH_LONG).show();
            return;
        }

        FeatureGuard.INSTANCE.isFeatureEnabled(FeatureGuard.FAM_FEATURE.MEASURE_PHOTOS, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isEnabled) {

                long picturedItems = RlDbProvider.INSTANCE.getItemsWithPicturesCount();
                if(!isEnabled && picturedItems >= 3
                        && picturesLinearAdapter.getCount() == 0
                        && mDistancePicturesList.size() == 0){
                    //show dialog
                    ProAdDialogFragment.Companion.show(ActivityDistanceSave.this, FeatureGuard.FAM_FEATURE.MEASURE_PHOTOS);
                } else {
                    FirebaseAnalytics.INSTANCE.sendMediaDistanceAlbumPressed();
                    FirebaseAnalytics.INSTANCE.addPhotoFromGalleryClicked();
                    mChoosePicture.startAlbumIntent(1);
                }
                return null;
            }
        });

    }

    /**
     * Passed to the group dialog; buying does nothing here, while login and showing the ad only
     * send analytics events.
     */
    private ProAdDialogFragment.OnProAdDialogListener mProDialogListener = new ProAdDialogFragment.OnProAdDialogListener() {
        @Override
        public void onBuySubscription() {

        }

        @Override
        public void onOpenLogin() {
            ActivityDistanceSave.this.onOpenLogin();
        }

        @Override
        public void onShow() {
            ActivityDistanceSave.this.onShowProDialog();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ChoosePicture turns the picker or camera result into an onPictureReady or
        // onPictureValidationError call.
        mChoosePicture.processImageSelectionResult(requestCode,resultCode, data);
    }

    /*
        Simply check if inputs are not empty
     */
    private boolean isInputsValid() {
        // Only the name is required; the unique id and the group may be left empty.
        return !mValidator.isEmpty(mMeasureName);
    }

    private void finishSave(){
        // Runs after the photo list has been saved in saveMeasure, so photos just attached are
        // already recorded before unused ones are removed.
        UnusedPhotoRemover.INSTANCE.removeUnused( this);

        final Intent intent = new Intent();
        attachResultBundle(intent);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void attachResultBundle(Intent intent) {
        // The caller receives the saved measurement as a bundle of extras alongside RESULT_OK.
        SaveResultModel resultModel = new SaveResultModel(mMeasuringModel);
        intent.putExtras(resultModel.toBundle());
    }

    @Override
    public void onBackPressed() {
        // The result is set before super finishes the screen, so the caller always sees
        // RESULT_CANCELED on back, including the early exits in onCreate.
        setResult(RESULT_CANCELED, new Intent());
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.bar_save:
                // Invalid input leaves the screen open, yet the item is still reported as handled.
                if (isInputsValid()) {
                    saveMeasure();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onGroupUpdated(RlGroupModel updated) {

    }

    @Override
    public void onGroupDeleted(RlGroupModel removed) {

    }

    @Override
    public void onGroupCreated(RlGroupModel created) {
        // The new group is put at index 1, just after "no group", in both lists so positions keep
        // matching, then selected so the spinner moves off the create entry.
        mMeasuringModel.setGroupModel(created);
        mGroups.add(1, created);
        mGroupAdapter.insert(created, 1);
        setCurrentGroup();
    }

    @Override
    public void onGroupUnchanged() {
        // The dialog closed without a new group; reselecting moves the spinner back from the
        // create entry to the model's group.
        setCurrentGroup();
    }

    private void populateGroupsAdapter() {

        // Sentinel entry that is never stored; its local id Long.MIN_VALUE is what onItemSelected
        // checks for.
        RlGroupModel fakeCreateNew = new RlGroupModel();
        fakeCreateNew.setLocalId(Long.MIN_VALUE);
        fakeCreateNew.setName(getString(R.string.plus_create_new_group));

        final RlGroupModel RlNoGroup = new RlGroupModel();
        RlNoGroup.setLocalId(0L);
        RlNoGroup.setName(getString(R.string.no_group));
        // With two stored groups A and B the result is [No group, A, B, + Create new group], four
        // entries.
        mGroups = RlDbProvider.INSTANCE.getGroups();
        mGroups.add(fakeCreateNew);
        mGroups.add(0, RlNoGroup);
        mGroupAdapter.clear();
        mGroupAdapter.addAll(mGroups);
        setCurrentGroup();
    }

    /**
     * Searches by local id and falls back to position 0, "no group", when the model has no group
     * or its group is not in the list.
     */
    private void setCurrentGroup() {
        int position = 0;
        RlGroupModel RlGroupModel = mMeasuringModel.getGroupModel();
        if (RlGroupModel != null && mGroups.size() > 0) {
            for (int i = 0; i < mGroups.size(); i++) {
                if(mGroups.get(i).getLocalId() == mMeasuringModel.getGroupModel().getLocalId()){
                    position = i;
                    break;
                }
            }
        }
        mMeasureGroup.setSelection(position);

    }

    private void populateForm() {
        mMeasureName.setText(mMeasuringModel.getNameString());
        measureUniqueId.setText(mMeasuringModel.getUniqueMeasureIdString());
        setCurrentGroup();
    }

    /*
            Saves the measure with its name, group, id and pictures, then returns the result.
         */
    private void saveMeasure() {

        // The name is trimmed, so surrounding spaces are never stored.
        mMeasuringModel.setNameString(Utils.getString(mMeasureName).trim());

        // Position 0 is the "no group" entry, so it maps to a null group; any other choice is made
        // visible before being assigned.
        if (mMeasureGroup.getSelectedItemPosition() > 0) {
            RlGroupModel RlGroup = ((RlGroupModel) mMeasureGroup.getSelectedItem());
            setGroupVisibility(RlGroup);
            mMeasuringModel.setGroupModel(RlGroup);
        } else {
            mMeasuringModel.setGroupModel(null);
        }
        mMeasuringModel.setUniqueMeasureIdString(Utils.getString(measureUniqueId).trim());

        // New and edited measurements follow the same save path; the id check only picks which
        // analytics event is sent.
        boolean isNewMeasure = mMeasuringModel.getId() == -1;
        if (isNewMeasure) {
            onSaveNew();
        } else {
            onSaveEdit();
        }

        if(picturesLinearAdapter.getPictures().size() > 0) {
            FirebaseAnalytics.INSTANCE.sendMediaDistanceSavePressed(picturesLinearAdapter.getPictures().size());
        }
        mMeasuringModel.getHelper().save();
        // The cast needs the current measurement to be a distance model; stored and current photo
        // lists are both passed so the provider can reconcile them.
        RlDbProvider.INSTANCE.saveDistancesPicturesList(((RlDistanceModel)mMeasuringModel), mDistancePicturesList, picturesLinearAdapter.getPictures());
        finishSave();
    }

    private void setGroupVisibility(RlGroupModel RlGroupModel) {
        // Saves the group only when it is hidden, so assigning a measurement to a hidden group
        // makes that group visible again.
        if (!RlGroupModel.isVisible()) {
            RlGroupModel.setVisible(true);
            RlGroupModel.save();
        }
    }

    // Analytics Helper methods
    //****************************//
    private void onOpen(){
        analytics.sendEvent("Save Screen", "Open", null, null);
    }

    private void onOpenLogin(){
        analytics.sendEvent("Save Screen", "Open Color PRO", null, null);
    }

    private void onSaveNew(){
        analytics.sendEvent("Save Screen", "Save", "Save New", null);
    }

    private void onSaveEdit(){
        analytics.sendEvent("Save Screen", "Save", "Edit", null);
    }

    private void onCreateGroup(){
        FirebaseAnalytics.INSTANCE.sendGroupCreateDialogOpen(TAG);
        analytics.sendEvent("Save Screen", "Create a group", null, null);
    }
    private void onShowProDialog(){
        analytics.sendEvent("Save Screen", "Show Color Pro Ad Dialog", null, null);
    }

    @Override
    public void onPurchasesUpdated() {

    }

    @Override
    public void onPictureReady(@NotNull String inputpath) {
        // The photo gets only its path here and lives only in the adapter until saveMeasure stores
        // the list.
        RlDistancePhotoModel photoModel = new RlDistancePhotoModel();
        photoModel.setUri(inputpath);
        picturesLinearAdapter.addItem(photoModel);
    }

    @Override
    public void onPictureValidationError(@NotNull String errorMessage) {
        // The toast is posted to the UI thread whatever thread reports the error, and it shows a
        // generic label rather than errorMessage.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ActivityDistanceSave.this, getString(R.string.g_error_label) , Toast.LENGTH_SHORT).show();
            }
        });
    }
}
