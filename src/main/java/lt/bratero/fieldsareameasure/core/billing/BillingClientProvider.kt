package lt.bratero.fieldsareameasure.core.billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * Builds the Play billing client for BillingManager, again each time a closed client has to be
 * replaced.
 */
class BillingClientProvider(private val context: Context) {
    fun provideBillingClient(listener: PurchasesUpdatedListener): BillingClient {
        return BillingClient.newBuilder(context)
            .setListener(listener)
            .enablePendingPurchases()
            .build()
    }
}
