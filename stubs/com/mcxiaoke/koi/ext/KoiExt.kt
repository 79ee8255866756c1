// Stand-in for the Koi library's com.mcxiaoke.koi.ext extensions (com.mcxiaoke.koi:core, not on Maven Central): the ones the app calls.
package com.mcxiaoke.koi.ext

import android.content.res.Resources
import android.view.MotionEvent
import android.view.View
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Runs the action on every click of the view.
 */
fun View.onClick(action: (View) -> Unit) = setOnClickListener { action(it) }

/**
 * Hands every touch of the view to the handler, which returns whether it consumed the event.
 */
fun View.onTouchEvent(handler: (View, MotionEvent) -> Boolean) = setOnTouchListener { view, event -> handler(view, event) }

/**
 * The date as text in the given format.
 */
fun Date.asString(format: SimpleDateFormat): String = format.format(this)

/**
 * Density-independent pixels as whole screen pixels, rounded.
 */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
