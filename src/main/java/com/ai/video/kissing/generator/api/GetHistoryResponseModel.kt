/*
 * Plain data holder pairing a success flag with a list of HistoryModel entries.
 */
package com.ai.video.kissing.generator.api

data class GetHistoryResponseModel(
    val success: Boolean,
    val generationsHistory: List<HistoryModel>
)
