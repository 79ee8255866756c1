/*
 * Base activity that wraps its base context in the user's updated language locale, if one is
 * stored, before the activity is attached to it.
 */
package lt.bratero.fieldsareameasure.views.activities

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import lt.bratero.fieldsareameasure.FAMApp
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.utils.system.LocaleHelper

@AndroidEntryPoint
open class MyAppCompatActivity: AppCompatActivity() {
    @Inject lateinit var mPreferencesManager: PreferencesManager

    /**
     * runBlocking makes the preference lookup finish before attaching. If the preference manager,
     * language or locale is null, the unchanged base context is attached instead.
     */
    override fun attachBaseContext(base: Context) = runBlocking {
        val newFamPref = FAMApp.getPreferenceManager(base.applicationContext)
        val newLanLocale = newFamPref?.langauge?.updated?.toLocale()
        if (newLanLocale != null)
            super.attachBaseContext(with(LocaleHelper) { this@MyAppCompatActivity.updateBaseContextLocale(base, newLanLocale) })
        else
            super.attachBaseContext(base)
    }
}
