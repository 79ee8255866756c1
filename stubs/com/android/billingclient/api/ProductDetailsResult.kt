// Stand-in for the Play Billing KTX ProductDetailsResult: the result and product details of a details query.
package com.android.billingclient.api

data class ProductDetailsResult(
    val billingResult: BillingResult,
    val productDetailsList: List<ProductDetails>?
)
