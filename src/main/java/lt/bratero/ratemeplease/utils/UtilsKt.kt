/*
 * Top-level Android helpers for tinting drawables, edit texts and rating bars, reading and writing
 * a private SharedPreferences file, building a store link, checking for an installed package and
 * adding a press-scale touch animation. sp() supplies the preferences instance that the set and
 * addToSet extensions then write to synchronously through commit().
 */
@file:JvmName("UtilsKt")

package lt.bratero.ratemeplease.utils

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Build
import android.support.v4.graphics.drawable.DrawableCompat
import android.view.MotionEvent
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.EditText
import android.widget.RatingBar
import lt.bratero.ratemeplease.Const
import lt.bratero.ratemeplease.SHARED_PREF_NAME
import java.util.Collections
import java.util.LinkedHashSet

fun Drawable.tintCompat(color: Int) {
    val drawable = DrawableCompat.wrap(this)
    // mutate() detaches the wrapped drawable from shared constant state, so the tint does not
    // reach other views using the same resource.
    DrawableCompat.setTint(drawable.mutate(), color)
}

fun EditText.setColors(color: Int) {
    val drawable = background
    drawable.mutate()
    drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    // Above API 16 the background property setter is used; older levels fall back to
    // setBackgroundDrawable.
    if (Build.VERSION.SDK_INT > 16) {
        background = drawable
    } else {
        setBackgroundDrawable(drawable)
    }

    setTextColor(color)
}

fun RatingBar.setColor(fillColor: Int) {
    // The cast throws unless the progress drawable is a LayerDrawable with at least three layers:
    // 2 gets the fill colour, 1 becomes transparent, 0 gets the fill at alpha 130.
    val ld = (progressDrawable as LayerDrawable)

    DrawableCompat.setTint(ld.getDrawable(2), fillColor)
    DrawableCompat.setTint(ld.getDrawable(1), Color.TRANSPARENT)
    DrawableCompat.setTint(ld.getDrawable(0), fillColor.addAlphaToColor(alpha = 130))
}

/**
 * Keeps the RGB channels and replaces alpha, e.g. 0xFF3366CC with alpha 130 gives 0x823366CC.
 */
fun Int.addAlphaToColor(alpha: Int): Int = Color.argb(alpha, Color.red(this), Color.green(this), Color.blue(this))

/**
 * Values of any other type, such as Boolean, are silently not stored.
 */
fun SharedPreferences.set(key: String, data: Any) {
    if (data is Int) {
        this.edit().putInt(key, data).commit()
    } else if (data is String) {
        this.edit().putString(key, data).commit()
    } else if (data is Float) {
        this.edit().putFloat(key, data).commit()
    } else if (data is Long) {
        this.edit().putLong(key, data).commit()
    }
}

fun SharedPreferences.addToSet(key: String, data: String) {
    // Copy: the set returned by getStringSet must not be modified in place
    val set = LinkedHashSet<String>(this.getStringSet(key, LinkedHashSet<String>()))
    set.add(data)
    this.edit().putStringSet(key, set).commit()
}

fun SharedPreferences.getSet(key: String): MutableSet<String> {
    val result = this.getStringSet(key, Collections.emptySet())
    // The fallback is Collections.emptySet(), which is immutable, so callers adding to the result
    // get UnsupportedOperationException.
    return result ?: Collections.emptySet()
}

fun Context.sp(): SharedPreferences {
    return this.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
}

fun getGooglePlayUri(packageName: String): Uri {
    return Uri.parse(Const.GOOGLE_PLAY_BASE + packageName)
}

fun isPackageExists(context: Context, targetPackage: String): Boolean {
    // Linear scan over installed applications; returns true on the first matching package name.
    val packages: List<ApplicationInfo> = context.packageManager.getInstalledApplications(0)

    for (packageInfo in packages) {
        if (packageInfo.packageName == targetPackage) {
            return true
        }
    }
    return false
}

fun View.setBubbleAnim(base: Float, press: Float) {
    this.setOnTouchListener(object : View.OnTouchListener {

        // Holds the press timestamp from ACTION_DOWN, then is reused as the start delay on
        // ACTION_UP.
        private var delayed: Long = 0

        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            val viewPropertyAnimator = view.animate()
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    viewPropertyAnimator.scaleX(press).scaleY(press)
                    delayed = System.currentTimeMillis()
                    viewPropertyAnimator.interpolator = OvershootInterpolator()
                            viewPropertyAnimator.start()
                }
                MotionEvent.ACTION_UP -> {
                    viewPropertyAnimator.scaleX(base).scaleY(base)
                    // A tap shorter than 100 ms delays the scale-back, e.g. released after 60 ms
                    // gives delay 100, after 250 ms gives 0.
                    delayed = if (System.currentTimeMillis() - delayed < 100) 100 else 0
                    viewPropertyAnimator.interpolator = OvershootInterpolator()
                            viewPropertyAnimator
                            .startDelay = delayed
                    viewPropertyAnimator.start()
                }
            }
            // The event is passed on to the view's own handler, so normal click handling still
            // runs.
            return view.onTouchEvent(motionEvent)
        }
    })
}
