/*
 * Holds a subscription product with its mo1SubOffer, mo6SubOffer and mo12SubOffer offers, and
 * picks one of them from a numeric preference code.
 */
package lt.bratero.fieldsareameasure.core.billing

import com.android.billingclient.api.ProductDetails

class BillingDetailsForPurchase(
    val subProduct: ProductDetails,
    val mo1SubOffer: ProductDetails.SubscriptionOfferDetails,
    val mo6SubOffer: ProductDetails.SubscriptionOfferDetails,
    val mo12SubOffer: ProductDetails.SubscriptionOfferDetails,
    private val preferred: Long,
) {

    fun getPreferred(): ProductDetails.SubscriptionOfferDetails {
        // Codes 3, 2 and 1 select mo1SubOffer, mo6SubOffer and mo12SubOffer. Any other value, such
        // as 0, falls back to mo12SubOffer.
        return when(preferred) {
            3L -> mo1SubOffer
            2L -> mo6SubOffer
            1L -> mo12SubOffer
            else -> mo12SubOffer
        }
    }

}
