// Stand-in for the billing-ktx extension (com.android.billingclient:billing-ktx), which no registry
// reachable here serves: the suspend queryProductDetails and its ProductDetailsResult.
// It answers from BillingClient.StandIn.products (empty unless a test set it): OK with the
// products whose ids the query names, in the stand-in's order.
package com.android.billingclient.api

/**
 * No suspension point here; the library's call suspends while Google Play answers.
 */
data class ProductDetailsResult(
    val billingResult: BillingResult,
    val productDetailsList: List<ProductDetails>?
)

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult {
    val ids = params.productList.map { it.productId }
    BillingClient.StandIn.queriedProductIds.addAll(ids)
    val found = BillingClient.StandIn.products.filter { it.productId in ids }
    return ProductDetailsResult(BillingClient.result(BillingClient.BillingResponseCode.OK, ""), found)
}
