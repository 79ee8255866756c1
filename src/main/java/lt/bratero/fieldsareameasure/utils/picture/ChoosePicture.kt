/*
 * Lets the user pick a picture from the album, take one with the camera, or take the newest
 * gallery image, and passes each result on through one listener. Album and camera work is handed
 * to two manager objects. The picture-ready and validation-error callbacks of both managers are
 * forwarded to pictureReadyListener. The newest-image path checks media read permission, queries
 * MediaStore and hands the image URI to the album manager as if a picker had returned it. activity
 * must be set and initPermissionContract called before startLastTakenPhoto, and the Bundle methods
 * keep the managers' state across activity recreation.
 */
package lt.bratero.fieldsareameasure.utils.picture

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import lt.bratero.fieldsareameasure.utils.system.getParcelableCompat

open class ChoosePicture {

    lateinit var activity: AppCompatActivity

    //request to either start album or camera intent. We need to know request incomming to restart
    //last taken activity when permissions granted, Android OS does not handle onActivityResult when
    //requesting permissions.
    var requestCode: Int = 0

    //permission Request result, used to read the last taken photo from the gallery
    lateinit var requestPermissions: ActivityResultLauncher<Array<String>>

    /**
     * Registers the permission launcher on activity, so it has to run while the activity may still
     * register result callbacks, before it is started. The callback counts granted entries and
     * loads the newest image only when every requested permission was granted. For example, one
     * permission requested and granted gives 1 == 1 and continues, while a denial does nothing and
     * no listener is called. The request code comes from the field, because the callback cannot
     * receive it as an argument.
     */
    fun initPermissionContract() {
        requestPermissions =
            activity.registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) { result ->
                var isPermissionGranted = 0
                for (entry in result.entries) {
                    if (entry.value == true) {
                        isPermissionGranted++
                    }
                }
                // An empty result, such as a cancelled request, would give 0 == 0, so isNotEmpty
                // keeps it from counting as granted.
                if (result.isNotEmpty() && isPermissionGranted == result.size) {
                    // Permission is granted.
                    getLastImageFromGallery(requestCode)
                }
            }
    }

    companion object {
        val TAG = "ChoosePicture"
    }

    /**
     * Declared var so restoreInstanceState can swap in the managers rebuilt from the Bundle.
     */
    protected var mAlbumPictureManger: AlbumPictureManger = AlbumPictureManger()
    protected var mCameraPictureManger: CameraPictureManager = CameraPictureManager()


    /**
     * Receives forwarded callbacks from both managers; while it is null, results are dropped.
     */
    var pictureReadyListener: OnPictureReadyListener? = null
        get
        set

    /**
     * Kept as a field so the same forwarding object can be attached again after the managers are
     * replaced on restore.
     */
    val mAlbumPictureMangerPictureReadyListener = object : OnPictureReadyListener {
        override fun onPictureReady(requestInt: Int, localPath: String) {
            pictureReadyListener?.onPictureReady(requestInt, localPath)
        }

        override fun onPictureValidationError(requestInt: Int, localPath: String) {
            pictureReadyListener?.onPictureValidationError(requestInt, localPath)
        }
    }

    val mCameraPictureMangerPictureReadyListener = object : OnPictureReadyListener {
        override fun onPictureReady(requestInt: Int, localPath: String) {
            pictureReadyListener?.onPictureReady(requestInt, localPath)
        }

        override fun onPictureValidationError(requestInt: Int, localPath: String) {
            pictureReadyListener?.onPictureValidationError(requestInt, localPath)
        }
    }

    /**
     * Runs after the property initializers above, so both managers and both forwarding listeners
     * already exist here.
     */
    init {
        mAlbumPictureManger.pictureReadyListener = mAlbumPictureMangerPictureReadyListener
        mCameraPictureManger.pictureReadyListener = mCameraPictureMangerPictureReadyListener
    }

    /**
     * The keys must match the ones read in restoreInstanceState.
     */
    fun saveInstanceState(outState: Bundle) {
        outState.putParcelable("mAlbumPictureManger", mAlbumPictureManger)
        outState.putParcelable("mCameraPictureManger", mCameraPictureManger)
    }

    /**
     * A missing key keeps the current manager. The listeners are attached again in every case,
     * because a restored manager is a new object.
     */
    fun restoreInstanceState(instanceState: Bundle) {
        instanceState.getParcelableCompat("mAlbumPictureManger", AlbumPictureManger::class)
            ?.let { mAlbumPictureManger = it }
        instanceState.getParcelableCompat("mCameraPictureManger", CameraPictureManager::class)
            ?.let { mCameraPictureManger = it }
        mAlbumPictureManger.pictureReadyListener = mAlbumPictureMangerPictureReadyListener
        mCameraPictureManger.pictureReadyListener = mCameraPictureMangerPictureReadyListener
    }

    /**
     * The request code is kept by the manager, so processImageSelectionResult can later match the
     * returned result to this request.
     */
    fun startCaptureIntent(requestCode: Int) {
        mCameraPictureManger.requestPhoto(activity, requestCode)
    }

    fun startAlbumIntent(requestCode: Int) {
        mAlbumPictureManger.requestPhoto(activity, requestCode)
    }

    /**
     * The code is stored before permissions are checked, because a shown permission dialog reports
     * back through the launcher callback, which reads the field. When permission is already held,
     * the lambda runs at once and ignores its Boolean.
     */
    fun startLastTakenPhoto(requestCode: Int) {
        this.requestCode = requestCode
        requestPermissions {
            getLastImageFromGallery(requestCode)
        }
    }

    /**
     * The camera manager is asked first, then the album manager. Returns true once one of them
     * handles the result, and false so the caller can process results that belong to neither.
     */
    fun processImageSelectionResult(
        requestCode: Int,
        responseCode: Int,
        data: Intent?,
    ): Boolean {
        if (mCameraPictureManger.onActivityResult(activity, requestCode, responseCode, data)) {
            return true
        }
        if (mAlbumPictureManger.onActivityResult(activity, requestCode, responseCode, data)) {
            return true
        }
        return false
    }

    /**
     * Returns the Intent's data URI, or null when the Intent itself is null.
     */
    protected fun parseSelectedImageData(data: Intent?): Uri? {
        return if (data != null) {
            data.data
        } else {
            Log.e(
                TAG,
                "The delivered Intent has no valid Extras. Could not retrieve the File Uri...",
            )
            null
        }
    }

    @Suppress("NestedBlockDepth", "TooGenericExceptionCaught", "MagicNumber")
    private fun getLastImageFromGallery(requestCode: Int) {
        // Rows are sorted by DATE_ADDED descending and only the first row is read, so the result
        // is the most recently added image.
        val mediaStore = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Images.ImageColumns._ID,
            MediaStore.Images.ImageColumns._ID,
            MediaStore.Images.ImageColumns.DATE_ADDED,
            MediaStore.Images.ImageColumns.MIME_TYPE,
        )

        val cursor =
            activity.contentResolver.query(
                mediaStore,
                projection,
                null,
                null,
                "${MediaStore.Images.ImageColumns.DATE_ADDED} DESC")!!

        var lastPhotoUri: Uri? = null
        // With no images, moveToFirst is false and lastPhotoUri stays null, so nothing is
        // delivered and no listener fires.
        if (cursor.moveToFirst()) {
            val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID))
            // The content URI is built from the row id, for example id 42 gives
            // EXTERNAL_CONTENT_URI/42.
            lastPhotoUri = Uri.withAppendedPath(mediaStore, "$id")
        }
        cursor.close()
        lastPhotoUri?.let { lastTakenPhotoUri ->
            val intent = Intent("LAST_PHOTO")
            intent.data = lastTakenPhotoUri
            // This path never goes through requestPhoto, so the album manager's requestCode is set
            // to the same value handed to onActivityResult below.
            mAlbumPictureManger.requestCode = requestCode
            mAlbumPictureManger.onActivityResult(activity, requestCode, Activity.RESULT_OK, intent)
        }
    }

    /**
     * API 34 and above, and API 33, both check READ_MEDIA_IMAGES, while older versions check
     * READ_EXTERNAL_STORAGE. When the permission is held, onResult runs at once. Otherwise the
     * launcher is started, and on success its callback calls getLastImageFromGallery directly
     * instead of onResult.
     */
    private fun requestPermissions(onResult: (Boolean) -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.READ_MEDIA_IMAGES
                ) ==
                PackageManager.PERMISSION_GRANTED) {
                // Permission is granted
                onResult(true)
            } else {
                // Request permission
                requestPermissions.launch(arrayOf(Manifest.permission.READ_MEDIA_IMAGES))
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.READ_MEDIA_IMAGES
                ) ==
                PackageManager.PERMISSION_GRANTED) {
                // Permission is granted
                onResult(true)
            } else {
                // Request permission
                requestPermissions.launch(arrayOf(Manifest.permission.READ_MEDIA_IMAGES))
            }
        } else {
            if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) ==
                PackageManager.PERMISSION_GRANTED)  {
                // Permission is granted
                onResult(true)
            } else {
                // Request permission
                requestPermissions.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
            }
        }
    }

}
