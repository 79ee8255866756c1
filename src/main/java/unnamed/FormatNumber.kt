package unnamed

import java.util.Locale

/**
 * A whole number with at least two digits: 7 gives "07", 2024 gives "2024".
 */
fun Number.formatNumber(): String = String.format(Locale.US, "%02d", toLong())
