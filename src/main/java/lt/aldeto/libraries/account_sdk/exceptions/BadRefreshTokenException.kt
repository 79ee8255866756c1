/*
 * An IOException with no message, thrown by the authorized interceptor when the refresh token
 * cannot be used.
 */
package lt.aldeto.libraries.account_sdk.exceptions

import java.io.IOException

class BadRefreshTokenException : IOException()
