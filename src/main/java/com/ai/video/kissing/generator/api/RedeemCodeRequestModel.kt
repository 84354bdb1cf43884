/*
 * Wraps one redeem code string in an object of its own.
 */
package com.ai.video.kissing.generator.api

data class RedeemCodeRequestModel(
    val redeemCode: String
)
