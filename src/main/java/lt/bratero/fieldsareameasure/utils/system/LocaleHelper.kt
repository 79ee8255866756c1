/*
 * Produces a Context whose resources use a given locale, after first setting that locale as the
 * JVM default. On API levels above N, a copied Configuration is passed to
 * createConfigurationContext, giving a new Context. On N and below, the existing resources'
 * configuration is changed in place and the same context is returned.
 */
package lt.bratero.fieldsareameasure.utils.system

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import androidx.annotation.RequiresApi
import java.util.Locale

object LocaleHelper {
    fun Activity.updateBaseContextLocale(context: Context, locale: Locale): Context {
        Locale.setDefault(locale)
        // The check is strictly greater than N, so API 24 itself takes the legacy branch.
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            updateResourcesLocale(context, locale)
        } else updateResourcesLocaleLegacy(context, locale)
    }

    @RequiresApi(Build.VERSION_CODES.N)
    private fun updateResourcesLocale(context: Context, locale: Locale): Context {
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }

    @SuppressWarnings("deprecation")
    private fun updateResourcesLocaleLegacy(context: Context, locale: Locale): Context {
        val resources = context.resources
        val configuration = resources.configuration
        configuration.locale = locale
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return context
    }
}
