/*
 * Collects the name, optional unique id, group, creation date and photos for a distance
 * measurement passed in through the intent, then saves it or hands it back unchanged. The model
 * travels in and out under EXTRA_DISTANCE. A model whose id is -1 is new; any other id makes the
 * screen reload the record and its stored photos before the form is filled. Photos come in through
 * the injected ChoosePicture: onActivityResult forwards every result to it, and it calls back
 * onPictureReady, which adds the photo to the adapter. Saving writes the form fields into the
 * model, stores the model and its photo list, removes photos no longer referenced, and returns
 * RESULT_OK.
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
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlDistancePhotoModel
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

@AndroidEntryPoint
class ActivityDistanceSave : Hilt_ActivityDistanceSave(), OnPictureReadyListener {
    @Inject
    lateinit var mChoosePicture: ChoosePicture

    @Inject
    lateinit var mUnusedPhotoRemover: UnusedPhotoRemover

    @Inject
    lateinit var rlDbProviderLive: RlDbProviderLive
    @Inject
    @field:Named("authorizedImageLoader")
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var uiAnalytics: UIAnalytics
    private var mValidator: Validator? = null

    lateinit var selectedGroupLayout: LinearLayoutCompat
    lateinit var selectedGroupColor: AppCompatImageView
    lateinit var selectedGroupName: AppCompatTextView
    lateinit var mMeasureName: EditText
    lateinit var measureUniqueId: EditText
    lateinit var addPhoto: MaterialButton
    private var mMeasuringModel: RlDistanceModel? = null
    private var mDistancePicturesList: List<RlDistancePhotoModel> = ArrayList()

    /**
     * Group shown in the picker. It starts as the model's group and changes only when the group
     * picker returns, so the model itself is not touched until save.
     */
    private var currentlySelected: RlGroupModel? = null
    lateinit var picturesHoldLayout: LinearListView
    /**
     * Holds both the stored photos loaded in onCreate and any picked later. Its contents are the
     * photo list compared with mDistancePicturesList at save time.
     */
    private var picturesLinearAdapter: PicturesLinearAdapter<RlDistancePhotoModel>? = null
    lateinit var datePickerView: DatePickerView
    lateinit var topInset: CustomHeightView
    lateinit var bottomInset: CustomHeightView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets content draw behind the status and navigation bars; the insets listener below sizes
        // the spacer views so the form is not covered.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        uiAnalytics.logScreen(TAG)
        uiAnalytics.logUiEvent(UIAnalytics.DistanceSaveScreen.SHOWN, null)

        val intent = intent
        mMeasuringModel = intent.getSerializableCompat(
            EXTRA_DISTANCE,
            RlDistanceModel::class
        )

        // Registered before the early returns so picture callbacks always reach this activity.
        mChoosePicture.pictureReadyListener = this

        // A missing extra ends the screen straight away; the return matters because everything
        // after it dereferences mMeasuringModel with !!.
        if (mMeasuringModel == null) {
            onBackPressed()
            return
        }

        // Only saved measures are reloaded. If the lookup returns null the screen cancels, so the
        // form is never built around a missing record.
        if (mMeasuringModel!!.id != -1L) {
            mMeasuringModel = rlDbProviderLive.getUpdatedFromRealm(mMeasuringModel!!) as RlDistanceModel?
            if (mMeasuringModel != null) {
                mDistancePicturesList = rlDbProviderLive.getDistancePictures(mMeasuringModel!!)
            } else {
                onBackPressed()
                return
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
        // A date change is written into the model at once, not at save time, so a cancelled screen
        // also returns the model with the picked date. A null creation date shows today's date.
        datePickerView.onDateChangedListener = { date -> mMeasuringModel!!.itemCreationDate = date.time }
        datePickerView.currentDate = Date(mMeasuringModel!!.itemCreationDate ?: System.currentTimeMillis())
        datePickerView.fragmentManager = supportFragmentManager
        selectedGroupLayout.setOnClickListener {
            uiAnalytics.logUiEvent(UIAnalytics.DistanceSaveScreen.SELECT_GROUP_CLICKED, null)
            // The result arrives in onActivityResult under the SELECT_GROUP request code.
            startActivityForResult(
                Intent(
                    this,
                    ActivitySelectGroup::class.java
                ), Configs.IntentRequestCode.SELECT_GROUP.code
            )
        }
        picturesHoldLayout = findViewById<LinearListView>(R.id.picturesList)
        addPhoto = findViewById(R.id.addPhoto)
        addPhoto.setOnClickListener {
            addPictureClicked()
        }
        picturesLinearAdapter = PicturesLinearAdapter(imageLoader)
        // Opens the full-screen viewer with a one-item list holding only the tapped picture,
        // starting at index 0.
        picturesLinearAdapter?.onPictureClick = { picture ->
            val intent = Intent(this, ActivityImageFullScreen::class.java)
            val images: MutableList<SimplePictureModel> =
                ArrayList()
            images.add(SimplePictureModel(picture!!))
            intent.putParcelableArrayListExtra("images_urls", ArrayList(images))
            intent.putExtra("first_image", 0)
            uiAnalytics.logUiEvent(UIAnalytics.DistanceSaveScreen.IMAGE_CLICKED, null)
            startActivity(intent)
        }
        // Clears the container before the adapter is attached, then refills it from the stored
        // photos so only the adapter's items are shown.
        picturesHoldLayout.removeAllViews()
        picturesHoldLayout.adapter = picturesLinearAdapter
        for (distancePictures in mDistancePicturesList) {
            picturesLinearAdapter!!.addItem(distancePictures)
        }
        populateForm()

        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { v, insets ->
            val navigationBars =
                insets.getInsets(WindowInsetsCompat.Type.navigationBars())

            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            // A navigation bar inset smaller than getPx(30) is treated as hardware buttons. For
            // example, if getPx(30) gives 90 and the inset is 63, the bottom spacer is 63 high and
            // transparent; an inset of 126 gives a 126-high black spacer.
            val hasHardwareButtons = navigationBars.bottom < getPx(30)

            val bottomInsetValue = navigationBars.bottom
            if (hasHardwareButtons) {
                //hide navbar
                bottomInset.setBackgroundColor(Color.TRANSPARENT)
                bottomInset.setViewHeight(bottomInsetValue)
            } else {
                bottomInset.setViewHeight(bottomInsetValue)
                //show navbar
                bottomInset.setBackgroundColor(Color.BLACK)
            }

            topInset.setViewHeight(systemBars.top)


            // Returned unconsumed so child views still receive the insets.
            insets
        }

        super.enableBackArrow()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Gate run before the source dialog opens. First, the adapter count is checked against the
     * per-plan photo limit. If the photo feature is locked, a photo is allowed only while fewer
     * than 3 items in the database have pictures and this measure has no photos yet. Example: 2
     * items with pictures and an empty list opens the dialog; 3 items, or any photo already here,
     * shows the upgrade dialog.
     */
    fun addPictureClicked() {
        if (picturesLinearAdapter!!.getCount() >= mFeatureLockManager.picturesLimitations) {
            Toast.makeText(this, getString(R.string.error_cant_add_more_photos_description), Toast.LENGTH_LONG).show()
        } else {
            val enablePictures =
                mFeatureLockManager.isFeatureEnabled(FeatureGuard.FAM_FEATURE.MEASURE_PHOTOS)
            val itemsThatHasPictures = rlDbProviderLive.getItemsWithPicturesCount()
            if (!enablePictures) {
                if (itemsThatHasPictures < 3L && picturesLinearAdapter!!.getCount() == 0 && mDistancePicturesList.size == 0) {
                    //free tier: measure has no pictures yet
                } else {
                    ProAdDialogFragment.show(this, FeatureGuard.FAM_FEATURE.MEASURE_PHOTOS)
                    return
                }
            }

            // Each option starts a picker through ChoosePicture. The chosen picture arrives later
            // through onPictureReady, not here.
            val d = MultiOptionalDialog(this)
            val items: MutableList<MultiOptionalDialog.OptionItem> =
                ArrayList()
            d.dialogTitle = getString(R.string.g_add_picture_btn)
            items.add(MultiOptionalDialog.OptionItem(
                getString(R.string.g_camera_btn), R.drawable.ic_camera_icon, false
            ) {
                mChoosePicture.startCaptureIntent(2)
            })
            items.add(
                MultiOptionalDialog.OptionItem(
                    getString(R.string.g_gallery_btn), R.drawable.ic_gallery_icon, false
                ) {
                    mChoosePicture.startAlbumIntent(1)
                })
            items.add(MultiOptionalDialog.OptionItem(
                getString(R.string.app_last_taken_photo_label), R.drawable.ic_camera_icon, false
            ) { mChoosePicture.startLastTakenPhoto(Configs.IntentRequestCode.REQUEST_ALBUM_PICTURE_SELECTED_MEASURE.code) })
            d.setOptionsList(items)
            d.show()
        }
    }

    /**
     * Unlike addPictureClicked, when the feature is locked this shows the upgrade dialog only if 3
     * or more items have pictures and this measure has none. A measure that already holds photos
     * goes straight to the camera.
     */
    private fun onAddPhotoCameraClicked() {
        uiAnalytics.logUiEvent(UIAnalytics.DistanceSaveScreen.ADD_CAMERA_CLICKED, null)

        if (picturesLinearAdapter!!.getCount() >= mFeatureLockManager.picturesLimitations) {
            Toast.makeText(this, getString(R.string.error_cant_add_more_photos_description), Toast.LENGTH_LONG).show()
        } else {
            val enableImages = mFeatureLockManager.isFeatureEnabled(FeatureGuard.FAM_FEATURE.MEASURE_PHOTOS)
            val itemsThatHasPictures = rlDbProviderLive.getItemsWithPicturesCount()
            if (!enableImages) {
                if (itemsThatHasPictures < 3L) {
                    //we are still on free tier
                } else if (picturesLinearAdapter!!.getCount() == 0 && mDistancePicturesList.size == 0) {
                    ProAdDialogFragment.show(this, FeatureGuard.FAM_FEATURE.MEASURE_PHOTOS)
                    return
                }
            }
            mChoosePicture.startCaptureIntent(2)
        }
    }

    /**
     * Applies the same limit and locked-feature checks as onAddPhotoCameraClicked, but starts the
     * album picker.
     */
    private fun onAddPhotoGalleryClicked() {
        uiAnalytics.logUiEvent(UIAnalytics.DistanceSaveScreen.ADD_GALLERY_CLICKED, null)
        if (picturesLinearAdapter!!.getCount() >= mFeatureLockManager.picturesLimitations) {
            Toast.makeText(this, getString(R.string.error_cant_add_more_photos_description), Toast.LENGTH_LONG).show()
        } else {
            val enableImages = mFeatureLockManager.isFeatureEnabled(FeatureGuard.FAM_FEATURE.MEASURE_PHOTOS)
            val itemsThatHasPictures = rlDbProviderLive.getItemsWithPicturesCount()
            if (!enableImages) {
                if (itemsThatHasPictures < 3L) {
                    //we are still on free tier
                } else if (picturesLinearAdapter!!.getCount() == 0 && mDistancePicturesList.size == 0) {
                    ProAdDialogFragment.show(this, FeatureGuard.FAM_FEATURE.MEASURE_PHOTOS)
                    return
                }
            }
            mChoosePicture.startAlbumIntent(1)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.save_menu, menu)
        return true
    }

    /**
     * Returns true for the save item even when validation fails, so the event is always consumed;
     * only a non-empty name allows saving.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.bar_save) {
            if (isInputsValid) {
                saveMeasure()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Hands the model back with RESULT_CANCELED, so the caller gets the model even without a save,
     * including any date already changed.
     */
    override fun onBackPressed() {
        val intent = Intent()
        if (mMeasuringModel != null) {
            intent.putExtra(EXTRA_DISTANCE, mMeasuringModel as Serializable)
        }
        setResult(RESULT_CANCELED, intent)
        super.onBackPressed()
    }

    override fun onArrowBack() {
        onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs for every request code so camera and album results reach ChoosePicture, which calls
        // onPictureReady or onPictureValidationError.
        mChoosePicture.processImageSelectionResult(requestCode, resultCode, data)
        when (requestCode) {
            Configs.IntentRequestCode.SELECT_GROUP.code -> {
                // On success, the picked id is read with 0 as the default and looked up. On any
                // other result, the current group is fetched again by its local id to refresh it.
                // With no current group, or an id that finds nothing, the selection becomes null
                // and the placeholder is shown.
                var groupModel: RlGroupModel? = null
                if (resultCode == RESULT_OK) {
                    val groupId = data!!.getLongExtra("extraGroupId", 0)
                    groupModel = rlDbProviderLive.getGroup(groupId)
                } else if (currentlySelected != null) {
                    groupModel =
                        rlDbProviderLive.getGroup(currentlySelected!!.rlLocalId!!)
                }
                currentlySelected = groupModel
                displaySelectedGroup(groupModel)
            }
        }
    }

    private fun populateForm() {
        mMeasureName.setText(mMeasuringModel!!.nameString)
        measureUniqueId.setText(mMeasuringModel!!.uniqueMeasureIdString)
        currentlySelected = mMeasuringModel!!.groupModel
        displaySelectedGroup(currentlySelected)
    }

    /**
     * Writes to the database only when the group is hidden, so a measure is never saved into a
     * group that stays invisible.
     */
    private fun setGroupVisibility(groupModel: RlGroupModel) {
        if (!groupModel.isVisible) {
            //set to visible
            groupModel.isVisible = true
            rlDbProviderLive.save(groupModel)
        }
    }

    /**
     * With no group, the icon takes a fixed tint and the label shows the group_color_btn string,
     * meaning nothing is chosen.
     */
    private fun displaySelectedGroup(groupModel: RlGroupModel?) {
        val image = selectedGroupColor
        if (groupModel != null) {
            image.imageTintList = ColorStateList.valueOf(groupModel.colorInt)
            selectedGroupName.text = groupModel.name
        } else {
            image.imageTintList = ColorStateList.valueOf(-14488030)
            selectedGroupName.text = getString(R.string.group_color_btn)
        }
    }

    /**
     * Only the name is required; the unique id may be left empty.
     */
    private val isInputsValid: Boolean
        get() = !mValidator!!.isEmpty(mMeasureName)

    private fun saveMeasure() {
        // The trim removes leading and trailing characters up to the space code, which covers
        // ASCII whitespace and control characters.
        mMeasuringModel!!.nameString = Utils.getString(mMeasureName).trim { it <= ' ' }
        if (currentlySelected != null) {
            setGroupVisibility(currentlySelected!!)
        }
        mMeasuringModel!!.groupModel = currentlySelected
        mMeasuringModel!!.uniqueMeasureIdString = Utils.getString(measureUniqueId).trim { it <= ' ' }

        // An id of -1 marks a first save, the only case that increments the stored measures count.
        // Both branches log how many photos are in the adapter.
        if (mMeasuringModel!!.id == -1L) {
            uiAnalytics.logUiEvent(UIAnalytics.DistanceSaveScreen.SAVE_NEW_CLICKED, "photo_count", picturesLinearAdapter!!.pictures.size)
            Preferences.incrementMeasuresCount(this)
        } else {
            uiAnalytics.logUiEvent(UIAnalytics.DistanceSaveScreen.SAVE_EDIT_CLICKED, "photo_count", picturesLinearAdapter!!.pictures.size)

        }

        // The model is saved first. The photo list is then written with both the photos loaded in
        // onCreate and the adapter's current photos.
        rlDbProviderLive.save(mMeasuringModel!!)

        rlDbProviderLive.saveDistancesPicturesList(
            mMeasuringModel!!,
            mDistancePicturesList,
            picturesLinearAdapter!!.pictures
        )
        mPreferencesManager.clearFilter()
        finishSave()
    }

    private fun finishSave() {
        // Runs after the photo list has been written, so the remover works on the photo records as
        // they stand after this save.
        mUnusedPhotoRemover.removeUnused()
        val intent = Intent()
        if (mMeasuringModel != null) {
            intent.putExtra(EXTRA_DISTANCE, mMeasuringModel as Serializable)
        }
        // Adds the SaveResultModel bundle beside the serialized model, so the caller can read
        // either one from the RESULT_OK intent.
        attachResultBundle(intent)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun attachResultBundle(intent: Intent) {
        val resultModel = SaveResultModel(mMeasuringModel!!)
        intent.putExtras(resultModel.toBundle())
    }

    /**
     * Builds an unsaved photo holding only the local path. It stays in the adapter until
     * saveMeasure writes the list.
     */
    override fun onPictureReady(requestInt: Int, localPath: String) {
        val model = RlDistancePhotoModel()
        model.uri = localPath
        picturesLinearAdapter!!.addItem(model)
    }

    override fun onPictureValidationError(requestInt: Int, localPath: String) {
        // Posted to the main thread so the toast is shown from the UI thread whatever thread the
        // callback arrives on.
        runOnUiThread {
            Toast.makeText(
                this@ActivityDistanceSave,
                getString(R.string.g_error_label),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    companion object {
        /**
         * Name passed to the screen-view analytics call in onCreate.
         */
        private const val TAG = "ActivitySave"
        /**
         * Key for the distance model in both the incoming intent and every result intent.
         */
        const val EXTRA_DISTANCE = "distance"
        const val SAVE_DISTANCE = 0x01
        const val SAVE_AREA = 0x02
        const val REQUEST_IMAGE_CAPTURE = 10
        const val REQUEST_IMAGE_ALBUM = 11
        const val EDIT = 3
    }
}
