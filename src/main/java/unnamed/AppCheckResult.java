/*
 * Holds the outcome of an App Check token request in three public final fields: the token, a
 * fetch-error string and whether App Check is enabled. equals and hashCode both cover all three
 * fields and treat two nulls as equal, so two results with the same contents are interchangeable,
 * including as hash keys or when compared against EMPTY.
 */
package unnamed;

/**
 * An immutable result of an App Check token request.
 */
public final class AppCheckResult {
    public AppCheckResult(String appCheckToken, String appCheckTokenFetchError, boolean appCheckEnabled) {
        this.appCheckEnabled = appCheckEnabled;
        this.appCheckToken = appCheckToken;
        this.appCheckTokenFetchError = appCheckTokenFetchError;
    }

    public final String appCheckToken;

    public final String appCheckTokenFetchError;

    public final boolean appCheckEnabled;

    /**
     * Both strings are null and the flag is false, so a result equals EMPTY only when all three of
     * its fields match these values.
     */
    public static final AppCheckResult EMPTY =
            new AppCheckResult(/* appCheckToken= */ null, /* appCheckTokenFetchError= */
                    null, /* appCheckEnabled= */ false);

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof AppCheckResult) {
            AppCheckResult that = (AppCheckResult) o;
            // Each string is compared null-safely: a null field matches only another null, and a
            // non-null field is compared with String.equals.
            return (this.appCheckEnabled == that.appCheckEnabled)
                    && ((this.appCheckToken == null)
                    ? (that.appCheckToken == null)
                    : this.appCheckToken.equals(that.appCheckToken))
                    && ((this.appCheckTokenFetchError == null)
                    ? (that.appCheckTokenFetchError == null)
                    : this.appCheckTokenFetchError.equals(that.appCheckTokenFetchError));
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Uses a multiply-by-1000003-then-xor chain over the fields in a fixed order. The boolean
        // contributes 1231 or 1237, as Boolean.hashCode does, and a null string contributes 0,
        // which keeps the hash consistent with equals.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (this.appCheckEnabled ? 1231 : 1237);
        h$ *= 1000003;
        h$ ^= (this.appCheckToken == null) ? 0 : this.appCheckToken.hashCode();
        h$ *= 1000003;
        h$ ^= (this.appCheckTokenFetchError == null) ? 0 : this.appCheckTokenFetchError.hashCode();
        return h$;
    }

    @Override
    public final String toString() {
        return "AppCheckResult{"
                + "appCheckEnabled="
                + appCheckEnabled
                + ", appCheckToken="
                + appCheckToken
                + ", appCheckTokenFetchError="
                + appCheckTokenFetchError
                + "}";
    }
}
