/*
 * Holds six int fields with immutable arithmetic helpers and a localized description. parseFormat
 * does not parse durations: it reads a comma-separated header that begins with "Format:" and
 * stores the column positions of layer, start, end, style and text, plus the column count, in the
 * six fields in that order. multiply, approximateDays and totalMonths combine the fields as
 * calendar units, and toRelativeString joins the positive units into one string.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Locale;

import kotlin.text.StringsKt;

import lt.bratero.fieldsareameasure.R;

public final class Period2 {

    public final int years;
    public final int months;
    public final int weeks;
    public final int days;
    public final int hours;
    public final int minutes;

    public Period2(int years, int months, int weeks, int days, int hours, int minutes) {
        this.years = years;
        this.months = months;
        this.weeks = weeks;
        this.days = days;
        this.hours = hours;
        this.minutes = minutes;
    }

    public static Period2 parseFormat(String format) {
        // A header without the prefix throws IllegalArgumentException; substring(7) then drops the
        // prefix.
        Preconditions.checkArgument(format.startsWith("Format:"));
        String[] parts = TextUtils.split(format.substring(7), ",");
        int layer = -1;
        int start = -1;
        int end = -1;
        int style = -1;
        int text = -1;
        for (int i = 0; i < parts.length; i++) {
            String trim = parts[i].trim();
            // Names are trimmed and matched case-insensitively. If a name repeats, its last column
            // wins. Unknown columns are ignored but still count toward parts.length.
            switch (trim.toLowerCase(Locale.US)) {
                case "layer":
                    layer = i;
                    break;
                case "text":
                    text = i;
                    break;
                case "end":
                    end = i;
                    break;
                case "start":
                    start = i;
                    break;
                case "style":
                    style = i;
                    break;
            }
        }
        // Start, end and text are required. A missing layer or style stays -1. Example: "Format:
        // Layer, Start, End, Style, Text" gives (0, 1, 2, 3, 4, 5).
        if (start == -1 || end == -1 || text == -1) {
            return null;
        }
        return new Period2(
                layer,
                start,
                end,
                style,
                text,
                parts.length);
    }

    /**
     * Every field is scaled by the same factor; int overflow wraps silently.
     */
    public Period2 multiply(int multiplicand) {
        return new Period2(
                years * multiplicand,
                months * multiplicand,
                weeks * multiplicand,
                days * multiplicand,
                hours * multiplicand,
                minutes * multiplicand);
    }

    /**
     * Counts a year as 365 days and a month as 30 and ignores hours and minutes; 1 year, 2 months,
     * 3 weeks, 4 days gives 365 + 60 + 21 + 4 = 450.
     */
    public int approximateDays() {
        return years * 365 + months * 30 + weeks * 7 + days;
    }

    /**
     * Weeks and smaller units are ignored; 2 years 3 months gives 27.
     */
    public int totalMonths() {
        return years * 12 + months;
    }

    /**
     * Appends units in the order years, months, days, hours, minutes, skipping any unit that is
     * zero or negative. A unit equal to 1 uses the singular resource, larger values the plural. A
     * space is added only when the text so far is non-empty and does not already end in a space.
     */
    public String toRelativeString(Context context) {
        String text = "";
        if (years > 0) {
            Character last = StringsKt.lastOrNull(text);
            String separator = last != null && last != ' ' ? " " : "";
            String value;
            if (years < 2) {
                value = context.getString(R.string.period_year, years);
            } else {
                value = context.getString(R.string.period_years, years);
            }
            text = text + separator + value;
        }
        if (months > 0) {
            Character last = StringsKt.lastOrNull(text);
            String separator = last != null && last != ' ' ? " " : "";
            String value;
            if (months < 2) {
                value = context.getString(R.string.period_month, months);
            } else {
                value = context.getString(R.string.period_months, months);
            }
            text = text + separator + value;
        }
        // Weeks are folded into days rather than shown separately; 1 week and 2 days appears as 9
        // days.
        int totalDays = days;
        if (weeks > 0) {
            totalDays += weeks * 7;
        }
        if (totalDays > 0) {
            Character last = StringsKt.lastOrNull(text);
            String separator = last != null && last != ' ' ? " " : "";
            String value;
            if (totalDays < 2) {
                value = context.getString(R.string.period_day, totalDays);
            } else {
                value = context.getString(R.string.period_days, totalDays);
            }
            text = text + separator + value;
        }
        if (hours > 0) {
            Character last = StringsKt.lastOrNull(text);
            String separator = last != null && last != ' ' ? " " : "";
            String value;
            if (hours < 2) {
                value = context.getString(R.string.period_hour, hours);
            } else {
                value = context.getString(R.string.period_hours, hours);
            }
            text = text + separator + value;
        }
        if (minutes > 0) {
            Character last = StringsKt.lastOrNull(text);
            String separator = last != null && last != ' ' ? " " : "";
            String value;
            if (minutes < 2) {
                value = context.getString(R.string.period_minute, minutes);
            } else {
                value = context.getString(R.string.period_minutes, minutes);
            }
            text = text + separator + value;
        }
        return text;
    }

}
