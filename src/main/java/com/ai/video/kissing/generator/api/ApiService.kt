/*
 * Declares the back-end's HTTP endpoints for Retrofit, which getRetrofit turns into a working
 * ApiService. Each method only describes a request: nothing is sent until the caller enqueues or
 * executes the returned Call, and a Call can run only once. Gson writes @Body objects as JSON,
 * while the MultipartBody ones are sent as built. Each @Path value replaces its placeholder and is
 * URL-encoded.
 */
package com.ai.video.kissing.generator.api

import com.ai.video.kissing.generator.local.MeResponseModel
import com.ai.video.kissing.generator.local.SignUpUserRequestModel
import com.ai.video.kissing.generator.local.UserResponseModel
import okhttp3.MultipartBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The back-end's endpoints, relative to the base URL. Each Call's type is the one its caller's
 * Callback takes; the JSONObject calls are answered with a small JSON object whose body the
 * callers ignore.
 */
interface ApiService {

    @POST("api/users/signup")
    fun signUpUser(@Body request: SignUpUserRequestModel): Call<UserResponseModel?>

    @GET("api/users/me")
    fun getMeInfo(): Call<MeResponseModel?>

    @GET("api/home")
    fun getHome(): Call<GetHomeResponseModel?>

    @GET("api/effects")
    fun getEffects(): Call<EffectResponseModel?>

    @GET("api/prompts/random")
    fun getRandomPrompt(): Call<GetPromptResponseModel?>

    @GET("api/history")
    fun getHistory(): Call<GetHistoryResponseModel?>

    @DELETE("api/creations/{videoName}")
    fun deleteCreation(@Path("videoName") videoName: String): Call<JSONObject?>

    /**
     * Same path as deleteCreation; only the HTTP method tells the server which action to take.
     */
    @POST("api/creations/{videoName}")
    fun addToMyCreations(@Path("videoName") videoName: String): Call<JSONObject?>

    @DELETE("api/history/{jobId}")
    fun deleteFromHistory(@Path("jobId") jobId: String): Call<JSONObject>

    @POST("api/logs")
    fun logToServer(@Body request: LogRequestModel): Call<JSONObject?>

    /**
     * Text, one-image and couple generation all reply with FaceSwapResponseModel, so one handler
     * can serve all three.
     */
    @POST("api/generate/text")
    fun textToVideo(@Body request: TextToVideoRequestModel): Call<FaceSwapResponseModel>

    /** A multipart/form-data body with the part firstImage. */
    @POST("api/generate/image")
    fun oneImageToVideo(@Body body: MultipartBody): Call<FaceSwapResponseModel>

    /** A multipart/form-data body with the parts leftImage and rightImage. */
    @POST("api/generate/couple")
    fun twoImageToVideo(@Body body: MultipartBody): Call<FaceSwapResponseModel>

    @GET("api/tasks/{taskId}")
    fun checkForResponse(@Path("taskId") taskId: String): Call<FaceSwapCheckResponseModel>

    @POST("api/purchases/verify")
    fun verifyPurchase(@Body request: VerifyPurchaseRequestModel): Call<VerifyPurchaseResponseModel>

    /**
     * Replies with the same VerifyPurchaseResponseModel as verifyPurchase.
     */
    @POST("api/redeem")
    fun redeemPurchaseCode(@Body request: RedeemCodeRequestModel): Call<VerifyPurchaseResponseModel>
}
