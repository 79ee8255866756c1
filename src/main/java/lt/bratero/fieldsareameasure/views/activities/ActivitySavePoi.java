/*
 * Lets the user enter or edit a point of interest's title, description, group and pictures, then
 * saves it and returns the result to the calling activity. A caller starts it through
 * startForResult. onCreate loads the model either from the current in-progress measuring (id -1)
 * or from the database, and cancels back out if the model or the point is missing. The group
 * spinner, the group dialog callbacks and setCurrentGroup share mGroups and the adapter, and the
 * two lists must stay index-aligned. Pictures come back through ChoosePicture into the pictures
 * adapter and reach the database only when the save menu item passes validation.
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

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import lt.bratero.fieldsareameasure.App;
import lt.bratero.fieldsareameasure.Data;
import lt.bratero.fieldsareameasure.FeatureGuard;
import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.analytics.FirebaseAnalytics;
import lt.bratero.fieldsareameasure.analytics.GAnalytics;
import lt.bratero.fieldsareameasure.controllers.GroupsController;
import lt.bratero.fieldsareameasure.db.RlDbProvider;
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiPhotoModel;
import lt.bratero.fieldsareameasure.dialogs.ProAdDialogFragment;
import lt.bratero.fieldsareameasure.models.SaveResultModel;
import lt.bratero.fieldsareameasure.models.ShapeType;
import lt.bratero.fieldsareameasure.synchro.photo.UnusedPhotoRemover;
import lt.bratero.fieldsareameasure.utils.Utils;
import lt.bratero.fieldsareameasure.utils.Validator;
import lt.bratero.fieldsareameasure.utils.picture.ChoosePicture;
import lt.bratero.fieldsareameasure.utils.picture.OnPictureReadyListener;
import lt.bratero.fieldsareameasure.views.adapters.pictures.LinearListView;
import lt.bratero.fieldsareameasure.views.adapters.pictures.PicturesLinearAdapter;
import lt.bratero.fieldsareameasure.views.adapters.pictures.SimplePictureModel;

import org.jetbrains.annotations.NotNull;

public class ActivitySavePoi extends ActivityToolbar implements
        GroupsController.OnChangeListener<RlGroupModel>,
        OnPictureReadyListener {

    private static final String TAG = "ActivitySavePoi";
    /**
     * Intent extras read in onCreate: the mode, the POI id (-1 means take the current measuring
     * instead of loading from the database) and the point as a parcelable LatLng.
     */
    public static final String EXTRA_MODE = "extra_mode";
    public static final String EXTRA_POI_ID = "extra_poi_id";
    public static final String EXTRA_LAT_LG = "extra_lat_lg";
    public static final int REQUEST_IMAGE_CAPTURE = 10;
    public static final int REQUEST_IMAGE_ALBUM = 11;
    /**
     * Modes passed as EXTRA_MODE; startForResult also uses the mode as the request code, so the
     * caller's onActivityResult sees 4 or 5.
     */
    public static final int SAVE_POI = 4;
    public static final int EDIT_POI = 5;


    /**
     * Spinner contents in display order: NO_GROUP_ITEM at index 0, then the stored groups, then
     * CREATE_GROUP_ITEM last. The adapter holds its own list, so every insert here must also be
     * made in mGroupAdapter at the same index, because setCurrentGroup turns an index in this list
     * into a spinner position.
     */
    private List<RlGroupModel> mGroups;
    private EditText mTitleInput;
    private EditText mDescriptionInput;
    private Spinner mMeasureGroupDropdown;
    private ArrayAdapter<RlGroupModel> mGroupAdapter;
    private int mRequestMode;
    /**
     * The spinner listener writes the group into this model as soon as a row is picked, while
     * name, description and point are set only in savePoi.
     */
    private RlPoiModel mPoiModel;
    private LatLng mPoint;
    /**
     * Sentinel spinner rows that the selection listener recognises by reference; their local ids
     * (Long.MIN_VALUE and 0) matter only to the id match in setCurrentGroup.
     */
    private RlGroupModel CREATE_GROUP_ITEM;
    private RlGroupModel NO_GROUP_ITEM;
    private LinearListView picturesHoldLayout;
    private LinearListView picturesListView;

    private View addPircture;
    private View addPhoto;
    /**
     * Pictures already stored for this POI when the screen opened, empty for a new one; savePoi
     * passes it to savePoiPicturesList alongside the adapter's current pictures, and the photo
     * checks use it to tell whether the POI already has pictures.
     */
    private List<RlPoiPhotoModel> mPoiPicturesList = new ArrayList<>();

    private PicturesLinearAdapter<RlPoiPhotoModel> picturesLinearAdapter;

    private GAnalytics analytics = new GAnalytics(TAG);

    /**
     * Opens the screen for a result with mode as the request code; pass poiId -1 to save the
     * current measuring, and a non-null latlng, since onCreate cancels without one.
     */
    public static void startForResult(
            Activity activity,
            int mode,
            long poiId,
            LatLng latlng) {
        Intent intent = new Intent(activity, ActivitySavePoi.class);
        intent.putExtra(EXTRA_MODE, mode);
        intent.putExtra(EXTRA_POI_ID, poiId);
        intent.putExtra(EXTRA_LAT_LG, latlng);

        activity.startActivityForResult(intent, mode);
    }

    /**
     * Packs the saved model into the result intent through SaveResultModel; only finishSave calls
     * it, after the model is written.
     */
    private void attachResultBundle(Intent data) {
        SaveResultModel result = new SaveResultModel(mPoiModel);
        data.putExtras(result.toBundle());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        onOpen();
        FirebaseAnalytics.INSTANCE.measureSaveInfoWindowOpened();

        mChoosePicture = new ChoosePicture(this);
        mChoosePicture.setPictureReadyListener(this);

        CREATE_GROUP_ITEM = new RlGroupModel();
        CREATE_GROUP_ITEM.setLocalId(Long.MIN_VALUE);
        CREATE_GROUP_ITEM.setName(getString(R.string.plus_create_new_group));

        NO_GROUP_ITEM = new RlGroupModel();
        NO_GROUP_ITEM.setLocalId(0L);
        NO_GROUP_ITEM.setName(getString(R.string.no_group));

        App.getTracker();

        mRequestMode = getIntent().getIntExtra(EXTRA_MODE, SAVE_POI);
        mPoint = getIntent().getParcelableExtra(EXTRA_LAT_LG);

        long poiId = getIntent().getLongExtra(EXTRA_POI_ID, -1);

        // Id -1 means a new POI taken from the shared current measuring; the cast assumes that
        // measuring is a POI.
        if (poiId == -1) {
            mPoiModel = (RlPoiModel) Data.getInstance().getCurrentMeasuring();
            mPoiPicturesList = new ArrayList<>();
            // Each failure path calls onBackPressed, which sets RESULT_CANCELED, and returns
            // before setContentView, so no view field is assigned on these paths.
            if (mPoiModel == null) {
                onBackPressed();
                Toast.makeText(getApplicationContext(),
                        R.string.error_happen,
                        Toast.LENGTH_LONG)
                        .show();
                return;
            }
        } else {
            mPoiModel = RlDbProvider.INSTANCE.getPoi(poiId);
            if (mPoiModel != null) {
                mPoiPicturesList = RlDbProvider.INSTANCE.getPoiPictures(mPoiModel);
            } else {
                onBackPressed();
                Toast.makeText(getApplicationContext(),
                        R.string.error_happen,
                        Toast.LENGTH_LONG)
                        .show();
                return;
            }
        }

        // A missing point also cancels, because savePoi writes mPoint into the model
        // unconditionally.
        if (mPoint == null) {
            onBackPressed();
            Toast.makeText(getApplicationContext(),
                    R.string.error_happen,
                    Toast.LENGTH_LONG)
                    .show();
            return;
        }

        // ActivityToolbar's setContentView also binds the toolbar here, and enableBackArrow
        // further down needs that toolbar.
        setContentView(R.layout.poi_add_new);
        mGroups = new ArrayList<>();

        mTitleInput = (EditText) findViewById(R.id.title);
        mDescriptionInput = (EditText) findViewById(R.id.description);
        mMeasureGroupDropdown = (Spinner) findViewById(R.id.measure_group);

        picturesHoldLayout = (LinearListView) findViewById(R.id.picturesList);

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

        // The adapter is built over the initial empty list, and populateGroupsAdapter refills it
        // later.
        mGroupAdapter = new ArrayAdapter<>(ActivitySavePoi.this,
                android.R.layout.simple_spinner_item,
                mGroups);

        mGroupAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        mMeasureGroupDropdown.setAdapter(mGroupAdapter);

        mMeasureGroupDropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The sentinels are matched by identity, so only the instances created in onCreate
                // count. Picking the create row opens the group dialog, whose outcome comes back
                // through onGroupCreated or onGroupUnchanged; both move the selection off that
                // row.
                RlGroupModel groupModel = (RlGroupModel) mMeasureGroupDropdown.getSelectedItem();

                if (groupModel == CREATE_GROUP_ITEM) {

                    onCreateGroup();
                    GroupsController.createOrEditGroup(ActivitySavePoi.this, new RlGroupModel(), ActivitySavePoi.this,mProDialogListener);
                } else if (groupModel == NO_GROUP_ITEM) {
                    mPoiModel.setGroup(null);
                } else {
                    mPoiModel.setGroup(groupModel);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });

        picturesLinearAdapter = new PicturesLinearAdapter<>();
        // Tapping a thumbnail opens the full-screen viewer with a one-item list that starts at
        // index 0.
        picturesLinearAdapter.setOnPictureClick((pictureId) -> {
            Intent intent = new Intent(ActivitySavePoi.this, ActivityImageFullScreen.class);
            ArrayList<SimplePictureModel> urls = new ArrayList<>();

            urls.add(new SimplePictureModel(pictureId));

            intent.putParcelableArrayListExtra("images_urls", urls);
            intent.putExtra("first_image", 0);

            FirebaseAnalytics.INSTANCE.sendFullScreenImageOpen(ShapeType.POI,"save_activity");
            startActivity(intent);
            return null;
        });

        // Clears any views before attaching the adapter, then seeds it with the stored pictures,
        // so getPictures and getCount cover both old and newly added ones.
        picturesHoldLayout.removeAllViews();
        picturesHoldLayout.setAdapter(picturesLinearAdapter);

        for(RlPoiPhotoModel model : mPoiPicturesList) {
            picturesLinearAdapter.addItem(model);
        }

        // populateGroupsAdapter already selects the current group; populateForm selects it again
        // while filling the text fields.
        populateGroupsAdapter();
        populateForm();

        super.enableBackArrow();

        // The Handler is created on the main thread, so the state change is reported there 300 ms
        // after creation.
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                App.stateChanged("save_window_opened",ActivitySavePoi.this);
            }
        },300);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.bar_save:
                // Invalid input leaves the screen open, and the item still counts as handled.
                if (isInputsValid()) {
                    savePoi();
                }
                return true;

            case android.R.id.home:
                // Finishing without setResult leaves the caller with RESULT_CANCELED.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Only the title is checked; the form passes only when Validator reports the title field as
     * non-empty.
     */
    private boolean isInputsValid() {
        boolean isValid = true;
        Validator validator = new Validator(this);
        isValid &= !validator.isEmpty(mTitleInput);
        return isValid;
    }


    private void savePoi() {
        mPoiModel.setLatLng(mPoint);
        mPoiModel.setName(Utils.getString(mTitleInput));
        mPoiModel.setDescription(
                Utils.getString(mDescriptionInput));

        // The id only picks which analytics event is sent; new and edited POIs follow the same
        // save path.
        if(mPoiModel.getId() == -1){
            onSaveNew();
        }else{
            onSaveEdit();
        }

        // A hidden group is made visible, so the saved POI does not end up inside a hidden group.
        if (mPoiModel.getGroup() != null) {
            setGroupVisibility(mPoiModel.getGroup());
        }

        RlDbProvider.INSTANCE.save(mPoiModel);

        if(picturesLinearAdapter.getPictures().size() > 0){
            FirebaseAnalytics.INSTANCE.sendMediaPoiSavePressed(picturesLinearAdapter.getPictures().size());
        }

        // Pictures are saved after the POI itself, using both the list loaded at open and the
        // adapter's current list.
        RlDbProvider.INSTANCE.savePoiPicturesList(mPoiModel,mPoiPicturesList,picturesLinearAdapter.getPictures());

        finishSave();
    }

    /**
     * Saves the group only when its visibility flag actually changes.
     */
    private void setGroupVisibility(RlGroupModel groupModel) {
        if (!groupModel.isVisible()) {
            groupModel.setVisible(true);
            groupModel.save();
        }
    }

    @Override
    public void onBackPressed() {
        // Set before super so the cancel result is in place when the activity finishes; onCreate's
        // error paths depend on this.
        setResult(RESULT_CANCELED, new Intent());
        super.onBackPressed();
    }

    private void finishSave() {

        // Runs after the model and pictures are written and before the result is returned.
        UnusedPhotoRemover.INSTANCE.removeUnused(this);

        Intent data = new Intent();
        attachResultBundle(data);

        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Rebuilds the spinner list from the database with the no-group row at index 0 and the create
     * row last; for example, stored [A, B] becomes [No group, A, B, Create]. mGroups now points to
     * the database list, which is a different list from the adapter's, so both are filled here.
     */
    private void populateGroupsAdapter() {
        mGroups = RlDbProvider.INSTANCE.getGroups();
        mGroups.add(CREATE_GROUP_ITEM);
        mGroups.add(0, NO_GROUP_ITEM);

        mGroupAdapter.clear();
        mGroupAdapter.addAll(mGroups);
        setCurrentGroup();
    }

    private void populateForm() {
        mTitleInput.setText(mPoiModel.getName());
        mDescriptionInput.setText(mPoiModel.getDescription());
        setCurrentGroup();
    }

    /**
     * Selects the row whose local id equals the POI group's, falling back to 0 (no group) when the
     * POI has no group or nothing matches. Example: with the list [No group, A(5), B(7), Create]
     * and a group id of 7, position becomes 2.
     */
    private void setCurrentGroup() {
        int position = 0;
        RlGroupModel currentGroup = mPoiModel.getGroup();

        if(currentGroup != null) {
            if (mGroups.size() > 0) {
                for (int i = 0; i < mGroups.size(); i++) {
                    if (mGroups.get(i).getLocalId() == mPoiModel.getGroup().getLocalId()) {
                        position = i;
                        break;
                    }
                }
            }
        }
        mMeasureGroupDropdown.setSelection(position);
    }

    @Override
    public void onGroupCreated(RlGroupModel groupModel) {
        mPoiModel.setGroup(groupModel);
        mGroups.add(1, groupModel);
        mGroupAdapter.insert(groupModel, 1);
        setCurrentGroup();
    }

    @Override
    public void onGroupDeleted(RlGroupModel groupModel) {

    }

    @Override
    public void onGroupUpdated(RlGroupModel groupModel) {

    }

    @Override
    public void onGroupUnchanged() {
        setCurrentGroup();
    }

    @Override
    public void onPurchasesUpdated() {

    }

    private void onCreateGroup() {
        FirebaseAnalytics.INSTANCE.sendGroupCreateDialogOpen(TAG);
        analytics.sendEvent("Save Screen", "Create a group", null, null);
    }

    private void onOpen() {
        analytics.sendEvent("Save Screen", "Open", null, null);
    }

    private void onSaveNew() {
        analytics.sendEvent("Save Screen", "Save", "Save New", null);
    }

    private void onSaveEdit() {
        analytics.sendEvent("Save Screen", "Save", "Edit", null);
    }

    private void onLoginPro() {
        analytics.sendEvent("Save Screen", "Open Login " + "PRO Color ", null, null);
    }

    private void onBuyPro() {
        analytics.sendEvent("Save Screen", "Buy " + "PRO Color", null, null);

    }

    private void onShowProDialog() {
        analytics.sendEvent("Save Screen", "Show Color Pro Ad Dialog", null, null);
    }

    /**
     * Only records analytics events for the pro dialog opened from the group dialog.
     */
    private ProAdDialogFragment.OnProAdDialogListener mProDialogListener = new ProAdDialogFragment.OnProAdDialogListener() {
        @Override
        public void onBuySubscription() {
            onBuyPro();
        }

        @Override
        public void onOpenLogin() {
            onLoginPro();
        }

        @Override
        public void onShow() {
            onShowProDialog();
        }
    };

    private ChoosePicture mChoosePicture;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // ChoosePicture handles the camera and album results and reports back through
        // onPictureReady or onPictureValidationError.
        super.onActivityResult(requestCode, resultCode, data);
        mChoosePicture.processImageSelectionResult(requestCode,resultCode,data);
    }

    private void onAddPhotoCameraClicked(){

        // The adapter holds both stored and newly added pictures, so this count covers both.
        int picturesCountAfterSave = picturesLinearAdapter.getCount();

        if(picturesCountAfterSave >= FeatureGuard.INSTANCE.getPicturesLimitations()){
            Toast.makeText(this, getString(R.string.error_cant_add_more_photos_description), Toast.LENGTH_LONG).show();
        } else {
            // The result arrives in a callback. A free user is sent to the pro dialog only when at
            // least 3 items already have pictures and this POI has none; for example, with 3 such
            // items, a POI that already has one picture may still add more, up to the limit.
            FeatureGuard.INSTANCE.isFeatureEnabled(FeatureGuard.FAM_FEATURE.MEASURE_PHOTOS, isProEnabled -> {
                long countOfElementsWithPictures = RlDbProvider.INSTANCE.getItemsWithPicturesCount();

                // Free users may attach pictures to a limited number of elements
                if(!isProEnabled && countOfElementsWithPictures >= 3L && picturesLinearAdapter.getCount() == 0 && mPoiPicturesList.size() == 0){
                    ProAdDialogFragment.Companion.show(this, FeatureGuard.FAM_FEATURE.MEASURE_PHOTOS);
                } else {
                    FirebaseAnalytics.INSTANCE.sendMediaPoiCameraPressed();
                    FirebaseAnalytics.INSTANCE.addPhotoFromCameraClicked();
                    mChoosePicture.startCaptureIntent(2);
                    return null;
                }
                return null;
            });
        }
    }

    /**
     * Applies the same limits as the camera path, but starts the album picker.
     */
    private void onAddPhotoGalleryClicked(){

        int picturesCountAfterSave = picturesLinearAdapter.getCount();

        if(picturesCountAfterSave >= FeatureGuard.INSTANCE.getPicturesLimitations()){
            Toast.makeText(this, getString(R.string.error_cant_add_more_photos_description), Toast.LENGTH_LONG).show();
        } else {
            FeatureGuard.INSTANCE.isFeatureEnabled(FeatureGuard.FAM_FEATURE.MEASURE_PHOTOS, isProEnabled -> {
                long countOfElementsWithPictures = RlDbProvider.INSTANCE.getItemsWithPicturesCount();

                // Free users may attach pictures to a limited number of elements
                if(!isProEnabled && countOfElementsWithPictures >= 3L && picturesLinearAdapter.getCount() == 0 && mPoiPicturesList.size() == 0){
                    ProAdDialogFragment.Companion.show(this, FeatureGuard.FAM_FEATURE.MEASURE_PHOTOS);
                } else {
                    FirebaseAnalytics.INSTANCE.sendMediaPoiAlbumPressed();
                    FirebaseAnalytics.INSTANCE.addPhotoFromGalleryClicked();
                    mChoosePicture.startAlbumIntent(1);
                    return null;
                }
                return null;
            });
        }
    }

    @Override
    public void onPictureReady(@NotNull String s) {
        // The picture only enters the adapter here; it reaches the database only when savePoi
        // runs.
        RlPoiPhotoModel model = new RlPoiPhotoModel();
        model.setUri(s);
        picturesLinearAdapter.addItem(model);
    }

    @Override
    public void onPictureValidationError(@NotNull String s) {
        // Posted to the UI thread so the toast is shown there, whichever thread reports the error.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ActivitySavePoi.this, getString(R.string.g_error_label), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
