/*
 * OkHttp interceptor that passes each request on unchanged and returns whatever response the rest
 * of the chain produces.
 */
package lt.aldeto.libraries.shape_import_android.api.interceptors

import lt.aldeto.libraries.shape_import_android.utils.ProgressListener
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

/**
 * Interceptor for upload progress
 */
class ResponseProcessInterceptor(
    val progressListener: ProgressListener
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // This cast throws ClassCastException unless the chain is OkHttp's own
        // RealInterceptorChain.
        val realChain = chain as RealInterceptorChain

        return realChain.proceed(realChain.request())
    }
}
