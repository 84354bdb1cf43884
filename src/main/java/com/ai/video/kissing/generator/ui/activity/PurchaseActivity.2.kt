package com.ai.video.kissing.generator.ui.activity

/**
 * Plan identifiers for the three credit tiers, lowest to highest.
 */
val basePlanId = "base_video_generator_credits"

val proPlanId = "pro_video_generator_credits"

val ultimatePlanId = "ultimate_video_generator_credits"
