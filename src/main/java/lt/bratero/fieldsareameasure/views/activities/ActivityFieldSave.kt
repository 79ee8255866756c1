/*
 * Lets the user name, group, date and attach photos to a measured field, then stores it and
 * returns it to the screen that opened this one. onCreate reads the field from the intent extra
 * and reloads it from the database when it already has an id. It then fills the form and loads the
 * stored photos into the picture adapter. Group choice and picture capture come back through
 * onActivityResult, which hands every result to ChoosePicture and handles only the group request
 * itself; finished pictures arrive in onPictureReady. The save menu item checks the name, writes
 * the form into the model, stores model and photos and finishes with RESULT_OK, while back
 * finishes with RESULT_CANCELED and the field.
 */
package lt.bratero.fieldsareameasure.views.activities

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

import coil3.ImageLoader

import com.google.android.material.button.MaterialButton

import dagger.hilt.android.AndroidEntryPoint

import java.io.Serializable
import java.util.Date

import javax.inject.Inject
import javax.inject.Named

import lt.aldeto.libraries.map.utils.getPx
import lt.bratero.fieldsareameasure.Configs
import lt.bratero.fieldsareameasure.FeatureGuard
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.db.realm.model.FamSynchronizableModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldPhotoModel
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel
import lt.bratero.fieldsareameasure.dialogs.MultiOptionalDialog
import lt.bratero.fieldsareameasure.dialogs.ProAdDialogFragment
import lt.bratero.fieldsareameasure.models.SaveResultModel
import lt.bratero.fieldsareameasure.synchro.photo.UnusedPhotoRemover
import lt.bratero.fieldsareameasure.utils.Preferences
import lt.bratero.fieldsareameasure.utils.Utils
import lt.bratero.fieldsareameasure.utils.Validator
import lt.bratero.fieldsareameasure.utils.picture.ChoosePicture
import lt.bratero.fieldsareameasure.utils.picture.OnPictureReadyListener
import lt.bratero.fieldsareameasure.utils.system.getSerializableCompat
import lt.bratero.fieldsareameasure.views.activities.login.CustomHeightView
import lt.bratero.fieldsareameasure.views.adapters.pictures.LinearListView
import lt.bratero.fieldsareameasure.views.adapters.pictures.PicturesLinearAdapter
import lt.bratero.fieldsareameasure.views.adapters.pictures.SimplePictureModel
import lt.bratero.fieldsareameasure.views.components.DatePickerView

/**
 * Registered as the ChoosePicture listener in onCreate, so captured or picked images come back
 * through onPictureReady and onPictureValidationError.
 */
@AndroidEntryPoint
class ActivityFieldSave : Hilt_ActivityFieldSave(), OnPictureReadyListener {

    @Inject
    lateinit var uiAnalytics: UIAnalytics

    /**
     * Name input; the save menu item does nothing while it is empty, and its trimmed text becomes
     * the model's name on save.
     */
    lateinit var mMeasureName: EditText
    /**
     * Unique id input; its trimmed text is always written to uniqueMeasureIdString on save, even
     * when empty.
     */
    lateinit var measureUniqueId: EditText
    lateinit var selectedGroupLayout: LinearLayoutCompat
    lateinit var datePickerView: DatePickerView

    private var selectedGroupColor: AppCompatImageView? = null
    private var selectedGroupName: AppCompatTextView? = null

    /**
     * Field being edited. It comes from the intent extra and, for a stored field, is replaced by
     * the database copy. The date picker writes into it at once, but name, id and group are
     * written only in saveMeasure.
     */
    private var mMeasuringModel: MeasurementModelInterface? = null

    lateinit var topInset: CustomHeightView
    lateinit var bottomInset: CustomHeightView

    private var mValidator: Validator? = null

    @Inject
    @field:Named("authorizedImageLoader")
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var mChoosePicture: ChoosePicture

    @Inject
    lateinit var mUnusedPhotoRemover: UnusedPhotoRemover

    /**
     * Holds every picture shown: the stored ones added in onCreate plus new ones from
     * onPictureReady. Its list is what saveMeasure stores.
     */
    private var picturesLinearAdapter: PicturesLinearAdapter<RlFieldPhotoModel>? = null

    lateinit var addPhoto: MaterialButton
    private var picturesHoldLayout: LinearListView? = null

    @Inject
    lateinit var rlDbProviderLive: RlDbProviderLive

    /**
     * Group shown on screen. It starts as the model's group and is assigned to the model only in
     * saveMeasure, so backing out leaves the model's group as it was.
     */
    private var currentlySelected: RlGroupModel? = null
    /**
     * Photos stored for the field when the screen opened. It is not changed after onCreate; it is
     * passed to saveFieldsPicturesList beside the adapter's current list and counts in the photo
     * lock checks.
     */
    private var mFieldPicturesList: List<RlFieldPhotoModel> = ArrayList()

    public override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Draw behind the system bars; the topInset / bottomInset views
        // take up the space of the bars instead.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        uiAnalytics.logScreen(TAG)
        uiAnalytics.logUiEvent(UIAnalytics.FieldSaveScreen.SHOWN, null)

        // Only an RlFieldModel is read from the extra; a missing extra leaves the model null.
        mMeasuringModel = intent.getSerializableCompat(EXTRA_FIELD, RlFieldModel::class)
        mChoosePicture.pictureReadyListener = this

        //if we get corrupted null field.
        if (mMeasuringModel == null) {
            // The model is null here, so the result carries no field extra; the return keeps the
            // rest of setup from dereferencing it.
            onBackPressed()
            return
        }

        //update field
        if (mMeasuringModel!!.id != -1L) {
            // An id of -1 marks a new, unsaved field. Any other id is reloaded so the form shows
            // the database state rather than the serialized copy from the intent.
            mMeasuringModel = rlDbProviderLive.getUpdated(mMeasuringModel!!)

            //if we get corrupted null field.
            if (mMeasuringModel == null) {
                Toast.makeText(this, getString(R.string.g_error_label), Toast.LENGTH_SHORT).show()
                finish()
                return
            }
            if (mMeasuringModel is RlFieldModel) {
                // Stored photos are loaded only for existing fields; a new field starts with an
                // empty list.
                mFieldPicturesList = rlDbProviderLive.getFieldPictures(mMeasuringModel as RlFieldModel)
            }
        }

        setContentView(R.layout.activity_save)

        mValidator = Validator(this)
        mMeasureName = findViewById(R.id.measure_name)
        measureUniqueId = findViewById(R.id.measure_id)
        selectedGroupLayout = findViewById(R.id.selected_group_Layout)
        selectedGroupColor = findViewById(R.id.selected_group_color)
        selectedGroupName = findViewById(R.id.selected_group_name)
        datePickerView = findViewById(R.id.datePickerView)
        topInset = findViewById(R.id.topInset)
        bottomInset = findViewById(R.id.bottomInset)
        // Date changes go into the model at once. They reach the database only through save, but
        // the model returned on back also carries them.
        datePickerView.onDateChangedListener = { date -> mMeasuringModel!!.itemCreationDate = date.time }
        val itemCreationDate = mMeasuringModel!!.itemCreationDate
        // A model without a creation date shows the current time.
        datePickerView.currentDate = Date(itemCreationDate ?: System.currentTimeMillis())
        datePickerView.fragmentManager = supportFragmentManager

        //Group select
        selectedGroupLayout.setOnClickListener {
            uiAnalytics.logUiEvent(UIAnalytics.FieldSaveScreen.SELECT_GROUP_CLICKED, null)
            val intent = Intent(this, ActivitySelectGroup::class.java)
            startActivityForResult(intent, Configs.IntentRequestCode.SELECT_GROUP.code)
        }

        picturesHoldLayout = findViewById(R.id.picturesList)
        addPhoto = findViewById(R.id.addPhoto)
        addPhoto.setOnClickListener { addPictureClicked() }

        picturesLinearAdapter = PicturesLinearAdapter(imageLoader)
        // Opens the tapped picture alone in full screen: a one-item list, starting at index 0.
        picturesLinearAdapter!!.onPictureClick = { pii ->
            val intent = Intent(this, ActivityImageFullScreen::class.java)
            val list = ArrayList<SimplePictureModel>()
            list.add(SimplePictureModel(pii!!))
            intent.putParcelableArrayListExtra("images_urls", list)
            intent.putExtra("first_image", 0)
            uiAnalytics.logUiEvent(UIAnalytics.FieldSaveScreen.IMAGE_CLICKED, null)
            startActivity(intent)
        }

        // Clears the list view before attaching the adapter; the stored photos are then added in
        // the order the provider returned them.
        picturesHoldLayout!!.removeAllViews()
        picturesHoldLayout!!.adapter = picturesLinearAdapter

        for (rlFieldPhotoModel in mFieldPicturesList) {
            picturesLinearAdapter!!.addItem(rlFieldPhotoModel)
        }
        // Runs after the adapter is filled; populateForm also sets currentlySelected from the
        // model.
        populateForm()
        enableBackArrow()

        // Size the inset views to the system bars; the bottom one stays transparent
        // for a small navigation bar and turns black for a larger one.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            // Only the top edge of the system bars is used, for the status bar spacer.
            val statusBar = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // A bottom inset smaller than getPx(30) counts as a gesture bar and gets a transparent
            // spacer; a taller navigation bar gets a black spacer of the same height.
            val isGesture = bars.bottom < getPx(30)
            val bottom = bars.bottom
            if (isGesture) {
                bottomInset.setBackgroundColor(Color.TRANSPARENT)
                bottomInset.setViewHeight(bottom)
            } else {
                bottomInset.setViewHeight(bottom)
                bottomInset.setBackgroundColor(Color.BLACK)
            }
            topInset.setViewHeight(statusBar.top)
            insets
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Shows the add picture options, if the picture limits and the feature lock allow it.
     */
    fun addPictureClicked() {
        // The per-field limit from the feature lock manager applies whether or not the photos
        // feature is enabled; at the limit only a toast is shown.
        if (picturesLinearAdapter!!.getCount() >= mFeatureLockManager.picturesLimitations) {
            Toast.makeText(this, getString(R.string.error_cant_add_more_photos_description), Toast.LENGTH_LONG).show()
            return
        }

        // Without the photos feature, the options open only when fewer than 3 items have pictures
        // and this field has none yet. Example: 2 items with pictures and an empty field opens the
        // dialog; after one photo is added the adapter count is 1, so the next tap shows the
        // upgrade dialog.
        val featureEnabled = mFeatureLockManager.isFeatureEnabled(FeatureGuard.FAM_FEATURE.MEASURE_PHOTOS)
        val itemsWithPicturesCount = rlDbProviderLive.getItemsWithPicturesCount()
        if (!featureEnabled) {
            if (itemsWithPicturesCount >= 3) {
                ProAdDialogFragment.show(this, FeatureGuard.FAM_FEATURE.MEASURE_PHOTOS)
                return
            } else if (picturesLinearAdapter!!.getCount() != 0 || mFieldPicturesList.size != 0) {
                ProAdDialogFragment.show(this, FeatureGuard.FAM_FEATURE.MEASURE_PHOTOS)
                return
            }
        }

        // Each option starts a ChoosePicture flow; the image later arrives through
        // onActivityResult and then onPictureReady.
        val dialog = MultiOptionalDialog(this)
        val optionsList = ArrayList<MultiOptionalDialog.OptionItem>()
        val picTitle = getString(R.string.g_add_picture_btn)

        dialog.dialogTitle = picTitle

        optionsList.add(MultiOptionalDialog.OptionItem(getString(R.string.g_camera_btn), R.drawable.ic_camera_icon, false) {
            mChoosePicture.startCaptureIntent(2)
        })
        optionsList.add(MultiOptionalDialog.OptionItem(getString(R.string.g_gallery_btn), R.drawable.ic_gallery_icon, false) {
            mChoosePicture.startAlbumIntent(1)
        })
        optionsList.add(MultiOptionalDialog.OptionItem(getString(R.string.app_last_taken_photo_label), R.drawable.ic_camera_icon, false) {
            mChoosePicture.startLastTakenPhoto(Configs.IntentRequestCode.REQUEST_ALBUM_PICTURE_SELECTED_MEASURE.code)
        })

        dialog.setOptionsList(optionsList)
        dialog.show()
    }

    /**
     * Camera path with the same per-field limit; with the feature locked it blocks only when 3 or
     * more items have pictures and this field has none.
     */
    private fun onAddPhotoCameraClicked() {
        uiAnalytics.logUiEvent(UIAnalytics.FieldSaveScreen.ADD_CAMERA_CLICKED, null)

        if (picturesLinearAdapter!!.getCount() >= mFeatureLockManager.picturesLimitations) {
            Toast.makeText(this, getString(R.string.error_cant_add_more_photos_description), Toast.LENGTH_LONG).show()
            return
        }
        if (!mFeatureLockManager.isFeatureEnabled(FeatureGuard.FAM_FEATURE.MEASURE_PHOTOS) && rlDbProviderLive.getItemsWithPicturesCount() >= 3) {
            if ((picturesLinearAdapter!!.getCount() == 0 && mFieldPicturesList.size == 0)) {
                ProAdDialogFragment.show(this, FeatureGuard.FAM_FEATURE.MEASURE_PHOTOS)
                return
            }
        }
        //Open camera picture intent
        mChoosePicture.startCaptureIntent(2)
    }

    /**
     * Gallery path with the same checks as the camera path above.
     */
    private fun onAddPhotoGalleryClicked() {
        uiAnalytics.logUiEvent(UIAnalytics.FieldSaveScreen.ADD_GALLERY_CLICKED, null)

        if (picturesLinearAdapter!!.getCount() >= mFeatureLockManager.picturesLimitations) {
            Toast.makeText(this, getString(R.string.error_cant_add_more_photos_description), Toast.LENGTH_LONG).show()
            return
        }

        if (!mFeatureLockManager.isFeatureEnabled(FeatureGuard.FAM_FEATURE.MEASURE_PHOTOS) && rlDbProviderLive.getItemsWithPicturesCount() >= 3) {
            if ((picturesLinearAdapter!!.getCount() == 0 && mFieldPicturesList.size == 0)) {
                ProAdDialogFragment.show(this, FeatureGuard.FAM_FEATURE.MEASURE_PHOTOS)
                return
            }
        }
        //Open gallery picture intent
        mChoosePicture.startAlbumIntent(1)
    }

    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.save_menu, menu)
        return true
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Returns true even when the name check fails, so the click counts as handled and the
        // screen stays open.
        if (id == R.id.bar_save) {
            if (isInputsValid()) {
                saveMeasure()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every result goes to ChoosePicture first, whatever its request code, and only then is
        // the group request checked.
        mChoosePicture.processImageSelectionResult(requestCode, resultCode, data)
        if (requestCode == Configs.IntentRequestCode.SELECT_GROUP.code) {
            currentlySelected = if (resultCode == RESULT_OK) {
                // The group screen returns the chosen id under extraGroupId; a missing extra reads
                // as 0.
                val selectedGroupId = data!!.getLongExtra("extraGroupId", 0)
                rlDbProviderLive.getGroup(selectedGroupId)
            } else {
                // On cancel the current group is fetched again by its local id, so the shown name
                // and color match the database.
                if (currentlySelected != null) {
                    rlDbProviderLive.getGroup(currentlySelected!!.rlLocalId)
                } else {
                    null
                }
            }
            displaySelectedGroup(currentlySelected)
        }
    }

    override fun onBackPressed() {
        val intent = Intent()
        // Only an RlFieldModel is put back; after the early exit in onCreate the model is null and
        // the intent has no extra.
        val model = mMeasuringModel as? RlFieldModel
        if (model != null) {
            intent.putExtra(EXTRA_FIELD, model as? Serializable)
        }
        setResult(RESULT_CANCELED, intent)
        super.onBackPressed()
    }

    override fun onArrowBack() {
        onBackPressed()
    }

    private fun populateForm() {
        mMeasureName.setText(mMeasuringModel!!.nameString)
        measureUniqueId.setText(mMeasuringModel!!.uniqueMeasureIdString)
        // Seeds the on-screen group from the model; later choices change only currentlySelected
        // until save.
        currentlySelected = mMeasuringModel!!.groupModel
        displaySelectedGroup(currentlySelected)
    }

    private fun setGroupVisibility(groupModel: RlGroupModel) {
        // A hidden group is made visible and saved, so a field saved into it is shown; a visible
        // group is not saved again.
        if (!groupModel.isVisible) {
            groupModel.isVisible = true
            rlDbProviderLive.save(groupModel)
        }
    }

    private fun displaySelectedGroup(group: RlGroupModel?) {
        if (group != null) {
            selectedGroupColor!!.imageTintList = ColorStateList.valueOf(group.colorInt)
            selectedGroupName!!.text = group.name
        } else {
            // No group chosen: a fixed default tint and the group button label.
            selectedGroupColor!!.imageTintList = ColorStateList.valueOf(0xff22ee22.toInt())
            selectedGroupName!!.text = getString(R.string.group_color_btn)
        }
    }

    private fun isInputsValid(): Boolean {
        var isValid = true
        // Only the name is checked; Validator.isEmpty decides what counts as empty.
        if (mValidator!!.isEmpty(mMeasureName)) {
            isValid = false
        }
        return isValid
    }

    /**
     * We need to get user inputs from [.mMeasureName]
     * and pass it to currently selected measurement
     * model for storing results,
     * on intent [.mMeasuringModel]
     */
    private fun saveMeasure() {
        //Get name
        mMeasuringModel!!.nameString = Utils.getString(mMeasureName).trim { it <= ' ' }
        if (currentlySelected != null) {
            // Visibility is fixed before the model takes the group and is saved.
            setGroupVisibility(currentlySelected!!)
        }
        mMeasuringModel!!.groupModel = currentlySelected
        mMeasuringModel!!.uniqueMeasureIdString = Utils.getString(measureUniqueId).trim { it <= ' ' }

        //check if new measure or update measure
        if (mMeasuringModel!!.id == -1L) {
            uiAnalytics.logUiEvent(UIAnalytics.FieldSaveScreen.SAVE_NEW_CLICKED, "photo_count", picturesLinearAdapter!!.pictures.size)
            Preferences.incrementMeasuresCount(this)
        } else {
            uiAnalytics.logUiEvent(UIAnalytics.FieldSaveScreen.SAVE_EDIT_CLICKED, "photo_count", picturesLinearAdapter!!.pictures.size)
        }
        // save model
        (mMeasuringModel as? FamSynchronizableModelInterface)?.let { rlDbProviderLive.save(it) }
        // save pictures
        rlDbProviderLive.saveFieldsPicturesList(mMeasuringModel as RlFieldModel, mFieldPicturesList, picturesLinearAdapter!!.pictures)
        // Runs after the model and photos are stored and before the screen finishes.
        mPreferencesManager.clearFilter()
        finishSave()
    }

    /**
     * Method for passing back saved result intent and finishing current activity.
     * (process for removing deleted device pictures if any)
     */
    private fun finishSave() {
        // Runs after the photo list has been stored and before the result is set.
        mUnusedPhotoRemover.removeUnused()

        val resultIntent = Intent()
        val model = mMeasuringModel as? RlFieldModel
        if (model != null) {
            resultIntent.putExtra(EXTRA_FIELD, model as? Serializable)
        }
        attachResultBundle(resultIntent)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Attach save result data to intent bundle.
     *
     * @param intent to attach bundle to.
     */
    private fun attachResultBundle(intent: Intent) {
        // SaveResultModel builds its bundle from the saved model; its extras sit in the same
        // intent as EXTRA_FIELD.
        val outStatus = SaveResultModel(mMeasuringModel!!)
        intent.putExtras(outStatus.toBundle())
    }

    // Whenever new image is added from camera or gallery this method is called.
    // Adds the picture to the pictures list.
    override fun onPictureReady(requestInt: Int, localPath: String) {
        // A new picture has only its local path; it lives in the adapter and reaches the database
        // only through saveMeasure.
        val rlFieldPhotoModel = RlFieldPhotoModel()
        rlFieldPhotoModel.uri = localPath
        picturesLinearAdapter!!.addItem(rlFieldPhotoModel)
    }

    override fun onPictureValidationError(requestInt: Int, localPath: String) {
        // runOnUiThread lets the toast show even when this callback arrives off the main thread.
        runOnUiThread {
            Toast.makeText(this, getString(R.string.g_error_label), Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        /**
         * Screen name passed to logScreen in onCreate.
         */
        private const val TAG = "ActivitySave"

        /**
         * Intent key for the field, both when this screen is started and in the result it returns.
         */
        const val EXTRA_FIELD = "Field"
        const val SAVE_DISTANCE = 1
        const val SAVE_AREA = 2
        const val EDIT = 3

        const val REQUEST_IMAGE_CAPTURE = 10
        const val REQUEST_IMAGE_ALBUM = 11
    }
}
