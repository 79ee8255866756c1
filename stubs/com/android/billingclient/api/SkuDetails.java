// Stand-in for the Play Billing library's SkuDetails: a SKU the store offers, known by its id.
package com.android.billingclient.api;

public final class SkuDetails {
    private final String sku;

    public SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
