/*
 * Plain data holder pairing a success flag with a nullable task id.
 */
package com.ai.video.kissing.generator.api

data class FaceSwapResponseModel(
    val success: Boolean,
    val taskId: String?
)
