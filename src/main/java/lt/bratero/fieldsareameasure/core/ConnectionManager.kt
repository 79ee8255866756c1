package lt.bratero.fieldsareameasure.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import lt.bratero.fieldsareameasure.utils.system.getConnectivityManager
import lt.bratero.fieldsareameasure.utils.system.isConnected

/**
 * Whether the device is online, as a flow. It starts from the current state and follows the
 * default network from then on; ApiModule keeps one instance for the app's lifetime.
 */
class ConnectionManager(context: Context) {
    private val mutableInternetStateFlow = MutableStateFlow(context.isConnected())
    val internetStateFlow: StateFlow<Boolean> = mutableInternetStateFlow.asStateFlow()

    init {
        context.getConnectivityManager().registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                mutableInternetStateFlow.value = true
            }

            override fun onLost(network: Network) {
                // Another network may already have taken over as the default.
                mutableInternetStateFlow.value = context.isConnected()
            }
        })
    }
}
