/*
 * Immutable value holder for a promotion screen: two nullable strings, a price-text object and a
 * purchase-enabled flag, with value-based equality, hashing and a readable string form.
 */
package unnamed;

public final class CloudPromoUiState
{
    public final String discountedPrice;
    public final String buttonLabel;
    public final np priceText;
    public final boolean purchaseEnabled;
    
    public CloudPromoUiState(final String discountedPrice, final String buttonLabel, final np priceText, final boolean purchaseEnabled) {
        super();
        this.discountedPrice = discountedPrice;
        this.buttonLabel = buttonLabel;
        this.priceText = priceText;
        this.purchaseEnabled = purchaseEnabled;
    }
    
    @Override
    public boolean equals(final Object o) {
        // The two strings are compared null-safely through ObjectEquality, but equals is called on
        // priceText directly, so priceText must be non-null for equals and for hashCode.
        return this == o || (o instanceof CloudPromoUiState && ObjectEquality.equal(this.discountedPrice, (Object)((CloudPromoUiState)o).discountedPrice) && ObjectEquality.equal(this.buttonLabel, (Object)((CloudPromoUiState)o).buttonLabel) && this.priceText.equals(((CloudPromoUiState)o).priceText) && this.purchaseEnabled == ((CloudPromoUiState)o).purchaseEnabled);
    }
    
    @Override
    public int hashCode() {
        final String discountedPrice = this.discountedPrice;
        int hashCode = 0;
        int hashCode2;
        if (discountedPrice == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = discountedPrice.hashCode();
        }
        final String buttonLabel = this.buttonLabel;
        if (buttonLabel != null) {
            hashCode = buttonLabel.hashCode();
        }
        // Fields are folded in declaration order with multiplier 31: ((d*31 + b)*31 + p)*31 +
        // flag, where a null string counts as 0; e.g. both strings null and purchaseEnabled true
        // give priceText.hashCode()*31 + 1231.
        return Boolean.hashCode(this.purchaseEnabled) + (this.priceText.hashCode() + (hashCode2 * 31 + hashCode) * 31) * 31;
    }
    
    @Override
    public String toString() {
        return "CloudPromoUiState(discountedPrice=" + this.discountedPrice + ", buttonLabel=" + this.buttonLabel + ", priceText=" + this.priceText + ", purchaseEnabled=" + this.purchaseEnabled + ")";
    }
}
