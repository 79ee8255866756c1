// Stand-in for the Play Billing KTX PurchasesResult: the result and purchases of a purchases query.
package com.android.billingclient.api

data class PurchasesResult(
    val billingResult: BillingResult,
    val purchasesList: List<Purchase>
)
