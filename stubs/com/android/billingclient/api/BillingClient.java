// Stand-in for Google Play Billing (com.android.billingclient:billing), which no registry reachable
// here serves. Written from what PurchaseActivity and MainActivity call; no billing service behind it.
// BillingClient: builder, startConnection, launchBillingFlow, consumeAsync, acknowledgePurchase.
// It answers unpaid: the connection succeeds, a product query finds only what a test put in
// StandIn.products, and a billing flow ends with BILLING_UNAVAILABLE unless a test queued a
// purchase with StandIn.deliverPurchase. Listeners are called on the main thread, posted.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BillingClient {

  /** Response codes, with the values of the real library. */
  public static final class BillingResponseCode {
    public static final int SERVICE_TIMEOUT = -3;
    public static final int FEATURE_NOT_SUPPORTED = -2;
    public static final int SERVICE_DISCONNECTED = -1;
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int SERVICE_UNAVAILABLE = 2;
    public static final int BILLING_UNAVAILABLE = 3;
    public static final int ITEM_UNAVAILABLE = 4;
    public static final int DEVELOPER_ERROR = 5;
    public static final int ERROR = 6;
    public static final int ITEM_ALREADY_OWNED = 7;
    public static final int ITEM_NOT_OWNED = 8;

    private BillingResponseCode() {}
  }

  public static final class ProductType {
    public static final String INAPP = "inapp";
    public static final String SUBS = "subs";

    private ProductType() {}
  }

  /**
   * Test hook, not part of the real library. Nothing here is set by the app: product details and
   * purchases exist only when a test's own call puts them here. The lists record what the app asked.
   */
  public static final class StandIn {
    /** Product details the stand-in "store" offers; a query returns those whose id it asks for. */
    public static volatile List<ProductDetails> products = Collections.emptyList();
    /** Every product id asked for by queryProductDetails, in order. */
    public static final List<String> queriedProductIds = new CopyOnWriteArrayList<>();
    /** The product ids of each launchBillingFlow call, in order. */
    public static final List<String> launchedProductIds = new CopyOnWriteArrayList<>();
    /** Purchase tokens passed to consumeAsync and to acknowledgePurchase. */
    public static final List<String> consumedTokens = new CopyOnWriteArrayList<>();
    public static final List<String> acknowledgedTokens = new CopyOnWriteArrayList<>();

    private static volatile Purchase pendingPurchase;

    /** The next launchBillingFlow answers OK and hands this purchase to the app's listener. */
    public static void deliverPurchase(Purchase purchase) {
      pendingPurchase = purchase;
    }

    /** Back to the unpaid state: no products, no queued purchase, nothing recorded. */
    public static void reset() {
      products = Collections.emptyList();
      pendingPurchase = null;
      queriedProductIds.clear();
      launchedProductIds.clear();
      consumedTokens.clear();
      acknowledgedTokens.clear();
    }

    private StandIn() {}
  }

  public static final class Builder {
    private PurchasesUpdatedListener listener;

    private Builder() {}

    public Builder setListener(PurchasesUpdatedListener listener) {
      this.listener = listener;
      return this;
    }

    public Builder enablePendingPurchases() {
      return this;
    }

    /**
     * build() accepts a null listener and enablePendingPurchases has no effect. The real builder
     * throws IllegalArgumentException when either is missing.
     */
    public BillingClient build() {
      return new BillingClient(listener);
    }
  }

  /**
   * The context is ignored here. The real builder needs it to reach the Play billing service.
   */
  public static Builder newBuilder(Context context) {
    return new Builder();
  }

  private final PurchasesUpdatedListener listener;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  private BillingClient(PurchasesUpdatedListener listener) {
    this.listener = listener;
  }

  /**
   * Reports OK on every call without connecting to anything. The real client binds to the Play
   * Store service and can report errors or disconnection.
   */
  public void startConnection(BillingClientStateListener stateListener) {
    mainHandler.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
  }

  /**
   * Answers BILLING_UNAVAILABLE, also handed to the PurchasesUpdatedListener, unless a test queued
   * a purchase: then OK, and the listener gets OK with that purchase.
   */
  public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
    for (BillingFlowParams.ProductDetailsParams p : params.getProductDetailsParamsList()) {
      StandIn.launchedProductIds.add(p.getProductDetails().getProductId());
    }
    Purchase purchase = StandIn.pendingPurchase;
    StandIn.pendingPurchase = null;
    BillingResult launch;
    List<Purchase> purchases = null;
    if (purchase != null) {
      launch = result(BillingResponseCode.OK, "");
      purchases = new ArrayList<>(Collections.singletonList(purchase));
    } else {
      launch = result(BillingResponseCode.BILLING_UNAVAILABLE,
          "Billing stand-in: no billing service here");
    }
    List<Purchase> delivered = purchases;
    if (listener != null) {
      mainHandler.post(() -> listener.onPurchasesUpdated(launch, delivered));
    }
    return launch;
  }

  /**
   * Consume and acknowledge always answer OK and only record the token. The real calls go to Play
   * and can fail.
   */
  public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
    StandIn.consumedTokens.add(params.getPurchaseToken());
    mainHandler.post(() -> consumeListener.onConsumeResponse(
        result(BillingResponseCode.OK, ""), params.getPurchaseToken()));
  }

  public void acknowledgePurchase(AcknowledgePurchaseParams params,
      AcknowledgePurchaseResponseListener ackListener) {
    StandIn.acknowledgedTokens.add(params.getPurchaseToken());
    mainHandler.post(() -> ackListener.onAcknowledgePurchaseResponse(
        result(BillingResponseCode.OK, "")));
  }

  static BillingResult result(int code, String message) {
    return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
  }
}
