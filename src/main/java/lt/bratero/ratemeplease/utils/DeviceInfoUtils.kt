/*
 * Reports the default locale's three-letter ISO country and language codes, falling back to the
 * two-letter country code or the language's display name when no three-letter code exists.
 */
package lt.bratero.ratemeplease.utils

import java.util.Locale
import java.util.MissingResourceException

object DeviceInfoUtils {

    private val TAG = "InfoUtils"

    fun getDeviceCountry(): String = try {
        Locale.getDefault().isO3Country
    }catch (e: MissingResourceException){
        Locale.getDefault().country
    }

    fun getDeviceLanguage(): String = try {
        Locale.getDefault().isO3Language
    }catch (e: MissingResourceException){
        Locale.getDefault().displayLanguage
    }
}
