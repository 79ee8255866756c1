// Stand-in for the Play Billing library's ProductDetailsResponseListener: receives the product details a query finds.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
