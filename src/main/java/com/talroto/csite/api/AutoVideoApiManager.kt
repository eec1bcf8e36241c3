/*
 * Holds one Retrofit instance, built the first time the object is used, and creates
 * AutoVideoApiService proxies from it with lenient Gson parsing.
 */
package com.talroto.csite.api

import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object AutoVideoApiManager {
    var gson = GsonBuilder().setLenient().create()

    private lateinit var retrofit: Retrofit
    /**
     * The system property is read only once, on the object's first use, so csite.autovideo.url
     * must be set before then or the default host applies.
     */
    private var base_Url = System.getProperty("csite.autovideo.url", "https://api.dev.fieldlog.example")

    init {
        val client = OkHttpClient()
        retrofit = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson)).client(client).baseUrl(base_Url)
            .build()
    }

    fun exe(): AutoVideoApiService {
        return retrofit.create(AutoVideoApiService::class.java)
    }
}
