package lt.bratero.fieldsareameasure.analytics

import org.junit.Assert.assertEquals
import org.junit.Test

/** The event names the enums hand to Firebase, which drops a name longer than 40 characters. */
class UIAnalyticsTest {

    @Test
    fun everyEnumEventNameFitsFortyCharacters() {
        val names = UIAnalytics::class.java.declaredClasses.filter { it.isEnum }
            .flatMap { it.enumConstants.map { e -> (e as UIAnalytics.UiAnalyticsEvent).getEvent() } }
        assertEquals(emptyList<String>(), names.filter { it.length > 40 })
    }

    @Test
    fun purchaseStartFailureIsNotLoggedAsThePurchaseStart() {
        assertEquals("Billing_PurchaseStart_Failure", UIAnalytics.Billing.BILLING_PURCHASE_START_FAILURE.getEvent())
    }
}
