/*
 * Lets the user pick an existing image through an ACTION_GET_CONTENT chooser, copies it into a new
 * file from mFileCreator, and reports it to pictureReadyListener as a FileProvider content URI.
 * requestPhoto records the request code, and onActivityResult handles a result only when it has
 * that code, RESULT_OK and non-null data. The copied file goes through PictureResizer with 1500 by
 * 1500 limits. A true result is reported as ready, while false or any exception is reported as a
 * validation error. Only requestCode is parcelled, so a recreated manager still recognises its
 * pending result.
 */
package lt.bratero.fieldsareameasure.utils.picture

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import lt.bratero.fieldsareameasure.R
import java.io.FileNotFoundException
import java.io.FileOutputStream

open class AlbumPictureManger : BasePictureManager,Parcelable {

    /**
     * Stays -1 until requestPhoto runs, so no result matches before a request unless its code is
     * also -1.
     */
    var requestCode: Int = -1

    constructor(){

    }


    override fun getTitle(context: Context): String {
        return context.getString(R.string.g_gallery_btn)
    }

    override fun requestPhoto(activity: AppCompatActivity, requestCode: Int) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        this.requestCode = requestCode
        activity.startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(activity: AppCompatActivity, requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Returns true only when the result was handled here; any other code, a cancelled pick or
        // missing data gives false and leaves the listener untouched.
        if(requestCode==this.requestCode && resultCode == Activity.RESULT_OK && data!=null){
            onPictureReceived(requestCode, activity, data)
            return true
        }
        return false
    }

    protected fun onPictureReceived(requestInt:Int,activity: AppCompatActivity,data: Intent){
        var photoLink : Uri? = null
        try {
            val contentResolver = activity.contentResolver
            // data.data is asserted non-null; a null URI throws and reaches the generic catch
            // below as a validation error.
            val inputStream = contentResolver.openInputStream(data.data!!)

            // use closes the input stream after copying, and the block yields the new file; a null
            // stream leaves that file empty.
            val file = inputStream.use { input ->
                val created = mFileCreator.createImagePersistantFile(activity)
                FileOutputStream(created).use { output ->
                    input?.copyTo(output) // copyTo function to copy contents
                }
                created
            }
            // The authority must match a FileProvider configured for the app, otherwise
            // getUriForFile throws and the generic catch reports it.
            photoLink = FileProvider.getUriForFile(activity,
                "lt.bratero.fieldsareameasure.provider",
                file)
            val resizer = PictureResizer(1500,1500)


            if(resizer.resize(activity,file)) {
                pictureReadyListener?.onPictureReady(requestCode, photoLink.toString())
            } else {
                pictureReadyListener?.onPictureValidationError(requestCode, photoLink.toString())
            }
        } catch (e : FileNotFoundException) {
            // Both failing to open the picked content and failing to open the output file land
            // here, before any URI exists, so "N/A" is reported.
            pictureReadyListener?.onPictureValidationError(requestCode, "N/A")
        } catch (e : Exception) {
            pictureReadyListener?.onPictureValidationError(requestCode, photoLink.toString())
        }
    }

    fun getPictureRequestCode(): Int {
        return requestCode
    }

    /**
     * Reads fields in the same order writeToParcel writes them.
     */
    constructor(source: Parcel) : this() {
        requestCode = source.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(requestCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlbumPictureManger> = object : Parcelable.Creator<AlbumPictureManger> {
            override fun createFromParcel(source: Parcel): AlbumPictureManger {
                return AlbumPictureManger(source)
            }

            override fun newArray(size: Int): Array<AlbumPictureManger?> {
                return arrayOfNulls(size)
            }
        }
    }
}
