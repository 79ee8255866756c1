/*
 * Result value that holds the product before a swap and the product after it.
 */
package unnamed;

public final class ProductSwapSuccess extends LookupResult {
    public final ProductGroup oldProduct;
    public final ProductGroup currentProduct;

    public ProductSwapSuccess(ProductGroup oldProduct, ProductGroup currentProduct) {
        this.oldProduct = oldProduct;
        this.currentProduct = currentProduct;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductSwapSuccess)) {
            return false;
        }
        ProductSwapSuccess success = (ProductSwapSuccess) obj;
        // Both fields are compared by reference, not by equals. Two results are equal only when
        // they hold the very same ProductGroup objects.
        if (oldProduct != success.oldProduct) {
            return false;
        }
        return currentProduct == success.currentProduct;
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null here. The hash is 31 times the old product's hash plus the
        // current product's hash.
        return currentProduct.hashCode() +
                (oldProduct.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Success(oldProduct=" + oldProduct + ", currentProduct=" + currentProduct + ")";
    }
}
