package lt.bratero.fieldsareameasure.api

import unnamed.ApiRequest
import unnamed.ApiResponse
import unnamed.Interceptor
import unnamed.InterceptorChain
import unnamed.RealInterceptorChain
import unnamed.StringUtils2

/**
 * Sets the "build-version" header on every request. With the prefix, version 238 is sent as
 * "fam-android-app=238".
 */
class BuildVersionHeaderInterceptor(versionCode: Int) : Interceptor {
    companion object {
        const val APP_ID = "fam-android-app"
        const val HEADER = "build-version"
    }
    /**
     * Formatted once per instance, not once per request.
     */
    private val value = StringUtils2.formatWithPrefix(versionCode, "$APP_ID=")

    override fun intercept(chain: InterceptorChain): ApiResponse {
        val realChain = chain as RealInterceptorChain
        val requestBuilder = realChain.request.newBuilder()
        requestBuilder.setHeader(HEADER, this.value)
        val request: ApiRequest = ApiRequest(requestBuilder)
        return realChain.proceed(request)
    }
}
