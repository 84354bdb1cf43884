package com.ai.video.kissing.generator.local

/**
 * deviceId is nullable because Settings.Secure.ANDROID_ID may be missing.
 */
data class SignUpUserRequestModel(
    val deviceId: String?
)
