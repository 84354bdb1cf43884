/*
 * Response pairing a success flag with a user that may be null.
 */
package com.ai.video.kissing.generator.local

data class MeResponseModel(
    val success: Boolean,
    val user: UserModel?
)
