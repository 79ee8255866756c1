// Stand-in for the Play Billing library's BillingClient: connects with no Play Store; sells each product the app asks for at a price of its own (or a test's products); holds no purchases unless a test sets them; every purchase flow ends unpaid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.VisibleForTesting;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class ConnectionState {
        public static final int DISCONNECTED = 0;
        public static final int CONNECTED = 2;
        public static final int CLOSED = 3;

        private ConnectionState() {
        }
    }

    public static final class ProductType {
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    public static final class SkuType {
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    /** Purchases the store holds for this device; empty unless a test sets some. */
    private static final List<Purchase> purchases = new ArrayList<>();

    /** Lets a test give the store purchases; the app itself never calls this. */
    @VisibleForTesting
    public static void setTestPurchases(List<Purchase> testPurchases) {
        synchronized (purchases) {
            purchases.clear();
            purchases.addAll(testPurchases);
        }
    }

    /** Products a test gives the store; while empty, the store sells each product asked for with its own plans. */
    private static final List<ProductDetails> products = new ArrayList<>();

    /** Lets a test give the store products to list; the app itself never calls this. */
    @VisibleForTesting
    public static void setTestProducts(List<ProductDetails> testProducts) {
        synchronized (products) {
            products.clear();
            products.addAll(testProducts);
        }
    }

    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int connectionState = ConnectionState.DISCONNECTED;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private static BillingResult result(int responseCode, String message) {
        return new BillingResult(responseCode, message);
    }

    public void startConnection(BillingClientStateListener stateListener) {
        connectionState = ConnectionState.CONNECTED;
        mainHandler.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        connectionState = ConnectionState.CLOSED;
    }

    public boolean isReady() {
        return connectionState == ConnectionState.CONNECTED;
    }

    public int getConnectionState() {
        return connectionState;
    }

    /** No Play Store takes payment here: the flow starts and ends unpaid, as if the buyer cancelled. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (listener != null) mainHandler.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "No payment taken"), null));
        return result(BillingResponseCode.OK, "");
    }

    /** Lists the store's products whose ids are asked for. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        synchronized (products) {
            for (QueryProductDetailsParams.Product asked : params.productList) {
                if (products.isEmpty()) {
                    found.add(ownProduct(asked.productId));
                }
                for (ProductDetails product : products) {
                    if (product.getProductId().equals(asked.productId)) {
                        found.add(product);
                    }
                }
            }
        }
        mainHandler.post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found));
    }

    /** The store's own subscription: base plans of 1, 6 and 12 months (premium-N, as the store's console names them), in EUR. */
    private static ProductDetails ownProduct(String productId) {
        List<ProductDetails.SubscriptionOfferDetails> plans = new ArrayList<>();
        long[][] monthsAndMicros = {{1, 3_990_000L}, {6, 17_940_000L}, {12, 29_880_000L}};
        for (long[] plan : monthsAndMicros) {
            ProductDetails.PricingPhase phase = new ProductDetails.PricingPhase(plan[1], "EUR",
                    String.format(java.util.Locale.ROOT, "€%.2f", plan[1] / 1E6), "P" + plan[0] + "M", 0,
                    ProductDetails.RecurrenceMode.INFINITE_RECURRING);
            plans.add(new ProductDetails.SubscriptionOfferDetails("premium-" + plan[0], null, productId + "-" + plan[0],
                    Collections.emptyList(), new ProductDetails.PricingPhases(Collections.singletonList(phase))));
        }
        return new ProductDetails(productId, plans);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        mainHandler.post(() -> responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), Collections.emptyList()));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> found;
        synchronized (purchases) {
            found = new ArrayList<>(purchases);
        }
        mainHandler.post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), found));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        int responseCode = BillingResponseCode.ITEM_NOT_OWNED;
        synchronized (purchases) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                    purchase.acknowledge();
                    responseCode = BillingResponseCode.OK;
                }
            }
        }
        BillingResult billingResult = result(responseCode, "");
        mainHandler.post(() -> responseListener.onAcknowledgePurchaseResponse(billingResult));
    }
}
