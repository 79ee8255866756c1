/*
 * Deprecated save screen that edits the name, unique id and group of the current measurement, with
 * the same flow as ActivityBaseSave but without pictures. onCreate loads the measurement from
 * Data, closing at once if there is none, and reloads it from the database when its id is not -1.
 * It then fills a group spinner laid out as "no group", stored groups and a final "create new
 * group" entry. The save menu item checks that the name is not empty, writes the form into the
 * model, saves it through its helper and returns RESULT_OK with a SaveResultModel bundle; back
 * returns RESULT_CANCELED.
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

import java.util.ArrayList;
import java.util.List;

import lt.bratero.fieldsareameasure.App;
import lt.bratero.fieldsareameasure.Data;
import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.analytics.FirebaseAnalytics;
import lt.bratero.fieldsareameasure.analytics.GAnalytics;
import lt.bratero.fieldsareameasure.controllers.GroupsController;
import lt.bratero.fieldsareameasure.db.RlDbProvider;
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface;
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel;
import lt.bratero.fieldsareameasure.dialogs.ProAdDialogFragment;
import lt.bratero.fieldsareameasure.models.SaveResultModel;
import lt.bratero.fieldsareameasure.utils.Preferences;
import lt.bratero.fieldsareameasure.utils.Utils;
import lt.bratero.fieldsareameasure.utils.Validator;

@Deprecated
public class ActivitySave extends ActivityToolbar implements GroupsController.OnChangeListener<RlGroupModel> {
	private static final String TAG = "ActivitySave";

	/**
	 * Public int codes kept on the class for callers.
	 */
	public static final int SAVE_DISTANCE = 1;
	public static final int SAVE_AREA     = 2;
	public static final int EDIT          = 3;
	public static final int REQUEST_IMAGE_CAPTURE = 10;
	public static final int REQUEST_IMAGE_ALBUM   = 11;

	private ArrayAdapter<RlGroupModel> mGroupAdapter;
	private Validator                  mValidator;
	private MeasurementModelInterface mMeasuringModel;
	private List<RlGroupModel> mGroups;

	private EditText mMeasureName;
	private EditText measureUniqueId;
	private Spinner mMeasureGroup;

	private GAnalytics analytics = new GAnalytics(TAG);

	/**
	 * Relays pro-ad dialog events raised from the group dialog to analytics; the buy-subscription
	 * callback is empty.
	 */
	private ProAdDialogFragment.OnProAdDialogListener mProDialogListener = new ProAdDialogFragment.OnProAdDialogListener() {
		@Override
		public void onShow() {
			onShowProDialog();
		}

		@Override
		public void onOpenLogin() {
			ActivitySave.this.onOpenLogin();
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
		mMeasuringModel = Data.getInstance().getCurrentMeasuring();
		// Without a current measurement onBackPressed sets RESULT_CANCELED, and the early return
		// leaves every view field unset.
		if (mMeasuringModel == null) {
			onBackPressed();
			return;
		}
		if (mMeasuringModel.getId() != -1) {
			mMeasuringModel = RlDbProvider.INSTANCE.getUpdated(mMeasuringModel);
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
					// Selecting the create entry, marked by its Long.MIN_VALUE id, opens the
					// dialog with a new group; the dialog's outcome resets the selection through
					// the listener methods below.
					GroupsController.createOrEditGroup(ActivitySave.this, new RlGroupModel(), ActivitySave.this, mProDialogListener);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});

		populateGroupsAdapter();
		populateForm();

		super.enableBackArrow();

		// Reports the screen as opened 300 ms after creation, posted on the thread's looper.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				App.stateChanged("save_window_opened", ActivitySave.this);
			}
		}, 300);


	}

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
			// A blank name leaves the screen open with nothing saved.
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
		// The new group goes right after "no group" in both lists. For [No group, A, + Create]
		// this gives [No group, New, A, + Create], and the spinner moves to position 1.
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
		// Moves the spinner back from the create entry to the model's current group.
		setCurrentGroup();
	}

	@Override
	public void onGroupDeleted(RlGroupModel group) {

	}

	@Override
	public void onPurchasesUpdated() {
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
	 * "no group" ends up at position 0 with local id 0, and the create entry at the end;
	 * saveMeasure relies on position 0 meaning no group.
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
	 * The first entry whose local id equals the model group's is selected; with no match, or no
	 * group, position 0 is used.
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
		// Any position above 0 assigns the selected group, first making a hidden group visible and
		// saving it.
		if (mMeasureGroup.getSelectedItemPosition() > 0) {
			RlGroupModel group = (RlGroupModel) mMeasureGroup.getSelectedItem();
			setGroupVisibility(group);
			mMeasuringModel.setGroupModel(group);
		} else {
			mMeasuringModel.setGroupModel(null);
		}
		mMeasuringModel.setUniqueMeasureIdString(Utils.getString(measureUniqueId).trim());


		// -1 marks an unsaved measurement; only that case increments the stored measures count.
		boolean isNewMeasuring = mMeasuringModel.getId() == -1L;
		if (isNewMeasuring) {
			onSaveNew();
			Preferences.incrementMeasuresCount(this);
		} else {
			onSaveEdit();
		}

		// Every field is set before this single save, and the result bundle is built from the
		// saved model.
		mMeasuringModel.getHelper().save();
		finishSave();
	}

	private void finishSave() {
		Intent intent = new Intent();
		attachResultBundle(intent);
		setResult(RESULT_OK, intent);
		finish();
	}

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

}
