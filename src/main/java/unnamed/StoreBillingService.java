/*
 * Billing contract built on a client handle: acknowledging, consuming and launching purchases and
 * querying product details each return a PendingResult, and the purchase-history query takes two
 * parameter builders.
 */
package unnamed;

public interface StoreBillingService extends TopologyGraph {
    BillingClientHandle getBillingClient();

    PendingResult acknowledgePurchase(PurchaseParams acknowledgePurchaseParams);

    PendingResult consumePurchase(KotlinTypeRef consumeParams);

    PendingResult launchBillingFlow(PurchaseParams launchBillingFlowParams);

    PendingResult queryProductDetails(AbstractKotlinType productQueryFactory);

    PurchaseHistoryResult queryPurchaseHistory(ParamsBuilder queryProductDetailsParamsBuilder, ParamsBuilder queryPurchaseHistoryParamsBuilder);
}
