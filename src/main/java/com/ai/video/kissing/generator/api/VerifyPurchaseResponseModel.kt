/*
 * Verification result; result holds the user record returned with the success flag.
 */
package com.ai.video.kissing.generator.api

import com.ai.video.kissing.generator.local.UserModel

data class VerifyPurchaseResponseModel(
    val success: Boolean?,
    val result: UserModel,
)
