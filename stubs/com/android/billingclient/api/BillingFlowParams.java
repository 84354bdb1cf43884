// Stand-in for Google Play Billing (com.android.billingclient:billing), which no registry reachable
// here serves. Written from what PurchaseActivity and MainActivity call; no billing service behind it.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class BillingFlowParams {
  private final List<ProductDetailsParams> productDetailsParamsList;

  private BillingFlowParams(List<ProductDetailsParams> productDetailsParamsList) {
    this.productDetailsParamsList = productDetailsParamsList;
  }

  public List<ProductDetailsParams> getProductDetailsParamsList() {
    return productDetailsParamsList;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private List<ProductDetailsParams> productDetailsParamsList = new ArrayList<>();

    private Builder() {}

    public Builder setProductDetailsParamsList(List<ProductDetailsParams> list) {
      this.productDetailsParamsList = new ArrayList<>(list);
      return this;
    }

    /**
     * Builds even from an empty list, where the library's build throws IllegalArgumentException
     * for want of product details.
     */
    public BillingFlowParams build() {
      return new BillingFlowParams(productDetailsParamsList);
    }
  }

  public static final class ProductDetailsParams {
    private final ProductDetails productDetails;

    private ProductDetailsParams(ProductDetails productDetails) {
      this.productDetails = productDetails;
    }

    public ProductDetails getProductDetails() {
      return productDetails;
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public static final class Builder {
      private ProductDetails productDetails;

      private Builder() {}

      public Builder setProductDetails(ProductDetails productDetails) {
        this.productDetails = productDetails;
        return this;
      }

      /**
       * Accepts a null product, which the library's build rejects.
       */
      public ProductDetailsParams build() {
        return new ProductDetailsParams(productDetails);
      }
    }
  }
}
