/*
 * Holds server-backed screen state and runs the app's network calls. Each method builds a client
 * with getRetrofit(context), enqueues one call and returns at once. Results come back through the
 * LiveData fields, through a caller's lambda, or both. The fields are written with postValue,
 * which may be called from any thread and delivers on the main thread. signUpUser and getMeInfo
 * share one path: a successful body with a user is stored through Database.saveUser and published
 * on userModel. No method waits for another, so calls can complete in any order and a later result
 * overwrites an earlier one.
 */
package com.ai.video.kissing.generator.ui.viewmodel

import android.content.Context
import android.provider.Settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ai.video.kissing.generator.api.CategoryModel
import com.ai.video.kissing.generator.api.EffectModel
import com.ai.video.kissing.generator.api.EffectResponseModel
import com.ai.video.kissing.generator.api.GetHistoryResponseModel
import com.ai.video.kissing.generator.api.GetHomeResponseModel
import com.ai.video.kissing.generator.api.GetPromptResponseModel
import com.ai.video.kissing.generator.api.HistoryModel
import com.ai.video.kissing.generator.api.LogModel
import com.ai.video.kissing.generator.api.LogRequestModel
import com.ai.video.kissing.generator.api.getRetrofit
import com.ai.video.kissing.generator.local.Database
import com.ai.video.kissing.generator.local.MeResponseModel
import com.ai.video.kissing.generator.local.SignUpUserRequestModel
import com.ai.video.kissing.generator.local.UserModel
import com.ai.video.kissing.generator.local.UserResponseModel

import kotlinx.coroutines.launch

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainViewModel : ViewModel() {

    /**
     * Written only by getEffects. It gets the templates on success and null on an error status or
     * an unsuccessful body. A transport failure leaves it unchanged.
     */
    val exploreItems = MutableLiveData<List<EffectModel>>()
    /**
     * Posted only by signUpUser and getMeInfo, and only when success is true and the user is
     * non-null.
     */
    val userModel = MutableLiveData<UserModel>()
    /**
     * Written only by getHistory. A transport failure sets it to null. An error status, or a body
     * whose success is not true, leaves the old list in place.
     */
    val historyList = MutableLiveData<List<HistoryModel>>()
    val allCatLiveData = MutableLiveData<List<CategoryModel>>()
    /**
     * Receives server messages, which may be null. getRandomPrompt also posts null here on success
     * to clear an earlier error.
     */
    val errorLiveData = MutableLiveData<String>()
    /**
     * Starts with three built-in prompts so observers have a list before getRandomPrompt runs. A
     * successful fetch replaces the whole list rather than adding to it.
     */
    val randomPrompts = MutableLiveData<List<String>>(
        listOf(
            "A large cargo truck driving along a curvy mountain road",
            "Vintage film, a 1960s hairdresser in a salon wearing a peach dress, facing camera",
            "A woman smiling while watching fireworks"
        )
    )


    /**
     * Reports (true, user text) on success and (false, server message) on an error status. It
     * reports (false, "false") when success is not true, and (false, null) on a transport failure.
     */
    fun signUpUser(context: Context, onResponse: (Boolean, String?) -> Unit) {


        // ANDROID_ID is the only field this method sets on the sign-up request.
        val deviceId = Settings.Secure.getString(
            context.getContentResolver(),
            Settings.Secure.ANDROID_ID
        )

        // The coroutine only builds and enqueues the call. The request runs outside it, so
        // cancelling viewModelScope does not stop the callbacks.
        viewModelScope.launch {
            val call =
                getRetrofit(context).signUpUser(SignUpUserRequestModel(deviceId = deviceId))

            call.enqueue(object : Callback<UserResponseModel?> {
                override fun onResponse(
                    call: Call<UserResponseModel?>,
                    response: Response<UserResponseModel?>
                ) {
                    // The error body is read here, before the branch. The message is then taken
                    // from the "message" field of its JSON, or is null when the body is not JSON
                    // or lacks it.
                    val errorString = response.errorBody()?.string()
                    // Retrofit leaves body null for a non-2xx status and puts the server's reply
                    // in errorBody. If both are null, neither branch calls onResponse.
                    if (response.body() == null) {
                        if (response.errorBody() != null) {
                            if (response.errorBody()!!.string() != null) {
                                val message = runCatching { JSONObject(errorString).getString("message") }.getOrNull()
                                // The same message, possibly null, goes both to observers and to
                                // the caller.
                                errorLiveData.postValue(message)
                                onResponse.invoke(false, message)
                            }
                        }
                    } else {

                        val body = response.body()
                        body?.let {
                            // success is compared with true, so a null flag takes the else branch
                            // just like false.
                            if (it.success == true) {

                                val user = body.user
                                if (user != null) {
                                    // A null user is neither stored nor posted, yet the call still
                                    // reports true.
                                    Database.saveUser(context, user)
                                    userModel.postValue(user)
                                }

                                // This is the user's toString text, which becomes "null" when user
                                // is null.
                                onResponse.invoke(true, "${body.user}")
                            } else {
                                onResponse.invoke(false, "false")

                            }
                        }


                    }

                }

                // Unlike the error-status path, this branch leaves errorLiveData untouched.
                override fun onFailure(call: Call<UserResponseModel?>, throwable: Throwable) {
                    onResponse.invoke(false, null)
                }
            })
        }
    }


    /**
     * There is no callback. The outcome is seen only through randomPrompts and errorLiveData.
     */
    fun getRandomPrompt(context: Context) {
        viewModelScope.launch {
            val call = getRetrofit(context).getRandomPrompt()
            call.enqueue(
                object : Callback<GetPromptResponseModel?> {
                    override fun onResponse(
                        call: Call<GetPromptResponseModel?>,
                        response: Response<GetPromptResponseModel?>
                    ) {
                        // The text read here is discarded.
                        response.errorBody()?.string()
                        if (response.body() == null) {
                            // The error body is read but otherwise ignored here
                            response.errorBody()?.string()
                        } else {

                            val body = response.body()
                            body?.let {
                                if (it.success == true) {
                                    // On success the server list replaces the prompts, and the
                                    // null that follows clears any earlier error.
                                    randomPrompts.postValue(body.prompt)
                                    errorLiveData.postValue(null)
                                } else {
                                    // An unsuccessful body puts its own message on errorLiveData
                                    // and keeps the current prompts.
                                    errorLiveData.postValue(body.message)


                                }
                            }


                        }
                    }

                    override fun onFailure(
                        call: Call<GetPromptResponseModel?>,
                        throwable: Throwable
                    ) {
                        // randomPrompts keeps its current list. Only the fixed error text is
                        // posted.
                        errorLiveData.postValue("failed to get Categories")
                    }
                }
            )
        }


    }


    /**
     * Follows the same flow as signUpUser but sends no request body. It refreshes the stored and
     * observed user from the server.
     */
    fun getMeInfo(context: Context, onResponse: (Boolean, String?) -> Unit) {


        viewModelScope.launch {
            val call =
                getRetrofit(context).getMeInfo()

            call.enqueue(object : Callback<MeResponseModel?> {
                override fun onResponse(
                    call: Call<MeResponseModel?>,
                    response: Response<MeResponseModel?>
                ) {
                    val errorString = response.errorBody()?.string()
                    if (response.body() == null) {
                        if (response.errorBody() != null) {
                            if (response.errorBody()!!.string() != null) {
                                val message = runCatching { JSONObject(errorString).getString("message") }.getOrNull()
                                errorLiveData.postValue(message)
                                onResponse.invoke(false, message)
                            }
                        }
                    } else {

                        val body = response.body()
                        body?.let {
                            // As in signUpUser, only a literal true counts as success.
                            if (it.success == true) {
                                val user = body.user
                                if (user != null) {
                                    Database.saveUser(context, user)
                                    userModel.postValue(user)
                                }

                                // This is the user's toString text, "null" for a missing user.
                                onResponse.invoke(true, "${body.user}")
                            } else {
                                onResponse.invoke(false, "false")

                            }
                        }


                    }

                }

                // A transport failure reports (false, null) and posts nothing.
                override fun onFailure(call: Call<MeResponseModel?>, throwable: Throwable) {
                    onResponse.invoke(false, null)
                }
            })
        }

    }

    /**
     * Hands the whole GetHomeResponseModel to the caller only when its success flag is true. Every
     * other outcome reports (false, null) and leaves all LiveData fields unchanged.
     */
    fun getAppConfig(context: Context, onResponse: (Boolean, GetHomeResponseModel?) -> Unit) {


        viewModelScope.launch {
            val call =
                getRetrofit(context).getHome()

            call.enqueue(object : Callback<GetHomeResponseModel?> {
                override fun onResponse(
                    call: Call<GetHomeResponseModel?>,
                    response: Response<GetHomeResponseModel?>
                ) {
                    val errorString = response.errorBody()?.string()
                    if (response.body() == null) {
                        if (response.errorBody() != null) {
                            if (response.errorBody()!!.string() != null) {
                                // The message is parsed but not passed on, so a body that is not
                                // JSON is ignored as well
                                runCatching { JSONObject(errorString).getString("message") }
                                // The caller gets no reason for the failure.
                                onResponse.invoke(false, null)
                            }
                        }
                    } else {

                        response.body()?.let {
                            if (it.success == true) {
                                // The caller receives the same object the converter produced.
                                onResponse.invoke(true, it)
                            } else {
                                onResponse.invoke(false, null)
                            }
                        }
                    }

                }

                override fun onFailure(call: Call<GetHomeResponseModel?>, throwable: Throwable) {
                    onResponse.invoke(false, null)
                }
            })
        }

    }


    /**
     * The call is enqueued directly, not inside viewModelScope. Results go both to the lambda and
     * to exploreItems.
     */
    fun getEffects(
        context: Context,
        onResponse: (success: Boolean, items: List<EffectModel>?, error: String?) -> Unit
    ) {
        getRetrofit(context).getEffects().enqueue(object : Callback<EffectResponseModel?> {
            override fun onResponse(
                call: Call<EffectResponseModel?>,
                response: Response<EffectResponseModel?>
            ) {
                response.errorBody()?.string()
                if (response.body() == null) {
                    if (response.errorBody() != null) {
                        if (response.errorBody()!!.string() != null) {
                            // The lambda runs before exploreItems is posted, so a caller reacting
                            // to it may still see the old value there.
                            onResponse.invoke(false, null, "message")
                            exploreItems.postValue(null)
                        }
                    }
                } else {
                    val body = response.body()
                    body?.let {
                        if (it.success == true) {

                            // For a body with three templates, the caller gets (true, that list,
                            // null) and exploreItems gets the same list.
                            onResponse.invoke(true, body.templates, null)
                            exploreItems.postValue(body.templates)
                        } else {
                            onResponse.invoke(
                                false,
                                null,
                                "Failed to load creations."
                            )
                            // An unsuccessful body clears exploreItems, so observers show no
                            // templates.
                            exploreItems.postValue(null)
                        }
                    }
                }

            }

            // Here only the lambda hears of the failure, and exploreItems keeps its last value.
            override fun onFailure(call: Call<EffectResponseModel?>, throwable: Throwable) {
                onResponse.invoke(false, null, "Failed to load creations.")
            }
        })
    }

    /**
     * Only a successful (2xx) HTTP response reports true. An error status or a transport failure
     * reports false.
     */
    fun deleteFromHistory(context: Context, videoName: String, onResponse: (Boolean) -> Unit) {
        // videoName is passed to deleteCreation unchanged. The JSONObject body is never read; only
        // the status decides the result.
        getRetrofit(context).deleteCreation(videoName).enqueue(object : Callback<JSONObject?> {
            override fun onResponse(
                call: Call<JSONObject?>,
                response: Response<JSONObject?>
            ) {
                onResponse.invoke(response.isSuccessful)
            }

            override fun onFailure(call: Call<JSONObject?>, throwable: Throwable) {
                onResponse.invoke(false)
            }
        })
    }

    /**
     * As in deleteFromHistory, only a 2xx response reports true.
     */
    fun addToMyCreations(context: Context, videoName: String, onResponse: (Boolean) -> Unit) {
        // Like deleteFromHistory, it sends videoName as given and ignores the response body.
        getRetrofit(context).addToMyCreations(videoName).enqueue(object : Callback<JSONObject?> {
            override fun onResponse(
                call: Call<JSONObject?>,
                response: Response<JSONObject?>
            ) {
                onResponse.invoke(response.isSuccessful)
            }

            override fun onFailure(call: Call<JSONObject?>, throwable: Throwable) {
                onResponse.invoke(false)
            }
        })
    }


    /**
     * The result is visible only through historyList. There is no callback.
     */
    fun getHistory(context: Context) {
        viewModelScope.launch {
            val call = getRetrofit(context).getHistory()
            call.enqueue(object : Callback<GetHistoryResponseModel?> {
                override fun onResponse(
                    call: Call<GetHistoryResponseModel?>,
                    response: Response<GetHistoryResponseModel?>
                ) {
                    // A list is posted only when the body exists and its success flag is true. Any
                    // other status leaves historyList as it was.
                    if (response.body() != null) {
                        if (response.body()?.success == true) {
                            historyList.postValue(response.body()?.generationsHistory)
                        }
                    }

                }

                override fun onFailure(
                    call: Call<GetHistoryResponseModel?>,
                    throwable: Throwable
                ) {
                    // Null lets observers tell a transport failure apart from an empty history.
                    historyList.postValue(null)
                }
            })
        }
    }


    /**
     * Fire-and-forget: the caller gets no result and the data field is sent empty. For id "42", the
     * log text is "exploreItemClicked:42".
     */
    fun sendLogToServer(context: Context, id: String) {
        // Sends a one-entry LogRequestModel. The id is put directly into the log text without
        // checks.
        viewModelScope.launch {
            val call = getRetrofit(context).logToServer(
                LogRequestModel(
                    listOf(
                        LogModel(
                            log = "exploreItemClicked:$id", data = ""
                        )
                    )
                )
            )
            call.enqueue(object :
                Callback<JSONObject?> {
                // Both callbacks are empty, so neither success nor failure reaches the caller or
                // any LiveData field.
                override fun onResponse(
                    call: Call<JSONObject?>,
                    response: Response<JSONObject?>
                ) {
                }

                override fun onFailure(call: Call<JSONObject?>, t: Throwable) {

                }
            })
        }
    }


}
