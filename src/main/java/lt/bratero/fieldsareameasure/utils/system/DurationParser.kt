/*
 * Parses ISO-8601 duration text into a BillingPeriod, which can then be turned into day or month
 * counts or localized text. parse matches the whole text against one regex and reads the captured
 * year, month, week, day, hour and minute groups. It builds the period through parseNumber,
 * applying one sign from the optional leading '+' or '-'. Seconds and their fraction are accepted
 * by the pattern but not kept. A mismatch, an empty period or a number outside Int range ends in
 * DateTimeParseException. The parser holds no state besides the compiled pattern.
 */
package lt.bratero.fieldsareameasure.utils.system

import android.content.Context
import java.util.Objects
import java.util.regex.Matcher
import java.util.regex.Pattern
import lt.bratero.fieldsareameasure.R

/**
 * Duration parser that requires an ISO-8601 duration String value, e.g.:
 *  P1Y2M3W3DT4H5M6S
 */
class DurationParser {

    /**
     * Plain value holder for the parsed components; each field may be zero or negative, and weeks
     * stay apart from days until toDays or toText folds them in.
     */
    class BillingPeriod(
        val year: Int,
        val months: Int,
        val weeks: Int,
        val days: Int,
        val hours: Int,
        val minutes: Int,
    ) {

        /**
         * Scales every field by the same factor, e.g. P1M2W multiplied by 3 gives months 3 and
         * weeks 6.
         */
        fun multiply(miltiplier: Int): BillingPeriod {
            return BillingPeriod(
                year   = year * miltiplier,
                months = months * miltiplier,
                weeks  = weeks * miltiplier,
                days   = days * miltiplier,
                hours  = hours * miltiplier,
                minutes = minutes * miltiplier)
        }

        /**
         * Approximates the length in days with 365-day years and 30-day months; hours and minutes
         * are ignored, so P1Y2M1W3D gives 365 + 60 + 7 + 3 = 435.
         */
        fun toDays(): Int {
            return (year * 365) + (months * 30) + (weeks * 7) + days
        }

        /**
         * Counts only years and months, so P1Y2M gives 14 and any weeks or days are dropped.
         */
        fun toMonths(): Int {
            return (year * 12) + months
        }

        /**
         * Builds a space-separated phrase from the positive fields in year, month, day, hour,
         * minute order using string resources; zero or negative fields are skipped, and a period
         * with no positive field yields an empty string.
         */
        fun toText(context: Context): String {
            var answer = ""

            if (year > 0) {
                // A separator is added only after text already written, so the first part gets no
                // leading space.
                if (answer.lastOrNull() != null && answer.lastOrNull() != ' ') {
                    answer = "$answer "
                }

                // Exactly 1 takes the singular resource and 2 or more the plural; the count is
                // passed as the format argument.
                answer = answer + if (year < 2) {
                    context.getString(R.string.g_year_duration, year)
                } else {
                    context.getString(R.string.g_years_duration, year)
                }
            }

            if (months > 0) {
                if (answer.lastOrNull() != null && answer.lastOrNull() != ' ') {
                    answer = "$answer "
                }

                answer = answer + if (months < 2) {
                    context.getString(R.string.g_month_duration, months)
                } else {
                    context.getString(R.string.g_months_duration, months)
                }
            }

            // Weeks are shown as days: weeks 1 and days 2 print as a single 9-day part.
            var cDays = days
            if (weeks > 0) {
                cDays += weeks * 7
            }

            if (cDays > 0) {
                if (answer.lastOrNull() != null && answer.lastOrNull() != ' ') {
                    answer = "$answer "
                }

                answer = answer + if (cDays < 2) {
                    context.getString(R.string.g_day_duration, cDays)
                } else {
                    context.getString(R.string.g_days_duration, cDays)
                }
            }

            if (hours > 0) {
                if (answer.lastOrNull() != null && answer.lastOrNull() != ' ') {
                    answer = "$answer "
                }

                answer = answer + if (hours < 2) {
                    context.getString(R.string.g_hour_duration, hours)
                } else {
                    context.getString(R.string.g_hours_duration, hours)
                }
            }

            if (minutes > 0) {
                if (answer.lastOrNull() != null && answer.lastOrNull() != ' ') {
                    answer = "$answer "
                }

                answer = answer + if (minutes < 2) {
                    context.getString(R.string.g_minute_duration, minutes)
                } else {
                    context.getString(R.string.g_minutes_duration, minutes)
                }
            }

            return answer
        }
    }

    /**
     * Raised for any text that cannot become a period; string keeps the input for the caller.
     */
    class DateTimeParseException(
        message: String,
        /** The text that was being parsed. */
        val string: CharSequence,
        cause: Throwable?
    ) : Exception(message, cause)

    // ISO-8601 duration pattern
    private val PATTERN: Pattern = Pattern.compile(
        "([-+]?)P(?:([-+]?[0-9]+)Y)?(?:([-+]?[0-9]+)M)?(?:([-+]?[0-9]+)W)?(?:([-+]?[0-9]+)D)?" + "(T(?:([-+]?[0-9]+)H)?(?:([-+]?[0-9]+)M)?(?:([-+]?[0-9]+)(?:[.,]([0-9]{0,9}))?S)?)?",
        Pattern.CASE_INSENSITIVE
    )

    /**
     * Returns the period or throws; the text must match the pattern in full, not just contain it.
     */
    fun parse(text: CharSequence): BillingPeriod {
        Objects.requireNonNull(text, "text")
        val matcher: Matcher = PATTERN.matcher(text)
        if (matcher.matches()) {
            // a leading '-' negates every component
            val negate = if (charMatch(text, matcher.start(1), matcher.end(1), '-')) -1 else 1
            // Groups 2 to 5 hold the date fields; group 6 is the whole time section, so hours and
            // minutes are groups 7 and 8. A start of -1 marks a field that did not match.
            val yearStart: Int = matcher.start(2)
            val yearEnd: Int = matcher.end(2)
            val monthStart: Int = matcher.start(3)
            val monthEnd: Int = matcher.end(3)
            val weekStart: Int = matcher.start(4)
            val weekEnd: Int = matcher.end(4)
            val dayStart: Int = matcher.start(5)
            val dayEnd: Int = matcher.end(5)
            val hourStart: Int = matcher.start(7)
            val hourEnd: Int = matcher.end(7)
            val minuteStart: Int = matcher.start(8)
            val minuteEnd: Int = matcher.end(8)
            // At least one kept field must be present: "P", "PT" and "PT5S" all match the pattern
            // but still fail here.
            if (yearStart >= 0 || monthStart >= 0 || weekStart >= 0 || dayStart >= 0 || hourStart >= 0 || minuteStart >= 0) {
                try {
                    return BillingPeriod(
                        parseNumber(text, yearStart, yearEnd, negate),
                        parseNumber(text, monthStart, monthEnd, negate),
                        parseNumber(text, weekStart, weekEnd, negate),
                        parseNumber(text, dayStart, dayEnd, negate),
                        parseNumber(text, hourStart, hourEnd, negate),
                        parseNumber(text, minuteStart, minuteEnd, negate),
                    )
                } catch (ex: NumberFormatException) {
                    // Integer.parseInt reports a component too large for Int as
                    // NumberFormatException, which is rewrapped here with the input text.
                    throw DateTimeParseException("Text cannot be parsed to a Period", text, ex)
                }
            }
        }
        throw DateTimeParseException("Text cannot be parsed to a Period", text, null)
    }

    private fun charMatch(text: CharSequence, start: Int, end: Int, c: Char): Boolean {
        // True only when the sign group matched exactly one character and it is '-'; an empty or
        // '+' group gives false.
        return start >= 0 && end == start + 1 && text[start] == c
    }

    /**
     * Parse the number.
     *
     * @param text  the text to parse
     * @param start  the start position
     * @param end  the end position
     * @param negate  the multiplier applied to the number, 1 or -1
     * @return the parsed number, zero if absent
     * @throws NumberFormatException if the number value is invalid
     */
    private fun parseNumber(text: CharSequence, start: Int, end: Int, negate: Int): Int {
        // regex limits to [-+]?[0-9]+
        if (start < 0 || end < 0) {
            // A missing group counts as zero for that field.
            return 0
        }
        // Each component may carry its own sign, so "P-2D" yields -2 and "-P-2D" yields 2 after
        // negation.
        val parsed: Int = Integer.parseInt(text, start, end, 10)
        try {
            // multiplyExact fails only when Int.MIN_VALUE is negated; the overflow becomes
            // DateTimeParseException, which the NumberFormatException handler in parse does not
            // catch.
            return Math.multiplyExact(parsed, negate)
        } catch (ex: ArithmeticException) {
            throw DateTimeParseException("Text cannot be parsed to a Period", text, ex)
        }
    }
}
