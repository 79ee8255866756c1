/*
 * Immutable key pairing a pattern string with a locale; equality compares both, and the hash also
 * mixes in the constant rounding mode.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.math.RoundingMode;
import java.util.Locale;

// The rounding mode is always HALF_UP and is not stored per key.
public final class FormatKey
{
    public final String pattern;
    public final Locale locale;

    public FormatKey(Locale locale, String pattern)
    {
        RoundingMode rounding = RoundingMode.HALF_UP;
        // Fails fast on a null pattern; locale is unchecked here, yet a null locale makes equals
        // and hashCode throw.
        pattern.getClass();
        rounding.getClass();

        this.pattern = pattern;
        this.locale = locale;
    }

    @Override
    public final boolean equals(Object o)
    {
        if(this != o)
        {
            if(o instanceof FormatKey)
            {
                FormatKey that = (FormatKey) o;

                if(Intrinsics.areEqual(this.pattern, that.pattern) && this.locale.equals(that.locale))
                {
                    return true;
                }
            }

            return false;
        } else
        {
            return true;
        }
    }

    @Override
    public final int hashCode()
    {
        int result = this.pattern.hashCode();
        // Enum hashCode is identity-based, so this hash is stable within one JVM run but may
        // differ between runs.
        result = result * 31 + RoundingMode.HALF_UP.hashCode();
        return result * 31 + this.locale.hashCode();
    }

    @Override
    public final String toString()
    {
        return "FormatKey(pattern=" + this.pattern + ", rounding=" + RoundingMode.HALF_UP + ", locale=" + this.locale + ')';
    }
}
