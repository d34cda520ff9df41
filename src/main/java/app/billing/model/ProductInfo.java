/*
 * Immutable value holding a product id, its price text, a currency code and the SkuDetails it came
 * from; equals compares all four fields with the null-tolerant Intrinsics.areEqual, and hashCode
 * combines the same four, so equal objects hash alike.
 */
package app.billing.model;

import com.android.billingclient.api.SkuDetails;

import kotlin.jvm.internal.Intrinsics;

public final class ProductInfo {
    public final String productId;
    public final String priceOfProduct;
    public final String currencyCode;
    public final SkuDetails skuDetails;

    public ProductInfo(String productId, String priceOfProduct, String currencyCode, SkuDetails skuDetails) {
        this.productId = productId;
        this.priceOfProduct = priceOfProduct;
        this.currencyCode = currencyCode;
        this.skuDetails = skuDetails;
    }

    public final String getPrice() {
        return priceOfProduct;
    }

    public final String getProductId() {
        return productId;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ProductInfo)) {
            return false;
        }
        ProductInfo other = (ProductInfo) object;
        if (!Intrinsics.areEqual(productId, other.productId)) {
            return false;
        }
        if (!Intrinsics.areEqual(priceOfProduct, other.priceOfProduct)) {
            return false;
        }
        if (!Intrinsics.areEqual(currencyCode, other.currencyCode)) {
            return false;
        }
        return Intrinsics.areEqual(skuDetails, other.skuDetails);
    }

    @Override
    public int hashCode() {
        // Folds the four hashes with multiplier 31: for hashes a, b, c and d the result is a*29791
        // + b*961 + c*31 + d, wrapping on int overflow; it calls hashCode on each field directly,
        // so all four must be non-null here.
        return (((((productId.hashCode() * 31) +
                priceOfProduct.hashCode()) * 31) +
                currencyCode.hashCode()) * 31) +
                skuDetails.hashCode();
    }

    @Override
    public String toString() {
        return "DaoProducts(productId=" + productId + ", priceOfProduct=" + priceOfProduct + ", currencyCode=" + currencyCode + ", skuDetails=" + skuDetails + ")";
    }
}
