/*
 * Edits the name, unique id and group of the measurement held as current in Data, lets the user
 * attach pictures from the album or camera, and saves everything on the save menu action. onCreate
 * loads that measurement, reloading it from the database if it is already stored, then builds a
 * group spinner with "no group" first, the stored groups next and a "create new group" entry last.
 * Choosing the create entry opens the group dialog, whose callbacks insert the new group at
 * position 1. Saving copies the form into the model, saves it, hands pictures to the subclass
 * through savePicturesList and returns RESULT_OK with a SaveResultModel bundle. Subclasses supply
 * the concrete picture type and how it is stored.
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
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import lt.bratero.fieldsareameasure.App;
import lt.bratero.fieldsareameasure.Data;
import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.analytics.FirebaseAnalytics;
import lt.bratero.fieldsareameasure.analytics.GAnalytics;
import lt.bratero.fieldsareameasure.controllers.GroupsController;
import lt.bratero.fieldsareameasure.db.RlDbProvider;
import lt.bratero.fieldsareameasure.db.realm.model.FamSynchronizableModelInterface;
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface;
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel;
import lt.bratero.fieldsareameasure.dialogs.ProAdDialogFragment;
import lt.bratero.fieldsareameasure.models.SaveResultModel;
import lt.bratero.fieldsareameasure.utils.Preferences;
import lt.bratero.fieldsareameasure.utils.Utils;
import lt.bratero.fieldsareameasure.utils.Validator;
import lt.bratero.fieldsareameasure.utils.picture.ChoosePicture;
import lt.bratero.fieldsareameasure.utils.picture.OnPictureReadyListener;
import lt.bratero.fieldsareameasure.views.adapters.pictures.LinearListView;
import lt.bratero.fieldsareameasure.views.adapters.pictures.PictureItemInterface;
import lt.bratero.fieldsareameasure.views.adapters.pictures.PicturesLinearAdapter;
import lt.bratero.fieldsareameasure.views.adapters.pictures.SimplePictureModel;

/**
 * T is the picture model shown in the list and handed to savePicturesList; MEASURE is the
 * measurement type the current measuring is cast to.
 */
public abstract class ActivityBaseSave<T extends FamSynchronizableModelInterface & PictureItemInterface, MEASURE extends MeasurementModelInterface> extends ActivityToolbar
	implements GroupsController.OnChangeListener<RlGroupModel>, OnPictureReadyListener {
	private static final String TAG = "ActivitySave";

	private ArrayAdapter<RlGroupModel> mGroupAdapter;
	private Validator                  mValidator;
	private MEASURE          mMeasuringModel;
	private List<RlGroupModel> mGroups;

	private EditText mMeasureName;
	private EditText measureUniqueId;
	private Spinner mMeasureGroup;

	private ChoosePicture mChoosePicture;
	private LinearLayout addPircture;
	private LinearLayout addPhoto;
	private LinearListView picturesHoldLayout;
	private PicturesLinearAdapter<T> picturesLinearAdapter;
	/**
	 * Pictures picked while this screen is open; saveMeasure passes them as the new list, next to
	 * the adapter's full list.
	 */
	private List<T> mAddedPicturesList = new ArrayList<>();

	private GAnalytics analytics = new GAnalytics(TAG);

	/**
	 * Forwards pro-ad dialog events from the group dialog to analytics; a subscription purchase
	 * gets no reaction here.
	 */
	private ProAdDialogFragment.OnProAdDialogListener mProDialogListener = new ProAdDialogFragment.OnProAdDialogListener() {
		@Override
		public void onShow() {
			onShowProDialog();
		}

		@Override
		public void onOpenLogin() {
			ActivityBaseSave.this.onOpenLogin();
		}

		@Override
		public void onBuySubscription() {
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.getTracker();

		onOpen();
		mMeasuringModel = (MEASURE) Data.getInstance().getCurrentMeasuring();
		mChoosePicture = new ChoosePicture(this);
		mChoosePicture.setPictureReadyListener(this);
		// With no current measurement the screen closes with RESULT_CANCELED, and the return skips
		// view setup so nothing below runs on a null model.
		if (mMeasuringModel == null) {
			onBackPressed();
			return;
		}
		// An id of -1 marks a measurement that has never been saved; a stored one is reloaded so
		// the form shows its database values.
		if (mMeasuringModel.getId() != -1) {
			mMeasuringModel = (MEASURE) RlDbProvider.INSTANCE.getUpdated(mMeasuringModel);
		}
		setContentView(R.layout.activity_save);

		mGroups = new ArrayList<>();

		mValidator = new Validator(this);

		/*
		 * init views
		 */
		mMeasureName = (EditText) findViewById(R.id.measure_name);
		measureUniqueId = (EditText) findViewById(R.id.measure_id);
		mMeasureGroup = (Spinner) findViewById(R.id.measure_group);

		picturesHoldLayout = findViewById(R.id.picturesList);
		addPircture = findViewById(R.id.addPicture);
		addPhoto = findViewById(R.id.addPhoto);

		addPircture.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The chosen picture comes back through onPictureReady or
				// onPictureValidationError, the listener set above.
				mChoosePicture.startAlbumIntent(1);
			}
		});

		addPhoto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mChoosePicture.startCaptureIntent(2);
			}
		});

		/*
		 * init adapters
		 */
		// group adapter
		mGroupAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, mGroups);
		mGroupAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mMeasureGroup.setAdapter(mGroupAdapter);
		mMeasureGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
				RlGroupModel selected = (RlGroupModel) mMeasureGroup.getSelectedItem();
				// the "create new group" entry is marked with Long.MIN_VALUE as its local id
				if (selected.getLocalId() == Long.MIN_VALUE) {
					onCreateGroup();
					// A fresh RlGroupModel makes the dialog create a group. The spinner stays on
					// the create entry until onGroupCreated or onGroupUnchanged moves the
					// selection.
					GroupsController.createOrEditGroup(ActivityBaseSave.this, new RlGroupModel(), ActivityBaseSave.this, mProDialogListener);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});

		picturesLinearAdapter = new PicturesLinearAdapter<>();
		picturesLinearAdapter.setOnPictureClick(new Function1<PictureItemInterface, Unit>() {
			@Override
			public Unit invoke(PictureItemInterface pictureItemInterface) {

				// The viewer gets a one-item list holding only the tapped picture, so the start
				// index is 0.
				Intent intent = new Intent(ActivityBaseSave.this, ActivityImageFullScreen.class);

				ArrayList<SimplePictureModel> pics = new ArrayList<>();
				pics.add(new SimplePictureModel(pictureItemInterface));

				intent.putParcelableArrayListExtra("images_urls", pics);
				intent.putExtra("first_image", 0);
				startActivity(intent);

				return null;
			}
		});
		picturesHoldLayout.removeAllViews();
		picturesHoldLayout.setAdapter(picturesLinearAdapter);

		for (T newPicture : this.mAddedPicturesList) {
			picturesLinearAdapter.addItem(newPicture);
		}

		populateGroupsAdapter();
		populateForm();

		super.enableBackArrow();

		// The state change is reported 300 ms after creation, through a Handler on the thread
		// running onCreate.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				App.stateChanged("save_window_opened", ActivityBaseSave.this);
			}
		}, 300);


	}

	/**
	 * Called only after the measurement itself has been saved. It gets the pictures added on this
	 * screen and every picture the adapter holds.
	 */
	protected abstract void savePicturesList(List<T> newPictureListToBeSave, List<T> allPictureList);

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.save_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.bar_save) {
			// Invalid input saves nothing, but the event is still consumed.
			if (isInputsValid()) {
				saveMeasure();
			}
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		setResult(RESULT_CANCELED, new Intent());

		super.onBackPressed();
	}

	@Override
	public void onGroupCreated(RlGroupModel group) {
		// Example: [No group, A, B, + Create] becomes [No group, New, A, B, + Create]; the model
		// now points at New, so setCurrentGroup selects position 1.
		mMeasuringModel.setGroupModel(group);
		mGroups.add(1, group);
		mGroupAdapter.insert(group, 1);
		setCurrentGroup();

	}

	@Override
	public void onGroupUpdated(RlGroupModel group) {

	}

	@Override
	public void onGroupUnchanged() {
		// The dialog closed without a change, so the selection moves off the create entry and back
		// to the model's group.
		setCurrentGroup();
	}

	@Override
	public void onGroupDeleted(RlGroupModel group) {

	}

	private void populateForm() {
		mMeasureName.setText(mMeasuringModel.getNameString());
		measureUniqueId.setText(mMeasuringModel.getUniqueMeasureIdString());
		setCurrentGroup();
	}

	/**
	 * Makes the group visible if it is hidden.
	 */
	private void setGroupVisibility(RlGroupModel group) {
		if (!group.isVisible()) {
			group.setVisible(true);
			group.save();
		}
	}

	/**
	 * The order is stored groups, then the create entry appended, then "no group" (local id 0) put
	 * first. For stored [A, B] this gives [No group, A, B, + Create], so position 0 always means
	 * no group.
	 */
	private void populateGroupsAdapter() {
		RlGroupModel createItem = new RlGroupModel();
		createItem.setLocalId(Long.MIN_VALUE);
		createItem.setName(getString(R.string.plus_create_new_group));

		RlGroupModel group = new RlGroupModel();
		group.setLocalId(0);
		group.setName(getString(R.string.no_group));

		mGroups = RlDbProvider.INSTANCE.getGroups();
		mGroups.add(createItem);
		mGroups.add(0, group);
		mGroupAdapter.clear();
		mGroupAdapter.addAll(mGroups);

		setCurrentGroup();

	}


	/**
	 * Linear search by local id. It selects position 0 when the model has no group or its id
	 * matches no entry.
	 */
	private void setCurrentGroup() {
		RlGroupModel group = mMeasuringModel.getGroupModel();
		int selectedPos = 0;

		if (group != null) {
			if (mGroups.size() > 0) {
				for (int i = 0; i < mGroups.size(); i++) {
					if (mGroups.get(i).getLocalId() == mMeasuringModel.getGroupModel().getLocalId()) {
						selectedPos = i;
						break;
					}
				}
			}
		}

		mMeasureGroup.setSelection(selectedPos);
	}

	private boolean isInputsValid() {
		return !mValidator.isEmpty(mMeasureName);
	}

	/**
	 * save measure
	 */
	private void saveMeasure() {
		mMeasuringModel.setNameString(Utils.getString(mMeasureName).trim());
		// Position 0 is "no group", so any later position assigns that group; a hidden group is
		// made visible and stored first.
		if (mMeasureGroup.getSelectedItemPosition() > 0) {
			RlGroupModel group = (RlGroupModel) mMeasureGroup.getSelectedItem();
			setGroupVisibility(group);
			mMeasuringModel.setGroupModel(group);
		} else {
			mMeasuringModel.setGroupModel(null);
		}
		mMeasuringModel.setUniqueMeasureIdString(Utils.getString(measureUniqueId).trim());


		// The id is read before saving, so only a first save counts as new and bumps the measures
		// counter.
		boolean isNewMeasuring = mMeasuringModel.getId() == -1L;
		if (isNewMeasuring) {
			onSaveNew();
			Preferences.incrementMeasuresCount(this);
		} else {
			onSaveEdit();
		}

		// The model is saved before the pictures, so savePicturesList runs after the measurement
		// is stored.
		mMeasuringModel.getHelper().save();

		savePicturesList(this.mAddedPicturesList, this.picturesLinearAdapter.getPictures());

		finishSave();
	}

	private void finishSave() {
		Intent intent = new Intent();
		attachResultBundle(intent);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * The result extras describe the model as just saved, for the activity that started this
	 * screen.
	 */
	private void attachResultBundle(Intent i) {
		SaveResultModel resultModel = new SaveResultModel(mMeasuringModel);
		i.putExtras(resultModel.toBundle());
	}


	/* -----------------------------------------------------
	 *  A N A L Y T I C S
	 **-----------------------------------------------------*/
	private void onOpen() {
		analytics.sendEvent("Save Screen", "Open", null, null);
	}

	private void onSaveNew() {
		analytics.sendEvent("Save Screen", "Save", "Save New", null);
	}

	private void onSaveEdit() {
		analytics.sendEvent("Save Screen", "Save", "Edit", null);
	}

	private void onCreateGroup() {
		FirebaseAnalytics.INSTANCE.sendGroupCreateDialogOpen(TAG);

		analytics.sendEvent("Save Screen", "Create a group", null, null);
	}

	private void onShowProDialog() {
		analytics.sendEvent("Save Screen", "Show Color Pro Ad Dialog", null, null);
	}

	private void onOpenLogin() {
		analytics.sendEvent("Save Screen", "Open Color PRO", null, null);
	}

	@Override
	public void onPictureReady(String filePath) {
		// The picture enters the adapter and the new-picture list here. It is persisted when the measurement is saved.
		T newPicture = getNewPictureInstance();
		newPicture.setPictureUri(filePath);
		mAddedPicturesList.add(newPicture);

		picturesLinearAdapter.addItem(newPicture);
	}

	protected abstract T getNewPictureInstance();

	/**
	 * The error text is not shown; a generic error toast appears, posted to the UI thread
	 * whichever thread reports it.
	 */
	@Override
	public void onPictureValidationError(String error) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(ActivityBaseSave.this, getString(R.string.g_error_label), Toast.LENGTH_SHORT).show();
			}
		});
	}
}
