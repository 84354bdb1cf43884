/*
 * Holds one history entry's video link, task id, name, thumbnail and two flags.
 */
package com.ai.video.kissing.generator.api

data class HistoryModel(
    val isLoading: Boolean,
    val addToCreations: Boolean,
    val vidUrl: String,
    val taskId: String,
    val videoName: String,
    val thumbnail: String
)
