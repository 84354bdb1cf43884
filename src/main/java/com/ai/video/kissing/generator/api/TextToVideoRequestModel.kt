/*
 * Carries the prompt, aspect ratio and template id for a text-to-video request.
 */
package com.ai.video.kissing.generator.api

data class TextToVideoRequestModel(
    val prompt:String,
    val ratio:String,
    val templateId:String
)
