/*
 * Runs a task that maps an input to a result and turns known exceptions into failure results.
 * Subclasses implement doTask, and callers run the task by invoking the object. Session, parsing
 * and network exceptions are printed and then mapped to matching failures, while any other
 * exception still propagates.
 */
package lt.aldeto.libraries.account_sdk

import java.io.IOException
import java.net.UnknownHostException
import lt.aldeto.libraries.account_sdk.exceptions.BadRefreshTokenException
import lt.aldeto.libraries.account_sdk.exceptions.NoActiveSessionException
import org.json.JSONException

abstract class FaTask<I, O>(val mLoginApiRetrofitFactory: LoginApiRetrofitFactory) {

    operator fun invoke(task: I): FaTaskResult<O> {
        return try {
            this.doTask(task)
        } catch (e: BadRefreshTokenException) {
            e.printStackTrace()
            FaTaskResult.Failure.BadRefreshToken()
        } catch (e: NoActiveSessionException) {
            e.printStackTrace()
            FaTaskResult.Failure.NoActiveSession()
        } catch (e: JSONException) {
            e.printStackTrace()
            FaTaskResult.Failure.ErrorParsing(e)
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            FaTaskResult.Failure.Connection()
        } catch (e: IOException) {
            e.printStackTrace()
            FaTaskResult.Failure.IOException(e)
        }
    }

    /**
     * May return a failure directly, or throw for invoke to map.
     */
    abstract fun doTask(task: I): FaTaskResult<O>
}
