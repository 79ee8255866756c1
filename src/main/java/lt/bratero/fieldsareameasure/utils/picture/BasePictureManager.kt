/*
 * Shared base for picture sources. Each subclass supplies a button title, starts its own activity
 * request, and claims matching results in onActivityResult, reporting outcomes to the optional
 * pictureReadyListener.
 */
package lt.bratero.fieldsareameasure.utils.picture

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

abstract class BasePictureManager {
    /**
     * Files are created under the poi_images storage name unless this field is replaced.
     */
    var mFileCreator : FileCreator = FileCreator(DEFAUTL_PERSISTANT_POI_IMAGES_STORAGE)

    var pictureReadyListener: OnPictureReadyListener? = null

    abstract fun getTitle(context: Context):String

    abstract fun requestPhoto(activity: AppCompatActivity, requestCode:Int)

    abstract fun onActivityResult(activity: AppCompatActivity, requestCode: Int, resultCode: Int, data: Intent?):Boolean

    /**
     * Forwards straight to the listener and does nothing when none is set.
     */
    open fun onPicturePrepared(requestInt:Int, path:String){
        pictureReadyListener?.onPictureReady(requestInt, path)
    }
    companion object {
        val DEFAUTL_PERSISTANT_POI_IMAGES_STORAGE = "poi_images"
    }
}
