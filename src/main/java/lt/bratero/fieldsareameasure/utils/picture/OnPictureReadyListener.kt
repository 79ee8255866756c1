/*
 * Callbacks that carry a request code and a local picture path.
 */
package lt.bratero.fieldsareameasure.utils.picture

interface OnPictureReadyListener {
    fun onPictureReady(requestInt: Int, localPath: String)

    fun onPictureValidationError(requestInt: Int, localPath: String)
}
