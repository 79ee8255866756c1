package lt.bratero.fieldsareameasure.analytics

import android.os.Build
import lt.bratero.fieldsareameasure.BuildConfig
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the app's User-Agent with every request: package, version name and code, API level and
 * device model, in the form the account SDK's interceptors send.
 */
class UserAgentAddInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder()
            .header(
                "User-Agent",
                "App package: ${BuildConfig.APPLICATION_ID}; Version:${BuildConfig.VERSION_NAME}; Version code: ${BuildConfig.VERSION_CODE}" +
                    "; Api Level: ${Build.VERSION.SDK_INT}; Device model:${Build.MODEL}"
            )
            .build()
    )
}
