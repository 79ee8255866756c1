/*
 * Builds a FirebaseRemoteConfigManager on the Robolectric application and waits for its first
 * ready signal. It then sets a Double default for RateMePlsRatingThreshold and reads that key
 * twice, once through ObtainDoubleTransform and once through obtainValue.
 */
package lt.bratero.fieldsareameasure.data

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import lt.bratero.fieldsareameasure.core.ConnectionManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Remote config values reach their collectors in the type of their key. */
@RunWith(RobolectricTestRunner::class)
class FirebaseRemoteConfigManagerTest {

    @Test
    fun doubleKeyKeepsItsFraction() {
        val ctx = RuntimeEnvironment.getApplication()
        val manager = FirebaseRemoteConfigManager(ctx, ConnectionManager(ctx), Gson())
        val got = mutableListOf<Any>()
        runBlocking {
            manager.remoteConfigReady().first()
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(FirebaseRemoteConfigManager.RateMePlsRatingThreshold to 3.5))
            ObtainDoubleTransform(flowOf(true), manager, FirebaseRemoteConfigManager.DoubleConfig.RateMePlsRatingThreshold)
                .collectInto(FlowCollector { got.add(it) })
            got.add(manager.obtainValue(FirebaseRemoteConfigManager.DoubleConfig.RateMePlsRatingThreshold).first())
        }
        // Both reads must come back as the Double 3.5. The list compares boxed values, so a
        // rounded number, or the same number in another numeric type, would not be equal.
        assertEquals(listOf<Any>(3.5, 3.5), got)
    }
}
