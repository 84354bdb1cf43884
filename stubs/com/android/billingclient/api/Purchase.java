// Stand-in for Google Play Billing (com.android.billingclient:billing), which no registry reachable
// here serves. Written from what PurchaseActivity and MainActivity call; no billing service behind it.
// Purchase: built, as in the library, from the purchase's JSON and its signature; the getters read
// that JSON (purchaseToken, productId / productIds, purchaseTime, purchaseState with 4 = pending,
// quantity, acknowledged).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads only these fields; the library's Purchase also offers getOrderId, getPackageName and
 * isAutoRenewing, among others.
 */
public final class Purchase {

  public static final class PurchaseState {
    public static final int UNSPECIFIED_STATE = 0;
    public static final int PURCHASED = 1;
    public static final int PENDING = 2;

    private PurchaseState() {}
  }

  private final String originalJson;
  private final String signature;
  private final JSONObject json;

  public Purchase(String originalJson, String signature) throws JSONException {
    this.originalJson = originalJson;
    this.signature = signature;
    this.json = new JSONObject(originalJson);
  }

  public String getOriginalJson() {
    return originalJson;
  }

  public String getSignature() {
    return signature;
  }

  public String getPurchaseToken() {
    return json.optString("purchaseToken", json.optString("token"));
  }

  public List<String> getProducts() {
    List<String> products = new ArrayList<>();
    JSONArray ids = json.optJSONArray("productIds");
    if (ids != null) {
      for (int i = 0; i < ids.length(); i++) {
        products.add(ids.optString(i));
      }
    } else if (json.has("productId")) {
      products.add(json.optString("productId"));
    }
    return products;
  }

  public long getPurchaseTime() {
    return json.optLong("purchaseTime");
  }

  public int getPurchaseState() {
    return json.optInt("purchaseState", 0) == 4 ? PurchaseState.PENDING : PurchaseState.PURCHASED;
  }

  public int getQuantity() {
    return json.optInt("quantity", 1);
  }

  public boolean isAcknowledged() {
    return json.optBoolean("acknowledged", false);
  }

  @Override
  public String toString() {
    return "Purchase. Json: " + originalJson;
  }
}
