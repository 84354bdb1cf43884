/*
 * Pairs a success flag with a list of EffectModel templates.
 */
package com.ai.video.kissing.generator.api

data class EffectResponseModel(
    val success: Boolean,
    val templates: List<EffectModel>
)
