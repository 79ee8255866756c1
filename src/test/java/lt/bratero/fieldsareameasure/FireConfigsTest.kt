/*
 * Calls FireConfigs.init() with nothing fetched and checks four getters against fixed values,
 * comparing the ads provider with the class's own ADMOB constant rather than a literal.
 */
package lt.bratero.fieldsareameasure

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Remote config: before any fetch the getters answer the defaults FireConfigs.init() sets. */
@RunWith(RobolectricTestRunner::class)
class FireConfigsTest {

    @Test
    fun gettersAnswerTheAppDefaults() {
        FireConfigs.init()
        assertEquals(2, FireConfigs.getAppRateTriggerMeasuresCount())
        assertEquals(4, FireConfigs.getFeedMeTriggerOpenCount())
        assertEquals(60f, FireConfigs.getFeedMeTriggerTimeInHours())
        assertEquals(FireConfigs.ADS_PROVIDER_ADMOB, FireConfigs.getAdsProvider())
    }
}
