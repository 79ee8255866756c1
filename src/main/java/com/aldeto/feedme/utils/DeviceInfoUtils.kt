/*
 * Reads the device's locale and build properties into plain strings. The locale getters prefer
 * three-letter ISO codes and fall back when the locale has none.
 */
package com.aldeto.feedme.utils

import android.os.Build
import java.util.Locale
import java.util.MissingResourceException

internal object DeviceInfoUtils {
    private val TAG = "InfoUtils"

    fun getDeviceCountry(): String {
        return try {
            // This throws MissingResourceException when the region has no three-letter code. The
            // fallback then returns the two-letter region code.
            Locale.getDefault().isO3Country
        } catch (e: MissingResourceException) {
            Locale.getDefault().country
        }
    }

    fun getDeviceLanguage(): String {
        return try {
            Locale.getDefault().isO3Language
        } catch (e: MissingResourceException) {
            // The fallback is the human-readable language name, not a code, so callers can receive
            // either form.
            Locale.getDefault().displayLanguage
        }
    }

    fun getDeviceManufacturer(): String {
        return Build.MANUFACTURER
    }

    fun getDeviceModel(): String {
        return Build.MODEL
    }

    fun getDeviceOS(): String {
        return Build.VERSION.RELEASE
    }
}
