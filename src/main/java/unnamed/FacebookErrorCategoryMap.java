/*
 * Lookup table from each FacebookRequestError.Category ordinal to a case number: OTHER is 1,
 * LOGIN_RECOVERABLE is 2, TRANSIENT is 3, and any other category is 0. Each entry is guarded, so a
 * constant missing from the loaded library is skipped rather than failing class loading.
 */
package unnamed;

import com.facebook.FacebookRequestError;

public abstract class FacebookErrorCategoryMap
{
    public static final int[] $SwitchMap$com$facebook$FacebookRequestError$Category;

    static {
        int[] is = new int[FacebookRequestError.Category.values().length];
        try {
            is[FacebookRequestError.Category.OTHER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[FacebookRequestError.Category.LOGIN_RECOVERABLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[FacebookRequestError.Category.TRANSIENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$facebook$FacebookRequestError$Category = is;
    }
}
