/*
 * Pairs a success flag with a list of history entries.
 */
package com.ai.video.kissing.generator.api

data class HistoryResponseModel(
    val success: Boolean,
    val creations: List<HistoryModel>
)
