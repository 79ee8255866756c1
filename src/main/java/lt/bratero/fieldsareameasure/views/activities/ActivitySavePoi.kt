/*
 * Lets the user create or edit a point of interest: a title, a description, a creation date, a
 * group and attached photos. onCreate reads the POI from the launching intent. It reloads a stored
 * POI and its pictures from the database, or keeps the intent copy for a new one, and then fills
 * the form. Group choice goes through ActivitySelectGroup and comes back in onActivityResult.
 * Photos are requested through ChoosePicture, which calls back into onPictureReady. Saving writes
 * the model and its picture list, then returns the POI plus a SaveResultModel bundle with
 * RESULT_OK, while leaving by back returns it with RESULT_CANCELED.
 */
package lt.bratero.fieldsareameasure.views.activities

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

import coil3.ImageLoader

import com.google.android.gms.maps.model.LatLng
import com.google.android.material.button.MaterialButton

import dagger.hilt.android.AndroidEntryPoint

import java.io.Serializable
import java.util.Date

import javax.inject.Inject
import javax.inject.Named

import lt.aldeto.libraries.map.utils.px
import lt.bratero.fieldsareameasure.Configs
import lt.bratero.fieldsareameasure.FeatureGuard.FAM_FEATURE
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.analytics.UIAnalytics.POISaveScreen
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.db.realm.model.FamSynchronizableModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiPhotoModel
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
import lt.bratero.fieldsareameasure.views.adapters.pictures.PictureItemInterface
import lt.bratero.fieldsareameasure.views.adapters.pictures.PicturesLinearAdapter
import lt.bratero.fieldsareameasure.views.adapters.pictures.SimplePictureModel
import lt.bratero.fieldsareameasure.views.components.DatePickerView

@AndroidEntryPoint
class ActivitySavePoi : Hilt_ActivitySavePoi(), OnPictureReadyListener {

    /**
     * Created in onCreate after the intent checks pass; every later !! on it relies on onCreate
     * having got that far.
     */
    private var picturesLinearAdapter: PicturesLinearAdapter<RlPoiPhotoModel>? = null
    /**
     * Starts as the copy deserialized from the intent and is replaced by the database copy when
     * the POI already exists; savePoi writes the form back into whichever copy is held.
     */
    private var mPoiModel: RlPoiModel? = null
    /**
     * Pictures already stored for this POI when the screen opened, empty for a new POI; savePoi
     * passes them next to the adapter's current pictures.
     */
    private var mPoiPicturesList: List<RlPoiPhotoModel> = arrayListOf()
    /**
     * Coordinates taken from the intent copy before any database reload, so at save time they
     * overwrite whatever coordinates the stored POI had.
     */
    private var mPoint: LatLng? = null

    @Inject
    @field:Named("authorizedImageLoader")
    lateinit var imageLoader: ImageLoader
    lateinit var datePickerView: DatePickerView

    @Inject
    lateinit var mChoosePicture: ChoosePicture

    @Inject
    lateinit var mUnusedPhotoRemover: UnusedPhotoRemover

    @Inject
    lateinit var rlDbProviderLive: RlDbProviderLive

    @Inject
    lateinit var uiAnalytics: UIAnalytics

    lateinit var selectedGroupLayout: LinearLayoutCompat
    lateinit var selectedGroupColor: AppCompatImageView
    lateinit var selectedGroupName: AppCompatTextView
    lateinit var addPhoto: MaterialButton
    lateinit var bottomInset: CustomHeightView
    lateinit var topInset: CustomHeightView
    lateinit var picturesListView: LinearListView
    lateinit var mTitleInput: EditText
    lateinit var mDescriptionInput: EditText
    lateinit var picturesHoldLayout: LinearListView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        uiAnalytics.logScreen(TAG)
        uiAnalytics.logUiEvent(POISaveScreen.SHOWN, null)
        mChoosePicture.pictureReadyListener = this
        CREATE_GROUP_ITEM = RlGroupModel()
        CREATE_GROUP_ITEM?.rlLocalId = Long.MIN_VALUE
        CREATE_GROUP_ITEM?.name = getString(R.string.plus_create_new_group)
        NO_GROUP_ITEM = RlGroupModel()
        NO_GROUP_ITEM?.rlLocalId = 0
        NO_GROUP_ITEM?.name = getString(R.string.group_color_btn)

        // A missing extra or a model without coordinates both fall into the else branch below and
        // close the screen.
        mPoiModel = intent.getSerializableCompat(EXTRA_POI, RlPoiModel::class)

        if (mPoiModel?.pointGeometryCoordinates != null) {
            mPoint = mPoiModel!!.pointGeometryCoordinates
            val poiLocalId = mPoiModel!!.rlLocalId
            // A local id of -1 marks a POI not yet in the database, so the intent copy is kept and
            // there are no stored pictures to load.
            if (poiLocalId == -1L) {
                mPoiPicturesList = ArrayList()
            } else {
                mPoiModel = rlDbProviderLive.getPoi(poiLocalId)
                if(mPoiModel!=null) {
                    mPoiPicturesList = rlDbProviderLive.getPoiPictures(mPoiModel!!)
                } else {
                    // onBackPressed sets RESULT_CANCELED and finishes before any layout exists;
                    // the return is required because the lateinit views below would otherwise be
                    // used while unset.
                    onBackPressed()
                    Toast.makeText(applicationContext, R.string.error_happen, Toast.LENGTH_LONG).show()
                    return
                }
            }

        } else {
            onBackPressed()
            Toast.makeText(applicationContext, R.string.error_happen, Toast.LENGTH_LONG).show()
            return
        }
        this.setContentView(R.layout.poi_add_new)
        mTitleInput = findViewById(R.id.title)
        mDescriptionInput = findViewById(R.id.description)
        picturesHoldLayout = findViewById(R.id.picturesList)
        selectedGroupLayout = findViewById(R.id.selected_group_Layout)
        selectedGroupColor = findViewById(R.id.selected_group_color)
        selectedGroupName = findViewById(R.id.selected_group_name)
        datePickerView = findViewById(R.id.datePickerView)
        topInset = findViewById(R.id.topInset)
        bottomInset = findViewById(R.id.bottomInset)
        // Date changes go straight into the model but are persisted only if savePoi runs; a back
        // press still returns the changed model.
        datePickerView.onDateChangedListener = { date: Date ->
            mPoiModel!!.itemCreationDate = date.time
        }
        // When the POI has no creation date, the picker shows the current time.
        datePickerView.currentDate = Date(if (mPoiModel!!.itemCreationDate != null) mPoiModel!!.itemCreationDate!! else System.currentTimeMillis())
        datePickerView.fragmentManager = supportFragmentManager
        selectedGroupLayout.setOnClickListener {
            uiAnalytics.logUiEvent(POISaveScreen.SELECT_GROUP_CLICKED, null)
            val selectGroups = Intent(this, ActivitySelectGroup::class.java)
            startActivityForResult(selectGroups, Configs.IntentRequestCode.SELECT_GROUP.code)
        }
        addPhoto = findViewById(R.id.addPhoto)
        addPhoto.setOnClickListener{
            addPictureClicked()
        }
        picturesLinearAdapter = PicturesLinearAdapter(imageLoader)
        // A tapped picture opens full screen on its own, as a one-item list starting at index 0.
        picturesLinearAdapter!!.onPictureClick = { pictureItemInterface: PictureItemInterface? ->
            val openGallery = Intent(this, ActivityImageFullScreen::class.java)
            val s: MutableList<SimplePictureModel> = ArrayList()
            s.add(SimplePictureModel(pictureItemInterface!!))
            openGallery.putParcelableArrayListExtra("images_urls", ArrayList(s))
            openGallery.putExtra("first_image", 0)
            uiAnalytics.logUiEvent(POISaveScreen.PICTURE_CLICK)
            startActivity(openGallery)
        }
        // Clears any views in the list before the adapter is attached, so only adapter items are
        // shown.
        picturesHoldLayout.removeAllViews()
        picturesHoldLayout.adapter = picturesLinearAdapter
        // Seeds the adapter with stored pictures; pictures added later arrive through
        // onPictureReady and are appended after them.
        for (pictureItem in mPoiPicturesList) {
            picturesLinearAdapter!!.addItem(pictureItem)
        }
        populateForm()
        // The screen draws edge to edge (see setDecorFitsSystemWindows above), so the spacer views
        // are sized from the insets instead.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { v: View, insets: WindowInsetsCompat ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            val statsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // A bottom navigation inset under 30.px is treated as three-button navigation; both
            // branches give the spacer the same height and differ only in its colour.
            val isThreeButtonNav = systemBarsInsets.bottom < 30.px
            val height = systemBarsInsets.bottom
            if (isThreeButtonNav) {
                bottomInset.setBackgroundColor(Color.TRANSPARENT)
                bottomInset.setViewHeight(height)
            } else {
                bottomInset.setViewHeight(height)
                bottomInset.setBackgroundColor(Color.BLACK)
            }
            topInset.setViewHeight(statsInsets.top)
            insets
        }
        enableBackArrow()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Checks run in order: the overall photo cap first, then the feature gate, and only then the
     * source dialog. Without MEASURE_PHOTOS, a POI may get its first photo only while fewer than 3
     * items have pictures. For example, with 2 such items and no photos on this POI the dialog
     * opens. With 3 items, or with any photo already present, the pro dialog is shown instead.
     */
    fun addPictureClicked() {
        // The cap applies to everything in the adapter, stored and new pictures alike, whether or
        // not the feature is enabled.
        if (picturesLinearAdapter!!.getCount() >= mFeatureLockManager.picturesLimitations) {
            Toast.makeText(this, getString(R.string.error_cant_add_more_photos_description), Toast.LENGTH_LONG).show()
            return
        }
        val canAddever = mFeatureLockManager.isFeatureEnabled(FAM_FEATURE.MEASURE_PHOTOS)
        val itemsCount = rlDbProviderLive.getItemsWithPicturesCount()
        if (!canAddever) {
            if (itemsCount >= 3) {
                ProAdDialogFragment.show(this, FAM_FEATURE.MEASURE_PHOTOS)
                return
            } else {
                if (picturesLinearAdapter!!.getCount() == 0 && mPoiPicturesList.size == 0) {
                    // the first picture of this item is allowed
                } else {
                    ProAdDialogFragment.show(this, FAM_FEATURE.MEASURE_PHOTOS)
                    return
                }
            }
        }

        // Each option starts a ChoosePicture flow whose result comes back through onActivityResult
        // and processImageSelectionResult.
        val dialog = MultiOptionalDialog(this).apply {
            val options = mutableListOf<MultiOptionalDialog.OptionItem>()
            dialogTitle = getString(R.string.g_add_picture_btn)
            options.add(
                MultiOptionalDialog.OptionItem(
                    getString(R.string.g_camera_btn),
                    R.drawable.ic_camera_icon,
                    false
                ) {
                    mChoosePicture.startCaptureIntent(2)
                }
            )

            // Gallery option
            options.add(
                MultiOptionalDialog.OptionItem(
                    getString(R.string.g_gallery_btn),
                    R.drawable.ic_gallery_icon,
                    false
                ) {
                    mChoosePicture.startAlbumIntent(1)
                }
            )
            options.add(
                MultiOptionalDialog.OptionItem(
                    getString(R.string.app_last_taken_photo_label),
                    R.drawable.ic_camera_icon,
                    false
                ) {
                    mChoosePicture.startLastTakenPhoto(Configs.IntentRequestCode.REQUEST_ALBUM_PICTURE_SELECTED_MEASURE.code)
                }
            )
            setOptionsList(options)
        }

        dialog.show()

    }


    private fun onAddPhotoCameraClicked() {
        uiAnalytics.logUiEvent(POISaveScreen.ADD_CAMERA_CLICKED, null)
        if (picturesLinearAdapter!!.getCount() >= mFeatureLockManager.picturesLimitations) {
            Toast.makeText(this, getString(R.string.error_cant_add_more_photos_description), Toast.LENGTH_LONG).show()
            return
        }
        val canAddever = mFeatureLockManager.isFeatureEnabled(FAM_FEATURE.MEASURE_PHOTOS)
        val itemsCount = rlDbProviderLive.getItemsWithPicturesCount()
        if (!canAddever && itemsCount >= 3) {
            if (picturesLinearAdapter!!.getCount() == 0 && mPoiPicturesList.size == 0) {
                ProAdDialogFragment.show(this, FAM_FEATURE.MEASURE_PHOTOS)
                return
            }
        }
        mChoosePicture.startCaptureIntent(2)
    }

    private fun onAddPhotoGalleryClicked() {
        uiAnalytics.logUiEvent(POISaveScreen.ADD_GALLERY_CLICKED, null)
        if (picturesLinearAdapter!!.getCount() >= mFeatureLockManager.picturesLimitations) {
            Toast.makeText(this, getString(R.string.error_cant_add_more_photos_description), Toast.LENGTH_LONG).show()
            return
        }
        val canAddever = mFeatureLockManager.isFeatureEnabled(FAM_FEATURE.MEASURE_PHOTOS)
        val itemsCount = rlDbProviderLive.getItemsWithPicturesCount()
        if (!canAddever && itemsCount >= 3) {
            if (picturesLinearAdapter!!.getCount() == 0 && mPoiPicturesList.size == 0) {
                ProAdDialogFragment.show(this@ActivitySavePoi, FAM_FEATURE.MEASURE_PHOTOS)
                return
            }
        }
        mChoosePicture.startAlbumIntent(1)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.save_menu, menu)
        return true
    }

    /**
     * Save proceeds only when the title is filled in; the item is reported as handled either way,
     * so a failed check just leaves the screen open.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.bar_save -> {
                if (isInputsValid) savePoi()
                return true
            }

            // The toolbar home button finishes without the result intent that onBackPressed sets.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Returns the current model, including any unsaved date change, under RESULT_CANCELED so the
     * caller can tell it was not saved.
     */
    override fun onBackPressed() {
        val intent = Intent()
        if (mPoiModel != null) {
            intent.putExtra(EXTRA_POI, mPoiModel as Serializable?)
        }
        setResult(Activity.RESULT_CANCELED, intent)
        super.onBackPressed()
    }

    protected override fun onArrowBack() {
        onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is offered to ChoosePicture first; group selection is handled separately
        // below.
        mChoosePicture.processImageSelectionResult(requestCode, resultCode, data)

        //groups used
        if (requestCode == Configs.IntentRequestCode.SELECT_GROUP.code) {
            var groupModel: RlGroupModel? = null
            if (resultCode == Activity.RESULT_OK) {
                groupModel = rlDbProviderLive.getGroup(data!!.getLongExtra("extraGroupId",0L))
            } else if (currentlySelected != null) {
                groupModel = rlDbProviderLive.getGroup(currentlySelected!!.rlLocalId)
            }
            currentlySelected = groupModel
            displaySelectedGroup(currentlySelected)
        }
    }

    /**
     * Only title, description and group are filled here; the date and pictures are set up directly
     * in onCreate.
     */
    private fun populateForm() {
        mTitleInput.setText(mPoiModel!!.name)
        mDescriptionInput.setText(mPoiModel!!.description)
        // Starts the selection from the group already stored on the POI, which may be null.
        currentlySelected = mPoiModel!!.groupModel
        displaySelectedGroup(currentlySelected)

    }

    private var currentlySelected: RlGroupModel? = null
    private var NO_GROUP_ITEM: RlGroupModel? = null
    private var CREATE_GROUP_ITEM: RlGroupModel? = null

    /**
     * Writes to the database only when the group is actually hidden, so saving into a visible
     * group adds no extra write.
     */
    private fun setGroupVisibility(rlGroupModel: RlGroupModel) {
        if (!rlGroupModel.isVisible) {
            rlGroupModel.isVisible = true
            rlDbProviderLive.save(rlGroupModel as FamSynchronizableModelInterface)
        }
    }

    /**
     * A null group is shown with a default tint and the same label text used for NO_GROUP_ITEM.
     */
    private fun displaySelectedGroup(rlGroupModel: RlGroupModel?) {
        if (rlGroupModel != null) {
            selectedGroupColor.imageTintList =
                ColorStateList.valueOf(rlGroupModel.colorInt)
            selectedGroupName.text = rlGroupModel.name
        } else {
            selectedGroupColor.imageTintList =
                ColorStateList.valueOf(0xFF22EE22.toInt())
            selectedGroupName.text = getString(R.string.group_color_btn)
        }
    }

    /**
     * Only the title is required; an empty description is accepted.
     */
    private val isInputsValid: Boolean
        get() {
            val validator = Validator(this)
            return !validator.isEmpty(mTitleInput)
        }

    /**
     * The form values, group and model have to be written before savePoiPicturesList and
     * finishSave, which read the finished model.
     */
    private fun savePoi() {
        mPoiModel!!.latLng = mPoint!!
        mPoiModel!!.name = Utils.getString(mTitleInput)
        mPoiModel!!.description = Utils.getString(mDescriptionInput)
        // An id of -1 counts as a new POI: it is logged as a new save and bumps the stored
        // measures count, while edits only log.
        if (mPoiModel!!.id == -1L) {
            uiAnalytics.logUiEvent(POISaveScreen.SAVE_NEW_CLICKED, "photo_count", picturesLinearAdapter!!.pictures.size)
            Preferences.incrementMeasuresCount(this)
        } else {
            uiAnalytics.logUiEvent(POISaveScreen.SAVE_EDIT_CLICKED, "photo_count", picturesLinearAdapter!!.pictures.size)
        }
        // A hidden group is made visible before being assigned, so the POI does not land in a
        // group that is not shown.
        if (currentlySelected != null) {
            setGroupVisibility(currentlySelected!!)
        }
        mPoiModel!!.groupModel = currentlySelected
        //save measure
        rlDbProviderLive.save(mPoiModel as FamSynchronizableModelInterface)
        // Receives both the pictures stored when the screen opened and the adapter's current
        // pictures.
        rlDbProviderLive.savePoiPicturesList(
                mPoiModel!!, mPoiPicturesList,
                picturesLinearAdapter!!.pictures
        )
        mPreferencesManager.clearFilter()
        finishSave()
    }

    /**
     * removeUnused runs after the picture list has been saved. The result carries the POI under
     * EXTRA_POI plus the SaveResultModel extras.
     */
    private fun finishSave() {
        mUnusedPhotoRemover.removeUnused()
        val intent = Intent()
        if (mPoiModel != null) {
            intent.putExtra(EXTRA_POI, mPoiModel as Serializable?)
        }
        attachResultBundle(intent)

        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun attachResultBundle(intent: Intent) {
        // The cast requires RlPoiModel to implement MeasurementModelInterface; otherwise it throws
        // ClassCastException.
        val mmi = mPoiModel as MeasurementModelInterface
        intent.putExtras(SaveResultModel(mmi).toBundle())
    }

    /**
     * The new photo model holds only its local path and stays in the adapter until savePoi writes
     * it with the rest of the list.
     */
    override fun onPictureReady(requestInt: Int, localPath: String) {
        val model = RlPoiPhotoModel()
        model.uri = localPath
        picturesLinearAdapter!!.addItem(model)
    }

    override fun onPictureValidationError(requestInt: Int, localPath: String) {
        // Wrapped in runOnUiThread so the toast is shown on the main thread whichever thread
        // reports the error.
        this@ActivitySavePoi.runOnUiThread {
            Toast.makeText(
                this,
                getString(R.string.g_error_label),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    companion object {

        /**
         * The same key carries the POI both into this screen and back out in the result intent.
         */
        const val EXTRA_POI: String = "extra_poi"
        const val REQUEST_IMAGE_CAPTURE: Int = 10
        const val REQUEST_IMAGE_ALBUM: Int = 11
        const val SAVE_POI: Int = 4
        const val EDIT_POI: Int = 5

        private val TAG: String = "ActivitySavePoi"

        @Deprecated("")
        @JvmStatic
        fun startForResult(
            context: Activity,
            requestCode: Int,
            id: Long,
            position: LatLng
        ) {
        }
    }
}
