// Stand-in for the Play Billing library's SkuDetailsResponseListener: receives the SKU details a query finds.
package com.android.billingclient.api;

import androidx.annotation.Nullable;
import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, @Nullable List<SkuDetails> skuDetailsList);
}
