// Stand-in for Google Play Billing (com.android.billingclient:billing), which no registry reachable
// here serves. Written from what PurchaseActivity and MainActivity call; no billing service behind it.
// ProductDetails: productId, name and the one-time offer's formatted price. The public
// constructor is for tests (the stand-in store has no products of its own).
package com.android.billingclient.api;

public final class ProductDetails {
  private final String productId;
  private final String name;
  private final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;

  /** formattedPrice null: no one-time offer. */
  public ProductDetails(String productId, String name, String formattedPrice) {
    this.productId = productId;
    this.name = name;
    this.oneTimePurchaseOfferDetails =
        formattedPrice == null ? null : new OneTimePurchaseOfferDetails(formattedPrice);
  }

  public String getProductId() {
    return productId;
  }

  public String getName() {
    return name;
  }

  /** Null when the product has no one-time offer. */
  public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
    return oneTimePurchaseOfferDetails;
  }

  /**
   * Keeps only the formatted price; the library's offer also gives the price in micros and its
   * currency code.
   */
  public static final class OneTimePurchaseOfferDetails {
    private final String formattedPrice;

    public OneTimePurchaseOfferDetails(String formattedPrice) {
      this.formattedPrice = formattedPrice;
    }

    public String getFormattedPrice() {
      return formattedPrice;
    }
  }

  @Override
  public String toString() {
    return "ProductDetails{productId=" + productId + ", name=" + name + ", formattedPrice="
        + (oneTimePurchaseOfferDetails == null ? null : oneTimePurchaseOfferDetails.formattedPrice)
        + "}";
  }
}
