/*
 * An IOException with no message, thrown by the authorized interceptor when the account store
 * holds no session.
 */
package lt.aldeto.libraries.account_sdk.exceptions

import java.io.IOException

class NoActiveSessionException : IOException()
