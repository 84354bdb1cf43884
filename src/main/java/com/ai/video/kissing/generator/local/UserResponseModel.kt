/*
 * Same shape as MeResponseModel: a success flag and an optional user.
 */
package com.ai.video.kissing.generator.local

data class UserResponseModel(
    val success: Boolean,
    val user: UserModel?
)
