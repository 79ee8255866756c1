/*
 * Models a task outcome: either a success with optional data and a code, or one of several failure
 * kinds. Some failures carry the causing exception, a code with error text, or validation errors.
 */
package lt.aldeto.libraries.account_sdk

sealed class FaTaskResult<B> {
    /**
     * Data defaults to null, so a success may carry only its code.
     */
    class Success<B>(val data: B? = null, val code: Int) : FaTaskResult<B>()
    /**
     * Being sealed lets when-expressions over failures be exhaustive.
     */
    sealed class Failure<B>:FaTaskResult<B>() {
        class BadCredentials<B>: Failure<B>()
        class BadRefreshToken<B> : Failure<B>()
        class EmailNotFound<B>: Failure<B>()
        class Connection<B>: Failure<B>()
        class ErrorParsing<B>(val exception: Throwable): Failure<B>()
        class Exception<B>(val exception: Throwable): Failure<B>()
        class IOException<B>(val exception: java.io.IOException): Failure<B>()
        class Basic<B>(val code: Int, val errorResponse: String): Failure<B>()
        class RegistrationValidation<B>(val error: Map<String, MutableList<String>>):Failure<B>()
        class NoActiveSession<B>: Failure<B>()
    }

    companion object {
        const val ERROR_CODE_UNKNOWN = -100
    }
}
