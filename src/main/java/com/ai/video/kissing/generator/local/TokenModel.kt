package com.ai.video.kissing.generator.local

/**
 * The user's token arrives as a nested object, for example {"token": "..."}.
 */
data class TokenModel(
    val token: String?
)
