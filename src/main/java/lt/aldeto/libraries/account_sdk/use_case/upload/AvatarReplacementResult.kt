/*
 * Outcome of an avatar replacement: either the uploaded UploadModel, or an error code with its
 * cause.
 */
package lt.aldeto.libraries.account_sdk.use_case.upload

sealed class AvatarReplacementResult {
    data class SuccessUpload(val upload: UploadModel) : AvatarReplacementResult()
    data class Failure(val errorCode: Int, val error: Throwable) : AvatarReplacementResult()
}
