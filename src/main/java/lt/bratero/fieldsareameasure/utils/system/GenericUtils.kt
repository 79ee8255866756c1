/*
 * Fetch system services from a Context, cast to the expected type, and report whether a network is
 * active.
 */
package lt.bratero.fieldsareameasure.utils.system

import android.content.Context
import android.net.ConnectivityManager
import android.view.inputmethod.InputMethodManager

fun Context.getConnectivityManager(): ConnectivityManager {
    return getSystemServiceAs(Context.CONNECTIVITY_SERVICE)
}

fun Context.isConnected(): Boolean {
    val networkInfo = getConnectivityManager().activeNetworkInfo
    // No active network gives false; a connection still being set up counts as connected.
    return networkInfo != null && networkInfo.isConnectedOrConnecting
}

fun <T> Context.getSystemServiceAs(serviceName: String): T {
    @Suppress("UNCHECKED_CAST")
    return getSystemService(serviceName) as T
}

fun Context.getInputMethodManager(): InputMethodManager {
    return getSystemServiceAs(Context.INPUT_METHOD_SERVICE)
}
