/*
 * Builds the ApiService that callers use. A lazily built OkHttpClient holds the timeouts; each
 * getRetrofit call derives a client from it with newBuilder, adds the token interceptor and wraps
 * it in Retrofit with the Gson converter.
 */
package com.ai.video.kissing.generator.api

import android.content.Context
import androidx.core.content.ContextCompat
import com.ai.video.kissing.generator.R
import com.ai.video.kissing.generator.local.Database
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * One client shares its connection pool and threads; each getRetrofit call only adds the token
 * interceptor for its context.
 */
private val baseClient: OkHttpClient by lazy {
    // Connecting gives up after 30 s; a read or write that makes no progress for 60 s fails the
    // call.
    OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .build()
}

/**
 * The base URL is the string resource base_url. The stored token is read again for every request
 * and sent as "Authorization: Bearer <token>"; before sign-up there is none, and no header is sent.
 */
fun getRetrofit(context: Context): ApiService {
    // The interceptor keeps the application context, so an Activity passed in is not held by the
    // client; context itself is the fallback when there is none.
    val appContext = context.applicationContext ?: context
    val client = baseClient.newBuilder()
        .addInterceptor { chain ->
            val token = Database.getToken(appContext)
            val request = chain.request().newBuilder()
            if (token.isNotEmpty()) request.header("Authorization", "Bearer $token")
            chain.proceed(request.build())
        }
        .build()
    return Retrofit.Builder()
        .baseUrl(context.getString(R.string.base_url))
        .client(client)
        // Callbacks run on the main thread, as Retrofit does by itself only on Dalvik.
        .callbackExecutor(ContextCompat.getMainExecutor(appContext))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)
}
