package lt.aldeto.libraries.map.utils

import android.content.res.Resources
import java.text.BreakIterator

const val ELLIPSIS = "…"

fun ellipsizeToWidth(text: String, maxWidth: Int, measure: (String) -> Int): String {
    if (measure(text) <= maxWidth) return text
    if (measure(ELLIPSIS) > maxWidth) return ""

    val iterator = BreakIterator.getCharacterInstance().apply { setText(text) }
    val breakingPositions = generateSequence(iterator.first()) { iterator.next().takeIf { it != BreakIterator.DONE } }.toList()

    fun shortened(position: Int) = text.substring(0, breakingPositions[position]).trim() + ELLIPSIS

    // Positions 0 up to the one before full length; the full text is already known not to fit, and
    // 0 gives only the ellipsis, which fits per the check above.
    var range = 0..breakingPositions.lastIndex - 1

    // Binary search for the longest prefix that still fits into maxWidth
    while (range.first < range.last) {
        // Upper midpoint, so keeping position as the new first always shrinks the range; with 0..1
        // it picks 1.
        val position = range.run { (first + last + 1) / 2 }

        range = if (measure(shortened(position)) <= maxWidth)
            position..range.last
        else
            range.first..position - 1
    }

    return shortened(range.first)
}

/**
 * Divides by display density and truncates; with density 2.0, 15.dp is 7.
 */
val Int.dp get() = (this / Resources.getSystem().displayMetrics.density).toInt()
val Int.px get() = (this * Resources.getSystem().displayMetrics.density).toInt()
