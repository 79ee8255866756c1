package unnamed;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.WeakHashMap;

public abstract class IntegerFormatter {
    /**
     * Cached formats, keyed by minimum digit count and locale tag.
     */
    public static final WeakHashMap<Object, Object> formatCache = new WeakHashMap<Object, Object>();

    /**
     * Formats a number without grouping. Flag bit 1 selects one minimum integer digit instead of two;
     * flag bit 8 ignores the given locale and uses the default one.
     */
    public static String formatInteger(int number, Locale localeArg, int flags) {
        boolean isAtLeastOneInt = (flags & 1) != 0;
        int minimumIntegerDigits = isAtLeastOneInt ? 1 : 2;
        boolean useDefaultLocale = (flags & 8) != 0;
        Locale locale = useDefaultLocale ? null : localeArg;
        if (locale == null) locale = Locale.getDefault();

        String key = minimumIntegerDigits + ".40.false." + locale.toLanguageTag();
        Object fmtObj = formatCache.get(key);
        if (fmtObj == null) {
            NumberFormat fmt = NumberFormat.getIntegerInstance(locale);
            fmtObj = fmt;
            fmt.setGroupingUsed(false);
            fmt.setMinimumIntegerDigits(minimumIntegerDigits);
            fmt.setMaximumIntegerDigits(40);
            formatCache.put(key, fmtObj);
        }

        NumberFormat fmt = (NumberFormat) fmtObj;
        return fmt.format(Integer.valueOf(number));
    }

}
