/*
 * User record; token defaults to null and credits must be given.
 */
package com.ai.video.kissing.generator.local

data class UserModel(
    val username:String?,
    val role:String?,
    val id:String?,
    val token: TokenModel? = null,
    val credits: Int
)
