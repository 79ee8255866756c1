/*
 * Checks that SyncBroadcastReceiver turns one broadcast action into just the matching listener
 * callback. The listener records a tag per callback, and the receiver is registered on the
 * application before an app-too-old broadcast is sent. The main looper is then idled so the
 * broadcast is delivered before unregistering. The list must hold only appTooOld, so any other
 * callback firing as well fails the test.
 */
package lt.bratero.fieldsareameasure.synchro

import android.content.Intent
import android.os.Looper
import lt.bratero.fieldsareameasure.synchro.synchronizer.OnSyncResultListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The sync broadcasts reach the registered listener, each as its own callback. */
@RunWith(RobolectricTestRunner::class)
class SyncBroadcastReceiverTest {

    @Test
    fun appTooOldFailureReachesTheListener() {
        val app = RuntimeEnvironment.getApplication()
        val calls = mutableListOf<String>()
        val receiver = SyncBroadcastReceiver(object : OnSyncResultListener {
            override fun onSuccess() { calls.add("success") }
            override fun onFailure() { calls.add("failure") }
            override fun onStarted() { calls.add("started") }
            override fun onSubscriptionEnded() { calls.add("subscriptionEnded") }
            override fun onConnectionFailure() { calls.add("connectionFailure") }
            override fun onSubscriptionMissing() { calls.add("subscriptionMissing") }
            override fun onAppTooOld() { calls.add("appTooOld") }
        })
        receiver.register(app)
        // setPackage makes the intent explicit to this app's own package.
        app.sendBroadcast(Intent(SyncBroadcastReceiver.ACTION_ON_APP_TOO_OLD_FAILURE).setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()
        receiver.unregister(app)
        assertEquals(listOf("appTooOld"), calls)
    }
}
