/*
 * Plain data holder for a success flag, a list of prompt strings and an optional message.
 */
package com.ai.video.kissing.generator.api

data class GetPromptResponseModel(
    val success: Boolean,
    val prompt: List<String>,
    val message: String?
)
