/*
 * Holds an app's identity and version, and builds two strings from them: a build-version tag and a
 * user-agent line.
 */
package lt.aldeto.libraries.account_sdk

import android.os.Build

data class AppInfo(
    val packageName: String,
    val appHeader: String,
    val versionCode: Int,
    val version: String,
    val clientCredentials: String,
) {
    /**
     * Joins header and version with "=", so header X with version 1.2 gives X=1.2.
     */
    val buildVersion: String
        get() = appHeader + "=" + version

    val userAgent: String
        get() {
            // Read on every access, so the user agent reports the API level and model of the
            // device the code runs on.
            val apiLevel = Build.VERSION.SDK_INT.toString()
            val device = Build.MODEL
            return StringBuilder().apply {
                append("App package: ")
                append(packageName)

                append("; Version:")
                append(version)

                append("; Version code: ")
                append(versionCode)

                append("; Api Level: ")
                append(apiLevel)

                append("; Device model:")
                append(device)
            }.toString()
        }
}
