/*
 * Takes a new photo with a camera app through ACTION_IMAGE_CAPTURE, and the camera writes straight
 * into a file from mFileCreator that is shared as a FileProvider URI. requestPhoto must run first:
 * it creates the file, stores its URI and path, and records the request code that onActivityResult
 * later matches. The result needs no returned data, because the image is already at the stored
 * location. It is checked with PictureResizer at 1500 by 1500 and reported as ready or as a
 * validation error. Request code, URI and file path are all parcelled, so a recreated manager can
 * finish the pending request.
 */
package lt.bratero.fieldsareameasure.utils.picture

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.os.ParcelCompat
import lt.bratero.fieldsareameasure.R
import java.io.File

open class CameraPictureManager : BasePictureManager,Parcelable {

    var requestCode: Int = -1

    /**
     * Set only by requestPhoto; while it is null, onPictureReceived reports nothing to the
     * listener.
     */
    protected var lastImageLink : Uri? = null
    protected var imageFile : File? = null


    constructor(){

    }


    override fun getTitle(context: Context): String {
        return context.getString(R.string.g_camera_btn)
    }

    override fun requestPhoto(activity: AppCompatActivity, requestCode: Int) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // If no camera app resolves, startActivityForResult throws after the file, URI and request
        // code are already stored, and only a toast is shown.
        try {
            imageFile = mFileCreator.createImagePersistantFile(activity)
            lastImageLink = FileProvider.getUriForFile(activity, "lt.bratero.fieldsareameasure.provider", imageFile!!)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, lastImageLink)
            this.requestCode = requestCode
            activity.startActivityForResult(intent, requestCode)
        } catch (e: ActivityNotFoundException) {
            // display error state to the user
            Toast.makeText(activity, "Camera app that manages MediaStore.ACTION_IMAGE_CAPTURE not found.", Toast.LENGTH_LONG).show()
        }
    }

    override fun onActivityResult(activity: AppCompatActivity, requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // data is not checked, because the camera writes to the EXTRA_OUTPUT location instead of
        // returning the image in the intent.
        if(requestCode==this.requestCode && resultCode == Activity.RESULT_OK){
            onPictureReceived(requestCode, activity)
            return true
        }
        return false
    }

    protected fun onPictureReceived(requestInt:Int,activity: AppCompatActivity){
         lastImageLink?.let {
             try {
                 val resizer = PictureResizer(1500,1500)
                 // Any failure here, including a null imageFile after restoring, is reported as a
                 // validation error carrying the stored URI.
                 if(resizer.resize(activity, imageFile!!)) {
                     pictureReadyListener?.onPictureReady(requestInt, it.toString())
                 } else {
                     pictureReadyListener?.onPictureValidationError(requestInt, it.toString())
                 }
             } catch (e : Exception) {
                 e.printStackTrace()
                 pictureReadyListener?.onPictureValidationError(requestInt, it.toString())
             }
        }
    }

    fun getPictureRequestCode(): Int {
        return requestCode
    }


    /**
     * Reads in write order: request code, URI, then file path. A null path restores imageFile as
     * null.
     */
    constructor(source: Parcel) : this() {
        requestCode = source.readInt()
        lastImageLink = ParcelCompat.readParcelable(source, Uri::class.java.classLoader, Uri::class.java)
        imageFile = source.readString()?.let { File(it) }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(requestCode)
        dest.writeParcelable(lastImageLink, 0)
        dest.writeString(imageFile?.path)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CameraPictureManager> = object : Parcelable.Creator<CameraPictureManager> {
            override fun createFromParcel(source: Parcel): CameraPictureManager {
                return CameraPictureManager(source)
            }

            override fun newArray(size: Int): Array<CameraPictureManager?> {
                return arrayOfNulls(size)
            }
        }
    }

}
