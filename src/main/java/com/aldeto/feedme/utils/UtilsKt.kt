/*
 * Holds shared helpers: typed writes to shared preferences, string-set storage, a lookup of
 * installed packages, EditText tinting and access to the app's private preferences file. The
 * preference writers use commit, so each one blocks until it has been saved.
 */
@file:JvmName("UtilsKt")

package com.aldeto.feedme.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.widget.EditText
import com.aldeto.feedme.SHARED_PREF_NAME
import java.util.Collections

/**
 * Adds one string to the stored set. A duplicate leaves the set unchanged, but the set is still
 * written again.
 */
@SuppressLint("ApplySharedPref")
fun SharedPreferences.addToSet(key: String, data: String) {
    // Copy: the set returned by getStringSet must not be modified in place
    val set: MutableSet<String> = LinkedHashSet(getStringSet(key, LinkedHashSet())!!)
    set.add(data)
    edit().putStringSet(key, set).commit()
}

fun SharedPreferences.getSet(key: String): Set<String> {
    // This returns the stored set as it is; callers must not modify it. A missing key gives an
    // immutable empty set.
    return getStringSet(key, Collections.emptySet())!!
}

@Suppress("unused")
fun Context.isPackageExists(targetPackage: String): Boolean {
    // This is a linear scan of all installed applications, returning on the first name that
    // matches.
    val packages: List<ApplicationInfo> = packageManager.getInstalledApplications(0)
    for (packageInfo in packages) {
        if (packageInfo.packageName == targetPackage) return true
    }
    return false
}

@Suppress("RemoveRedundantQualifierName")
@SuppressLint("ApplySharedPref")
internal fun SharedPreferences.set(key: String, data: Any) {
    when (data) {
        is kotlin.Int -> {
            edit().putInt(key, data).commit()
        }
        is kotlin.String -> {
            edit().putString(key, data).commit()
        }
        is kotlin.Float -> {
            edit().putFloat(key, data).commit()
        }
        is kotlin.Long -> {
            edit().putLong(key, data).commit()
        }
        is kotlin.Boolean -> {
            edit().putBoolean(key, data).commit()
        }
        else -> {
            // Do nothing
        }
    }
}


/**
 * Tints the background and the text of the EditText with one colour. This requires a non-null
 * background, or the assignment throws.
 */
fun EditText.setColors(color: Int) {
    val wrappedDrawable: Drawable = background
    // mutate gives this view its own drawable state, so the filter does not tint other views that
    // share the same drawable.
    background.mutate()
    wrappedDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    background = wrappedDrawable
    setTextColor(color)
}

/**
 * Every helper that writes a preference reaches the same private file through this function.
 */
internal fun Context.sp(): SharedPreferences =
    getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
