/*
 * Listens for location provider change broadcasts and forwards each one to a stored callback. The
 * companion's registerReceiver builds the receiver, sets the callback, registers it with the
 * context and returns it, so the caller keeps the instance needed to unregister it.
 */
package lt.bratero.fieldsareameasure.core.gps

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager

import unnamed.Action

class AvailabilityBroadcastReceiver: BroadcastReceiver() {

    /**
     * While null, broadcasts still arrive but are ignored.
     */
    var availabilityCallback: Action? = null

    override fun onReceive(context: Context, intent: Intent) {
        availabilityCallback?.apply()

    }

    companion object {
        /**
         * Registers a receiver for location provider changes that runs [callback] on each one.
         */
        fun registerReceiver(context: Context, callback: Action): AvailabilityBroadcastReceiver {
            val receiver = AvailabilityBroadcastReceiver()
            receiver.availabilityCallback = callback
            context.registerReceiver(receiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
            return receiver
        }
    }
}
