/*
 * Immutable pair of a billing response and a purchases list with value equality. equals compares
 * both fields through Intrinsics2.areEqual. hashCode calls hashCode on both fields directly, so it
 * requires both to be non-null.
 */
package unnamed;

import java.util.List;

public final class PurchasesResult {

    public final BillingResponse billingResult;

    public final List purchasesList;

    public PurchasesResult(BillingResponse billingResult, List purchasesList) {
        super();

        this.billingResult = billingResult;
        this.purchasesList = purchasesList;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof PurchasesResult == false) {
                return false;
            } else {
                PurchasesResult that = (PurchasesResult) other;
                if (!Intrinsics2.areEqual(billingResult, that.billingResult)) {
                    return false;
                } else {

                    if (!Intrinsics2.areEqual(purchasesList, that.purchasesList)) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        int i = billingResult.hashCode() * 31;
        // Computed as 31 × billingResult hash + purchasesList hash, which stays consistent with
        // equals comparing the same two fields.
        return i + purchasesList.hashCode();
    }

    @Override
    public final String toString() {
        return "PurchasesResult(billingResult=" + this.billingResult + ", purchasesList=" + this.purchasesList + ")";
    }
}
