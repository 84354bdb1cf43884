// Stand-in for Google Play Billing (com.android.billingclient:billing), which no registry reachable
// here serves. Written from what PurchaseActivity and MainActivity call; no billing service behind it.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
  /** purchases is null unless the result is OK with purchases. */
  void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
