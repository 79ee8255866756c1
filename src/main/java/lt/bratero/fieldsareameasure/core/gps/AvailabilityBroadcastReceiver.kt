package lt.bratero.fieldsareameasure.core.gps

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import unnamed.Action

class AvailabilityBroadcastReceiver: BroadcastReceiver() {

    var availabilityCallback: Action? = null

    override fun onReceive(context: Context, intent: Intent) {
        // A broadcast that arrives while no callback is set is dropped.
        availabilityCallback?.invoke()

    }

}
