/*
 * Combines two comma-separated list strings according to a mode byte. Mode 0 takes the second
 * string and mode 1 takes the first unless it is null. Any other mode, including 2, strips commas
 * from both ends of each side and joins the results with one comma.
 */
package unnamed;

import android.text.TextUtils;

public final class CommaListMerger {

    public static final CommaListMerger SECOND_WINS = new CommaListMerger((byte) 0);
    public static final CommaListMerger FIRST_WINS = new CommaListMerger((byte) 1);
    public static final CommaListMerger MERGE = new CommaListMerger((byte) 2);

    public final byte mode;

    public CommaListMerger(final byte mode) {
        this.mode = mode;
    }

    public final String combine(final String first, final String second) {
        switch (this.mode) {
            case 0:
                return second;
            case 1:
                // Only null falls back to second, so an empty first string is still returned as
                // is.
                return first == null ? second : first;
        }
        final String trimmed1 = trimCommas(first);
        final String trimmed2 = trimCommas(second);
        // An empty side after trimming yields the other side, so ",a," and "" give "a", while
        // ",a," and "b," give "a,b"; when second was only commas its trimmed form is null and null
        // is returned.
        if(TextUtils.isEmpty(trimmed1)) {
            return trimmed2;
        }
        if(TextUtils.isEmpty(trimmed2)) {
            return trimmed1;
        }
        int length1 = String.valueOf(trimmed1).length();
        int length2 = String.valueOf(trimmed2).length();
        return StringBuilderHelper.appendAll(new StringBuilder(length1 + 1 + length2), trimmed1, ",", trimmed2);
    }

    /**
     * Returns the input itself when it is null or empty or has no edge commas. For ",a," start
     * stops at 1 and end at 2, giving "a"; for ",," start reaches 2 and end drops to 0, so null is
     * returned.
     */
    public static final String trimCommas(final String list) {
        if (TextUtils.isEmpty(list)) {
            return list;
        }
        int start = 0;
        int end = list.length();
        for (; start < list.length() && list.charAt(start) == ','; start += 1) {
        }
        while (end > 0 && list.charAt(end - 1) == ',') {
            end -= 1;
        }
        if (end < start) {
            return null;
        }
        if (start == 0 && end == list.length()) {
            return list;
        }
        return list.substring(start, end);
    }
}
