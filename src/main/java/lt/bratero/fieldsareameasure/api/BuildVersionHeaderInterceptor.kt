/*
 * Adds a build-version header whose value joins APP_ID and the version code, so a code of 238
 * sends "fam-android-app=238". The header call replaces any existing header of that name rather
 * than adding a second one.
 */
package lt.bratero.fieldsareameasure.api

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class BuildVersionHeaderInterceptor(versionCode: Int) : Interceptor {
    companion object {
        const val APP_ID = "fam-android-app"
        const val HEADER = "build-version"
    }
    private val value = "$APP_ID=$versionCode"

    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        val requestBuilder = realChain.request().newBuilder()
        requestBuilder.header(HEADER, this.value)
        val request: Request = requestBuilder.build()
        return realChain.proceed(request)
    }
}
