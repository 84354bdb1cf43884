/*
 * Purchase details sent for verification; every field may be null.
 */
package com.ai.video.kissing.generator.api

data class VerifyPurchaseRequestModel(
    val purchaseToken:String?,
    val productId:String?,
    val purchasedQuantity:Int?
)
