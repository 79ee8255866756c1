package lt.bratero.fieldsareameasure.analytics

import org.junit.Assert.assertEquals
import org.junit.Test

/** Firebase drops an event whose name is longer than 40 characters. */
class UIAnalyticsTest {

    @Test
    fun everyEnumEventNameFitsFortyCharacters() {
        val names = UIAnalytics::class.java.declaredClasses.filter { it.isEnum }
            .flatMap { it.enumConstants.map { e -> (e as UIAnalytics.UiAnalyticsEvent).getEvent() } }
        assertEquals(emptyList<String>(), names.filter { it.length > 40 })
    }
}
