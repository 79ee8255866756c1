/*
 * Passes token callbacks on to a TokenCompletion. An exception fails the completion. A
 * RegistrationEntry with status 4 that tokenFilter does not reject and that carries an auth token
 * completes it with an IssuedToken.
 */
package unnamed;

public final class TokenResultHandler implements TokenStateListener {
    public final TokenCompletion tokenListener;
    public final TokenValidator tokenFilter;

    public TokenResultHandler(TokenValidator getTokenFilter, TokenCompletion tokenListener) {
        tokenFilter = getTokenFilter;
        this.tokenListener = tokenListener;
    }

    @Override
    public final boolean shouldRetryOn(Exception exception) {
        // The completion is failed with the exception, and the method then returns true in every
        // case.
        tokenListener.fail(exception);
        return true;
    }

    @Override
    public final boolean shouldRetryFor(RegistrationEntry result) {
        // Any other status, a rejected entry or a null token returns false, and only the
        // null-token case is also reported through Diagnostics.
        if (result.status == 4 && !tokenFilter.rejects(result)) {
            String str = result.authToken;
            if (str != null) {
                // The issued token keeps the entry's expiresIn and creationTime alongside the auth
                // token string.
                IssuedToken tokenResult = new IssuedToken(result.expiresIn, result.creationTime, str);
                tokenListener.succeed(tokenResult);
                return true;
            }
            Diagnostics.reportNull("Null token");
        }
        return false;
    }
}
