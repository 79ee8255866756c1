/*
 * Turns failure results from the login tasks and the sync task into user-facing strings.
 * parseImpossible handles failure kinds a given call site does not expect: it returns a generic
 * error for IOException and a "contact us" message naming the kind and place for other unexpected
 * kinds. It throws for Basic, Connection and Exception, which callers must route elsewhere. The
 * two parseBasic overloads map HTTP status codes to localized messages in the same way, one for
 * FaTaskResult and one for SyncTask.SyncResult.
 */
package lt.bratero.fieldsareameasure.login

import android.content.Context

import lt.aldeto.libraries.account_sdk.FaTaskResult
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.synchro.SyncTask

object LoginErrorParser {

    /**
     * HTTP status codes matched by both parseBasic overloads. Codes 408 and 504 are matched as
     * literals.
     */
    const val RESPONSE_BAD_REQUEST = 400
    const val RESPONSE_UNAUTHORIZED = 401
    const val RESPONSE_FORBIDDEN = 403
    const val RESPONSE_PAGE_NOT_FOUND = 404
    const val RESPONSE_INTERNAL_ERROR = 500

    /**
     * At some places we do an action that don't need some kind of errors to be parsed
     * like possesion of our token don't need token errors
     */
    fun parseImpossible(context: Context, result : FaTaskResult.Failure<*>, place: String) : String{
        // The when has no else branch, so every failure subtype must appear here, and a new
        // subtype stops compilation until it is handled.
        return when (result) {
            is FaTaskResult.Failure.IOException -> {
                // An I/O failure is treated as an ordinary network problem rather than an
                // impossible one, so it gets the generic error text without the place.
                context.getString(R.string.error_happen)
            }
            is FaTaskResult.Failure.BadCredentials -> {
                "Impossible error: \"BadCredentials\" at $place. " + context.getString(R.string.g_contact_us_label)
            }
            is FaTaskResult.Failure.BadRefreshToken -> {
                "Impossible error: \"BadRefreshToken\" at $place. " + context.getString(R.string.g_contact_us_label)
            }
            is FaTaskResult.Failure.EmailNotFound -> {
                "Impossible error: \"EmailNotFound\" at $place. " + context.getString(R.string.g_contact_us_label)
            }
            is FaTaskResult.Failure.ErrorParsing -> {
                "Impossible error: \"ErrorParsing\" at $place. " + context.getString(R.string.g_contact_us_label)
            }
            is FaTaskResult.Failure.NoActiveSession -> {
                "Impossible error: \"NoActiveSession\" at $place. " + context.getString(R.string.g_contact_us_label)
            }
            is FaTaskResult.Failure.RegistrationValidation -> {
                "Impossible error: \"RegistrationValidation\" at $place. " + context.getString(R.string.g_contact_us_label)
            }
            is FaTaskResult.Failure.Basic -> {
                // Basic, Connection and Exception throw instead of returning text. Callers must
                // check for these three kinds before calling parseImpossible, otherwise the
                // exception escapes to them.
                throw IllegalArgumentException("FaTaskResult.Failure.Basic - is not an impossible error.")
            }
            is FaTaskResult.Failure.Connection -> {
                throw IllegalArgumentException("FaTaskResult.Failure.Connection - is not an impossible error.")
            }
            is FaTaskResult.Failure.Exception -> {
                throw IllegalArgumentException("FaTaskResult.Failure.Exception - is not an impossible error.")
            }
        }
    }

    /**
     * Picks a message by status code. For example, a 400 whose errorResponse is "Error: bad input"
     * yields the 400 text followed by "[Error: bad input]".
     */
    fun parseBasic(context: Context, result: FaTaskResult.Failure.Basic<*>) : String{
        return when (result.code){
            RESPONSE_BAD_REQUEST -> {
                 context.getString(R.string.network_error_400) + "["+result.errorResponse+"]"
            }
            RESPONSE_UNAUTHORIZED -> {
                context.getString(R.string.network_error_401)
            }
            RESPONSE_FORBIDDEN -> {
                context.getString(R.string.network_error_403)
            }
            RESPONSE_PAGE_NOT_FOUND -> {
                context.getString(R.string.network_error_404)
            }
            // The 408 and 504 timeout codes share a single timeout message.
            408 -> {
                context.getString(R.string.network_error_timout)
            }
            RESPONSE_INTERNAL_ERROR -> {
                context.getString(R.string.network_error_500) + "["+result.errorResponse+"]"
            }
            504 -> {
                context.getString(R.string.network_error_timout)
            }
            else -> {
                // An unmapped code such as 502 shows the raw errorResponse. Coming from
                // GetUserInfoTask, that string is "Error: " plus the server body.
                result.errorResponse
            }
        }
    }

    /**
     * Mirrors the FaTaskResult overload, taking its code and text from a sync failure's code and
     * message. A change to one mapping likely needs the same change in the other.
     */
    fun parseBasic(context: Context, result: SyncTask.SyncResult.Failure.Basic) : String{
        return when (result.code){
            RESPONSE_BAD_REQUEST -> {
                context.getString(R.string.network_error_400) + "["+result.message+"]"
            }
            RESPONSE_UNAUTHORIZED -> {
                context.getString(R.string.network_error_401)
            }
            RESPONSE_FORBIDDEN -> {
                context.getString(R.string.network_error_403)
            }
            RESPONSE_PAGE_NOT_FOUND -> {
                context.getString(R.string.network_error_404)
            }
            408 -> {
                context.getString(R.string.network_error_timout)
            }
            RESPONSE_INTERNAL_ERROR -> {
                context.getString(R.string.network_error_500) + "["+result.message+"]"
            }
            504 -> {
                context.getString(R.string.network_error_timout)
            }
            else -> {
                result.message
            }
        }
    }

}
