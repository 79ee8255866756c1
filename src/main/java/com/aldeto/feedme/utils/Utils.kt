/*
 * Helpers for the app's private preferences, checking for an installed package, and tinting an
 * EditText. sp opens the preferences file named by SHARED_PREF_NAME, and the SharedPreferences
 * extensions read or write values in it. Each write uses commit, so it finishes before the call
 * returns.
 */
package com.aldeto.feedme.utils

import android.content.Context
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.os.Build
import android.widget.EditText
import com.aldeto.feedme.SHARED_PREF_NAME
import java.util.Collections
import java.util.LinkedHashSet

fun SharedPreferences.addToSet(key: String, data: String) {
    // Copy the stored set: the instance returned by getStringSet must not be modified in place
    val set = LinkedHashSet(getStringSet(key, LinkedHashSet<String>())!!)
    // Adding a value already in the set leaves it unchanged, but the set is still written back.
    set.add(data)
    edit().putStringSet(key, set).commit()
}

fun SharedPreferences.getSet(key: String): Set<String> {
    // A missing key gives an empty set rather than null.
    return getStringSet(key, Collections.emptySet())!!
}

fun isPackageExists(context: Context, targetPackage: String): Boolean {
    // Flags 0 lists all installed apps, then scans them linearly for an exact name match.
    val packages = context.packageManager.getInstalledApplications(0)
    for (packageInfo in packages) {
        if (packageInfo.packageName == targetPackage) return true
    }
    return false
}

fun SharedPreferences.set(key: String, data: Any) {
    // For example, 3 is stored with putInt, but a Double such as 3.0 matches no branch and writes
    // nothing.
    if (data is Int) {
        edit().putInt(key, data).commit()
    } else if (data is String) {
        edit().putString(key, data).commit()
    } else if (data is Float) {
        edit().putFloat(key, data).commit()
    } else if (data is Long) {
        edit().putLong(key, data).commit()
    } else if (data is Boolean) {
        edit().putBoolean(key, data).commit()
    }
}

fun EditText.setColors(color: Int) {
    val drawable = background
    // mutate gives this view its own drawable state, so the color filter does not tint other views
    // that share the same background.
    drawable.mutate()
    drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    if (Build.VERSION.SDK_INT > 16) {
        background = drawable
    } else {
        setBackgroundDrawable(drawable)
    }
    setTextColor(color)
}


fun sp(context: Context): SharedPreferences {
    val prefs = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
    return prefs
}
