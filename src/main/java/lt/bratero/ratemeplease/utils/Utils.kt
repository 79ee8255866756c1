/*
 * Extension helpers: sp, set, addToSet and getSet read and write one private preferences file, and
 * set and addToSet commit synchronously. The rest tint drawables and views, animate presses and
 * check emails and installed packages.
 */
package lt.bratero.ratemeplease.utils

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Patterns
import android.view.MotionEvent
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.EditText
import android.widget.RatingBar
import androidx.core.graphics.drawable.DrawableCompat
import java.util.Collections
import java.util.LinkedHashSet
import lt.bratero.ratemeplease.Const
import lt.bratero.ratemeplease.SHARED_PREF_NAME

/**
 * Tints a mutated wrapper so that drawables sharing this one's constant state keep their color,
 * and it returns Unit, not the wrapper.
 */
fun Drawable.tintCompat(color: Int) = DrawableCompat.wrap(this).mutate().run {
    DrawableCompat.setTint(this, color)
}

fun Context.sp() = getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)!!

operator fun SharedPreferences.set(key: String, data: Any){
    // Types other than Int, String, Float and Long write nothing, and each call opens its own
    // editor and commits synchronously.
    when(data){
        is Int      ->  this.edit().putInt(key, data).commit()
        is String   ->  this.edit().putString(key, data).commit()
        is Float    ->  this.edit().putFloat(key, data).commit()
        is Long     ->  this.edit().putLong(key, data).commit()
        else        ->  Unit
    }
}

fun EditText.setColors(color: Int) {
    background.run {
        mutate()
        setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            this@setColors.background = this
        } else {
            this@setColors.setBackgroundDrawable(this)
        }
    }
    setTextColor(color)

}

fun RatingBar.setColor(fillColor: Int) {
    // Assumes a progress drawable with at least three layers, and the cast throws if it is not a
    // LayerDrawable.
    val layerDrawable = this.progressDrawable as LayerDrawable

    // Layer 2 gets the full color, layer 1 a fully transparent tint of 0, and layer 0 the same
    // color at alpha 130.
    androidx.core.graphics.drawable.DrawableCompat.setTint(layerDrawable.getDrawable(2), fillColor)
    androidx.core.graphics.drawable.DrawableCompat.setTint(layerDrawable.getDrawable(1), 0)
    androidx.core.graphics.drawable.DrawableCompat.setTint(layerDrawable.getDrawable(0), fillColor.addAlphaToColor(130))

}

fun View.setBubbleAnim(base: Float, press: Float){
    // Holds the press time after ACTION_DOWN, and on ACTION_UP it is overwritten with the release
    // start delay.
    var delayed = 0L
    this.setOnTouchListener { view, ev ->
        val animate = view.animate()

        when(ev.action){
            MotionEvent.ACTION_DOWN -> {
                animate
                        .scaleX(press)
                        .scaleY(press)
                        .also { delayed = System.currentTimeMillis() }
                        .setInterpolator(OvershootInterpolator())
                        .start()
            }
            // The also block runs before setStartDelay reads delayed. A release 60 ms after the
            // press starts 100 ms late, and one after 250 ms starts at once.
            MotionEvent.ACTION_UP -> {
                animate
                        .scaleX(base)
                        .scaleY(base)
                        .also {
                            // a very short tap delays the release so the press stays visible
                            delayed = if(System.currentTimeMillis() - delayed  < 100){
                                100
                            }else{
                                0
                            }
                        }
                        .setInterpolator(OvershootInterpolator())
                        .setStartDelay(delayed)
                        .start()
            }

        }
        // Returning the view's own onTouchEvent result keeps its normal click and press handling
        // working.
        view.onTouchEvent(ev)
    }
}

fun SharedPreferences.addToSet(key: String, data: String){
    // copy, since the set returned by getStringSet must not be modified
    val emails = LinkedHashSet<String>(this.getStringSet(key, LinkedHashSet())!!)
    emails.add(data)
    this.edit().putStringSet(key, emails).commit()
}

/**
 * An absent key yields an empty set, and the returned set must not be modified.
 */
fun SharedPreferences.getSet(key: String) = this.getStringSet(key, Collections.emptySet())!!

/**
 * Keeps this color's red, green and blue and replaces only its alpha with the given value.
 */
internal fun Int.addAlphaToColor(alpha: Int) = Color.argb(alpha, Color.red(this), Color.green(this), Color.blue(this))

fun isPackageExists(context: Context, targetPackage: String): Boolean {
    for (info in context.packageManager.getInstalledApplications(0)) {
        if (info.packageName == targetPackage) {
            return true
        }
    }
    return false
}

val String.isValidEmail: Boolean
    get() = if (TextUtils.isEmpty(this)) {
        false
    } else {
        Patterns.EMAIL_ADDRESS.matcher(this).matches()
    }


fun getGooglePlayUri(packageName: String) = Uri.parse(Const.GOOGLE_PLAY_BASE + packageName)
