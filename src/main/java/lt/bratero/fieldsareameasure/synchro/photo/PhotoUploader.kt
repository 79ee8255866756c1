package lt.bratero.fieldsareameasure.synchro.photo

import android.content.Context
import android.net.Uri
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import lt.bratero.fieldsareameasure.synchro.PictureUploadApi
import lt.bratero.fieldsareameasure.synchro.syncmodels.ApiUriModel

/**
 * Uploads a photo that is still only on the device (a content:// uri) and returns the server's
 * answer, which holds the photo's new uri.
 */
class PhotoUploader(
    private val context: Context,
    private val api: PictureUploadApi
) {
    /**
     * Null when the picture has no uri or its content can no longer be read.
     */
    fun postPicture(picture: UnifieldPhotoInterface): Response<ApiUriModel>? {
        val uri = picture.pictureUrl?.let { Uri.parse(it) } ?: return null
        val resolver = context.contentResolver
        val bytes = try {
            resolver.openInputStream(uri)?.use { it.readBytes() }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: return null
        val body = bytes.toRequestBody((resolver.getType(uri) ?: "image/jpeg").toMediaTypeOrNull())
        return api.postUploadImage(body).execute()
    }
}
