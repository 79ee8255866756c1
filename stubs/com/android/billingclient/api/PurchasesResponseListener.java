// Stand-in for the Play Billing library's PurchasesResponseListener: receives the purchases a query finds.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
