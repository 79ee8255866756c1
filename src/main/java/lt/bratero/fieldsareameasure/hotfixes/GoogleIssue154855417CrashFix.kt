/*
 * Deletes four files from the app's files directory, at most once per recorded crash, using a
 * boolean in a private preferences file as the guard. setAsNotFixedIfCrashIsInvolvedInThis clears
 * that flag when a throwable's stack trace mentions the Maps vector renderer package. The next
 * fixIfPresent call then sees the flag false, deletes the files, and sets the flag back to true.
 * The flag defaults to true, so nothing is deleted until a matching crash has been recorded.
 */
package lt.bratero.fieldsareameasure.hotfixes

import android.content.Context

import java.io.File
import java.io.PrintWriter
import java.io.StringWriter

object GoogleIssue154855417CrashFix {

    const val BUG_KEY = "google_bug_154855417"
    const val IS_CASE_FIXED = "fixed"

    fun fixIfPresent(context: Context) {
        try {
            val filesDir = context.filesDir
            val packageName = context.packageName
            // Because the default is true, a fresh install skips the deletion entirely.
            if (!getCaseFixed(context)) {
                val zoomTables = File(filesDir, "ZoomTables.data")

                val savedClientParameters =
                    File(filesDir, "SavedClientParameters.data.cs")
                val dataServerControlled =
                    File(filesDir, "DATA_ServerControlledParametersManager.data.$packageName")
                val dataV1ServerControlled =
                    File(filesDir, "DATA_ServerControlledParametersManager.data.v1.$packageName")

                // File.delete() returns false rather than throwing when a file is absent, so
                // missing files still let the flag be set.
                zoomTables.delete()
                savedClientParameters.delete()
                dataServerControlled.delete()
                dataV1ServerControlled.delete()

                // This runs only after all deletes, so an exception thrown earlier leaves the flag
                // false and the cleanup is retried on the next call.
                setCaseFixed(context, true)
            }
        } catch (ex: Exception) {
            // Failures while cleaning up are ignored
        }
    }

    fun setCaseFixed(context: Context, fixed: Boolean){
        context.getSharedPreferences(BUG_KEY, Context.MODE_PRIVATE).edit().putBoolean(IS_CASE_FIXED, fixed).apply()
    }

    fun getCaseFixed(context: Context) : Boolean{
        return context.getSharedPreferences(BUG_KEY, Context.MODE_PRIVATE).getBoolean(IS_CASE_FIXED, true)
    }

    fun setAsNotFixedIfCrashIsInvolvedInThis(context: Context, ex: Throwable) {
        val writer = StringWriter()
        // printStackTrace also writes chained causes, so a renderer frame inside a wrapped cause
        // still matches.
        ex.printStackTrace(PrintWriter(writer))
        val exStringTrace = writer.toString()
        if (exStringTrace.contains("com.google.maps.api.android.lib6.gmm6.vector")) {
            // Crash comes from the Maps vector renderer, so the cleanup runs again on next start
            setCaseFixed(context, false)
        }
    }
}
