/*
 * Plain data holder for success and loading flags, a message, and a nullable video URL, video name
 * and task id.
 */
package com.ai.video.kissing.generator.api

data class FaceSwapCheckResponseModel(
    val success: Boolean,
    val isLoading: Boolean,
    val vidUrl: String?,
    val message: String,
    val videoName: String?,
    val taskId: String?
)
